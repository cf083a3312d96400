/*
 * Lets the user fill in a used-car assessment for an intention customer and send it to the server,
 * either editing an existing one (number 0) or adding a new one (number 1). Extras are first
 * copied into fields, and initViewsAndEvents then wires the toolbar, back button, voice input and
 * remark counter; in edit mode it also fills the form. The model choice arrives either as an
 * activity result or as a SelectModelEvent on EventBus, and the date comes from a picker callback.
 * Saving runs isCheck, which also copies form text into the fields, and then setHttpParams builds
 * the request from those fields. A successful request posts RefreshCustomerTwoEvent and closes the
 * screen.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.UsedCarEntity;
import com.galneto.isales.bean.car.CarModelEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerTwoEvent;
import com.galneto.isales.ui.event.SelectModelEvent;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditUsedCarAssessmentActivity extends BaseBeforeActivity implements VoiceToWordUtils.OnVoiceToword {


    @BindView(R.id.mLayout)
    LinearLayout mLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvModels)
    TextView tvModels;
    @BindView(R.id.etMileage)
    EditText etMileage;//里程
    @BindView(R.id.etEvaluationPrice)
    EditText etEvaluationPrice;//评估价格
    @BindView(R.id.tvEvaluationDate)
    TextView tvEvaluationDate;//评估日期
    @BindView(R.id.etSurveyor)
    EditText etSurveyor;//评估员
    @BindView(R.id.etRemarks)
    EditText etRemarks;//备注
    @BindView(R.id.btnSave)
    TextView mbBtnSave;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;

    private VoiceToWordUtils mVoiceToWordUtils;
    private String mTitle;//标题
    /**
     * Mode read from the extras: 0 edits the passed UsedCarEntity and 1 adds a new one. With any
     * other value, back does nothing and save only validates, sending no request.
     */
    private int number;
    private UsedCarEntity mUsedCarEntity;//二手车评估实体类
    private CustomerEntity mCustomerEntity;//客户(意向客户)实体
    private String sessionKey;
    private String intentionCustomerId;//意向客户Id
    /**
     * Set only when a UsedCarEntity came in the extras, so it stays null otherwise.
     */
    private String secondVehicleId;//二手车Id
    private String brandId;//品牌Id
    private String seriesId;//车系Id
    private String modelId;//车型Id
    private String modelName;//车型/皮卡等
    /**
     * Holds -1 until it is set from the entity or by isCheck; isCheck always overwrites it before
     * setHttpParams reads it.
     */
    private long mileage = -1;//里程数
    private String price;//价格/元
    private String assessmentDate;//评估日期
    private String assessor;//评估员
    private String remark;//备注
    /**
     * Rebuilt from scratch by setHttpParams on every save.
     */
    private HttpParams mParams;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_used_car_assessment;
    }

    /**
     * Copies the extras into the fields that later steps read. A CustomerEntity must be present,
     * because its id is read with no null check. A missing UsedCarEntity just leaves the vehicle
     * fields at their defaults: mileage -1 and the rest null.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        mTitle = extras.getString("title");
        number = extras.getInt("number");
        mUsedCarEntity = (UsedCarEntity) extras.getSerializable("UsedCarEntity");
        mCustomerEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        UserUtils mUserUtils = UserUtils.getInstance(this);
        sessionKey = mUserUtils.getSessionKey();
        intentionCustomerId = mCustomerEntity.getId();//客户Id
        if (mUsedCarEntity != null) {
            secondVehicleId = mUsedCarEntity.getId();//二手车Id
            brandId = mUsedCarEntity.getBrandId();//品牌Id
            seriesId = mUsedCarEntity.getSeriesId();//车系Id
            modelId = mUsedCarEntity.getModelId();//车型Id
            modelName = mUsedCarEntity.getModelName();//车型/皮卡等
            mileage = mUsedCarEntity.getMileage();//里程数
            price = mUsedCarEntity.getStrPrice();//价格/元
            assessmentDate = mUsedCarEntity.getAssessmentDate();//评估日期
            assessor = mUsedCarEntity.getAssessor();//评估员
            remark = mUsedCarEntity.getRemark();//备注
        }

    }

    @Override
    protected void initViewsAndEvents() {
        // Registered here and unregistered in onDestroy, so SelectModelEvent reaches
        // onEventMainThread only while this activity is alive.
        EventBus.getDefault().register(this);//初始化EventBus
        mToolbar.setTitle("");
        tvTitle.setText(mTitle);//设置标题
        setSupportActionBar(mToolbar);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (number == 0) {//编辑
                    finish();
                } else if (number == 1) {//新增
                    // In add mode, back closes UsedCarAssessmentActivity through ActivityManager
                    // as well as this screen.
                    ActivityManager.getInstance().finishActivity(UsedCarAssessmentActivity.class);
                    finish();
                }
            }
        });
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Any toolbar menu item runs the same validate-and-save path as the Save button in
                // onClick.
                InputMethodUtils.closeSoftKeyboard(EditUsedCarAssessmentActivity.this);
                if (isCheck()){
                    MobclickAgent.onEvent(mContext, "add_escpg");
                    if (number == 0) {//编辑
                        onRequestUpdate();
                    } else if (number == 1) {//新增
                        onRequestAdd();
                    }
                }
                return true;
            }
        });
        mVoiceToWordUtils = new VoiceToWordUtils(this, 1);//初始化语音
        mVoiceToWordUtils.setOnVoiceToword(this);
        // Only edit mode pre-fills the form; in add mode the fields start empty.
        if (number == 0) {//编辑
            loadData();
        }
        //备注文本监听
        etRemarks.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // This local shadows the mode field number and only counts characters, so "abc"
                // shows "3/100" and empty text shows "0/100".
                int number = 0;
                if (!TextUtils.isEmpty(s.toString())){
                    number = s.toString().length();
                }
                tvFontNumber.setText(number+"/100");
            }
        });
        switchSkin();
    }

    /**
     * Picks one of two colour sets for the toolbar, title, back text and save text, based on the
     * inherited isHaima flag.
     */
    private void switchSkin() {
        if (isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            tvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnBack.setTextColor(getResources().getColor(R.color.font_color_haima));
            mbBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
        }else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnBack.setTextColor(getResources().getColor(R.color.colorBlue));
            mbBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    private void loadData() {
        // The form shows the values passed in with the entity, not the fields. Concatenating with
        // "" turns the long mileage into text.
        if (mUsedCarEntity != null) {
            tvModels.setText(mUsedCarEntity.getModelName() + "");//车型
            etMileage.setText(mUsedCarEntity.getMileage() + "");//里程
            etEvaluationPrice.setText(mUsedCarEntity.getStrPrice() + "");//评估价格
            tvEvaluationDate.setText(mUsedCarEntity.getAssessmentDate() + "");//评估日期
            etSurveyor.setText(mUsedCarEntity.getAssessor() + "");//评估员
            etRemarks.setText(mUsedCarEntity.getRemark() + "");//备注
            tvFontNumber.setText(mUsedCarEntity.getRemark().length()+"/100");//备注
        }
    }

    @OnClick({R.id.btnModels, R.id.btnEvaluationDate, R.id.btnRemarks, R.id.btnSave})
    public void onClick(View v) {
        InputMethodUtils.closeSoftKeyboard(EditUsedCarAssessmentActivity.this);
        switch (v.getId()) {
            case R.id.btnModels:// 选择车型
                Bundle mBundle = new Bundle();
                mBundle.putInt("isKey", 1);
                readyGo(SelectBrandActivity.class, mBundle);
                break;
            case R.id.btnEvaluationDate:// 日期选择
                // The picked date goes to mListener, which may reject it; assessmentDate changes
                // only when the date is accepted.
                PickViewUtils.selectDate(this, "评估日期", mListener);
                break;
            case R.id.btnRemarks:// 语音识别
                // Recognised text comes back through onVoice and is appended to the remark.
                mVoiceToWordUtils.show();
                break;
            case R.id.btnSave://保存
                InputMethodUtils.closeSoftKeyboard(EditUsedCarAssessmentActivity.this);
                if (isCheck()){
                    MobclickAgent.onEvent(mContext, "add_escpg");
                    if (number == 0) {//编辑
                        onRequestUpdate();
                    } else if (number == 1) {//新增
                        onRequestAdd();
                    }
                }
                break;
        }
    }

    /**
     * 新增或修改车辆评估 公共部分
     */
    private void setHttpParams() {
        // Called only after isCheck returned true, so mileage is positive and price,
        // assessmentDate and assessor are non-empty; for example, mileage 12000 is sent as
        // "12000". The server keys for the model are modeId and modeName.
        mParams = new HttpParams();
        mParams.put("sessionKey", sessionKey);
        mParams.put("intentionCustomerId", intentionCustomerId);//意向客户Id
        mParams.put("secondVehicleId", secondVehicleId);//二手车Id
        mParams.put("brandId", brandId);//品牌Id
        mParams.put("seriesId", seriesId);//车系Id
        mParams.put("modeId", modelId);//车型Id
        mParams.put("modeName", modelName);//车型/皮卡等
        mParams.put("mileage", mileage + "");//里程数
        mParams.put("price", price + "");//价格/元
        mParams.put("assessmentDate", assessmentDate);//评估日期
        mParams.put("assessor", assessor);//评估员
        mParams.put("remark", remark);//备注
    }

    /**
     * 合法校验
     */
    private boolean isCheck() {
        // Rejects only when the brand, series and model ids are all empty; setting any one of them
        // passes this check.
        if (TextUtils.isEmpty(brandId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(modelId)) {
            ToastUtils.showToast(this, "请选择车型");
            return false;
        }
        String strMileage = etMileage.getText().toString().trim();
        etEvaluationPrice.getText().toString().trim();
        // Empty mileage becomes 0 and is then rejected by the <= 0 test, so "", "0" and negative
        // input all give the same toast; "12000" passes with mileage 12000.
        if (TextUtils.isEmpty(strMileage)){
            mileage = 0;//里程数
        }else {
            mileage = Long.parseLong(strMileage);//里程数
        }
        if (mileage <= 0) {
            ToastUtils.showToast(this, "请输入里程");
            return false;
        }
        // Price is kept as trimmed text, not parsed, and is only checked for being non-empty.
        price = etEvaluationPrice.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showToast(this, "请输入价格");
            return false;
        }
        // The date is checked from the field set by the picker or the entity, not from
        // tvEvaluationDate, so in add mode the user must pick a date.
        if (TextUtils.isEmpty(assessmentDate)) {
            ToastUtils.showToast(this, "请选择日期");
            return false;
        }
        assessor = etSurveyor.getText().toString().trim();
        if (TextUtils.isEmpty(assessor)) {
            ToastUtils.showToast(this, "请输入评估员");
            return false;
        }
        // The remark is optional: it is copied but never validated.
        remark = etRemarks.getText().toString().trim();
        return true;
    }

    /**
     * Update and add share the parameters from setHttpParams and differ only in endpoint and
     * success handling. The request is tagged with this activity, and DialogCallback receives the
     * response as a String.
     */
    private void onRequestUpdate() {
        setHttpParams();
        OkHttpUtils.post("https://restapi.example/spark/rest/intention/modifySecondVehicle")
                .tag(this)
                .params(mParams)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(EditUsedCarAssessmentActivity.this, "编辑二手车评估成功");
                        EventBus.getDefault().post(new RefreshCustomerTwoEvent());
                        // Only the edit path sets RESULT_OK before finishing.
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                });
    }

    private void onRequestAdd() {
        setHttpParams();
        OkHttpUtils.post("https://restapi.example/spark/rest/intention/createSecondVehicle")
                .tag(this)
                .params(mParams)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(EditUsedCarAssessmentActivity.this, "新增二手车评估成功");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("CustomerEntity", mCustomerEntity);
                        bundle.putBoolean("isBack", true);
                        // Adding sets no result; other screens learn of the new record only
                        // through RefreshCustomerTwoEvent.
                        EventBus.getDefault().post(new RefreshCustomerTwoEvent());
                        finish();
                    }
                });
    }

    /**
     * 日期选择
     */
    private TimePickerView.OnTimeSelectListener mListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date) {
            String endTime = DateUtils.getDate(date);//所选评估日期
            // compareDate gets today and the picked date, both as yyyy-MM-dd text. A result of
            // TYPE_BEFORE is the case rejected by the toast saying the date may not be later than
            // today; any other result stores the picked date and shows it.
            int time = DateUtils.compareDate(DateUtils.getDate(new Date()), endTime, "yyyy-MM-dd");
            if (time != DateUtils.TYPE_BEFORE) {
                assessmentDate = endTime;
                tvEvaluationDate.setText("" + assessmentDate);
            } else {
                ToastUtils.showToast(EditUsedCarAssessmentActivity.this, "评估日期不能大于今天");
            }
        }

        @Override
        public void onTimeWithWeekSelected(String strTime) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK carries the brand, series and model ids and the model name
        // chosen in the picker; any other result is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Bundle mBundle = data.getExtras();
            brandId = mBundle.getString("brandId");//品牌Id
            seriesId = mBundle.getString("seriesId");//车系Id
            modelId = mBundle.getString("modelId");//车型Id
            modelName = mBundle.getString("modelName");//车型名称
            tvModels.setText("" + modelName);//车型
        }
    }

    @Subscribe
    public void onEventMainThread(SelectModelEvent event) {
        CarModelEntity mCarModelEntity = event.getmCarModel();
        brandId = mCarModelEntity.getBrandId();//品牌id
        seriesId = mCarModelEntity.getSeriesId();//车系id
        modelId = mCarModelEntity.getId();//车型id
        // This path sets the three ids and modelName, and shows the series name, two spaces, then
        // the model name.
        modelName = mCarModelEntity.getName();//车型名称
        String displayName = mCarModelEntity.getSeriesName() + "  " + mCarModelEntity.getName();//车型
        tvModels.setText("" + displayName);//车型
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key press, not its repeats, closes the screen, under the same
        // edit/add rules as btnBack. Returning false leaves the key event unconsumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (number == 0) {//编辑
                finish();
            } else if (number == 1) {//新增
                ActivityManager.getInstance().finishActivity(UsedCarAssessmentActivity.class);
                finish();
            }
        }
        return false;
    }

    @Override
    public void onVoice(String result) {
        // Appends the recognised text to the trimmed current remark with no separator, so "ok "
        // plus "fine" gives "okfine", and writes the result back to the field.
        remark = etRemarks.getText().toString().trim();
        remark += result;
        etRemarks.setText("" + remark);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initViewsAndEvents.
        EventBus.getDefault().unregister(this);
    }
}
