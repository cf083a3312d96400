/*
 * Shows and edits one customer's vehicle sales order. It fetches the order by the intention
 * customer id and keeps it in mOrderVehicleEntity, plus one amount field per section (vehicle,
 * boutique, insurance, agency, mortgage, coupon and others). From those it repaints labels, totals
 * and button visibility according to the numeric state (1-8) and the order type (0, 1 or 2). Child
 * screens return a replacement order as JSON through onActivityResult, or post EventBus events;
 * either path replaces the order and the amounts, then onCalculationTotal recomputes the displayed
 * deal amount and discount. Save, submit, unlock, delivery, vehicle allocation, agency or
 * insurance hand-off, contract, cancellation and barcode payment each send one request. On success
 * they either reload through getOrderDetails or finish the screen.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.BarcodePayResult;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.LabelChooseEntity;
import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.bean.insurance.CpInsuranceDetailEntity;
import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NetUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.SystemUitls;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.EditTextWatcher;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.CpInsuranceCommitEvent;
import com.galneto.isales.ui.event.OtherInsuranceSaveEvent;
import com.galneto.isales.ui.event.RefreshCustomerEvent;
import com.galneto.isales.ui.event.RefreshCustomerTwoEvent;
import com.galneto.isales.ui.event.SubcriberEvent;
import com.galneto.isales.ui.event.order.AJDataEntity;
import com.galneto.isales.ui.event.order.BXDataEntity;
import com.galneto.isales.ui.event.order.CLDataEntity;
import com.galneto.isales.ui.event.order.DBDataEntity;
import com.galneto.isales.ui.event.order.ESCDataEntity;
import com.galneto.isales.ui.event.order.JPDataEntity;
import com.galneto.isales.ui.event.order.YHJDataEntity;
import com.galneto.isales.ui.view.isales.activity.coupon.CouponDetailActivity;
import com.galneto.isales.ui.view.isales.activity.coupon.CouponEditActivity;
import com.galneto.isales.ui.view.isales.activity.coupon.bean.CouponEntity;
import com.galneto.isales.ui.view.isales.activity.customer.OrderedCarDetailActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance.GalnetoInsuranceCommit;
import com.galneto.isales.ui.view.isales.activity.customer_standard.secondhandcar.SecondHandCarActivity;
import com.galneto.isales.ui.view.isales.activity.essflow.EssFlowActivity;
import com.galneto.isales.ui.view.isales.activity.front.FrontProjectActivity;
import com.galneto.isales.ui.view.isales.activity.front.bean.FrontProjectEntity;
import com.galneto.isales.ui.view.isales.activity.insurance.DelayInsuranceActivity;
import com.galneto.isales.ui.view.isales.activity.insurance.DelayInsuranceEntity;
import com.galneto.isales.ui.view.isales.activity.setmeal.SetMealActivity;
import com.galneto.isales.ui.view.isales.activity.setmeal.SetMealEntity;
import com.galneto.isales.utils.OrderDetailsUtils;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.PickViewUtils;
import com.galneto.isales.widgets.pop.AuthorityDialog;
import com.galneto.isales.widgets.pop.ContractPopup;
import com.galneto.isales.widgets.pop.InputCarInfoPw;
import com.galneto.isales.widgets.pop.NoticePw;
import com.galneto.isales.widgets.pop.OrderPopup;
import com.galneto.isales.widgets.pop.UnsubscribPw;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 销售订单
 */

public class OrderDetailsActivity extends BaseBeforeActivity {
    /**
     * Status labels used when the order type is 1. loadOrderData picks one with index state-1, so
     * state must lie in 1..8; the trailing comma adds no ninth entry. Indexes 3 and 4, and 5 and
     * 6, hold the same text, so those pairs of states look the same on screen.
     */
    private static final String[] mStepName = {"待提交订单", "订单待审核", "已提交订单，待财务收款 ", "财务已收款，待两清", "财务已收款，待两清",
            "财务已两清，待交车", "财务已两清，待交车", "已交车", };

    /**
     * Status labels used when the order type is 0, picked with the same index state-1. Each of the
     * eight states has its own text here, unlike the type 1 table above.
     */
    private static final String[] mOrderStatusName = {"待提交订单", "订单待审核", "已提交订单，待财务收款 ", "财务已收款，待配车", "已配车，待财务两清", "财务已两清，待车辆出库", "车辆已出库，待交车",
            "已交车", };
    /**
     * Status labels used when the order type is 2. States 2 to 7 share one text. loadOrderData
     * replaces the state 2 text when the sales order audit status is 1 or 2.
     */
    private static final String[] mStepTwoName = {"待提交订单", "已提交订单，待交车", "已提交订单，待交车", "已提交订单，待交车", "已提交订单，待交车","已提交订单，待交车","已提交订单，待交车",
            "已交车" };
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.mButtonGroupLayout)
    LinearLayout mButtonGroupLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.index)
    View mIndex;
    @BindView(R.id.llAgency)
    LinearLayout mllAgency;
    @BindView(R.id.llBoutique)
    LinearLayout mllBoutique;
    @BindView(R.id.llInsurance)
    LinearLayout mllInsurance;
    @BindView(R.id.btnAgency)
    Button btnAgency;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.llMortgage)
    LinearLayout llMortgage;
    @BindView(R.id.tvBoutique)
    TextView tvBoutique;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.tvCarProcessTime)
    TextView tvCarProcessTime;
    @BindView(R.id.tvModleName)
    TextView tvModleName;
    @BindView(R.id.etDealAmount)
    EditText etDealAmount;
    @BindView(R.id.etEarnestAmount)
    EditText etEarnestAmount;
    @BindView(R.id.tvPaymentMethod)
    TextView tvPaymentMethod;
    @BindView(R.id.btnOrder)
    Button btnOrder;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    /**
     * Shared allocation popup opened by btnWithTheCar. Its completion callback stores the entered
     * chassis number and posts the allocation. onEjectPromptTwo builds its own separate instance,
     * so titles set there never reach this one.
     */
    private InputCarInfoPw mInputCarInfoPw;

    @BindView(R.id.btnCustomer)
    LinearLayout btnCustomer;
    @BindView(R.id.btnModels)
    LinearLayout btnModels;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvOrderStatus)
    TextView tvOrderStatus;
    @BindView(R.id.tvLiuCheng)
    TextView tvLiuCheng;
    @BindView(R.id.tvBoutiqueState)
    TextView tvBoutiqueState;
    @BindView(R.id.tvAgencyState)
    TextView tvAgencyState;
    @BindView(R.id.tvInsuranceState)
    TextView tvInsuranceState;
    @BindView(R.id.tvMortgageState)
    TextView tvMortgageState;
    @BindView(R.id.tvAgency)
    TextView tvAgency;
    @BindView(R.id.tvSecondHandCar)
    TextView tvSecondHandCar;
    @BindView(R.id.tvInsurance)
    TextView tvInsurance;
    @BindView(R.id.tvMortgage)
    TextView tvMortgage;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.llCarProcess)
    LinearLayout mLlCarProcess;
    @BindView(R.id.btnDeliver)
    Button btnDeliver;
    @BindView(R.id.tvUnsubscrib)
    TextView tvUnsubscrib;
    @BindView(R.id.tvVehicleAmount)
    TextView tvVehicleAmount;
    @BindView(R.id.btnSecondHandCar)
    LinearLayout btnSecondHandCar;
    @BindView(R.id.llCoupon)
    LinearLayout llCoupon;
    @BindView(R.id.btnReceivable)
    TextView btnReceivable;
    @BindView(R.id.tvReceivable)
    TextView tvReceivable;
    @BindView(R.id.btnWithTheCar)
    Button btnWithTheCar;
    @BindView(R.id.btnUnlock)
    Button btnUnlock;
    @BindView(R.id.btnContract)
    Button btnContract;
    /**
     * Taken from mOrderVehicleEntity on every reload. The customer-archive result (request code 0)
     * replaces it on its own, without touching the order object.
     */
    private OrderVehicleEntity.IntentionCustomerVOBean mCustomerVOBean;
    /**
     * Taken from the order on every reload. The model result (request code 1) replaces both this
     * reference and the order's car detail. The other result branches rebuild mOrderVehicleEntity
     * from JSON and leave this reference pointing at the earlier bean.
     */
    private OrderVehicleEntity.SalesOrderCarDetailVOBean mCarDetailVOBean;
    /**
     * Whole order as last received from the server or from a child screen. Almost every method
     * reads its lists and nested beans without a null check, so they depend on a successful
     * getOrderDetails first; onClick guards this with an early return.
     */
    private OrderVehicleEntity mOrderVehicleEntity;
    private CpInsuranceDetailEntity mCpInsuranceDetailEntity;
    private UnsubscribPw mUnsubscribPw;

    private String intentionCustomerId;
    private String intentionCustomerName;
    /**
     * Starts at 1, so lockingLayout runs with editable inputs before the first response arrives.
     * After that it is copied from the server status on each reload. It picks the label index, the
     * button set, and whether section taps open an editing screen (state <= 1) or a detail screen.
     */
    private int state = 1;      // 订单状态，取值 1-8
    /**
     * The success callback of onRequest reads this field itself rather than a captured copy. The
     * toast and the finish-on-submit therefore follow whatever value it holds when the response
     * arrives.
     */
    private int saveType = 1;   // 1-保存 2-提交 3-解锁
    private String orderDate;
    /**
     * Stays -1 until the server or the picker supplies a value. isChick refuses to submit while it
     * is -1 or while the payment label is empty.
     */
    private int paymentMethod = -1;// 付款方式 0-银行按揭 1-一次性付款
    private double secondHandCarAmont = 0;
    /**
     * Set only in onCalculationTotal. btnReceivable copies it, with grouping commas removed, into
     * the deal amount field.
     */
    private double totalAmount;// 总计
    private double receivableAmount = 0.00;//应收 车价
    private double paidAmount = 0.00;      //应收 精品
    private double insuranceAmount = 0.00;//应收 保险
    private double agencyAmount = 0.00;  //应收 代办费
    private double mortgageAmount = 0.00;//应收 按揭
    private double interestAmount = 0.00;//应收 按揭利息
    private double couponAmount = 0; //  代金券
    private double receivableDiscountAmount = 0.00;//优惠 车价
    private double paidDiscountAmount = 0.00;      //优惠 精品
    private double insuranceDiscountAmount = 0.00;//优惠 保险
    private double agencyDiscountAmount = 0.00;  //优惠 代办费
    private double mortgageDiscountAmount = 0.00;//优惠 按揭
    /**
     * Real amount of the first extended-warranty entry only. It is added into totalAmount but has
     * no term in discountAmount.
     */
    private double delayAmount;
    /**
     * Kept as text. From the server it is a double concatenated with "" (for example "12345.0").
     * From the input field it has commas and "¥" removed. btnOrder parses it with
     * Double.parseDouble after isChick has refreshed it.
     */
    private String dealAmount;// 成交金额

    private double delayDiscountAmount;

    private double setMealAmount;
    private double setMealDiscountAmount;

    /**
     * Sum of the pre-delivery project costs. It is only displayed; onCalculationTotal does not add
     * it to the total.
     */
    private double preCostAmount;

    private String earnestAmount; // 定金金额
    private String remark;        // 备注
    private boolean earnestWatcherAdded;
    private CustomerEntity mCustomerEntity;
    /**
     * Copied from the loaded order on each reload, replaced by BXDataEntity events, and sent as
     * text in onRequest.
     */
    private int insuranceType;// 保险种类 0-传统保险  1-新保险
    private UserEntity mUserEntity;
    private ContractPopup mContractPopup;
    private OrderPopup mOrderPopup;
    /**
     * Holds the contract type chosen in ContractPopup so the asynchronous success callback can
     * forward it to ContractActivity.
     */
    private int contactType = 0;

    // 语音转文字
    private VoiceToWordUtils mVoiceUtils;
    @BindView(R.id.ivVoice)
    TextView ivVoice;
    @BindView(R.id.btnVoice)
    View btnVoice;
    //决定是否展示退订选项
    private boolean allowUnsubsrib;
    /**
     * Colour resolved once in initViewsAndEvents and used as the span colour for the currency sign
     * in every amount label.
     */
    private int color;
    /**
     * Null until getSubscribReasonLabel's response arrives. showUnsribePW passes it to the popup
     * as it is, so opening the reasons early hands over null.
     */
    private List<LabelChooseEntity> reasonlist;
    //选择的退订原因
    private String cancelReason;
    private String cancelReasonDetail;
    @BindView(R.id.llDelayInsurance)
    LinearLayout llDelayInsurance;
    @BindView(R.id.tvDelayInsurance)
    TextView tvDelayInsurance;
    @BindView(R.id.llSetMeal)
    LinearLayout llSetMeal;
    @BindView(R.id.llEssFlow)
    LinearLayout llEssFlow;
    @BindView(R.id.tvSetMeal)
    TextView tvSetMeal;
    /**
     * Empty or null means no vehicle has been allocated yet. For order type 1 this blocks agency,
     * insurance and delivery hand-off. It also sets btnWithTheCar's caption, and it is sent with
     * the allocation and "Two" requests.
     */
    private String chassisNumber;

    @BindView(R.id.llPreProject)
    LinearLayout llPreProject;
    @BindView(R.id.tvPreProject)
    TextView tvPreProject;
    @BindView(R.id.tvFontNumber)
    TextView tvFontNumber;
    private Handler handler;

    /**
     * Request code for the runtime camera permission. It is matched only in
     * onRequestPermissionsResult, which is a separate channel from the activity request codes
     * handled in onActivityResult.
     */
    private final static int REQUEST_BARCODE_CAMERA = 6657;
    @BindView(R.id.btnBarcodePay)
    Button btnBarcodePay;

    @BindView(R.id.tvBarcodePaySettled)
    TextView tvBarcodePaySettled;
    /**
     * Trade number the server returns when a barcode payment is still pending. While it is set,
     * the payment dialog reopens in confirm mode and every submit sends it as preferOutTradeNo.
     * Only a non-pending success clears it.
     */
    private String barcodePayPreferOutTradeNo;
    /**
     * Amount, collect type, type name and note are kept in fields rather than read from the
     * dialog. Launching the scanner dismisses the dialog, and restoreBarcodePayDialog or the next
     * showBarcodePayDialog rebuilds it from these values. A successful payment clears them all.
     */
    private String barcodePayAmount;
    private String barcodePayCollectType;
    private String barcodePayCollectTypeName;
    private String barcodePayNote;
    /**
     * At most one form dialog is tracked. showBarcodePayDialog and launchBarcodeScanner dismiss
     * the current one before building a new dialog or leaving for the scanner.
     */
    private AlertDialog barcodePayDialog;
    /**
     * Needs a non-null "CustomerEntity" extra with a non-null level; otherwise the dereferences
     * throw. Customers at level "LevelD" start with unsubscribing disallowed, but the first
     * successful getOrderDetails overwrites allowUnsubsrib with state != 8, which replaces this
     * rule.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        mCustomerEntity=(CustomerEntity) extras.getSerializable("CustomerEntity");
        intentionCustomerId=mCustomerEntity.getId();
        intentionCustomerName=mCustomerEntity.getName();
        //等级为D的不能退订
        if (mCustomerEntity.getLevel().equals("LevelD")){
        allowUnsubsrib=false;
        }else {
            allowUnsubsrib=true;
        }
    }

    /**
     * Wires the screen and then starts the first fetch. The user is read before anything checks
     * authorities. EventBus registration here pairs with unregister in onDestroy. The popups are
     * created before getOrderDetails because its callbacks and click handlers use them. The amount
     * labels get placeholder text that loadOrderData and onCalculationTotal later replace.
     */
    @Override
    protected void initViewsAndEvents() {
        mUserEntity = UserUtils.getInstance(mContext).getUser();
        switchSkin();
        EventBus.getDefault().register(this);
        mNoticePw=new NoticePw(this);
        mUnsubscribPw=new UnsubscribPw(this);

        color = ContextCompat.getColor(mContext, R.color.colorBlack);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The voice callback appends recognised text to the trimmed remark. For example, a remark
        // "abc " followed by recognised "def" becomes "abcdef"; the null check covers callbacks
        // arriving after the view is unbound.
        mVoiceUtils = new VoiceToWordUtils(this, 1);


        mVoiceUtils.setOnVoiceToword(new VoiceToWordUtils.OnVoiceToword() {
            @Override
            public void onVoice(String content) {
                if (etRemarks != null) {
                    String str = etRemarks.getText().toString().trim();
                    if (TextUtils.isEmpty(str)) {
                        str = "";
                    }
                    etRemarks.setText(str + content);
                }
            }
        });

        // Keeps the counter in step with the remark length, for example 12 characters shows
        // "12/500". The watcher only displays the count and does not cut longer text.
        etRemarks.addTextChangedListener(new EditTextWatcher(){
            @Override
            public void onAfterTextChanged(Editable s) {
                if (tvFontNumber != null) {
                String value = s.toString();
                if (!TextUtils.isEmpty(value)) {
                    tvFontNumber.setText(value.length() + "/500");
                } else {
                    tvFontNumber.setText("0/500");
                }
                }
            }
        });

        mContractPopup = new ContractPopup(mContext);
        mContractPopup.setOnContractListener(new ContractPopup.OnContractListener() {
            @Override
            public void onContract(int type) {
                getContract(type);
            }
        });

        mOrderPopup = new OrderPopup(mContext);
        mOrderPopup.setOnGenerateListener(new OrderPopup.OnGenerateListener() {
            // isAgency true means the agency hand-off and false means insurance. Type 2 orders go
            // through onEjectPromptTwo, which asks for the chassis number and then calls the
            // matching "Two" request (1 agency, 0 insurance). Type 1 orders need an allocated
            // chassis first. Insurance type 0 uses the plain confirmation (type 5); any other
            // insurance type opens GalnetoInsuranceCommit with the order JSON.
            @Override
            public void onGenerate(boolean isAgency) {
                if (isAgency) {
                    if (mOrderVehicleEntity.getOrderType() == 2) {
                        onEjectPromptTwo("上牌代办单将提交给代办人员，确定要提交吗？", 1);
                    } else {
                        if (mOrderVehicleEntity.getOrderType() == 1 && TextUtils.isEmpty(chassisNumber)) {
                            ToastUtils.showToast(mContext, "请先配车，再提交！");
                            return;
                        }
                        onEjectPrompt("上牌代办单将提交给代办人员，确定要提交吗？", 4);
                    }
                } else {
                    if (mOrderVehicleEntity.getOrderType() == 2) {
                        onEjectPromptTwo("保险单将提交给代办人员，确定要提交吗？", 0);
                    } else {
                        if (mOrderVehicleEntity.getOrderType() == 1 && TextUtils.isEmpty(chassisNumber)) {
                            ToastUtils.showToast(mContext, "请先配车，再提交！");
                            return;
                        }
                        if (mOrderVehicleEntity.getInsuranceType() == 0) {
                            if (mOrderVehicleEntity.getOrderType() == 1 && TextUtils.isEmpty(chassisNumber)) {
                                ToastUtils.showToast(mContext, "请先配车，再提交！");
                                return;
                            }
                            onEjectPrompt("保险单将提交给代办人员，确定要提交吗？", 5);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("CustomerEntity", mCustomerEntity);
                            bundle.putString("json", new Gson().toJson(mOrderVehicleEntity));
                            bundle.putInt("state", state);
                            readyGoForResult(GalnetoInsuranceCommit.class, 5, bundle);
                        }
                    }
                }
            }
        });
        mInputCarInfoPw = new InputCarInfoPw(mContext);
        // The chassis number is written to both the field and the car bean before posting. That
        // way the allocation request, the button caption and the next popup load all see the new
        // value.
        mInputCarInfoPw.setOnCarinfoIsFinish(new InputCarInfoPw.OnCarinfoIsFinish() {
            @Override
            public void onComplete(String number) {
                chassisNumber = number;
                mCarDetailVOBean.setChassisNumber(chassisNumber);
                onWithTheCar();
            }
        });

        // The spans colour the label part of each placeholder. "建议成交价：￥0" has 8 characters, so
        // span 0..6 leaves "￥0" uncoloured. "整单优惠：￥0" has 7 characters, so length-2 gives 5,
        // covering just the label.
        int grayColor = ContextCompat.getColor(mContext, R.color.colorGray);
        String receivableText = "建议成交价：￥0";
        if (tvReceivable != null){
            tvReceivable.setText(SpanUtils.buildSpannableString(receivableText, grayColor, 0, 6));
        }
        String bodyText = "整单优惠：￥0";
        if (tvDiscount != null) {
            tvDiscount.setText(SpanUtils.buildSpannableString(bodyText, grayColor, 0, bodyText.length() - 2));
        }
        //退订权限
        if (tvUnsubscrib!=null){
             if (mUserEntity.getSalesOrderUnlockAuthority()==1){
            tvUnsubscrib.setVisibility(View.VISIBLE);
             }else {
                 tvUnsubscrib.setVisibility(View.GONE);
             }
        }

        // Pull-to-refresh simply reruns getOrderDetails. disableWhenHorizontalMove keeps
        // horizontal drags from starting a refresh.
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        mRefreshLayout.disableWhenHorizontalMove(true);
        mNoticePw.setOnNoticeFinish(mOnNoticeFinish);
        mUnsubscribPw.setOnUnsubscribListen(mOnUnsubscribListen);
        // getOrderDetails is asynchronous, so lockingLayout here still sees the initial state 1
        // and enables the payment and earnest inputs. The response calls lockingLayout again with
        // the real state.
        getOrderDetails();
        lockingLayout();
    }

    /**
     * isHaima picks one of two colour sets for the toolbar, title, navigation icon, process bar
     * and divider. No other view is restyled here.
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mLlCarProcess.setBackgroundColor(getResources().getColor(R.color.halfHaimabg));
            mIndex.setBackgroundColor(getResources().getColor(R.color.deepHaimaSplitLine));

        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
            mTvTitle.setTextColor(getResources().getColor(R.color.colorBlack));
            mLlCarProcess.setBackgroundColor(getResources().getColor(R.color.colorBlue));
            mIndex.setBackgroundColor(getResources().getColor(R.color.colorNewLine));

        }
    }

    /**
     * Fills the header and order fields from the freshly loaded order and then recomputes totals.
     * It needs mCustomerVOBean, mCarDetailVOBean and the mortgage list to be non-null. The
     * cancellation reasons are fetched again on every load, so reasonlist follows the latest
     * response.
     */
    private void loadOrderData() {//订单相关数据初始化
     getSubscribReasonLabel();
        //退订权限和等级
        if (tvUnsubscrib != null) {
            if (allowUnsubsrib&&mUserEntity.getSalesOrderUnlockAuthority()==1) {
                tvUnsubscrib.setVisibility(View.VISIBLE);
                if (isHaima){
                    tvUnsubscrib.setTextColor(getResources().getColor(R.color.font_color_haima));
                }else {
                    tvUnsubscrib.setTextColor(getResources().getColor(R.color.colorBlue));
                }
            } else {
                tvUnsubscrib.setVisibility(View.GONE);
            }
        }
        // 客户信息

        if (!TextUtils.isEmpty(mCustomerVOBean.getName())) {
            if (tvName != null) {
                tvName.setText("" + mCustomerVOBean.getName());
                tvName.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(mCustomerVOBean.getTel())) {
            if (tvTel != null) {
                tvTel.setText("" + mCustomerVOBean.getTel());
            }
        }
        if (tvCarProcessTime != null) {
            // Keeps only the first ten characters of a non-empty order date, so any time part the
            // server appends is dropped. A shorter non-empty string would throw here.
            if (!TextUtils.isEmpty(mOrderVehicleEntity.getOrderDate())) {
                tvCarProcessTime.setText("订车日期：" + mOrderVehicleEntity.getOrderDate().substring(0, 10));
            } else {
                tvCarProcessTime.setText("订车日期：" + mOrderVehicleEntity.getOrderDate());
            }
        }
        // The one-time-payment label is shown only when the order has no mortgage rows. With
        // paymentMethod 1 and mortgage rows, neither branch runs and the previous text stays.
        boolean isShow = mOrderVehicleEntity.getLstSalesOrderMortgageDetailPojo().size() <= 0;
        paymentMethod = mOrderVehicleEntity.getPaymentMethod();
        if (tvPaymentMethod != null) {
            if (paymentMethod == 1 && isShow) {
                tvPaymentMethod.setText("一次性付款");
            } else if (paymentMethod == 0) {

                tvPaymentMethod.setText("银行按揭");
            }
        }
        if (mOrderVehicleEntity.getEarnestAmount() > 0) {
            if (etEarnestAmount != null) {
                etEarnestAmount.setText("" + NumberUtils.onAmountOfMoneyTwo(mOrderVehicleEntity.getEarnestAmount()));
            }
        }
        // The (int) cast truncates, for example 123456.78 becomes "123456". onCalculationTotal
        // further down then overwrites this field with the computed total prefixed by "¥".
        if (etDealAmount != null) {
            if (mOrderVehicleEntity.getStatus() > 1) {
                etDealAmount.setText("" + (int) mOrderVehicleEntity.getDealAmount());
            } else {
                if (mOrderVehicleEntity.getDealAmount() != 0) {
                    etDealAmount.setText("" + (int) mOrderVehicleEntity.getDealAmount());
                } else {
                    etDealAmount.setText("");
                }
            }
        }
        if (etRemarks != null) {
            etRemarks.setText("" + mOrderVehicleEntity.getRemark());
        }
        // 规格车型
        if (!TextUtils.isEmpty(mCarDetailVOBean.getMode())) {
            if (tvModleName != null) {
                tvModleName.setVisibility(View.VISIBLE);
                tvModleName.setText(mCarDetailVOBean.getSeries() + " " + mCarDetailVOBean.getMode());
                receivableAmount = mCarDetailVOBean.getReceivableAmount();
                receivableDiscountAmount = mCarDetailVOBean.getVehicleDiscountAmount();
                String content = "￥0";

                if (mCarDetailVOBean.getReceivableAmount() > 0) {
                    content = "￥" + NumberUtils.onAmountOfMoneyThree(mCarDetailVOBean.getReceivableAmount());
                }

                if (tvVehicleAmount != null) {
                    tvVehicleAmount.setText(SpanUtils.buildSpannableString("" + content, color, 0, 1));
                }
            }
        }
        if (etEarnestAmount != null && !earnestWatcherAdded) {
            // Caps the earnest amount below 1e9 by dropping the last typed character. Typing
            // "1000000000" becomes "100000000". The setText call triggers the watcher again, which
            // then leaves the shorter value alone.
            earnestWatcherAdded = true;
            etEarnestAmount.addTextChangedListener(new EditTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        if (Double.parseDouble(s.toString()) >= 1e9) {
                            String str = s.toString();
                            etEarnestAmount.setText("" + str.substring(0, str.length() - 1));
                        }
                    }
                }
            });
        }

         // Runs after loadAgencyData, which getOrderDetails calls first, so every section amount
         // is already current when the total is built.
         onCalculationTotal();

        // The label table is chosen by order type and indexed with state-1. For type 2 in state 2,
        // an audit status of 1 or 2 shows a dedicated text instead of the table entry.
        int orderStatus = mOrderVehicleEntity.getSalesOrderAuditStatus();
        if (tvOrderStatus != null) {
            if (mOrderVehicleEntity.getOrderType()==0){
           tvOrderStatus.setText("" + mOrderStatusName[state-1]);
            }else if (mOrderVehicleEntity.getOrderType()==1){
                tvOrderStatus.setText("" + mStepName[state-1]);
            }else if (mOrderVehicleEntity.getOrderType()==2){
                if (state==2&&(orderStatus==1||orderStatus==2)){
                    tvOrderStatus.setText("已提交订单，待审核");
                }else {
                    tvOrderStatus.setText("" + mStepTwoName[state-1]);
                }
            }

        }

    }

    /**
     * Reads each section's receivable and discount amounts, mostly through OrderDetailsUtils, and
     * updates that section's label. The amounts are assigned even when the list is empty, so the
     * totals use them; the labels are written only when rows exist. The warranty, set-meal and
     * pre-project sums are reset to 0 first so repeated loads do not pile up.
     */
    private void loadAgencyData() { //代办数据的初始化
        onControlMortgage();
        if (tvSecondHandCar != null) {
            OrderVehicleEntity.OldCarReplacementVOBean mOldCarReplacementVOBean = mOrderVehicleEntity.getOldCarReplacementVO();
            if (mOldCarReplacementVOBean != null) {
                secondHandCarAmont = mOldCarReplacementVOBean.getServiceChargeAmont();
                tvSecondHandCar.setText(SpanUtils.buildSpannableString("￥" + NumberUtils.onAmountOfMoneyThree(secondHandCarAmont), color, 0, 1));
            }
        }

        paidAmount = OrderDetailsUtils.getInstance(mOrderVehicleEntity).getBoutiquePaidAmount();
        paidDiscountAmount = OrderDetailsUtils.getInstance(mOrderVehicleEntity).getBoutiqueDiscountAmount();

        if (mOrderVehicleEntity.getLstSalesOrderProductDetailPojo() != null && mOrderVehicleEntity.getLstSalesOrderProductDetailPojo().size() > 0) {
            if (tvBoutique != null) {
                tvBoutique.setText(SpanUtils.buildSpannableString("￥" + NumberUtils.onAmountOfMoneyThree(paidAmount), color, 0, 1));
            }
        }

        // Sums the discount of every selected coupon after resetting to 0. Two coupons of 200 and
        // 300 give 500, which onCalculationTotal subtracts from the total and adds to the
        // discount.
        if (hasCoupon()) {
            couponAmount=0;
            for (CouponEntity.Bo selectedCoupon : mOrderVehicleEntity.getLstCouponDetail()) {

                couponAmount += selectedCoupon.getDiscountAmount();
            }
            if (tvCoupon != null) {
                tvCoupon.setText(SpanUtils.Spannable("￥" + NumberUtils.onAmonut(couponAmount), color, 0, 1));
            }
        } else {
            tvCoupon.setText("");
        }

        insuranceDiscountAmount = OrderDetailsUtils.getInstance(mOrderVehicleEntity).getInsuranceDiscountAmount();
        insuranceAmount = OrderDetailsUtils.getInstance(mOrderVehicleEntity).getInsurancePaidAmount();
        if (mOrderVehicleEntity.getLstSalesOrderInsuranceDetailPojo() != null && mOrderVehicleEntity.getLstSalesOrderInsuranceDetailPojo().size() > 0) {
            if (tvInsurance != null) {
                tvInsurance.setText(SpanUtils.buildSpannableString("￥" + NumberUtils.onAmountOfMoneyThree(insuranceAmount), color, 0, 1));
            }

        }

        agencyAmount = OrderDetailsUtils.getInstance(mOrderVehicleEntity).getAgencyPaidAmount();
        agencyDiscountAmount = OrderDetailsUtils.getInstance(mOrderVehicleEntity).getAgencyDiscountAmount();
        if (mOrderVehicleEntity.getLstSalesOrderProxyDetailPojo() != null && mOrderVehicleEntity.getLstSalesOrderProxyDetailPojo().size() > 0) {
            if (tvAgency != null) {
                tvAgency.setText(SpanUtils.buildSpannableString("￥" + NumberUtils.onAmountOfMoneyThree(agencyAmount), color, 0, 1));
            }
        }

        mortgageAmount = OrderDetailsUtils.getInstance(mOrderVehicleEntity).getMortgagePaidAmount();
        interestAmount = OrderDetailsUtils.getInstance(mOrderVehicleEntity).getInterestAmount();
        if (mOrderVehicleEntity.getLstSalesOrderMortgageDetailPojo() != null && mOrderVehicleEntity.getLstSalesOrderMortgageDetailPojo().size() > 0) {
            if (tvMortgage != null) {
                // The mortgage label shows principal plus interest, for example 3000 plus 450
                // shows 3450. Both parts are also added separately in onCalculationTotal.
                tvMortgage.setText(SpanUtils.buildSpannableString("￥" + NumberUtils.onAmountOfMoneyThree(mortgageAmount + interestAmount), color, 0, 1));
            }
        }

        if (tvDelayInsurance != null) {
            delayAmount = 0;
            if (mOrderVehicleEntity.getLstExtendedWarrantyDetailVO() != null && mOrderVehicleEntity.getLstExtendedWarrantyDetailVO().size() > 0) {
                // Only the first extended-warranty entry is read. Its real amount becomes
                // delayAmount.
                DelayInsuranceEntity delayInsuranceEntity = mOrderVehicleEntity.getLstExtendedWarrantyDetailVO().get(0);
                delayAmount = delayInsuranceEntity.getRealAmount();

                tvDelayInsurance.setText(SpanUtils.buildSpannableString("￥" + NumberUtils.onAmountOfMoneyThree(delayAmount), color, 0, 1));
            }
        }

        if (tvSetMeal != null) {
            setMealAmount = 0;
            setMealDiscountAmount = 0;
            if (mOrderVehicleEntity.getLstMaintTicketDetailVO() != null && mOrderVehicleEntity.getLstMaintTicketDetailVO().size() > 0) {
                for (SetMealEntity setMealEntity : mOrderVehicleEntity.getLstMaintTicketDetailVO()) {
                    setMealAmount += setMealEntity.getPaidAmount();
                    setMealDiscountAmount += setMealEntity.getDiscountAmount();
                }
                tvSetMeal.setText(SpanUtils.buildSpannableString("￥" + NumberUtils.onAmountOfMoneyThree(setMealAmount), color, 0, 1));

            }
        }

        if (tvPreProject != null) {
            preCostAmount = 0;
            if (mOrderVehicleEntity.getLstPreCostDetail() != null && mOrderVehicleEntity.getLstPreCostDetail().size() > 0) {
                for (FrontProjectEntity.PreCostEntity preCostEntity : mOrderVehicleEntity.getLstPreCostDetail()) {
                    preCostAmount += preCostEntity.getCostAmount();
                }
                tvPreProject.setText(SpanUtils.buildSpannableString("￥" + NumberUtils.onAmountOfMoneyThree(preCostAmount), color, 0, 1));
            }
        }
    }

    /**
     * Sets the bottom buttons for the current order type and state. It first hides the agency and
     * barcode controls and shows btnReceivable only while state <= 1. Each state branch then sets
     * save, submit, contract, unlock, delivery and allocation. shouldShowAgency and
     * bindBarcodePayButtons run last and can override what the branches decided for their buttons.
     */
    private void controlButton() {//底部按钮初始化
        if (mButtonGroupLayout != null) {
            mButtonGroupLayout.setVisibility(View.VISIBLE);

        }
        if (btnAgency != null) {
            btnAgency.setVisibility(View.GONE);
        }
        if (btnBarcodePay != null) {
            btnBarcodePay.setVisibility(View.GONE);
        }
        if (tvBarcodePaySettled != null) {
            tvBarcodePaySettled.setVisibility(View.GONE);
        }
        if (btnReceivable != null) {
            btnReceivable.setVisibility(state <= 1 ? View.VISIBLE : View.GONE);
        }
        if (mOrderVehicleEntity.getOrderType()==0){
            if (tvFontNumber != null) {
                tvFontNumber.setVisibility(View.GONE);
            }
            if (ivVoice != null) {
                ivVoice.setVisibility(View.GONE);
            }
            etRemarks.setHint("");


                // In states 2 to 5 the unlock button is only made visible when the unlock
                // authority is 1; otherwise its visibility is left as it was. In state 6 the
                // agency button appears only when the order has no agency rows.
                switch (state) {
                case 1:
                    btnSave.setVisibility(View.VISIBLE);
                    btnOrder.setVisibility(View.VISIBLE);
                    btnContract.setVisibility(View.GONE);
                    btnUnlock.setVisibility(View.GONE);
                    btnDeliver.setVisibility(View.GONE);
                    tvFontNumber.setVisibility(View.VISIBLE);
                    ivVoice.setVisibility(View.VISIBLE);
                    etRemarks.setHint("输入备注");
                    break;
                case 2:
                    btnSave.setVisibility(View.GONE);
                    btnOrder.setVisibility(View.GONE);
                    btnContract.setVisibility(View.GONE);
                        if (mUserEntity.getSalesOrderUnlockAuthority()==1) {
                            btnUnlock.setVisibility(View.VISIBLE);
                        }
                    btnDeliver.setVisibility(View.GONE);
                    break;
                case 3:
                    btnSave.setVisibility(View.GONE);
                    btnOrder.setVisibility(View.GONE);
                    btnContract.setVisibility(View.GONE);
                        if (mUserEntity.getSalesOrderUnlockAuthority()==1) {
                            btnUnlock.setVisibility(View.VISIBLE);
                        }
                    btnDeliver.setVisibility(View.GONE);

                    break;
                case 4:
                    btnSave.setVisibility(View.GONE);
                    btnOrder.setVisibility(View.GONE);
                    btnContract.setVisibility(View.GONE);
                        if (mUserEntity.getSalesOrderUnlockAuthority()==1) {
                            btnUnlock.setVisibility(View.VISIBLE);
                        }
                    btnDeliver.setVisibility(View.GONE);
                    break;
                case 5:
                    btnSave.setVisibility(View.GONE);
                    btnOrder.setVisibility(View.GONE);
                    btnContract.setVisibility(View.VISIBLE);
                        if (mUserEntity.getSalesOrderUnlockAuthority()==1) {
                            btnUnlock.setVisibility(View.VISIBLE);
                        }
                    btnDeliver.setVisibility(View.GONE);
                    break;
                case 6:
                    btnSave.setVisibility(View.GONE);
                    btnOrder.setVisibility(View.GONE);
                    btnContract.setVisibility(View.VISIBLE);
                    if (!isAgency()) {
                        btnAgency.setVisibility(View.VISIBLE);
                    } else {
                        btnAgency.setVisibility(View.GONE);
                    }
                    btnUnlock.setVisibility(View.GONE);
                    btnDeliver.setVisibility(View.GONE);
                    break;
                case 7:

                    btnSave.setVisibility(View.GONE);
                    btnOrder.setVisibility(View.GONE);
                    btnContract.setVisibility(View.VISIBLE);
                    btnUnlock.setVisibility(View.GONE);
                    btnDeliver.setVisibility(View.VISIBLE);

                    break;
                case 8:
                    btnSave.setVisibility(View.GONE);
                    btnOrder.setVisibility(View.GONE);
                    btnContract.setVisibility(View.VISIBLE);
                    btnUnlock.setVisibility(View.GONE);
                    btnDeliver.setVisibility(View.GONE);

                    break;
            }
        }else if (mOrderVehicleEntity.getOrderType()==1){
                tvFontNumber.setVisibility(View.GONE);
                ivVoice.setVisibility(View.GONE);
                etRemarks.setHint("");
                // Order type 1 shows the allocation button from state 4 to 7. The contract button
                // appears from state 4 on, and delivery in states 6 and 7.
                switch (state) {
                    case 1:
                        btnSave.setVisibility(View.VISIBLE);
                        btnOrder.setVisibility(View.VISIBLE);
                        btnContract.setVisibility(View.GONE);
                        btnUnlock.setVisibility(View.GONE);
                        btnDeliver.setVisibility(View.GONE);
                        btnWithTheCar.setVisibility(View.GONE);
                        tvFontNumber.setVisibility(View.VISIBLE);
                        ivVoice.setVisibility(View.VISIBLE);
                        etRemarks.setHint("输入备注");
                        break;
                    case 2:
                        btnSave.setVisibility(View.GONE);
                        btnOrder.setVisibility(View.GONE);
                        btnContract.setVisibility(View.GONE);
                        if (mUserEntity.getSalesOrderUnlockAuthority()==1) {
                            btnUnlock.setVisibility(View.VISIBLE);
                        }
                        btnDeliver.setVisibility(View.GONE);
                        btnWithTheCar.setVisibility(View.GONE);
                        break;
                    case 3:
                        btnSave.setVisibility(View.GONE);
                        btnOrder.setVisibility(View.GONE);
                        btnContract.setVisibility(View.GONE);
                        if (mUserEntity.getSalesOrderUnlockAuthority()==1) {
                            btnUnlock.setVisibility(View.VISIBLE);
                        }
                        btnDeliver.setVisibility(View.GONE);
                        btnWithTheCar.setVisibility(View.GONE);
                        break;
                    case 4:
                    case 5:
                        btnSave.setVisibility(View.GONE);
                        btnOrder.setVisibility(View.GONE);
                        btnContract.setVisibility(View.VISIBLE);
                        btnAgency.setVisibility(View.GONE);
                        if (mUserEntity.getSalesOrderUnlockAuthority()==1) {
                            btnUnlock.setVisibility(View.VISIBLE);
                        }
                        btnDeliver.setVisibility(View.GONE);
                        btnWithTheCar.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                    case 7:
                        btnSave.setVisibility(View.GONE);
                        btnOrder.setVisibility(View.GONE);
                        btnContract.setVisibility(View.VISIBLE);
                        btnUnlock.setVisibility(View.GONE);
                        btnDeliver.setVisibility(View.VISIBLE);
                        btnWithTheCar.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        btnSave.setVisibility(View.GONE);
                        btnOrder.setVisibility(View.GONE);
                        btnContract.setVisibility(View.VISIBLE);
                        btnUnlock.setVisibility(View.GONE);
                        btnDeliver.setVisibility(View.GONE);
                        btnWithTheCar.setVisibility(View.GONE);
                        break;
                }
            }else if (mOrderVehicleEntity.getOrderType()==2){
                //调整图标备注等
                btnWithTheCar.setVisibility(View.GONE);
                btnSave.setVisibility(View.GONE);
                tvLiuCheng.setVisibility(View.GONE);
                ivArrow.setVisibility(View.GONE);

                tvFontNumber.setVisibility(View.GONE);
                ivVoice.setVisibility(View.GONE);
                etRemarks.setHint("");
                // Order type 2 hides save, the process label and the arrow in every state. In
                // states 2 to 7, contract and delivery appear only when the sales order audit
                // status is 3. From state 2 on, the remark and voice input are disabled.
                switch (state){
                    case 1:
                        btnOrder.setVisibility(View.VISIBLE);
                        btnContract.setVisibility(View.GONE);
                        btnAgency.setVisibility(View.GONE);
                        btnUnlock.setVisibility(View.GONE);
                        btnDeliver.setVisibility(View.GONE);
                        tvFontNumber.setVisibility(View.VISIBLE);
                         ivVoice.setVisibility(View.VISIBLE);
                        etRemarks.setHint("输入备注");
                        etRemarks.setEnabled(true);
                        btnVoice.setEnabled(true);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        int orderStatus = mOrderVehicleEntity.getSalesOrderAuditStatus();
                        btnOrder.setVisibility(View.GONE);
                        btnAgency.setVisibility(View.GONE);
                        //退订权限
                        if (mUserEntity.getSalesOrderUnlockAuthority()==1) {
                            btnUnlock.setVisibility(View.VISIBLE);
                        }
                    if (orderStatus==3){

                        btnContract.setVisibility(View.VISIBLE);
                        btnDeliver.setVisibility(View.VISIBLE);
                        if (isAgency() || isInsurance()) {
                            btnAgency.setVisibility(View.VISIBLE);
                        }

                    }else {
                        btnDeliver.setVisibility(View.GONE);
                        btnContract.setVisibility(View.GONE);
                    }

                        etRemarks.setEnabled(false);
                        btnVoice.setEnabled(false);
                        break;
                    case 8:
                        btnOrder.setVisibility(View.GONE);
                        btnContract.setVisibility(View.VISIBLE);
                        btnUnlock.setVisibility(View.GONE);
                        btnDeliver.setVisibility(View.GONE);
                        etRemarks.setEnabled(false);
                        btnVoice.setEnabled(false);
                        break;
                }

            }

        // Runs after the switch so its agency-button rule takes precedence. The allocation caption
        // switches to the allocated text once chassisNumber is non-empty, and the popup is told
        // which of agency and insurance exist.
        shouldShowAgency();
        if (btnWithTheCar != null) {
            btnWithTheCar.setText(!TextUtils.isEmpty(chassisNumber) ? "已配车" : "配车");
        }

        mOrderPopup.setHintText(isAgency(), isInsurance());

        bindBarcodePayButtons();
    }

    /**
     * True when agency rows exist and the proxy order status is still 0. After a successful
     * hand-off, onGenerateAgency sets that status to 1.
     */
    private boolean isAgencyEnd() {//代办是否结清
        boolean flag = false;
        if (isAgency() && mOrderVehicleEntity.getProxyOrderStatus() == 0) {
            flag = true;
        }

        return flag;
    }

    /**
     * True when isInsurance holds and the insurance order status is still 0. After a successful
     * hand-off, onGenerateInsurance sets that status to 1.
     */
    private boolean isInsuranceEnd() {//保险存在且保险单状态为0
        boolean flag = false;
        if (isInsurance() && mOrderVehicleEntity.getInsureOrderStatus() == 0) {
            flag = true;
        }
        return flag;
    }

    /**
     * Returns audit types 0 and 1 unchanged. For audit type 2 it compares the order's maximum
     * discount with the current discountAmount: with a maximum of 5000 and a discount of 6000 it
     * returns 0, and with a discount of 4000 it returns 1. It returns -1 when there is no order or
     * the type is anything else.
     */
    private int isExAnte() {//当前订单三种折扣允许类型
        if (mOrderVehicleEntity != null) {
            if (mOrderVehicleEntity.getSalesOrderAuditType() == 0) {
                return 0;
            } else if (mOrderVehicleEntity.getSalesOrderAuditType() == 1) {
                return 1;
            } else if (mOrderVehicleEntity.getSalesOrderAuditType() == 2) {
                if (mOrderVehicleEntity.getMaxDiscountAmount() < discountAmount) {
                    return 0;
                } else {
                    return 1;
                }
            }
        }
        return -1;
    }

    /**
     * Types 0 and 1 show the agency button from state 5 and state 4 respectively, and hide it
     * below that. At or above the threshold it is hidden when neither agency nor insurance exists,
     * or when every present item's status is already non-zero. With both present, proxy status 1
     * and insurance status 0, it stays visible. Type 2 disables the process bar and starts with
     * the button hidden.
     */
    private void shouldShowAgency() { //是否展示厂家代办
        if (mOrderVehicleEntity.getOrderType() == 0) {
            if (state >= 5) {
                btnAgency.setVisibility(View.VISIBLE);
                if (isAgency() || isInsurance()) {
                    if (isAgency() && !isInsurance()) {
                        if (mOrderVehicleEntity.getProxyOrderStatus() != 0) {
                            btnAgency.setVisibility(View.GONE);
                        }
                    } else if (!isAgency() && isInsurance()) {
                        if (mOrderVehicleEntity.getInsureOrderStatus() != 0) {
                            btnAgency.setVisibility(View.GONE);
                        }
                    } else {
                        if (mOrderVehicleEntity.getProxyOrderStatus() != 0 && mOrderVehicleEntity.getInsureOrderStatus() != 0) {
                            btnAgency.setVisibility(View.GONE);
                        }
                    }
                } else {
                    btnAgency.setVisibility(View.GONE);

                }
            }
            else if (mOrderVehicleEntity.getOrderType()==0) {
                btnAgency.setVisibility(View.GONE);
            } else if (state < 4) {
                btnAgency.setVisibility(View.GONE);
            }

            mLlCarProcess.setEnabled(true);
        }else if (mOrderVehicleEntity.getOrderType() == 1) {
            if (state >= 4) {
                btnAgency.setVisibility(View.VISIBLE);
                if (isAgency() || isInsurance()) {
                    if (isAgency() && !isInsurance()) {
                        if (mOrderVehicleEntity.getProxyOrderStatus() != 0) {
                            btnAgency.setVisibility(View.GONE);
                        }
                    } else if (!isAgency() && isInsurance()) {
                        if (mOrderVehicleEntity.getInsureOrderStatus() != 0) {
                            btnAgency.setVisibility(View.GONE);
                        }
                    } else {
                        if (mOrderVehicleEntity.getProxyOrderStatus() != 0 && mOrderVehicleEntity.getInsureOrderStatus() != 0) {
                            btnAgency.setVisibility(View.GONE);
                        }
                    }
                } else {
                    btnAgency.setVisibility(View.GONE);

                }
            }
            else if (mOrderVehicleEntity.getOrderType()==0) {
                btnAgency.setVisibility(View.GONE);
            } else if (state < 4) {
                btnAgency.setVisibility(View.GONE);
            }

            mLlCarProcess.setEnabled(true);
        }else if (mOrderVehicleEntity.getOrderType() == 2) {
            mLlCarProcess.setEnabled(false);
            btnAgency.setVisibility(View.GONE);

            int orderStatus = mOrderVehicleEntity.getSalesOrderAuditStatus();
            // Reconsidered only when the audit status is 3. An order with only new-type insurance
            // keeps the button hidden. In state 8 it shows while either hand-off is still at
            // status 0. In other states it shows whenever agency or insurance exists.
            if (orderStatus==3){
            if (isNewInsurance()){
                return;
            }else if (state==8){
                if (isInsuranceEnd() || isAgencyEnd()){
                    btnAgency.setVisibility(View.VISIBLE);
                }else {
                    btnAgency.setVisibility(View.GONE);
                }
            }else if (isAgency() || isInsurance()){
                btnAgency.setVisibility(View.VISIBLE);
            }else {
                btnAgency.setVisibility(View.GONE);
            }

            }

        }
    }

    /**
     * True only when there are no agency rows, isInsurance holds, and the insurance type is 1.
     */
    private boolean isNewInsurance() {//只选了新保险、没有代办
        boolean newInsurance = false;

        if (!isAgency() && isInsurance()){//如果没选代办，又选择了保险
            if (mOrderVehicleEntity.getInsuranceType()==1){//并且选择了新保险
                newInsurance=true;
            }else {
                newInsurance=false;
            }
        }
        return newInsurance;
    }

    private boolean isAgency() {
        return mOrderVehicleEntity.getLstSalesOrderProxyDetailPojo() != null && mOrderVehicleEntity.getLstSalesOrderProxyDetailPojo().size() > 0;
    }

    /**
     * For insurance type 0 it needs a non-empty old-style insurance list. Any other type counts as
     * insured when the new-insurance detail is non-null or the type equals 1, so type 2 with a
     * null detail gives false.
     */
    private boolean isInsurance() {// 是否存在保险
        boolean insurance = false;
        if (mOrderVehicleEntity.getInsuranceType()==0){//老保险
            if (mOrderVehicleEntity.getLstSalesOrderInsuranceDetailPojo() != null && mOrderVehicleEntity.getLstSalesOrderInsuranceDetailPojo().size() > 0) {
                insurance=true;
            }
        }
         else {//新保险
             if (mOrderVehicleEntity.getSalesGalnetoInsuranceDetail()!=null){
                 insurance=true;
             }else if (mOrderVehicleEntity.getInsuranceType()==1){
                 insurance=true;
             }
        }
        return  insurance;
    }

    /**
     * Has no null checks, so the bound views must exist. It is called from initViewsAndEvents and
     * after every reload.
     */
    private void lockingLayout() {//锁定布局，成交金额始终不可编辑
        if (state <= 1) {
            tvPaymentMethod.setEnabled(true);
            etEarnestAmount.setEnabled(true);
        } else {
            tvPaymentMethod.setEnabled(false);
            etEarnestAmount.setEnabled(false);
        }
        if (state<=1){
            etDealAmount.setEnabled(false);
        }else {
            etDealAmount.setEnabled(false);
        }

    }

    /**
     * Stores the chosen tag and detail text and posts the cancellation at once; cancelling the
     * popup does nothing.
     */
    public UnsubscribPw.OnUnsubscribListen mOnUnsubscribListen = new UnsubscribPw.OnUnsubscribListen() {
        @Override
        public void onOk(String reason,String reasonDetail) {
            Log.e("aaaa","reason:"+reason+"  reasonDetail:"+reasonDetail);
            cancelReason =reason;
            cancelReasonDetail =reasonDetail;
            requestCacelHandle();
        }

        @Override
        public void onCancel() {

        }
    };
    private NoticePw mNoticePw=null;
   /**
    * Confirming the price warning validates again through isChick, which re-reads the inputs, and
    * checks the network before showing the normal submit confirmation. Only the ORDER style
    * continues; the other styles are ignored.
    */
   public NoticePw.OnNoticeFinish mOnNoticeFinish=new NoticePw.OnNoticeFinish() {
        @Override
        public void onOk() {
            if (isChick()&&SystemUitls.isNetwork(OrderDetailsActivity.this)){
                if (currentNoticeStyle == NOTICE_STYLE.ORDER) {
                    onEjectPrompt("确定要提交吗？提交后不可再修改订单。如需修改，请先解锁。", 1);
                }
            }
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * For each section, the status label is visible only when the section has rows. Its text is
     * the server's status description, or blank when that is empty. Insurance uses
     * isInsuranceExist, which looks only at the old-style list, not isInsurance.
     */
    private void onAgencyStateControl() {
        if (mOrderVehicleEntity.getLstSalesOrderProductDetailPojo() != null && mOrderVehicleEntity.getLstSalesOrderProductDetailPojo().size() > 0) {
            tvBoutiqueState.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mOrderVehicleEntity.getProductStatusDesc())) {
                tvBoutiqueState.setText("");
            } else {
                tvBoutiqueState.setText("" + mOrderVehicleEntity.getProductStatusDesc());
            }
        } else {
            tvBoutiqueState.setVisibility(View.GONE);
        }

        if (hasMortgage()) {
            tvMortgageState.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mOrderVehicleEntity.getMortgageStatusDesc())) {
                tvMortgageState.setText("");
            } else {
                tvMortgageState.setText("" + mOrderVehicleEntity.getMortgageStatusDesc());
            }
        } else {
            tvMortgageState.setVisibility(View.GONE);
        }

        if (isInsuranceExist()) {
            tvInsuranceState.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mOrderVehicleEntity.getInsuranceStatusDesc())) {
                tvInsuranceState.setText("");
            } else {
                tvInsuranceState.setText("" + mOrderVehicleEntity.getInsuranceStatusDesc());
            }
        } else {
            tvInsuranceState.setVisibility(View.GONE);
        }

        if (mOrderVehicleEntity.getLstSalesOrderProxyDetailPojo() != null && mOrderVehicleEntity.getLstSalesOrderProxyDetailPojo().size() > 0) {
            tvAgencyState.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mOrderVehicleEntity.getProxyStatusDesc())) {
                tvAgencyState.setText("");
            } else {
                tvAgencyState.setText("" + mOrderVehicleEntity.getProxyStatusDesc());
            }
        } else {
            tvAgencyState.setVisibility(View.GONE);
        }
    }

    /**
     * Set by onEjectNewNotice and read when the notice is confirmed, to decide which flow
     * continues.
     */
    private NOTICE_STYLE currentNoticeStyle;

    public enum NOTICE_STYLE {
        AGENCY,// 代办提示
        INSURANCEAMOUNT,
        DELIVERY,
        ORDER
    }

    /**
     * Closes the keyboard and returns early while no order is loaded, showing a toast only when
     * offline. Every target gets a bundle with the customer, the order as JSON and the state. The
     * request codes match onActivityResult: 0 customer, 1 model, 2 boutique, 3 insurance, 4
     * agency, 5 mortgage, 9 extended warranty, 10 set meal, 11 pre-delivery project, 22 coupon.
     * Taps also log analytics events.
     */
    @OnClick({R.id.btnCustomer, R.id.btnModels, R.id.btnOrder, R.id.btnSave, R.id.btnSecondHandCar,
            R.id.llBoutique, R.id.llMortgage, R.id.llAgency, R.id.llInsurance, R.id.btnAgency,
            R.id.btnUnlock, R.id.tvUnsubscrib, R.id.llCoupon, R.id.llDelayInsurance, R.id.llCarProcess,
            R.id.btnDeliver, R.id.btnContract, R.id.btnWithTheCar, R.id.btnVoice, R.id.llPreProject, R.id.llSetMeal, R.id.llEssFlow,R.id.tvPaymentMethod,R.id.btnReceivable,R.id.btnBarcodePay})
    public void onClick(View view) {
        InputMethodUtils.closeSoftKeyboard(this);
        Bundle bundle = new Bundle();
        if (null==mOrderVehicleEntity){
            if (!NetUtils.isNetworkAvailable(mContext)) {
                ToastUtils.showToast(mContext, "网络不可用");
            }
            return;
        }
        bundle.putSerializable("CustomerEntity",mCustomerEntity);
        bundle.putString("json", new Gson().toJson(mOrderVehicleEntity));
        bundle.putInt("state", state);
        switch (view.getId()) {
            case R.id.btnCustomer://客户档案
                bundle.putSerializable("CustomerVOBean",mCustomerVOBean);
                readyGoForResult(ArchivesActivity.class, 0, bundle);
                break;
            case R.id.btnModels://车型
                MobclickAgent.onEvent(OrderDetailsActivity.this,"order_add_car");
                bundle.putSerializable("CarDetailVOBean",mCarDetailVOBean);
                // The editing screen opens only while state <= 1. Later states open the detail
                // screen with request code 1001, which onActivityResult has no branch for.
                if (state<=1) {
                    readyGoForResult(OrderVehicleActivity.class, 1, bundle);
                }else {
                 readyGoForResult(OrderedCarDetailActivity.class, 1001, bundle);
                }

                break;
            case R.id.llEssFlow:
                openEssFlow();
                break;
            case R.id.btnOrder://提交订单
                MobclickAgent.onEvent(OrderDetailsActivity.this,"order_submit");
                if (isChick()&&SystemUitls.isNetwork(this)) {
                    // isChick has just refreshed dealAmount from the field, turning "¥12,345.00"
                    // into "12345.00", and has ensured it is not empty. A total of zero or less
                    // goes through the price warning before the usual submit confirmation.
                    double totalDeal = Double.parseDouble(dealAmount);
                    if (totalDeal<=0){
                        onEjectNewNotice("价格异常提示","该订单成交金额为:￥"+NumberUtils.onAmountOfMoneyThree(totalDeal)+"元，确定要继续提交吗？",NOTICE_STYLE.ORDER);
                    }else {
                        onEjectPrompt("确定要提交吗？提交后不可再修改订单。如需修改，请先解锁。", 1);
                    }
                }

                break;

            case R.id.btnReceivable://建议成交价
                // The second argument 0 is passed to onAmountOfMoneyThree, and grouping commas are
                // removed, so a formatted "123,456" goes into the field as "123456".
                String discount  = NumberUtils.onAmountOfMoneyThree(totalAmount,0).replace(",","");
                etDealAmount.setText(""+discount);
                break;

            case R.id.btnSave://保存
                MobclickAgent.onEvent(OrderDetailsActivity.this,"order_save");
                // Saving reads the inputs directly and skips isChick, so a save can go through
                // with fields that submission would reject.
                if (etEarnestAmount != null && etDealAmount != null && etRemarks != null&&SystemUitls.isNetwork(this)) {
                    earnestAmount = etEarnestAmount.getText().toString().trim().replace(",","");
                    dealAmount = etDealAmount.getText().toString().trim().replace(",","").replace("¥","");
                    remark = etRemarks.getText().toString().trim();
                    saveType = 1;
                    onRequest();
                }
                break;
            case R.id.btnUnlock://解锁
            // The authority is checked again here as well as when the button is shown, and the
            // confirmation needs network access.
            if (mUserEntity.getSalesOrderUnlockAuthority()==1) {
                MobclickAgent.onEvent(OrderDetailsActivity.this,"order_unlock");

                if(SystemUitls.isNetwork(this)) {
                    onEjectPrompt("确定要解锁吗？解锁后若修改订单，需重新提交订单哦。", 2);
                }
            }
                break;
            case R.id.tvPaymentMethod://付款方式
                // The picker lists the entries from getPaymentMethod. options1 indexes a freshly
                // built list, so position 0 stores id 0 and position 1 stores id 1, matching the
                // codes used by loadOrderData and getOrderDetails.
                PickViewUtils.selectKeyValue(OrderDetailsActivity.this,
                        getPaymentMethod(),
                        "付款方式",
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3) {
                                paymentMethod = getPaymentMethod().get(options1).getId();
                                tvPaymentMethod.setText("" + getPaymentMethod().get(options1).getValue());
                                onControlMortgage();
                            }
                        });
                break;
            case R.id.btnSecondHandCar://二手车评估
                readyGoForResult(SecondHandCarActivity.class, 1110, bundle);
                break;
            case R.id.llBoutique://精品


                MobclickAgent.onEvent(OrderDetailsActivity.this,"order_add_goods");
                // Types 1 and 2 use one editing screen and type 0 another; after submission, both
                // types open the same detail screen.
                int orderType = mOrderVehicleEntity.getOrderType();
                if (orderType == 1 || orderType == 2) {
                    if (state > 1) {
                        readyGoForResult(BoutiqueItemDetailActivity.class, 2, bundle);
                    } else {
                        readyGoForResult(BoutiqueChoosectivity.class, 2, bundle);
                    }
                } else {
                    if (state > 1) {
                        readyGoForResult(BoutiqueItemDetailActivity.class, 2, bundle);
                    } else {
                        readyGoForResult(BoutiqueSelectActivity.class, 2, bundle);
                    }

                }
                break;
            case R.id.llCarProcess://订单流程
                bundle.putInt("orderType", mOrderVehicleEntity.getOrderType());
                readyGo(CarProcessActivity.class, bundle);
                break;
            case R.id.llCoupon://优惠券
                gotoCoupon();
                break;
            case R.id.llMortgage://按揭

                MobclickAgent.onEvent(OrderDetailsActivity.this,"order_add_loan");
                if (state == 1) {
                    readyGoForResult(MortgageChoosectivity.class, 5, bundle);
                } else {
                    readyGoForResult(MortgageItemDetailActivity.class, 5, bundle);
                }
                break;
            case R.id.llAgency://代办费
                MobclickAgent.onEvent(OrderDetailsActivity.this,"order_add_agents");
                // The agency screens also get the vehicle amount under "CarAmount", which the
                // common bundle does not carry.
                bundle.putDouble("CarAmount", mCarDetailVOBean.getVehicleAmount());
                if (state == 1) {

                    readyGoForResult(AgencyChooseActivity.class, 4, bundle);
                } else {
                    readyGoForResult(AgencyChooseDetailActivity.class, 4, bundle);
                }
                break;
            case R.id.llInsurance://保险
                if (state <= 1) {
                    readyGoForResult(ChooseInsuranceActivity.class, 3, bundle);
                } else {
                    readyGoForResult(ChooseInsuranceDetailActivity.class, 3, bundle);
                }
                break;
            case R.id.llDelayInsurance://延保
                readyGoForResult(DelayInsuranceActivity.class, 9, bundle);
                break;

            case R.id.llPreProject://出库前加装
                readyGoForResult(FrontProjectActivity.class, 11, bundle);
                break;
            case R.id.llSetMeal://售后保养套餐
                readyGoForResult(SetMealActivity.class, 10, bundle);
                break;
            case R.id.btnAgency://代办厂家
                MobclickAgent.onEvent(OrderDetailsActivity.this,"order_submit_agent");
                // Hints and enabled states are refreshed from the current order right before
                // showing, because hand-off results change the proxy and insurance statuses.
                mOrderPopup.setHintText(isAgency(), isInsurance());
                mOrderPopup.setEnabled(mOrderVehicleEntity.getProxyOrderStatus(), mOrderVehicleEntity.getInsureOrderStatus());
                mOrderPopup.show(btnAgency);
                break;
            case R.id.btnDeliver://交车

                if (SystemUitls.isNetwork(this)) {
                    // Type 2 asks for the chassis number first and then calls the
                    // distribute-and-deliver request. Type 1 needs an allocated chassis. Type 0
                    // only confirms and then calls the delivery request.
                    if (mOrderVehicleEntity.getOrderType() == 2) {
                        onEjectPromptTwo("确定交车给客户？", 2);
                    } else {
                        if (mOrderVehicleEntity.getOrderType()==1&&TextUtils.isEmpty(chassisNumber)) {
                            ToastUtils.showToast(mContext,"请先配车，再提交！");
                            return;
                        }
                        onEjectPrompt("确定交车给客户？", 3);
                    }

                }
                break;
            case R.id.btnContract://合同
                MobclickAgent.onEvent(OrderDetailsActivity.this,"order_contract");
                mContractPopup.show(btnContract);
                break;

            case R.id.btnWithTheCar://配车
                mInputCarInfoPw.loadData(chassisNumber);
                mInputCarInfoPw.show(mToolbar);
                break;
            case R.id.tvUnsubscrib://退订
            // Cancelling uses the separate unsubscribe authority, while the link's visibility
            // follows the unlock authority. When the insurance status description equals one of
            // the three listed codes, an extra confirmation (type 6) comes before the reason list.
            if (mUserEntity.getSalesOrderUnsubscribeAuthority()==1) {
                String insuranceStatusDesc = mOrderVehicleEntity.getInsuranceStatusDesc();
                if (!TextUtils.isEmpty(insuranceStatusDesc)&&(insuranceStatusDesc.equals("DCPZF")||insuranceStatusDesc.equals("YZFDCD")||insuranceStatusDesc.equals("CONFIRM"))) {
                //有权限，并且保险已支付，先确认再退订
                    onEjectPrompt("保单已支付，确定要退订吗？", 6);
                }else {
                    showUnsribePW();
                }
            }
                break;
            case R.id.btnVoice://语音转文字
                mVoiceUtils.show();
                break;
            case R.id.btnBarcodePay://顾客付款二维码：扫码支付
                if (SystemUitls.isNetwork(this)) {
                    showBarcodePayDialog(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passes only the order id, under the key "_id".
     */
    private void openEssFlow() {
        Bundle bundle = new Bundle();
        bundle.putString("_id", mOrderVehicleEntity.getId());
        readyGo(EssFlowActivity.class, bundle);
    }

    /**
     * Visibility comes only from the order's two barcode flags, not from state, and both controls
     * hide while no order is loaded.
     */
    private void bindBarcodePayButtons() {
        boolean showBtn = mOrderVehicleEntity != null
                && mOrderVehicleEntity.isBarcodePayEnabled();
        boolean showSettled = mOrderVehicleEntity != null
                && mOrderVehicleEntity.isBarcodePaySettled();
        if (btnBarcodePay != null) {
            btnBarcodePay.setVisibility(showBtn ? View.VISIBLE : View.GONE);
        }
        if (tvBarcodePaySettled != null) {
            tvBarcodePaySettled.setVisibility(showSettled ? View.VISIBLE : View.GONE);
        }
    }

    /** 弹出扫码收款 / 确认查单 */
    private void showBarcodePayDialog(boolean confirmOnly) {
        // Builds the payment dialog again from the remembered form fields each time it opens. It
        // needs the order's collect-accounts id. The amount defaults to the server's unreceived
        // text when nothing is remembered. With a deal of 10000 and unreceived "2500.00", the
        // received amount is 7500. That is above 0.009, so both figures are shown in the warning
        // colour; the threshold treats anything under one cent as nothing received.
        if (mOrderVehicleEntity == null) {
            return;
        }
        if (TextUtils.isEmpty(mOrderVehicleEntity.getBarcodePayCollectAccountsId())) {
            ToastUtils.showToast(mContext, "未找到关联收账单，请先启动收账");
            return;
        }
        if (barcodePayDialog != null && barcodePayDialog.isShowing()) {
            barcodePayDialog.dismiss();
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_barcode_pay, null);
        TextView tvBarcodePayMeta = (TextView) dialogView.findViewById(R.id.tvBarcodePayMeta);
        final EditText etBarcodePayAmount = (EditText) dialogView.findViewById(R.id.etBarcodePayAmount);
        final TextView tvBarcodePayUnReceived = (TextView) dialogView.findViewById(R.id.tvBarcodePayUnReceived);
        final TextView tvBarcodePayCollectType = (TextView) dialogView.findViewById(R.id.tvBarcodePayCollectType);
        final EditText etBarcodePayNote = (EditText) dialogView.findViewById(R.id.etBarcodePayNote);
        final TextView tvBarcodePayAmountShow = (TextView) dialogView.findViewById(R.id.tvBarcodePayAmountShow);
        final TextView tvBarcodePayTip = (TextView) dialogView.findViewById(R.id.tvBarcodePayTip);
        Button btnBarcodePayScan = (Button) dialogView.findViewById(R.id.btnBarcodePayScan);
        Button btnBarcodePayQuery = (Button) dialogView.findViewById(R.id.btnBarcodePayQuery);

        String collectNo = mOrderVehicleEntity.getBarcodePayAcountsNumber();
        tvBarcodePayMeta.setText("收账单："
                + (TextUtils.isEmpty(collectNo) ? "-" : collectNo)
                + "    收款方式：扫码支付");

        String unReceived = TextUtils.isEmpty(mOrderVehicleEntity.getBarcodePayUnReceived())
                ? "" : mOrderVehicleEntity.getBarcodePayUnReceived();
        if (TextUtils.isEmpty(barcodePayAmount)) {
            barcodePayAmount = unReceived;
        }
        etBarcodePayAmount.setText(barcodePayAmount);
        String receivedStr = formatBarcodePayAmount(getBarcodePayReceivedAmount());
        if (getBarcodePayReceivedAmount() > 0.009) {
            tvBarcodePayUnReceived.setText("已收 " + receivedStr + "    未收 " + unReceived);
            tvBarcodePayUnReceived.setTextColor(Color.parseColor("#E6A23C"));
        } else {
            tvBarcodePayUnReceived.setText("未收 " + unReceived);
            tvBarcodePayUnReceived.setTextColor(Color.parseColor("#909399"));
        }
        // The whole amount is selected on tap and on focus. The focus case is posted so the
        // selection runs after the view has finished handling focus and placing its cursor.
        etBarcodePayAmount.setSelectAllOnFocus(true);
        etBarcodePayAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editText = (EditText) v;
                if (editText.getText() != null && editText.getText().length() > 0) {
                    editText.selectAll();
                }
            }
        });
        etBarcodePayAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    return;
                }
                final EditText editText = (EditText) v;
                editText.post(new Runnable() {
                    @Override
                    public void run() {
                        if (editText.getText() != null && editText.getText().length() > 0) {
                            editText.selectAll();
                        }
                    }
                });
            }
        });
        tvBarcodePayAmountShow.setText("¥ "
                + (TextUtils.isEmpty(barcodePayAmount) ? "0.00" : barcodePayAmount));
        if (!TextUtils.isEmpty(barcodePayCollectTypeName)) {
            tvBarcodePayCollectType.setText(barcodePayCollectTypeName);
        }
        if (!TextUtils.isEmpty(barcodePayNote)) {
            etBarcodePayNote.setText(barcodePayNote);
        }
        // Confirm mode with a remembered pending trade shows the query button and a tip against
        // scanning again. Any other opening shows the scan prompt and hides the query button.
        if (confirmOnly && !TextUtils.isEmpty(barcodePayPreferOutTradeNo)) {
            tvBarcodePayTip.setText("待确认单已记住，请点「查单确认收款」（勿换码重扣）");
            btnBarcodePayQuery.setVisibility(View.VISIBLE);
        } else {
            tvBarcodePayTip.setText("请扫描顾客付款码");
            btnBarcodePayQuery.setVisibility(View.GONE);
        }

        etBarcodePayAmount.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                String val = s == null ? "" : s.toString().trim();
                tvBarcodePayAmountShow.setText("¥ " + (TextUtils.isEmpty(val) ? "0.00" : val));
            }
        });
        // The type list is copied so the indexes the dialog hands back stay tied to the items
        // shown, and which is bounds-checked before use. Choosing a type stores both its key (sent
        // to the server) and its value (shown).
        tvBarcodePayCollectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<OrderVehicleEntity.BarcodePayCollectType> types =
                        mOrderVehicleEntity.getBarcodePayCollectTypes();
                if (types == null || types.isEmpty()) {
                    ToastUtils.showToast(mContext, "无可选收款类别");
                    return;
                }
                final List<OrderVehicleEntity.BarcodePayCollectType> typeList = new ArrayList<>(types);
                CharSequence[] items = new CharSequence[typeList.size()];
                for (int i = 0; i < typeList.size(); i++) {
                    items[i] = typeList.get(i).getValue();
                }
                new AlertDialog.Builder(OrderDetailsActivity.this)
                        .setTitle("收款类别")
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which < 0 || which >= typeList.size()) {
                                    return;
                                }
                                OrderVehicleEntity.BarcodePayCollectType ct = typeList.get(which);
                                barcodePayCollectType = ct.getKey();
                                barcodePayCollectTypeName = ct.getValue();
                                tvBarcodePayCollectType.setText(barcodePayCollectTypeName);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
        // The form is saved into fields before validation so the values survive the dialog being
        // dismissed for the scanner. When money has already been received, an extra confirmation
        // comes before scanning.
        btnBarcodePayScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBarcodePayForm(etBarcodePayAmount, etBarcodePayNote);
                if (!validateBarcodePayAmount()) {
                    return;
                }
                confirmBarcodePayScanIfNeeded();
            }
        });
        // Queries with an empty auth code. submitBarcodePay accepts that only when a pending trade
        // number is remembered; otherwise it reopens the dialog in scan mode.
        btnBarcodePayQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBarcodePayForm(etBarcodePayAmount, etBarcodePayNote);
                if (!validateBarcodePayAmount()) {
                    return;
                }
                submitBarcodePay("");
            }
        });

        barcodePayDialog = new AlertDialog.Builder(this)
                .setTitle("扫码支付")
                .setView(dialogView)
                .setNegativeButton("取消", null)
                .create();
        barcodePayDialog.setCanceledOnTouchOutside(true);
        barcodePayDialog.setCancelable(true);
        barcodePayDialog.show();
    }

    /**
     * Empty text is stored as "", so validateBarcodePayAmount rejects it.
     */
    private void saveBarcodePayForm(EditText etAmount, EditText etNote) {
        barcodePayAmount = etAmount.getText() == null ? "" : etAmount.getText().toString().trim();
        barcodePayNote = etNote.getText() == null ? "" : etNote.getText().toString().trim();
    }

    /**
     * Rejects empty text, unparsable text and values at or below zero. "0" and "abc" fail, "0.01"
     * passes.
     */
    private boolean validateBarcodePayAmount() {
        if (TextUtils.isEmpty(barcodePayAmount)) {
            ToastUtils.showToast(mContext, "请输入正确的收款金额");
            return false;
        }
        try {
            if (Double.parseDouble(barcodePayAmount) <= 0) {
                ToastUtils.showToast(mContext, "请输入正确的收款金额");
                return false;
            }
        } catch (Exception e) {
            ToastUtils.showToast(mContext, "请输入正确的收款金额");
            return false;
        }
        return true;
    }

    /**
     * Scans directly when nothing has been received (0.009 or less). Otherwise it shows the
     * received, unreceived and requested amounts and starts the scan only on the second-charge
     * button, since a new scan charges again.
     */
    private void confirmBarcodePayScanIfNeeded() {
        double received = getBarcodePayReceivedAmount();
        if (received <= 0.009) {
            startBarcodePayScan();
            return;
        }
        String receivedStr = formatBarcodePayAmount(received);
        String unReceived = mOrderVehicleEntity == null ? "" : mOrderVehicleEntity.getBarcodePayUnReceived();
        if (TextUtils.isEmpty(unReceived)) {
            unReceived = "0.00";
        }
        String amount = !TextUtils.isEmpty(barcodePayAmount) ? barcodePayAmount : "0.00";
        new AlertDialog.Builder(this)
                .setTitle("本单已有收款")
                .setMessage("本单已收 ¥" + receivedStr
                        + "，未收 ¥" + unReceived
                        + "。\n\n确定再向顾客收 ¥" + amount
                        + " 吗？\n重复扫码会再扣一笔。")
                .setNegativeButton("取消", null)
                .setPositiveButton("再收一笔", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startBarcodePayScan();
                    }
                })
                .show();
    }

    /**
     * Cannot be dismissed by back or by touching outside, so the staff member has to acknowledge
     * the amount.
     */
    private void showBarcodePaySuccessDialog(String amount) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_barcode_pay_success, null);
        TextView tvAmount = (TextView) view.findViewById(R.id.tvBarcodePaySuccessAmount);
        tvAmount.setText("¥ " + (TextUtils.isEmpty(amount) ? "0.00" : amount.trim()));
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton("知道了", null)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Received is the deal amount minus the parsed unreceived value, clamped at 0. Empty or
     * unparsable unreceived text parses as 0, so a deal of 20000 then reports 20000 received. An
     * unreceived value above the deal gives 0. The settled flag is consulted only when the deal is
     * not positive or the parsed value is negative.
     */
    private double getBarcodePayReceivedAmount() {
        if (mOrderVehicleEntity == null) {
            return 0;
        }
        double total = mOrderVehicleEntity.getDealAmount();
        double unReceived = parseBarcodePayAmount(mOrderVehicleEntity.getBarcodePayUnReceived());
        if (total > 0 && unReceived >= 0) {
            double received = total - unReceived;
            return received > 0 ? received : 0;
        }
        if (mOrderVehicleEntity.isBarcodePaySettled()) {
            return total;
        }
        return 0;
    }

    /**
     * Commas are removed before parsing, so "1,234.50" gives 1234.5. Any parse failure gives 0
     * instead of an exception.
     */
    private double parseBarcodePayAmount(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return 0;
        }
        try {
            return Double.parseDouble(raw.replace(",", "").trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Always two decimals, for example 7500 becomes "7500.00", using the default locale's
     * formatting.
     */
    private String formatBarcodePayAmount(double value) {
        return String.format("%.2f", value);
    }

    /**
     * Without camera permission it requests it and stops; onRequestPermissionsResult launches the
     * scanner once permission is granted.
     */
    private void startBarcodePayScan() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_BARCODE_CAMERA);
            return;
        }
        launchBarcodeScanner();
    }

    /**
     * Reopens the form after a scan came back empty, in confirm mode when a pending trade number
     * is remembered. It does nothing if the dialog is already showing.
     */
    private void restoreBarcodePayDialog() {
        if (barcodePayDialog != null && barcodePayDialog.isShowing()) {
            return;
        }
        showBarcodePayDialog(!TextUtils.isEmpty(barcodePayPreferOutTradeNo));
    }

    /**
     * The form dialog is closed before leaving for the capture screen. The scan result returns
     * through onActivityResult, where IntentIntegrator.parseActivityResult recognises it.
     */
    private void launchBarcodeScanner() {
        if (barcodePayDialog != null && barcodePayDialog.isShowing()) {
            barcodePayDialog.dismiss();
        }
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setCaptureActivity(BarcodePayCaptureActivity.class);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setPrompt("");
        integrator.setBeepEnabled(true);
        integrator.setOrientationLocked(false);
        integrator.initiateScan();
    }

    /**
     * Only the camera request is handled. A grant launches the scanner, and a denial or empty
     * result shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_BARCODE_CAMERA) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchBarcodeScanner();
        } else {
            ToastUtils.showToast(mContext, "请允许使用相机以扫描付款码");
        }
    }

    /** 提交扫码收款；authCode 为空时按待确认单查单 */
    private void submitBarcodePay(String authCode) {
        // With no auth code and no pending trade there is nothing to send, so it reopens the
        // dialog in scan mode. Optional fields are added only when non-empty. The connect timeout
        // is raised to 120 seconds on the shared OkHttpUtils instance; the other requests set 10
        // seconds before their own calls.
        if (mOrderVehicleEntity == null) {
            return;
        }
        boolean hasPreferOut = !TextUtils.isEmpty(barcodePayPreferOutTradeNo);
        if (TextUtils.isEmpty(authCode) && !hasPreferOut) {
            ToastUtils.showToast(mContext, "请扫描顾客付款码");
            showBarcodePayDialog(false);
            return;
        }
        HttpParams postParams = new HttpParams();
        postParams.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        postParams.put("collectAccountsId", mOrderVehicleEntity.getBarcodePayCollectAccountsId());
        postParams.put("amount", barcodePayAmount);
        if (!TextUtils.isEmpty(authCode)) {
            postParams.put("authCode", authCode);
        }
        if (!TextUtils.isEmpty(barcodePayCollectType)) {
            postParams.put("collectType", barcodePayCollectType);
        }
        if (!TextUtils.isEmpty(barcodePayNote)) {
            postParams.put("note", barcodePayNote);
        }
        if (!TextUtils.isEmpty(barcodePayPreferOutTradeNo)) {
            postParams.put("preferOutTradeNo", barcodePayPreferOutTradeNo);
        }
        OkHttpUtils.getInstance().setConnectTimeout(120000);
        OkHttpUtils.post("https://restapi.sales.example/spark/rest/saleOrder/barcodePay")
                .params(postParams)
                .execute(new DialogCallback<BarcodePayResult>(
                        OrderDetailsActivity.this, BarcodePayResult.class, "正在扫码收款，请稍候…") {
                    @Override
                    public void onSuccess(BarcodePayResult result, Call call, Response response) {
                        // A pending result stores the trade number and reopens the dialog in
                        // confirm mode. The next submit, which usually comes from the query
                        // button, then sends that number instead of charging a new code.
                        if (result != null && result.isPending()) {
                            barcodePayPreferOutTradeNo = result.getOutTradeNo();
                            ToastUtils.showToast(mContext,
                                    TextUtils.isEmpty(result.getMessage())
                                            ? "支付处理中，请查单确认" : result.getMessage());
                            showBarcodePayDialog(true);
                            return;
                        }
                        // The success dialog shows the server's amount when it returns one,
                        // otherwise the entered amount. All remembered form state is cleared
                        // first, and the order is reloaded so the received figures and barcode
                        // flags update.
                        String paidAmount = barcodePayAmount;
                        if (result != null && !TextUtils.isEmpty(result.getAmount())) {
                            paidAmount = result.getAmount();
                        }
                        barcodePayPreferOutTradeNo = null;
                        barcodePayAmount = null;
                        barcodePayCollectType = null;
                        barcodePayCollectTypeName = null;
                        barcodePayNote = null;
                        if (barcodePayDialog != null && barcodePayDialog.isShowing()) {
                            barcodePayDialog.dismiss();
                        }
                        showBarcodePaySuccessDialog(paidAmount);
                        getOrderDetails();
                    }
                });
    }

    /**
     * After submission (state > 1) the coupon screen is view-only and returns no result. Before
     * that, the editing screen returns through request code 22.
     */
    private void gotoCoupon() { //优惠券选择
        Bundle bundle = new Bundle();
        bundle.putSerializable("CustomerEntity",mCustomerEntity);
        bundle.putString("json", new Gson().toJson(mOrderVehicleEntity));
        bundle.putInt("state", state);
        if (state > 1) {
            readyGo(CouponDetailActivity.class,bundle);
        } else {
            readyGoForResult(CouponEditActivity.class, 22, bundle);
        }
    }

    private void showUnsribePW() { //退订原因列表
        mUnsubscribPw.loadData("退订原因", reasonlist);
        mUnsubscribPw.show(mToolbar);
    }

    /**
     * Sends the reason detail as "cause", the chosen tag as "unsubscribeTag" and the current
     * insurance status description. On success it posts SubcriberEvent and closes this screen.
     */
    private void requestCacelHandle() {//退订
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        params.put("salesOrderId", mOrderVehicleEntity.getId());
        params.put("cause",cancelReasonDetail);
        params.put("unsubscribeTag",cancelReason);
        params.put("insuranceStatus",mOrderVehicleEntity.getInsuranceStatusDesc());
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://restapi.sales.example/spark/rest/saleOrder/cancelSalesOrder").params(params)
                .execute(new DialogCallback<String>(OrderDetailsActivity.this,String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(mContext,"退订成功！");
                     EventBus.getDefault().post(new SubcriberEvent());
                     OrderDetailsActivity.this.finish();

                    }
                });

    }

    private boolean isInsuranceExist() {
        return mOrderVehicleEntity.getLstSalesOrderInsuranceDetailPojo() != null && mOrderVehicleEntity.getLstSalesOrderInsuranceDetailPojo().size() > 0;
    }

    /**
     * Remembers which flow the notice belongs to before showing it, so mOnNoticeFinish can
     * continue it.
     */
    private void onEjectNewNotice(String title, String content, NOTICE_STYLE noticestyle){
        currentNoticeStyle = noticestyle;
        mNoticePw.loadData(title,content);
        mNoticePw.show(mToolbar);
    }

    /**
     * A fresh InputCarInfoPw, titled with the prompt, serves as both the confirmation and the
     * chassis number entry for type 2 orders. Completion stores the number in the field and the
     * car bean, then runs 0 insurance, 1 agency or 2 delivery.
     */
    private void onEjectPromptTwo(String title,final int type){
        InputCarInfoPw mInputCarInfoPw=new InputCarInfoPw(mContext);
        mInputCarInfoPw.setTitle(title);
        mInputCarInfoPw.setOnCarinfoIsFinish(new InputCarInfoPw.OnCarinfoIsFinish() {
            @Override
            public void onComplete(String number) {
                chassisNumber = number;
                mCarDetailVOBean.setChassisNumber(chassisNumber);
                switch (type) {
                    case 0:
                        onGenerateInsuranceTwo();
                        break;
                    case 1:
                        onGenerateAgencyTwo();
                        break;
                    case 2:
                        onLeaveTheCarTwo();
                        break;
                }
            }
        });
        mInputCarInfoPw.loadData(chassisNumber);
        mInputCarInfoPw.show(mToolbar);
    }

    /**
     * The confirm button runs the action for the given code: 1 submit (saveType 2), 2 unlock
     * (saveType 3), 3 delivery, 4 agency hand-off, 5 insurance hand-off, 6 the cancellation reason
     * list. Cancel only dismisses the dialog.
     */
    private void onEjectPrompt(String content, final int type) {
        NormalDialog dialog = new NormalDialog(this);
        dialog.content("" + content)
                .style(1)
                .isTitleShow(false)
                .dimEnabled(true)
                .titleTextSize(23)
                .contentGravity(Gravity.CENTER)
                .btnTextColor(Color.parseColor("#616161"), Color.parseColor("#2FAFFF"))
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
                        switch (type) {
                            case 1:
                                saveType = 2;
                                onRequest();
                                break;
                            case 2:
                                saveType = 3;
                                onRequest();
                                break;
                            case 3:
                                onLeaveTheCar();
                                break;
                            case 4://代办--确定
                                onGenerateAgency();
                                break;
                            case 5://保险确定
                                onGenerateInsurance();
                                break;
                            case 6://退订
                                showUnsribePW();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    private AuthorityDialog mADialog;
    /**
     * Shows a title-less information popup anchored to the loading target view; its single button
     * just dismisses it.
     */
    private void onHintPurchaseTax(String error) {
        mADialog = new AuthorityDialog(mContext);
        mADialog.setContent(error);
        mADialog.setTitleVisiable(false);
        mADialog.setOnReplaceClickListener(new AuthorityDialog.OnReplaceClickListener() {
            @Override
            public void onReplaceClick(View v) {
                mADialog.dismiss();
            }
        });
        mADialog.showPopupWindow(getLoadingTargetView());
    }

    /**
     * Scanner results are handled first. parseActivityResult returns null for other request codes,
     * so those fall through. An empty scan reopens the payment form. Other results count only with
     * RESULT_OK and non-null data. Every branch except the coupon one ends in onCalculationTotal.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            String authCode = scanResult.getContents();
            if (!TextUtils.isEmpty(authCode)) {
                submitBarcodePay(authCode);
            } else {
                restoreBarcodePayDialog();
            }
            return;
        }
        if (resultCode == RESULT_OK) {
            if (null != data) {
                Log.d(TAG, "onActivityResult: 000  requestCode:" + requestCode);
                if (requestCode == 0) {//客户档案
                    // Replaces the customer bean. The background reset clears the red highlight
                    // that isChick applies when archive fields are missing.
                    mCustomerVOBean= (OrderVehicleEntity.IntentionCustomerVOBean) data.getExtras().getSerializable("CustomerVOBean");
                    if (!TextUtils.isEmpty(mCustomerVOBean.getName()) || !TextUtils.isEmpty(mCustomerVOBean.getTel())) {
                    intentionCustomerName=mCustomerVOBean.getName();
                        tvName.setText("" + mCustomerVOBean.getName());
                        tvName.setVisibility(View.VISIBLE);
                        tvTel.setText("" + mCustomerVOBean.getTel());
                    }
                    btnCustomer.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_btn_white));

                }

                else if (requestCode == 1) {//车型
                    OrderVehicleEntity.SalesOrderCarDetailVOBean carDetailVOBean = (OrderVehicleEntity.SalesOrderCarDetailVOBean) data.getExtras().getSerializable("CarDetailVOBean");
                    if (carDetailVOBean != null) {
                        // When the model id changes and insurance or agency rows exist, a popup
                        // asks the user to revise those fees. The comparison needs the current car
                        // bean's mode id to be non-null.
                        if (!TextUtils.isEmpty(mCarDetailVOBean.getModeId()) && !mCarDetailVOBean.getModeId().equals(carDetailVOBean.getModeId())) {
                            if (mOrderVehicleEntity.getLstSalesOrderProxyDetailPojo() != null &&
                                    mOrderVehicleEntity.getLstSalesOrderProxyDetailPojo().size() > 0&&
                                    isInsuranceExist()) {
                            onHintPurchaseTax("车辆有变动哦，保险和代办的费用需要修改一下吧");
                            } else if (isInsuranceExist()) {
                                onHintPurchaseTax("车辆有变动哦，保险的费用需要修改一下吧");
                            } else if (mOrderVehicleEntity.getLstSalesOrderProxyDetailPojo() != null &&
                                    mOrderVehicleEntity.getLstSalesOrderProxyDetailPojo().size() > 0) {
                                onHintPurchaseTax("车辆有变动哦，代办的费用需要修改一下吧");
                            }
                        }
                        mCarDetailVOBean = carDetailVOBean;
                        mOrderVehicleEntity.setSalesOrderCarDetailVO(carDetailVOBean);
                        tvModleName.setVisibility(View.VISIBLE);
                        tvModleName.setText("" + mCarDetailVOBean.getModelName());
                        receivableAmount = mCarDetailVOBean.getReceivableAmount();
                        receivableDiscountAmount = mCarDetailVOBean.getVehicleDiscountAmount();
                        String content = "￥0.00";
                        if (mCarDetailVOBean.getReceivableAmount() > 0) {
                            content = "￥" + NumberUtils.onAmountOfMoneyThree(receivableAmount);
                        }
                        int grayColor = ContextCompat.getColor(mContext, R.color.colorGray);
                        tvVehicleAmount.setText(SpanUtils.buildSpannableString(content, grayColor, 0, 1));
                        btnModels.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_btn_white));
                    }
                } else if (requestCode == 2) {//精品
                    // Each section branch replaces the whole order with the returned JSON and
                    // takes that section's paid and discount amounts from the extras. The
                    // pre-delivery branch reads "totalAmount" instead.
                    String json=data.getExtras().getString("json");
                    mOrderVehicleEntity=new Gson().fromJson(json, OrderVehicleEntity.class);
                    paidAmount = data.getExtras().getDouble("paidAmount");
                    paidDiscountAmount = data.getExtras().getDouble("discountAmount");
                    tvBoutique.setText(SpanUtils.buildSpannableString("￥" + NumberUtils.onAmountOfMoneyThree(paidAmount), color, 0, 1));
                } else if (requestCode == 3) {//保险
                    String json=data.getExtras().getString("json");
                    mOrderVehicleEntity=new Gson().fromJson(json, OrderVehicleEntity.class);
                    insuranceAmount = data.getExtras().getDouble("paidAmount");
                    insuranceDiscountAmount = data.getExtras().getDouble("discountAmount");
                    tvInsurance.setText(SpanUtils.buildSpannableString("￥" + NumberUtils.onAmountOfMoneyThree(insuranceAmount), color, 0, 1));
                } else if (requestCode == 4) {//代办
                    String json=data.getExtras().getString("json");
                    mOrderVehicleEntity=new Gson().fromJson(json, OrderVehicleEntity.class);
                    agencyAmount = data.getExtras().getDouble("paidAmount");
                    agencyDiscountAmount = data.getExtras().getDouble("discountAmount");
                    tvAgency.setText(SpanUtils.buildSpannableString("￥" + NumberUtils.onAmountOfMoneyThree(agencyAmount), color, 0, 1));
                } else if (requestCode == 5) {//按揭
                    String json=data.getExtras().getString("json");
                    mOrderVehicleEntity=new Gson().fromJson(json, OrderVehicleEntity.class);
                    mortgageAmount = data.getExtras().getDouble("paidAmount");
                    mortgageDiscountAmount = data.getExtras().getDouble("discountAmount");
                    interestAmount = data.getExtras().getDouble("interestAmount");
                    tvMortgage.setText(SpanUtils.buildSpannableString("￥" + NumberUtils.onAmountOfMoneyThree(mortgageAmount + interestAmount), color, 0, 1));
                    onControlMortgage();
                } else if (requestCode == 9) {//延保
                    String json=data.getExtras().getString("json");
                    mOrderVehicleEntity=new Gson().fromJson(json, OrderVehicleEntity.class);
                    delayAmount = data.getExtras().getDouble("paidAmount");
                    tvDelayInsurance.setText(SpanUtils.buildSpannableString("￥" + NumberUtils.onAmountOfMoneyThree(delayAmount), color, 0, 1));
                } else if (requestCode == 10) {//保养套餐
                    String json=data.getExtras().getString("json");
                    mOrderVehicleEntity=new Gson().fromJson(json, OrderVehicleEntity.class);
                    setMealAmount = data.getExtras().getDouble("paidAmount");
                    setMealDiscountAmount = data.getExtras().getDouble("discountAmount");
                    tvSetMeal.setText(SpanUtils.buildSpannableString("￥" + NumberUtils.onAmountOfMoneyThree(setMealAmount), color, 0, 1));
                } else if (requestCode == 11) {//出库前加装
                    String json=data.getExtras().getString("json");
                    mOrderVehicleEntity=new Gson().fromJson(json, OrderVehicleEntity.class);
                    preCostAmount = data.getExtras().getDouble("totalAmount");
                    tvPreProject.setText(SpanUtils.buildSpannableString("￥" + NumberUtils.onAmountOfMoneyThree(preCostAmount), color, 0, 1));
                } else if (requestCode == 22) {//优惠券
                    // The coupon branch reloads from the server and posts RefreshCustomerTwoEvent,
                    // returning before the local recalculation, because the reload recomputes
                    // everything.
                    if (data.getExtras()!=null){
                        String json=data.getExtras().getString("json");
                        mOrderVehicleEntity=new Gson().fromJson(json, OrderVehicleEntity.class);
                        couponAmount = data.getExtras().getDouble("couponAmount");
                        tvCoupon.setText(SpanUtils.Spannable("￥" + NumberUtils.onAmonut(couponAmount), color, 0, 1));
                    }
                    getOrderDetails();
                    EventBus.getDefault().post(new RefreshCustomerTwoEvent());
                    return;
                }
                onCalculationTotal();

            }
        }
    }

    @Subscribe
    public void onEventMainThread(CLDataEntity entity) {
        onCalculationTotal();
    }
//二手车
    @Subscribe
    public void onEventMainThread(ESCDataEntity entity) {
        // Replaces the order and refreshes the trade-in service charge, which onCalculationTotal
        // adds to the total.
        mOrderVehicleEntity = entity.getEntity();
        if (tvSecondHandCar != null) {
            OrderVehicleEntity.OldCarReplacementVOBean mOldCarReplacementVOBean = mOrderVehicleEntity.getOldCarReplacementVO();
            if (mOldCarReplacementVOBean != null) {
                secondHandCarAmont = mOldCarReplacementVOBean.getServiceChargeAmont();
                tvSecondHandCar.setText(SpanUtils.buildSpannableString("￥" + NumberUtils.onAmountOfMoneyThree(secondHandCarAmont), color, 0, 1));
            }
        }
        onCalculationTotal();
    }

    @Subscribe
    public void onEventMainThread(JPDataEntity entity) {
        Log.e(TAG, "接收精品更新消息");

        mOrderVehicleEntity = entity.getEntity();
        paidAmount = entity.getPaidAmount();
        paidDiscountAmount = entity.getPaidDiscountAmount();
        tvBoutique.setText(SpanUtils.Spannable("￥" + NumberUtils.onAmonut(paidAmount), color, 0, 1));
        onCalculationTotal();
    }
    @Subscribe
    public void onEventMainThread(YHJDataEntity entity) {
        Log.e(TAG, "接收优惠劵更新消息");

        mOrderVehicleEntity = entity.getEntity();
        couponAmount = entity.getCouponAmount();
        tvCoupon.setText(SpanUtils.Spannable("￥" + NumberUtils.onAmonut(couponAmount), color, 0, 1));
        onCalculationTotal();
    }

    @Subscribe
    public void onEventMainThread(BXDataEntity entity) {
        Log.e(TAG, "接收保险更新消息");

        mOrderVehicleEntity = entity.getEntity();
        insuranceAmount = entity.getPaidAmount();
        insuranceDiscountAmount = entity.getPaidDiscountAmount();
        insuranceType = entity.getInsuranceType();
        tvInsurance.setText(SpanUtils.Spannable("￥" + NumberUtils.onAmonut(insuranceAmount), color, 0, 1));
        onCalculationTotal();
    }

    @Subscribe
    public void onEventMainThread(DBDataEntity entity) {
        Log.e(TAG, "接收代办更新消息");
        mOrderVehicleEntity = entity.getEntity();
        agencyAmount = entity.getPaidAmount();
        agencyDiscountAmount = entity.getPaidDiscountAmount();
        tvAgency.setText(SpanUtils.Spannable("￥" + NumberUtils.onAmonut(agencyAmount), color, 0, 1));
        onCalculationTotal();
    }

    @Subscribe
    public void onEventMainThread(AJDataEntity entity) {
        Log.e(TAG, "接收按揭更新消息");
        // The mortgage amounts are recomputed from the new order rather than read from the event.
        // When no mortgage rows remain, both labels are blanked after the total is rebuilt.
        mOrderVehicleEntity = entity.getEntity();
        mortgageAmount = OrderDetailsUtils.getInstance(mOrderVehicleEntity).getMortgagePaidAmount();
        interestAmount = OrderDetailsUtils.getInstance(mOrderVehicleEntity).getInterestAmount();
        tvMortgage.setText(SpanUtils.Spannable("￥" + NumberUtils.onAmonut(mortgageAmount+interestAmount), color, 0, 1));
        onCalculationTotal();
        if (!hasMortgage()){
            tvMortgageState.setText("");
            tvMortgage.setText("");
        }
    }
    @Subscribe
    public void onEventMainThread(CpInsuranceCommitEvent event){//保险
        // The new-insurance submission changes server-side data, so the whole order is reloaded
        // instead of being patched.
        getOrderDetails();
    }

    @Subscribe
    public void onEventMainThread(OtherInsuranceSaveEvent event) {
        Log.e("update", "接收到旧保险更新通知");
        // Patches the insurance list and type into the current order instead of replacing it, then
        // recomputes the insurance amounts from that order.
        mOrderVehicleEntity.setLstSalesOrderInsuranceDetailPojo(event.getDatas());
        mOrderVehicleEntity.setInsuranceType(event.getInsuranceType());
        insuranceAmount = OrderDetailsUtils.getInstance(mOrderVehicleEntity).getInsurancePaidAmount();
        insuranceDiscountAmount = OrderDetailsUtils.getInstance(mOrderVehicleEntity).getInsuranceDiscountAmount();
        tvInsurance.setText(SpanUtils.buildSpannableString("￥" + NumberUtils.onAmountOfMoneyThree(insuranceAmount), color, 0, 1));
        onCalculationTotal();
    }
    /**
     * Validation before submission, with side effects. It re-reads earnest, deal amount and remark
     * into their fields, removing commas and the "¥" that onCalculationTotal adds. It checks date,
     * payment method, deal amount, customer name, phone, province, document number and model in
     * that order. The first failure shows a toast and returns false, and customer or model
     * failures tint the matching box red.
     */
    private boolean isChick() {

        if (etEarnestAmount != null && etDealAmount != null && etRemarks != null) {
            earnestAmount = etEarnestAmount.getText().toString().trim().replace(",","");
            dealAmount = etDealAmount.getText().toString().trim().replace(",","").replace("¥","");
            remark = etRemarks.getText().toString().trim();
        } else {
            return false;
        }

        if (TextUtils.isEmpty(orderDate)) {
            ToastUtils.showToast(this,"请选择订车日期");
            return false;
        }

        if (paymentMethod == -1 || TextUtils.isEmpty(tvPaymentMethod.getText())) {
            ToastUtils.showToast(this,"请选择付款方式");
            return false;
        }

        if (TextUtils.isEmpty(dealAmount)) {
            ToastUtils.showToast(this,"请输入成交金额");
            return false;
        }

        if (TextUtils.isEmpty(mCustomerVOBean.getName())) {
            ToastUtils.showToast(this,"请补充客户档案中的客户姓名");
            btnCustomer.setBackgroundColor(Color.parseColor("#FFDDDD"));
            return false;
        }
        if (TextUtils.isEmpty(mCustomerVOBean.getTel())) {
            ToastUtils.showToast(this,"请补充客户档案中的客户电话");
            btnCustomer.setBackgroundColor(Color.parseColor("#FFDDDD"));
            return false;
        }

        if (TextUtils.isEmpty(mCustomerVOBean.getProvince())) {
            ToastUtils.showToast(this,"请补充客户档案中的联系地址");
            btnCustomer.setBackgroundColor(Color.parseColor("#FFDDDD"));
            return false;
        }

        if (TextUtils.isEmpty(mCustomerVOBean.getPaperworkNumber())) {
            ToastUtils.showToast(this,"请补充客户档案中的证件号码");
            btnCustomer.setBackgroundColor(Color.parseColor("#FFDDDD"));
            return false;
        }
        if (TextUtils.isEmpty(mCarDetailVOBean.getModeId())) {
            ToastUtils.showToast(this,"请选择订购车型");
            btnModels.setBackgroundColor(Color.parseColor("#FFDDDD"));
            return false;
        }

        return true;
    }


    /**
     * A new list is built on each call. The ids match the codes stored in paymentMethod: 0 for
     * bank mortgage and 1 for one-time payment.
     */
    private List<MapEntity> getPaymentMethod(){
        List<MapEntity> mes = new ArrayList<>();
        mes.add(new MapEntity(0,"银行按揭"));
        mes.add(new MapEntity(1,"一次性付款"));
        return mes;
    }

    /**
     * Set together with totalAmount in onCalculationTotal and read by isExAnte.
     */
    private double discountAmount;// 当前总的优惠金额

    /**
     * Rebuilds both totals from the section fields, subtracting the coupon from the total and
     * adding it to the discount. With vehicle 100000, boutique 5000, insurance 4000 and a coupon
     * of 1000, the total is 108000. The deal field is overwritten with "¥" plus the formatted
     * total, which is why isChick strips that sign. Span 0..5 colours the five-character discount
     * label.
     */
    private void onCalculationTotal() {

        totalAmount = receivableAmount + paidAmount + insuranceAmount + agencyAmount + mortgageAmount + interestAmount+delayAmount+setMealAmount-couponAmount+secondHandCarAmont;
        discountAmount = receivableDiscountAmount + paidDiscountAmount + insuranceDiscountAmount + agencyDiscountAmount + mortgageDiscountAmount+setMealDiscountAmount+couponAmount;
        if (etDealAmount != null) {
            etDealAmount.setText("¥" + NumberUtils.onAmountOfMoneyThree(totalAmount));
        }
        if (tvDiscount != null) {
            String content = "整单优惠：￥" + NumberUtils.onAmountOfMoneyThree(discountAmount);
            tvDiscount.setText(SpanUtils.buildSpannableString(content, color, 0, 5));
        }
    }

    /**
     * Sends the current form fields, with saveType selecting save (1), submit (2) or unlock (3). A
     * submit finishes the screen after its toast; the other types show their toast and reload, so
     * state, buttons and locking change.
     */
    private void onRequest() {
        HttpParams postParams=new HttpParams();
        postParams.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        postParams.put("salesOrderId", mOrderVehicleEntity.getId());
        postParams.put("saveType", saveType+"");
        postParams.put("orderDate", orderDate);
        postParams.put("paymentMethod", paymentMethod+"");
        postParams.put("dealAmount", dealAmount+"");
        postParams.put("intentionCustomerId", intentionCustomerId);
        postParams.put("intentionCustomerName", intentionCustomerName);
        postParams.put("earnestAmount", earnestAmount+"");
        postParams.put("insuranceType",insuranceType+"");
        postParams.put("remark", remark);

        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://restapi.sales.example/spark/rest/saleOrder/saveSalesOrder").params(postParams)
                .execute(new DialogCallback<String>(OrderDetailsActivity.this,String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        String a = "";
                        if (saveType == 1) {
                            a = "保存成功！";
                        }
                        if (saveType == 2) {
                            a = "提交成功！";
                            ToastUtils.showToast(mContext,"提交成功！");
                            OrderDetailsActivity.this.finish();
                            return;
                        }
                        if (saveType == 3) {
                            a = "解锁成功！";
                        }
                        ToastUtils.showToast(mContext, a);
                        getOrderDetails();

                    }
                });

    }

    /**
     * On success it posts RefreshCustomerEvent, returns RESULT_OK with an "isKey" extra, and
     * closes the screen.
     */
    private void onLeaveTheCar() {
        HttpParams postParams=new HttpParams();
        postParams.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        postParams.put("salesOrderId", mOrderVehicleEntity.getId());
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://restapi.sales.example/spark/rest/saleOrder/deliveryVehicle").params(postParams)
                .execute(new DialogCallback<String>(OrderDetailsActivity.this,String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        EventBus.getDefault().post(new RefreshCustomerEvent());
                        Intent intent = new Intent();
                        intent.putExtra("isKey", "str");
                        setResult(RESULT_OK, intent);
                        OrderDetailsActivity.this.finish();
                    }
                });

    }

    /**
     * Delivery for type 2 orders. It also sends the chassis number just entered, so the vehicle is
     * allocated and delivered in one request.
     */
    private void onLeaveTheCarTwo() {
        HttpParams postParams=new HttpParams();
        postParams.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        postParams.put("salesOrderId", mOrderVehicleEntity.getId());
        postParams.put("chassisNumber", chassisNumber);
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://restapi.sales.example/spark/rest/saleOrder/distributeDeliveryCar").params(postParams)
                .execute(new DialogCallback<String>(OrderDetailsActivity.this,String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        EventBus.getDefault().post(new RefreshCustomerEvent());
                        Intent intent = new Intent();
                        intent.putExtra("isKey", "str");
                        setResult(RESULT_OK, intent);
                        OrderDetailsActivity.this.finish();
                    }
                });

    }


    /**
     * The response body is used directly as the contract address and passed to ContractActivity
     * together with the remembered type.
     */
    private void getContract(final int type) {
        contactType = type;
        HttpParams postParams=new HttpParams();
        postParams.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        postParams.put("salesOrderId", mOrderVehicleEntity.getId());
        postParams.put("type", type+"");
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.sales.example/spark/rest/saleOrder/getSalesContract").params(postParams)
                .execute(new DialogCallback<String>(OrderDetailsActivity.this,String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Bundle bundle=new Bundle();
                        bundle.putString("url",s);
                        bundle.putString("type",""+contactType);
                        readyGo(ContractActivity.class, bundle);
                    }
                });

    }


    /**
     * Loads the order and repaints everything. state, the customer and car beans, chassisNumber,
     * date, payment method and the amount strings are copied out first. loadAgencyData runs before
     * loadOrderData because the total needs its amounts. If the response parses to null, an empty
     * order takes its place. The refresh indicator is stopped on both success and error.
     */
    private void getOrderDetails() {
        HttpParams postParams=new HttpParams();
        postParams.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        postParams.put("intentionCustomerId", mCustomerEntity.getId());
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.sales.example/spark/rest/saleOrder/getSalesOrderDetail").params(postParams)
                .execute(new JsonCallback<String>(OrderDetailsActivity.this,String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        mOrderVehicleEntity=new Gson().fromJson(s, OrderVehicleEntity.class);
                        if (mOrderVehicleEntity != null) {
                            state = mOrderVehicleEntity.getStatus();
                            mCustomerVOBean = mOrderVehicleEntity.getIntentionCustomerVO();
                            mCarDetailVOBean = mOrderVehicleEntity.getSalesOrderCarDetailVO();

                            mCpInsuranceDetailEntity = mOrderVehicleEntity.getSalesGalnetoInsuranceDetail();

                            chassisNumber = mCarDetailVOBean.getChassisNumber();

                            // This replaces the customer-level rule from getBundleExtras: after
                            // any successful load, cancelling depends only on the order not being
                            // in state 8.
                            allowUnsubsrib = state != 8;

                            orderDate =mOrderVehicleEntity.getOrderDate();
                            paymentMethod = mOrderVehicleEntity.getPaymentMethod();
                            insuranceType = mOrderVehicleEntity.getInsuranceType();
                            dealAmount = mOrderVehicleEntity.getDealAmount()+"";
                            earnestAmount = mOrderVehicleEntity.getEarnestAmount() + "";

                            if (tvPaymentMethod != null) {
                                tvPaymentMethod.setText(paymentMethod != -1 ? (paymentMethod == 1 ? "一次性付款" : "银行按揭") : "");
                            }

                            loadAgencyData();
                            loadOrderData();
                            controlItems(state > 1);


                            try {
                                controlButton();
                                lockingLayout();
                                onAgencyStateControl();
                            } catch (Exception e) {

                            }
                        } else {
                            mOrderVehicleEntity = new OrderVehicleEntity();
                        }
                        if (mRefreshLayout!=null){
                            mRefreshLayout.refreshComplete();
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mRefreshLayout!=null){
                            mRefreshLayout.refreshComplete();
                        }
                    }
                });
    }

    /**
     * 获取退订原因列表
     */
    private void getSubscribReasonLabel() {
        // Fetches the cancellation tags and parses them into a list. It is requested on every
        // loadOrderData call, and reasonlist stays unchanged if the request fails.
        final String url = "https://restapi.sales.example/spark/rest/common/selectData/getUnsubscribeTags";
        OkHttpUtils.get(url)
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .execute(new JsonCallback<String>(OrderDetailsActivity.this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                            reasonlist = new Gson().fromJson(s, new TypeToken<List<LabelChooseEntity>>() {
                            }.getType());
                    }
                });
    }

    /**
     * When isVisibility is true (state > 1), sections without data are hidden; when false, every
     * section is shown so items can still be added. The last three sections use the same rule
     * written as nested ifs. After submission a zero earnest amount is shown as "0".
     */
    private void controlItems(boolean isVisibility) {

        if (btnSecondHandCar != null) {
            if (!hasSecondHandCar() && isVisibility) {
                btnSecondHandCar.setVisibility(View.GONE);
            } else {
                btnSecondHandCar.setVisibility(View.VISIBLE);
            }
        }
        if (mllBoutique != null) {
            if (!hasBoutique() && isVisibility) {
                mllBoutique.setVisibility(View.GONE);
            } else {
                mllBoutique.setVisibility(View.VISIBLE);
            }
        }
        if (llCoupon != null) {
            if (!hasCoupon() && isVisibility) {
                llCoupon.setVisibility(View.GONE);
            } else {
                llCoupon.setVisibility(View.VISIBLE);
            }
        }
        if (mllAgency != null) {
            if (!hasAgency() && isVisibility) {
                mllAgency.setVisibility(View.GONE);
            } else {
                mllAgency.setVisibility(View.VISIBLE);
            }
        }
        if (llMortgage != null) {
            if (!hasMortgage() && isVisibility) {
                llMortgage.setVisibility(View.GONE);
            } else {
                llMortgage.setVisibility(View.VISIBLE);
            }
        }
      onControlMortgage();

        if (mllInsurance != null) {
            if (!isInsuranceExist() && isVisibility) {
                mllInsurance.setVisibility(View.GONE);
            } else {
                mllInsurance.setVisibility(View.VISIBLE);
            }
        }

        if (llDelayInsurance != null) {
            if (mOrderVehicleEntity.getLstExtendedWarrantyDetailVO() == null || mOrderVehicleEntity.getLstExtendedWarrantyDetailVO().size() <= 0) {
                if (!isVisibility) {
                    llDelayInsurance.setVisibility(View.VISIBLE);
                } else {
                    llDelayInsurance.setVisibility(View.GONE);
                }

            } else {
                llDelayInsurance.setVisibility(View.VISIBLE);
            }
        }

        if (llSetMeal != null) {
            if (mOrderVehicleEntity.getLstMaintTicketDetailVO() == null || mOrderVehicleEntity.getLstMaintTicketDetailVO().size() <= 0) {
                if (!isVisibility) {
                    llSetMeal.setVisibility(View.VISIBLE);
                } else {
                    llSetMeal.setVisibility(View.GONE);
                }
            } else {
                llSetMeal.setVisibility(View.VISIBLE);
            }
        }

        if (llPreProject != null) {
            if (mOrderVehicleEntity.getLstPreCostDetail() == null || mOrderVehicleEntity.getLstPreCostDetail().size() <= 0) {
                if (!isVisibility) {
                    llPreProject.setVisibility(View.VISIBLE);
                } else {
                    llPreProject.setVisibility(View.GONE);
                }
            } else {
                llPreProject.setVisibility(View.VISIBLE);
            }
        }

        if (etEarnestAmount != null) {
            if (mOrderVehicleEntity.getEarnestAmount()==0){
                if (state>1){
                    etEarnestAmount.setText("0");
                }
            }
        }


    }

    private void onControlMortgage() {
    }
    /**
     * Equivalent to the > 0 checks elsewhere; a null list counts as no mortgage.
     */
    private boolean hasMortgage() {
        return mOrderVehicleEntity.getLstSalesOrderMortgageDetailPojo() != null && mOrderVehicleEntity.getLstSalesOrderMortgageDetailPojo().size() != 0;
    }

    private boolean hasAgency() {
        return mOrderVehicleEntity.getLstSalesOrderProxyDetailPojo() != null && mOrderVehicleEntity.getLstSalesOrderProxyDetailPojo().size() != 0;
    }

    /**
     * A trade-in counts only when the replacement bean exists and has a brand id.
     */
    private boolean hasSecondHandCar() {
        return mOrderVehicleEntity.getOldCarReplacementVO() != null && mOrderVehicleEntity.getOldCarReplacementVO().getBrandId() != null;
    }

    private boolean hasBoutique() {
        return mOrderVehicleEntity.getLstSalesOrderProductDetailPojo() != null && mOrderVehicleEntity.getLstSalesOrderProductDetailPojo().size() != 0;
    }

    private boolean hasCoupon() {
        return mOrderVehicleEntity.getLstCouponDetail() != null&& mOrderVehicleEntity.getLstCouponDetail().size() != 0;
    }

    /**
     * Posts the entered chassis number as the order's allocated vehicle and reloads on success, so
     * the caption and buttons follow the server.
     */
    private void onWithTheCar(){
       // 配车
        HttpParams postParams=new HttpParams();
        postParams.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        postParams.put("salesOrderId", mOrderVehicleEntity.getId());
        postParams.put("chassisNumber", chassisNumber);
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://restapi.sales.example/spark/rest/saleOrder/distributionSalesOrderCar").params(postParams)
                .execute(new DialogCallback<String>(OrderDetailsActivity.this,String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(mContext,"保存成功！");
                        getOrderDetails();
                    }
                });

    }
// 代办
    private void onGenerateAgency() {
        // The chassis number is sent only for order types other than 0. On success the proxy
        // status is set to 1 locally before the reload, so the button rules see the hand-off even
        // before fresh data arrives.
        HttpParams postParams=new HttpParams();
        postParams.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        postParams.put("salesOrderId", mOrderVehicleEntity.getId());
        if (mOrderVehicleEntity.getOrderType()!=0){
        postParams.put("chassisNumber", chassisNumber);}
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://restapi.sales.example/spark/rest/saleOrder/createSalesProxyOrder").params(postParams)
                .execute(new DialogCallback<String>(OrderDetailsActivity.this,String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(mContext,"已提交给代办人员！");
                        mOrderVehicleEntity.setProxyOrderStatus(1);
                        getOrderDetails();
                    }
                });
    }
    // 代办
    private void onGenerateAgencyTwo() {
        // Type 2 variant: it always sends the chassis number just entered and calls a request that
        // allocates the car and creates the agency order together.
        HttpParams postParams=new HttpParams();
        postParams.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        postParams.put("salesOrderId", mOrderVehicleEntity.getId());
        postParams.put("chassisNumber", chassisNumber);
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://restapi.sales.example/spark/rest/saleOrder/distributeCarCreateProxyOrder").params(postParams)
                .execute(new DialogCallback<String>(OrderDetailsActivity.this,String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(mContext, "已提交给代办人员！");
                        mOrderVehicleEntity.setProxyOrderStatus(1);
                        getOrderDetails();
                    }
                });
    }

    // 保险
    private void onGenerateInsurance() {
        // Same pattern as onGenerateAgency, but for the insurance order and its status.
        HttpParams postParams=new HttpParams();
        postParams.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        postParams.put("salesOrderId", mOrderVehicleEntity.getId());
        if (mOrderVehicleEntity.getOrderType()!=0){
        postParams.put("chassisNumber", chassisNumber);}
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://restapi.sales.example/spark/rest/saleOrder/createSalesInsuranceOrder").params(postParams)
                .execute(new DialogCallback<String>(OrderDetailsActivity.this,String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(mContext, "已提交给代办人员！");
                        mOrderVehicleEntity.setInsureOrderStatus(1);
                        getOrderDetails();
                    }
                });
    }
    // 保险
    private void onGenerateInsuranceTwo() {
        // Type 2 variant for insurance, always sending the entered chassis number with the
        // combined allocate-and-create request.
        HttpParams postParams=new HttpParams();
        postParams.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        postParams.put("salesOrderId", mOrderVehicleEntity.getId());
        postParams.put("chassisNumber", chassisNumber);
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://restapi.sales.example/spark/rest/saleOrder/distributeCarCreateInsuranceOrder").params(postParams)
                .execute(new DialogCallback<String>(OrderDetailsActivity.this,String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(mContext,"已提交给代办人员！");
                        mOrderVehicleEntity.setInsureOrderStatus(1);
                        getOrderDetails();
                    }
                });
    }

    /**
     * Puts the CustomerEntity extra into a RESULT_OK intent and calls finish after the default
     * back handling.
     */
    @Override
    public void onBackPressed() {
        //带回去值
        Intent intent =new Intent();
        Bundle bundle=new Bundle();
        bundle.putSerializable("CustomerEntity",mCustomerEntity);
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        super.onBackPressed();
        this.finish();
    }

    /**
     * A pull gesture simply reruns getOrderDetails, which stops the indicator in both its success
     * and error callbacks.
     */
    private final OnRefreshListener mOnRefreshListener=new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            getOrderDetails();
        }
    };
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_details;
    }

    /**
     * Pairs with the EventBus registration in initViewsAndEvents.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
