/*
 * Shows a read-only confirmation screen for an order's insurance detail, which arrives as JSON
 * inside the launching bundle. getBundleExtras pulls the order, customer and discount rate.
 * initViewsAndEvents then runs loadData, which parses the comma-separated insurance codes into
 * flags, sums the commercial premium and fills every row. The user can edit the mailing address in
 * another screen, whose result is written back into both the detail and the order. The user can
 * also move on to an upload screen once the address is complete, or unlock the order through a
 * confirmed POST that reopens the matching insurance editor.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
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

import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen state is split between the order (mOrderVehicleEntity) and its detail
 * (mCpInsuranceDetailEntity), which normally point at the same detail object; the has* flags and
 * CommecrceAmount are derived from the detail's codes by loadData.
 */
public class GalnetoInsuranceCommit extends BaseBeforeActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.llAmount)
    LinearLayout mLlAmount;
    @BindView(R.id.tvAmount)
    TextView mTvAmount;
    @BindView(R.id.btnSave)
    TextView mBtnSave;
    @BindView(R.id.llContract)
    LinearLayout mLlContract;
    @BindView(R.id.tvContractPeople)
    TextView mTvContractPeople;
    @BindView(R.id.tvContractPhone)
    TextView mTvContractPhone;
    @BindView(R.id.tvAddress)
    TextView mTvAddress;
    @BindView(R.id.tvCampanyName)
    TextView mTvCampanyName;
    @BindView(R.id.tvCarPrice)
    TextView mTvCarPrice;
    @BindView(R.id.tvSiteNumber)
    TextView mTvSiteNumber;
    @BindView(R.id.tvCheChuangShui)
    TextView mTvCheChuangShui;
    @BindView(R.id.tvJiaoQiangXian)
    TextView mTvJiaoQiangXian;
    @BindView(R.id.tvShangYeXian)
    TextView mTvShangYeXian;
    @BindView(R.id.tvZiRanSunShiXian)
    TextView mTvZiRanSunShiXian;
    @BindView(R.id.tvSanZheBuJiMianXian)
    TextView mTvSanZheBuJiMianXian;
    @BindView(R.id.tvQuanCheDaoQiangXian)
    TextView mTvQuanCheDaoQiangXian;
    @BindView(R.id.tvDaoQiangBuJiMianXian)
    TextView mTvDaoQiangBuJiMianXian;
    @BindView(R.id.tvSiJiZeRenXian)
    TextView mTvSiJiZeRenXian;
    @BindView(R.id.tvChengKeZeRenXian)
    TextView mTvChengKeZeRenXian;
    @BindView(R.id.tvSheShuiSunShiXian)
    TextView mTvSheShuiSunShiXian;
    @BindView(R.id.tvFuJiaXianBuJiMianPei)
    TextView mTvFuJiaXianBuJiMianPei;
    @BindView(R.id.tvCheZeXianBuJiMianPeiXian)
    TextView mTvCheZeXianBuJiMianPeiXian;
    @BindView(R.id.tvBoLiPoSuiXian)
    TextView mTvBoLiPoSuiXian;
    @BindView(R.id.tvCheShenHuaHenXian)
    TextView mTvCheShenHuaHenXian;
    @BindView(R.id.tvInsuranceAmount)
    TextView mTvInsuranceAmount;
    @BindView(R.id.tvCheLiangSunShiXian)
    TextView mTvCheLiangSunShiXian;
    @BindView(R.id.tvCheSunBuJiMianXian)
    TextView mTvCheSunBuJiMianXian;
    @BindView(R.id.tvDiSanZheXian)
    TextView mTvDiSanZheXian;
    @BindView(R.id.tvShangYeXianPlus)
    TextView mTvShangYeXianPlus;
    @BindView(R.id.llCommerceInsuracne)
    LinearLayout mLlCommerceInsuracne;
    @BindView(R.id.rlMakeSure)
    RelativeLayout mRlMakeSure;
    @BindView(R.id.tvQueRen)
    Button mTvQueRen;
    /**
     * Customer passed in the launch bundle; its id and name are sent with the unlock request and
     * it is forwarded to the next screen.
     */
    private CustomerEntity mCustomerEntity;
    private int state;

    /**
     * Order deserialized from the "json" extra; its id, dates and amounts feed the unlock request,
     * and it is re-serialized when moving on.
     */
    private OrderVehicleEntity mOrderVehicleEntity;
    /**
     * Detail that every rendering and address method dereferences without a null check, so the
     * launch bundle must carry an order whose detail is set.
     */
    private CpInsuranceDetailEntity mCpInsuranceDetailEntity;
    /**
     * Cached copy of the detail's post address, refreshed by initAddressDate before each call to
     * initAddress.
     */
    private String address;
    private String receiver;
    private String phoneNumber;
    /**
     * Gray used for the label part of each spanned row; it is resolved in initViewsAndEvents
     * before any row is built.
     */
    private int color;

    /**
     * Result of splitting the detail's code string on commas; getCommerceAmount walks it again, so
     * parseInsurancePackages must run first.
     */
    private String[] insurancePackages;

    /**
     * Each flag marks one code seen in insurancePackages and decides whether its row is shown.
     * Flags are only ever set to true, never cleared.
     */
    private boolean hasTravelTaxAmount = false;
    private boolean hasPulsoryInsureAmount = false;
    private boolean hasCarLossInsureAmount = false;
    private boolean hasCarLossInsureSDEWAmount = false;
    private boolean hasThirdPartyInsureAmount = false;
    private boolean hasThirdPartyInsureSDEWAmount = false;
    private boolean hasRobberyTheftInsureAmount = false;
    private boolean hasRobberyTheftInsureSDEWAmount = false;
    private boolean hasDriverInsureAmount = false;
    private boolean hasPassengerInsureAmount = false;
    private boolean hasVehicleInsureSDEWAmount = false;
    private boolean hasGlassInsureAmount = false;
    private boolean hasBodyScratchInsureAmount = false;
    private boolean hasDZAmount = false;
    private boolean hasWadeLossInsureAmount = false;
    private boolean hasAdditionalInsureSDEWAmount = false;

    private int colorBlack;
    private int colorGgules;
    /**
     * Fold state of the commercial-insurance list; true means the list is hidden.
     */
    private boolean isFolder = false;
    /**
     * Multiplier applied to the commercial premium; the default of 1 means no discount and keeps
     * the "(已打…折)" label off.
     */
    private double discountRate = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_makesure_galneto_insurance;
    }

    /**
     * Reads the launch extras: "state", the order JSON through Gson and the Serializable customer.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        state = extras.getInt("state");
        String json = extras.getString("json");
        mOrderVehicleEntity = new Gson().fromJson(json, OrderVehicleEntity.class);
        mCustomerEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");

        // The detail's rate is read as a percentage and divided by 100. A rate of zero or less
        // leaves discountRate at 1, so refreshView shows the plain label.
        if (mOrderVehicleEntity != null ){
            mCpInsuranceDetailEntity = mOrderVehicleEntity.getSalesGalnetoInsuranceDetail();
            if (mCpInsuranceDetailEntity.getDiscountRate() > 0){
                discountRate = mCpInsuranceDetailEntity.getDiscountRate()/100;
            }
        }
    }

    /**
     * The colors must be resolved before initAddressDate and loadData, because initAddress and
     * refreshView pass them into every span.
     */
    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        // switchSkin runs last and sets the navigation icon again, so the icon chosen there is the
        // one that stays.
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        color = ContextCompat.getColor(GalnetoInsuranceCommit.this, R.color.colorGray);
        colorBlack = ContextCompat.getColor(GalnetoInsuranceCommit.this, R.color.colorBlack);
        colorGgules = ContextCompat.getColor(GalnetoInsuranceCommit.this, R.color.colorGgules);

        initAddressDate();
        loadData();

        switchSkin();
    }

    /**
     * Picks one of two color sets for the toolbar, title, amount bar and save button based on the
     * inherited isHaima flag; it changes nothing else.
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));

            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            mLlAmount.setBackgroundColor(getResources().getColor(R.color.halfHaimabg));
            mTvAmount.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));
        }else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));

            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
            mLlAmount.setBackgroundColor(getResources().getColor(R.color.colorBlue));
            mTvAmount.setTextColor(getResources().getColor(R.color.colorWathet));
            mBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    /**
     * Copies the post fields out of the current detail. It must run again whenever the detail is
     * replaced, as onActivityResult does, or initAddress would show stale values.
     */
    private void initAddressDate() {
        address = mCpInsuranceDetailEntity.getInsurancePostAddress();
        receiver = mCpInsuranceDetailEntity.getInsurancePostRecipients();
        phoneNumber = mCpInsuranceDetailEntity.getInsurancePostPhone();
    }

    /**
     * The span end indexes match the label lengths: "收件人:" is 4 characters and "地址:" is 3, so only
     * the label gets the gray color. Concatenation turns a null value into the text "null".
     */
    private void initAddress() {
        CharSequence addressItem = SpanUtils.buildSpannableString("收件人:" + receiver, color, 0, 4);
        mTvContractPeople.setText(addressItem);

        mTvContractPhone.setText("" + phoneNumber);

        addressItem =  SpanUtils.buildSpannableString("地址:" + address, color, 0, 3);
        mTvAddress.setText(addressItem);
    }

    /**
     * One handler covers four views; a fresh bundle is built per click and is used only by the
     * branches that launch another screen.
     */
    @OnClick({R.id.btnSave, R.id.llContract, R.id.tvQueRen, R.id.tvShangYeXianPlus})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btnSave:          //解锁
                // Without a network connection the tap does nothing; no prompt or message is
                // shown.
                if (SystemUitls.isNetwork(GalnetoInsuranceCommit.this))
                    onEjectPrompt("确定要解锁吗？解锁后若修改订单，需重新提交订单哦。");

                break;

            case R.id.llContract:       //收件人
                bundle.putSerializable("CpInsuranceDetailEntity", mCpInsuranceDetailEntity);
                // Request code 3 opens the address editor. Its result comes back through
                // onActivityResult, which does not check the request code.
                readyGoForResult(InsuranceReceiveAddressActivity.class, 3, bundle);
                break;

            case R.id.tvQueRen:

                // CheckAddress returns true when something is missing, so a true result stops the
                // flow after its toast.
                if (CheckAddress())//检查地址
                    return;

                bundle.putString("json", new Gson().toJson(mOrderVehicleEntity));
                // The parent is registered with the upload screen before it starts; the screen is
                // then opened with request code 1 and the order as JSON.
                GalnetoInsuranceUpLoadReferenceActivity.bindParentActivity(GalnetoInsuranceCommit.this);
                readyGoForResult(GalnetoInsuranceUpLoadReferenceActivity.class, 1, bundle);
                break;
            case R.id.tvShangYeXianPlus:
                // Toggling the flag first means the first tap hides the list and shows ic_shouqi,
                // and the second tap restores it with ic_zhankai.
                isFolder = !isFolder;
                if (isFolder) {
                    mLlCommerceInsuracne.setVisibility(View.GONE);//折叠列表
                    Drawable drawable= getResources().getDrawable(R.mipmap.ic_shouqi);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first; with empty bounds the icon would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvShangYeXianPlus.setCompoundDrawables(null, null, drawable, null);
                }else {
                    mLlCommerceInsuracne.setVisibility(View.VISIBLE);//展开列表
                    Drawable drawable= getResources().getDrawable(R.mipmap.ic_zhankai);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvShangYeXianPlus.setCompoundDrawables(null, null, drawable, null);
                }
                break;
        }
    }

    /**
     * Shows a two-button dialog. The left button only closes it; the right button closes it and
     * then starts the unlock request, so nothing is sent unless the user confirms.
     */
    private void onEjectPrompt(String s) {
        final NormalDialog dialog = new NormalDialog(GalnetoInsuranceCommit.this);
        dialog.content("" + s)//
                .style(1)//
                .isTitleShow(false)
                .dimEnabled(true)
                .titleTextSize(23)
                .contentGravity(Gravity.CENTER)
                .btnTextColor(Color.parseColor("#616161"), Color.parseColor("#2FAFFF"))//
                .btnText("取消", "确定").show();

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
                }
        );
    }

    /**
     * 解锁订单
     */
    private void onRequestUnlock() {
        // The request repeats the order's id, date, payment method, deal and earnest amounts and
        // the customer's id and name. Numeric fields are sent as strings through "" +
        // concatenation.
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        params.put("salesOrderId", mOrderVehicleEntity.getId());
        params.put("saveType", "3");
        params.put("orderDate", mOrderVehicleEntity.getOrderDate());
        params.put("paymentMethod", "" + mOrderVehicleEntity.getPaymentMethod());
        params.put("dealAmount", "" + mOrderVehicleEntity.getDealAmount());
        params.put("intentionCustomerId", mCustomerEntity.getId());
        params.put("intentionCustomerName", mCustomerEntity.getName());
        params.put("earnestAmount", "" + mOrderVehicleEntity.getEarnestAmount());

        // 设置请求的超时时间（单位毫秒）
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // The connect timeout of 10000 ms is set on the instance returned by getInstance(), so it
        // remains in effect for later requests made through it.
        OkHttpUtils.post("https://restapi.vendor.example/spark/rest/saleOrder/saveSalesOrder")
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String userInfo, Call call, Response response) {
                        ToastUtils.showToast(mContext, "解锁成功！");
                        // JumpToCpInsurance posts the same event again, so a successful unlock
                        // delivers CpInsuranceCommitEvent twice. On failure only a toast appears
                        // and the screen stays.
                        EventBus.getDefault().post(new CpInsuranceCommitEvent());
                        JumpToCpInsurance();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        ToastUtils.showToast(mContext, "解锁失败！");
                    }
                });
    }

    /**
     * Leaves this screen for the insurance editor that matches the order. The editor is
     * GalnetoInsuraceActivity when getIsOpenCpInsurance() is 1 and InsuranceSelecteActivity
     * otherwise, started through readyGoThenKill.
     */
    private void JumpToCpInsurance() {
        EventBus.getDefault().post(new CpInsuranceCommitEvent());

        Bundle bundle = new Bundle();
        // The status is changed only on the local order, before it is serialized, so the next
        // screen receives status 1 in its JSON.
        mOrderVehicleEntity.setStatus(1);

        bundle.putSerializable("CustomerEntity", mCustomerEntity);
        bundle.putString("json", new Gson().toJson(mOrderVehicleEntity));
        bundle.putSerializable("CpInsuranceDetailEntity", mCpInsuranceDetailEntity);

        if (mOrderVehicleEntity.getIsOpenCpInsurance()==1){
            readyGoThenKill(GalnetoInsuraceActivity.class, bundle);
        }else {
            readyGoThenKill(InsuranceSelecteActivity.class, bundle);
        }
    }

    /**
     * Checks the detail's own fields rather than the cached strings. It returns false only when
     * recipient, address and phone are all non-empty, and returns true after a toast otherwise.
     */
    private boolean CheckAddress() {
        if (!TextUtils.isEmpty(mCpInsuranceDetailEntity.getInsurancePostRecipients())
                &&!TextUtils.isEmpty(mCpInsuranceDetailEntity.getInsurancePostAddress())
                &&!TextUtils.isEmpty(mCpInsuranceDetailEntity.getInsurancePostPhone())
                )
            return false;

        ToastUtils.showToast(GalnetoInsuranceCommit.this, "地址信息必须填写完整");
        return true;
    }

    /**
     * Any RESULT_OK result is read as carrying an updated "CpInsuranceDetailEntity". The result is
     * stored in the field and also set back on the order, so later JSON and the visibility check
     * in refreshView both see it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            mCpInsuranceDetailEntity =(CpInsuranceDetailEntity)extras.getSerializable("CpInsuranceDetailEntity");
            mOrderVehicleEntity.setSalesGalnetoInsuranceDetail(mCpInsuranceDetailEntity);
            initAddressDate();
            initAddress();
        }
    }

    /**
     * The order matters. Parsing sets the flags and insurancePackages, the sum reads
     * insurancePackages, refreshView reads both the flags and the sum, and initAddress reads the
     * cached post fields.
     */
    private void loadData(){
        parseInsurancePackages();
        getCommerceAmount();
        refreshView();
        initAddress();
    }


    /**
     * Every optional row is either filled or set to GONE according to its flag. The span end index
     * is the label length up to and including the full-width colon, so only the label is gray.
     */
    private void refreshView() {
        CharSequence campanyItem = SpanUtils.buildSpannableString("保险公司：" + mCpInsuranceDetailEntity.getInsureCompName(),
                color, 0, 5);
        mTvCampanyName.setText(campanyItem);

        CharSequence PriceItem = SpanUtils.buildSpannableString("新车购置价：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getPurchaseCarAmount()),
                color, 0, 6);
        mTvCarPrice.setText(PriceItem);

        CharSequence numberItem = SpanUtils.buildSpannableString("座位数：" + mCpInsuranceDetailEntity.getSeat(),
                color, 0, 4);
        mTvSiteNumber.setText(numberItem);

        if (hasTravelTaxAmount){
            // Here the label is "车船税 " (4 characters) plus the selection name plus "：". A
            // 2-character name therefore gives an end of 5 + 2 = 7, and an empty or null name
            // gives 5.
            CharSequence cheItem = SpanUtils.buildSpannableString("车船税 " + mCpInsuranceDetailEntity.getTravelTaxSelectName() + "：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getTravelTaxAmount()),
                    color, 0, 5 + (TextUtils.isEmpty(mCpInsuranceDetailEntity.getTravelTaxSelectName())?0:mCpInsuranceDetailEntity.getTravelTaxSelectName().length()));
            mTvCheChuangShui.setText(cheItem);
        }else {
            mTvCheChuangShui.setVisibility(View.GONE);
        }

        if (hasPulsoryInsureAmount){
            CharSequence jiaoItem = SpanUtils.buildSpannableString("交强险：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getPulsoryInsureAmount()),
                    color, 0, 4);
            mTvJiaoQiangXian.setText(jiaoItem);
        }else {
            mTvJiaoQiangXian.setVisibility(View.GONE);
        }

        //商业险
        if (discountRate < 1){
            CharSequence shangItem = SpanUtils.buildSpannableString("商业险(已打" + (int)mul(discountRate, 100) + "折)",
                    colorBlack, 0, 3);
            mTvShangYeXian.setText(shangItem);
        }else {
            CharSequence shangItem = SpanUtils.buildSpannableString("商业险",
                    colorBlack, 0, 3);
            mTvShangYeXian.setText(shangItem);
        }

        // Shows the raw sum built by getCommerceAmount, with discountRate not applied.
        mTvShangYeXianPlus.setText("￥" + NumberUtils.onAmountOfMoneyThree(CommecrceAmount));

        // The commercial header is hidden when the order's code string is empty. The check reads
        // through the order, which holds the same detail after onActivityResult.
        if (TextUtils.isEmpty(mOrderVehicleEntity.getSalesGalnetoInsuranceDetail().getInsuranceCodes())){
            mTvShangYeXian.setVisibility(View.GONE);
        }else {
            mTvShangYeXian.setVisibility(View.VISIBLE);
        }

        if (hasCarLossInsureAmount){
            CharSequence cheItem = SpanUtils.buildSpannableString("车辆损失险：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getCarLossInsureAmount()),
                    color, 0, 6);
            mTvCheLiangSunShiXian.setText(cheItem);
        }else {
            mTvCheLiangSunShiXian.setVisibility(View.GONE);
        }

        if (hasCarLossInsureSDEWAmount){
            CharSequence cheItem = SpanUtils.buildSpannableString("车损不计免赔：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getCarLossInsureSDEWAmount()),
                    color, 0, 7);
            mTvCheSunBuJiMianXian.setText(cheItem);
        }else {
            mTvCheSunBuJiMianXian.setVisibility(View.GONE);
        }

        if (hasThirdPartyInsureAmount){
            // "第三者责任险" is 6 characters, then the selection and "：". A selection of "100万" (4
            // characters) gives an end of 6 + 4 + 1 = 11.
            CharSequence disanzhe = SpanUtils.buildSpannableString("第三者责任险" + mCpInsuranceDetailEntity.getThirdPartyInsureSelect() + "：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getThirdPartyInsureAmount()),
                    color, 0, 6 + mCpInsuranceDetailEntity.getThirdPartyInsureSelect().length()+1);
            mTvDiSanZheXian.setText(disanzhe);
        }else {
            mTvDiSanZheXian.setVisibility(View.GONE);
        }

        if (hasThirdPartyInsureSDEWAmount){
            CharSequence disanzhe = SpanUtils.buildSpannableString("三者不计免赔：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getThirdPartyInsureSDEWAmount()),
                    color, 0, 7);
            mTvSanZheBuJiMianXian.setText(disanzhe);
        }else {
            mTvSanZheBuJiMianXian.setVisibility(View.GONE);
        }

        if (hasRobberyTheftInsureAmount){
            CharSequence cheItem = SpanUtils.buildSpannableString("全车盗抢险：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getRobberyTheftInsureAmount()),
                    color, 0, 6);
            mTvQuanCheDaoQiangXian.setText(cheItem);
        }else {
            mTvQuanCheDaoQiangXian.setVisibility(View.GONE);
        }

        if (hasRobberyTheftInsureSDEWAmount){
            CharSequence cheItem = SpanUtils.buildSpannableString("盗抢不计免赔：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getRobberyTheftInsureSDEWAmount()),
                    color, 0, 7);
            mTvDaoQiangBuJiMianXian.setText(cheItem);
        }else {
            mTvDaoQiangBuJiMianXian.setVisibility(View.GONE);
        }

        if (hasDriverInsureAmount){
            // "司机责任险 " with its trailing space is 6 characters, so the end is 6 plus the selection
            // length plus 1 for the colon.
            CharSequence siji = SpanUtils.buildSpannableString("司机责任险 " + mCpInsuranceDetailEntity.getDriverInsureSelect() + "：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getDriverInsureAmount()),
                    color, 0, 6 + mCpInsuranceDetailEntity.getDriverInsureSelect().length()+1);
            mTvSiJiZeRenXian.setText(siji);
        }else{
            mTvSiJiZeRenXian.setVisibility(View.GONE);
        }

        if (hasPassengerInsureAmount){
            CharSequence chengke = SpanUtils.buildSpannableString("乘客责任险 " + mCpInsuranceDetailEntity.getPassengerInsureSelect() + "：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getPassengerInsureAmount()),
                    color, 0, 6 + mCpInsuranceDetailEntity.getPassengerInsureSelect().length()+1);
            mTvChengKeZeRenXian.setText(chengke);
        }else {
            mTvChengKeZeRenXian.setVisibility(View.GONE);
        }

        if (hasVehicleInsureSDEWAmount) {
            CharSequence cheChe = SpanUtils.buildSpannableString("车责险不计免赔：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getVehicleInsureSDEWAmount()),
                    color, 0, 8);
            mTvCheZeXianBuJiMianPeiXian.setText(cheChe);
        }else {
            mTvCheZeXianBuJiMianPeiXian.setVisibility(View.GONE);
        }

        if (hasGlassInsureAmount){
            CharSequence bolis = SpanUtils.buildSpannableString("玻璃破碎险 " + mCpInsuranceDetailEntity.getGlassInsureSelect() + "：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getGlassInsureAmount()),
                    color, 0, 6+ mCpInsuranceDetailEntity.getGlassInsureSelect().length()+1);
            mTvBoLiPoSuiXian.setText(bolis);
        }else {
            mTvBoLiPoSuiXian.setVisibility(View.GONE);
        }

        if (hasBodyScratchInsureAmount) {
            CharSequence bolis = SpanUtils.buildSpannableString("车身划痕险 " + mCpInsuranceDetailEntity.getBodyScratchInsureSelect() + "：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getBodyScratchInsureAmount()),
                    color, 0, 6+ mCpInsuranceDetailEntity.getBodyScratchInsureSelect().length()+1);
            mTvCheShenHuaHenXian.setText(bolis);
        }else {
            mTvCheShenHuaHenXian.setVisibility(View.GONE);
        }

        if (hasDZAmount) {
            CharSequence bolis = SpanUtils.buildSpannableString("自燃损失险：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getDZAmount()),
                    color, 0, 6);
            mTvZiRanSunShiXian.setText(bolis);
        }else {
            mTvZiRanSunShiXian.setVisibility(View.GONE);
        }

        if (hasWadeLossInsureAmount) {
            CharSequence bolis = SpanUtils.buildSpannableString("涉水损失险：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getWadeLossInsureAmount()),
                    color, 0, 6);
            mTvSheShuiSunShiXian.setText(bolis);
        }else {
            mTvSheShuiSunShiXian.setVisibility(View.GONE);
        }

        if (hasAdditionalInsureSDEWAmount) {
            CharSequence cheChe = SpanUtils.buildSpannableString("附加险不计免赔：￥" + NumberUtils.onAmountOfMoneyThree(mCpInsuranceDetailEntity.getAdditionalInsureSDEWAmount()),
                    color, 0, 8);
            mTvFuJiaXianBuJiMianPei.setText(cheChe);
        }else {
            mTvFuJiaXianBuJiMianPei.setVisibility(View.GONE);
        }

        // The grand total is the commercial sum plus tax and compulsory cover when their codes are
        // present. For example, 3000 + 300 + 950 gives 4250.
        double amount = CommecrceAmount;
        if (hasTravelTaxAmount) amount = amount + mCpInsuranceDetailEntity.getTravelTaxAmount();
        if (hasPulsoryInsureAmount) amount = amount + mCpInsuranceDetailEntity.getPulsoryInsureAmount();

        mTvInsuranceAmount.setText("" + NumberUtils.onAmountOfMoneyThree(amount));
    }

    /**
     * Splitting an empty code string yields a single empty item that matches no case, so all flags
     * stay false and the sum is 0.
     */
    private void parseInsurancePackages() {
        String insuranceCodes = mCpInsuranceDetailEntity.getInsuranceCodes();
        insurancePackages = insuranceCodes.split(",");


        for (String item : insurancePackages){
            matchInusrancePackage(item);
        }
    }

    /**
     * Each double is turned into a BigDecimal through its decimal text, so the product is exact
     * before it is converted back. For example, mul(0.1, 3) returns 0.3, while 0.1 * 3 in double
     * arithmetic gives 0.30000000000000004.
     */
    public static double mul(double v1,double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Scales an amount by discountRate through mul and formats it with onAmountOfMoneyThree.
     */
    private String mulItem(double amount){
        double aDouble = mul(discountRate, amount);
        return NumberUtils.onAmountOfMoneyThree(aDouble);
    }

    /**
     * Maps one code to its flag; unknown codes are ignored, and a repeated code just sets the same
     * flag again.
     */
    private void matchInusrancePackage(String item) {
        switch (item){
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
            case "ZRSSX":
                hasDZAmount = true;
                break;
            case "CSHHX":
                hasBodyScratchInsureAmount = true;
                break;
            case "SSSSX":
                hasWadeLossInsureAmount = true;//涉水
                break;
            case "FJXBJMP":
                hasAdditionalInsureSDEWAmount = true;//不计免赔险
                break;
        }
    }

    /**
     * Commercial premium total, rebuilt from zero on each call to getCommerceAmount.
     */
    private double CommecrceAmount;
    /**
     * Resets the sum, then adds each code's amount in list order. A code that appears twice in
     * insurancePackages is added twice.
     */
    public void getCommerceAmount() {
        CommecrceAmount = 0;

        for (String item : insurancePackages){
            addInusrancePackage(item);
        }
    }

    private void addInusrancePackage(String item) {
        switch (item){
            // Tax and compulsory cover are left out of the commercial sum; refreshView adds them
            // to the grand total separately.
            case "CCS":
                break;
            case "JQX":
                break;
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
                CommecrceAmount = CommecrceAmount + mCpInsuranceDetailEntity.getWadeLossInsureAmount();//涉水
                break;
            case "FJXBJMP":
                CommecrceAmount = CommecrceAmount + mCpInsuranceDetailEntity.getAdditionalInsureSDEWAmount();
                break;
        }
    }


    /**
     * GETs the order's detail by session key and order id. On success it replaces the detail and
     * reruns loadData only when parsing produced an object; errors fall to JsonCallback's default
     * handling.
     */
    private void onRequestGetInsuranceDetail() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("salesOrderId", mOrderVehicleEntity.getId());

        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.vendor.example/spark/rest/saleOrder/getSalesOrderCpInsuranceDetail")
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        mCpInsuranceDetailEntity = new Gson().fromJson(result, CpInsuranceDetailEntity.class);
                        if (mCpInsuranceDetailEntity != null) {
                            loadData();
                        }
                    }
                });

    }
}
