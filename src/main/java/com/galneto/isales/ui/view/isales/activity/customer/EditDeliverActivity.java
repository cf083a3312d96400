/*
 * Screen for recording the delivery of an intention customer's ordered car. It reads the customer
 * from the extras bundle and fetches the booking-order detail for that customer, then fills the
 * form from it. The user can change the color through a right-hand drawer and the document type
 * through a picker, and types the price, chassis number, ID number and plate. Tapping the save
 * menu item runs isCheck, which copies the edited text into fields and stops at the first missing
 * value; only then is the delivery request sent from those fields. On success it posts a customer
 * refresh event, returns RESULT_OK and finishes both this screen and OrderCarActivity.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CarColorEntity;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.OrderCarEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerEvent;
import com.galneto.isales.utils.CommonUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.ColorsDataSource;
import com.galneto.isales.widgets.PickViewUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建意向交车
 */

public class EditDeliverActivity extends BaseBeforeActivity {

    /**
     * Filled by EditDeliverActivity_ViewBinding. The drawer holds the color list and is locked
     * closed in initViewsAndEvents, so it opens only from the llColor click.
     */
    @BindView(R.id.drawerlayout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btnBack)
    TextView btnBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tvColor)
    TextView tvColor;
    @BindView(R.id.tvOrderCarDate)
    TextView tvOrderCarDate;
    @BindView(R.id.tvModels)
    TextView tvModels;
    @BindView(R.id.rivColor)
    RoundedImageView rivColor;
    @BindView(R.id.tvDeliverDate)
    TextView tvDeliverDate;
    @BindView(R.id.etDeliverPrice)
    EditText etDeliverPrice;
    @BindView(R.id.tvDocumentType)
    TextView tvDocumentType;
    @BindView(R.id.etIdCard)
    EditText etIdCard;

    @BindView(R.id.etFrameNumber)
    EditText etFrameNumber;
    @BindView(R.id.etLicensePlateNumber)
    EditText etLicensePlateNumber;

    /**
     * Session token from UserUtils, sent with both requests.
     */
    private String sessionKey;
    /**
     * Color name shown in tvColor. It is first filled from the order detail, replaced by
     * selectColor, and required by isCheck.
     */
    private String mColor;

    private String deliveryCarDate;
    /**
     * Trimmed text of etDeliverPrice, copied by isCheck just before the save request.
     */
    private String dealAmount;
    //证件类型
    private int paperWork;
    //车架号
    private String chassisNumber;
    //身份证号
    private String idCard;
    //车牌号，选填
    private String licenseNumber;

    /**
     * Booking detail parsed from the detail response. It stays null until that request succeeds,
     * and loadDatas reads it.
     */
    private OrderCarEntity mOrderCarEntity;

    /**
     * Customer id taken from mEntity; it identifies the customer in both requests.
     */
    private String intentionCustomerId;
    //客户数据
    private CustomerEntity mEntity;


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The extras must carry a CustomerEntity under this key, because its id is read on the
        // next lines.
        mEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        intentionCustomerId = mEntity.getId();
        //初始化默认交车日
        deliveryCarDate=DateUtils.getDate(new Date());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_deliver;
    }

    @Override
    protected void initViewsAndEvents() {
        // Locked closed means the drawer cannot be swiped open, but openDrawer in onClick still
        // opens it for color choice. Back finishes without saving.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbar.setOnMenuItemClickListener(new androidx.appcompat.widget.Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only one menu item is added (in onCreateOptionsMenu), so no id check is made.
                // Returning true marks the click handled even when validation fails.
                if (isCheck()) {
                    onRequestDeliver();
                }
                return true;
            }
        });
        //初始化交车日期
        deliveryCarDate=DateUtils.getDate(new Date(),"yyyy-MM-dd");
        // deliveryCarDate was just reformatted as yyyy-MM-dd, replacing the value from
        // getBundleExtras. That formatted value is both shown here and sent on save.
        tvDeliverDate.setText(""+deliveryCarDate);
        // The order detail loads asynchronously, so the form stays unfilled until the response
        // arrives and loadDatas runs.
        onRequestOrderCar();
        switchSkin();
    }

    //切换皮肤
    private void switchSkin(){
        // isHaima comes from the base class and picks one of two color schemes for the toolbar,
        // title and back button.
        if (isHaima){
            mToolbar.setBackgroundColor(this.getResources().getColor(R.color.comonHaimabg));
            tvTitle.setTextColor(this.getResources().getColor(R.color.font_color_haima));
            btnBack.setTextColor(this.getResources().getColor(R.color.font_color_haima));
        }else {
            mToolbar.setBackgroundColor(this.getResources().getColor(R.color.colorPrimary));
            tvTitle.setTextColor(this.getResources().getColor(R.color.colorNewTitleBlack));
            btnBack.setTextColor(this.getResources().getColor(R.color.colorBlue));
        }
    }

    @OnClick({R.id.llColor, R.id.btnDocumentType})
    public void onClick(View view) {
        // Both ids are wired through the binding class. Any other id falls through with no action.
        switch (view.getId()) {
            //选择车型颜色
            case R.id.llColor:
                // A pick from the drawer comes back through selectColor, which closes it again.
                if (!mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    mDrawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.btnDocumentType://证件类型选择
                // The picker returns only an index, and the same index is used to read the id and
                // label back from CommonUtils.getDocumentType(), so that list must keep its order
                // between calls. If the user never picks, paperWork keeps the order's type that
                // loadDatas set.
                PickViewUtils.selectKeyValue(this, CommonUtils.getDocumentType(), "证件类型", new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        paperWork = CommonUtils.getDocumentType().get(options1).getId();
                        tvDocumentType.setText("" + CommonUtils.getDocumentType().get(options1).getValue());
                    }
                });
                break;
        }
    }



    @Override
    public void selectColor(CarColorEntity entity) {
        super.selectColor(entity);
        mDrawerLayout.closeDrawers();
        rivColor.setImageResource(entity.getColorResId());
        mColor=entity.getColorName();
        tvColor.setText(""+mColor);
    }

    //加载买车信息
    private void loadDatas(){
        // Prefixing with an empty string turns each value into String text, whatever its type.
        tvOrderNumber.setText(""+mOrderCarEntity.getOrderNumber());
        tvModels.setText(""+mOrderCarEntity.getModelName());
        // mColor takes the order's color, so a save without a new pick sends that same color.
        // ColorsDataSource.queryColor maps the name to the swatch image.
        mColor=mOrderCarEntity.getColor();
        tvColor.setText(mColor);
        rivColor.setImageResource(ColorsDataSource.queryColor(mColor));
        //证件类型
        paperWork=mOrderCarEntity.getPaperWork();
        tvDocumentType.setText(""+CommonUtils.getDocumentType(mOrderCarEntity.getPaperWork()));
        //证件号码
        etIdCard.setText(mOrderCarEntity.getIdCard() == null ? "" : mOrderCarEntity.getIdCard());
        tvOrderCarDate.setText(""+mOrderCarEntity.getBookingCarDate());
        tvDeliverDate.setText(""+deliveryCarDate);

    }

    /**
     * 获取订单详情
     */
    private void onRequestOrderCar() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("intentionCustomerId", intentionCustomerId);
        // DialogCallback is given this activity and delivers the response body as a String.
        OkHttpUtils.get("https://restapi.dealer.example/spark/rest/intention/getBookingCarDetail").tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is parsed straight into OrderCarEntity; a null result leaves
                        // the form unfilled. idCard is copied here, but isCheck replaces it with
                        // the etIdCard text before saving.
                        mOrderCarEntity = new Gson().fromJson(s, OrderCarEntity.class);
                        if (mOrderCarEntity != null) {
                            idCard=mOrderCarEntity.getIdCard();
                            loadDatas();
                        }
                    }
                });

    }

    /**
     * 创建意向交车
     */
    private void onRequestDeliver() {
        // The analytics event fires on every save attempt, whether or not the request later
        // succeeds.
        MobclickAgent.onEvent(mContext,"add_jc");
        // Every value comes from fields that isCheck has just refreshed, so this runs only after
        // isCheck returns true. licenseNumber may be an empty string because it is optional.
        // paperWork is sent as its decimal text.
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("intentionCustomerId", intentionCustomerId);
        params.put("paperWork", "" + paperWork);
        params.put("idCard", idCard);
        params.put("color", mColor);
        /*车架号	是*/
        params.put("chassisNumber", chassisNumber);
        /*成交价*/
        params.put("dealAmount", dealAmount);
        /*交车日期	是*/
        params.put("deliveryCarDate", deliveryCarDate);
        /*车牌号	否*/
        params.put("licenseNumber", licenseNumber);
        OkHttpUtils.post("https://restapi.dealer.example/spark/rest/intention/deliveryCar").tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Posts a RefreshCustomerEvent on the default bus so subscribers can
                        // reload customer data. It then hands RESULT_OK with an isKey extra to the
                        // caller.
                        EventBus.getDefault().post(new RefreshCustomerEvent());
                          Intent intent=new Intent();
                          intent.putExtra("isKey","str");
                          setResult(RESULT_OK,intent);

                        // Also finishes OrderCarActivity through ActivityManager before closing
                        // this screen.
                        ActivityManager.getInstance().finishActivity(OrderCarActivity.class);

                        finish();
                    }
                });


    }

    //创建menu标题
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The single always-visible save item; its clicks reach the toolbar listener set in
        // initViewsAndEvents.
        menu.add(Menu.NONE, Menu.FIRST, 100, "保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    //验证是否可以修改开单
    private boolean isCheck() {
        // Checks run in a fixed order and stop at the first failure with one toast. Each passing
        // value is trimmed and stored in its field for onRequestDeliver; for example, a typed
        // price " 12000 " is stored as "12000".
        if (TextUtils.isEmpty(deliveryCarDate)) {
            ToastUtils.showToast(this, "请选择交车日期");
            return false;
        }
        dealAmount = etDeliverPrice.getText().toString().trim();
        if (TextUtils.isEmpty(dealAmount)) {
            ToastUtils.showToast(this, "请输入成交金额");
            return false;
        }
        chassisNumber = etFrameNumber.getText().toString().trim();
        if (TextUtils.isEmpty(chassisNumber)) {
            ToastUtils.showToast(this, "请输入车架号");
            return false;
        }
        // mColor is not read from a text box. It is non-empty once the order detail has loaded or
        // a color has been picked.
        if (TextUtils.isEmpty(mColor)) {
            ToastUtils.showToast(this, "请输入车型颜色");
            return false;
        }
        idCard = etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showToast(this, "请输入身份证号");
            return false;
        }
        // The plate number is optional, so it is copied without a check and may be empty.
        licenseNumber = etLicensePlateNumber.getText().toString().trim();
        return true;
    }

}
