/*
 * Lets the user define a custom car model under a brand and series and submit it to the server. A
 * series entity from the launch extras seeds the brand and series in the shared mCMEntity, which
 * the pickers, the validation and the save request all read and write. The brand and series option
 * lists are fetched asynchronously once the views are ready, and picking a new brand clears the
 * series and reloads its list. Saving validates the input and posts the model, then broadcasts the
 * result as a SelectModelEvent and closes the selection screens along with this one.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.car.CarBrandEntity;
import com.galneto.isales.bean.car.CarModelEntity;
import com.galneto.isales.bean.car.CarSerieEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NetUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.SelectModelEvent;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加车型
 *
 */

public class AddModelsActivity extends BaseBeforeActivity {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.tvBrand)
    TextView tvBrand;
    @BindView(R.id.tvSeries)
    TextView tvSeries;
    @BindView(R.id.tvModelYear)
    TextView tvModelYear;
    @BindView(R.id.etModels)
    EditText etModels;
    @BindView(R.id.etGuidePrice)
    EditText etGuidePrice;
    @BindView(R.id.etCarValue)
    EditText etCarValue;
    /**
     * Collects brand, series and model name as the user edits; after a successful save it also
     * gets the server id and a year-prefixed name before being posted on the event bus.
     */
    private CarModelEntity mCMEntity = new CarModelEntity();
    /**
     * Picker options keyed by brand id; empty until the brand request succeeds, so tapping the
     * brand before then shows a toast instead of a picker.
     */
    private List<MapEntity> mBrandList = new ArrayList<>();
    /**
     * Picker options keyed by series id, rebuilt for the current brand each time the series
     * request succeeds.
     */
    private List<MapEntity> mSeriesList = new ArrayList<>();
    /**
     * Built once in getBundleExtras; each key is the plain year and each value is the display text
     * with 年 appended.
     */
    private List<MapEntity> mModelYearList = new ArrayList<>();
    /**
     * Holds the picker key (the plain year), not the display text; it defaults to the current
     * year, so the year check in isCheck passes unless this is cleared.
     */
    private String modelYear;//款
    /**
     * Read from the price fields only in isCheck, so it holds the text as it was at the moment of
     * saving; no format check is made.
     */
    private String guidePrice;//厂商指导价
    private String carValue;//车辆价值

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_models;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The extra under "entity" must be a CarSerieEntity; its own id and name become the
        // series, and its brand fields become the brand.
        CarSerieEntity carSeriesEntity = (CarSerieEntity) extras.getSerializable("entity");
        mCMEntity.setBrandId(carSeriesEntity.getBrandId());
        mCMEntity.setBrandName(carSeriesEntity.getBrandName());
        mCMEntity.setSeriesId(carSeriesEntity.getId());
        mCMEntity.setSeriesName(carSeriesEntity.getName());
        // For a current year Y, the loop adds 1990 through Y+1, which is Y−1988 entries, so next
        // year's models can also be chosen.
        modelYear = DateUtils.getDate(new Date(), "yyyy");
        int year = Integer.parseInt(modelYear);
        for (int i = 1990; i <= (year + 1); i++) {
            mModelYearList.add(new MapEntity(i + "", i + "年"));
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        tvBrand.setText(mCMEntity.getBrandName());
        tvSeries.setText(mCMEntity.getSeriesName());
        // Shows the same text format as the year picker's values, the year followed by 年.
        tvModelYear.setText(modelYear + "年");
        // Both requests start together; the series request uses the brand id seeded from the
        // extras, so it does not wait for the brand list.
        onRequestGetBrandData();
        onRequestGetSeriesData();
    }

    protected void initThemeSkin() {
        // The isHaima flag picks one of two color and icon sets for the toolbar background, title
        // and back arrow.
        mToolbar.setBackgroundColor(getResources().getColor(isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(getResources().getColor(isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                // Goes through the overridden onBackPressed so the keyboard is closed before
                // leaving.
                onBackPressed();
            }
        });
    }

    @OnClick({R.id.tvBrand, R.id.tvSeries, R.id.tvModelYear, R.id.btnSave})
    public void OnClick(View view) {
        // Runs for every handled view, so the soft keyboard is hidden before any picker opens or
        // the save starts.
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.tvBrand:
                if (mBrandList.size() == 0) {
                    ToastUtils.showToast(mContext, "没有可选品牌！");
                    return;
                }
                // The current brand id is passed so the picker can start on the selected entry.
                PickViewUtils.selectKeyValue(this, mCMEntity.getBrandId(), mBrandList, "选择品牌",
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3) {
                                mCMEntity.setBrandId(mBrandList.get(options1).getKey());
                                mCMEntity.setBrandName(mBrandList.get(options1).getValue());
                                tvBrand.setText(mBrandList.get(options1).getValue());
                                // A new brand makes the old series meaningless, so its id, name
                                // and label are cleared and the series list is requested again for
                                // the new brand.
                                mCMEntity.setSeriesId("");
                                mCMEntity.setSeriesName("");
                                tvSeries.setText("");
                                onRequestGetSeriesData();
                            }
                        });
                break;
            case R.id.tvSeries:
                if (mSeriesList.size() == 0) {
                    ToastUtils.showToast(mContext, "没有可选车系！");
                    return;
                }
                PickViewUtils.selectKeyValue(this, mCMEntity.getSeriesId(), mSeriesList, "选择车系",
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3) {
                                // Series id and name are kept together in mCMEntity, and the save
                                // request sends both.
                                mCMEntity.setSeriesId(mSeriesList.get(options1).getKey());
                                mCMEntity.setSeriesName(mSeriesList.get(options1).getValue());
                                tvSeries.setText(mSeriesList.get(options1).getValue());
                            }
                        });
                break;
            case R.id.tvModelYear:
                // The year list is never empty, so unlike brand and series this case needs no
                // guard.
                PickViewUtils.selectKeyValue(this, modelYear, mModelYearList, "选择年款",
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3) {
                                // Stores the key (plain year) for the request, while the label
                                // shows the display text.
                                modelYear = mModelYearList.get(options1).getKey();
                                tvModelYear.setText(mModelYearList.get(options1).getValue());
                            }
                        });
                break;
            case R.id.btnSave:
                if (isCheck()) {
                    onRequestAddModels();
                }
                break;
        }
    }

    /**
     * Checks year, then series, then model name, then network, stopping at the first failure with
     * a toast; only when all pass does it copy the trimmed model name into mCMEntity and read both
     * prices, so the save request sees the current input. Brand is not checked here.
     */
    private boolean isCheck() {
        if (TextUtils.isEmpty(modelYear)) {
            ToastUtils.showToast(mContext, "请选择年款！");
            return false;
        }
        if (TextUtils.isEmpty(mCMEntity.getSeriesId())) {
            ToastUtils.showToast(mContext, "请选择车系！");
            return false;
        }
        if (TextUtils.isEmpty(etModels.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入车型！");
            return false;
        }
        if (!NetUtils.isNetworkAvailable(mContext)) {
            ToastUtils.showToast(mContext, "网络异常！");
            return false;
        }
        mCMEntity.setName(etModels.getText().toString().trim());
        guidePrice = etGuidePrice.getText().toString().trim();
        carValue = etCarValue.getText().toString().trim();
        return true;
    }

    /**
     * 车品牌
     */
    private void onRequestGetBrandData() {
        // The response is parsed as a JSON array of CarBrandEntity; a null parse leaves the
        // previous brand list untouched, otherwise the list is replaced.
        OkHttpUtils.get("https://restapi.dealer-portal.example/spark/rest/common/car/getOperBrandList")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey()).
                execute(new JsonCallback<String>(AddModelsActivity.this, String.class) {
                    @Override
                    public void onSuccess(String datas, Call call, Response response) {
                        Type type = new TypeToken<ArrayList<CarBrandEntity>>() {
                        }.getType();
                        List<CarBrandEntity> list = new Gson().fromJson(datas, type);
                        if (list != null) {
                            mBrandList.clear();
                            for (CarBrandEntity brandEntity : list) {
                                mBrandList.add(new MapEntity(brandEntity.getId(), brandEntity.getName()));
                            }
                        }
                    }
                });
    }

    /**
     * 根据车品牌查车系
     */
    private void onRequestGetSeriesData() {
        // Sends the brand id currently in mCMEntity, so after a brand change this fetches that
        // brand's series; a null parse keeps the old list.
        OkHttpUtils.get("https://restapi.dealer-portal.example/spark/rest/common/car/getOperSeriesListByBrand")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("brandId", mCMEntity.getBrandId())
                .execute(new JsonCallback<String>(AddModelsActivity.this, String.class) {
                    @Override
                    public void onSuccess(String datas, Call call, Response response) {
                        Type type = new TypeToken<ArrayList<CarSerieEntity>>() {
                        }.getType();
                        List<CarSerieEntity> list = new Gson().fromJson(datas, type);
                        if (list != null) {
                            mSeriesList.clear();
                            for (CarSerieEntity serieEntity : list) {
                                mSeriesList.add(new MapEntity(serieEntity.getId(), serieEntity.getName()));
                            }
                        }
                    }
                });
    }

    /**
     * 添加车型
     */
    private void onRequestAddModels() {
        // Sends the brand, series, year, trimmed model name and both price strings set by isCheck,
        // so it must run only after isCheck has returned true.
        OkHttpUtils.post("https://restapi.dealer-portal.example/spark/rest/common/car/saveSelfDefineCar")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("brandId", mCMEntity.getBrandId())
                .params("brandName", mCMEntity.getBrandName())
                .params("seriesId", mCMEntity.getSeriesId())
                .params("seriesName", mCMEntity.getSeriesName())
                .params("modelYear", modelYear)
                .params("modeName", mCMEntity.getName())
                .params("suggestedPrice", guidePrice)
                .params("structurePrice", carValue)
                .execute(new DialogCallback<String>(AddModelsActivity.this, String.class) {
                    @Override
                    public void onSuccess(String datas, Call call, Response response) {
                        ToastUtils.showToast(mContext, "添加车型成功");
                        // The response body becomes the new model's id.
                        mCMEntity.setId(datas + "");
                        // The name becomes the year key, then 款, a space, then the typed name; for
                        // example the year "2015" and the name "X1" give "2015款 X1".
                        mCMEntity.setName(modelYear + "款 " + mCMEntity.getName());
                        // Subscribers receive the fully built entity, with its id and prefixed
                        // name.
                        EventBus.getDefault().post(new SelectModelEvent(mCMEntity));
                        // Closes the brand, series and model selection screens, so finishing this
                        // one leaves the user past the whole selection flow.
                        ActivityManager.getInstance().finishActivity(SelectBrandActivity.class);
                        ActivityManager.getInstance().finishActivity(SelectSeriesActivity.class);
                        ActivityManager.getInstance().finishActivity(SelectModelsActivity.class);
                        finish();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard first, so it does not stay open over the screen that is shown
        // next.
        InputMethodUtils.closeSoftKeyboard(this);
        super.onBackPressed();
    }
}
