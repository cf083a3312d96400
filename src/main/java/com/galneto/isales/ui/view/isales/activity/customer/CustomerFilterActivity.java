/*
 * Collects customer search filters on one form and returns them to the calling screen as an
 * activity result. Each tappable row opens a picker whose callback writes both the visible label
 * and a private filter field. The two text fields are read only when the user confirms. confirm()
 * then packs every field into a Bundle, sets RESULT_OK and finishes, while cancel finishes without
 * setting any result. The region picker is built once in initViewsAndEvents from flattened
 * province data; the other pickers are built each time their row is tapped.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.common.CarBrand;
import com.galneto.isales.bean.common.CarSeries;
import com.galneto.isales.bean.common.CustomerLevel;
import com.galneto.isales.bean.common.SalesConsultant;
import com.galneto.isales.bean.zone.CityEntity;
import com.galneto.isales.bean.zone.ProvinceEntity;
import com.galneto.isales.bean.zone.ZoneEntity;
import com.galneto.isales.config.CommonData;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.widgets.PickViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CustomerFilterActivity extends BaseBeforeActivity {
    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.tvCustomerLevel)
    TextView tvCustomerLevel;
    @BindView(R.id.dividerCustomerLevel)
    View dividerCustomerLevel;
    @BindView(R.id.tvSaleContant)
    TextView tvSaleContant;
    @BindView(R.id.dividerSaleContant)
    View dividerSaleContant;
    @BindView(R.id.tvFollowCount)
    TextView tvFollowCount;
    @BindView(R.id.dividerFollowCount)
    View dividerFollowCount;
    @BindView(R.id.tvTestDraiveCount)
    TextView tvTestDraiveCount;
    @BindView(R.id.dividerTestDraiveCount)
    View dividerTestDraiveCount;
    @BindView(R.id.tvCarMode)
    TextView tvCarMode;
    @BindView(R.id.dividerCarMode)
    View dividerCarMode;
    @BindView(R.id.tvBuyType)
    TextView tvBuyType;
    @BindView(R.id.dividerBuyType)
    View dividerBuyType;
    @BindView(R.id.tvZone)
    TextView tvZone;
    @BindView(R.id.dividerZone)
    View dividerZone;
    @BindView(R.id.etFollowUpKeywords)
    EditText etFollowUpKeywords;
    @BindView(R.id.tvCreateDateStart)
    TextView tvCreateDateStart;
    @BindView(R.id.tvCreateDateEnd)
    TextView tvCreateDateEnd;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvTitleCancel)
    TextView tvTitleCancel;
    @BindView(R.id.tvTitleConfirm)
    TextView tvTitleConfirm;
    @BindView(R.id.tvNextFollowDateStart)
    TextView tvNextFollowDateStart;
    @BindView(R.id.tvNextFollowDateEnd)
    TextView tvNextFollowDateEnd;
    @BindView(R.id.tvLastFollowDateStart)
    TextView tvLastFollowDateStart;
    @BindView(R.id.tvLastFollowDateEnd)
    TextView tvLastFollowDateEnd;
    @BindView(R.id.tvTitleBuyType)
    TextView tvTitleBuyType;
    @BindView(R.id.tvTitleCarMode)
    TextView tvTitleCarMode;
    @BindView(R.id.tvTitleCustomerLevel)
    TextView tvTitleCustomerLevel;
    @BindView(R.id.tvTitleFollowCount)
    TextView tvTitleFollowCount;
    @BindView(R.id.tvTitleSaleContant)
    TextView tvTitleSaleContant;
    @BindView(R.id.tvTitleTestDraiveCount)
    TextView tvTitleTestDraiveCount;
    @BindView(R.id.tvTitleZone)
    TextView tvTitleZone;
    //省份数据
    private List<ProvinceEntity> mProvinces;
    //地级市数据
    private ArrayList<ArrayList<String>> mCities = new ArrayList<>();
    //区县数据
    private ArrayList<ArrayList<ArrayList<String>>> mDistricts = new ArrayList<>();

    /**
     * Region picker built once in initViewsAndEvents and reused by selectZone, so it keeps its
     * wheel positions between openings.
     */
    private OptionsPickerView mCityPikerView;

    /**
     * Filter values sent by confirm(). String filters start empty and int filters start at -1, and
     * any filter the user never picks is sent with that starting value.
     */
    private String customerName = "";
    private String level = "";
    private String saleId = "";
    private int trackCount = -1;
    private int testDriveCount = -1;
    private String seriesId = "";
    private int buyType = -1;
    private String province = "";
    private String city = "";
    private String area = "";
    private String followUpKeywords = "";
    private String maxCreateDate = "";
    private String minCreateDate ="";

    private String  maxNextTrackDate = "";
    private String  minNextTrackDate = "";
    private String maxLastTrackDate = "";
    private String minLastTrackDate = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_high_filter;
    }

    /**
     * initProvinceDatas must run first, because setPicker receives mCities and mDistricts and
     * expects them already filled in step with mProvinces.
     */
    @Override
    protected void initViewsAndEvents() {
        initProvinceDatas();
        mCityPikerView = new OptionsPickerView(this);
        // The three lists share indexes: mCities[i] holds the city names of mProvinces[i], and
        // mDistricts[i][j] holds the district names of city j in that province. The true argument
        // is passed through to the picker library.
        mCityPikerView.setPicker((ArrayList) mProvinces, mCities, mDistricts, true);
        mCityPikerView.setTitle("选择地区");
        mCityPikerView.setCyclic(false, false, false);
        mCityPikerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // Every index is bounds-checked against the lists. If the chosen province index is
                // out of range, province keeps its previous value.
                if (mProvinces.size() > options1) {
                    province = mProvinces.get(options1).getName();
                }
                // city is cleared when the province has no city at the chosen index. This keeps a
                // stale city from being paired with a new province.
                if (mCities.size()>options1){
                    if (mCities.get(options1).size() > options2) {
                        city = mCities.get(options1).get(options2);
                    } else {
                        city = "";
                    }
                }else {
                    city = "";
                }

                // area is cleared at whichever level the index falls outside its list, so a
                // province with cities but no districts yields an empty area.
                if (mDistricts.size() > options1) {
                    if (mDistricts.get(options1).size() > options2) {
                        if (mDistricts.get(options1).get(options2).size() > options3) {
                            area = mDistricts.get(options1).get(options2).get(options3);
                        }else {
                            area = "";
                        }
                    }else {
                        area = "";
                }
            }else {
                area = "";
                }

                // Parts are joined with single spaces even when empty. For example, province A
                // with no city or district shows "A  " with two trailing spaces.
                tvZone.setText(province + " " + city + " " + area);
            }
        });
        // Runs after the views are bound, since it recolours the toolbar and title texts.
        switchSkin();
    }
    private void switchSkin() {
        // isHaima selects the colour set. Toolbar background, title and both title buttons are
        // always set together so no mix of colour sets can appear.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            tvTitleCancel.setTextColor(getResources().getColor(R.color.font_color_haima));
            tvTitleConfirm.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            tvTitleCancel.setTextColor(getResources().getColor(R.color.colorBlue));
            tvTitleConfirm.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }
    @OnClick({R.id.tvCustomerLevel, R.id.tvSaleContant, R.id.tvFollowCount, R.id.tvTestDraiveCount,
            R.id.tvCarMode, R.id.tvBuyType, R.id.tvZone, R.id.tvTitleCancel,
            R.id.tvTitleConfirm,R.id.tvCreateDateEnd,R.id.tvCreateDateStart,R.id.tvNextFollowDateStart,
    R.id.tvNextFollowDateEnd,R.id.tvLastFollowDateStart,R.id.tvLastFollowDateEnd})
    public void onClick(View view) {
        // Closes the soft keyboard from either text field before every action, so it does not
        // cover a picker and is gone when the screen finishes.
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.tvTitleCancel:
                finish();
                break;
            case R.id.tvTitleConfirm:
                // The analytics event is recorded before confirm(), because confirm() finishes the
                // activity.
                MobclickAgent.onEvent(mContext,"search_customer");
                confirm();
                break;
            case R.id.tvCustomerLevel:
                //客户等级
                selectCustomerLevel();
                break;
            case R.id.tvSaleContant:
                //销售顾问
                selectSaleContant();
                break;
            case R.id.tvFollowCount:
                //跟进次数
                selectFollowCount();
                break;
            case R.id.tvTestDraiveCount:
                //试驾次数
                selectTestDraiveCount();
                break;
            case R.id.tvCarMode:
                //购买车型
                selectCarMode();
                break;
            case R.id.tvBuyType:
                //购买类型
                selectBuyType();
                break;
            case R.id.tvZone:
                //行政区域
                selectZone();
                break;
            case R.id.tvCreateDateStart:
                selectCreateDateStart();
                break;
            case R.id.tvCreateDateEnd:
                selectCreateDateEnd();
                break;
            case R.id.tvNextFollowDateStart:
                selectNextFollowDateStart();
                break;
            case R.id.tvNextFollowDateEnd:
                selectNextFollowDateEnd();
                break;
            case R.id.tvLastFollowDateStart:
                selectLastFollowDateStart();
                break;
            case R.id.tvLastFollowDateEnd:
                selectLastFollowDateEnd();
                break;
        }
    }

    //上次跟进结束日期
    private void selectLastFollowDateEnd() {
        // Each date picker formats the chosen Date with DateUtils.getDate. The same string goes to
        // the row label and to the filter field that confirm() sends, so the two always match.
        PickViewUtils.selectDate(mContext, "上次跟进结束日期", new com.galneto.isales.pickerlibrary.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvLastFollowDateEnd.setText(DateUtils.getDate(date));
                minLastTrackDate = DateUtils.getDate(date);
            }

            // The week-name callback is not used here; only onTimeSelect changes state.
            @Override
            public void onTimeWithWeekSelected(String dateName) {

            }
        });
    }
    //上次跟进日期开始选择
    private void selectLastFollowDateStart() {
        // Stores the same formatted string that the label shows; there is no check against the end
        // date.
        PickViewUtils.selectDate(mContext, "上次跟进开始日期", new com.galneto.isales.pickerlibrary.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvLastFollowDateStart.setText(DateUtils.getDate(date));
                maxLastTrackDate = DateUtils.getDate(date);
            }

            @Override
            public void onTimeWithWeekSelected(String dateName) {

            }
        });
    }
    //下次跟进结束日期
    private void selectNextFollowDateEnd() {
        PickViewUtils.selectDate(mContext, "下次跟进结束日期", new com.galneto.isales.pickerlibrary.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvNextFollowDateEnd.setText(DateUtils.getDate(date));
                minNextTrackDate = DateUtils.getDate(date);
            }

            @Override
            public void onTimeWithWeekSelected(String dateName) {

            }
        });
    }
    //下次跟进开始日期
   private void selectNextFollowDateStart() {
       // Choosing again replaces both the label and the stored value; nothing clears a date once
       // it has been set.
       PickViewUtils.selectDate(mContext, "下次跟进开始日期", new com.galneto.isales.pickerlibrary.TimePickerView.OnTimeSelectListener() {
           @Override
           public void onTimeSelect(Date date) {
               tvNextFollowDateStart.setText(DateUtils.getDate(date));
               maxNextTrackDate = DateUtils.getDate(date);
           }
           @Override
           public void onTimeWithWeekSelected(String dateName) {

           }
       });
   }
    //建档结束日期
    private void selectCreateDateEnd() {
        PickViewUtils.selectDate(mContext, "建档结束日期", new com.galneto.isales.pickerlibrary.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvCreateDateEnd.setText(DateUtils.getDate(date));
                minCreateDate = DateUtils.getDate(date);
            }

            @Override
            public void onTimeWithWeekSelected(String dateName) {

            }
        });
    }
    //建档开始日期
    private void selectCreateDateStart() {
        // The stored value is only the DateUtils.getDate string of the Date, with no other
        // conversion.
        PickViewUtils.selectDate(mContext, "建档开始日期", new com.galneto.isales.pickerlibrary.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvCreateDateStart.setText(DateUtils.getDate(date));
                maxCreateDate = DateUtils.getDate(date);
            }

            @Override
            public void onTimeWithWeekSelected(String dateName) {

            }
        });
    }
    //行政区域
    private void selectZone() {
        // Shows the picker built in initViewsAndEvents. Its listener updates province, city, area
        // and tvZone.
        mCityPikerView.show();
    }

    private void selectBuyType() {
        PickViewUtils.selectKeyValue(mContext, PickViewUtils.getBuyTypeData(), "购买类型", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // Reads the label and id from the entry at the chosen index of getBuyTypeData(),
                // so the list must keep the order it had when shown.
                tvBuyType.setText(PickViewUtils.getBuyTypeData().get(options1).getValue());
                buyType = PickViewUtils.getBuyTypeData().get(options1).getId();
            }
        });
    }

    private void selectCarMode() {
        // Builds seriesList with one list of series names per brand, in the same order as
        // carBrandList, so options1 indexes both lists.
        final List<CarBrand> carBrandList = FilterDataUtil.getInstance(mContext).getCar();
        final ArrayList<ArrayList<String>> seriesList = new ArrayList<>();
        for (CarBrand carBrand : carBrandList) {
            List<CarSeries> seriesList1 = carBrand.getSeriesList();
            ArrayList<String> series = new ArrayList<>();
            for (CarSeries carSeries : seriesList1) {
                series.add(carSeries.getName());
            }
            seriesList.add(series);
        }
        OptionsPickerView optionsPickerView = new OptionsPickerView(mContext);
        // A null third list gives a two-column brand/series picker, and options3 is ignored in the
        // callback.
        optionsPickerView.setPicker((ArrayList) carBrandList, (ArrayList) seriesList, null, true);
        optionsPickerView.setTitle("选择车型");
        optionsPickerView.setCyclic(false, false, false);
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // The label joins brand and series with two spaces, for example "BrandA  Series1".
                String text1 = carBrandList.get(options1).getName() + "  " + seriesList.get(options1).get(options2);
                tvCarMode.setText(text1);
                List<CarSeries> carSeriesList = carBrandList.get(options1).getSeriesList();
                // The id is found by matching the series name. If two series of a brand share a
                // name, the last one wins; if none matches, seriesId keeps its previous value.
                for (int i = 0; i < carSeriesList.size(); i++) {
                    if (carSeriesList.get(i).getName().equals(seriesList.get(options1).get(options2))) {
                        seriesId = carSeriesList.get(i).getId();
                    }
                }
            }
        });
        optionsPickerView.show();
    }

    private void selectTestDraiveCount() {
        // Test-drive count uses the same option list as follow count (getFollowCountData), so both
        // fields share one set of labels and ids.
        PickViewUtils.selectKeyValue(mContext, PickViewUtils.getFollowCountData(), "试驾次数", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                tvTestDraiveCount.setText(PickViewUtils.getFollowCountData().get(options1).getValue());
                // The MapEntity id, not its label, is what confirm() sends as testDriveCount.
                testDriveCount = PickViewUtils.getFollowCountData().get(options1).getId();
            }
        });
    }

    private void selectFollowCount() {
        PickViewUtils.selectKeyValue(mContext, PickViewUtils.getFollowCountData(), "跟进次数", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                tvFollowCount.setText(PickViewUtils.getFollowCountData().get(options1).getValue());
                trackCount = PickViewUtils.getFollowCountData().get(options1).getId();
            }
        });
    }

    private void selectSaleContant() {
        // The consultant list is captured as final so the callback indexes the same list the
        // picker showed.
        final List<SalesConsultant> salesConsultants = FilterDataUtil.getInstance(mContext).getSale();
        PickViewUtils.selecSalesConsultant(mContext, salesConsultants, "销售顾问", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                tvSaleContant.setText(salesConsultants.get(options1).getName());
                // The label shows the consultant name, while saleId stores the consultant id sent
                // by confirm().
                saleId = salesConsultants.get(options1).getId();
            }
        });
    }

    private void selectCustomerLevel() {
        // The label shows level_name, but the filter stores level_code.
        final List<CustomerLevel> customerLevels = FilterDataUtil.getInstance(mContext).getCustomerLevel();
        PickViewUtils.selectCustomerLevel(mContext, customerLevels, "客户等级", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // getLevel_name is what the user sees; getLevel_code is what goes into the result.
                tvCustomerLevel.setText(customerLevels.get(options1).getLevel_name());
                level = customerLevels.get(options1).getLevel_code();
            }
        });
    }

    //确认条件
    private void confirm() {

        // Text fields are read and trimmed only here, so typing alone changes no filter until
        // confirm. Whitespace-only input becomes an empty string.
        customerName = etCustomerName.getText().toString().trim();
        followUpKeywords = etFollowUpKeywords.getText().toString().trim();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // These Bundle keys are what the caller reads back, so renaming one breaks the receiving
        // side.
        bundle.putString("customerName", customerName);
        bundle.putString("level", level);
        bundle.putString("saleId", saleId);
        bundle.putInt("trackCount", trackCount);
        bundle.putInt("testDriveCount", testDriveCount);
        bundle.putString("seriesId", seriesId);
        bundle.putInt("buyType", buyType);
        bundle.putString("province", province);
        bundle.putString("city", city);
        bundle.putString("area", area);
        bundle.putString("followUpKeywords", followUpKeywords);
        bundle.putString("maxCreateDate",maxCreateDate);
        bundle.putString("minCreateDate",minCreateDate);
        bundle.putString("maxNextTrackDate",maxNextTrackDate);
        bundle.putString("minNextTrackDate",minNextTrackDate);
        bundle.putString("maxLastTrackDate",maxLastTrackDate);
        bundle.putString("minLastTrackDate",minLastTrackDate);
        intent.putExtras(bundle);
        // RESULT_OK plus the extras lets the caller's onActivityResult tell confirm apart from
        // cancel, which finishes without a result.
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initProvinceDatas() {
        // Uses the shared province data directly. When it is null, the loop is skipped and mCities
        // and mDistricts stay empty.
        mProvinces = CommonData.PROVINCE_DATA;
        if (mProvinces != null) {
            for (ProvinceEntity pojo : mProvinces) {
                List<CityEntity> lstCityPojos = pojo.getLstCityPojo();
                ArrayList<String> cities = new ArrayList<>();
                ArrayList<ArrayList<String>> areas = new ArrayList<>();
                // For each city, its name goes to cities and its district names go to a new list
                // in areas at the same index.
                for (CityEntity cityPojo : lstCityPojos) {
                    cities.add(cityPojo.getName());
                    ArrayList<String> streets = new ArrayList<>();
                    List<ZoneEntity> areaPojos = cityPojo.getLstAreaPojo();
                    for (ZoneEntity areaPojo : areaPojos) {
                        streets.add(areaPojo.getName());
                    }
                    areas.add(streets);
                }
                // Both lists get one entry per province in the same iteration, which keeps their
                // indexes aligned with mProvinces.
                mDistricts.add(areas);
                mCities.add(cities);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the keyboard again on destroy, so it does not stay open after the screen goes
        // away.
        InputMethodUtils.closeSoftKeyboard(this);
    }
}
