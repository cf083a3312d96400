/*
 * Shows a read-only summary of the insurance attached to a sales order and lets the user go on to
 * edit or unlock it. The order arrives as JSON in the launch extras, and getBundleExtras pulls out
 * its insurance detail. initViewsAndEvents then derives the discount rate, sets the button state
 * with controlState and runs loadData. loadData is a fixed three-step pipeline:
 * parseInsurancePackages turns the comma-separated code list into has* flags, getCommerceAmount
 * sums the commercial items into CommecrceAmount, and refreshView writes every label and the grand
 * total from those two results. An EventBus update event re-fetches the detail from the server and
 * reruns the same pipeline, while the unlock path saves the order and then opens the edit screen.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CpInsuranceDetailUpdateEvent;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.bean.insurance.CpInsuranceDetailEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.SystemUitls;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.CpInsuranceCommitEvent;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 査看投保详情.
 */
public class GalnetoInsuranceDetailActivity extends BaseBeforeActivity {

    /**
     * Views bound by ButterKnife from activity_galneto_insurance_detail; each id must exist in that
     * layout, and initViewsAndEvents relies on the binding being done before it touches any of
     * them.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnSave)
    TextView mBtnSave;
    @BindView(R.id.tvSiteNumber)
    TextView mTvSiteNumber;
    @BindView(R.id.tvInsuranceAmount)
    TextView mTvInsuranceAmount;
    @BindView(R.id.tvCampanyName)
    TextView mTvCampanyName;
    @BindView(R.id.tvState)
    TextView mTvState;
    @BindView(R.id.llAmount)
    LinearLayout mLlAmount;
    @BindView(R.id.tvAmount)
    TextView mTvAmount;
    @BindView(R.id.tvCheChuangShui)
    TextView mTvCheChuangShui;
    @BindView(R.id.tvJiaoQiangXian)
    TextView mTvJiaoQiangXian;
    @BindView(R.id.tvShangYeXian)
    TextView mTvShangYeXian;
    @BindView(R.id.tvShangYeXianPlus)
    TextView mTvShangYeXianPlus;
    @BindView(R.id.llShengYeXian)
    LinearLayout mLlShengYeXian;
    @BindView(R.id.tvCarPrice)
    TextView mTvCarPrice;
    @BindView(R.id.llCommerceInsuracne)
    LinearLayout mLlCommerceInsuracne;
    @BindView(R.id.tvCheLiangSunShiXian)
    TextView mTvCheLiangSunShiXian;
    @BindView(R.id.tvDiSanZheXian)
    TextView mTvDiSanZheXian;
    @BindView(R.id.tvSiJiZeRenXian)
    TextView mTvSiJiZeRenXian;
    @BindView(R.id.tvCheZeXianBuJiMianPeiXian)
    TextView mTvCheZeXianBuJiMianPeiXian;
    @BindView(R.id.tvCheShenHuaHenXian)
    TextView mTvCheShenHuaHenXian;
    @BindView(R.id.tvZiRanSunShiXian)
    TextView mTvZiRanSunShiXian;
    @BindView(R.id.tvFuJiaXianBuJiMianPei)
    TextView mTvFuJiaXianBuJiMianPei;
    @BindView(R.id.tvSheShuiSunShiXian)
    TextView mTvSheShuiSunShiXian;
    @BindView(R.id.tvQuanCheDaoQiangXian)
    TextView mTvQuanCheDaoQiangXian;
    @BindView(R.id.tvChengKeZeRenXian)
    TextView mTvChengKeZeRenXian;
    @BindView(R.id.tvBoLiPoSuiXian)
    TextView mTvBoLiPoSuiXian;
    @BindView(R.id.tvCheSunBuJiMianXian)
    TextView mTvCheSunBuJiMianXian;
    @BindView(R.id.tvSanZheBuJiMianXian)
    TextView mTvSanZheBuJiMianXian;
    @BindView(R.id.tvDaoQiangBuJiMianXian)
    TextView mTvDaoQiangBuJiMianXian;
    @BindView(R.id.tvBaoXianDaiBanZiLiao)
    TextView mTvBaoXianDaiBanZiLiao;
    /**
     * Order parsed from the launch JSON; its id keys both server requests, and it is re-serialized
     * into every Bundle this screen sends onward.
     */
    private OrderVehicleEntity mOrderVehicleEntity;
    /**
     * Insurance detail taken from the order; every flag, label and amount is read from it without
     * a null check, so it must be set before initViewsAndEvents runs. A successful refresh
     * replaces it.
     */
    private CpInsuranceDetailEntity mCpInsuranceDetailEntity;

    /**
     * The has* flags start false and are set true only by matchInusrancePackage, once for each
     * code in the order's list. refreshView hides the row of any item whose flag stays false, and
     * these first two flags also decide whether their amounts join the grand total.
     */
    private boolean hasTravelTaxAmount = false;//车船税
    private boolean hasPulsoryInsureAmount = false;//交强险

    private boolean hasCarLossInsureAmount = false;//车损险
    private boolean hasCarLossInsureSDEWAmount = false;//车损险不计免赔

    private boolean hasThirdPartyInsureAmount = false;//第三者责任险
    private boolean hasThirdPartyInsureSDEWAmount = false;//第三者责任险不计免赔

    private boolean hasRobberyTheftInsureAmount = false;//全车盗抢险
    private boolean hasRobberyTheftInsureSDEWAmount = false;//全车盗抢险不计免赔

    private boolean hasDriverInsureAmount = false;//司机责任险
    private boolean hasPassengerInsureAmount = false;//乘客责任险

    private boolean hasVehicleInsureSDEWAmount = false;//车责险不计免赔
    private boolean hasGlassInsureAmount = false;//玻璃破碎险
    private boolean hasBodyScratchInsureAmount = false;//车身划痕险
    private boolean hasDZAmount = false;//自燃损失险
    private boolean hasWadeLossInsureAmount = false;//涉水损失险
    private boolean hasAdditionalInsureSDEWAmount = false;//附加险不计免赔

    /**
     * Gray used for the label part of each line, resolved once in initViewsAndEvents.
     */
    private int color;
    private int colorBlack;
    private int colorGgules;

    /**
     * False means the commercial item list is expanded, matching its initial visibility; each tap
     * on the commercial total flips it.
     */
    private boolean isFolder = false;//是否折叠
    /**
     * Sum of the commercial items only, rebuilt from zero by getCommerceAmount; the CCS and JQX
     * amounts are not in it and are added to the grand total separately.
     */
    private double CommecrceAmount;//计算得到的商业险总额
    /**
     * Codes from the detail's insuranceCodes split on commas; parseInsurancePackages must fill it
     * before getCommerceAmount walks it.
     */
    private String[] insurancePackages;
    /**
     * Multiplier shown in the title; stays 1 (no discount) unless the detail reports a positive
     * rate, which is read as a percentage, so 50 becomes 0.5.
     */
    private double discountRate = 1;

    private CustomerEntity mCustomerEntity;
    /**
     * Launch flag: above 1 the action button reads 解锁 and unlocks the order before editing;
     * otherwise it reads 修改 and goes straight to editing.
     */
    private int state;

    /**
     * Reads the three launch keys. The same "json" and "CustomerEntity" keys are what onClick and
     * backToInsuracneEdit write when this screen launches others. If the JSON yields no order, the
     * detail stays null, so the caller must pass an order that carries its insurance detail.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        state = extras.getInt("state");
        String json = extras.getString("json");
        mOrderVehicleEntity = new Gson().fromJson(json, OrderVehicleEntity.class);
        mCustomerEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");

        if (mOrderVehicleEntity != null) {
            mCpInsuranceDetailEntity = mOrderVehicleEntity.getSalesGalnetoInsuranceDetail();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_galneto_insurance_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        // Registered here and unregistered in onDestroy, so update events reach onEventMainThread
        // only while this screen exists.
        EventBus.getDefault().register(this);
        // Clears the toolbar's own title; the visible title is the separate mTvTitle view.
        mToolbar.setTitle("");
        switchSkin();
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Colors are resolved once here because refreshView uses them on every load, including
        // reloads after an update event.
        color = ContextCompat.getColor(this, R.color.colorGray);
        colorBlack = ContextCompat.getColor(this, R.color.colorBlack);
        colorGgules = ContextCompat.getColor(this, R.color.colorGgules);

        // Must run before loadData, because refreshView's commercial title reads discountRate.
        if (mCpInsuranceDetailEntity.getDiscountRate() > 0) {
            discountRate = mCpInsuranceDetailEntity.getDiscountRate() / 100.0;
        }

        // controlState runs first, and refreshView then overwrites mTvState's text with the
        // order's status description. So only the visibility choices made by controlState remain
        // visible.
        controlState();
        loadData();
    }

    /**
     * Two color schemes chosen by the isHaima flag from the base activity; both branches style the
     * same six views, so a newly themed view must be added to each branch.
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            mBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
            mLlAmount.setBackgroundColor(getResources().getColor(R.color.halfHaimabg));
            mTvAmount.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
            mBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
            mLlAmount.setBackgroundColor(getResources().getColor(R.color.colorBlue));
            mTvAmount.setTextColor(getResources().getColor(R.color.colorWathet));
        }
    }

    /**
     * 更新投保信息detail.
     */
    @Subscribe
    public void onEventMainThread(CpInsuranceDetailUpdateEvent event) {
        // Re-fetches the detail from the server. The reply reruns loadData but not controlState,
        // so button and state visibility keep what the first load set.
        onRequestGetInsuranceDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 根据投保单状态切换按钮与状态显示.
     */
    private void controlState() {
        // Status 0 shows the action button and hides both mTvState and mTvBaoXianDaiBanZiLiao. Any
        // other status hides the button and shows the state label, and only status 1 gets the text
        // 已出单 here.
        if (mCpInsuranceDetailEntity.getStatus() == 0) {
            mBtnSave.setVisibility(View.VISIBLE);
            if (state > 1) {
                mBtnSave.setText("解锁");
            } else {
                mBtnSave.setText("修改");
            }
            mTvBaoXianDaiBanZiLiao.setVisibility(View.GONE);
            mTvState.setVisibility(View.GONE);
        } else {
            mBtnSave.setVisibility(View.GONE);
            mTvState.setVisibility(View.VISIBLE);
            if (mCpInsuranceDetailEntity.getStatus() == 1) {
                mTvState.setText("已出单");
            }
        }
    }

    @OnClick({R.id.btnSave, R.id.llAmount, R.id.tvBaoXianDaiBanZiLiao, R.id.tvShangYeXianPlus})
    public void onClick(View view) {
        // One Bundle is built up front and filled only by the branches that launch another screen.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btnSave:
                //解锁或修改
                if (SystemUitls.isNetwork(this)) {
                    // With state above 1, the unlock request must succeed first, and its callback
                    // then opens the edit screen; otherwise the edit screen opens at once.
                    if (state > 1) {
                        onEjectPrompt("确定要解锁吗？解锁后若修改订单，需重新提交订单哦。");
                    } else {
                        backToInsuracneEdit();
                    }
                }
                break;
            case R.id.llAmount:
                if (SystemUitls.isNetwork(this)) {
                    //已出单后才可查看
                    if (mCpInsuranceDetailEntity.getStatus() == 1) {
                        bundle.putSerializable("CustomerEntity",mCustomerEntity);
                        bundle.putString("json",new Gson().toJson(mOrderVehicleEntity));
                        readyGo(InsuranceProcessActivity.class, bundle);
                    }
                }
                break;
            case R.id.tvBaoXianDaiBanZiLiao:
                if (SystemUitls.isNetwork(this)) {
                    bundle.putSerializable("CustomerEntity",mCustomerEntity);
                    bundle.putString("json",new Gson().toJson(mOrderVehicleEntity));
                    readyGo(GalnetoInsuranceAgencyReferenceActivity.class, bundle);
                }
                break;
            case R.id.tvShangYeXianPlus:
                // isFolder starts false with the list visible, so the first tap folds it, hiding
                // the list and showing the ic_zhankai icon. The second tap restores the list with
                // ic_shouqi.
                isFolder = !isFolder;
                if (isFolder) {
                    //折叠
                    mLlCommerceInsuracne.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_zhankai);// 找到R文件夹中的图片
                    // setCompoundDrawables draws a drawable at its current bounds, so without
                    // setBounds the freshly loaded icon would have empty bounds and not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                            .getMinimumHeight()); // 定位图片的位置与大小
                    mTvShangYeXianPlus.setCompoundDrawables(null, null, drawable, null);
                } else {
                    mLlCommerceInsuracne.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_shouqi);// 找到R文件夹中的图片
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                            .getMinimumHeight()); // 定位图片的位置与大小
                    mTvShangYeXianPlus.setCompoundDrawables(null, null, drawable, null);
                }
                break;
        }
    }

    /**
     * Order matters: parseInsurancePackages fills the flags and insurancePackages,
     * getCommerceAmount needs that array, and refreshView needs both the flags and
     * CommecrceAmount.
     */
    private void loadData() {
        parseInsurancePackages();
        getCommerceAmount();
        refreshView();
    }

    /**
     * Each line is built as label, colon, ￥ and amount, then passed to
     * SpanUtils.buildSpannableString with the gray color and an end index counted over the label
     * text. Rows whose flag is false are hidden.
     */
    private void refreshView() {
        //保险状态
        if (TextUtils.isEmpty(mOrderVehicleEntity.getInsuranceStatusDesc())) {
            mTvState.setText("");
        } else {
            mTvState.setText("" + mOrderVehicleEntity.getInsuranceStatusDesc());
        }

        // Fixed labels: 保险公司： is 5 characters, 新车购置价： is 6 and 座位数： is 4, so each span ends right
        // after its colon.
        mTvCampanyName.setText(SpanUtils.buildSpannableString("保险公司：" + mCpInsuranceDetailEntity.getInsureCompName(), color, 0, 5));
        mTvCarPrice.setText(SpanUtils.buildSpannableString("新车购置价：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getPurchaseCarAmount()), color, 0, 6));
        mTvSiteNumber.setText(SpanUtils.buildSpannableString("座位数：" + mCpInsuranceDetailEntity.getSeat(), color, 0, 4));

        // The end index counts the 4-character 车船税 plus space and the colon, then adds the
        // selected name's length. For example, a 2-character name gives 5 + 2 = 7, spanning the
        // label, the name and the colon.
        if (hasTravelTaxAmount) {
            String travelTaxSelectName = mCpInsuranceDetailEntity.getTravelTaxSelectName();
            mTvCheChuangShui.setText(SpanUtils.buildSpannableString("车船税 " + (TextUtils.isEmpty(travelTaxSelectName) ? "" : travelTaxSelectName) + "：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getTravelTaxAmount()), color, 0, 5 + (TextUtils.isEmpty(travelTaxSelectName) ? 0 : travelTaxSelectName.length())));
        } else {
            mTvCheChuangShui.setVisibility(View.GONE);
        }

        if (hasPulsoryInsureAmount) {
            mTvJiaoQiangXian.setText(SpanUtils.buildSpannableString("交强险：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getPulsoryInsureAmount()), color, 0, 4));
        } else {
            mTvJiaoQiangXian.setVisibility(View.GONE);
        }

        //有折扣时在标题中显示折扣
        if (discountRate < 1) {
            mTvShangYeXian.setText(SpanUtils.buildSpannableString("商业险(已打" + (int) mul(discountRate, 100) + "折)", colorBlack, 0, 3));
        } else {
            mTvShangYeXian.setText(SpanUtils.buildSpannableString("商业险", colorBlack, 0, 3));
        }

        // Shows the commercial sum as getCommerceAmount built it, from the raw item amounts with
        // no discountRate applied.
        mTvShangYeXianPlus.setText("￥" + NumberUtils.onAmountOfMoneyThree(CommecrceAmount));

        // An empty code list hides the whole commercial block. This reads the detail through
        // mOrderVehicleEntity, which holds the same object as mCpInsuranceDetailEntity after
        // getBundleExtras or a refresh.
        if (TextUtils.isEmpty(mOrderVehicleEntity.getSalesGalnetoInsuranceDetail().getInsuranceCodes())) {
            mLlShengYeXian.setVisibility(View.GONE);
        } else {
            mLlShengYeXian.setVisibility(View.VISIBLE);
        }

        if (hasCarLossInsureAmount) {
            mTvCheLiangSunShiXian.setText(SpanUtils.buildSpannableString("车辆损失险：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getCarLossInsureAmount()), color, 0, 6));
        } else {
            mTvCheLiangSunShiXian.setVisibility(View.GONE);
        }

        if (hasCarLossInsureSDEWAmount) {
            mTvCheSunBuJiMianXian.setText(SpanUtils.buildSpannableString("车损不计免赔：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getCarLossInsureSDEWAmount()), color, 0, 7));
        } else {
            mTvCheSunBuJiMianXian.setVisibility(View.GONE);
        }

        // 第三者责任险 plus space is 7 characters, so 8 + n ends just after the colon that follows a
        // selection of length n. For example, a 3-character selection spans the first 11
        // characters.
        if (hasThirdPartyInsureAmount) {
            String thirdPartyInsureSelect = mCpInsuranceDetailEntity.getThirdPartyInsureSelect();
            mTvDiSanZheXian.setText(SpanUtils.buildSpannableString("第三者责任险 " + thirdPartyInsureSelect + "：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getThirdPartyInsureAmount()), color, 0, 8 + (TextUtils.isEmpty(thirdPartyInsureSelect) ? 0 : thirdPartyInsureSelect.length())));
        } else {
            mTvDiSanZheXian.setVisibility(View.GONE);
        }

        if (hasThirdPartyInsureSDEWAmount) {
            mTvSanZheBuJiMianXian.setText(SpanUtils.buildSpannableString("三者不计免赔：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getThirdPartyInsureSDEWAmount()), color, 0, 7));
        } else {
            mTvSanZheBuJiMianXian.setVisibility(View.GONE);
        }

        if (hasRobberyTheftInsureAmount) {
            mTvQuanCheDaoQiangXian.setText(SpanUtils.buildSpannableString("全车盗抢险：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getRobberyTheftInsureAmount()), color, 0, 6));
        } else {
            mTvQuanCheDaoQiangXian.setVisibility(View.GONE);
        }

        if (hasRobberyTheftInsureSDEWAmount) {
            mTvDaoQiangBuJiMianXian.setText(SpanUtils.buildSpannableString("盗抢不计免赔：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getRobberyTheftInsureSDEWAmount()), color, 0, 7));
        } else {
            mTvDaoQiangBuJiMianXian.setVisibility(View.GONE);
        }

        // Same pattern with the 6-character 司机责任险 plus space: 7 + n ends right after the colon.
        if (hasDriverInsureAmount) {
            String driverInsureSelect = mCpInsuranceDetailEntity.getDriverInsureSelect();
            mTvSiJiZeRenXian.setText(SpanUtils.buildSpannableString("司机责任险 " + driverInsureSelect + "：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getDriverInsureAmount()), color, 0, 7 + (TextUtils.isEmpty(driverInsureSelect) ? 0 : driverInsureSelect.length())));
        } else {
            mTvSiJiZeRenXian.setVisibility(View.GONE);
        }

        if (hasPassengerInsureAmount) {
            String passengerInsureSelect = mCpInsuranceDetailEntity.getPassengerInsureSelect();
            mTvChengKeZeRenXian.setText(SpanUtils.buildSpannableString("乘客责任险 " + passengerInsureSelect + "：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getPassengerInsureAmount()), color, 0, 7 + (TextUtils.isEmpty(passengerInsureSelect) ? 0 : passengerInsureSelect.length())));
        } else {
            mTvChengKeZeRenXian.setVisibility(View.GONE);
        }

        if (hasVehicleInsureSDEWAmount) {
            mTvCheZeXianBuJiMianPeiXian.setText(SpanUtils.buildSpannableString("车责险不计免赔：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getVehicleInsureSDEWAmount()), color, 0, 8));
        } else {
            mTvCheZeXianBuJiMianPeiXian.setVisibility(View.GONE);
        }

        if (hasGlassInsureAmount) {
            mTvBoLiPoSuiXian.setText(SpanUtils.buildSpannableString("玻璃破碎险 " + mCpInsuranceDetailEntity.getGlassInsureSelect() + "：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getGlassInsureAmount()), color, 0, mCpInsuranceDetailEntity.getGlassInsureSelect().length() + 6 + 1));
        } else {
            mTvBoLiPoSuiXian.setVisibility(View.GONE);
        }

        // 车身划痕险 plus space is 6 characters, so n + 6 + 1 ends after the colon.
        // getBodyScratchInsureSelect is read twice here and must not be null when this flag is
        // set.
        if (hasBodyScratchInsureAmount) {
            mTvCheShenHuaHenXian.setText(SpanUtils.buildSpannableString("车身划痕险 " + mCpInsuranceDetailEntity.getBodyScratchInsureSelect() + "：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getBodyScratchInsureAmount()), color, 0, mCpInsuranceDetailEntity.getBodyScratchInsureSelect().length() + 6 + 1));
        } else {
            mTvCheShenHuaHenXian.setVisibility(View.GONE);
        }

        if (hasDZAmount) {
            mTvZiRanSunShiXian.setText(SpanUtils.buildSpannableString("自燃损失险：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getDZAmount()), color, 0, 6));
        } else {
            mTvZiRanSunShiXian.setVisibility(View.GONE);
        }

        if (hasWadeLossInsureAmount) {
            mTvSheShuiSunShiXian.setText(SpanUtils.buildSpannableString("涉水损失险：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getWadeLossInsureAmount()), color, 0, 6));
        } else {
            mTvSheShuiSunShiXian.setVisibility(View.GONE);
        }

        if (hasAdditionalInsureSDEWAmount) {
            mTvFuJiaXianBuJiMianPei.setText(SpanUtils.buildSpannableString("附加险不计免赔：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getAdditionalInsureSDEWAmount()), color, 0, 8));
        } else {
            mTvFuJiaXianBuJiMianPei.setVisibility(View.GONE);
        }

        //合计：商业险 + 车船税 + 交强险
        double totalAmount = CommecrceAmount;
        if (hasTravelTaxAmount) {
            totalAmount += mCpInsuranceDetailEntity.getTravelTaxAmount();
        }
        if (hasPulsoryInsureAmount) {
            totalAmount += mCpInsuranceDetailEntity.getPulsoryInsureAmount();
        }
        mTvInsuranceAmount.setText("" + NumberUtils.onAmountOfMoneyThree(totalAmount));
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param value1 被乘数
     * @param value2 乘数
     * @return 两个参数的积
     */
    public static double mul(double value1, double value2) {
        // Double.toString gives the shortest decimal form, so BigDecimal multiplies the digits as
        // written. For example, 0.1 times 3 yields exactly 0.3 before conversion back, whereas
        // plain double multiplication gives 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.multiply(b2).doubleValue();
    }

    private String mulItem(double amount) {
        return NumberUtils.onAmountOfMoneyThree(mul(discountRate, amount));
    }

    private void parseInsurancePackages() {

        // An empty code string splits into a single empty item that matches no case, leaving every
        // flag false and the commercial sum at 0.
        String insuranceCodes = mCpInsuranceDetailEntity.getInsuranceCodes();

        insurancePackages = insuranceCodes.split(",");
        hasTravelTaxAmount = hasPulsoryInsureAmount = hasCarLossInsureAmount = hasCarLossInsureSDEWAmount = false;
        hasThirdPartyInsureAmount = hasThirdPartyInsureSDEWAmount = hasRobberyTheftInsureAmount = hasRobberyTheftInsureSDEWAmount = false;
        hasDriverInsureAmount = hasPassengerInsureAmount = hasVehicleInsureSDEWAmount = hasGlassInsureAmount = false;
        hasBodyScratchInsureAmount = hasDZAmount = hasWadeLossInsureAmount = hasAdditionalInsureSDEWAmount = false;
        for (View row : new View[]{mTvCheChuangShui, mTvJiaoQiangXian, mTvCheLiangSunShiXian, mTvCheSunBuJiMianXian,
                mTvDiSanZheXian, mTvSanZheBuJiMianXian, mTvQuanCheDaoQiangXian, mTvDaoQiangBuJiMianXian,
                mTvSiJiZeRenXian, mTvChengKeZeRenXian, mTvCheZeXianBuJiMianPeiXian, mTvBoLiPoSuiXian,
                mTvCheShenHuaHenXian, mTvZiRanSunShiXian, mTvSheShuiSunShiXian, mTvFuJiaXianBuJiMianPei}) {
            row.setVisibility(View.VISIBLE);
        }
        // Unknown codes fall through the switch and are ignored; a repeated code only sets its
        // flag again.
        for (String item : insurancePackages) {
            //获取选中项的状态，解析成所需实体，反馈到界面上
            matchInusrancePackage(item);
        }
    }

    private void matchInusrancePackage(String item) {
        switch (item) {
            // Each code maps to exactly one has* flag; CCS and JQX are the two codes that
            // getCommerceAmount does not count.
            case "CCS":
                hasTravelTaxAmount = true;
                break;
            case "JQX":
                hasPulsoryInsureAmount = true;
                break;
            case "CLSSX":
                hasCarLossInsureAmount = true;
                break;
            case "CSBJMP":
                hasCarLossInsureSDEWAmount = true;
                break;
            case "DSZZRX":
                hasThirdPartyInsureAmount = true;
                break;
            case "SZBJMP":
                hasThirdPartyInsureSDEWAmount = true;
                break;
            case "QCDQX":
                hasRobberyTheftInsureAmount = true;
                break;
            case "DQXBJMP":
                hasRobberyTheftInsureSDEWAmount = true;
                break;
            case "SJZRX":
                hasDriverInsureAmount = true;
                break;
            case "CKZRX":
                hasPassengerInsureAmount = true;
                break;
            case "CZXBJMP":
                hasVehicleInsureSDEWAmount = true;
                break;
            case "BLPSX":
                hasGlassInsureAmount = true;
                break;
            case "CSHHX":
                hasBodyScratchInsureAmount = true;
                break;
            case "ZRSSX":
                hasDZAmount = true;
                break;
            case "SSSSX":
                hasWadeLossInsureAmount = true;
                break;
            case "FJXBJMP":
                hasAdditionalInsureSDEWAmount = true;
                break;
        }
    }

    /**
     * 单项金额求和
     */
    public void getCommerceAmount() {
        // Reset to zero first, so a refresh after an update event does not add onto the previous
        // total.
        CommecrceAmount = 0;
        for (String insureCode : insurancePackages) {
            //累加各商业险种金额
            addInusrancePackage(insureCode);
        }
    }

    private void addInusrancePackage(String item) {
        // Handles the same codes as matchInusrancePackage except CCS and JQX, which refreshView
        // adds only to the grand total. For example, CLSSX at 2000 and DSZZRX at 1000 give 3000.
        switch (item) {
            case "CLSSX":
                CommecrceAmount = CommecrceAmount + mCpInsuranceDetailEntity.getCarLossInsureAmount();
                break;
            case "CSBJMP":
                CommecrceAmount = CommecrceAmount + mCpInsuranceDetailEntity.getCarLossInsureSDEWAmount();
                break;
            case "DSZZRX":
                CommecrceAmount = CommecrceAmount + mCpInsuranceDetailEntity.getThirdPartyInsureAmount();
                break;
            case "SZBJMP":
                CommecrceAmount = CommecrceAmount + mCpInsuranceDetailEntity.getThirdPartyInsureSDEWAmount();
                break;
            case "QCDQX":
                CommecrceAmount = CommecrceAmount + mCpInsuranceDetailEntity.getRobberyTheftInsureAmount();
                break;
            case "DQXBJMP":
                CommecrceAmount = CommecrceAmount + mCpInsuranceDetailEntity.getRobberyTheftInsureSDEWAmount();
                break;
            case "SJZRX":
                CommecrceAmount = CommecrceAmount + mCpInsuranceDetailEntity.getDriverInsureAmount();
                break;
            case "CKZRX":
                CommecrceAmount = CommecrceAmount + mCpInsuranceDetailEntity.getPassengerInsureAmount();
                break;
            case "CZXBJMP":
                CommecrceAmount = CommecrceAmount + mCpInsuranceDetailEntity.getVehicleInsureSDEWAmount();
                break;
            case "BLPSX":
                CommecrceAmount = CommecrceAmount + mCpInsuranceDetailEntity.getGlassInsureAmount();
                break;
            case "CSHHX":
                CommecrceAmount = CommecrceAmount + mCpInsuranceDetailEntity.getBodyScratchInsureAmount();
                break;
            case "ZRSSX":
                CommecrceAmount = CommecrceAmount + mCpInsuranceDetailEntity.getDZAmount();
                break;
            case "SSSSX":
                CommecrceAmount = CommecrceAmount + mCpInsuranceDetailEntity.getWadeLossInsureAmount();
                break;
            case "FJXBJMP":
                CommecrceAmount = CommecrceAmount + mCpInsuranceDetailEntity.getAdditionalInsureSDEWAmount();
                break;
        }
    }

    private void onRequestGetInsuranceDetail() {
        // Called from onEventMainThread. Only the session key and the order id are sent, and the
        // reply body is parsed directly as the detail JSON.
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("salesOrderId", mOrderVehicleEntity.getId());

        // The timeout is set on the instance returned by OkHttpUtils.getInstance(), not on this
        // request alone.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        GetRequest stringGetRequest = OkHttpUtils.get("https://restapi.sales.example/spark/rest/saleOrder/getSalesOrderCpInsuranceDetail").params(params);

        stringGetRequest.execute(new JsonCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The detail and order are updated, and loadData runs, only for a non-null
                // detail, so otherwise the screen stays as it was.
                CpInsuranceDetailEntity detail = new Gson().fromJson(s, CpInsuranceDetailEntity.class);
                if (detail != null) {
                    mCpInsuranceDetailEntity = detail;
                    mOrderVehicleEntity.setSalesGalnetoInsuranceDetail(mCpInsuranceDetailEntity);
                    loadData();
                }
            }
        });
    }

    /**
     * 解锁确认提示.
     */
    private void onEjectPrompt(String str) {
        // Two-button dialog: the left button 取消 only dismisses it, and the right button 确定
        // dismisses it and sends the unlock request.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("" + str)
                .style(1)
                .isTitleShow(false)
                .dimEnabled(true)
                .titleTextSize(23)
                .contentGravity(Gravity.CENTER)
                .btnTextColor(Color.parseColor("#616161"), Color.parseColor("#2FAFFF"))
                .btnText("取消", "确定")
                .show();
        // Listeners are attached after show(); they are needed only once the user taps a button.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        onRequestUnlock();
                    }
                });
    }

    /**
     * 解锁.
     */
    private void onRequestUnlock() {
        // Saves the order with saveType 3, sending back its date, payment method, deal and earnest
        // amounts, and the customer's id and name. Numeric values become strings by appending an
        // empty string.
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        params.put("salesOrderId", mOrderVehicleEntity.getId());
        params.put("saveType", "3");
        params.put("orderDate", mOrderVehicleEntity.getOrderDate());
        params.put("paymentMethod", mOrderVehicleEntity.getPaymentMethod() + "");
        params.put("dealAmount", mOrderVehicleEntity.getDealAmount() + "");
        params.put("intentionCustomerId", mCustomerEntity.getId());
        params.put("intentionCustomerName", mCustomerEntity.getName());
        params.put("earnestAmount", mOrderVehicleEntity.getEarnestAmount() + "");

        OkHttpUtils.getInstance().setConnectTimeout(10000);

        PostRequest postRequest = OkHttpUtils.post("https://restapi.sales.example/spark/rest/saleOrder/saveSalesOrder").params(params);
        postRequest.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // After a successful unlock, the commit event reaches other EventBus subscribers,
                // and then the edit screen opens.
                ToastUtils.showToast(mContext, "解锁成功！");
                EventBus.getDefault().post(new CpInsuranceCommitEvent());
                backToInsuracneEdit();
            }
        });
    }

    private void backToInsuracneEdit() {
        Bundle bundle = new Bundle();
        // Sets status 1 on the order before serializing it; this changes the mOrderVehicleEntity
        // this screen keeps, not only the JSON placed in the Bundle.
        mOrderVehicleEntity.setStatus(1);
        bundle.putSerializable("CustomerEntity", mCustomerEntity);
        bundle.putString("json", new Gson().toJson(mOrderVehicleEntity));
        readyGo(GalnetoInsuraceActivity.class, bundle);
    }
}
