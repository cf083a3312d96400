/*
 * Shows one car-insurance policy, fetched from the server by the id passed in the extras, and
 * offers only the actions that fit its status. initViewsAndEvents builds the list adapters and
 * dialogs, then onRequestInsuranceData fetches the policy. loadData parses it into mIDEntity,
 * onControlLayout copies its status into STATE and switches sections on or off, and
 * loadInsuranceData fills texts, lists and the image grid. Click handlers read mIDEntity, STATE
 * and the user's channel type, so they rely on a completed load. Each confirmed POST broadcasts
 * InsuranceRefreshListEvent and then reloads this screen, except voiding, which closes it.
 */
package com.galneto.isales.ui.view.insurance.details;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.GridAdapter;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.guideview.Guide;
import com.galneto.isales.library.guideview.GuideBuilder;
import com.galneto.isales.library.manager.ImageManager;
import com.galneto.isales.library.photo_preview.PhotoPreviewIntent;
import com.galneto.isales.library.utils.ACacheUitls;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.base.BaseActivity;
import com.galneto.isales.ui.event.insurance.InsuranceDetailEvent;
import com.galneto.isales.ui.event.insurance.InsuranceRefreshListEvent;
import com.galneto.isales.ui.guide.CICategory;
import com.galneto.isales.ui.guide.CIDetails;
import com.galneto.isales.ui.guide.CISubmit;
import com.galneto.isales.ui.view.finance.activity.CPInsurancedetailActivity;
import com.galneto.isales.ui.view.finance.activity.CoverageActivity;
import com.galneto.isales.ui.view.finance.activity.MailingAddressActivity;
import com.galneto.isales.ui.view.finance.activity.OwnerInformationActivity;
import com.galneto.isales.ui.view.finance.activity.PaymentActivity;
import com.galneto.isales.ui.view.finance.activity.PhotoPreSaveActivity;
import com.galneto.isales.ui.view.finance.adapter.InsuranceDetailAdapter;
import com.galneto.isales.ui.view.finance.adapter.InsuranceRecordAdapter;
import com.galneto.isales.ui.view.finance.bean.InsuranceEntity;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.dialog.CustomDialog;
import com.galneto.isales.widgets.finance.PromptBox;
import com.galneto.isales.widgets.pop.ReasonDialog;
import com.galneto.isales.widgets.view.ScrollListView;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 车险保单详情
 */
public class CarInsuranceDetailsActivity extends BaseActivity implements ArthurToolbar.OnRightClickListener {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.tvSaleDate)
    TextView tvSaleDate;
    @BindView(R.id.tvSaleName)
    TextView tvSaleName;
    @BindView(R.id.tvSaleNumber)
    TextView tvSaleNumber;
    @BindView(R.id.tvModel)
    TextView tvModel;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llHandle)
    LinearLayout llHandle;
    @BindView(R.id.vLine)
    View vLine;

    @BindView(R.id.btnPayment)
    Button btnPayment;
    @BindView(R.id.btnInvalid)
    TextView btnInvalid;
    @BindView(R.id.layoutWithdraw)
    LinearLayout layoutWithdraw;
    @BindView(R.id.btnWithdraw)
    Button btnWithdraw;

    @BindView(R.id.tvTotalPremium)
    TextView tvTotalPremium;
    @BindView(R.id.llPremium)
    LinearLayout llPremium;
    @BindView(R.id.llNeedPay)
    LinearLayout llNeedPay;
    @BindView(R.id.tvNeedPay)
    TextView tvNeedPay;
    @BindView(R.id.tvPayHint)
    TextView tvPayHint;
    @BindView(R.id.layoutOrder)
    LinearLayout layoutOrder;
    @BindView(R.id.layoutCustomer)
    LinearLayout layoutCustomer;
    @BindView(R.id.btnEditCarOwner)
    TextView btnEditCarOwner;
    @BindView(R.id.btnEditInsurance)
    TextView btnEditInsurance;
    @BindView(R.id.layoutAddressLine)
    LinearLayout layoutAddressLine;
    @BindView(R.id.btnEditAddress)
    TextView btnEditAddress;
    @BindView(R.id.layoutAddress)
    LinearLayout layoutAddress;
    @BindView(R.id.layoutPolicyLine)
    LinearLayout layoutPolicyLine;
    @BindView(R.id.llPolicy)
    LinearLayout llPolicy;
    @BindView(R.id.layoutBill)
    LinearLayout layoutBill;
    @BindView(R.id.btnBillOne)
    Button btnBillOne;
    @BindView(R.id.btnBillTwo)
    Button btnBillTwo;
    @BindView(R.id.layoutPolicy)
    LinearLayout layoutPolicy;
    @BindView(R.id.btnQuotation)
    TextView btnQuotation;
    @BindView(R.id.gridView)
    GridView mGridView;
    @BindView(R.id.btnConfirmSubmit)
    Button btnConfirmSubmit;
    @BindView(R.id.llPaymentApplication)
    LinearLayout llPaymentApplication;


    @BindView(R.id.btnPolicy)
    TextView btnPolicy;

    @BindView(R.id.tvOwnerName)
    TextView tvOwnerName;
    @BindView(R.id.tvLicensePlate)
    TextView tvLicensePlate;
    @BindView(R.id.tvChassisNumber)
    TextView tvChassisNumber;
    @BindView(R.id.btnVehiclenfo)
    TextView btnVehiclenfo;
    @BindView(R.id.tvVehiclenfo)
    TextView tvVehiclenfo;
    @BindView(R.id.tvInsuranceCompany)
    TextView tvInsuranceCompany;
    @BindView(R.id.tvInvoiceAmount)
    TextView tvInvoiceAmount;
    @BindView(R.id.lvInsurance)
    ScrollListView lvInsurance;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvInsuranceNumber)
    TextView tvInsuranceNumber;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvAddressee)
    TextView tvAddressee;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.lvRecordList)
    ScrollListView lvRecordList;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Image URLs for the grid. initImageAdapter clears and rebuilds this list on every load, and
     * the grid's click handler passes the same list to the preview.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridAdapter mImageAdapter;
    private ImageManager imageManager;

    /**
     * Colour for the label prefix of each detail line, applied through SpanUtils in
     * loadInsuranceData.
     */
    private int colorGray;
    /**
     * Policy id read from the "id" extra and sent with every request this screen makes.
     */
    private String insuranceId;
    /**
     * Whether the vehicle detail text is expanded. Each tap on btnVehiclenfo flips it.
     */
    private boolean isVehiclenfo = false;
    /**
     * Status code copied from mIDEntity in onControlLayout. It stays empty until the first load,
     * so an early toolbar tap matches no named state and falls through to the modify dialog.
     */
    private String STATE = "";

    /**
     * Icon-and-text prompt shown for three seconds after a successful submit.
     */
    private PromptBox mSuccesspb;
    /**
     * Button prompt that asks for confirmation. Its confirm callback starts
     * onRequestConfirmSubmit.
     */
    private PromptBox mConfirmpb;
    private CustomDialog mCHDialog;              // 修改保单确认对话弹框
    private CustomDialog mZFBDDialog;            // 作废保单确认对话弹框
    private ReasonDialog mCHReasonDialog;        // 申请撤回理由
    private CustomDialog mQRSDBDDialog;          // 确认收到保单对话弹框
    private CustomDialog mJFSQDialog;            // 缴费申请
    private InsuranceDetailAdapter mIDAdapter;
    private InsuranceRecordAdapter mRecordAdapter;
    /**
     * Backing list for lvRecordList. loadInsuranceData clears and refills it in place, so the
     * adapter built in initListView keeps pointing at the current data.
     */
    private List<InsuranceEntity.Record> mRecordData = new ArrayList<>();
    /**
     * Backing list for lvInsurance. It holds the formatted lines from getCategorData, not the
     * category objects.
     */
    private List<String> mCategorData = new ArrayList<>();
    /**
     * Parsed policy. It is null until the first response arrives, and every click handler, isCheck
     * and getImagePaths dereference it without a null check.
     */
    private InsuranceEntity mIDEntity;

    /**
     * Insurance channel type of the logged-in user. Value 0 means pay directly, and any other
     * value waits for a pay code; onControlLayout, onRightClick and the payment button all branch
     * on it.
     */
    private int type;
    /**
     * Cache key whose non-empty value records that the first-time guide has already been shown.
     */
    private static final String CHCHE_KEY = "HINT_CHCHE";
    private ACacheUitls mACacheUitls;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_car_insurance_details;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The id is the only input this screen takes from its caller; requests are sent with
        // whatever value this key held.
        insuranceId = extras.getString("id");
    }

    @Override
    protected void initViewsAndEvents() {
        // Reads the channel type before any layout or click code runs, because every status branch
        // that depends on the channel reads this field.
        type = UserUtils.getInstance(this).getUser().getInsuranceChannelType();
        initThemeSkin();
        mACacheUitls = ACacheUitls.get(this);
        imageManager = new ImageManager(this);
        colorGray = ContextCompat.getColor(this, R.color.colorGray);
        initListView();
        initPromptBox();
        // Defers the first fetch by 100 ms through the toolbar's message queue, so it runs after
        // this setup has returned. This first fetch uses the dialog callback, while later
        // refreshes are silent.
        mToolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRequestInsuranceData(true);
            }
        }, 100);

    }

    @Override
    protected void initThemeSkin() {
        // isHaima comes from BaseActivity and picks between two colour and icon sets for the
        // toolbar, the divider and the void button.
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        mToolbar.setRightTextColor(ContextCompat.getColor(this, isHaima ? R.color.font_color_haima : R.color.colorBlue));
        vLine.setBackgroundColor(ContextCompat.getColor(this, !isHaima ? R.color.colorLine : R.color.comonHaimabg));
        btnInvalid.setTextColor(ContextCompat.getColor(this, !isHaima ? R.color.colorBlue : R.color.font_color_haima));
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
        // Right-toolbar taps go to onRightClick. What they do depends on STATE, whose label
        // onControlLayout sets.
        mToolbar.setOnRightClickListener(this);
    }

    /**
     * Binds both list adapters once to the shared backing lists, which later loads refill.
     */
    private void initListView() {
        // 产品组合
        mIDAdapter = new InsuranceDetailAdapter(this, mCategorData);
        lvInsurance.setAdapter(mIDAdapter);
        // 跟进记录
        mRecordAdapter = new InsuranceRecordAdapter(this, mRecordData);
        lvRecordList.setAdapter(mRecordAdapter);
    }


    /**
     * 初始化弹框
     */
    private void initPromptBox() {
        // 提交成功弹框
        mSuccesspb = new PromptBox(this, PromptBox.Type.ICTEXT);
        mSuccesspb.setHintIcon(R.mipmap.ic_success);
        mSuccesspb.setHintText("已提交给保险公司！");
        // 确认提交弹框
        mConfirmpb = new PromptBox(this, PromptBox.Type.BUTTON);
        mConfirmpb.setHintText("确认提交给保险公司报价吗？");
        mConfirmpb.setOnConfirmClickListener(new PromptBox.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(View view) {
                onRequestConfirmSubmit();
            }
        });

        // 修改保单确认对话框
        mCHDialog = new CustomDialog(this, "您确定要修改保单吗？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCHDialog.dismiss();
                // Only the confirm button proceeds. Any other id from the dialog just leaves it
                // closed.
                if (view.getId() == R.id.btnConfirm) {
                    onRequestAgainSubmit();
                }
            }
        });
        mCHDialog.setRightText("修改");
        mCHDialog.setRightTextColor(Color.parseColor("#2FAFFF"));

        // 确定收到保单对话框
        mQRSDBDDialog = new CustomDialog(this, "确定您收到保单了吗？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mQRSDBDDialog.dismiss();
                if (view.getId() == R.id.btnConfirm) {
                    onRequestAddressee();
                }
            }
        });
        mQRSDBDDialog.setRightText("确定");
        mQRSDBDDialog.setRightTextColor(Color.parseColor("#2FAFFF"));

        // 作废保单确认对话框
        mZFBDDialog = new CustomDialog(this, "您确定要作废保单吗？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mZFBDDialog.dismiss();
                if (view.getId() == R.id.btnConfirm) {
                    // Voiding from this dialog sends an empty reason. Unlike withdrawal, no reason
                    // is asked for.
                    onRequestInvalid("");
                }
            }
        });
        mZFBDDialog.setRightText("确定");
        mZFBDDialog.setRightTextColor(Color.parseColor("#2FAFFF"));

        // 申请撤回理由
        mCHReasonDialog = new ReasonDialog(this, "申请撤回", "请输入撤回原因", true, new ReasonDialog.OnConfirmListener() {
            @Override
            public void onClick(View view, String content) {
                // The text typed in the reason dialog becomes the revokeReason parameter of the
                // withdraw request.
                onRequestWithdraw(content);
            }
        });
        // 缴费申请
        mJFSQDialog = new CustomDialog(this, "确认提交缴费申请吗？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mJFSQDialog.dismiss();
                if (view.getId() == R.id.btnConfirm) {
                    onRequestPaymentApplication();
                }
            }
        });
        mJFSQDialog.setRightText("确定");
        mJFSQDialog.setRightTextColor(Color.parseColor("#2FAFFF"));
    }

    /**
     * 初始九宫格图片
     */
    private void initImageAdapter() {
        // Cleared first so that a reload does not append a second copy of the images.
        imagePaths.clear();
        // 非新保单  保单影像
        if (mIDEntity.getType() != 0 && mIDEntity.getSourceInsuranceType() != 0) {
            // 代理保单
            if (mIDEntity.getType() == 3 || mIDEntity.getSourceInsuranceType() == 3) {
                // 行驶证
                if (!TextUtils.isEmpty(mIDEntity.getDrivingLicenseAnnex())) {
                    imagePaths.add(mIDEntity.getDrivingLicenseAnnex());
                }
                if (!TextUtils.isEmpty(mIDEntity.getDrivingLicenseAnnex2())) {
                    imagePaths.add(mIDEntity.getDrivingLicenseAnnex2());
                }
                // 偏远车牌或上年保险公司选的投保过保险  要身份证或营业执照
                if (mIDEntity.getLastYearInsuranceCompanyType() == 1 || mIDEntity.getIsRemoteLicensePlate() == 1) {
                    // 个体
                    if (mIDEntity.getVehicleNature() == 0) {
                        if (!TextUtils.isEmpty(mIDEntity.getIdentityAnnexPath())) {
                            imagePaths.add(mIDEntity.getIdentityAnnexPath());
                        }
                        if (!TextUtils.isEmpty(mIDEntity.getIdentityOppositeAnnexPath())) {
                            imagePaths.add(mIDEntity.getIdentityOppositeAnnexPath());
                        }
                    } else {
                        if (!TextUtils.isEmpty(mIDEntity.getBusinessLicenseAnnex())) {
                            imagePaths.add(mIDEntity.getBusinessLicenseAnnex());
                        }
                    }
                }
                // 偏远车牌  存在上年保单 ，不存在验车照  要上年保单
                if (mIDEntity.getIsRemoteLicensePlate() == 1
                        || (mIDEntity.getLastYearInsuranceCompanyType() == 1
                        && mIDEntity.getIsInsuranceOut2Day() == 0
                        && mIDEntity.getIsAddOtherInsurance() == 0)) {

                    if (!TextUtils.isEmpty(mIDEntity.getLastYearInsuranceAnnex())) {
                        imagePaths.add(mIDEntity.getLastYearInsuranceAnnex());
                    }
                }
                // 偏远车牌   上年保险公司选的投保过保险  不能提供或者不完整保单,改为验车照   不出2天北投保 要  验车照   加保 要  验车照
                if (mIDEntity.getLastYearInsuranceCompanyType() == 1 ||
                        mIDEntity.getIsRemoteLicensePlate() == 1 ||
                        mIDEntity.getIsInsuranceOut2Day() == 1 ||
                        mIDEntity.getIsAddOtherInsurance() == 1) {
                    if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto1())) {
                        imagePaths.add(mIDEntity.getInspectionCarPhoto1());
                    }
                    if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto2())) {
                        imagePaths.add(mIDEntity.getInspectionCarPhoto2());
                    }
                    if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto3())) {
                        imagePaths.add(mIDEntity.getInspectionCarPhoto3());
                    }
                    if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto4())) {
                        imagePaths.add(mIDEntity.getInspectionCarPhoto4());
                    }
                    if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto5())) {
                        imagePaths.add(mIDEntity.getInspectionCarPhoto5());
                    }
                    if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto6())) {
                        imagePaths.add(mIDEntity.getInspectionCarPhoto6());
                    }
                    if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto7())) {
                        imagePaths.add(mIDEntity.getInspectionCarPhoto7());
                    }
                    if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto8())) {
                        imagePaths.add(mIDEntity.getInspectionCarPhoto8());
                    }
                    if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto9())) {
                        imagePaths.add(mIDEntity.getInspectionCarPhoto9());
                    }
                    if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto10())) {
                        imagePaths.add(mIDEntity.getInspectionCarPhoto10());
                    }
                    if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto11())) {
                        imagePaths.add(mIDEntity.getInspectionCarPhoto11());
                    }
                }
            }

        } else {// 新保单
            // 个体
            if (mIDEntity.getVehicleNature() == 0) {
                if (!TextUtils.isEmpty(mIDEntity.getIdentityAnnexPath())) {
                    imagePaths.add(mIDEntity.getIdentityAnnexPath());
                }
                if (!TextUtils.isEmpty(mIDEntity.getIdentityOppositeAnnexPath())) {
                    imagePaths.add(mIDEntity.getIdentityOppositeAnnexPath());
                }
            } else {
                if (!TextUtils.isEmpty(mIDEntity.getBusinessLicenseAnnex())) {
                    imagePaths.add(mIDEntity.getBusinessLicenseAnnex());
                }
            }
            // 车辆合格证、购车发票
            if (!TextUtils.isEmpty(mIDEntity.getCarCertificateAnnexPath())) {
                imagePaths.add(mIDEntity.getCarCertificateAnnexPath());
            }
            if (!TextUtils.isEmpty(mIDEntity.getVoucherAnnexPath())) {
                imagePaths.add(mIDEntity.getVoucherAnnexPath());
            }
        }
        // A new adapter is created on every load and bound to the same imagePaths list.
        mImageAdapter = new GridAdapter(this, imagePaths, 20);
        mGridView.setAdapter(mImageAdapter);

        // Tapping a cell opens the full-size preview at that position over the whole list, with
        // deletion turned off.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 查看大图
                PhotoPreviewIntent previewIntent = new PhotoPreviewIntent(mContext);
                previewIntent.setCurrentItem(position);
                previewIntent.setPhotoPaths(imagePaths);
                previewIntent.setIsDelete(false);
                startActivityForResult(previewIntent, 1003);
            }
        });
    }

    @Override
    public void onRightClick(View view) {
        // The toolbar label for this state is the void label, so the tap asks to void the policy,
        // the same as btnInvalid.
        if (STATE.equals("DCL")) { // 待提交给保险公司报价  作废
            if (!mZFBDDialog.isShowing()) {
                mZFBDDialog.show(view);
            }
        } else if (STATE.equals("YZFDCD") ||  // 已支付待出单         保险公司概况
                STATE.equals("YCLDCD") ||
                STATE.equals("DCPZF") ||
                STATE.equals("YZFDSH") ||
                STATE.equals("CONFIRM") ||
                STATE.equals("SURRENDER") ||
                STATE.equals("YSJ")
        ) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", mIDEntity);
            readyGo(CoverageActivity.class, bundle);
        } else if (STATE.equals("YSLDZF") || // 保险公司已报价，待支付  情况
                STATE.equals("YQRDTJZFM_JXS") ||
                STATE.equals("YTJZFMDZF_JXS")) {
            if (type == 1) { // 渠道类型 1    保险公司概况
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", mIDEntity);
                readyGo(CoverageActivity.class, bundle);
            } else {
                if (!mCHDialog.isShowing()) { // 修改弹框
                    mCHDialog.show(view);
                }
            }
        } else if (STATE.equals("YTJDSL") || STATE.equals("YSLDSH")) { // 已提交，待保险公司报价  情况
            if (!STATE.equals("YBJDQR_JXS")){
                ToastUtils.showToast(mContext,"请先撤回保单，或等待保险公司报价后才能修改");
            }
        } else {
            if (!mCHDialog.isShowing()) { // 修改弹框
                mCHDialog.show(view);
            }
        }

    }

    /**
     * Shared handler for every bound button. A bundle carrying the current entity is built up
     * front, because most branches open another screen with it.
     */
    @OnClick({R.id.btnEditCarOwner,
            R.id.btnEditInsurance,
            R.id.btnEditAddress,
            R.id.btnPolicy,
            R.id.btnQuotation,
            R.id.btnConfirmSubmit,
            R.id.btnInvalid,
            R.id.btnGoPay,
            R.id.btnWithdraw,
            R.id.btnPayment,
            R.id.btnBillOne,
            R.id.btnBillTwo,
            R.id.btnPaymentApplication,
            R.id.btnVehiclenfo,
            R.id.btnAgainSubmit})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", mIDEntity);
        switch (view.getId()) {
            case R.id.btnEditCarOwner:
                // Same renewal test as in initImageAdapter: both type and source type non-zero
                // selects the renewal owner-information screen.
                if (mIDEntity.getType() != 0 && mIDEntity.getSourceInsuranceType() != 0) {
                    readyGo(OwnerInformationRenewalActivity.class, bundle);
                } else {
                    readyGo(OwnerInformationActivity.class, bundle);
                }
                break;
            case R.id.btnEditInsurance:
                // Editing the product combination is allowed only when the entity's
                // isOpenCpInsurance flag is 1. Otherwise a toast explains that it is closed.
                if (mIDEntity.getIsOpenCpInsurance() == 1) {
                    readyGo(CPInsurancedetailActivity.class, bundle);
                } else {
                    ToastUtils.showToast(mContext, "星辰车险已关闭，如有疑问请联系星辰客服");
                }
                break;
            case R.id.btnEditAddress:
                readyGo(MailingAddressActivity.class, bundle);
                break;
            case R.id.btnPolicy:
                // Policy images, split from the comma-separated order path. Type -1 and position 0
                // go to the preview screen as they stand.
                onPhotoPre(getImagePaths(0), -1, 0);
                break;
            case R.id.btnQuotation:
                // Same as above, for the insurer's quotation images.
                onPhotoPre(getImagePaths(1), -1, 0);
                break;
            case R.id.btnConfirmSubmit:
                // isCheck shows its own toast for the first missing item. Only a fully valid
                // policy reaches the confirmation prompt, whose confirm runs the submit.
                if (isCheck()) {
                    mConfirmpb.show(view);
                }
                break;
            case R.id.btnInvalid:
                if (!mZFBDDialog.isShowing()) {
                    mZFBDDialog.show(view);
                }
                break;
            case R.id.btnGoPay:
                ToastUtils.showToast(this, "待保险公司报价，请等待！");
                break;
            case R.id.btnWithdraw: // 用于申请撤回
                // isApplyRevoke 0 means no withdrawal is pending, so the reason dialog opens. Any
                // other value only reminds the user that the request is awaiting the insurer.
                if (mIDEntity.getIsApplyRevoke() == 0) {
                    if (!mCHReasonDialog.isShowing()) {
                        mCHReasonDialog.show(view);
                    }
                } else {
                    ToastUtils.showToast(this, "您已提交申请，请等待保险公司同意！");
                }
                break;
            case R.id.btnPayment:
                // Channel 0 can always open payment. Other channels need a pay code first,
                // matching the grey or blue styling onControlLayout gives this button.
                if (type == 0) {   // 渠道类型 0   去保险公司付款
                    readyGo(PaymentActivity.class, bundle);
                } else {
                    if (TextUtils.isEmpty(mIDEntity.getPayCode())) {
                        ToastUtils.showToast(mContext, "待保险公司出缴费单再支付！");
                    } else {
                        readyGo(PaymentActivity.class, bundle);
                    }
                }
                break;
            case R.id.btnPaymentApplication:
                if (!mJFSQDialog.isShowing()) {
                    mJFSQDialog.show(view);
                }
                break;
            case R.id.btnBillOne:
                ToastUtils.showToast(this, "保单尚未寄出！");
                break;
            case R.id.btnBillTwo:
                if (!mQRSDBDDialog.isShowing()) {
                    mQRSDBDDialog.show(view);
                }
                break;
            case R.id.btnVehiclenfo:
                // Each tap flips the expanded flag and shows or hides the vehicle detail text to
                // match.
                isVehiclenfo = !isVehiclenfo;
                tvVehiclenfo.setVisibility(isVehiclenfo ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 获取保单图片
     */
    private ArrayList<String> getImagePaths(int type) {
        ArrayList<String> paths = new ArrayList<>();
        String[] arr = new String[]{};
        // A non-empty path is split on commas, for example "a.jpg,b.jpg" gives two entries. Such a
        // split always has at least one element, so the else branch runs only for an empty or null
        // path and adds "" + value. That is an empty string, or the text "null" when the value is
        // null.
        if (type == 0) {
            if (!TextUtils.isEmpty(mIDEntity.getInsuranceOrderPath())) {
                arr = mIDEntity.getInsuranceOrderPath().split(",");
            }
            if (arr.length > 0) {
                for (String path : arr) {
                    paths.add(path);
                }
            } else {
                paths.add("" + mIDEntity.getInsuranceOrderPath());
            }
        } else if (type == 1) {
            if (!TextUtils.isEmpty(mIDEntity.getInsurerQuotePath())) {
                arr = mIDEntity.getInsurerQuotePath().split(",");
            }
            if (arr.length > 0) {
                for (String path : arr) {
                    paths.add(path);
                }
            } else {
                paths.add("" + mIDEntity.getInsurerQuotePath());
            }
        } else if (type == 2) {
            // Adds each non-empty identity, certificate and voucher path, in that fixed order.
            if (!TextUtils.isEmpty(mIDEntity.getIdentityAnnexPath())) {
                paths.add("" + mIDEntity.getIdentityAnnexPath());
            }
            if (!TextUtils.isEmpty(mIDEntity.getIdentityOppositeAnnexPath())) {
                paths.add("" + mIDEntity.getIdentityOppositeAnnexPath());
            }
            if (!TextUtils.isEmpty(mIDEntity.getCarCertificateAnnexPath())) {
                paths.add("" + mIDEntity.getCarCertificateAnnexPath());
            }
            if (!TextUtils.isEmpty(mIDEntity.getVoucherAnnexPath())) {
                paths.add("" + mIDEntity.getVoucherAnnexPath());
            }
        }
        return paths;
    }

    /**
     * 图片预览
     */
    private void onPhotoPre(ArrayList<String> paths, int type, int entityId) {
        // Puts type, position and the path list under the keys that PhotoPreSaveActivity is
        // started with.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("position", entityId);
        bundle.putStringArrayList("paths", paths);
        readyGo(PhotoPreSaveActivity.class, bundle);
    }

    /**
     * Fetches the policy by id and session. isDialog picks DialogCallback for the first load and
     * JsonCallback for silent refreshes, and both success paths end in loadData.
     */
    private void onRequestInsuranceData(boolean isDialog) {
        GetRequest getRequest = OkHttpUtils.get("https://restapi.carinsure.example/spark/rest/carInsurance/getInsuranceDetail")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                .params("insuranceId", insuranceId)
                .params("type", "0");
        if (isDialog) {
            getRequest.execute(new DialogCallback<String>(this, String.class) {
                @Override
                public void onSuccess(String json, Call call, Response response) {
                    loadData(json);
                }
            });
        } else {
            getRequest.execute(new JsonCallback<String>(this, String.class) {
                @Override
                public void onSuccess(String json, Call call, Response response) {
                    loadData(json);
                }
            });
        }

    }

    /**
     * Parses the response into mIDEntity, replacing any earlier entity, and rebuilds the whole
     * screen from it.
     */
    private void loadData(String json) {
        mIDEntity = new Gson().fromJson(json, InsuranceEntity.class);
        if (mIDEntity != null) {
            try {
                // onControlLayout must run first because it sets STATE, which loadInsuranceData
                // and getCategorData read for premium labels and category amounts.
                onControlLayout();
                loadInsuranceData();
                // 如果未提交，弹出引导框
                if (STATE.equals("DCL") &&
                        !KPApplication.isCarInsurance() &&
                        TextUtils.isEmpty(mACacheUitls.getAsString(CHCHE_KEY))) {
                    btnEditCarOwner.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Both markers are set before the guide shows, so it appears once per
                            // application run and, for as long as the cache keeps the key, not
                            // again.
                            mACacheUitls.put(CHCHE_KEY, "ture");
                            KPApplication.setIsCarInsurance(true);
                            showOneGuideView();
                        }
                    }, 500);
                }
            } catch (Exception e) {
                Log.e(TAG, "NULL异常");
            }
        }

    }

    /**
     * 加载详情数据
     */
    private void loadInsuranceData() {
        // The order block appears only when the policy is linked to a sales order id.
        layoutOrder.setVisibility(TextUtils.isEmpty(mIDEntity.getSalesOrderId()) ? View.GONE : View.VISIBLE);
        // The span from 0 to 5 colours the five-character label and its colon. Labels with four
        // characters, such as the plate label, use 0 to 4 instead.
        tvSaleDate.setText(SpanUtils.Spannable("销售日期：" + mIDEntity.getOrderDate(), colorGray, 0, 5));
        tvSaleName.setText(SpanUtils.Spannable("销售顾问：" + mIDEntity.getSalesName(), colorGray, 0, 5));
        tvSaleNumber.setText(SpanUtils.Spannable("销售单号：" + mIDEntity.getSalesNumber(), colorGray, 0, 5));
        tvModel.setText(SpanUtils.Spannable("订购车型：" + mIDEntity.getModeName(), colorGray, 0, 5));
        tvInsuranceNumber.setText(SpanUtils.Spannable("保险单号：" + mIDEntity.getInsurerOrderNumber(), colorGray, 0, 5));

        // Counts comma-separated policy images for the button label. "a,b,c" gives the policy
        // label followed by (3), and a single image or none gives the bare label.
        String[] arr = new String[]{};
        if (!TextUtils.isEmpty(mIDEntity.getInsuranceOrderPath())) {
            arr = mIDEntity.getInsuranceOrderPath().split(",");
        }
        btnPolicy.setText(arr.length > 1 ? "保单(" + arr.length + ")" : "保单");

        String start = "";
        if (!TextUtils.isEmpty(mIDEntity.getInsuranceStart())) {
            // Keeps the first ten characters of the start value. A shorter non-empty value throws,
            // and loadData's catch absorbs it.
            start = mIDEntity.getInsuranceStart().substring(0, 10);
        }
        tvStartDate.setText(SpanUtils.Spannable("保险起算日：" + start, colorGray, 0, 6));

        // Before a quote exists, the total shows getTotalPremiums with an estimate suffix. From
        // the quote on, it shows getEnquiryAmount with no suffix.
        if (STATE.equals("DCL") || STATE.equals("YTJDSL") || STATE.equals("YSLDSH")) { // 未报价时显示估算保费
            tvTotalPremium.setText(SpanUtils.Spannable("保费总额：¥" + NumberUtils.onAmountOfMoneyThree(mIDEntity.getTotalPremiums()) + "(估算)", colorGray, 0, 5));
        } else {
            tvTotalPremium.setText(SpanUtils.Spannable("保费总额：¥" + NumberUtils.onAmountOfMoneyThree(mIDEntity.getEnquiryAmount()), colorGray, 0, 5));
        }

        // Same counting rule as the policy button, applied to the quotation paths.
        String[] imagePaths = new String[]{};
        if (!TextUtils.isEmpty(mIDEntity.getInsurerQuotePath())) {
            imagePaths = mIDEntity.getInsurerQuotePath().split(",");
        }
        btnQuotation.setText(imagePaths.length > 1 ? "报价单(" + imagePaths.length + ")" : "报价单");

        tvOwnerName.setText(SpanUtils.Spannable("车主姓名：" + mIDEntity.getCarOwnerName() + "  " + mIDEntity.getTel(), colorGray, 0, 5));
        tvLicensePlate.setText(SpanUtils.Spannable("车牌号：" + mIDEntity.getLicensePlate(), colorGray, 0, 4));
        tvChassisNumber.setText(SpanUtils.Spannable("车架号：" + mIDEntity.getChassisNumber(), colorGray, 0, 4));
        tvVehiclenfo.setText("" + mIDEntity.getVehicleDetail());
        // The toggle button is only ever made visible here. With an empty detail it keeps whatever
        // visibility it already had.
        if (!TextUtils.isEmpty(mIDEntity.getVehicleDetail())) {
            btnVehiclenfo.setVisibility(View.VISIBLE);
        }
        // Rebuilds the image grid from the entity just loaded.
        initImageAdapter();

        tvInsuranceCompany.setText(SpanUtils.Spannable("保险公司：" + mIDEntity.getInsuranceCompany(), colorGray, 0, 5));
        tvInvoiceAmount.setText(SpanUtils.Spannable("开票总额：¥" + NumberUtils.onAmountOfMoneyThree(mIDEntity.getInvoiceAmount()), colorGray, 0, 5));
        // The invoice total is hidden for agency policies, where type or source type is 3.
        if (mIDEntity.getType() != 3 && mIDEntity.getSourceInsuranceType() != 3) {
            tvInvoiceAmount.setVisibility(View.VISIBLE);
        } else {
            tvInvoiceAmount.setVisibility(View.GONE);
        }
        // A null category list leaves the previous lines in place. getCategorData formats each
        // entry according to the STATE set just before.
        if (mIDEntity.getInsuranceCategors() != null) {
            mCategorData.clear();
            mCategorData.addAll(getCategorData(mIDEntity.getInsuranceCategors()));
            mIDAdapter.notifyDataSetChanged();
        }

        tvRemark.setText(SpanUtils.Spannable("保单备注：" + mIDEntity.getRemark(), colorGray, 0, 5));
        // Region and address are joined and every space is removed before display.
        String address = mIDEntity.getInsurancePostRegion() + mIDEntity.getInsurancePostAddress();
        tvAddress.setText(SpanUtils.Spannable("送达地址：" + address.replace(" ", ""), colorGray, 0, 5));
        tvAddressee.setText(SpanUtils.Spannable("收件人：" + mIDEntity.getInsurancePostRecipients(), colorGray, 0, 4));
        tvTel.setText("" + mIDEntity.getInsurancePostPhone());
        if (mIDEntity.getInsuranceRecords() != null) {
            mRecordData.clear();
            mRecordData.addAll(mIDEntity.getInsuranceRecords());
            mRecordAdapter.notifyDataSetChanged();
        }
        tvNeedPay.setText(SpanUtils.Spannable("需支付：￥" + NumberUtils.onAmountOfMoneyThree(mIDEntity.getReceivableAmount()), colorGray, 0, 4));

        // The withdraw button looks active, blue with white text, only while isApplyRevoke is 0.
        // The click handler tests the same flag.
        if (mIDEntity.getIsApplyRevoke() == 0) {
            btnWithdraw.setTextColor(Color.parseColor("#FFFFFF"));
            btnWithdraw.setBackgroundResource(R.drawable.selector_btn_blue);
        } else {
            btnWithdraw.setTextColor(Color.parseColor("#666666"));
            btnWithdraw.setBackgroundResource(R.drawable.selector_btn_gray);
        }

        // Posted so the scroll to the top runs after the refreshed content has been laid out.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * 检查保单信息
     */
    private boolean isCheck() {
        // Validates the uploads and delivery fields before submitting, showing a toast for the
        // first missing item and returning false. With no categories it always fails. Type 2 skips
        // every other check and passes. Checks run in a fixed order, so only the earliest failure
        // is reported.
        if (mIDEntity.getInsuranceCategors() != null
                && mIDEntity.getInsuranceCategors().size() > 0) {
            // 非现车
            if (mIDEntity.getType() != 2) {
                // 代理保单
                if (mIDEntity.getType() == 3 || mIDEntity.getSourceInsuranceType() == 3) {
                    // 行驶证
                    if (TextUtils.isEmpty(mIDEntity.getDrivingLicenseAnnex()) ||
                            TextUtils.isEmpty(mIDEntity.getDrivingLicenseAnnex2())) {
                        ToastUtils.showToast(this, "请先上传行驶证主页及副页");
                        return false;
                    }
                    // 偏远车牌或上年保险公司选的投保过保险  要上传身份证 或 营业执照
                    if (mIDEntity.getLastYearInsuranceCompanyType() == 1 || mIDEntity.getIsRemoteLicensePlate() == 1) {
                        // 个体
                        if (mIDEntity.getVehicleNature() == 0) {
                            if (TextUtils.isEmpty(mIDEntity.getIdentityAnnexPath()) ||
                                    TextUtils.isEmpty(mIDEntity.getIdentityOppositeAnnexPath())) {
                                ToastUtils.showToast(this, "请先上传身份证！");
                                return false;
                            }
                        } else {
                            if (TextUtils.isEmpty(mIDEntity.getBusinessLicenseAnnex())) {
                                ToastUtils.showToast(this, "请先上传营业执照！");
                                return false;
                            }
                        }
                    }
                    // 偏远车牌   要上年保单和验车照
                    if (mIDEntity.getIsRemoteLicensePlate() == 1) {
                        if (TextUtils.isEmpty(mIDEntity.getLastYearInsuranceAnnex())) {
                            ToastUtils.showToast(this, "请先上传上年保单");
                            return false;
                        }
                        // 判定验车照
                        if (TextUtils.isEmpty(getYCZ())) {
                            ToastUtils.showToast(this, "请先上传验车照");
                            return false;
                        }
                    }
                    // 如果不出2天北投保及加保要验车照
                    if (mIDEntity.getIsInsuranceOut2Day() == 1 || mIDEntity.getIsAddOtherInsurance() == 1) {
                        // 判定验车照
                        if (TextUtils.isEmpty(getYCZ())) {
                            ToastUtils.showToast(this, "请先上传验车照");
                            return false;
                        }
                    }

                    // 如果上年保险公司选的投保过保险 不能提供或者不完整保单 ，改为验车照
                    if (mIDEntity.getLastYearInsuranceCompanyType() == 1) {
                        // 上年保单和验车照至少要有一项
                        if (TextUtils.isEmpty(mIDEntity.getLastYearInsuranceAnnex()) &&
                                TextUtils.isEmpty(getYCZ())) {
                            ToastUtils.showToast(this, "请先上传上年保单或验车照");
                            return false;
                        }
                    }
                } else {
                    // 个体
                    if (mIDEntity.getVehicleNature() == 0) {
                        if (TextUtils.isEmpty(mIDEntity.getIdentityAnnexPath()) ||
                                TextUtils.isEmpty(mIDEntity.getIdentityOppositeAnnexPath())) {
                            ToastUtils.showToast(this, "请先上传身份证！");
                            return false;
                        }
                    } else {
                        if (TextUtils.isEmpty(mIDEntity.getBusinessLicenseAnnex())) {
                            ToastUtils.showToast(this, "请先上传营业执照！");
                            return false;
                        }
                    }
                    // 车辆合格证
                    if (TextUtils.isEmpty(mIDEntity.getCarCertificateAnnexPath())) {
                        ToastUtils.showToast(this, "请先上传车辆合格证！");
                        return false;
                    }
                }
                // 保单寄送地址
                if (TextUtils.isEmpty(mIDEntity.getInsurancePostAddress()) ||
                        TextUtils.isEmpty(mIDEntity.getInsurancePostRegion())) {
                    ToastUtils.showToast(this, "请填写保单寄送地址！");
                    return false;
                }
                // 保单收件人
                if (TextUtils.isEmpty(mIDEntity.getInsurancePostRecipients())) {
                    ToastUtils.showToast(this, "请填写保单收件人！");
                    return false;
                }
                // 保单收件人电话
                if (TextUtils.isEmpty(mIDEntity.getInsurancePostPhone())) {
                    ToastUtils.showToast(this, "请填写保单收件人电话！");
                    return false;
                }
            }
        } else {
            ToastUtils.showToast(this, "请先选择保险类别！");
            return false;
        }
        return true;
    }

    /**
     * 根据不同状态显示字段与按钮
     */
    private void onControlLayout() {
        // Copies the status and applies one complete visibility set per status group, then
        // returns. A status that matches no group leaves every view as it was. A null status
        // throws on equals, and loadData catches it.
        STATE = mIDEntity.getStatus();
        if (STATE.equals("DCL")) {
            tvState.setText("待提交给保险公司报价");
            llPolicy.setVisibility(View.GONE);
            llPremium.setVisibility(View.GONE);
            btnConfirmSubmit.setVisibility(View.VISIBLE);
            llNeedPay.setVisibility(View.GONE);
            llHandle.setVisibility(View.VISIBLE);
            // In DCL, customer and address editing appear only when type is not 2, and the divider
            // line in place of the address block appears only for type 2.
            layoutCustomer.setVisibility(mIDEntity.getType() != 2 ? View.VISIBLE : View.GONE);
            layoutPolicy.setVisibility(View.VISIBLE);
            layoutPolicyLine.setVisibility(View.GONE);
            layoutAddress.setVisibility(mIDEntity.getType() != 2 ? View.VISIBLE : View.GONE);
            layoutAddressLine.setVisibility(mIDEntity.getType() != 2 ? View.GONE : View.VISIBLE);
            tvPayHint.setVisibility(View.GONE);
            mToolbar.setRightText("作废");
            mToolbar.setBtnVisibility(true, true);
            layoutWithdraw.setVisibility(View.GONE);
            btnInvalid.setVisibility(View.GONE);
            layoutBill.setVisibility(View.GONE);
            llPaymentApplication.setVisibility(View.GONE);
            mToolbar.setRightTextColor(ContextCompat.getColor(this, !isHaima ? R.color.colorBlue : R.color.font_color_haima));
            return;
        }

        // Submitted and awaiting a quote: editing and handling rows are hidden and the withdraw
        // row is shown. The toolbar's modify label is greyed, and onRightClick only shows a toast
        // for these states.
        if (STATE.equals("YTJDSL") || STATE.equals("YSLDSH")) {
            tvState.setText("已提交，待保险公司报价");
            llPolicy.setVisibility(View.GONE);
            llPremium.setVisibility(View.GONE);
            llHandle.setVisibility(View.GONE);
            layoutCustomer.setVisibility(View.GONE);
            layoutPolicy.setVisibility(View.GONE);
            layoutPolicyLine.setVisibility(View.VISIBLE);
            layoutAddress.setVisibility(View.GONE);
            layoutAddressLine.setVisibility(View.VISIBLE);
            btnQuotation.setVisibility(View.GONE);
            tvPayHint.setVisibility(View.GONE);
            mToolbar.setRightText("修改");
            mToolbar.setBtnVisibility(true, true);
            layoutWithdraw.setVisibility(View.VISIBLE);
            btnInvalid.setVisibility(View.GONE);
            layoutBill.setVisibility(View.GONE);
            llPaymentApplication.setVisibility(View.GONE);
            mToolbar.setRightTextColor(ContextCompat.getColor(this, R.color.colorGray));
            return;
        }

        if (STATE.equals("YSLDZF")            // 保险公司已报价，待支付    保险公司概况
                || STATE.equals("YQRDTJZFM_JXS")  // 已确认待提交支付码     保险公司概况
                || STATE.equals("YTJZFMDZF_JXS")) { // 已提交支付码，待支付    投保单摘要
            // Channel 0 can pay at once and may void. Other channels cannot void, and their
            // payment button is grey until the insurer's pay code arrives, then blue.
            if (type == 0) {                  // 渠道类型 0
                tvState.setText("保险公司已报价，待支付");
                mToolbar.setRightText("修改");
                btnInvalid.setVisibility(View.VISIBLE);
                btnPayment.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                btnPayment.setBackgroundResource(R.drawable.selector_btn_blue);
            } else {                          // 其他渠道   按是否已出缴费单显示
                if (TextUtils.isEmpty(mIDEntity.getPayCode())) {
                    tvState.setText("已提交出单申请，待保险公司出缴费单");
                    btnPayment.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    btnPayment.setBackgroundResource(R.drawable.selector_btn_gray);
                } else {
                    tvState.setText("保险公司已出缴费单，待支付");
                    btnPayment.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                    btnPayment.setBackgroundResource(R.drawable.selector_btn_blue);
                }
                mToolbar.setRightText("加保");
                btnInvalid.setVisibility(View.GONE);
            }
            llPolicy.setVisibility(View.GONE);
            llPremium.setVisibility(View.VISIBLE);
            btnConfirmSubmit.setVisibility(View.GONE);
            llNeedPay.setVisibility(View.VISIBLE);
            llHandle.setVisibility(View.VISIBLE);
            layoutCustomer.setVisibility(View.GONE);
            layoutPolicy.setVisibility(View.GONE);
            btnEditAddress.setVisibility(View.GONE);
            layoutAddress.setVisibility(View.GONE);
            layoutPolicyLine.setVisibility(View.VISIBLE);
            layoutAddressLine.setVisibility(View.VISIBLE);
            btnQuotation.setVisibility(View.VISIBLE);
            mToolbar.setBtnVisibility(true, true);
            layoutWithdraw.setVisibility(View.GONE);
            layoutBill.setVisibility(View.GONE);
            llPaymentApplication.setVisibility(View.GONE);
            mToolbar.setRightTextColor(ContextCompat.getColor(this, !isHaima ? R.color.colorBlue : R.color.font_color_haima));
            return;
        }

        // Paid and awaiting printing: only the not-yet-sent bill button shows. The toolbar's
        // second flag follows whether type is not 2.
        if (STATE.equals("YZFDCD") || STATE.equals("YCLDCD") || STATE.equals("DCPZF") || STATE.equals("YZFDSH")) {// 已支付待出单   加保
            tvState.setText("已支付，待保险公司打印");
            llPolicy.setVisibility(View.GONE);
            llPremium.setVisibility(View.VISIBLE);
            llHandle.setVisibility(View.GONE);
            layoutCustomer.setVisibility(View.GONE);
            layoutPolicy.setVisibility(View.GONE);
            layoutAddress.setVisibility(View.GONE);
            layoutPolicyLine.setVisibility(View.VISIBLE);
            layoutAddressLine.setVisibility(View.VISIBLE);
            btnQuotation.setVisibility(View.VISIBLE);
            tvPayHint.setVisibility(View.GONE);
            mToolbar.setRightText("加保");
            mToolbar.setBtnVisibility(true, mIDEntity.getType() != 2);
            layoutWithdraw.setVisibility(View.GONE);
            btnInvalid.setVisibility(View.GONE);
            layoutBill.setVisibility(View.VISIBLE);
            btnBillOne.setVisibility(View.VISIBLE);
            btnBillTwo.setVisibility(View.GONE);
            llPaymentApplication.setVisibility(View.GONE);
            mToolbar.setRightTextColor(ContextCompat.getColor(this, !isHaima ? R.color.colorBlue : R.color.font_color_haima));
            return;
        }

        // Effective and sent: llPolicy and the receipt button show. Confirming receipt runs
        // onRequestAddressee.
        if (STATE.equals("CONFIRM")) {// 保单已生效   加保
            tvState.setText("保单已生效并寄出，请注意查收");
            llPolicy.setVisibility(View.VISIBLE);
            llPremium.setVisibility(View.VISIBLE);
            llHandle.setVisibility(View.GONE);
            layoutCustomer.setVisibility(View.GONE);
            layoutPolicy.setVisibility(View.GONE);
            layoutAddress.setVisibility(View.GONE);
            layoutPolicyLine.setVisibility(View.VISIBLE);
            layoutAddressLine.setVisibility(View.VISIBLE);
            btnQuotation.setVisibility(View.VISIBLE);
            tvPayHint.setVisibility(View.GONE);
            mToolbar.setRightText("加保");
            mToolbar.setBtnVisibility(true, mIDEntity.getType() != 2);
            layoutWithdraw.setVisibility(View.GONE);
            btnInvalid.setVisibility(View.GONE);
            layoutBill.setVisibility(View.VISIBLE);
            btnBillOne.setVisibility(View.GONE);
            btnBillTwo.setVisibility(View.VISIBLE);
            llPaymentApplication.setVisibility(View.GONE);
            mToolbar.setRightTextColor(ContextCompat.getColor(this, !isHaima ? R.color.colorBlue : R.color.font_color_haima));
            return;
        }
        if (STATE.equals("SURRENDER") || STATE.equals("YSJ")) {// 已退保，已完成
            // SURRENDER passes false as the toolbar's second flag. YSJ shows a finished icon to
            // the left of the state text, with its bounds set to the drawable's own size so it
            // draws at all.
            if (STATE.equals("SURRENDER")) {
                tvState.setText("已退保");
                mToolbar.setBtnVisibility(true, false);
            } else {
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_yiwancheng);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvState.setCompoundDrawables(drawable, null, null, null);
                tvState.setText("已完成");
                mToolbar.setRightText("加保");
                mToolbar.setBtnVisibility(true, mIDEntity.getType() != 2);
            }
            llPolicy.setVisibility(View.VISIBLE);
            llPremium.setVisibility(View.VISIBLE);
            llHandle.setVisibility(View.GONE);
            layoutCustomer.setVisibility(View.GONE);
            layoutPolicy.setVisibility(View.GONE);
            layoutAddress.setVisibility(View.GONE);
            layoutPolicyLine.setVisibility(View.VISIBLE);
            layoutAddressLine.setVisibility(View.VISIBLE);
            btnQuotation.setVisibility(View.VISIBLE);
            tvPayHint.setVisibility(View.GONE);
            layoutWithdraw.setVisibility(View.GONE);
            btnInvalid.setVisibility(View.GONE);
            layoutBill.setVisibility(View.GONE);
            llPaymentApplication.setVisibility(View.GONE);
            mToolbar.setRightTextColor(ContextCompat.getColor(this, !isHaima ? R.color.colorBlue : R.color.font_color_haima));
            return;
        }
        // Quoted and awaiting an issue application: the payment-application row and void button
        // show. Confirming posts onRequestPaymentApplication.
        if (STATE.equals("YBJDQR_JXS")) { // 保险公司已报价，待提交出单申请
            tvState.setText("保险公司已报价，待提交出单申请");
            llPolicy.setVisibility(View.GONE);
            llPremium.setVisibility(View.GONE);
            llHandle.setVisibility(View.GONE);
            layoutCustomer.setVisibility(View.GONE);
            layoutPolicy.setVisibility(View.GONE);
            layoutPolicyLine.setVisibility(View.VISIBLE);
            layoutAddress.setVisibility(View.GONE);
            layoutAddressLine.setVisibility(View.VISIBLE);
            btnQuotation.setVisibility(View.GONE);
            tvPayHint.setVisibility(View.GONE);
            mToolbar.setRightText("修改");
            mToolbar.setBtnVisibility(true, true);
            btnInvalid.setVisibility(View.VISIBLE);
            llPaymentApplication.setVisibility(View.VISIBLE);
            layoutWithdraw.setVisibility(View.GONE);
            layoutBill.setVisibility(View.GONE);
            mToolbar.setRightTextColor(ContextCompat.getColor(this, !isHaima ? R.color.colorBlue : R.color.font_color_haima));
            return;
        }
    }

    /**
     * 提交保单
     */
    private void onRequestConfirmSubmit() {
        // Submits the policy for quoting, using the parameter name salesInsuranceId.
        PostRequest postRequest = OkHttpUtils.post("https://restapi.carinsure.example/spark/rest/carInsurance/editFinancialInsurance")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                .params("salesInsuranceId", insuranceId);

        postRequest.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                // Shows the success prompt, dismisses it after three seconds, tells the list
                // screens to refresh and silently reloads this one.
                mSuccesspb.show(mToolbar);
                mToolbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSuccesspb.dismiss();
                    }
                }, 3000);
                EventBus.getDefault().post(new InsuranceRefreshListEvent());
                onRequestInsuranceData(false);
            }
        });
    }

    /**
     * 修改保单
     */
    private void onRequestAgainSubmit() {
        // Sends the modify request for this policy. On success the list is told to refresh and the
        // detail is reloaded silently, so the new status re-drives the layout.
        PostRequest postRequest = OkHttpUtils.post("https://restapi.carinsure.example/spark/rest/carInsurance/recallFinancialInsurance")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                .params("salesInsuranceId", insuranceId);
        postRequest.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                EventBus.getDefault().post(new InsuranceRefreshListEvent());
                onRequestInsuranceData(false);
            }
        });
    }

    /**
     * Any InsuranceDetailEvent received by this subscriber reloads the detail silently.
     */
    @Subscribe
    public void onEventMainThread(InsuranceDetailEvent event) {
        onRequestInsuranceData(false);
    }

    /**
     * 解析保险类别
     */
    private List<String> getCategorData(List<InsuranceEntity.Categor> categorList) {
        List<String> details = new ArrayList<>();
        for (int i = 0; i < categorList.size(); i++) {
            InsuranceEntity.Categor categor = categorList.get(i);
            if (STATE.equals("DCL") || STATE.equals("YTJDSL") || STATE.equals("YSLDSH")) { // 待提交、待保险公司报价   不展示金额
                details.add((i + 1) + "、" + categor.getName());
            } else {
                // Names containing the vehicle-tax word, or equal to the compulsory or commercial
                // names, get an amount. Any other name adds no line, although numbering still
                // follows list position. For example, [compulsory, other, commercial] gives lines
                // numbered 1 and 3.
                if (categor.getName().contains("车船税")) {
                    details.add((i + 1) + "、" + categor.getName() + "：¥" + NumberUtils.onAmonut(mIDEntity.getTravelTaxQuoteAmount()));
                } else if (categor.getName().equals("交强险")) {
                    details.add((i + 1) + "、" + categor.getName() + "：¥" + NumberUtils.onAmonut(mIDEntity.getPulsoryInsureQuoteAmount()));
                } else if (categor.getName().equals("商业险")) {
                    details.add((i + 1) + "、" + categor.getName() + "：¥" + NumberUtils.onAmonut(mIDEntity.getCommercialInsureQuoteAmount()));
                }
            }
            // The commercial category is followed by one bullet line per detail item, in every
            // state, placed after its own numbered line.
            if (categor.getName().equals("商业险") && categor.getCategoryDetails() != null && categor.getCategoryDetails().size() > 0) {
                for (InsuranceEntity.Details detail : categor.getCategoryDetails()) {
                    details.add("· " + detail.getName());
                }
            }
        }
        return details;
    }

    /**
     * Voids the policy. On success it tells the list to refresh and closes this screen instead of
     * reloading it.
     */
    private void onRequestInvalid(String invalidReason) {
        PostRequest postRequest = OkHttpUtils.post("https://restapi.carinsure.example/spark/rest/carInsurance/invalidCarInsurance")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                .params("insuranceId", insuranceId)
                .params("invalidReason", invalidReason);
        postRequest.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                ToastUtils.showToast(mContext, "保单作废成功！");
                EventBus.getDefault().post(new InsuranceRefreshListEvent());
                finish();
            }
        });
    }

    /**
     * Sends the withdrawal reason. On success the list refreshes, and the reload picks up the new
     * isApplyRevoke value, which greys the button.
     */
    private void onRequestWithdraw(String revokeReason) {
        PostRequest postRequest = OkHttpUtils.post("https://restapi.carinsure.example/spark/rest/carInsurance/applyRevokeCarInsurance")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                .params("insuranceId", insuranceId)
                .params("revokeReason", revokeReason);
        postRequest.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                ToastUtils.showToast(mContext, "提交成功！");
                EventBus.getDefault().post(new InsuranceRefreshListEvent());
                onRequestInsuranceData(false);
            }
        });
    }

    /**
     * Submits the payment application for this policy, then refreshes the list and this screen.
     */
    private void onRequestPaymentApplication() {
        PostRequest postRequest = OkHttpUtils.post("https://restapi.carinsure.example/spark/rest/carInsurance/confirmSubmitPayment")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                .params("insuranceId", insuranceId);
        postRequest.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                EventBus.getDefault().post(new InsuranceRefreshListEvent());
                onRequestInsuranceData(false);
            }
        });
    }

    /**
     * Confirms receipt of the policy, shows a toast, then refreshes the list and this screen.
     */
    private void onRequestAddressee() {
        PostRequest postRequest = OkHttpUtils.post("https://restapi.carinsure.example/spark/rest/carInsurance/deliveryCarInsurance")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                .params("insuranceId", insuranceId);
        postRequest.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                ToastUtils.showToast(mContext, "收件成功！");
                EventBus.getDefault().post(new InsuranceRefreshListEvent());
                onRequestInsuranceData(false);
            }
        });
    }

    /**
     * 验车照
     */
    private String getYCZ() {
        // Joins the non-empty inspection photos in slot order with commas and drops the trailing
        // comma. Photos 1 and 3 set to "a" and "c" give "a,c", and none at all gives "". isCheck
        // only tests the result for emptiness.
        String ycz = "";
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto1())) {
            ycz = ycz + mIDEntity.getInspectionCarPhoto1() + ",";
        }
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto2())) {
            ycz = ycz + mIDEntity.getInspectionCarPhoto2() + ",";
        }
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto3())) {
            ycz = ycz + mIDEntity.getInspectionCarPhoto3() + ",";
        }
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto4())) {
            ycz = ycz + mIDEntity.getInspectionCarPhoto4() + ",";
        }
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto5())) {
            ycz = ycz + mIDEntity.getInspectionCarPhoto5() + ",";
        }
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto6())) {
            ycz = ycz + mIDEntity.getInspectionCarPhoto6() + ",";
        }
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto7())) {
            ycz = ycz + mIDEntity.getInspectionCarPhoto7() + ",";
        }
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto8())) {
            ycz = ycz + mIDEntity.getInspectionCarPhoto8() + ",";
        }
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto9())) {
            ycz = ycz + mIDEntity.getInspectionCarPhoto9() + ",";
        }
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto10())) {
            ycz = ycz + mIDEntity.getInspectionCarPhoto10() + ",";
        }
        if (!TextUtils.isEmpty(mIDEntity.getInspectionCarPhoto11())) {
            ycz = ycz + mIDEntity.getInspectionCarPhoto11() + ",";
        }

        if (TextUtils.isEmpty(ycz)) {
            return "";
        } else {
            return ycz.substring(0, ycz.length() - 1);
        }
    }

    /**
     * First step of the three-step guide, highlighting the owner-edit button. Dismissing it posts
     * the second step onto the insurance-edit button's queue.
     */
    private void showOneGuideView() {
        //创建builder
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(btnEditCarOwner)
                .setAlpha(150)
                .setHighTargetCorner(4)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                // If the bound view is null, the chain stops here instead of posting to it.
                if (null == btnEditInsurance) {
                    return;
                }

                btnEditInsurance.post(new Runnable() {
                    @Override
                    public void run() {
                        showTwoGuideView();
                    }
                });
            }
        });

        builder.addComponent(new CIDetails());
        //创建指引
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(CarInsuranceDetailsActivity.this);
    }

    /**
     * Second guide step, on the insurance-edit button. Dismissing it posts the third step onto the
     * submit button.
     */
    private void showTwoGuideView() {
        //创建builder
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(btnEditInsurance)
                .setAlpha(150)
                .setHighTargetCorner(4)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // Same null guard, which ends the chain before the final step.
                if (null == btnConfirmSubmit) {
                    return;
                }

                btnConfirmSubmit.post(new Runnable() {
                    @Override
                    public void run() {
                        showThreeGuideView();
                    }
                });
            }
        });
        builder.addComponent(new CICategory());
        //创建指引
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(CarInsuranceDetailsActivity.this);
    }

    /**
     * Final guide step, on the submit button. It has no dismiss listener, so the chain ends here.
     */
    private void showThreeGuideView() {
        //创建builder
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(btnConfirmSubmit)
                .setAlpha(150)
                .setHighTargetCorner(4)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.addComponent(new CISubmit());
        //创建指引
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(CarInsuranceDetailsActivity.this);
    }
}
