/*
 * Creates or edits a car booking for an intention customer. The caller passes a CustomerEntity and
 * an isKey mode: 0 means new, and 1 means edit, which also requires an OrderCarEntity. Model,
 * colour, document type, ID number and booking date are filled in from the customer or from the
 * existing booking. A new model arrives either as a SelectModelEvent over EventBus or through
 * onActivityResult, a colour arrives from the right-hand drawer through selectColor, and the
 * document type comes from a picker. The toolbar's save item runs isCheck and then onRequest,
 * which posts every field; on success it broadcasts RefreshCustomerEvent and then either opens
 * OrderCarActivity or returns RESULT_OK.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CarColorEntity;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.OrderCarEntity;
import com.galneto.isales.bean.car.CarModelEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerEvent;
import com.galneto.isales.ui.event.SelectModelEvent;
import com.galneto.isales.utils.CommonUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.ColorsDataSource;
import com.galneto.isales.widgets.PickViewUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditOrderCarActivity extends BaseBeforeActivity {
    public DrawerLayout getmDrawerLayout() {
        return mDrawerLayout;
    }

    /**
     * 证件类型
     */
    private int paperWork;

    /**
     * Holds the colour list. It is locked closed so that a swipe cannot open it, and it is opened
     * only from the rlCarColor click.
     */
    @BindView(R.id.drawerlayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.btnOrderCarDate)
    LinearLayout btnOrderCarDate;
    @BindView(R.id.rivColor)
    RoundedImageView rivColor;
    @BindView(R.id.etColor)
    TextView etColor;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.tvDocumentType)
    TextView tvDocumentType;
    @BindView(R.id.tvModels)
    TextView tvModels;
    @BindView(R.id.tvOrderCarDate)
    TextView tvOrderCarDate;
    @BindView(R.id.tvSelectColor)
    TextView tvSelectColor;

    /**
     * Read once in getBundleExtras and sent with the booking request.
     */
    private String sessionKey;
    /**
     * 客户对象
     */
    private CustomerEntity mEntity;
    /**
     * 客户id
     */
    private String intentionCustomerId;

    /**
     * 品牌id
     */
    private String brandId;
    /**
     * 车系id
     */
    private String seriesId;
    /**
     * 车型id
     */
    private String modelId;

    /**
     * 车型名字
     */
    private String modelName;
    /**
     * 证件号码
     */
    private String idCard;
    /**
     * 车辆颜色
     */
    private String mColor;
    /**
     * 预订车日期
     */
    private String bookingCarDate;
    /**
     * 修改时传入的订车信息
     */
    private OrderCarEntity mOrderCarEntity;
    /**
     * 0 新增  1 修改 2 选车型
     */
    private int isKey = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_order_car;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The extras must contain CustomerEntity, because mEntity.getId() is called straight away.
        // OrderCarEntity is read only in edit mode, which is the only mode where loadDatas uses
        // it.
        super.getBundleExtras(extras);
        mEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        sessionKey = UserUtils.getInstance(EditOrderCarActivity.this).getSessionKey();
        intentionCustomerId = mEntity.getId();
        isKey = extras.getInt("isKey");
        if (isKey == 1) {
            mOrderCarEntity = (OrderCarEntity) extras.getSerializable("OrderCarEntity");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // The lock blocks only the edge swipe. openDrawer in onClick still works.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Registers before any model can be chosen, so that SelectModelEvent reaches
        // onEventMainThread. This is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Left empty because the centred tvTitle shows the heading.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        tvTitle.setText("提交订车");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Handles the save item added in onCreateOptionsMenu. The request is sent only when
        // isCheck passes. Returning true consumes the click.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (isCheck()) {
                    onRequest();
                }
                return true;
            }
        });
        // Only isKey 1 loads an existing booking. Any other value takes the new-booking path and
        // copies the model ids from the customer.
        if (isKey == 1) {
            Log.e("update", "1编辑");
            loadDatas();
        } else {
            Log.e("update", "0新增");
            brandId = mEntity.getBrandid();
            seriesId = mEntity.getSeriesid();
            modelId = mEntity.getModeid();
            modelName = mEntity.getModename();
            if (!TextUtils.isEmpty(modelId)) {
                tvModels.setText("" + mEntity.getModename());
            }
            Log.e("update", "brandId>>>" + brandId);
            Log.e("update", "seriesId>>>" + seriesId);
            Log.e("update", "modelId>>>>" + modelId);
            Log.e("update", "modelName>>>" + modelName);

        }

        // Runs after both branches. When no booking date was loaded, bookingCarDate and its label
        // hold today's date in yyyy-MM-dd form once the screen opens.
        if (TextUtils.isEmpty(bookingCarDate)) {
            bookingCarDate = DateUtils.getDate(new Date(), "yyyy-MM-dd");
            tvOrderCarDate.setText("" + bookingCarDate);
        }
        switchSkin();
    }

    /**
     * isHaima from the base class chooses between two colour sets for the toolbar, the title and
     * the back button.
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            tvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnBack.setTextColor(getResources().getColor(R.color.font_color_haima));

        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnBack.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    /**
     * Copies the existing booking into the fields so that values left unchanged are sent again on
     * save.
     */
    private void loadDatas() {
        brandId = mOrderCarEntity.getBrandId();
        seriesId = mOrderCarEntity.getSeriesId();
        modelId = mOrderCarEntity.getModelId();
        modelName = mOrderCarEntity.getModelName();
        Log.e("update", "brandId>>>" + brandId);
        Log.e("update", "seriesId>>>" + seriesId);
        Log.e("update", "modelId>>>>" + modelId);
        Log.e("update", "modelName>>>" + modelName);

        idCard = mOrderCarEntity.getIdCard();
        mColor = mOrderCarEntity.getColor();
        bookingCarDate = mOrderCarEntity.getBookingCarDate();

        if (!TextUtils.isEmpty(modelId)) {
            tvModels.setText("" + mOrderCarEntity.getModelName());
        }
        // A saved colour name is turned into a swatch image with ColorsDataSource.queryColor. With
        // no colour, the select prompt is shown instead.
        if (!TextUtils.isEmpty(mOrderCarEntity.getColor())) {
            rivColor.setVisibility(View.VISIBLE);
            tvSelectColor.setVisibility(View.GONE);
            rivColor.setImageResource(ColorsDataSource.queryColor(mOrderCarEntity.getColor()));
            etColor.setText("" + mOrderCarEntity.getColor());
        } else {
            rivColor.setVisibility(View.GONE);
            tvSelectColor.setVisibility(View.VISIBLE);
        }
        // Turns the stored paperWork code into its display label through CommonUtils.
        paperWork = mOrderCarEntity.getPaperWork();
        tvDocumentType.setText("" + CommonUtils.getDocumentType(mOrderCarEntity.getPaperWork()));
        etIdCard.setText(mOrderCarEntity.getIdCard() == null ? "" : mOrderCarEntity.getIdCard());
        tvOrderCarDate.setText("" + mOrderCarEntity.getBookingCarDate());
    }

    @OnClick({R.id.btnModels, R.id.rlCarColor, R.id.btnDocumentType})
    public void onClick(View view) {
        // Closes the keyboard first so that it does not cover the brand screen, the drawer or the
        // picker.
        InputMethodUtils.closeSoftKeyboard(this);//关闭键盘
        switch (view.getId()) {
            case R.id.btnModels:
                Bundle bundle = new Bundle();
                // isKey 2 marks this as a model choice in SelectBrandActivity. The chosen model
                // comes back through onEventMainThread.
                bundle.putInt("isKey", 2);
                readyGo(SelectBrandActivity.class, bundle);
                break;
            case R.id.rlCarColor:
                // Checks first so that a tap while the drawer is already open does nothing.
                if (!mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    mDrawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.btnDocumentType:
                PickViewUtils.selectKeyValue(EditOrderCarActivity.this, CommonUtils.getDocumentType(),
                        "证件类型", new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3) {
                                // options1 is the row index in the same
                                // CommonUtils.getDocumentType() list shown by the picker. The
                                // row's id is kept for the request and its value is shown. For
                                // example, picking the first row stores get(0).getId().
                                paperWork = CommonUtils.getDocumentType().get(options1).getId();
                                tvDocumentType.setText(CommonUtils.getDocumentType().get(options1).getValue() + "");
                            }
                        });
                break;
        }

    }

    /**
     * Called when a colour is chosen in the drawer. It closes the drawer, swaps the prompt for the
     * swatch, and keeps the colour name, which is what isCheck tests and onRequest sends.
     */
    @Override
    public void selectColor(CarColorEntity mColorEntity) {
        super.selectColor(mColorEntity);
        mDrawerLayout.closeDrawers();
        tvSelectColor.setVisibility(View.GONE);
        rivColor.setVisibility(View.VISIBLE);
        rivColor.setImageResource(mColorEntity.getColorResId());
        etColor.setText(mColorEntity.getColorName());
        mColor = mColorEntity.getColorName();
    }

    /**
     * 提交预约订车
     */
    private void onRequest() {
        // Records an analytics event for every submission that passed isCheck, before the server
        // replies.
        MobclickAgent.onEvent(mContext, "add_dc");
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("intentionCustomerId", intentionCustomerId);
        params.put("brandId", brandId);
        params.put("seriesId", seriesId);
        params.put("modelId", modelId);
        params.put("modelName", modelName);
        // The int code is sent as a string, for example 0 becomes "0".
        params.put("paperWork", paperWork + "");
        params.put("idCard", idCard);
        params.put("color", mColor);
        params.put("bookingCarDate", bookingCarDate);
        OkHttpUtils.post("https://restapi.example/spark/rest/intention/bookingCar")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(EditOrderCarActivity.this, String.class) {
                    @Override
                    public void onSuccess(String jObject, Call call, Response response) {
                        // Posted before finishing so that screens listening for
                        // RefreshCustomerEvent reload the customer data.
                        EventBus.getDefault().post(new RefreshCustomerEvent());
                        // A new booking opens OrderCarActivity with the updated customer and
                        // isBack set. An edit reports RESULT_OK to the caller and shows a toast.
                        if (isKey == 0) {
                            mEntity.setModename(modelName);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("CustomerEntity", mEntity);
                            bundle.putBoolean("isBack", true);
                            readyGo(OrderCarActivity.class, bundle);
                        } else {
                            setResult(RESULT_OK);
                            ToastUtils.showToast(EditOrderCarActivity.this, "编辑订车信息成功");
                        }
                        finish();
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the save item with item id 1 and order 100, always shown on the toolbar. Its click
        // is handled by the toolbar listener, not here.
        menu.add(0, 1, 100, "保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Checks in a fixed order: model, colour, ID number, date. The first failure shows a toast and
     * stops. idCard is read and trimmed from etIdCard here, so onRequest must run after isCheck.
     * For example, an input of "  " trims to empty and shows the ID-number toast.
     */
    private boolean isCheck() {
        if (TextUtils.isEmpty(modelId)) {
            ToastUtils.showToast(EditOrderCarActivity.this, "请选择订购车型");
            return false;
        }
        if (TextUtils.isEmpty(mColor)) {
            ToastUtils.showToast(EditOrderCarActivity.this, "请选择车型颜色");
            return false;
        }

        idCard = etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showToast(EditOrderCarActivity.this, "请输入身份证号");
            return false;
        }

        if (TextUtils.isEmpty(bookingCarDate)) {
            ToastUtils.showToast(EditOrderCarActivity.this, "请选择订车日期");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request code 1 with a result. The extras are expected to carry brandId,
        // seriesId, modelId and modelName.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            brandId = bundle.getString("brandId");
            seriesId = bundle.getString("seriesId");
            modelId = bundle.getString("modelId");
            modelName = bundle.getString("modelName");
            tvModels.setText("" + modelName);
        }
    }

    /**
     * 选择车型提示回调
     */
    @Subscribe
    public void onEventMainThread(SelectModelEvent mSelectModel) {
        CarModelEntity mCarModel = mSelectModel.getmCarModel();
        brandId = mCarModel.getBrandId();
        seriesId = mCarModel.getSeriesId();
        modelId = mCarModel.getId();
        // Joins the series and model names with two spaces. For example, series "S" and model "M"
        // give "S  M", which is both shown and sent as modelName.
        modelName = mCarModel.getSeriesName() + "  " + mCarModel.getName();
        tvModels.setText("" + modelName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initViewsAndEvents, so events stop reaching this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
