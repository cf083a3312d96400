/*
 * Edits one vehicle record for a customer. It takes the record from the extras, or builds a new
 * one from the customer's brand, series and model ids, and fills the form from it. carinfoEntity
 * is the shared state: the pickers, the model-selection event and the series lookup all write into
 * it. On start the screen fetches the insurer list and, a moment later, a series list from cache
 * or network to fill in the series name. Saving checks the form, posts the record together with
 * the live text fields, broadcasts a refresh event, returns RESULT_OK and closes.
 * initViewsAndEvents reads the record, so it relies on getBundleExtras having run first.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.car.CarModelEntity;
import com.galneto.isales.bean.common.CarBrand;
import com.galneto.isales.bean.common.CarSeries;
import com.galneto.isales.bean.customer.CarRecordInfoEntity;
import com.galneto.isales.config.CommonData;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerEvent;
import com.galneto.isales.ui.event.SelectModelEvent;
import com.galneto.isales.ui.view.isales.activity.customer.SelectBrandActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * desc：编辑车辆档案
 */
public class CarArchiveActivity extends BaseBeforeActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvModel)
    TextView mTvModel;
    @BindView(R.id.etCarLicense)
    EditText mEtCarLicense;
    @BindView(R.id.etCarriageNumber)
    EditText mEtCarriageNumber;
    @BindView(R.id.etEngineNumber)
    EditText mEtEngineNumber;
    @BindView(R.id.tvInsurance)
    TextView mTvInsurance;
    @BindView(R.id.tvInsuranceDate)
    TextView mTvInsuranceDate;
    @BindView(R.id.tvWarrantyDate)
    TextView mTvWarrantyDate;
    @BindView(R.id.etWarrantyMileage)
    EditText mEtWarrantyMileage;
    @BindView(R.id.btnBack)
    TextView mBtnBack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnSave)
    TextView mBtnSave;

    /**
     * The pickers and SelectModelEvent write ids, names, dates and the insurer code into this
     * object. setHttpParams reads those values from it, but takes plate, chassis, engine and
     * mileage from the text fields instead.
     */
    private CarRecordInfoEntity carinfoEntity;//车辆档案信息

    //保险公司
    private String insuranceCompany;//保险公司
    /**
     * Holds insurer code and display-name pairs and is refilled on each insurer-list response that
     * parses to a list. It is empty until then, so the insurer button shows a toast instead of a
     * picker.
     */
    private List<MapEntity> mCompanyData = new ArrayList<>();//保险公司列表

    //保险日期
    private String insuranceDate;

    //保修日期
    private String warrantyDate;

    /**
     * onAnalysisSeriesData replaces this list wholesale with the Gson result, and its loop checks
     * that result for null.
     */
    private List<CarBrand> mSeriesDatas = new ArrayList<>();//车系列表
    /**
     * Read once in initViewsAndEvents and used only by onRequestSeries; the insurer and save
     * requests read the session key again themselves.
     */
    private String sessionKey;//令牌
    /**
     * Taken from the extras and sent unchanged with the save request.
     */
    private String intentionCustomerId;
    private String serissName;
    /**
     * Read only in getBundleExtras, to seed a new record, so it must be present whenever no record
     * with a non-empty id is passed.
     */
    private CustomerEntity mCustomerEntity;//客户
    /**
     * Holds the raw series JSON under the key SeriesData followed by the brand id.
     */
    private ACacheUitls mACacheUitls;//缓存

    /**
     * Reads the record, the customer and the intention-customer id from the extras. A record that
     * is missing or has an empty id is replaced by a new one seeded with the customer's brand,
     * series and model ids and model name. The series name stays unset until onAnalysisSeriesData
     * finds it.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        carinfoEntity = (CarRecordInfoEntity) extras.getSerializable("CarinfoEntity");
        mCustomerEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        intentionCustomerId = extras.getString("intentionCustomerId");
        if (carinfoEntity == null || TextUtils.isEmpty(carinfoEntity.getId())) {
            carinfoEntity = new CarRecordInfoEntity();
            carinfoEntity.setBrandId(mCustomerEntity.getBrandid());
            carinfoEntity.setSeriesId(mCustomerEntity.getSeriesid());
            carinfoEntity.setModeId(mCustomerEntity.getModeid());
            carinfoEntity.setMode(mCustomerEntity.getModename());
        }
    }

    /**
     * Registers for SelectModelEvent and loads the session key. It then starts the insurer request
     * and fills every form field from carinfoEntity, so the record must already exist.
     */
    @Override
    protected void initViewsAndEvents() {
        EventBus.getDefault().register(this);

        mACacheUitls = ACacheUitls.get(this);//缓存

        sessionKey = UserUtils.getInstance(this).getSessionKey();

        onRequestGetCompanyList();//请求保险公司列表

        // Shows series and model joined by a comma; SelectModelEvent later replaces this text,
        // using two spaces as the separator.
        String series = carinfoEntity.getSeries();
        String mode = carinfoEntity.getMode();
        mTvModel.setText(TextUtils.isEmpty(mode) ? "" : (TextUtils.isEmpty(series) ? mode : series + "," + mode));
        mEtCarLicense.setText(carinfoEntity.getLicensePlateNumber());
        mEtCarriageNumber.setText(carinfoEntity.getChassisNumber());
        mEtEngineNumber.setText(carinfoEntity.getEngineNumber());
        // Only the first ten characters, the yyyy-MM-dd part, are shown, so any time part is
        // dropped. A non-empty value must therefore be at least ten characters long.
        if (!TextUtils.isEmpty(carinfoEntity.getInsuranceEndDate())) mTvInsuranceDate.setText(carinfoEntity.getInsuranceEndDate().substring(0, 10));
        if (!TextUtils.isEmpty(carinfoEntity.getWarrantyDate())) mTvWarrantyDate.setText(carinfoEntity.getWarrantyDate().substring(0, 10));
        int warrantyKilometers = carinfoEntity.getWarrantyKilometers();
        // A stored 0 leaves the field empty; any other value is shown as its decimal text, for
        // example 30000 as "30000".
        mEtWarrantyMileage.setText(warrantyKilometers == 0 ? "" : warrantyKilometers + "");

        // The series lookup runs 200 ms later on this thread's Handler. It only updates the
        // record's series name, which the save request sends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRequestSeries();
            }
        }, 200);//请求车系

        switchSkin(); //切换皮肤
    }

    /**
     * Sets the toolbar background and the title, back and save text colors from the inherited
     * isHaima flag. Both branches set all four views, so each call fully replaces the previous
     * scheme.
     */
    private void switchSkin(){
        if (isHaima){//切换海马色皮肤
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnBack.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
        }else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mBtnBack.setTextColor(getResources().getColor(R.color.colorBlue));
            mBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    /**
     * One handler for all six bound buttons, dispatched by view id.
     */
    @OnClick({R.id.btnMode, R.id.btnInsurance, R.id.btnInsuranceDate, R.id.btnWarrantyDate,
            R.id.btnBack, R.id.btnSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack://返回
                finish();
                break;
            case R.id.btnInsurance://保险公司
                // The insurer list arrives asynchronously, so a tap before it loads, or after an
                // empty response, only shows a toast.
                if (mCompanyData != null && mCompanyData.size() > 0) {
                    InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden so it does not cover the picker that opens next.
                    mInputMethodManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0); // 隐藏软键盘
                    PickViewUtils.selectKeyValue(mContext, mCompanyData, "保险公司", new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3) {
                            // options1 indexes mCompanyData. The name is shown, but only the key
                            // is stored on the record and later sent as underwriteCompCode.
                            insuranceCompany = mCompanyData.get(options1).getValue();
                            carinfoEntity.setUnderwriteCompCode(mCompanyData.get(options1).getKey());//请求保险公司（保险公司取code）
                            mTvInsurance.setText(insuranceCompany + "");
                        }
                    });
                } else {
                    ToastUtils.showToast(mContext, "没有保险公司可选");
                }
                break;
            case R.id.btnInsuranceDate://保险日期
                PickViewUtils.selectDate(mContext, "保险到期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The picked date is formatted and cut to ten characters, matching the
                        // yyyy-MM-dd form that the display and setHttpParams use.
                        insuranceDate = DateUtils.getDate(date, "yyyy-MM-dd");
                        insuranceDate = insuranceDate.substring(0, 10);
                        carinfoEntity.setInsuranceEndDate(insuranceDate);
                        mTvInsuranceDate.setText(insuranceDate + "");
                    }

                    @Override
                    public void onTimeWithWeekSelected(String date) {

                    }
                });
                break;
            case R.id.btnWarrantyDate://保修日期
                PickViewUtils.selectDate(mContext, "保修到期", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Same handling as the insurance date, stored as the record's warranty
                        // date.
                        warrantyDate = DateUtils.getDate(date, "yyyy-MM-dd");
                        warrantyDate = warrantyDate.substring(0, 10);
                        carinfoEntity.setWarrantyDate(warrantyDate);
                        mTvWarrantyDate.setText(warrantyDate + "");
                    }

                    @Override
                    public void onTimeWithWeekSelected(String date) {

                    }
                });
                break;
            case R.id.btnMode://车型
                //已有车型时不可再选
                if (!TextUtils.isEmpty(carinfoEntity.getMode())) return;

                // isKey 2 is passed to SelectBrandActivity. No activity result is read here; this
                // screen updates through SelectModelEvent instead.
                Bundle bundle = new Bundle();
                bundle.putInt("isKey", 2);
                readyGo(SelectBrandActivity.class, bundle);
                break;
            case R.id.btnSave://保存
                // Only the model text and the chassis number are required; all other fields may be
                // empty when saving.
                if (isComplete()) {
                    //请求修改接口
                    onRequestUpdate();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(SelectModelEvent event) {
        CarModelEntity mCarModel = event.getmCarModel();
            carinfoEntity.setSeriesId(mCarModel.getSeriesId());
            carinfoEntity.setSeries(mCarModel.getSeriesName());
            carinfoEntity.setMode(mCarModel.getName());
            carinfoEntity.setModeId(mCarModel.getId());

            carinfoEntity.setBrandId(mCarModel.getBrandId());
            carinfoEntity.setBrand(mCarModel.getBrandName());
        String modelename = mCarModel.getSeriesName() + "  " + mCarModel.getName();
        mTvModel.setText(modelename);
        mTvModel.setTextColor(getResources().getColor(R.color.colorBlack_2B));
    }

    /**
     * 检查是否填完
     *
     * @return 是否填完
     */
    private boolean isComplete() {
        // Checks the displayed model text, not the record's model id.
        if (TextUtils.isEmpty(mTvModel.getText())) {
            ToastUtils.showToast(mContext, "提交前，请选好车");
            return false;
        }
        if (TextUtils.isEmpty(mEtCarriageNumber.getText())) {
            ToastUtils.showToast(mContext, "提交前填车架号");
            return false;
        }

        return true;
    }

    /**
     * 请求车系
     */
    private void onRequestSeries() {
        // When nothing is cached under the record's brand key, the series list is requested for the
        // record's brand; otherwise the cached string is parsed directly.
        final String cacheKey = "SeriesData" + carinfoEntity.getBrandId();
        if (TextUtils.isEmpty(mACacheUitls.getAsString(cacheKey))) {
            HttpParams params = new HttpParams();
            params.put("sessionKey", sessionKey);
            params.put("brandId", carinfoEntity.getBrandId());
            OkHttpUtils.get("https://restapi.sales-app.example/spark/rest/common/car/getBaseSeriesListByBrand")
                    .tag(this)
                    .params(params)
                    .execute(new DialogCallback<String>(CarArchiveActivity.this, String.class) {
                        @Override
                        public void onSuccess(String carbrand, Call call, Response response) {
                            // The raw response is cached for 1800 seconds (half an hour) before
                            // parsing, so later lookups skip the request.
                            mACacheUitls.put(cacheKey, carbrand, 1800); //半个小时
                            onAnalysisSeriesData(carbrand);
                        }
                    });
        } else {
            onAnalysisSeriesData(mACacheUitls.getAsString(cacheKey));
        }
    }

    /**
     * Parses the JSON as a list of CarBrand, each with its own series list. It scans every brand's
     * series for the first id equal to the record's seriesId, copies that name into the record and
     * stops. With no match, the series name is left unchanged.
     */
    private void onAnalysisSeriesData(String carbrandData) {
        //解析缓存车系
        Type carBrandType = new TypeToken<ArrayList<CarBrand>>() {
        }.getType();
        mSeriesDatas = new Gson().fromJson(carbrandData, carBrandType);
        if (mSeriesDatas != null) {
            for (int i = 0; i < mSeriesDatas.size(); i++) {
                List<CarSeries> carSeries = mSeriesDatas.get(i).getSeriesList();
                if (carSeries != null)
                    for (int j = 0; j < carSeries.size(); j++) {
                        CarSeries item = carSeries.get(j);
                        // Null entries are skipped. item.getId() is the receiver of equals, so the
                        // record's seriesId may be null.
                        if (item != null)
                            if (item.getId().equals(carinfoEntity.getSeriesId())) {
                                carinfoEntity.setSeries(item.getName());
                                return;
                            }
                    }

            }
        }

    }

    /**
     * 公共部分
     */
    private HttpParams setHttpParams() {
        // Builds the save request from carinfoEntity plus the text fields as they read at call
        // time, so text the user typed is included without any extra step. Chassis and engine
        // numbers are trimmed; plate and mileage are sent as typed. If carinfoEntity is null, only
        // the session key and customer id are sent.
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("intentionCustomerId", intentionCustomerId);
        if (carinfoEntity != null) {
            params.put("salesCarRecordId", carinfoEntity.getId());//购车档案id
            params.put("brand", carinfoEntity.getBrand());//车辆品牌名
            params.put("brandId", carinfoEntity.getBrandId());//品牌id
            params.put("series", carinfoEntity.getSeries());//车系名称
            params.put("seriesId", carinfoEntity.getSeriesId());//车系ID
            params.put("mode", carinfoEntity.getMode() + "");//车型
            params.put("modeId", carinfoEntity.getModeId());//车型id
            params.put("chassisNumber", mEtCarriageNumber.getText().toString().trim());//车架号
            params.put("engineNumber", mEtEngineNumber.getText().toString().trim());
            params.put("insuranceEndDate", carinfoEntity.getInsuranceEndDate());//保险到期
            params.put("licensePlateNumber", mEtCarLicense.getText().toString());//车牌号
            params.put("underwriteCompCode", carinfoEntity.getUnderwriteCompCode());//保险公司
            params.put("warrantyDate", carinfoEntity.getWarrantyDate());//保修到期
            params.put("warrantyKilometers", mEtWarrantyMileage.getText().toString() + "");//保修里程
        }

        return params;
    }

    /**
     * 请求修改接口
     */
    private void onRequestUpdate() {
        // Posts the params tagged with this activity, so onDestroy cancels the request if the
        // screen closes first. On success it posts RefreshCustomerEvent so subscribers can reload
        // the customer, then returns RESULT_OK and finishes.
        HttpParams params = setHttpParams();
        OkHttpUtils.post("https://restapi.sales-app.example/spark/rest/sales/intention_customer/saveSalesCarRecordInfo")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(CarArchiveActivity.this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(CarArchiveActivity.this, "编辑车辆档案成功");
                        //通知刷新客户信息
                        EventBus.getDefault().post(new RefreshCustomerEvent());
                        setResult(RESULT_OK, new Intent());//返回上一界面数据
                        finish();
                    }
                });
    }

    /**
     * 请求保险公司列表
     */
    private void onRequestGetCompanyList() {
        String sessionKey = UserUtils.getInstance(mContext).getSessionKey();
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        // The 10,000 ms connect timeout is set on the shared client instance, so it also applies
        // to later requests made through it.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // This request has no tag, so the cancelTag call in onDestroy does not cancel it.
        OkHttpUtils.get("https://restapi.sales-app.example/spark/rest/saleOrder/getInsuranceCompanyList")
                .params(params)
                .execute(new JsonCallback<String>(CarArchiveActivity.this, String.class) {
                    @Override
                    public void onSuccess(String orders, Call call, Response response) {
                        //String转List
                        Type type = new TypeToken<List<ArchivesActivity.Company>>(){}.getType();
                        // Each Company becomes a key=id, value=name entry. The old entries are
                        // cleared only when parsing yields a list.
                        List<ArchivesActivity.Company> companies = new Gson().fromJson(orders, type);

                        if (companies != null) {
                            mCompanyData.clear();
                            for (ArchivesActivity.Company company : companies) {
                                mCompanyData.add(new MapEntity(company.id, company.name));
                            }
                        }

                        // Shows the name of the first insurer whose key equals the record's
                        // underwriteCompCode; with no match the insurer text is left as it was.
                        if (carinfoEntity != null)
                            for (int i = 0; i < mCompanyData.size(); i++) {
                                if (mCompanyData.get(i).getKey().equals(carinfoEntity.getUnderwriteCompCode())) {
                                    mTvInsurance.setText(mCompanyData.get(i).getValue());
                                    return;
                                }
                            }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        OkHttpUtils.getInstance().cancelTag(this);
        CommonData.SELECTED_LIST = null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_car_archive;
    }
}
