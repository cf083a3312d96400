/*
 * Edits one intention vehicle selection of a customer and saves it to the server. The form starts
 * from the VehicleSelection passed in the extras. The model can be replaced through
 * SelectBrandActivity, which answers via an EventBus SelectModelEvent and then triggers a
 * body-price lookup. The colour is picked from a locked side drawer, and the remark is typed or
 * appended by voice input. The toolbar's right action runs isCheck and then onRequestUpdate. On
 * success the activity returns RESULT_OK, and it first posts RefreshCustomerEvent if this
 * selection is the main one. The isKey flag decides whether an incoming model event is applied.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CarColorEntity;
import com.galneto.isales.bean.VehicleSelectionEntity;
import com.galneto.isales.bean.car.CarModelEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerEvent;
import com.galneto.isales.ui.event.SelectModelEvent;
import com.galneto.isales.ui.view.isales.activity.calculator.CarBuyingCalculatorActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.ColorsDataSource;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.makeramen.roundedimageview.RoundedImageView;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 修改意向车型
 */
public class EditCarSelectionActivity extends BaseBeforeActivity implements VoiceToWordUtils.OnVoiceToword {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.drawerlayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tvSelectColor)
    TextView tvSelectColor;
    @BindView(R.id.etCarColor)
    EditText etCarColor;
    @BindView(R.id.tvModels)
    TextView tvModels;
    @BindView(R.id.etBodyPrice)
    EditText etBodyPrice;
    @BindView(R.id.cbYou)
    RadioButton cbYou;
    @BindView(R.id.cbWu)
    RadioButton cbWu;
    @BindView(R.id.rivColor)
    RoundedImageView mRivColor;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;
    @BindView(R.id.rgDisplay)
    RadioGroup rgDisplay;
    @BindView(R.id.etRemark)
    EditText etRemark;

    /**
     * Customer the selection belongs to. It is sent as intentionCustomerId.
     */
    private String customerId;
    private String brandId;
    private String seriesId;
    private String modeId;
    /**
     * These strings hold the values sent on save. They are seeded from mCarSelection, some are
     * changed by model and colour picks, and isCheck overwrites colorValue, discussPrice and
     * remark from the form text just before the request.
     */
    private String colorValue;
    private String modelName;
    private String discussPrice;
    private String carBodyPrice;
    private String remark;

    /**
     * Copied from the selection and never changed here. A value of 1 makes a successful save also
     * post RefreshCustomerEvent.
     */
    private int isMain = 0;
    private int isShow = 1;     // 是否数字展厅展示 是：1 否：0

    private VehicleSelectionEntity.VehicleSelection mCarSelection;

    /**
     * true after the model picker is opened, false after the calculator is opened. While false,
     * onEventMainThread ignores SelectModelEvent.
     */
    private boolean isKey = true;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The extras must contain "CarSelection", because initViewsAndEvents reads it without a
        // null check.
        customerId = extras.getString("customerId");
        mCarSelection = (VehicleSelectionEntity.VehicleSelection) extras.getSerializable("CarSelection");
    }

    private VoiceToWordUtils mVoiceToWordUtils;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_car_select_add;
    }

    @Override
    protected void initViewsAndEvents() {
        // Registration is paired with unregister in onDestroy. Without that pairing, events would
        // keep reaching a destroyed activity.
        EventBus.getDefault().register(this);
        initThemeSkin();
        // Locking the drawer closed stops swipe gestures. It opens only through the rlCarColor
        // click.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mVoiceToWordUtils = new VoiceToWordUtils(this,1);
        mVoiceToWordUtils.setOnVoiceToword(this);

        // Numeric prices become strings by concatenation, so they can be sent as request
        // parameters unchanged if the model is never re-picked.
        carBodyPrice = mCarSelection.getCarBodyPrice() + "";
        discussPrice = mCarSelection.getDiscussPrice() + "";
        brandId = mCarSelection.getBrandId();
        seriesId = mCarSelection.getSeriesId();
        modeId = mCarSelection.getModeId();
        modelName = mCarSelection.getModeName();
        colorValue = mCarSelection.getColor();
        isMain = mCarSelection.getIsMain();
        isShow = mCarSelection.getIsShow();
        remark = mCarSelection.getRemark();

        rgDisplay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.cbYou:
                        //数字展厅可展示
                        isShow = 1;
                        break;
                    case R.id.cbWu:     //数字展厅不可展示
                        isShow = 0;
                        break;
                    default:
                        break;
                }
            }
        });
        tvModels.setText(mCarSelection.getSeriesName() + " " + mCarSelection.getModeName());
        // The (int) cast drops any fractional part, so a discuss price of 98000.5 shows as 98000.
        // isCheck later reads this text as discussPrice.
        etBodyPrice.setText((int) mCarSelection.getDiscussPrice() + "");
        etCarColor.setText(mCarSelection.getColor() == null ? "" : mCarSelection.getColor());
        // Matches the saved colour name against the colour list to show its swatch. There is no
        // break, so the last matching entry wins. With no match the swatch keeps its layout
        // default.
        for (int i = 0; i < ColorsDataSource.getColorList().size(); i++) {
            CarColorEntity colorBean = ColorsDataSource.getColorList().get(i);
            if (colorBean.getColorName().equals(mCarSelection.getColor())) {
                mRivColor.setVisibility(View.VISIBLE);
                mRivColor.setImageResource(colorBean.getColorResId());
                tvSelectColor.setText(mCarSelection.getColor());
            }
        }
        // A stored isShow other than 0 or 1 leaves both buttons unchecked, while the field keeps
        // that value for the save.
        if (mCarSelection.getIsShow() == 1) {
            rgDisplay.check(cbYou.getId());
        } else if (mCarSelection.getIsShow() == 0) {
            rgDisplay.check(cbWu.getId());
        }
        etRemark.setText(mCarSelection.getRemark());
        // Assumes the saved remark is non-null. The counter shows current length over 100, for
        // example "12/100".
        tvFontNumber.setText(mCarSelection.getRemark().length() + "/" + 100);
        etRemark.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // An empty field shows "0/100".
                int len = 0;
                if (!TextUtils.isEmpty(s.toString())) {
                    len = s.toString().length();
                }
                tvFontNumber.setText(len + "/" + 100);
            }
        });
    }


    private void initThemeSkin() {
        mToolbar.setTitleText("修改意向车型");
        // Every colour is chosen by isHaima, and the left and right actions share one colour.
        mToolbar.setBackgroundColor(getResources().getColor(isHaima?R.color.comonHaimabg:R.color.colorPrimary));
        mToolbar.setTitleTextColor(getResources().getColor(isHaima?R.color.font_color_haima:R.color.colorNewTitleBlack));
        mToolbar.setLeftTextColor(getResources().getColor(isHaima?R.color.font_color_haima:R.color.colorBlue));
        mToolbar.setRightTextColor(getResources().getColor(isHaima?R.color.font_color_haima:R.color.colorBlue));
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });
        mToolbar.setOnRightClickListener(new ArthurToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Nothing is sent unless isCheck passes. isCheck also refreshes the outgoing field
                // values.
                if (isCheck()){
                    onRequestUpdate();      // 修改意向车型
                }
            }
        });
    }

    @OnClick({R.id.rlCarColor, R.id.tvModels, R.id.tvTitleRemark, R.id.btnJSQ})
    public void onClick(View v) {
        // The keyboard is closed before any of these actions, so it does not cover the drawer or
        // the next screen.
        InputMethodUtils.closeSoftKeyboard(this);
        Bundle bundleDetail = new Bundle();
        switch (v.getId()) {
            case R.id.rlCarColor:
                if (!mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    mDrawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.tvModels:         // 选择车型
                // Re-arms model events, so the SelectModelEvent returned by the picker is applied.
                isKey = true;
                bundleDetail.putInt("isKey", 2);
                readyGo(SelectBrandActivity.class, bundleDetail);
                break;
            case R.id.btnJSQ:
                //跳转到计算器
                isKey = false;
                bundleDetail.putInt("key", 1);
                bundleDetail.putString("id", modeId);
                bundleDetail.putString("name", modelName);
                readyGo(CarBuyingCalculatorActivity.class, bundleDetail);
                break;
            case R.id.tvTitleRemark:
                mVoiceToWordUtils.show();
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(SelectModelEvent event) { // 获取选中车型信息
        // For an event that is applied, the brand, series and model ids are replaced and a price
        // request follows. That request resets both prices, discarding an edited discuss price.
        if (!isKey){
            return;
        }
        //选择车型
        CarModelEntity mCar = event.getmCarModel();
        brandId = mCar.getBrandId();
        seriesId = mCar.getSeriesId();
        modeId = mCar.getId();
        modelName = mCar.getName();
        tvModels.setText(mCar.getSeriesName() + " " + mCar.getName());
        onRequestCarBodyPrice();        // 获取车身价格
    }

    @Override
    public void selectColor(CarColorEntity carColorEntity) {        // 选择颜色
        super.selectColor(carColorEntity);
        mDrawerLayout.closeDrawers();
        tvSelectColor.setVisibility(View.GONE);
        mRivColor.setVisibility(View.VISIBLE);
        mRivColor.setImageResource(carColorEntity.getColorResId());
        colorValue = carColorEntity.getColorName();
        tvSelectColor.setText(colorValue);
        etCarColor.setText(colorValue);
    }

    @Override
    public void onVoice(String words) {
        // Appends the recognised words to the trimmed remark with no separator, so "good " plus
        // "deal" becomes "gooddeal". setText then fires the watcher, which updates the counter.
        remark = etRemark.getText().toString().trim();
        remark = remark + words;
        etRemark.setText(remark + "");
    }


    /**
     * Requires a brand id, which is seeded from the selection or a model pick, and a non-blank
     * price. On success it copies the trimmed colour, price and remark text into the fields that
     * onRequestUpdate sends.
     */
    private boolean isCheck() {
        if (TextUtils.isEmpty(brandId)) {
            ToastUtils.showToast(mContext, "请选择车型");
            return false;
        }
        if (TextUtils.isEmpty(etBodyPrice.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入商谈价格");
            return false;
        }
        colorValue = etCarColor.getText().toString().trim();
        discussPrice = etBodyPrice.getText().toString().trim();
        remark = etRemark.getText().toString().trim();
        return true;
    }

    /**
     * The original selection's id identifies the record being modified. carBodyPrice is either the
     * original value or the latest looked-up price, never the edited text.
     */
    private void onRequestUpdate() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        params.put("intentionCustomerId", customerId);
        params.put("id", mCarSelection.getId());
        params.put("brandId", brandId);
        params.put("seriesId", seriesId);
        params.put("modeId", modeId);
        params.put("isMain", isMain + "");
        params.put("isShow", isShow + "");
        params.put("color", colorValue);
        params.put("carBodyPrice", carBodyPrice);
        params.put("discussPrice", discussPrice);
        params.put("remark", remark);
        OkHttpUtils.post("https://rest.vendor.example/spark/rest/intention/modifyVehicleSelect")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String object, Call call, Response response) {
                        ToastUtils.showToast(mContext, "修改意向车型成功");
                        // Only a change to the main selection asks customer screens to refresh.
                        if (isMain == 1) {
                            EventBus.getDefault().post(new RefreshCustomerEvent());
                        }
                        // An empty Intent rather than null is returned with RESULT_OK, so callers
                        // that check for non-null data still react.
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                });
    }

    /**
     * The callback is typed to Integer, so the price arrives parsed. The list price and the
     * discuss price are both set to it, and the cursor is moved to the end of the field for
     * further editing.
     */
    private void onRequestCarBodyPrice() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        params.put("modeId", modeId);
        OkHttpUtils.get("https://rest.vendor.example/spark/rest/common/car/getModeIdCarPrice")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<Integer>(this, Integer.class) {
                    @Override
                    public void onSuccess(Integer object, Call call, Response response) {

                        carBodyPrice = object + "";
                        discussPrice = carBodyPrice;
                        etBodyPrice.setText(discussPrice);
                        etBodyPrice.setSelection(etBodyPrice.length());
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViewsAndEvents.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Closes the keyboard before leaving by the back key or by the toolbar's left action,
        // which routes here.
        InputMethodUtils.closeSoftKeyboard(this);
        super.onBackPressed();
    }
}
