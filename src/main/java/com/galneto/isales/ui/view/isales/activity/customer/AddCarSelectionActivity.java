/*
 * Screen for adding an intended vehicle to a customer. Picking a model opens SelectBrandActivity,
 * whose choice comes back as a SelectModelEvent on EventBus; that fills the model text and starts
 * a price lookup that pre-fills the negotiated-price field. The colour comes from a drawer via
 * selectColor, the display flag from a radio group, and the remark is typed or dictated. The
 * toolbar's right button runs isCheck and, if that passes, posts everything to the server, then
 * returns RESULT_OK and finishes. isKey makes the screen ignore model events while the calculator
 * flow is open.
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
import com.galneto.isales.bean.car.CarModelEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.SelectModelEvent;
import com.galneto.isales.ui.view.isales.activity.calculator.CarBuyingCalculatorActivity;
import com.galneto.isales.utils.CommercialInsuranceUtils;
import com.galneto.isales.utils.LoanCarUtils;
import com.galneto.isales.utils.NeedCostUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.makeramen.roundedimageview.RoundedImageView;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddCarSelectionActivity extends
        BaseBeforeActivity
        implements VoiceToWordUtils.OnVoiceToword {

    @BindView(R.id.drawerlayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.tvModels)
    TextView tvModels;
    @BindView(R.id.etBodyPrice)
    EditText etBodyPrice;
    @BindView(R.id.etCarColor)
    EditText etCarColor;
    @BindView(R.id.tvSelectColor)
    TextView tvSelectColor;
    @BindView(R.id.rivColor)
    RoundedImageView mRivColor;
    @BindView(R.id.rgDisplay)
    RadioGroup rgDisplay;
    @BindView(R.id.cbYou)
    RadioButton cbYou;
    @BindView(R.id.cbWu)
    RadioButton cbWu;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;
    @BindView(R.id.tvTitleModels)
    TextView tvTitleModels;
    @BindView(R.id.tvTitlePrice)
    TextView tvTitlePrice;

    /**
     * customerId comes from the launching extras; brandId is set only by a model event, and
     * isCheck treats it being empty as meaning no model has been chosen.
     */
    private String customerId, brandId; //车型

    private String modelName;   //名称

    private String seriesId;

    private String modeId;

    /**
     * Set only when the price lookup succeeds, so it is still null if the form is submitted before
     * the reply arrives.
     */
    private String carBodyPrice;

    private String colorValue;

    /**
     * First preset to the looked-up price, then replaced in isCheck by whatever the price field
     * holds at submit time.
     */
    private String discussPrice;

    private String remark;

    /**
     * Posted as text, so it is sent as "-1" when neither radio button was ever picked.
     */
    private int isShow = -1;    //-1 未选中  0否 1是

    private VoiceToWordUtils mVoiceToWordUtils;
    /**
     * Cleared when the calculator is opened and set again when brand selection is opened, so model
     * events from the calculator flow leave the chosen model unchanged.
     */
    private boolean isKey = true;   //是否接收选择车型事件

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_car_select_add;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Assumes extras are present; a missing key just leaves customerId null.
        customerId = extras.getString("customerId");
    }

    @Override
    protected void initViewsAndEvents() {
        // Registered first so model events can arrive; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initThemeSkin();
        // Locked closed so a swipe cannot open the colour drawer; selectColor closes it again
        // after a pick.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mVoiceToWordUtils = new VoiceToWordUtils(this, 1);
        mVoiceToWordUtils.setOnVoiceToword(this);
        initEvents();
    }

    private void initThemeSkin() {
        mToolbar.setTitleText("新增意向车型");
        // isHaima, inherited from the base activity, picks between two colour sets for the
        // toolbar.
        mToolbar.setBackgroundColor(getResources().getColor(isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(getResources().getColor(isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setLeftTextColor(getResources().getColor(isHaima ? R.color.font_color_haima : R.color.colorBlue));
        mToolbar.setRightTextColor(getResources().getColor(isHaima ? R.color.font_color_haima : R.color.colorBlue));
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });
        mToolbar.setOnRightClickListener(new ArthurToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Submission happens only when validation passes; isCheck has already shown a
                // toast otherwise.
                if (isCheck()) {
                    onRequestAdd();
                }
            }
        });
    }

    private void initEvents() {
        rgDisplay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.cbYou:
                        // Ids other than these two leave isShow unchanged.
                        isShow = 1;
                        break;
                    case R.id.cbWu:
                        isShow = 0;
                        break;
                }
            }
        });
        etRemark.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Shows the length of the remark, for example "42/100" after 42 characters; the
                // limit is only displayed here, not enforced.
                int messCount = 0;
                if (!TextUtils.isEmpty(s.toString())) {
                    messCount = s.toString().length();
                }
                tvFontNumber.setText(messCount + "/100");
            }
        });
    }

    @OnClick({R.id.tvModels, R.id.rlCarColor, R.id.tvTitleRemark, R.id.btnJSQ})
    public void onClick(View view) {
        // The keyboard is closed before any click is handled, whichever view was tapped.
        InputMethodUtils.closeSoftKeyboard(this);
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rlCarColor://选择颜色
                if (!mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    mDrawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.tvTitleRemark://备注语音转文字
                mVoiceToWordUtils.show();
                break;
            case R.id.btnJSQ://计算器
                // Model events raised while the calculator is open will now be ignored.
                isKey = false;
                bundle.putInt("key", 1);
                // modeId and modelName are null if no model has been picked yet.
                bundle.putString("id", modeId);
                bundle.putString("name", modelName);
                readyGo(CarBuyingCalculatorActivity.class, bundle);
                break;
            case R.id.tvModels://选择品牌车型
                isKey = true;
                bundle.putInt("isKey", 2);
                readyGo(SelectBrandActivity.class, bundle);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(SelectModelEvent event) {
        // Keeps the current model when the event did not come from the brand selection flow.
        if (!isKey){
            return;
        }
        CarModelEntity carModel = event.getmCarModel();
        brandId = carModel.getBrandId();
        seriesId = carModel.getSeriesId();
        modeId = carModel.getId();
        // For a series "A" and model "B" this gives "A B".
        modelName = carModel.getSeriesName() + " " + carModel.getName();
        tvModels.setText(modelName);

        // Each new model drops the old body price and triggers a fresh price lookup, which
        // overwrites the price field.
        carBodyPrice = null;
        getCarBodyPrice();
    }

    @Override
    public void selectColor(CarColorEntity carColor) {
        super.selectColor(carColor);
        mDrawerLayout.closeDrawers();
        tvSelectColor.setVisibility(View.GONE);
        mRivColor.setVisibility(View.VISIBLE);
        mRivColor.setImageResource(carColor.getColorResId());
        colorValue = carColor.getColorName();
        // The label is hidden but still holds the colour name.
        tvSelectColor.setText(colorValue);
        etCarColor.setText(colorValue);
    }

    @Override
    public void onVoice(String voice) {
        // Appends the dictated text to the trimmed remark, so "hello " plus "world" becomes
        // "helloworld".
        remark = etRemark.getText().toString().trim();
        remark = remark + voice;
        etRemark.setText("" + remark);
    }

    @Override
    public void onBackPressed() {
        InputMethodUtils.closeSoftKeyboard(this);
        super.onBackPressed();
    }

    private boolean isCheck() {
        // Checks run in order and stop at the first failure, so only one toast shows at a time.
        if (TextUtils.isEmpty(brandId)) {
            ToastUtils.showToast(mContext, "请选择车型");
            return false;
        }
        if (TextUtils.isEmpty(etBodyPrice.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入商谈价格");
            return false;
        }
        // The colour field holds the drawer's pick (selectColor writes it there) or what the user
        // typed after it.
        colorValue = etCarColor.getText().toString().trim();
        discussPrice = etBodyPrice.getText().toString().trim();
        remark = etRemark.getText().toString().trim();

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Clears the need-cost, commercial-insurance and loan entries kept in the app cache for
        // the calculator.
        NeedCostUtils.removeCache(ACacheUitls.get(mContext));
        CommercialInsuranceUtils.removeCache(ACacheUitls.get(mContext));
        LoanCarUtils.removeCache(ACacheUitls.get(mContext));

    }

    private void getCarBodyPrice() {
        String url = "https://restapi.sales.example/spark/rest/common/car/getModeIdCarPrice";
        // Tagged with the activity so the request can be found or cancelled by that tag.
        OkHttpUtils.get(url)
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("modeId", modeId)
                .execute(new JsonCallback<Integer>(AddCarSelectionActivity.this, Integer.class) {
                    @Override
                    public void onSuccess(Integer integer, Call call, Response response) {
                        // Seeds both the stored price and the editable field, then puts the cursor
                        // after the digits.
                        carBodyPrice = "" + integer;
                        discussPrice = carBodyPrice;
                        etBodyPrice.setText(discussPrice);
                        etBodyPrice.setSelection(etBodyPrice.length());
                    }
                });
    }

    /**
     * 提交
     */

    private void onRequestAdd() {
        String url = "https://restapi.sales.example/spark/rest/intention/createIntentionVehicleSelect";

        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(AddCarSelectionActivity.this).getSessionKey());
        params.put("intentionCustomerId", customerId);
        params.put("brandId", brandId);
        params.put("seriesId", seriesId);
        params.put("modeId", modeId);
        // This screen always submits the vehicle with isMain "0".
        params.put("isMain", "0");
        params.put("isShow", isShow + "");
        params.put("color", colorValue);
        params.put("carBodyPrice", carBodyPrice);
        params.put("discussPrice", discussPrice);
        params.put("remark", remark);

        OkHttpUtils.post(url)
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(AddCarSelectionActivity.this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(mContext, "新增车辆成功");
                        // RESULT_OK lets the caller tell that a vehicle was added.
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                });
    }
}
