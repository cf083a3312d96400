/*
 * Shows one customer's sales-process steps as buttons, colours and hides them from the customer's
 * status flags and level, and sends each tap to the matching screen. The customer comes in through
 * the arguments built by newInstance and is read in initViewsAndEvents. The host can push a newer
 * copy through updateState and a detail record through setCustomerDetailEntity. mEntity,
 * sessionKey and acountSalesId are shared by all click paths. For taps on the evaluation buttons,
 * the logged-in user's id is compared with the customer's sales id to choose between editing and
 * read-only viewing. The order button can post a save-order request and then open the order
 * details.
 */
package com.galneto.isales.ui.view.isales.fragment.customer;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerDetailEntity;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.DemandEvaluationEntity;
import com.galneto.isales.bean.UsedCarEntity;
import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.event.CustomerAddEvent;
import com.galneto.isales.ui.event.RefreshCustomerEvent;
import com.galneto.isales.ui.view.isales.activity.customer.AddFollowUpActivity;
import com.galneto.isales.ui.view.isales.activity.customer.CarSelectionActivity;
import com.galneto.isales.ui.view.isales.activity.customer.DemandEvaluationActivity;
import com.galneto.isales.ui.view.isales.activity.customer.EditDemandEvaluationActivity;
import com.galneto.isales.ui.view.isales.activity.customer.EditUsedCarAssessmentActivity;
import com.galneto.isales.ui.view.isales.activity.customer.IntroductionManagerActivity;
import com.galneto.isales.ui.view.isales.activity.customer.InvitationRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer.TestDriveActivity;
import com.galneto.isales.ui.view.isales.activity.customer.UsedCarAssessmentActivity;
import com.galneto.isales.ui.view.isales.activity.customer.VisitRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.OrderDetailsActivity;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.view.ViewUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 销售过程
 */
public class SalesProcessFragment extends BaseBeforeFragment {
    /**
     * Bundle key that newInstance writes the customer under and initViewsAndEvents reads it back
     * from, so the two must stay equal.
     */
    private static final String ARG_TAB_NAME = "sales_process";
    @BindView(R.id.btnDemandEvaluation)
    TextView btnDemandEvaluation;//需求评估
    @BindView(R.id.btnVehicleSelection)
    TextView btnVehicleSelection;//车型选择
    @BindView(R.id.btnUsedCarAssessment)
    TextView btnUsedCarAssessment;//二手车评估
    @BindView(R.id.btnIntroductionManager)
    TextView btnIntroductionManager;//介绍经理
    @BindView(R.id.btnTestDrive)
    TextView btnTestDrive;//试驾
    @BindView(R.id.btnInvitation)
    FrameLayout btnInvitation;//活动邀约
    @BindView(R.id.btnFollowUpText)
    TextView btnFollowUpText;//跟进
    @BindView(R.id.btnFollowUpTwoText)
    TextView btnFollowUpTwoText;//跟进
    @BindView(R.id.ivFollowUpIcon)
    ImageView ivFollowUpIcon;//跟进
    @BindView(R.id.btnInvitationText)
    TextView btnInvitationText;//活动邀约
    @BindView(R.id.ivInvitation)
    ImageView ivInvitation;//活动邀约
    @BindView(R.id.btnOrderCar)
    LinearLayout btnOrderCar;//订车
    @BindView(R.id.btnOrderCarText)
    TextView btnOrderCarText;//订车
    @BindView(R.id.btnFollowUp)
    FrameLayout btnFollowUp;//跟进
    @BindView(R.id.btnFollowUpTwo)
    FrameLayout btnFollowUpTwo;//跟进
    @BindView(R.id.ivFollowUp)
    ImageView ivFollowUp;//跟进
    @BindView(R.id.ivFollowUpTwo)
    ImageView ivFollowUpTwo;//跟进
    @BindView(R.id.btnVisitText)
    TextView btnVisitText;//邀约
    @BindView(R.id.btnVisit)
    FrameLayout btnVisit;//邀约
    @BindView(R.id.btnOrderCarTwo)
    TextView btnOrderCarTwo;//订车
    @BindView(R.id.ivVisit)
    ImageView ivVisit;//邀约
    /**
     * Made visible together with btnVisit only for LevelD customers; btnFollowUp and btnOrderCar
     * are hidden at the same time (see isVisibility).
     */
    @BindView(R.id.llDeliverLayout)
    LinearLayout llDeliverLayout;//交车布局
    @BindView(R.id.llSaleProcess)
    LinearLayout llSaleProcess;//销售过程布局
    /**
     * Customer being shown; replaced on every updateState call and put into each Bundle sent to
     * child activities under the key "CustomerEntity".
     */
    private CustomerEntity mEntity;
    /**
     * Set only when UserUtils returns a logged-in user; otherwise both stay null. acountSalesId is
     * compared with the customer's sales id to pick the edit or the view-only path.
     */
    private String sessionKey, acountSalesId;
    /**
     * Stays null until setCustomerDetailEntity is called and is passed unchanged to
     * CarSelectionActivity, so that screen can receive null.
     */
    private CustomerDetailEntity customerDetailEntity;

    /**
     * Stores the customer as a Serializable argument, so it is kept in the fragment's arguments
     * Bundle rather than in a field set from outside.
     */
    public static SalesProcessFragment newInstance(CustomerEntity mEntity) {
        SalesProcessFragment fragment = new SalesProcessFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_TAB_NAME, mEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_sales_process;
    }

    @Override
    protected void initViewsAndEvents() {
        // Arguments are read here rather than in newInstance, so the customer is taken from the
        // Bundle every time the views are set up.
        mEntity = (CustomerEntity) getArguments().getSerializable(ARG_TAB_NAME);
        if (mEntity != null)
            updateState(mEntity);
        // This branch runs only for LevelO, so isVisibility here always takes its non-LevelD path:
        // it shows btnFollowUp and btnOrderCar and hides btnVisit and the delivery layout.
        if (mEntity != null && mEntity.getLevel().equals("LevelO")) {
            btnOrderCarText.setText("交车");
            isVisibility(mEntity);
        } else btnOrderCarText.setText("订车");
        // If no user is stored, sessionKey and acountSalesId keep their previous values, which are
        // null on first setup.
        UserEntity mUserEntity = UserUtils.getInstance(mContext).getUser();
        if (mUserEntity != null) {
            sessionKey = UserUtils.getInstance(mContext).getSessionKey();
            acountSalesId = mUserEntity.getUserId();
        }
    }

    /**
     * Public so the host can refresh the buttons with a newer customer; it needs a non-null
     * entity. Boolean flags become text colours through CustomerUtils. Counts become flags by
     * testing for non-zero, so totalFinishInviteCount 3 gives true and 0 gives false.
     */
    public void updateState(CustomerEntity mEntity) {
        this.mEntity = mEntity;
        //活动邀约
        CustomerUtils.setVisibility(this.mEntity.invitationStatus, ivInvitation);
        //邀约
        CustomerUtils.setVisibility(this.mEntity.visitTaskStatus, ivVisit);
        //需求评估
        CustomerUtils.setTextColor(mContext, this.mEntity.needStatus, btnDemandEvaluation);
        //车型选择
        CustomerUtils.setTextColor(mContext, this.mEntity.vehicleSelectStatus, btnVehicleSelection);
        //二手车评估
        CustomerUtils.setTextColor(mContext, this.mEntity.vehicleStatus, btnUsedCarAssessment);
        //介绍经理
        CustomerUtils.setTextColor(mContext, this.mEntity.manageStatus, btnIntroductionManager);
        //活动邀约 - 邀约状态
        CustomerUtils.setTextColor(mContext, this.mEntity.totalFinishInviteCount != 0, btnInvitationText);
        //试驾 - 试驾状态
        CustomerUtils.setTextColor(mContext, this.mEntity.testDriveStatus, btnTestDrive);
        //订车 - 订车状态
        CustomerUtils.setTextColor(mContext, this.mEntity.saleOrderStatus, btnOrderCarText);
        // The layout has two order buttons, and both take their colour from the same
        // saleOrderStatus flag.
        CustomerUtils.setTextColor(mContext, this.mEntity.saleOrderStatus, btnOrderCarTwo);
        //邀约 - 邀约状态
        CustomerUtils.setTextColor(mContext, this.mEntity.totalFinishVisitCount != 0, btnVisitText);
        // Relabels btnOrderCarText only when btnOrderCarTwo is bound: LevelO gives "交车" and any
        // other level gives "订车".
        if (btnOrderCarTwo != null)
            if (this.mEntity.getLevel().equals("LevelO"))
                btnOrderCarText.setText("交车");
            else
                btnOrderCarText.setText("订车");
        // LevelF switches both follow-up labels and the icon to the gray variant. Every other
        // level restores them, so a later updateState after a level change switches them back.
        if (mEntity != null && mEntity.getLevel().equals("LevelF")) {
            ViewUtils.setText(btnFollowUpText, "已战败");
            ViewUtils.setText(btnFollowUpTwoText, "已战败");
            ViewUtils.setImageResource(ivFollowUpIcon, R.mipmap.ic_zhanbai_gray);
        } else {
            ViewUtils.setText(btnFollowUpText, "战败");
            ViewUtils.setText(btnFollowUpTwoText, "战败");
            ViewUtils.setImageResource(ivFollowUpIcon, R.mipmap.ic_zhanbai);
        }
    }

    /**
     * Switches between two exclusive groups: the visit button plus the delivery layout, or the
     * follow-up plus the order buttons. Any exception, for example from a null level, is caught
     * and ignored, leaving the views as they were at the failing step.
     */
    public void isVisibility(CustomerEntity mEntity) {
        try {
            if (mEntity.getLevel().equals("LevelD")) {
                btnVisit.setVisibility(View.VISIBLE);
                llDeliverLayout.setVisibility(View.VISIBLE);
                btnFollowUp.setVisibility(View.GONE);
                btnOrderCar.setVisibility(View.GONE);
            } else {
                btnVisit.setVisibility(View.GONE);
                llDeliverLayout.setVisibility(View.GONE);
                btnFollowUp.setVisibility(View.VISIBLE);
                btnOrderCar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){

        }
    }

    /**
     * One handler serves every bound button. It closes the soft keyboard first and gives each
     * target screen the current customer in the Bundle.
     */
    @OnClick({R.id.btnVehicleSelection, R.id.btnDemandEvaluation, R.id.btnFollowUp, R.id.btnFollowUpTwo, R.id.btnOrderCar, R.id.btnOrderCarTwo, R.id.btnVisit, R.id.btnUsedCarAssessment, R.id.btnTestDrive, R.id.btnInvitation, R.id.btnIntroductionManager})
    public void onClick(View view) {
        InputMethodUtils.closeSoftKeyboard(getActivity());
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("CustomerEntity", mEntity);
        switch (view.getId()) {
            // If the current user owns the customer and an evaluation exists (needStatus), the
            // evaluation is fetched first and then opened for editing. If none exists, a blank
            // editor opens with number 1 and request code 1. Other users can only view an existing
            // evaluation, or they get a toast.
            case R.id.btnDemandEvaluation:
                if (mEntity != null && acountSalesId != null && acountSalesId.equals(mEntity.getSalesid())) {
                    if (mEntity != null)
                        if (mEntity.needStatus)
                            onRequestDemandEvaluationDatas();
                        else {
                            mBundle.putString("title", "新增需求评估");
                            mBundle.putInt("number", 1);
                            readyGoForResult(EditDemandEvaluationActivity.class, 1, mBundle);
                        }
                } else if (mEntity != null) {
                    if (mEntity.needStatus)
                        readyGo(DemandEvaluationActivity.class, mBundle);
                    else
                        ToastUtils.showToast(mContext, "该用户没有创建需求评估");
                }
                break;
            // Passes the detail record alongside the customer; it is whatever
            // setCustomerDetailEntity last stored, possibly null.
            case R.id.btnVehicleSelection:
                mBundle.putSerializable("CustomerDetailEntity", customerDetailEntity);
                readyGo(CarSelectionActivity.class, mBundle);
                break;
            // Both follow-up buttons behave the same way. For a LevelF customer nothing happens;
            // otherwise AddFollowUpActivity opens with isZhanBai 1 and request code 6.
            case R.id.btnFollowUp:
            case R.id.btnFollowUpTwo:
                if (mEntity != null)
                    if (!mEntity.level.equals("LevelF")){
                        mBundle.putInt("isZhanBai", 1);
                        readyGoForResult(AddFollowUpActivity.class, 6, mBundle);
                    }
                break;
            // After isOrder passes, a customer that already has an order (saleOrderStatus) or is
            // LevelO or LevelD goes straight to order details with request code 5. Any other
            // customer first gets the confirm dialog that creates the order.
            case R.id.btnOrderCar:
            case R.id.btnOrderCarTwo:
                if (isOrder()) {
                    if (mEntity.saleOrderStatus)
                        readyGoForResult(OrderDetailsActivity.class, 5, mBundle);
                    else if (mEntity.getLevel().equals("LevelO") || mEntity.getLevel().equals("LevelD"))
                        readyGoForResult(OrderDetailsActivity.class, 5, mBundle);
                    else
                        onSubmitData();
                }
                break;
            // Visit, invitation and test-drive records all open with request code 1, the same code
            // the new-demand-evaluation editor uses.
            case R.id.btnVisit:
                readyGoForResult(VisitRecordActivity.class, 1, mBundle);
                break;
            case R.id.btnInvitation:
                readyGoForResult(InvitationRecordActivity.class, 1, mBundle);
                break;
            case R.id.btnTestDrive:
                readyGoForResult(TestDriveActivity.class, 1, mBundle);
                break;
            // Same owner and view-only split as the demand evaluation, keyed on vehicleStatus, but
            // a new used-car assessment opens with request code 0.
            case R.id.btnUsedCarAssessment://二手车评估
                if (mEntity != null && acountSalesId != null && acountSalesId.equals(mEntity.getSalesid())) {
                    if (mEntity != null)
                        if (mEntity.vehicleStatus)
                            onRequestSecondaryCarDatas();
                        else {
                            mBundle.putString("title", "新增二手车评估");
                            mBundle.putInt("number", 1);
                            readyGoForResult(EditUsedCarAssessmentActivity.class, 0, mBundle);
                        }
                } else if (mEntity != null) {
                    if (mEntity.vehicleStatus)
                        readyGo(UsedCarAssessmentActivity.class, mBundle);
                    else
                        ToastUtils.showToast(mContext, "该用户没有创建二手车评估");
                }
                break;
            case R.id.btnIntroductionManager:
                readyGo(IntroductionManagerActivity.class, mBundle);
                break;
        }
    }

    /**
     * Checks run in order and the first failing one shows its toast and returns false. Example: a
     * LevelD customer whose sales-car record has an empty order number is blocked. A LevelD
     * customer with no record at all (null) passes to the last branch and returns true.
     */
    private boolean isOrder() {
        if (mEntity == null) {
            ToastUtils.showToast(getActivity(), "数据加载失败，请下拉刷新数据");
            return false;
        } else if (mEntity.getLevel().equals("LevelF")) {
            ToastUtils.showToast(getActivity(), "该客户已战败");
            return false;
        } else if (mEntity.getLevel().equals("LevelD") && (mEntity.getSalesCarRecordInfo() != null && TextUtils.isEmpty(mEntity.getSalesCarRecordInfo().getSalesOrderNumber()))) {
            ToastUtils.showToast(getActivity(), "该客户为导入的D级客户，销售单不存在！");
            return false;
        } else
            return true;
    }

    /**
     * Nothing is sent until the user confirms. The left button only dismisses the dialog; the
     * right one dismisses it and then calls onRequest.
     */
    private void onSubmitData() {
        BounceTopEnter mBasIn = new BounceTopEnter();
        final NormalDialog dialog = new NormalDialog(getActivity());
        dialog.content("确定要订车吗？确定后将生成销售单，客户级别将变成O级。").style(1)
                .isTitleShow(false).dimEnabled(true).titleTextSize(23)
                .contentGravity(Gravity.CENTER)
                .showAnim(mBasIn).btnTextColor(
                Color.parseColor("#616161"), Color.parseColor("#2FAFFF"))
                .btnText("取消", "确定").show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                onRequest();
            }
        });
    }

    /**
     * 提交数据
     *
     */
    private void onRequest() {
        // The session key is read fresh from UserUtils here, not taken from the sessionKey field
        // that the GET requests use.
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(getActivity()).getSessionKey());
        params.put("saveType", "0");
        params.put("intentionCustomerId", mEntity.getId());
        params.put("intentionCustomerName", mEntity.getName());
        // The timeout of 10000 ms is set on the instance returned by getInstance, before this POST
        // is built.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        PostRequest mRequest = OkHttpUtils.post("https://restapi.example/spark/rest/saleOrder/saveSalesOrder").params(params);
        // On success, the two events tell other subscribers to reload customer data. Order details
        // then open with request code 5, the same code as an order that already exists.
        mRequest.execute(new DialogCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String aBoolean, Call call, Response response) {
                EventBus.getDefault().post(new RefreshCustomerEvent());
                EventBus.getDefault().post(new CustomerAddEvent());
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("CustomerEntity", mEntity);
                readyGoForResult(OrderDetailsActivity.class, 5, mBundle);
            }
        });
    }

    /**
     * Loads the existing evaluation so the editor opens pre-filled with number 0. The request is
     * tagged with this fragment, which lets it be cancelled by tag.
     */
    private void onRequestDemandEvaluationDatas() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("intentionCustomerId", mEntity.getId());
        GetRequest mRequest = OkHttpUtils.get("https://restapi.example/spark/rest/intention/getAssessmentDetails").tag(this).params(params);
        mRequest.execute(new DialogCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // This local mEntity hides the field, which is why the customer is reached through
                // SalesProcessFragment.this.mEntity. Gson returns null for an empty body, and in
                // that case no screen opens.
                DemandEvaluationEntity mEntity = new Gson().fromJson(s, DemandEvaluationEntity.class);
                if (mEntity != null) {
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("CustomerEntity", SalesProcessFragment.this.mEntity);
                    mBundle.putString("title", "编辑需求评估");
                    mBundle.putInt("number", 0);
                    mBundle.putSerializable("DemandEvaluationEntity", mEntity);
                    readyGo(EditDemandEvaluationActivity.class, mBundle);
                }
            }
        });
    }

    /**
     * Same flow as the demand-evaluation fetch, but for the used-car record;
     * EditUsedCarAssessmentActivity opens with number 0.
     */
    private void onRequestSecondaryCarDatas() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("intentionCustomerId", mEntity.getId());
        GetRequest mRequest = OkHttpUtils.get("https://restapi.example/spark/rest/intention/getSecondVehicleByICId").tag(this).params(params);
        mRequest.execute(new DialogCallback<String>(getActivity(), String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                UsedCarEntity mEntity = new Gson().fromJson(s, UsedCarEntity.class);
                if (mEntity != null) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("title", "编辑二手车评估");
                    mBundle.putInt("number", 0);
                    mBundle.putSerializable("UsedCarEntity", mEntity);
                    mBundle.putSerializable("CustomerEntity", SalesProcessFragment.this.mEntity);
                    readyGo(EditUsedCarAssessmentActivity.class, mBundle);
                }
            }
        });
    }

    /**
     * Only stores the reference; nothing in this fragment redraws when it changes, and it is read
     * on the next vehicle-selection tap.
     */
    public void setCustomerDetailEntity(CustomerDetailEntity customerDetailEntity) {
        this.customerDetailEntity = customerDetailEntity;
    }
}
