/*
 * Quotes a car insurance bundle for a sales order. The user ticks coverage items, picks tiers,
 * sees per-item premiums and a running total, then saves the quote to the server and returns a
 * summary to the calling screen. Startup reads the car price and company from the extras and
 * fetches the company list, which loads that company's packages and then requests the rate data;
 * the tier lists are built from that data and every premium is computed. Premiums live in the tax*
 * fields, tier choices in the index* fields and the discount in discountRate. caculateTax must run
 * before refreshView and caculateInsuranceAmont, which only read those fields.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.bean.insurance.CapecpInsuranceEntity;
import com.galneto.isales.bean.insurance.CpInsuranceDetailEntity;
import com.galneto.isales.bean.insurance.InsuranceArithmeticEntity;
import com.galneto.isales.bean.insurance.InsuranceTravelTax;
import com.galneto.isales.bean.insurance.cpInsurancePackage;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.SystemUitls;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.FilterDataUtil;
import com.galneto.isales.utils.InsuranceCaculateUtils;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The activity is itself the checkbox listener, so every coverage box goes through the one
 * onCheckedChanged.
 */
public class GalnetoInsuraceActivity extends BaseBeforeActivity implements CompoundButton.OnCheckedChangeListener {

    private String id;
    private String mInsuranceCampanyId;
    private String mInsuranceCampanyName;

    /**
     * Option lists shown by the pickers. Each MapEntity pairs a number (getDvalue: a premium, rate
     * or coverage amount) with a label (getValue). All except mShangYeXianData are rebuilt by
     * ManageListData from the rate data.
     */
    private List<MapEntity> mCheChuanXianData = new ArrayList<>();
    private List<MapEntity> mShangYeXianData = new ArrayList<>();
    private List<MapEntity> mDiSanFangXianData = new ArrayList<>();
    private List<MapEntity> mSiJiZeRenXianData = new ArrayList<>();
    private List<MapEntity> mChengKeZeRenXianData = new ArrayList<>();
    private List<MapEntity> mCheShenHuaHenXianData = new ArrayList<>();
    /**
     * Same four tiers, priced for different car price bands. getCurrentCheShenHuaFenXian chooses
     * the list; every list has four entries, so indexCheShenHuaHenXian stays valid when the price
     * moves between bands.
     */
    private List<MapEntity> mCheShenHuaHenXianData30Below = new ArrayList<>();
    private List<MapEntity> mCheShenHuaHenXianData30To50 = new ArrayList<>();
    private List<MapEntity> mCheShenHuaHenXianData50Above = new ArrayList<>();
    private List<MapEntity> mBoLiPoSuiXianData = new ArrayList<>();
    private double carPrice;//新车购置金额，外部传进来的值
    private double insuranceMount = 0;//总保险费用，根据选择的保险产品计算出来的费用,保存到服务器
    private int siteNumber = 5;//座位默认5
    /**
     * Rate data for the selected company from getInsuranceArithmetic. It is null until that
     * request succeeds, and caculateTax returns early while it is null, so editing the price or
     * seats before then changes only the fields.
     */
    private InsuranceArithmeticEntity msuranceArithmeticEntity = null;
    /**
     * Each index points into its matching option list. ManageListData resets them whenever rate
     * data arrives, and the save request reads them, so each must stay within its list's size.
     */
    private int indexCheChuanShui;  //车船数在车船数据中的下标
    private int indexDiSanZeRenXian;  //第三者责任险在数据中的下标
    private int indexSiJiZeRenXian;  //司机责任险在数据中的下标
    private int indexChengKeZeRenXian;  //乘客责任险在数据中的下标
    private int indexBoLiPoSuiXian; //玻璃破碎险在数据中的下标
    private int indexCheShenHuaHenXian; //车身划痕险在数据中的下标
    /**
     * Set to -1 by matchPackage when the ticked items match no package; the rate-data callback
     * turns -1 back into 0 before applying a package.
     */
    private int indexShangYeXian; //商业险在数据中的下标
    private CapecpInsuranceEntity mInsuranceCampanyEntity = null;  //当前选中的保险公司
    private List<CapecpInsuranceEntity> mCompanyList = null; //保险公司列表
    private CpInsuranceDetailEntity mInsuranceDetail = null;  //当前最新的保险详情数据
    private int indexCompany; //公司在列表中的下标
    /**
     * Read only by the rate-data callback: when true it restores tier choices and codes from
     * mInsuranceDetail and then clears the flag. initViewDate also skips the default ticks while
     * it is true.
     */
    private boolean hasInsuranceDetail = false;//是否有保险详情
    /**
     * Multiplier applied to commercial items only, as a fraction: 1 means no discount, and a
     * server rate of 85 becomes 0.85 in ManageListData. Travel tax and compulsory premium are
     * never multiplied by it.
     */
    private double discountRate = 1d;
    /**
     * Starts as the "type" extra; getShangYeXianSelected rebuilds it from the ticked commercial
     * boxes before it is returned to the caller on save.
     */
    private String shangYeBaoXianType;//商业保险包含的险种

    private OrderVehicleEntity mOrderVehicleEntity;
    private CustomerEntity mCustomerEntity;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvSiJiZeRenXian)
    TextView mTvSiJiZeRenXian;
    @BindView(R.id.tvChengKeZeRenXian)
    TextView mTvChengKeZeRenXian;
    @BindView(R.id.tvCheSunBuJiMianXian)
    TextView mTvCheSunBuJiMianXian;
    @BindView(R.id.tvSanZheBuJiXian)
    TextView mTvSanZheBuJiXian;
    @BindView(R.id.tvDaoQiangBuJiMianXian)
    TextView mTvDaoQiangBuJiMianXian;
    @BindView(R.id.tvCheZeXianBuJiMianPeiXian)
    TextView mTvCheZeXianBuJiMianPeiXian;
    @BindView(R.id.tvFuJiaXianBuJiMianPei)
    TextView mTvFuJiaXianBuJiMianPei;

    @BindView(R.id.tvCheChuangXian)
    TextView mTvCheChuangXian;
    @BindView(R.id.tvJiaoQiangXian)
    TextView mTvJiaoQiangXian;
    @BindView(R.id.tvCheLiangSunShiXian)
    TextView mTvCheLiangSunShiXian;
    @BindView(R.id.tvDiSanZheXian)
    TextView mTvDiSanZheXian;
    @BindView(R.id.tvQuanCheDaoQiangXian)
    TextView mTvQuanCheDaoQiangXian;
    @BindView(R.id.tvBoLiPoSuiXian)
    TextView mTvBoLiPoSuiXian;
    @BindView(R.id.btnSave)
    TextView mBtnSave;
    @BindView(R.id.etCarPrice)
    EditText mEtCarPrice;
    @BindView(R.id.etSiteNumber)
    EditText etSiteNumber;
    @BindView(R.id.tvRMB)
    TextView mTvRMB;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.llHeader)
    LinearLayout mLlHeader;
    @BindView(R.id.tvShangYeZheKou)
    TextView mTvShangYeZheKou;

    @BindView(R.id.cbCheChuangXian)
    CheckBox mCbCheChuangXian;
    @BindView(R.id.cbJiaoQiangXian)
    CheckBox mCbJiaoQiangXian;
    @BindView(R.id.cbCheLiangSunShiXian)
    CheckBox mCbCheLiangSunShiXian;
    @BindView(R.id.cbCheSunBuJiMianXian)
    CheckBox mCbCheSunBuJiMianXian;
    @BindView(R.id.cbDiSanZheXian)
    CheckBox mCbDiSanZheXian;
    @BindView(R.id.cbSanZheBuJiXian)
    CheckBox mCbSanZheBuJiXian;
    @BindView(R.id.cbQuanCheDaoQiangXian)
    CheckBox mCbQuanCheDaoQiangXian;
    @BindView(R.id.cbDaoQiangBuJiMianXian)
    CheckBox mCbDaoQiangBuJiMianXian;
    @BindView(R.id.cbSiJiZeRenXian)
    CheckBox mCbSiJiZeRenXian;
    @BindView(R.id.cbChengKeZeRenXian)
    CheckBox mCbChengKeZeRenXian;
    @BindView(R.id.cbCheZeXianBuJiMianPeiXian)
    CheckBox mCbCheZeXianBuJiMianPeiXian;
    @BindView(R.id.cbBoLiPoSuiXian)
    CheckBox mCbBoLiPoSuiXian;
    @BindView(R.id.cbCheShenHuaHenXian)
    CheckBox mCbCheShenHuaHenXian;
    @BindView(R.id.cbZiRanSunShiXian)
    CheckBox mCbZiRanSunShiXian;
    @BindView(R.id.cbSheShuiSunShiXian)
    CheckBox mCbSheShuiSunShiXian;
    @BindView(R.id.cbFuJiaXianBuJiMianPei)
    CheckBox mCbFuJiaXianBuJiMianPei;

    @BindView(R.id.tvCheShenHuaHenXian)
    TextView mTvCheShenHuaHenXian;
    @BindView(R.id.tvZiRanSunShiXian)
    TextView mTvZiRanSunShiXian;
    @BindView(R.id.tvSheShuiSunShiXian)
    TextView mTvSheShuiSunShiXian;
    @BindView(R.id.tvShangYeXian)
    TextView mTvShangYeXian;

    @BindView(R.id.tvTodayReceipt)
    TextView mTvTodayReceipt;
    @BindView(R.id.tvOtherInsuranceCampany)
    TextView mTvOtherInsuranceCampany;
    @BindView(R.id.tvCompanyName)
    TextView mTvCompanyName;

    /**
     * Per-item premiums before discount, filled by caculateTax and the pickers. refreshView,
     * caculateInsuranceAmont, getSaveParams and generateCpInsuranceDetail apply discountRate to
     * the commercial ones when they read them.
     */
    private double taxCheChuangXian;
    private double taxJiaoQiangXian;
    private double taxCheLiangShunShiXian;
    private double taxCheShunBuJiMianXian;
    private double taxDiSanZheZeRenXian;
    private double taxSanZheBuJiMianXian;
    private double taxQuanCheDaoQiangXian;
    private double taxDaoQiangBuJiMianXian;
    private double taxSiJiZeRenXian;
    private double taxChengKeZeRenXian;
    private double taxCheZeXianBuJiMianXian;
    private double taxBoLiPoSuiXian;
    private double taxCheShenHuaHenXian;
    private double taxZiRanShunShiXian;
    private double taxSheShuiShunShiXian;
    private double taxFuJiaXianBuJiMianPei;
    /**
     * Not a per-item premium: getShangYeXianSelected sets it to the total minus the ticked travel
     * tax and compulsory premium, just before the result is returned.
     */
    private double taxShangYeXian;

    private int color;
    private int colorBlack;
    private int colorGgules;
    /**
     * getSaveParams fills it with all ticked codes, CCS and JQX included, and
     * generateCpInsuranceDetail later copies it. The save request must therefore be built before
     * the detail entity.
     */
    private String insuranceCodes;//保险现在的保险的内容

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Extras: "id" is the company id, used to preselect the company and sent on save; "name"
        // is the company name shown; "json" is the order vehicle. Without an order vehicle
        // carPrice stays 0 and the order is an empty one, so saving sends no order id and the
        // server answers instead of the save failing on a null order.
        mInsuranceCampanyId = extras.getString("id");
        mInsuranceCampanyName = extras.getString("name");
        shangYeBaoXianType = extras.getString("type");
        String json = extras.getString("json");
        mOrderVehicleEntity = new Gson().fromJson(json, OrderVehicleEntity.class);
        mCustomerEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        if (mOrderVehicleEntity != null) {
            // The order's car amount seeds the price field and chooses the scratch-cover price
            // band.
            carPrice = mOrderVehicleEntity.getSalesOrderCarDetailVO().getVehicleAmount();
        } else {
            mOrderVehicleEntity = new OrderVehicleEntity();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // initViewDate ticks CCS and JQX before initViewListen registers the checkbox listener.
        // Those ticks therefore never reach onCheckedChanged, which would call matchPackage while
        // mInsuranceCampanyEntity is still null.
        initViewDate();
        initViewListen();
        // The company request starts the chain. Its callback loads the company's packages and, if
        // the form passes checkComplete, requests the rate data.
        onRequestGetInsuranceCompany();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_galneto_insurace;
    }


    private void initViewDate() {
        // The currency label is hidden for a zero or negative price; afterwards the price field's
        // text watcher shows or hides it as the user types.
        mTvRMB.setVisibility(carPrice > 0 ? View.VISIBLE : View.GONE);

        color = ContextCompat.getColor(this, R.color.colorGray);
        colorBlack = ContextCompat.getColor(this, R.color.colorBlack);
        colorGgules = ContextCompat.getColor(this, R.color.colorGgules);

        mEtCarPrice.setText(NumberUtils.onAmountOfMoneyThree(carPrice) + "");
        etSiteNumber.setText(siteNumber + "");

        if (!hasInsuranceDetail) {//有保险详情时先不初始化为此状态
            // These two default ticks also let checkComplete pass when the company list loads, so
            // the rate request can start.
            mCbCheChuangXian.setChecked(true);
            mCbJiaoQiangXian.setChecked(true);
        }

        switchSkin();
    }

    private void switchSkin() {
        // The toolbar's back arrow behaves like the system back action.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // When the inherited isHaima flag is set, the toolbar, title, save button and header get
        // the alternative colours and back icon; otherwise the primary and blue colours are used.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
            mLlHeader.setBackgroundColor(getResources().getColor(R.color.halfHaimabg));
        } else {
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
            mLlHeader.setBackgroundColor(getResources().getColor(R.color.colorBlue));
        }
    }

    private void loadViewData() {
        // Order matters: caculateTax fills the tax fields and item labels, refreshView prints them
        // with the discount, and only then does caculateInsuranceAmont sum the ticked ones.
        caculateTax();
        refreshView();
        caculateInsuranceAmont();//重新计算保险费用-
    }

    private void caculateTax() {
        // Nothing can be computed until the rate data is in. A non-null entity also means
        // ManageListData has already filled the option lists indexed below.
        if (msuranceArithmeticEntity == null) return;
        // Only the travel-tax list is size-checked because it comes from a server list that may be
        // empty; ManageListData always gives the other lists fixed entries.
        if (mCheChuanXianData.size() != 0) {
            taxCheChuangXian = mCheChuanXianData.get(indexCheChuanShui).getDvalue();
            mCbCheChuangXian.setText("车船税 " + mCheChuanXianData.get(indexCheChuanShui).getValue());
        }
        // More than five seats selects the six-and-over compulsory premium: 5 seats uses
        // getPulsoryInsureLt6Seat, 7 seats uses getPulsoryInsureGt6Seat.
        taxJiaoQiangXian = siteNumber > 5 ? msuranceArithmeticEntity.getPulsoryInsureGt6Seat() : msuranceArithmeticEntity.getPulsoryInsureLt6Seat();
        taxCheLiangShunShiXian = InsuranceCaculateUtils.caculateCheLiangSunShiXian(msuranceArithmeticEntity.getCarLossInsurePremium(), carPrice, msuranceArithmeticEntity.getCarLossInsureRate());
        // Each 不计免赔 item is derived from a base premium computed above it, and 涉水 is derived from
        // the car-loss premium. These lines must keep their order, or they would read the previous
        // pass's values.
        taxCheShunBuJiMianXian = InsuranceCaculateUtils.caculateCheSunXianBuJiMianPei(taxCheLiangShunShiXian, msuranceArithmeticEntity.getCarLossInsureSDEWRate());
        taxDiSanZheZeRenXian = mDiSanFangXianData.get(indexDiSanZeRenXian).getDvalue();
        mCbDiSanZheXian.setText("第三者责任险 " + mDiSanFangXianData.get(indexDiSanZeRenXian).getValue());
        taxSanZheBuJiMianXian = InsuranceCaculateUtils.caculateSanZheXianBuJiMianPei(taxDiSanZheZeRenXian, msuranceArithmeticEntity.getThirdPartyInsureSDEWRate());
        taxQuanCheDaoQiangXian = InsuranceCaculateUtils.caculateQuanCheDaoQiangXian(msuranceArithmeticEntity.getRobberyTheftInsurePremium(), carPrice, msuranceArithmeticEntity.getRobberyTheftInsureRate());
        taxDaoQiangBuJiMianXian = InsuranceCaculateUtils.caculateDaoQiangXianBuJiMianPei(taxQuanCheDaoQiangXian, msuranceArithmeticEntity.getRobberyTheftInsureSDEWRate());
        taxSiJiZeRenXian = InsuranceCaculateUtils.caculateSiJiZeRenXian(mSiJiZeRenXianData.get(indexSiJiZeRenXian).getDvalue(), msuranceArithmeticEntity.getDriverInsureRate());
        mCbSiJiZeRenXian.setText("司机责任险 " + mSiJiZeRenXianData.get(indexSiJiZeRenXian).getValue());
        taxChengKeZeRenXian = InsuranceCaculateUtils.caculateChengKeZeRenXian(mChengKeZeRenXianData.get(indexChengKeZeRenXian).getDvalue(), siteNumber, msuranceArithmeticEntity.getPassengerInsureRate());
        mCbChengKeZeRenXian.setText("乘客责任险 " + mChengKeZeRenXianData.get(indexChengKeZeRenXian).getValue());
        // Driver and passenger premiums both feed this item, so chooseSiJiZeRenXian and
        // chooseChengKeZeRenXian recompute it too.
        taxCheZeXianBuJiMianXian = InsuranceCaculateUtils.caculateCheZeXianBuMianPei(taxSiJiZeRenXian, taxChengKeZeRenXian, msuranceArithmeticEntity.getVehicleInsureSDEWRate());
        taxBoLiPoSuiXian = InsuranceCaculateUtils.caculateBoLiPoSuiXian(carPrice, mBoLiPoSuiXianData.get(indexBoLiPoSuiXian).getDvalue());
        mCbBoLiPoSuiXian.setText("玻璃破碎险 " + mBoLiPoSuiXianData.get(indexBoLiPoSuiXian).getValue());
        // The scratch list depends on carPrice, so a price change can switch band while keeping
        // the same tier position.
        taxCheShenHuaHenXian = getCurrentCheShenHuaFenXian().get(indexCheShenHuaHenXian).getDvalue();
        mCbCheShenHuaHenXian.setText("车身划痕险 " + getCurrentCheShenHuaFenXian().get(indexCheShenHuaHenXian).getValue());
        taxZiRanShunShiXian = InsuranceCaculateUtils.caculateZiRanSunShiXian(carPrice, msuranceArithmeticEntity.getDZRate());
        taxSheShuiShunShiXian = InsuranceCaculateUtils.caculateSheShuiXian(taxCheLiangShunShiXian, msuranceArithmeticEntity.getWadeLossInsureRate());
        // Combines the scratch, self-ignition and wading premiums; chooseCheShenHuaHenXian
        // recomputes it when the scratch tier changes.
        taxFuJiaXianBuJiMianPei = InsuranceCaculateUtils.caculateFuJiaBuJiMianPei(taxCheShenHuaHenXian, taxZiRanShunShiXian, taxSheShuiShunShiXian, msuranceArithmeticEntity.getAdditionalInsureSDEWRate());
    }

    private void refreshView() {
        // The header shows the raw server rate, so 85 displays 商业险(已打85折). The span colours its
        // first three characters.
        if (discountRate<1) {
            int rateShow = (int) msuranceArithmeticEntity.getDiscountRate();
            mTvShangYeZheKou.setText(SpanUtils.buildSpannableString("商业险(已打"+rateShow+"折)",colorBlack, 0, 3));
        } else {
            mTvShangYeZheKou.setText(SpanUtils.buildSpannableString("商业险",colorBlack, 0, 3));
        }
        // Travel tax and compulsory premium are shown undiscounted; every other item goes through
        // mulItemStr, which applies discountRate and rounds to two decimals.
        mTvCheChuangXian.setText("￥" + NumberUtils.onAmountOfMoneyThree(taxCheChuangXian));
        mTvJiaoQiangXian.setText("￥" + NumberUtils.onAmountOfMoneyThree(taxJiaoQiangXian));
        mTvCheLiangSunShiXian.setText("￥" + mulItemStr(taxCheLiangShunShiXian));
        mTvCheSunBuJiMianXian.setText("￥" + mulItemStr(taxCheShunBuJiMianXian));
        mTvDiSanZheXian.setText("￥" + mulItemStr(taxDiSanZheZeRenXian));
        mTvSanZheBuJiXian.setText("￥" + mulItemStr(taxSanZheBuJiMianXian));
        mTvQuanCheDaoQiangXian.setText("￥" + mulItemStr(taxQuanCheDaoQiangXian));
        mTvDaoQiangBuJiMianXian.setText("￥" + mulItemStr(taxDaoQiangBuJiMianXian));
        mTvSiJiZeRenXian.setText("￥" + mulItemStr(taxSiJiZeRenXian));
        mTvChengKeZeRenXian.setText("￥" + mulItemStr(taxChengKeZeRenXian));
        mTvCheZeXianBuJiMianPeiXian.setText("￥" + mulItemStr(taxCheZeXianBuJiMianXian));
        mTvBoLiPoSuiXian.setText("￥" + mulItemStr(taxBoLiPoSuiXian));
        mTvCheShenHuaHenXian.setText("￥" + mulItemStr(taxCheShenHuaHenXian));
        mTvZiRanSunShiXian.setText("￥" + mulItemStr(taxZiRanShunShiXian));
        mTvSheShuiSunShiXian.setText("￥" + mulItemStr(taxSheShuiShunShiXian));
        mTvFuJiaXianBuJiMianPei.setText("￥" + mulItemStr(taxFuJiaXianBuJiMianPei));
    }

    /**
     * 商业险是否包括某些险种
     */
    private boolean getShangYeXianSelected() {
        // Starts from the last computed total and removes the ticked travel tax and compulsory
        // premium, leaving the commercial share. A total of 5000 with 360 and 950 both ticked
        // gives 3690.
        taxShangYeXian = insuranceMount;
        if (mCbCheChuangXian.isChecked()) {
            taxShangYeXian -= taxCheChuangXian;
        }
        if (mCbJiaoQiangXian.isChecked()) {
            taxShangYeXian -= taxJiaoQiangXian;
        }
        // Rebuilt from scratch on every call as a comma-joined list of Chinese item names, one per
        // ticked commercial box.
        shangYeBaoXianType = "";
        if (mCbCheLiangSunShiXian.isChecked()) {
            shangYeBaoXianType += "车辆损失险,";
        }
        if (mCbDiSanZheXian.isChecked()) {
            shangYeBaoXianType += "第三者责任险,";
        }
        if (mCbQuanCheDaoQiangXian.isChecked()) {
            shangYeBaoXianType += "全车盗抢险,";
        }
        if (mCbSiJiZeRenXian.isChecked()) {
            shangYeBaoXianType += "司机责任险,";
        }
        if (mCbChengKeZeRenXian.isChecked()) {
            shangYeBaoXianType += "乘客责任险,";
        }
        if (mCbCheSunBuJiMianXian.isChecked()) {
            shangYeBaoXianType += "车损险不计免赔,";
        }
        if (mCbSanZheBuJiXian.isChecked()) {
            shangYeBaoXianType += "三者险不计免赔,";
        }
        if (mCbDaoQiangBuJiMianXian.isChecked()) {
            shangYeBaoXianType += "盗抢险不计免赔,";
        }
        if (mCbCheZeXianBuJiMianPeiXian.isChecked()) {
            shangYeBaoXianType += "车责险不计免赔,";
        }
        if (mCbBoLiPoSuiXian.isChecked()) {
            shangYeBaoXianType += "玻璃破碎险,";
        }
        if (mCbCheShenHuaHenXian.isChecked()) {
            shangYeBaoXianType += "车身划痕险,";
        }
        if (mCbZiRanSunShiXian.isChecked()) {
            shangYeBaoXianType += "自燃损失险,";
        }
        if (mCbSheShuiSunShiXian.isChecked()) {
            shangYeBaoXianType += "涉水损失险,";
        }
        if (mCbFuJiaXianBuJiMianPei.isChecked()) {
            shangYeBaoXianType += "附加险不计免赔,";
        }
        // Drops the comma after the last name; with nothing ticked the string stays empty.
        if (!TextUtils.isEmpty(shangYeBaoXianType)) {
            shangYeBaoXianType = shangYeBaoXianType.substring(0, shangYeBaoXianType.length() - 1);
        }
        // True when any of the fourteen commercial boxes is ticked; CCS and JQX do not count.
        if (mCbCheLiangSunShiXian.isChecked() || mCbCheSunBuJiMianXian.isChecked()
                || mCbDiSanZheXian.isChecked() || mCbSanZheBuJiXian.isChecked()
                || mCbQuanCheDaoQiangXian.isChecked() || mCbDaoQiangBuJiMianXian.isChecked()
                || mCbSiJiZeRenXian.isChecked() || mCbChengKeZeRenXian.isChecked()
                || mCbCheZeXianBuJiMianPeiXian.isChecked() || mCbBoLiPoSuiXian.isChecked()
                || mCbCheShenHuaHenXian.isChecked() || mCbZiRanSunShiXian.isChecked() || mCbSheShuiSunShiXian.isChecked()
                || mCbFuJiaXianBuJiMianPei.isChecked()
                ) {
            return true;
        } else return false;
    }


    /**
     * 保险项目取值
     */
    private void initViewListen() {
        // Every coverage box reports to onCheckedChanged; setAllCheckable registers the same
        // listener again before a package is applied.
        mCbCheChuangXian.setOnCheckedChangeListener(this);
        mCbJiaoQiangXian.setOnCheckedChangeListener(this);
        mCbCheLiangSunShiXian.setOnCheckedChangeListener(this);
        mCbCheSunBuJiMianXian.setOnCheckedChangeListener(this);
        mCbDiSanZheXian.setOnCheckedChangeListener(this);
        mCbSanZheBuJiXian.setOnCheckedChangeListener(this);
        mCbQuanCheDaoQiangXian.setOnCheckedChangeListener(this);
        mCbDaoQiangBuJiMianXian.setOnCheckedChangeListener(this);
        mCbSiJiZeRenXian.setOnCheckedChangeListener(this);
        mCbChengKeZeRenXian.setOnCheckedChangeListener(this);
        mCbCheZeXianBuJiMianPeiXian.setOnCheckedChangeListener(this);
        mCbBoLiPoSuiXian.setOnCheckedChangeListener(this);
        mCbCheShenHuaHenXian.setOnCheckedChangeListener(this);
        mCbZiRanSunShiXian.setOnCheckedChangeListener(this);
        mCbSheShuiSunShiXian.setOnCheckedChangeListener(this);
        mCbFuJiaXianBuJiMianPei.setOnCheckedChangeListener(this);

        etSiteNumber.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Empty text is ignored so the user can clear and retype. Zero or an unchanged
                // count also skips the work, which matters because loadViewData redraws every
                // premium.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                int newSiteNumber = Integer.parseInt(s.toString());
                if (newSiteNumber == siteNumber || newSiteNumber == 0) return;
                // Seat count drives the compulsory premium tier and the passenger premium, so a
                // full loadViewData pass follows.
                siteNumber = newSiteNumber;
                loadViewData();
            }
        });


        // Numeric keyboard that allows a decimal point and a sign.
        mEtCarPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED);
        FilterDataUtil.getInstance(mContext);
        mEtCarPrice.setFilters(FilterDataUtil.getEditTextFilter(13));//限制长度
        mEtCarPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A typed price takes effect only when the field loses focus. Commas are removed
                // so a previously formatted amount parses, the value is reformatted, and every
                // premium is recomputed because several depend on carPrice.
                if (!hasFocus) {
                    String temp = mEtCarPrice.getText().toString();
                    if (TextUtils.isEmpty(temp)) {
                        // An empty field counts as a price of 0.
                        carPrice = 0;
                        mEtCarPrice.setText(NumberUtils.onAmountOfMoneyThree(carPrice) + "");
                    } else {
                        double amount;
                        try {
                            amount = Double.parseDouble(temp.replace(",", ""));
                        } catch (NumberFormatException e) {
                            amount = 0;
                        }
                        carPrice = amount;
                        mEtCarPrice.setText(NumberUtils.onAmountOfMoneyThree(carPrice) + "");
                    }
                    loadViewData();
                }
            }
        });
        mEtCarPrice.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                if (!TextUtils.isEmpty(temp)) {
                    mTvRMB.setVisibility(View.VISIBLE);
                    // A lone "-." is turned back into "-", keeping the sign and dropping the stray
                    // point.
                    if (temp.equals("-.")) {
                        s.clear();
                        s.append("-");
                    }
                } else {
                    mTvRMB.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mEtCarPrice.isFocused()) { //是否属于由购置金额聚焦产生的选择变化
            if (etSiteNumber != null) {
                // Moving focus to the seat field makes the price field lose focus. Its listener
                // then commits the price and runs loadViewData, which already includes the total,
                // so only package matching is left here.
                etSiteNumber.requestFocus();
            }
            matchPackage();
        } else {
            // A plain tick or untick: recompute the total from the current premiums, then check
            // whether the ticked commercial items form a known package.
            caculateInsuranceAmont();//重新计算保险费用-
            matchPackage();
        }
    }

    /**
     * 商业险自动匹配套餐
     */
    private void matchPackage() {
        boolean isHasPackage = false;
        // Codes without CCS and JQX, because packages list only commercial items.
        String packageCodes = getInsurancePackage(true);
        Log.e("elvin", "package:" + packageCodes);
        if (mInsuranceCampanyEntity == null) return;
        List<cpInsurancePackage> pkgList = mInsuranceCampanyEntity.getCpInsurancePackagesList();//当前选择保险公司下有的商业险套餐
        // With no package list, the index and label are left as they were.
        if (pkgList == null) return;
        for (int i = 0; i < pkgList.size(); i++) {
            // isTheSame checks only that each package code is ticked; the equal-length test then
            // rules out extra ticked items. Package "CLSSX,DSZZRX" against ticked
            // "CLSSX,DSZZRX,BLPSX" passes isTheSame but fails on length, so 自定义 is shown.
            if (isTheSame(pkgList.get(i).getCategoryIds(), packageCodes)) {
                if (pkgList.get(i).getCategoryIds().length() == packageCodes.length()) {
                    isHasPackage = true;
                    // mShangYeXianData was built from the same package list in the same order, so
                    // position i names package i.
                    mTvShangYeXian.setText(mShangYeXianData.get(i).getValue());
                    indexShangYeXian = i;
                    break;
                }
            }
        }
        if (!isHasPackage) {
            mTvShangYeXian.setText("自定义");
            // -1 marks a custom selection; any later picker choice differs from it and is
            // therefore applied.
            indexShangYeXian = -1;
        }
    }


    /**
     * 比较当前复选的险种项目是否跟服务端某个套餐匹配
     */
    private boolean isTheSame(String a, String b) {
        // Returns true when every code in a also appears in b. Codes in b that are missing from a
        // are not checked, which is why matchPackage also compares lengths. An empty a splits into
        // one empty code, which matches only when b is also "".
        String[] ss1 = a.split(",");
        String[] ss2 = b.split(",");
        for (int i = 0; i < ss1.length; i++) {
            boolean hasTheString = false;
            for (int j = 0; j < ss2.length; j++) {
                if (ss1[i].equals(ss2[j])) {
                    hasTheString = true;
                    break;
                }
            }
            if (!hasTheString) return false;
        }
        return true;
    }


    /**
     * 计算已勾选险种的保险总费用
     */
    private void caculateInsuranceAmont() {
        // Sums the ticked items as BigDecimal so two-decimal amounts add exactly. Travel tax and
        // compulsory premium enter at their raw value; each commercial item is first multiplied by
        // discountRate and rounded half-up to two places. With rate 0.85, a car-loss premium of
        // 1234.56 adds 1049.38.
        insuranceMount = 0;
        BigDecimal amount = new BigDecimal("0.00");
        amount.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        if (mCbCheChuangXian.isChecked()) {
            BigDecimal taxCheChuangXianBig = new BigDecimal(Double.toString(taxCheChuangXian));
            taxCheChuangXianBig.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            amount = amount.add(taxCheChuangXianBig);
        }
        if (mCbJiaoQiangXian.isChecked()) {

            BigDecimal taxJiaoQiangXianBig = new BigDecimal(Double.toString(taxJiaoQiangXian));
            taxJiaoQiangXianBig.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            amount = amount.add(taxJiaoQiangXianBig);
        }
        if (mCbCheLiangSunShiXian.isChecked()) {
            amount = amount.add(mulItemBig(taxCheLiangShunShiXian));
        }
        if (mCbCheSunBuJiMianXian.isChecked()) {
            amount = amount.add(mulItemBig(taxCheShunBuJiMianXian));
        }
        if (mCbDiSanZheXian.isChecked()) {
            amount = amount.add(mulItemBig(taxDiSanZheZeRenXian));
        }
        if (mCbSanZheBuJiXian.isChecked()) {
            amount = amount.add(mulItemBig(taxSanZheBuJiMianXian));
        }
        if (mCbQuanCheDaoQiangXian.isChecked()) {
            amount = amount.add(mulItemBig(taxQuanCheDaoQiangXian));
        }
        if (mCbDaoQiangBuJiMianXian.isChecked()) {
            amount = amount.add(mulItemBig(taxDaoQiangBuJiMianXian));
        }
        if (mCbSiJiZeRenXian.isChecked()) {
            amount = amount.add(mulItemBig(taxSiJiZeRenXian));
        }
        if (mCbChengKeZeRenXian.isChecked()) {
            amount = amount.add(mulItemBig(taxChengKeZeRenXian));
        }
        if (mCbCheZeXianBuJiMianPeiXian.isChecked()) {
            amount = amount.add(mulItemBig(taxCheZeXianBuJiMianXian));
        }
        if (mCbBoLiPoSuiXian.isChecked()) {
            amount = amount.add(mulItemBig(taxBoLiPoSuiXian));
        }
        if (mCbCheShenHuaHenXian.isChecked()) {
            amount = amount.add(mulItemBig(taxCheShenHuaHenXian));
        }
        if (mCbZiRanSunShiXian.isChecked()) {
            amount = amount.add(mulItemBig(taxZiRanShunShiXian));
        }
        if (mCbSheShuiSunShiXian.isChecked()) {
            amount = amount.add(mulItemBig(taxSheShuiShunShiXian));
        }
        if (mCbFuJiaXianBuJiMianPei.isChecked()) {
            amount = amount.add(mulItemBig(taxFuJiaXianBuJiMianPei));
        }
        // The total is kept for the save request and the result bundle, and shown as today's
        // receipt.
        insuranceMount = amount.doubleValue();
        mTvTodayReceipt.setText(NumberUtils.onAmountOfMoneyThree(insuranceMount) + "");
    }

    @OnClick({R.id.tvCheChuangXian, R.id.tvSiJiZeRenXian, R.id.tvChengKeZeRenXian,
            R.id.tvShangYeXian, R.id.btnSave, R.id.tvCheShenHuaHenXian,
            R.id.tvDiSanZheXian, R.id.tvBoLiPoSuiXian})
    public void onClick(View v) {
        // Any click first moves focus off the price field, so a price still being typed is
        // committed and premiums recomputed before a picker opens or save parameters are read.
        if (mEtCarPrice.isFocused()) {
            etSiteNumber.requestFocus();
        }
        switch (v.getId()) {
            case R.id.tvCheChuangXian:
                chooseChechuanXian();
                break;
            case R.id.tvSiJiZeRenXian:
                chooseSiJiZeRenXian();
                break;
            case R.id.tvChengKeZeRenXian:
                chooseChengKeZeRenXian();
                break;
            case R.id.tvCheShenHuaHenXian:
                chooseCheShenHuaHenXian();
                break;
            case R.id.tvDiSanZheXian:
                chooseDiSanFangZeRenXian();
                break;
            case R.id.tvBoLiPoSuiXian:
                chooseBoLiPoSuiXian();
                break;
            case R.id.tvShangYeXian:
                chooseShangYeXian();
                break;
            case R.id.btnSave:
                // Saving needs a network connection and a complete form; otherwise nothing is
                // sent, and checkComplete shows its own message.
                if (SystemUitls.isNetwork(this)) {
                    if (checkComplete() && msuranceArithmeticEntity != null) {
                        onRequestSaveInsuranceDetail();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 检查数据完整性
     */
    private boolean checkComplete() {
        // Checks in order: price text, seat text, then at least one of the sixteen boxes. The
        // first failure shows a toast and stops.
        if (TextUtils.isEmpty(mEtCarPrice.getText().toString())) {
            ToastUtils.showToast(this, "新车购置金额");
            return false;
        } else if (TextUtils.isEmpty(etSiteNumber.getText().toString())) {
            ToastUtils.showToast(this, "请填座位数");
            return false;
        } else if (!mCbCheChuangXian.isChecked() && !mCbJiaoQiangXian.isChecked()
                && !mCbCheLiangSunShiXian.isChecked() &&
                !mCbCheSunBuJiMianXian.isChecked() && !mCbDiSanZheXian.isChecked()
                && !mCbSanZheBuJiXian.isChecked() && !mCbQuanCheDaoQiangXian.isChecked()
                && !mCbDaoQiangBuJiMianXian.isChecked()
                && !mCbSiJiZeRenXian.isChecked() && !mCbChengKeZeRenXian.isChecked()
                && !mCbCheZeXianBuJiMianPeiXian.isChecked() && !mCbBoLiPoSuiXian.isChecked()
                && !mCbCheShenHuaHenXian.isChecked() &&
                !mCbZiRanSunShiXian.isChecked() && !mCbSheShuiSunShiXian.isChecked()
                && !mCbFuJiaXianBuJiMianPei.isChecked()
        ) {
            ToastUtils.showToast(this, "保存不能为空");
            return false;
        } else {
            return true;
        }
    }


    /**
     * Builds BigDecimals from Double.toString, so the decimal values as printed are multiplied,
     * then rounds half-up to two places. mul(0.85, 1234.56) is 1049.376 before rounding and
     * 1049.38 after.
     */
    public static double mul(double num, double amount) {
        double testRet = new BigDecimal(Double.toString(num))
                .multiply(new BigDecimal(Double.toString(amount)))
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return testRet;
    }

    /**
     * Same product and rounding as mul, kept as BigDecimal so caculateInsuranceAmont can add it
     * without converting back to double.
     */
    public static BigDecimal mulBig(double num, double amount) {
        return new BigDecimal(Double.toString(num))
                .multiply(new BigDecimal(Double.toString(amount)))
                .setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Discounted, rounded and formatted amount of one commercial item, for display.
     */
    private String mulItemStr(double originalItemMount) {
        return NumberUtils.onAmountOfMoneyThree(mulItem(originalItemMount));
    }

    /**
     * Discounted amount as a double, used for the values sent to the server and written to the
     * detail entity.
     */
    private double mulItem(double originalItemMount) {
        return mul(discountRate, originalItemMount);
    }

    private BigDecimal mulItemBig(double originalItemMount) {
        return mulBig(discountRate, originalItemMount);
    }

    /**
     * 选择玻璃破碎险
     */
    private void chooseBoLiPoSuiXian() {
        // Each chooser hides the keyboard and refuses an empty list with a toast. On a different
        // choice it recomputes only that item and the items derived from it, then updates the
        // total; ticks are unchanged, so no package matching is needed.
        InputMethodUtils.closeSoftKeyboard(this);
        if (mBoLiPoSuiXianData == null || mBoLiPoSuiXianData.size() == 0) {
            ToastUtils.showToast(mContext, "没有玻璃破碎险可选");
            return;
        }
        PickViewUtils.selectKeyValue(mContext, mBoLiPoSuiXianData, "玻璃破碎险", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (indexBoLiPoSuiXian != options1) {
                    indexBoLiPoSuiXian = options1;
                    // The glass premium depends on carPrice and the chosen origin rate; no other
                    // item is derived from it.
                    taxBoLiPoSuiXian = InsuranceCaculateUtils.caculateBoLiPoSuiXian(carPrice, mBoLiPoSuiXianData.get(indexBoLiPoSuiXian).getDvalue());
                    mCbBoLiPoSuiXian.setText("玻璃破碎险 " + mBoLiPoSuiXianData.get(indexBoLiPoSuiXian).getValue());
                    mTvBoLiPoSuiXian.setText("￥" + mulItemStr(taxBoLiPoSuiXian));
                    caculateInsuranceAmont();
                }
            }
        });
    }

    /**
     * 选择车身划痕险
     */
    private void chooseCheShenHuaHenXian() {
        InputMethodUtils.closeSoftKeyboard(this);
        if (getCurrentCheShenHuaFenXian() == null || getCurrentCheShenHuaFenXian().size() == 0) {
            ToastUtils.showToast(mContext, "没有车身划痕险可选");
            return;
        }
        PickViewUtils.selectKeyValue(mContext, getCurrentCheShenHuaFenXian(), "车身划痕险", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (indexCheShenHuaHenXian != options1) {
                    indexCheShenHuaHenXian = options1;
                    taxCheShenHuaHenXian = getCurrentCheShenHuaFenXian().get(indexCheShenHuaHenXian).getDvalue();
                    mCbCheShenHuaHenXian.setText("车身划痕险 " + getCurrentCheShenHuaFenXian().get(indexCheShenHuaHenXian).getValue());
                    mTvCheShenHuaHenXian.setText("￥" + mulItemStr(taxCheShenHuaHenXian));
                    // The additional-items 不计免赔 premium includes the scratch premium, so it is
                    // refreshed along with it.
                    taxFuJiaXianBuJiMianPei = InsuranceCaculateUtils.caculateFuJiaBuJiMianPei(taxCheShenHuaHenXian, taxZiRanShunShiXian, taxSheShuiShunShiXian, msuranceArithmeticEntity.getAdditionalInsureSDEWRate());
                    mTvFuJiaXianBuJiMianPei.setText("￥" + mulItemStr(taxFuJiaXianBuJiMianPei));
                    caculateInsuranceAmont();
                }
            }
        });
    }

    /**
     * 选择乘客责任险
     */
    private void chooseChengKeZeRenXian() {
        InputMethodUtils.closeSoftKeyboard(this);
        if (mChengKeZeRenXianData == null || mChengKeZeRenXianData.size() == 0) {
            ToastUtils.showToast(mContext, "没有乘客责任险可选");
            return;
        }
        PickViewUtils.selectKeyValue(mContext, mChengKeZeRenXianData, "乘客责任险", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (indexChengKeZeRenXian != options1) {
                    indexChengKeZeRenXian = options1;
                    taxChengKeZeRenXian = InsuranceCaculateUtils.caculateChengKeZeRenXian(mChengKeZeRenXianData.get(indexChengKeZeRenXian).getDvalue(), siteNumber, msuranceArithmeticEntity.getPassengerInsureRate());
                    mCbChengKeZeRenXian.setText("乘客责任险 " + mChengKeZeRenXianData.get(indexChengKeZeRenXian).getValue());
                    mTvChengKeZeRenXian.setText("￥" + mulItemStr(taxChengKeZeRenXian));
                    // Driver and passenger premiums both feed the vehicle 不计免赔 premium.
                    taxCheZeXianBuJiMianXian = InsuranceCaculateUtils.caculateCheZeXianBuMianPei(taxSiJiZeRenXian, taxChengKeZeRenXian, msuranceArithmeticEntity.getVehicleInsureSDEWRate());
                    mTvCheZeXianBuJiMianPeiXian.setText("￥" + mulItemStr(taxCheZeXianBuJiMianXian));
                    caculateInsuranceAmont();
                }
            }
        });
    }

    /**
     * 选择车船险
     */
    private void chooseChechuanXian() {
        InputMethodUtils.closeSoftKeyboard(this);
        if (mCheChuanXianData == null || mCheChuanXianData.size() == 0) {
            ToastUtils.showToast(mContext, "没有车船险可选");
            return;
        }
        PickViewUtils.selectKeyValue(mContext, mCheChuanXianData, "车船险", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (indexCheChuanShui != options1) {
                    indexCheChuanShui = options1;
                    // Travel tax comes straight from the chosen entry and is shown without
                    // discount.
                    taxCheChuangXian = mCheChuanXianData.get(indexCheChuanShui).getDvalue();
                    mCbCheChuangXian.setText("车船税 " + mCheChuanXianData.get(indexCheChuanShui).getValue());
                    mTvCheChuangXian.setText("￥" + NumberUtils.onAmountOfMoneyThree(taxCheChuangXian));
                    caculateInsuranceAmont();
                }
            }
        });
    }

    /**
     * 选择司机责任险
     */
    private void chooseSiJiZeRenXian() {
        InputMethodUtils.closeSoftKeyboard(this);
        if (mSiJiZeRenXianData == null || mSiJiZeRenXianData.size() == 0) {
            ToastUtils.showToast(mContext, "没有司机责任险可选");
            return;
        }
        PickViewUtils.selectKeyValue(mContext, mSiJiZeRenXianData, "司机责任险", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (indexSiJiZeRenXian != options1) {
                    indexSiJiZeRenXian = options1;
                    taxSiJiZeRenXian = InsuranceCaculateUtils.caculateSiJiZeRenXian(mSiJiZeRenXianData.get(indexSiJiZeRenXian).getDvalue(), msuranceArithmeticEntity.getDriverInsureRate());
                    mCbSiJiZeRenXian.setText("司机责任险 " + mSiJiZeRenXianData.get(indexSiJiZeRenXian).getValue());
                    mTvSiJiZeRenXian.setText("￥" + mulItemStr(taxSiJiZeRenXian));
                    // The same derived item the passenger chooser refreshes.
                    taxCheZeXianBuJiMianXian = InsuranceCaculateUtils.caculateCheZeXianBuMianPei(taxSiJiZeRenXian, taxChengKeZeRenXian, msuranceArithmeticEntity.getVehicleInsureSDEWRate());
                    mTvCheZeXianBuJiMianPeiXian.setText("￥" + mulItemStr(taxCheZeXianBuJiMianXian));
                    caculateInsuranceAmont();
                }
            }
        });
    }

    /**
     * 选择第三方责任险
     */
    private void chooseDiSanFangZeRenXian() {
        InputMethodUtils.closeSoftKeyboard(this);
        if (mDiSanFangXianData == null || mDiSanFangXianData.size() == 0) {
            ToastUtils.showToast(mContext, "没有第第三者责任险可选");
            return;
        }
        PickViewUtils.selectKeyValue(mContext, mDiSanFangXianData, "第三者责任险", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (indexDiSanZeRenXian != options1) {
                    indexDiSanZeRenXian = options1;
                    taxDiSanZheZeRenXian = mDiSanFangXianData.get(indexDiSanZeRenXian).getDvalue();

                    mCbDiSanZheXian.setText("第三者责任险 " + mDiSanFangXianData.get(indexDiSanZeRenXian).getValue());
                    mTvDiSanZheXian.setText("￥" + mulItemStr(taxDiSanZheZeRenXian));
                    // The third-party 不计免赔 premium is derived from the chosen third-party premium.
                    taxSanZheBuJiMianXian = InsuranceCaculateUtils.caculateSanZheXianBuJiMianPei(taxDiSanZheZeRenXian, msuranceArithmeticEntity.getThirdPartyInsureSDEWRate());
                    mTvSanZheBuJiXian.setText("￥" + mulItemStr(taxSanZheBuJiMianXian));
                    caculateInsuranceAmont();
                }
            }
        });
    }

    /**
     * 选择商业险
     */
    private void chooseShangYeXian() {
        InputMethodUtils.closeSoftKeyboard(this);
        if (mShangYeXianData == null || mShangYeXianData.size() == 0) {
            ToastUtils.showToast(mContext, "没有商业险可选");
            return;
        }
        PickViewUtils.selectKeyValue(mContext, mShangYeXianData, "商业保险", new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (indexShangYeXian != options1) {
                    indexShangYeXian = options1;
                    mTvShangYeXian.setText(mShangYeXianData.get(indexShangYeXian).getValue());
                    // Applying a package re-ticks the boxes from its category ids, firing
                    // onCheckedChanged for each changed box; the total and package label are then
                    // recomputed once more.
                    InitInsurancePackages(mInsuranceCampanyEntity.getCpInsurancePackagesList().get(indexShangYeXian).getCategoryIds());
                    caculateInsuranceAmont();
                    matchPackage();
                }
            }
        });
    }

    /**
     * 获取保险公司数据
     */
    private void onRequestGetInsuranceCompany() {
        HttpParams params = new HttpParams();
        // The session key identifies the user on every request.
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://api.example/spark/rest/insurance/getInsuranceCompany")//
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Gson needs a TypeToken to keep the list's element type.
                        Type type = new TypeToken<List<CapecpInsuranceEntity>>() {
                        }.getType();
                        mCompanyList = new Gson().fromJson(s, type);
                        if (mCompanyList != null) {
                            int defaultIndex = 0;
                            // Preselects the company whose id equals the "id" extra; without a
                            // match the first company is used.
                            for (int i = 0; i < mCompanyList.size(); i++) {
                                if (mCompanyList.get(i).getCompId().equals(mInsuranceCampanyId)) {
                                    defaultIndex = i;
                                    break;
                                }
                            }
                            LoadCompanyDataByIndex(defaultIndex);
                        }
                    }
                });
    }

    /**
     * 根据险种代码初始化各险种的勾选状态
     */
    private void InitInsurancePackages(String codes) {
        // Re-registers the listener, unticks the fourteen commercial boxes, then ticks each code
        // in the list, so "CLSSX,CSBJMP" leaves car loss and its 不计免赔 ticked. CCS and JQX are not
        // unticked here, so a code list can only add them. Each change fires onCheckedChanged, and
        // matchPackage runs once more at the end.
        setAllCheckable();
        SetAllPackageState(false);
        String[] ss = codes.split(",");
        for (String s : ss) {
            analysizePackage(s);
        }
        matchPackage();
    }

    /**
     * 设置所有的产品逻辑状态
     */
    private void SetAllPackageState(boolean b) {

        // Leaves the travel tax and compulsory boxes untouched.
        mCbCheLiangSunShiXian.setChecked(b);
        mCbCheSunBuJiMianXian.setChecked(b);
        mCbDiSanZheXian.setChecked(b);
        mCbSanZheBuJiXian.setChecked(b);
        mCbQuanCheDaoQiangXian.setChecked(b);
        mCbDaoQiangBuJiMianXian.setChecked(b);
        mCbSiJiZeRenXian.setChecked(b);
        mCbChengKeZeRenXian.setChecked(b);
        mCbCheZeXianBuJiMianPeiXian.setChecked(b);
        mCbBoLiPoSuiXian.setChecked(b);
        mCbCheShenHuaHenXian.setChecked(b);
        mCbZiRanSunShiXian.setChecked(b);
        mCbSheShuiSunShiXian.setChecked(b);
        mCbFuJiaXianBuJiMianPei.setChecked(b);
    }

    /**
     * 为所有险种复选框重新设置选择监听
     */
    private void setAllCheckable() {
        mCbCheChuangXian.setOnCheckedChangeListener(this);
        mCbJiaoQiangXian.setOnCheckedChangeListener(this);
        mCbCheLiangSunShiXian.setOnCheckedChangeListener(this);
        mCbCheSunBuJiMianXian.setOnCheckedChangeListener(this);
        mCbDiSanZheXian.setOnCheckedChangeListener(this);
        mCbSanZheBuJiXian.setOnCheckedChangeListener(this);
        mCbQuanCheDaoQiangXian.setOnCheckedChangeListener(this);
        mCbDaoQiangBuJiMianXian.setOnCheckedChangeListener(this);
        mCbSiJiZeRenXian.setOnCheckedChangeListener(this);
        mCbChengKeZeRenXian.setOnCheckedChangeListener(this);
        mCbCheZeXianBuJiMianPeiXian.setOnCheckedChangeListener(this);
        mCbBoLiPoSuiXian.setOnCheckedChangeListener(this);
        mCbCheShenHuaHenXian.setOnCheckedChangeListener(this);
        mCbZiRanSunShiXian.setOnCheckedChangeListener(this);
        mCbSheShuiSunShiXian.setOnCheckedChangeListener(this);
        mCbFuJiaXianBuJiMianPei.setOnCheckedChangeListener(this);
    }

    /**
     * 由保险公司数据加载到当前Activity
     *
     * @param index 选中公司在保险公司列表中的角标
     */
    private void LoadCompanyDataByIndex(int index) {
        indexCompany = index;
        // An empty company list only shows a toast, and no rate request is made.
        if (mCompanyList.size() == 0) {
            ToastUtils.showToast(this, "请服务端配置保险公司信息");
            return;
        }
        mInsuranceCampanyEntity = mCompanyList.get(indexCompany);
        // The label shows the name from the extras, not the loaded company's name.
        mTvCompanyName.setText("" + mInsuranceCampanyName);
        List<cpInsurancePackage> packages = mCompanyList.get(indexCompany).getCpInsurancePackagesList();
        // Package options pair each package's category ids (key) with its name (value), in the
        // company's order; matchPackage relies on that order.
        mShangYeXianData.clear();
        if (packages != null) {
            for (cpInsurancePackage cpInsurancePackage : packages) {
                mShangYeXianData.add(new MapEntity(cpInsurancePackage.getCategoryIds(), cpInsurancePackage.getName()));
            }
        }
        indexShangYeXian = 0;
        // The first package is applied by default, which ticks its items.
        if (mShangYeXianData.size() != 0) {
            mTvShangYeXian.setText(mShangYeXianData.get(indexShangYeXian).getValue());
            InitInsurancePackages(mShangYeXianData.get(indexShangYeXian).getKey());
        }
        // checkComplete passes here when both fields hold text and CCS or JQX is still ticked; the
        // rate request then fills in all premiums.
        if (SystemUitls.isNetwork(this)) {
            if (checkComplete()) {
                onRequestGetInsuranceArithmetic();
            }
        }
    }

    /**
     * 根据险种代码勾选对应的险种
     */
    private void analysizePackage(String vlue) {
        // Maps one server item code to its checkbox and ticks it; unknown codes are ignored.
        switch (vlue) {
            case "CCS":
                mCbCheChuangXian.setChecked(true);
                break;
            case "JQX":
                mCbJiaoQiangXian.setChecked(true);
                break;
            case "CLSSX":
                mCbCheLiangSunShiXian.setChecked(true);
                break;
            case "CSBJMP":
                mCbCheSunBuJiMianXian.setChecked(true);
                break;
            case "DSZZRX":
                mCbDiSanZheXian.setChecked(true);
                break;
            case "SZBJMP":
                mCbSanZheBuJiXian.setChecked(true);
                break;
            case "QCDQX":
                mCbQuanCheDaoQiangXian.setChecked(true);
                break;
            case "DQXBJMP":
                mCbDaoQiangBuJiMianXian.setChecked(true);
                break;
            case "SJZRX":
                mCbSiJiZeRenXian.setChecked(true);
                break;
            case "CKZRX":
                mCbChengKeZeRenXian.setChecked(true);
                break;
            case "CZXBJMP":
                mCbCheZeXianBuJiMianPeiXian.setChecked(true);
                break;
            case "BLPSX":
                mCbBoLiPoSuiXian.setChecked(true);
                break;
            case "CSHHX":
                mCbCheShenHuaHenXian.setChecked(true);
                break;
            case "ZRSSX":
                mCbZiRanSunShiXian.setChecked(true);
                break;
            case "SSSSX":
                mCbSheShuiSunShiXian.setChecked(true);
                break;
            case "FJXBJMP":
                mCbFuJiaXianBuJiMianPei.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * 保存保险详情
     */
    private void onRequestSaveInsuranceDetail() {
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://api.example/spark/rest/insurance/saveInsuranceCalculationResults")//
                .params(getSaveParams())
                .tag(this)
                .execute(new JsonCallback<String>(this, String.class) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // On success the response body is taken as the detail id, the detail
                        // entity is updated, and the result is returned to the caller.
                        ToastUtils.showToast(mContext, "保存成功");
                        generateCpInsuranceDetail(s);
                        boolean[] booleans = new boolean[3];
                        booleans[0] = mCbCheChuangXian.isChecked();
                        booleans[1] = mCbJiaoQiangXian.isChecked();
                        // getShangYeXianSelected must run before doubles[2] and the "type" extra
                        // are read, because it sets taxShangYeXian and shangYeBaoXianType.
                        booleans[2] = getShangYeXianSelected();

                        double[] doubles = new double[3];
                        doubles[0] = taxCheChuangXian;
                        doubles[1] = taxJiaoQiangXian;
                        doubles[2] = taxShangYeXian;

                        // Result extras: "isSelected" is [travel tax ticked, compulsory ticked,
                        // any commercial ticked]; "amount" is [travel tax, compulsory premium,
                        // commercial share]; "type" is the comma list of commercial item names.
                        Intent intent = new Intent();
                        Bundle budle = new Bundle();
                        budle.putBooleanArray("isSelected", booleans);
                        budle.putDoubleArray("amount", doubles);
                        budle.putString("type", shangYeBaoXianType + "");
                        intent.putExtras(budle);

                        setResult(RESULT_OK, intent);//返回一些信息给调用者
                        finish();
                    }
                });
    }

    /**
     * 生成保险详情实体
     */
    private void generateCpInsuranceDetail(String id) {
        // The saved discount is an integer percent; discountRate × 100 is rounded to the nearest
        // whole number.
        int rateShow = (int) Math.round(discountRate * 100d);
        // Updates the detail object the order already holds when there is one; otherwise starts a
        // new one.
        mInsuranceDetail = mOrderVehicleEntity.getSalesGalnetoInsuranceDetail();
        if (mInsuranceDetail == null) {
            mInsuranceDetail = new CpInsuranceDetailEntity();
        }

        // Commercial amounts are stored after discount via mulItem; travel tax, compulsory
        // premium, car price and total are stored as they are.
        mInsuranceDetail.setDZAmount(mulItem(taxZiRanShunShiXian));
        mInsuranceDetail.setAdditionalInsureSDEWAmount(mulItem(taxFuJiaXianBuJiMianPei));
        mInsuranceDetail.setBodyScratchInsureAmount(mulItem(taxCheShenHuaHenXian));
        mInsuranceDetail.setBodyScratchInsureSelect(getCurrentCheShenHuaFenXian().get(indexCheShenHuaHenXian).getValue());

        mInsuranceDetail.setCarLossInsureAmount(mulItem(taxCheLiangShunShiXian));
        mInsuranceDetail.setCarLossInsureSDEWAmount(mulItem(taxCheShunBuJiMianXian));
        mInsuranceDetail.setDriverInsureAmount(mulItem(taxSiJiZeRenXian));
        mInsuranceDetail.setDriverInsureSelect(mSiJiZeRenXianData.get(indexSiJiZeRenXian).getValue());
        mInsuranceDetail.setGlassInsureAmount(mulItem(taxBoLiPoSuiXian));
        mInsuranceDetail.setGlassInsureSelect(mBoLiPoSuiXianData.get(indexBoLiPoSuiXian).getValue());

        if (!TextUtils.isEmpty(id)) {
            mInsuranceDetail.setId(id);
        }

        // insuranceCodes was set by getSaveParams when this save request was built.
        mInsuranceDetail.setInsuranceCodes(insuranceCodes);
        mInsuranceDetail.setInsureCompId(mInsuranceCampanyId);
        mInsuranceDetail.setInsureCompName(mInsuranceCampanyName);

        mInsuranceDetail.setPassengerInsureAmount(mulItem(taxChengKeZeRenXian));
        mInsuranceDetail.setPassengerInsureSelect(mChengKeZeRenXianData.get(indexChengKeZeRenXian).getValue());
        mInsuranceDetail.setPulsoryInsureAmount(taxJiaoQiangXian);
        mInsuranceDetail.setPurchaseCarAmount(carPrice);

        mInsuranceDetail.setRobberyTheftInsureAmount(mulItem(taxQuanCheDaoQiangXian));
        mInsuranceDetail.setRobberyTheftInsureSDEWAmount(mulItem(taxDaoQiangBuJiMianXian));

        mInsuranceDetail.setSalesOrderId(mOrderVehicleEntity.getId());

        mInsuranceDetail.setSeat(siteNumber);
        mInsuranceDetail.setStatus(0);
        mInsuranceDetail.setThirdPartyInsureAmount(mulItem(taxDiSanZheZeRenXian));
        mInsuranceDetail.setThirdPartyInsureSDEWAmount(mulItem(taxSanZheBuJiMianXian));
        mInsuranceDetail.setThirdPartyInsureSelect(mDiSanFangXianData.get(indexDiSanZeRenXian).getValue());
        mInsuranceDetail.setTotalAmount(insuranceMount);
        mInsuranceDetail.setTravelTaxAmount(taxCheChuangXian);
        // ManageListData built the travel tax list and mCheChuanXianData in the same order, so
        // indexCheChuanShui selects the same entry in both.
        if (mCheChuanXianData.size() != 0) {
            mInsuranceDetail.setTravelTaxSelectId(msuranceArithmeticEntity.getCpInsuranceTravelTaxList().get(indexCheChuanShui).getId());
        }
        mInsuranceDetail.setVehicleInsureSDEWAmount(mulItem(taxCheZeXianBuJiMianXian));
        mInsuranceDetail.setWadeLossInsureAmount(mulItem(taxSheShuiShunShiXian));
        mInsuranceDetail.setDiscountRate(rateShow);
    }

    private HttpParams getSaveParams() {
        // Here the codes include CCS and JQX, unlike in package matching.
        insuranceCodes = getInsurancePackage(false);// 当前选中的保险的内容
        int rateShow = (int) Math.round(discountRate * 100d);
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("id", id);
        params.put("salesOrderId", mOrderVehicleEntity.getId());
        params.put("insureCompId", mInsuranceCampanyId);
        params.put("insureCompName", mInsuranceCampanyName);
        // Amounts go as strings: commercial items are discounted and rounded by mulItem, the rest
        // are raw, and the discount is an integer percent.
        params.put("totalAmount", insuranceMount + "");
        params.put("seat", siteNumber + "");
        params.put("insuranceCodes", insuranceCodes);

        if (mCheChuanXianData.size() != 0) {
            params.put("travelTaxSelect", mCheChuanXianData.get(indexCheChuanShui).getValue());
            params.put("travelTaxSelectId", msuranceArithmeticEntity.getCpInsuranceTravelTaxList().get(indexCheChuanShui).getId());
        }
        params.put("travelTaxAmount", taxCheChuangXian + "");
        params.put("purchaseCarAmount", carPrice + "");
        params.put("pulsoryInsureAmount", taxJiaoQiangXian + "");
        params.put("carLossInsureAmount", mulItem(taxCheLiangShunShiXian) + "");
        params.put("thirdPartyInsureAmount", mulItem(taxDiSanZheZeRenXian) + "");
        params.put("thirdPartyInsureSelect", mDiSanFangXianData.get(indexDiSanZeRenXian).getValue() + "");
        params.put("robberyTheftInsureAmount", mulItem(taxQuanCheDaoQiangXian) + "");
        params.put("driverInsureAmount", mulItem(taxSiJiZeRenXian) + "");
        params.put("driverInsureSelect", mSiJiZeRenXianData.get(indexSiJiZeRenXian).getValue() + "");
        params.put("passengerInsureAmount", mulItem(taxChengKeZeRenXian) + "");
        params.put("passengerInsureSelect", mChengKeZeRenXianData.get(indexChengKeZeRenXian).getValue());
        params.put("glassInsureAmount", mulItem(taxBoLiPoSuiXian) + "");
        params.put("glassInsureSelect", mBoLiPoSuiXianData.get(indexBoLiPoSuiXian).getValue());
        params.put("bodyScratchInsureAmount", mulItem(taxCheShenHuaHenXian) + "");
        params.put("bodyScratchInsureSelect", getCurrentCheShenHuaFenXian().get(indexCheShenHuaHenXian).getValue());
        params.put("DZAmount", mulItem(taxZiRanShunShiXian) + "");
        params.put("wadeLossInsureAmount", mulItem(taxSheShuiShunShiXian) + "");
        params.put("carLossInsureSDEWAmount", mulItem(taxCheShunBuJiMianXian) + "");
        params.put("thirdPartyInsureSDEWAmount", mulItem(taxSanZheBuJiMianXian) + "");
        params.put("robberyTheftInsureSDEWAmount", mulItem(taxDaoQiangBuJiMianXian) + "");
        params.put("vehicleInsureSDEWAmount", mulItem(taxCheZeXianBuJiMianXian) + "");
        params.put("additionalInsureSDEWAmount", mulItem(taxFuJiaXianBuJiMianPei) + "");
        params.put("discountRate", rateShow + "");
        params.put("sourceType", "0");
        return params;
    }

    /**
     * @param isNeedCheChuan true时返回的字符串不含车船税和交强险(用于匹配套餐)
     */
    private String getInsurancePackage(boolean isNeedCheChuan) {
        // With true, only commercial codes are emitted; with false, CCS and JQX come first. If
        // CCS, JQX and car loss are ticked, true gives "CLSSX" and false gives "CCS,JQX,CLSSX".
        // Codes always appear in this fixed order.
        StringBuffer buffer = new StringBuffer();
        if (!isNeedCheChuan) {
            if (mCbCheChuangXian.isChecked()) {
                buffer.append("CCS,");
            }
            if (mCbJiaoQiangXian.isChecked()) {
                buffer.append("JQX,");
            }
        }
        if (mCbCheLiangSunShiXian.isChecked()) {
            buffer.append("CLSSX,");
        }
        if (mCbCheSunBuJiMianXian.isChecked()) {
            buffer.append("CSBJMP,");
        }
        if (mCbDiSanZheXian.isChecked()) {
            buffer.append("DSZZRX,");
        }
        if (mCbSanZheBuJiXian.isChecked()) {
            buffer.append("SZBJMP,");
        }
        if (mCbQuanCheDaoQiangXian.isChecked()) {
            buffer.append("QCDQX,");
        }
        if (mCbDaoQiangBuJiMianXian.isChecked()) {
            buffer.append("DQXBJMP,");
        }
        if (mCbSiJiZeRenXian.isChecked()) {
            buffer.append("SJZRX,");
        }
        if (mCbChengKeZeRenXian.isChecked()) {
            buffer.append("CKZRX,");
        }
        if (mCbCheZeXianBuJiMianPeiXian.isChecked()) {
            buffer.append("CZXBJMP,");
        }
        if (mCbBoLiPoSuiXian.isChecked()) {
            buffer.append("BLPSX,");
        }
        if (mCbCheShenHuaHenXian.isChecked()) {
            buffer.append("CSHHX,");
        }
        if (mCbZiRanSunShiXian.isChecked()) {
            buffer.append("ZRSSX,");
        }
        if (mCbSheShuiSunShiXian.isChecked()) {
            buffer.append("SSSSX,");
        }
        if (mCbFuJiaXianBuJiMianPei.isChecked()) {
            buffer.append("FJXBJMP,");
        }

        // Nothing ticked returns ""; otherwise the trailing comma is cut.
        if (TextUtils.isEmpty(buffer)) {
            return "";
        } else {
            return buffer.substring(0, buffer.length() - 1);
        }

    }


    /**
     * 获取保险费率计算数据
     */
    private void onRequestGetInsuranceArithmetic() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        // Rates are requested for the company id from the extras.
        params.put("insureCompId", mInsuranceCampanyId);
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://api.example/spark/rest/insurance/getInsuranceArithmetic")//
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        msuranceArithmeticEntity = new Gson().fromJson(s, InsuranceArithmeticEntity.class);
                        if (msuranceArithmeticEntity != null) {
                            // ManageListData must come first: it rebuilds the option lists and
                            // resets every index, and coverViewInitData and the package step rely
                            // on both.
                            ManageListData();
                            if (hasInsuranceDetail) {
                                // Restoring a saved detail: tier indexes and seat count come from
                                // it, and its codes re-tick the boxes. The flag is then cleared so
                                // later loads use packages.
                                coverViewInitData();
                                InitInsurancePackages(mInsuranceDetail.getInsuranceCodes());//内部调用了matchPackage();
                                hasInsuranceDetail = false;
                            } else {
                                // A custom selection falls back to the first package.
                                if (indexShangYeXian == -1) {
                                    indexShangYeXian = 0;
                                }
                                if (mShangYeXianData.size() != 0) {
                                    InitInsurancePackages(mShangYeXianData.get(indexShangYeXian).getKey());//内部调用了matchPackage();
                                }
                            }
                            // Runs last so the premiums use the rebuilt lists, restored indexes
                            // and seat count.
                            loadViewData();
                        }
                    }
                });
    }

    /**
     * 把有保险详情的数据填充到界面上来
     */
    private void coverViewInitData() {
        // Each loop keeps the last matching entry, and a list with no match keeps the index 0 set
        // by ManageListData. Travel tax is matched by id (the entry's key), the others by label.
        for (int i = 0; i < mCheChuanXianData.size(); i++) {
            if (mCheChuanXianData.get(i).getKey().equals(mInsuranceDetail.getTravelTaxSelectId())) {//这个车船规模
                indexCheChuanShui = i;
            }
        }
        for (int i = 0; i < mDiSanFangXianData.size(); i++) {
            if (mDiSanFangXianData.get(i).getValue().equals(mInsuranceDetail.getThirdPartyInsureSelect())) {//这个第三者责任险规模
                indexDiSanZeRenXian = i;
            }
        }
        for (int i = 0; i < mSiJiZeRenXianData.size(); i++) {
            if (mSiJiZeRenXianData.get(i).getValue().equals(mInsuranceDetail.getDriverInsureSelect())) {//这个司机责任险规模
                indexSiJiZeRenXian = i;
            }
        }
        for (int i = 0; i < mChengKeZeRenXianData.size(); i++) {
            if (mChengKeZeRenXianData.get(i).getValue().equals(mInsuranceDetail.getPassengerInsureSelect())) {//这个乘客责任险规模
                indexChengKeZeRenXian = i;
            }
        }
        for (int i = 0; i < mBoLiPoSuiXianData.size(); i++) {
            if (mBoLiPoSuiXianData.get(i).getValue().equals(mInsuranceDetail.getGlassInsureSelect())) {//这个玻璃破碎险规模
                indexBoLiPoSuiXian = i;
            }
        }
        for (int i = 0; i < getCurrentCheShenHuaFenXian().size(); i++) {
            if (getCurrentCheShenHuaFenXian().get(i).getValue().equals(mInsuranceDetail.getBodyScratchInsureSelect())) {//这个车身划痕险
                indexCheShenHuaHenXian = i;
            }
        }
        // caculateTax runs after this and uses the seat count for the compulsory and passenger
        // premiums.
        siteNumber = mInsuranceDetail.getSeat();//座位数
    }


    private void ManageListData() {
        // Travel tax entries hold the server amount as value and the id as key. The default is the
        // last entry whose label contains "1.6-", or the first entry when none does.
        mCheChuanXianData.clear();
        for (InsuranceTravelTax tax : msuranceArithmeticEntity.getCpInsuranceTravelTaxList()) {
            MapEntity mapEntity = new MapEntity(tax.getAmount(), tax.getName());
            mapEntity.setKey(tax.getId());
            mCheChuanXianData.add(mapEntity);
        }
        indexCheChuanShui = 0;
        for (int i = 0; i < mCheChuanXianData.size(); i++) {
            if (mCheChuanXianData.get(i).getValue().contains("1.6-")) {
                indexCheChuanShui = i;
            }
        }

        mDiSanFangXianData.clear();
        mDiSanFangXianData.add(new MapEntity(msuranceArithmeticEntity.getThirdPartyInsurePremium5(), "5万"));
        // The 10万 tier uses Premium6 when it is positive and falls back to Premium10 otherwise.
        if (msuranceArithmeticEntity.getThirdPartyInsurePremium6() > 0) {
            mDiSanFangXianData.add(new MapEntity(msuranceArithmeticEntity.getThirdPartyInsurePremium6(), "10万"));
        } else {
            mDiSanFangXianData.add(new MapEntity(msuranceArithmeticEntity.getThirdPartyInsurePremium10(), "10万"));
        }
        mDiSanFangXianData.add(new MapEntity(msuranceArithmeticEntity.getThirdPartyInsurePremium15(), "15万"));
        mDiSanFangXianData.add(new MapEntity(msuranceArithmeticEntity.getThirdPartyInsurePremium20(), "20万"));
        mDiSanFangXianData.add(new MapEntity(msuranceArithmeticEntity.getThirdPartyInsurePremium30(), "30万"));
        mDiSanFangXianData.add(new MapEntity(msuranceArithmeticEntity.getThirdPartyInsurePremium50(), "50万"));
        mDiSanFangXianData.add(new MapEntity(msuranceArithmeticEntity.getThirdPartyInsurePremium100(), "100万"));
        indexDiSanZeRenXian = 0;

        mSiJiZeRenXianData.clear();
        // Driver and passenger tiers are coverage amounts, not premiums; caculateTax turns them
        // into premiums with the server rates, and the passenger one also uses the seat count.
        mSiJiZeRenXianData.add(new MapEntity(50000d, "5万"));
        mSiJiZeRenXianData.add(new MapEntity(100000d, "10万"));
        mSiJiZeRenXianData.add(new MapEntity(200000d, "20万"));
        mSiJiZeRenXianData.add(new MapEntity(300000d, "30万"));
        indexSiJiZeRenXian = 0;


        mChengKeZeRenXianData.clear();
        mChengKeZeRenXianData.add(new MapEntity(50000d, "5万"));
        mChengKeZeRenXianData.add(new MapEntity(100000d, "10万"));
        mChengKeZeRenXianData.add(new MapEntity(200000d, "20万"));
        mChengKeZeRenXianData.add(new MapEntity(300000d, "30万"));
        indexChengKeZeRenXian = 0;

        mBoLiPoSuiXianData.clear();
        // Glass options carry rates, which caculateBoLiPoSuiXian applies to carPrice.
        mBoLiPoSuiXianData.add(new MapEntity(msuranceArithmeticEntity.getGlassInsureHomebredRate(), "国产"));
        mBoLiPoSuiXianData.add(new MapEntity(msuranceArithmeticEntity.getGlassInsureImportRate(), "进口"));
        indexBoLiPoSuiXian = 0;

        mCheShenHuaHenXianData30Below.clear();
        mCheShenHuaHenXianData30Below.add(new MapEntity(msuranceArithmeticEntity.getBodyScratchInsurePremium2(), "2千"));
        mCheShenHuaHenXianData30Below.add(new MapEntity(msuranceArithmeticEntity.getBodyScratchInsurePremium5(), "5千"));
        // In the lowest band, the 1万 tier uses Premium6 when it is non-zero, otherwise Premium10.
        if (msuranceArithmeticEntity.getBodyScratchInsurePremium6() != 0d) {
            mCheShenHuaHenXianData30Below.add(new MapEntity(msuranceArithmeticEntity.getBodyScratchInsurePremium6(), "1万"));
        } else {
            mCheShenHuaHenXianData30Below.add(new MapEntity(msuranceArithmeticEntity.getBodyScratchInsurePremium10(), "1万"));
        }
        mCheShenHuaHenXianData30Below.add(new MapEntity(msuranceArithmeticEntity.getBodyScratchInsurePremium20(), "2万"));

        mCheShenHuaHenXianData30To50.clear();
        mCheShenHuaHenXianData30To50.add(new MapEntity(msuranceArithmeticEntity.getBodyScratchPremium2Gte30(), "2千"));
        mCheShenHuaHenXianData30To50.add(new MapEntity(msuranceArithmeticEntity.getBodyScratchPremium5Gte30(), "5千"));
        mCheShenHuaHenXianData30To50.add(new MapEntity(msuranceArithmeticEntity.getBodyScratchPremium10Gte30(), "1万"));
        mCheShenHuaHenXianData30To50.add(new MapEntity(msuranceArithmeticEntity.getBodyScratchPremium20Gte30(), "2万"));

        mCheShenHuaHenXianData50Above.clear();
        mCheShenHuaHenXianData50Above.add(new MapEntity(msuranceArithmeticEntity.getBodyScratchPremium2Gte50(), "2千"));
        mCheShenHuaHenXianData50Above.add(new MapEntity(msuranceArithmeticEntity.getBodyScratchPremium5Gte50(), "5千"));
        mCheShenHuaHenXianData50Above.add(new MapEntity(msuranceArithmeticEntity.getBodyScratchPremium10Gte50(), "1万"));
        mCheShenHuaHenXianData50Above.add(new MapEntity(msuranceArithmeticEntity.getBodyScratchPremium20Gte50(), "2万"));
        indexCheShenHuaHenXian = 0;

        // A zero rate means no discount; otherwise the percent becomes a fraction, so 90 gives
        // 0.9.
        if (msuranceArithmeticEntity.getDiscountRate()==0d) {
            discountRate=1d;
        } else {
            discountRate = msuranceArithmeticEntity.getDiscountRate()/100d;
        }
    }


    private List<MapEntity> getCurrentCheShenHuaFenXian() {
        // Bands by car price: below 300000, from 300000 up to but not including 500000, and 500000
        // or more. A price of 350000 falls in the middle band.
        if (carPrice < 300000) return mCheShenHuaHenXianData30Below;
        else if (carPrice < 500000) return mCheShenHuaHenXianData30To50;
        else return mCheShenHuaHenXianData50Above;
    }

}
