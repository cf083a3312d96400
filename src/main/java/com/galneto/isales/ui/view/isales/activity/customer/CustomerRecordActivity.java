/*
 * Shows one intention customer's record screen: a list whose two header views hold the customer
 * card, process buttons and a two-tab pager, followed by a paged follow-up history. The launch
 * bundle supplies the first CustomerEntity. initViewsAndEvents inflates and binds the headers,
 * paints them from that entity, then refreshes. Each refresh runs the status request and the first
 * page of records side by side. The status response replaces mEntity, and loadData repaints every
 * level-dependent view and pushes the entity to both fragments. EventBus events, returning
 * activities, resumes and network reconnects all funnel back into that same refresh.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.galneto.isales.R;
import com.galneto.isales.adapter.ResumeAdapter;
import com.galneto.isales.bean.CustomerDetailEntity;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.DemandEvaluationEntity;
import com.galneto.isales.bean.ResumeEntity;
import com.galneto.isales.bean.UsedCarEntity;
import com.galneto.isales.bean.customer.CarRecordInfoEntity;
import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.adapter.SimpleViewPagerAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.guideview.Guide;
import com.galneto.isales.library.guideview.GuideBuilder;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NetUtils;
import com.galneto.isales.library.utils.PhoneUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.CustomerAddEvent;
import com.galneto.isales.ui.event.RefreshCustomerEvent;
import com.galneto.isales.ui.event.RefreshCustomerListEvent;
import com.galneto.isales.ui.event.RefreshCustomerTwoEvent;
import com.galneto.isales.ui.event.RefreshMissionEvent;
import com.galneto.isales.ui.event.SubcriberEvent;
import com.galneto.isales.ui.guide.CustomerRecordMuti2Component;
import com.galneto.isales.ui.guide.CustomerRecordMutiComponent;
import com.galneto.isales.ui.guide.CustomerRecordSimpleComponent;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CarArchiveActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.OrderDetailsActivity;
import com.galneto.isales.ui.view.isales.customer.CustomerEditActivity;
import com.galneto.isales.ui.view.isales.fragment.customer.OrderProfileFragment;
import com.galneto.isales.ui.view.isales.fragment.customer.SalesProcessFragment;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.pop.HelpPopupWindow;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.galneto.isales.widgets.view.ConflictViewPager;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.GetRequest;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 客户档案页
 */
public class CustomerRecordActivity extends BaseBeforeActivity implements View.OnClickListener, LoadMoreListView.OnLoadMoreListener {

    /**
     * Second annotation button in the activity layout, paired with btnComment inside the header:
     * onClick treats both ids alike, and loadData toggles ivComment and ivCommentTwo together from
     * postilStatus.
     */
    @BindView(R.id.btnCommentTwo)
    FrameLayout btnCommentTwo;
    @BindView(R.id.ivCommentTwo)
    ImageView ivCommentTwo;
    /**
     * Offline banner: made visible at start when no network is available and on disconnect, and
     * hidden by onNetworkConnected, which also refreshes the screen.
     */
    @BindView(R.id.llNetLayout)
    LinearLayout llNetLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.ivLeft)
    ImageButton ivLeft;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.ivRight)
    ImageButton ivRight;

    @BindView(R.id.lvContent)
    LoadMoreListView lvContent;

    @BindView(R.id.tvSuspensionFollowUpNumber)
    TextView tvSuspensionFollowUpNumber;

    /**
     * Pinned bar over the list, driven by the scroll listener in initAttribute: shown once the
     * follow-up header (list position 1) reaches the top or scrolls past, hidden while that header
     * sits lower.
     */
    @BindView(R.id.layoutFollowUp)
    LinearLayout layoutFollowUp;

    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;

    /**
     * Success overlay shown by onActivityResult when a result carries a non-empty isKey; runnable
     * hides it after 2500 ms, or a tap hides it at once and cancels that pending hide.
     */
    @BindView(R.id.layoutHint)
    LinearLayout layoutHint;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;

    /**
     * Inflated in initLayoutView and added as list header 0, so every view fetched through
     * ViewHolder.get(llCustomer, ...) scrolls with the list; it must exist before initAttribute
     * calls addHeaderView.
     */
    View llCustomer;
    /**添加跟进*/
    ImageButton btnAdd;

    /**异常处理*/
    ImageButton btnActivated;

    /**回访*/
    ImageButton btnVisitHandle;

    ImageView ivComment;
    /**
     * Second list header (position 1), holding the follow-up count and the annotation button; its
     * position is what the scroll listener measures.
     */
    View mCommentView;
    TextView tvFollowUpNumber;

    /**
     * Car archive block, shown only for LevelD: layoutControl only hides it for other levels, and
     * loadData makes it visible again for LevelD.
     */
    RelativeLayout rlWholeCarArthive;
    LinearLayout llCarArchives;
    LinearLayout llDefaultLayout;

    TextView tvVehicleFile;
    TextView tvInsurance;
    TextView tvInsuraceLastDate;
    TextView tvGuaranteeDate;
    TextView tvGuaranteLastDate;

    LinearLayout llFollowUpDate;
    LinearLayout llNextTrackTime;

    /**
     * Target view of the second guide step; the first step's dismiss callback posts to this view
     * before showing step two.
     */
    private View mGuideLayout;
    /**
     * Only one of these two layouts is visible: layoutControl shows layoutStandard for LevelD and
     * LevelO, and layoutSimple for every other level.
     */
    private View layoutStandard;
    private View layoutSimple;
    TabLayout mTabLayout;
    /**
     * Pager inside the header; its two fragments are built from the entity known at inflation time
     * and receive the reloaded entity after every status request.
     */
    ConflictViewPager mViewPager;
    private SalesProcessFragment mSalesProcessFragment;
    private OrderProfileFragment mOrderProfileFragment;

    View llSalesLayout;
    ImageView ivCustomerIcon;
    ImageView ivCustomerLevel;
    RelativeLayout rlCustomerHeader;
    TextView tvCustomerName;
    ImageView ivSex;
    TextView tvCompName;
    TextView tvLabel;
    TextView tvIntentionModels;

    TextView tvPhone;
    TextView tvFollowUpDate;
    TextView tvSurplus;

    TextView btnDemandEvaluation;
    TextView btnVehicleSelection;
    TextView btnUsedCarAssessment;
    TextView btnIntroductionManager;
    FrameLayout btnInvitation;
    TextView btnInvitationText;
    ImageView ivInvitation;
    TextView btnTestDrive;
    FrameLayout btnFollowUp;
    ImageView ivFollowUp;
    ImageView ivFollowUpIcon;

    TextView btnFollowUpText;
    FrameLayout btnFollowUpTwo;
    ImageView ivFollowUpTwo;
    TextView btnFollowUpTwoText;
    LinearLayout btnOrderCar;
    TextView btnOrderCarText;
    TextView btnOrderCarTwo;
    FrameLayout btnVisit;
    ImageView ivVisit;
    TextView btnVisitText;
    TextView tvDateTitle;

    LinearLayout llDeliverLayout;


    /**
     * The adapter keeps a reference to datas, so paging mutates this same list (clear on refresh,
     * addAll on each page) and then calls notifyDataSetChanged instead of replacing it.
     */
    private ResumeAdapter mAdapter;
    private List<ResumeEntity.Resume> datas = new ArrayList<>();
    /**
     * One-based page index for the record list: reset to 1 before each refresh request and
     * incremented before each load-more request.
     */
    private int pageNumber = 1;

    /**
     * 意向客户
     */
    private String intentionCustomerId;

    /**
     * Filled in initAttribute. acountSalesId is compared with mEntity.getSalesid() throughout
     * onClick to split the owner's editable paths from read-only ones.
     */
    private String sessionKey;
    private String acountSalesId;
    //跳转图片标志
    private static boolean isImage = false;

    /**
     * 销售客户实体
     */
    private CustomerEntity mEntity;

    /**
     * Taken from the status response's getSalesCarRecordInfo; it stays null until the first load
     * and is passed as is to CarArchiveActivity.
     */
    private CarRecordInfoEntity carinfoEntity = null; //客户车辆档案信息

    /**
     * These two strings hold only the first ten characters of the archive's insurance-end and
     * warranty dates, as trimmed in onRequestGetCustomerData and loadData.
     */
    private String carArchiveInsurance = "";//车辆档案信息保险日期
    private String carArchiveGuarantee = "";//车辆档案信息保修日期

    /**
     * Set by onScrollStateChanged; while true, onScroll returns early, so the pinned bar is
     * updated only during a touch scroll or a fling.
     */
    private boolean isScrollIdle = true;
    /**
     * The follow-up header view, looked up once on the first non-idle scroll and then reused for
     * every later measurement.
     */
    private View itemHeaderFilterView;

    /**
     * 列表滚动位置
     */
    private int filterViewTopSpace;
    /**
     * 标题view高度
     */
    private int titleViewHeight = 0;

    /**
     * Help popup, anchored to the toolbar when ivRight is tapped.
     */
    private HelpPopupWindow mQuickCustomPopup;

    /**客户详细*/
    private CustomerDetailEntity customerDetailEntity;
    /**
     * Last isKey extra read from an OK activity result; a non-empty value starts the success
     * animation in layoutHint.
     */
    private String isKey;

    private boolean isablerequst = true;

    /**
     * Accepts two launch forms: a serialized CustomerEntity, or separate intentionCustomerId and
     * level strings. In the second form a bare entity carrying just id and level is built, so the
     * level-driven layout code has a level before the first status response arrives. Either way,
     * intentionCustomerId ends up set, and every request reads it.
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        mEntity = (CustomerEntity) bundle.getSerializable("CustomerEntity");
        if (mEntity == null){
            mEntity = new CustomerEntity();
            intentionCustomerId = bundle.getString("intentionCustomerId");
            mEntity.setId(intentionCustomerId);
            mEntity.setLevel(bundle.getString("level"));
        } else {
            intentionCustomerId = mEntity.getId();
        }
    }

    /**
     * Startup order matters: initLayoutView inflates the headers that initAttribute then adds to
     * the list, and loadCustomerData paints the header from the bundle entity before any network
     * reply.
     */
    @Override
    protected void initViewsAndEvents() {
        // Fetches the detail entity used by the edit and car-selection screens; it reads the
        // session key from UserUtils itself, because the sessionKey field is only filled later, in
        // initAttribute.
        requestIntentionCustomer();
        MobclickAgent.enableEncrypt(true);
        EventBus.getDefault().register(this);
        // Must run before initAttribute and loadCustomerData, since both use the header views and
        // buttons bound here.
        initLayoutView();
        initAttribute();
        // Paints the card from the launch entity right away; the status response repaints it
        // through loadData.
        loadCustomerData();
        initVisibility();
        //引导页 begin
        if (KPApplication.isCustomerGuide()) {
            // Delayed by 300 ms so rlCustomerHeader has been laid out before the guide measures
            // it; the application flag is then cleared, so the guide appears only once.
            rlCustomerHeader.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showGuideView();
                    KPApplication.setIsCustomerGuide(false);
                }
            }, 300);
        }
        //引导页 end
        if (!NetUtils.isNetworkAvailable(mContext)) {
            llNetLayout.setVisibility(View.VISIBLE);
        } else {
            // An online start refreshes at once; an offline start waits for onNetworkConnected to
            // refresh.
            autoRefresh();
        }
        switchSkin();
    }

    /**
     * 切换皮肤
     */
    private void switchSkin() {
        // isHaima chooses between two color and icon sets for the toolbar, back button, title and
        // help button; no other views are restyled here.
        if (isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.font_color_haima));
            ivLeft.setImageResource(R.mipmap.ic_common_back_haima);
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            ivRight.setImageResource(R.mipmap.ic_common_help_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            ivLeft.setImageResource(R.mipmap.ic_common_back);
            mTvTitle.setTextColor(getResources().getColor(R.color.colorBlack_2B));
            ivRight.setImageResource(R.mipmap.ic_common_help);
        }
    }

    private void initAttribute() {
        // isImage is static, so a value left over from an earlier instance is cleared here before
        // this screen's first onResume reads it.
        isImage = false;
        UserEntity login = UserUtils.getInstance(this).getUser();
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        acountSalesId = login.getUserId();
        mQuickCustomPopup = new HelpPopupWindow(mContext);

        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        // Pull-to-refresh ignores horizontal drags, so swiping the header's view pager does not
        // start a refresh.
        mRefreshLayout.disableWhenHorizontalMove(true);

        lvContent.setOnLoadMoreListener(this);
        // Header order is relied on by the scroll listener: llCustomer becomes position 0 and
        // mCommentView position 1.
        lvContent.addHeaderView(llCustomer);
        lvContent.addHeaderView(mCommentView);
        lvContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Only SCROLL_STATE_IDLE counts as idle; touch scrolling and fling both let
                // onScroll run.
                isScrollIdle = (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int i1, int i2) {
                /* 监听滚动的顶部位置，固定Item到TitleBar的底部位置 */
                if (isScrollIdle) {
                    return;
                }

                if (itemHeaderFilterView == null) {
                    // getChildAt is relative to the first visible row, so 1 - firstVisibleItem
                    // maps list position 1 to its child index: 1 when firstVisibleItem is 0, and 0
                    // when it is 1. Once found, the view is cached.
                    itemHeaderFilterView = lvContent.getChildAt(1 - firstVisibleItem);
                }
                if (itemHeaderFilterView != null) {
                    // The header's top is converted from pixels to dp and compared with
                    // titleViewHeight, which stays 0 in this code. At density 2, a top of 24 px
                    // gives 12 dp and hides the bar; a top of -10 px gives -5 dp and shows it.
                    filterViewTopSpace = DensityUtils.px2dip(mContext, itemHeaderFilterView.getTop());
                }
                if (filterViewTopSpace > titleViewHeight) {
                    layoutFollowUp.setVisibility(View.GONE);
                } else {
                    layoutFollowUp.setVisibility(View.VISIBLE);
                }
                // Beyond position 1 the follow-up header has scrolled out of view, so the bar is
                // forced visible whatever top was measured.
                if (firstVisibleItem > 1) {
                    layoutFollowUp.setVisibility(View.VISIBLE);
                }
            }
        });
        mAdapter = new ResumeAdapter(this, datas);
        // Image taps in the adapter set isImage, which makes the next onResume skip its refresh,
        // so coming back from an image tap does not reload the list.
        mAdapter.setOnImageListener(new ResumeAdapter.OnImageListener() {
            @Override
            public void onImage() {
                isImage = true;
            }
        });
        lvContent.setAdapter(mAdapter);
    }

    /**
     * Binds every header child through ViewHolder.get on the two inflated headers, builds the
     * two-tab pager, and routes all button clicks to onClick; it ends with layoutControl, once the
     * views that method touches are bound.
     */
    private void initLayoutView() {
        btnAdd = (ImageButton) findViewById(R.id.btnAdd);
        btnActivated = (ImageButton) findViewById(R.id.btnActivated);
        btnVisitHandle = (ImageButton) findViewById(R.id.btnVisitHandle);
        llCustomer = LayoutInflater.from(this).inflate(R.layout.layout_customer_top, null);
        mCommentView = LayoutInflater.from(this).inflate(R.layout.layout_follow_up_number, null);
        tvFollowUpNumber = (TextView) ViewHolder.get(mCommentView, R.id.tvFollowUpNumber);
        rlWholeCarArthive = (RelativeLayout) ViewHolder.get(llCustomer, R.id.rlWholeCarArthive);
        llCarArchives = (LinearLayout) ViewHolder.get(llCustomer, R.id.llCarArchives);
        llDefaultLayout = (LinearLayout) ViewHolder.get(llCustomer, R.id.llDefaultLayout);
        tvVehicleFile = (TextView) ViewHolder.get(llCustomer, R.id.tvVehicleFile);
        tvInsurance = (TextView) ViewHolder.get(llCustomer, R.id.tvInsurance);
        tvInsuraceLastDate = (TextView) ViewHolder.get(llCustomer, R.id.tvInsuraceLastDate);
        tvGuaranteeDate = (TextView) ViewHolder.get(llCustomer, R.id.tvGuaranteeDate);
        tvGuaranteLastDate = (TextView) ViewHolder.get(llCustomer, R.id.tvGuaranteLastDate);
        llFollowUpDate = (LinearLayout) ViewHolder.get(llCustomer, R.id.llFollowUpDate);
        llNextTrackTime = (LinearLayout) ViewHolder.get(llCustomer, R.id.llNextTrackTime);
        mGuideLayout = ViewHolder.get(llCustomer, R.id.mGuideLayout);

        layoutStandard = ViewHolder.get(llCustomer, R.id.layoutStandard);
        layoutSimple = ViewHolder.get(llCustomer, R.id.layoutSimple);
        mTabLayout = (TabLayout) ViewHolder.get(llCustomer, R.id.tablayout);
        mViewPager = (ConflictViewPager) ViewHolder.get(llCustomer, R.id.viewpager);
        mViewPager.setNestedpParent((ViewGroup) mViewPager.getParent());
        // Both fragments start with the entity from the bundle; onRequestGetCustomerData later
        // hands them each reloaded entity through loadData, updateState and isVisibility.
        mSalesProcessFragment = SalesProcessFragment.newInstance(mEntity);
        mOrderProfileFragment = OrderProfileFragment.newInstance(mEntity);
        SimpleViewPagerAdapter adapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        // Tab order follows the order of addFragment calls: order progress first, prospect records
        // second.
        adapter.addFragment(mOrderProfileFragment,"订单进度");
        adapter.addFragment(mSalesProcessFragment,"潜客记录");
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        llSalesLayout = ViewHolder.get(llCustomer, R.id.llSalesLayout);
        ivCustomerIcon = (ImageView) ViewHolder.get(llCustomer, R.id.ivCustomerIcon);
        ivCustomerLevel = (ImageView) ViewHolder.get(llCustomer, R.id.ivCustomerLevel);
        rlCustomerHeader = (RelativeLayout) ViewHolder.get(llCustomer, R.id.rlCustomerHeader);
        tvCustomerName = (TextView) ViewHolder.get(llCustomer, R.id.tvCustomerName);
        ivSex = (ImageView) ViewHolder.get(llCustomer, R.id.ivSex);
        tvCompName = (TextView) ViewHolder.get(llCustomer, R.id.tvCompName);
        tvLabel = (TextView) ViewHolder.get(llCustomer, R.id.tvLabel);
        tvIntentionModels = (TextView) ViewHolder.get(llCustomer, R.id.tvIntentionModels);
        tvPhone = (TextView) ViewHolder.get(llCustomer, R.id.tvPhone);
        tvFollowUpDate = (TextView) ViewHolder.get(llCustomer, R.id.tvFollowUpDate);
        tvSurplus = (TextView) ViewHolder.get(llCustomer, R.id.tvSurplus);
        llNextTrackTime = (LinearLayout) ViewHolder.get(llCustomer, R.id.llNextTrackTime);
        tvDateTitle = (TextView) ViewHolder.get(llCustomer, R.id.tvDateTitle);

        ivCustomerIcon.setOnClickListener(this);
        ViewHolder.get(llCustomer, R.id.btnPhone).setOnClickListener(this);//电话
        ViewHolder.get(llCustomer, R.id.btnMessage).setOnClickListener(this);//短信
        ((ImageView) ViewHolder.get(llCustomer, R.id.btnTransfer)).setVisibility(View.VISIBLE);
        ViewHolder.get(llCustomer, R.id.btnTransfer).setOnClickListener(this);//转移
        btnDemandEvaluation = (TextView) ViewHolder.get(llCustomer, R.id.btnDemandEvaluation);//需求评估
        btnVehicleSelection = (TextView) ViewHolder.get(llCustomer, R.id.btnVehicleSelection);//选车记录
        btnUsedCarAssessment = (TextView) ViewHolder.get(llCustomer, R.id.btnUsedCarAssessment);//二手车评估
        btnIntroductionManager = (TextView) ViewHolder.get(llCustomer, R.id.btnIntroductionManager);//介绍管理
        btnInvitation = (FrameLayout) ViewHolder.get(llCustomer, R.id.btnInvitation);//邀约记录
        btnInvitationText = (TextView) ViewHolder.get(llCustomer, R.id.btnInvitationText);
        ivInvitation = (ImageView) ViewHolder.get(llCustomer, R.id.ivInvitation);
        btnTestDrive = (TextView) ViewHolder.get(llCustomer, R.id.btnTestDrive);//试驾
        btnFollowUp = (FrameLayout) ViewHolder.get(llCustomer, R.id.btnFollowUp);
        ivFollowUp = (ImageView) ViewHolder.get(llCustomer, R.id.ivFollowUp);
        ivFollowUpIcon = (ImageView) ViewHolder.get(llCustomer, R.id.ivFollowUpIcon);
        btnFollowUpText = (TextView) ViewHolder.get(llCustomer, R.id.btnFollowUpText);
        btnFollowUpTwo = (FrameLayout) ViewHolder.get(llCustomer, R.id.btnFollowUpTwo);
        btnFollowUpTwoText = (TextView) ViewHolder.get(llCustomer, R.id.btnFollowUpTwoText);
        ivFollowUpTwo = (ImageView) ViewHolder.get(llCustomer, R.id.ivFollowUpTwo);
        btnOrderCar = (LinearLayout) ViewHolder.get(llCustomer, R.id.btnOrderCar);//订车
        btnOrderCarText = (TextView) ViewHolder.get(llCustomer, R.id.btnOrderCarText);
        btnOrderCarTwo = (TextView) ViewHolder.get(llCustomer, R.id.btnOrderCarTwo);//订车2
        btnVisit = (FrameLayout) ViewHolder.get(llCustomer, R.id.btnVisit);//回访记录
        ivVisit = (ImageView) ViewHolder.get(llCustomer, R.id.ivVisit);
        btnVisitText = (TextView) ViewHolder.get(llCustomer, R.id.btnVisitText);
        llDeliverLayout = (LinearLayout) ViewHolder.get(llCustomer, R.id.llDeliverLayout);
        ivComment = (ImageView) ViewHolder.get(mCommentView, R.id.ivComment);//批注

        llCarArchives.setOnClickListener(this);
        llDefaultLayout.setOnClickListener(this);
        btnDemandEvaluation.setOnClickListener(this);//需求评估
        btnVehicleSelection.setOnClickListener(this);//选车记录
        btnUsedCarAssessment.setOnClickListener(this);//二手车评估
        btnIntroductionManager.setOnClickListener(this);//介绍管理
        btnInvitation.setOnClickListener(this);//邀约记录
        btnTestDrive.setOnClickListener(this);//试驾
        btnFollowUp.setOnClickListener(this);//战败
        btnFollowUpTwo.setOnClickListener(this);//战败
        btnOrderCar.setOnClickListener(this);//订车
        btnOrderCarTwo.setOnClickListener(this);//订车2
        btnVisit.setOnClickListener(this);//回访
        btnAdd.setOnClickListener(this);//跟进
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        btnActivated.setOnClickListener(this);//异常处理
        btnVisitHandle.setOnClickListener(this);//回访完结单
        ViewHolder.get(mCommentView, R.id.btnComment).setOnClickListener(this);//批注
        btnCommentTwo.setOnClickListener(this);//批注
        layoutControl();
    }

    /**
     * 根据客户级别控制车辆档案、下次跟进日期和布局的显示
     */
    private void layoutControl() {
        // Evaluated against the current mEntity level; it runs once during inflation and again at
        // the end of every loadData.
        if (!mEntity.getLevel().equals("LevelD")){
            rlWholeCarArthive.setVisibility(View.GONE);
        }
        if (mEntity.getLevel().equals("LevelF") || mEntity.getLevel().equals("LevelT")){
            //战败或停止不需要显示下次跟进日期
            llNextTrackTime.setVisibility(View.GONE);
        }
        // LevelD and LevelO use the standard layout with the pager; every other level uses the
        // simple layout.
        if (mEntity.getLevel().equals("LevelD") || mEntity.getLevel().equals("LevelO")){
            layoutStandard.setVisibility(View.VISIBLE);
            layoutSimple.setVisibility(View.GONE);
        }else {
            layoutStandard.setVisibility(View.GONE);
            layoutSimple.setVisibility(View.VISIBLE);
        }
        // LevelO shows the 交车 label on the order button, all other levels show 订车; loadData sets
        // the same text again before repainting.
        if (mEntity.getLevel().equals("LevelO")){
            btnOrderCarText.setText("交车");
        }else {
            btnOrderCarText.setText("订车");
        }
    }

    /**
     * Refreshes on every return to the screen except right after an adapter image tap; isImage is
     * reset here, so it suppresses only one resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isImage) {
            autoRefresh();
        }
        isImage = false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customer_record;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // Hides the offline banner and reloads, so a screen opened offline fills in once the
        // connection returns.
        llNetLayout.setVisibility(View.GONE);
        autoRefresh();
    }

    @Override
    protected void onNetworkDisConnected() {
        llNetLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Each branch gets a bundle that already holds the current mEntity under CustomerEntity.
     * Request codes: 0 for customer edit and car archive, 1 for new evaluations, 5 for order
     * details, and 6 for follow-up or defeat. Only 6 is singled out in onActivityResult, while
     * every OK result reloads the screen.
     */
    @Override
    public void onClick(View view) {
        InputMethodUtils.closeSoftKeyboard(this);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CustomerEntity", mEntity);
        switch (view.getId()){
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                mQuickCustomPopup.showPopupWindow(mToolbar);
                break;
            case R.id.ivCustomerIcon:
                //头像个人详细信息
                if (acountSalesId.equals(mEntity.getSalesid())) {
                    // Owner path: editing needs the detail entity from requestIntentionCustomer,
                    // and until that request has succeeded a toast is shown instead. Non-owners
                    // open the read-only details screen.
                    if (customerDetailEntity != null) {
                        bundle.putSerializable("CustomerDetailEntity", customerDetailEntity);
                        readyGoForResult(CustomerEditActivity.class, 0, bundle);
                    } else {
                        ToastUtils.showToast(mContext, "获取客户资料失败");
                    }
                } else {
                    readyGo(CustomerDetailsActivity.class, bundle);
                }
                break;
            case R.id.btnPhone:
                //电话
                PhoneUtils.makePhoneCall(mContext, "" + mEntity.getMobile());
                break;
            case R.id.btnMessage:
                //短信
                PhoneUtils.sendTextMessages(mContext, mEntity.getMobile(), "");
                break;
            case R.id.btnTransfer:
                //转移
                readyGo(TransferActivity.class, bundle);
                break;
            case R.id.btnDemandEvaluation:
                //需求评估
                if (acountSalesId.equals(mEntity.getSalesid())) {
                    // needStatus marks an existing evaluation. Owners fetch it and open the editor
                    // with number 0; without one they create it, with number 1 and code 1.
                    // Non-owners can only view an existing evaluation, with editable false.
                    if (mEntity.needStatus) {
                        onRequestDemandEvaluationDatas();
                    } else {
                        bundle.putString("title", "新增需求评估");
                        bundle.putInt("number",1);
                        readyGoForResult(EditDemandEvaluationActivity.class, 1, bundle);
                    }
                } else {
                    if (mEntity.needStatus) {
                        bundle.putBoolean("editable",false);
                        readyGo(DemandEvaluationActivity.class, bundle);
                    } else {
                        ToastUtils.showToast(mContext, "该客户没有做需求评估");
                    }
                }
                break;
            case R.id.btnVehicleSelection:
                //选车记录
                bundle.putSerializable("CustomerDetailEntity",customerDetailEntity);
                // customerDetailEntity is passed even when the detail request has not returned
                // yet, in which case the extra is null.
                readyGo(CarSelectionActivity.class, bundle);
                break;
            case R.id.btnUsedCarAssessment:
                //二手车评估
                if (acountSalesId.equals(mEntity.getSalesid())) {
                    if (mEntity != null) {
                        // vehicleStatus plays the same role for the used-car assessment that
                        // needStatus plays for demand evaluation: fetch and edit when it is set,
                        // create with number 1 otherwise.
                        if (mEntity.vehicleStatus) {
                            onRequestSecondaryCarDatas();
                        } else {
                            bundle.putString("title", "新增二手车评估");
                            bundle.putInt("number",1);
                            readyGoForResult(EditUsedCarAssessmentActivity.class, 1, bundle);
                        }
                    }
                } else {
                    if (mEntity.vehicleStatus) {
                        bundle.putBoolean("editable",false);
                        readyGo(UsedCarAssessmentActivity.class, bundle);
                    } else {
                        ToastUtils.showToast(mContext, "该客户没有做二手车评估");
                    }
                }
                break;
            case R.id.btnInvitation:
                //邀约
                readyGo(InvitationRecordActivity.class, bundle);
                break;
            case R.id.btnIntroductionManager:
                //介绍管理
                readyGo(IntroductionManagerActivity.class, bundle);
                break;
            case R.id.btnTestDrive:
                //试乘试驾
                readyGo(TestDriveActivity.class, bundle);
                break;
            case R.id.btnOrderCar:
            case R.id.btnOrderCarTwo:
                //订车
                if (isOrder()){
                    // With an existing sales order, both the view and the edit branch open
                    // OrderDetailsActivity with request code 5; giveCarStatus does not change the
                    // target here.
                    if (mEntity.saleOrderStatus) {
                        //编辑或者查看
                        if (mEntity.giveCarStatus) {
                            //查看
                            readyGoForResult(OrderDetailsActivity.class, 5, bundle);
                        } else {
                            //编辑
                            readyGoForResult(OrderDetailsActivity.class, 5, bundle);
                        }
                    } else {
                        // With no order yet, LevelO and LevelD go straight to order details; every
                        // other level must first confirm in onSubmitData, which creates the sales
                        // order.
                        if (mEntity.getLevel().equals("LevelO") || mEntity.getLevel().equals("LevelD")){
                            readyGoForResult(OrderDetailsActivity.class,5,bundle);
                        } else {
                            //生成销售单
                            onSubmitData();
                        }
                    }
                }
                break;
            case R.id.btnFollowUp:
            case R.id.btnFollowUpTwo:
                //战败
                if (mEntity != null) {
                    // For LevelF the button does nothing. Otherwise it opens the follow-up form
                    // with isZhanBai 1, under the same request code 6 as a normal follow-up, so
                    // onActivityResult handles both alike.
                    if (!mEntity.level.equals("LevelF")) {
                        bundle.putInt("isZhanBai",1);
                        readyGoForResult(AddFollowUpActivity.class, 6, bundle);
                    }
                }
                break;
            case R.id.btnAdd:
                //跟进
                readyGoForResult(AddFollowUpActivity.class, 6, bundle);
                break;
            case R.id.btnComment:
            case R.id.btnCommentTwo:
                //批注详情
                MobclickAgent.onEvent(mContext, "process_annotation");
                readyGo(CommentRecordActivity.class, bundle);
                break;
            case R.id.btnActivated:
                //异常处理
                if (acountSalesId.equals(mEntity.getSalesid())) {
                    // Only the customer's own salesperson may edit the exception record; everyone
                    // else opens it read-only.
                    bundle.putBoolean("editable",true);
                } else {
                    bundle.putBoolean("editable",false);
                }
                readyGo(ActivatedActivity.class, bundle);
                break;
            case R.id.btnVisit:
                //回访记录
                readyGo(VisitRecordActivity.class, bundle);
                break;
            case R.id.btnVisitHandle:
                //回访
                readyGo(VisitHandleActivity.class, bundle);
                break;
            case R.id.llCarArchives:
            case R.id.llDefaultLayout:
                //车辆档案
                bundle.putSerializable("CarinfoEntity",carinfoEntity);
                // The archive screen receives carinfoEntity, which may be null before the first
                // status load, plus the id, so it can work without a loaded record.
                bundle.putString("intentionCustomerId",intentionCustomerId);
                readyGoForResult(CarArchiveActivity.class, 0, bundle);
                break;
        }
    }

    /**
     * Gate for both order buttons: it refuses LevelF, and a LevelD customer whose car record has
     * an empty sales order number. It returns true otherwise, including for a LevelD customer with
     * no car record at all.
     */
    private boolean isOrder(){
        if (mEntity.getLevel().equals("LevelF")) {
            ToastUtils.showToast(this, "该客户已战败");
            return false;
        }
        if (mEntity == null) {
            ToastUtils.showToast(this, "数据加载失败，请下拉刷新数据");
            return false;
        }
        if (mEntity.getLevel().equals("LevelD") && mEntity.getSalesCarRecordInfo() != null) {
            if (TextUtils.isEmpty(mEntity.getSalesCarRecordInfo().getSalesOrderNumber())) {
                ToastUtils.showToast(this, "该客户为导入的D级客户，销售单不存在！");
                return false;
            }
        }
        return true;
    }

    /**
     * 生成销售单
     */
    private void onSubmitData() {
        // Two-button confirmation dialog: only the second, confirm button goes on to onRequest,
        // while cancel just dismisses.
        final NormalDialog dialog = new NormalDialog(this);
        BounceTopEnter mBasIn = new BounceTopEnter();
        dialog.content("确定要订车吗？确定后将生成销售单，客户级别将变成O级。")
                .style(1)
                .isTitleShow(false)
                .dimEnabled(true)
                .titleTextSize(23)
                .contentGravity(Gravity.CENTER)
                .showAnim(mBasIn)
                .btnTextColor(Color.parseColor("#616161"),
                        Color.parseColor("#2FAFFF"))
                .btnText("取消", "确定")
                .show();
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
                        onRequest();
                    }
                });
    }

    /**
     * Posts saveType 0 with the customer id and name to create the sales order. On success it
     * notifies other screens, reloads the status, and opens order details with mEntity as it
     * stands before that reload has returned.
     */
    private void onRequest() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        params.put("saveType","0");
        params.put("intentionCustomerId",mEntity.getId());
        params.put("intentionCustomerName",mEntity.getName());
        // The timeout is set on the shared OkHttpUtils instance, so it also applies to every later
        // request made through it.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://api.example/spark/rest/saleOrder/saveSalesOrder")
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // This activity is itself subscribed to RefreshCustomerEvent, so this post
                        // also runs its own autoRefresh and detail reload, in addition to the
                        // status request below.
                        EventBus.getDefault().post(new RefreshCustomerEvent());
                        EventBus.getDefault().post(new CustomerAddEvent());
                        onRequestGetCustomerData();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("CustomerEntity", mEntity);
                        readyGoForResult(OrderDetailsActivity.class, 5, bundle);
                    }
                });
    }

    /**
     * All three subscribers refresh this screen and reload the detail entity.
     * RefreshCustomerTwoEvent forwards only a mission-list refresh, while the other two also
     * forward a customer-list refresh.
     */
    @Subscribe
    public void onEventMainThread(RefreshCustomerTwoEvent event) {
        //通知任务列表刷新
        EventBus.getDefault().post(new RefreshMissionEvent());
        autoRefresh();
        requestIntentionCustomer();
    }

    @Subscribe
    public void onEventMainThread(RefreshCustomerEvent event) {
        //通知任务列表刷新
        EventBus.getDefault().post(new RefreshCustomerListEvent());
        EventBus.getDefault().post(new RefreshMissionEvent());
        autoRefresh();
        requestIntentionCustomer();
    }

    @Subscribe
    public void onEventMainThread(SubcriberEvent event) {
        //通知任务列表刷新
        EventBus.getDefault().post(new RefreshCustomerListEvent());
        EventBus.getDefault().post(new RefreshMissionEvent());
        autoRefresh();
        requestIntentionCustomer();
    }

    /**
     * Repaints everything derived from the freshly loaded mEntity: header text, badges, colored
     * process labels, the defeat label and the car archive block. It ends by reapplying
     * initVisibility and layoutControl, and is called only from the status request callback.
     */
    private void loadData() {
        if (mEntity.getLevel().equals("LevelO")){
            btnOrderCarText.setText("交车");
        }else {
            btnOrderCarText.setText("订车");
        }
        loadCustomerData();
        // Badge icons follow the entity's boolean status flags; CustomerUtils.setVisibility
        // applies each flag to its icon.
        CustomerUtils.setVisibility(mEntity.postilStatus, ivComment);
        CustomerUtils.setVisibility(mEntity.postilStatus, ivCommentTwo);
        //邀约
        CustomerUtils.setVisibility(mEntity.invitationStatus, ivInvitation);
        //回访
        CustomerUtils.setVisibility(mEntity.visitTaskStatus, ivVisit);
        // Each process label's color is chosen by CustomerUtils.setTextColor from that step's
        // status flag.
        CustomerUtils.setTextColor(this,mEntity.needStatus,btnDemandEvaluation);
        CustomerUtils.setTextColor(this,mEntity.vehicleSelectStatus,btnVehicleSelection);
        CustomerUtils.setTextColor(this,mEntity.vehicleStatus,btnUsedCarAssessment);
        CustomerUtils.setTextColor(this,mEntity.manageStatus,btnIntroductionManager);
        //邀约色
        if (mEntity.totalFinishInviteCount != 0) {
            // Invitation and visit have no boolean flag here, so one is derived from the finished
            // count: a totalFinishInviteCount of 3 colors the label as done, and 0 as not done.
            CustomerUtils.setTextColor(this,true,btnInvitationText);
        } else {
            CustomerUtils.setTextColor(this,false,btnInvitationText);
        }
        CustomerUtils.setTextColor(this,mEntity.testDriveStatus,btnTestDrive);
        //订车状态
        CustomerUtils.setTextColor(this,mEntity.saleOrderStatus,btnOrderCarText);
        CustomerUtils.setTextColor(this,mEntity.saleOrderStatus,btnOrderCarTwo);
        //回访色
        if (mEntity.totalFinishVisitCount != 0) {
            CustomerUtils.setTextColor(this,true, btnVisitText);
        } else {
            CustomerUtils.setTextColor(this,false, btnVisitText);
        }
        //战败
        if (mEntity != null && mEntity.getLevel().equals("LevelF")) {
            // LevelF switches both defeat labels to 已战败 and the icon to its gray variant; any
            // other level restores the active text and icon.
            btnFollowUpText.setText("已战败");
            btnFollowUpTwoText.setText("已战败");
            ivFollowUpIcon.setImageResource(R.mipmap.ic_zhanbai_gray);
        } else {
            btnFollowUpText.setText("战败");
            btnFollowUpTwoText.setText("战败");
            ivFollowUpIcon.setImageResource(R.mipmap.ic_zhanbai);
        }
        //车辆档案
        if (mEntity.getLevel().equals("LevelD")) {
            // LevelD always shows the archive block. With no car record at all, only the default
            // prompt layout is shown inside it.
            rlWholeCarArthive.setVisibility(View.VISIBLE);
            if (carinfoEntity == null){
                llDefaultLayout.setVisibility(View.VISIBLE);
            } else {
                // All three fields are present: the prompt is hidden, and the plate goes into the
                // title. Insurance end and warranty date are each cut to their first ten
                // characters, and each gets its remaining-days label from
                // CustomerUtils.setSurplus.
                if (!TextUtils.isEmpty(carinfoEntity.getLicensePlateNumber()) && !TextUtils.isEmpty(carinfoEntity.getWarrantyDate()) && !TextUtils.isEmpty(carinfoEntity.getInsuranceEndDate())){
                    llDefaultLayout.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(carinfoEntity.getLicensePlateNumber())){
                        tvVehicleFile.setText("车辆档案");
                    } else {
                        tvVehicleFile.setText("车辆档案(" + carinfoEntity.getLicensePlateNumber() + ")");
                    }
                    // The days labels are made visible again explicitly, because an earlier load
                    // with a missing date may have set them GONE.
                    tvInsuraceLastDate.setVisibility(View.VISIBLE);
                    carArchiveInsurance = carinfoEntity.getInsuranceEndDate().substring(0, 10);
                    tvInsurance.setText(carArchiveInsurance);
                    CustomerUtils.setSurplus(carArchiveInsurance, tvInsuraceLastDate);
                    tvGuaranteLastDate.setVisibility(View.VISIBLE);
                    carArchiveGuarantee = carinfoEntity.getWarrantyDate().substring(0, 10);
                    tvGuaranteeDate.setText(carArchiveGuarantee);
                    CustomerUtils.setSurplus(carArchiveGuarantee, tvGuaranteLastDate);
                } else {
                    // All three fields empty: the prompt stays. Mixed case: the archive is shown
                    // and only present dates are filled. For example, with a plate and a warranty
                    // date but no insurance date, the title shows the plate, the insurance text is
                    // cleared with its days label hidden, and the warranty shows normally.
                    if (TextUtils.isEmpty(carinfoEntity.getLicensePlateNumber()) && TextUtils.isEmpty(carinfoEntity.getWarrantyDate()) && TextUtils.isEmpty(carinfoEntity.getInsuranceEndDate())){
                        llDefaultLayout.setVisibility(View.VISIBLE);
                    } else {
                        llDefaultLayout.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(carinfoEntity.getLicensePlateNumber())){
                            tvVehicleFile.setText("车辆档案");
                        } else {
                            tvVehicleFile.setText("车辆档案(" + carinfoEntity.getLicensePlateNumber() + ")");
                        }
                        if (TextUtils.isEmpty(carinfoEntity.getInsuranceEndDate())){
                            tvInsurance.setText("");
                            tvInsuraceLastDate.setVisibility(View.GONE);
                        } else {
                            tvInsuraceLastDate.setVisibility(View.VISIBLE);
                            carArchiveInsurance = carinfoEntity.getInsuranceEndDate().substring(0, 10);
                            tvInsurance.setText(carArchiveInsurance);
                            CustomerUtils.setSurplus(carArchiveInsurance, tvInsuraceLastDate);
                        }
                        if (TextUtils.isEmpty(carinfoEntity.getWarrantyDate())){
                            tvGuaranteeDate.setText("");
                            tvGuaranteLastDate.setVisibility(View.GONE);
                        } else {
                            tvGuaranteLastDate.setVisibility(View.VISIBLE);
                            carArchiveGuarantee = carinfoEntity.getWarrantyDate().substring(0, 10);
                            tvGuaranteeDate.setText(carArchiveGuarantee);
                            CustomerUtils.setSurplus(carArchiveGuarantee, tvGuaranteLastDate);
                        }
                    }
                }
            }
        }
        // Runs last so the level-based visibility rules win over any per-view changes made above.
        initVisibility();
        layoutControl();
    }

    /**
     * Fills the customer card from mEntity; called at startup with the bundle entity and again
     * from loadData after each status load.
     */
    private void loadCustomerData() {
        // The avatar is loaded only when on the main thread. Both placeholder and error use the
        // sex-based default image, with variant 1 or 0 picked by isHaima, and the image is cropped
        // to a circle; it is loaded with the application context.
        if (Util.isOnMainThread()) {
            RequestOptions options = new RequestOptions();
            options.placeholder(CustomerUtils.getSexImage(mEntity.getSex(), isHaima?1:0));
            options.error(CustomerUtils.getSexImage(mEntity.getSex(), isHaima?1:0));
            options.transform(new GlideCircleTransform(mContext));
            Glide.with(getApplicationContext()).load(mEntity.getImgUrl()).apply(options).into(ivCustomerIcon);
        }
        ivCustomerLevel.setImageResource(CustomerUtils.getLevelIcon("" + mEntity.getLevel()));
        String name = "";
        if (!TextUtils.isEmpty(mEntity.getName())) {
            name   = "" + mEntity.getName();
            // Names longer than eight characters are cut to their first eight plus "...": a
            // ten-character name loses its last two characters, while an eight-character name is
            // kept whole.
            if (name.length() > 8) {
                name = name.substring(0, 8) + "...";
            }
        }
        tvCustomerName.setText("" + name);
        tvCompName.setText(""+mEntity.getCompname());
        tvLabel.setText(""+ CustomerUtils.getModelNameLabel(mEntity.getLevel()));
        tvIntentionModels.setText("" + mEntity.getModeName());
        ivSex.setImageResource(CustomerUtils.getSexLabel(mEntity.getSex()));
        tvPhone.setText(""+ mEntity.getMobile());
        // LevelF and LevelT hide the next-date row; the branch below can still hide it for the
        // other levels when the date is empty.
        if (mEntity.getLevel().equals("LevelF") || mEntity.getLevel().equals("LevelT")){
            llNextTrackTime.setVisibility(View.GONE);
        } else {
            llNextTrackTime.setVisibility(View.VISIBLE);
        }

        // LevelD shows the next visit date, and other levels show the next follow-up time. The
        // visible date uses the first ten characters, while setSurplus receives the full string.
        // When the date is empty the row is hidden, and the old date text stays in it.
        if (mEntity.getLevel().equals("LevelD")){
            tvDateTitle.setText("下次回访日期：");
            if (!TextUtils.isEmpty(mEntity.getNextVisitDate())){
                tvFollowUpDate.setText("" + DateUtils.YYMMDDToYYMMDDWeek(mEntity.getNextVisitDate().substring(0,10)));
            }

            if (!TextUtils.isEmpty(mEntity.getNextVisitDate())) {
                CustomerUtils.setSurplus(""+ mEntity.getNextVisitDate(), tvSurplus);
            } else {
                llNextTrackTime.setVisibility(View.GONE);
            }
        } else {
            tvDateTitle.setText("下次跟进日期：");
            if (!TextUtils.isEmpty(mEntity.getNexttracktime())) {
                tvFollowUpDate.setText("" + DateUtils.YYMMDDToYYMMDDWeek(mEntity.getNexttracktime().substring(0,10)));
            }

            if (!TextUtils.isEmpty(mEntity.getNexttracktime())) {
                CustomerUtils.setSurplus(""+ mEntity.getNexttracktime(), tvSurplus);
            } else {
                llNextTrackTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Button matrix by level. LevelD shows visit and delivery but hides defeat and order; every
     * other level shows defeat and order instead. The floating buttons follow the same logic:
     * LevelF and LevelT show only btnActivated, LevelD only btnVisitHandle, and all other levels
     * only btnAdd.
     */
    private void initVisibility() {
        if (mEntity.getLevel().equals("LevelD")){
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
        if (mEntity.getLevel().equals("LevelF") || mEntity.getLevel().equals("LevelT")) {
            btnActivated.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.GONE);
            btnVisitHandle.setVisibility(View.GONE);
        } else {
            if (mEntity.getLevel().equals("LevelD")){
                btnVisitHandle.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.GONE);
                btnActivated.setVisibility(View.GONE);
            } else {
                if (btnAdd != null) {
                    btnAdd.setVisibility(View.VISIBLE);
                }
                btnActivated.setVisibility(View.GONE);
                btnVisitHandle.setVisibility(View.GONE);
            }
        }
    }
    /**意向客户详情*/
    private void requestIntentionCustomer(){
        // Tagged with this activity so the cancelTag call in onDestroy drops it. A null body
        // leaves the previous customerDetailEntity in place. It runs at startup and on the refresh
        // events, but not on a pull refresh.
        GetRequest request = OkHttpUtils.get("https://api.example/spark/rest/sales/intention_customer/getIntentionCustomerById")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("intentionCustomerId", intentionCustomerId);
        request.execute(new JsonCallback<CustomerDetailEntity>(this, CustomerDetailEntity.class) {
            @Override
            public void onSuccess(CustomerDetailEntity json, Call call, Response response) {
                if (json==null){
                    return;
                }
                customerDetailEntity = json;
            }
        });
    }

    /**需求评估*/
    private void onRequestDemandEvaluationDatas(){
        // Called only for owners whose customer already has an evaluation. The raw body is parsed
        // with Gson, and the editor opens via readyGo rather than for a result, so only the next
        // onResume refreshes the screen afterwards.
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("intentionCustomerId", intentionCustomerId);
        GetRequest request = OkHttpUtils.get("https://api.example/spark/rest/intention/getAssessmentDetails")
                .tag(this)
                .params(params);
        request.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                // Gson returns null for an empty body, and that case ends here without opening the
                // editor.
                DemandEvaluationEntity demandEvaluationEntity = new Gson().fromJson(json, DemandEvaluationEntity.class);
                if (demandEvaluationEntity == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("CustomerEntity", mEntity);
                bundle.putString("title", "编辑需求评估");
                bundle.putInt("number",0);
                bundle.putSerializable("DemandEvaluationEntity", demandEvaluationEntity);
                readyGo(EditDemandEvaluationActivity.class, bundle);
            }
        });
    }

    /**二手车评估*/
    private void onRequestSecondaryCarDatas(){
        // Same flow as the demand evaluation fetch, but it loads the used-car assessment and opens
        // its editor in edit mode, with number 0.
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("intentionCustomerId", intentionCustomerId);
        GetRequest request = OkHttpUtils.get("https://api.example/spark/rest/intention/getSecondVehicleByICId")
                .tag(this)
                .params(params);
        request.execute(new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                UsedCarEntity usedCarEntity = new Gson().fromJson(json, UsedCarEntity.class);
                if (usedCarEntity == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", "编辑二手车评估");
                bundle.putInt("number",0);
                bundle.putSerializable("UsedCarEntity", usedCarEntity);
                bundle.putSerializable("CustomerEntity", mEntity);
                readyGo(EditUsedCarAssessmentActivity.class, bundle);
            }
        });
    }

    /**客户流程数量与状态*/
    private void onRequestGetCustomerData() {
        // Central status load: the parsed entity replaces mEntity wholesale, and it is the only
        // place that calls loadData and updates both fragments.
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("intentionCustomerId", intentionCustomerId);
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        GetRequest request = OkHttpUtils.get("https://api.example/spark/rest/sales/intention_customer/getProcessCountAndStatus")
                .tag(this)
                .params(params);
        request.execute(new JsonCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                CustomerEntity mResumeEntity = new Gson().fromJson(json, CustomerEntity.class);
                if (mResumeEntity == null) {
                    return;
                }
                // From here on mEntity and mResumeEntity are the same object. Each setter copies a
                // value from the response's field name into the one the rest of the screen reads,
                // for example getIntentionCustomerId into id and getNextTrackTime into
                // nexttracktime.
                mEntity = mResumeEntity;
                mEntity.setCreatedate(mResumeEntity.getCreateTime());
                mEntity.setNexttracktime(mResumeEntity.getNextTrackTime());
                mEntity.setSalesname(mResumeEntity.getSaleName());
                mEntity.setSalesid(mResumeEntity.getSaleId());
                mEntity.setImg_url(mResumeEntity.getImgUrl());
                mEntity.setModename(mResumeEntity.getModeName());
                mEntity.setId(mResumeEntity.getIntentionCustomerId());
                mEntity.setModeid(mResumeEntity.getModeId());
                mEntity.setSeriesid(mResumeEntity.getSeriesId());
                mEntity.setBrandid(mResumeEntity.getBrandId());
                if (mResumeEntity.getSalesCarRecordInfo() != null) {
                    String salesOrderNumber = mResumeEntity.getSalesCarRecordInfo().getSalesOrderNumber();
                    if (!TextUtils.isEmpty(salesOrderNumber)) {
                        mEntity.setSalesOrderNumber(salesOrderNumber);
                    }
                }
                // Visit dates are stored already cut to ten characters; cutting them again later
                // in loadCustomerData leaves a ten-character value unchanged.
                if (!TextUtils.isEmpty(mResumeEntity.getNextVisitDate())){
                    mEntity.setNextVisitDate(mResumeEntity.getNextVisitDate().substring(0,10));
                }
                if (!TextUtils.isEmpty(mResumeEntity.getVisitDate())){
                    mEntity.setVisitDate(mResumeEntity.getVisitDate().substring(0,10));
                }
                // An empty insurance date keeps the previously stored carArchiveInsurance.
                // carArchiveGuarantee is overwritten by whatever the record holds, and is cut to
                // ten characters only when non-empty.
                carinfoEntity = mEntity.getSalesCarRecordInfo();
                if (carinfoEntity != null){
                    if (!TextUtils.isEmpty(carinfoEntity.getInsuranceEndDate())){
                        carArchiveInsurance = carinfoEntity.getInsuranceEndDate();
                    }
                    if (!TextUtils.isEmpty(carArchiveInsurance)){
                        carArchiveInsurance = carArchiveInsurance.substring(0,10);
                    }
                    carArchiveGuarantee = carinfoEntity.getWarrantyDate();
                    if (!TextUtils.isEmpty(carArchiveGuarantee)){
                        carArchiveGuarantee = carArchiveGuarantee.substring(0,10);
                    }
                }
                // The header is repainted first; then the same entity instance is pushed to the
                // order-progress fragment and to the sales-process fragment.
                loadData();
                mOrderProfileFragment.loadData(mEntity);
                mSalesProcessFragment.updateState(mEntity);
                mSalesProcessFragment.isVisibility(mEntity);
            }
        });
    }

    /**
     * event_tag selects both the list action and the spinner to stop: 266 replaces the list and
     * ends the pull refresh, 276 appends and ends load-more. Pages hold 10 rows and the page index
     * comes from pageNumber.
     */
    private void onRequestGetFollowUpData(final int event_tag) {
        //跟进列表
        UserEntity user = UserUtils.getInstance(mContext).getUser();
        if (user != null) {
            user.getVersionType();
        }
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("intentionCustomerId", intentionCustomerId);
        params.put("recordType","0");
        params.put("pageSize","10");
        params.put("pageNumber","" + pageNumber);
        params.put("type","2");
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        GetRequest request = OkHttpUtils.get("https://api.example/spark/rest/record/getCustomerRecordList")
                .tag(this)
                .params(params);
        request.execute(new JsonCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                ResumeEntity mResumeEntity = new Gson().fromJson(json, ResumeEntity.class);
                // A missing payload still stops the spinner, so the list is never left in a
                // loading state.
                if (mResumeEntity == null || mResumeEntity.datas == null) {
                    closeLoad(event_tag);
                    return;
                }
                // The list is cleared only once a refresh response has arrived, so a failed
                // refresh keeps the old rows on screen.
                if (event_tag == 266) {
                    datas.clear();
                }
                datas.addAll(mResumeEntity.datas);
                mAdapter.notifyDataSetChanged();
                isOpenLoad(mResumeEntity);
                closeLoad(event_tag);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Errors stop the matching spinner too; a failed load-more steps pageNumber back,
                // so the next load-more asks for the same page again.
                super.onError(call, response, e);
                if (event_tag == 276) {
                    pageNumber--;
                }
                closeLoad(event_tag);
            }
        });
    }

    /**
     * A full page of 10, matching pageSize, means another page may exist: 10 rows turns load-more
     * on, 7 turns it off. A last page of exactly 10 rows leads to one more request that returns
     * fewer.
     */
    private void isOpenLoad(ResumeEntity mResumeEntity) {
        if (lvContent == null) {
            return;
        }
        if (mResumeEntity.datas.size() == 10) {
            lvContent.setCanLoadMore(true);
        } else {
            lvContent.setCanLoadMore(false);
        }
    }

    // 266：下拉刷新，276：加载更多
    private void closeLoad(int event_tag) {
        // Only the tags 266 and 276 are handled; any other value leaves both spinners as they are.
        if (event_tag == 266) {
            if (mRefreshLayout != null) {
                mRefreshLayout.refreshComplete();
            }
        } else if (event_tag == 276) {
            if (lvContent != null) {
                lvContent.onLoadMoreComplete();
            }
        }
    }

    private void autoRefresh() {
        onRefresh();
    }

    /**
     * Requests the status and page 1 together. pageNumber is reset before the list request reads
     * it, so a refresh after several load-mores starts again from page 1.
     */
    private void onRefresh() {
        onRequestGetCustomerData();
        pageNumber = 1;
        onRequestGetFollowUpData(266);
    }

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // Pull-to-refresh runs the same two requests as the automatic refresh.
            onRefresh();
        }
    };

    @Override
    public void onLoadMore() {
        // Incremented before the request: after page 1 is loaded, the first load-more asks for
        // page 2.
        pageNumber++;
        onRequestGetFollowUpData(276);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK is ignored; every OK result ends by reloading the status and
        // page 1.
        if (resultCode != RESULT_OK) {
            return;
        }
        isKey = null;
        try {
            // data may be null for an OK result; the resulting NullPointerException is caught, and
            // isKey stays null.
            isKey = data.getStringExtra("isKey");
        } catch (NullPointerException e) {
        }
        // A follow-up result returns an updated entity, and its next follow-up date is written
        // into the card at once. Trimming requires at least ten characters. The status reload
        // below then replaces mEntity.
        if (requestCode == 6) {
            mEntity = (CustomerEntity) data.getExtras().getSerializable("CustomerEntity");
            if (mEntity != null) {
                if (!TextUtils.isEmpty(mEntity.getNexttracktime()) && mEntity.getNexttracktime().length() >= 10) {
                    tvFollowUpDate.setText("" + DateUtils.YYMMDDToYYMMDDWeek(mEntity.getNexttracktime().substring(0,10)));
                }
                if (!TextUtils.isEmpty(mEntity.getNexttracktime())) {
                    CustomerUtils.setSurplus(""+ mEntity.getNexttracktime(), tvSurplus);
                }
            }
        }
        // Starts the success frame animation. The runnable hides the overlay after 2500 ms, and a
        // tap removes that pending callback and hides it at once.
        if (!TextUtils.isEmpty(isKey)) {
            layoutHint.setVisibility(View.VISIBLE);
            ivSuccess.setImageResource(R.drawable.success_animlist);
            AnimationDrawable drawable = (AnimationDrawable) ivSuccess.getDrawable();
            drawable.start();
            layoutHint.postDelayed(runnable, 2500);
            layoutHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layoutHint.removeCallbacks(runnable);
                    layoutHint.setVisibility(View.GONE);
                }
            });
        }
        // Same pair of requests as onRefresh, with pageNumber reset first so the list reloads from
        // page 1.
        pageNumber = 1;
        onRequestGetCustomerData();
        onRequestGetFollowUpData(266);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Guarded because the delayed hide can fire after the bound view is no longer
            // available.
            if (layoutHint != null) {
                layoutHint.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and cancels every request tagged with this activity, so their
        // callbacks cannot update views after destruction.
        EventBus.getDefault().unregister(this);
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * First of three chained guide steps: header, then mGuideLayout, then btnAdd. Each step shows
     * the next from its dismiss callback, posted to the next target view, so only one guide is on
     * screen at a time.
     */
    private void showGuideView() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(rlCustomerHeader)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                mGuideLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        showGuideView2();
                    }
                });
            }
        });
        builder.addComponent(new CustomerRecordSimpleComponent());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(this);
    }

    /**
     * Second guide step. On dismiss it continues to the third only while btnAdd is visible, which
     * initVisibility allows for levels other than LevelD, LevelF and LevelT.
     */
    private void showGuideView2() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(mGuideLayout)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                if (btnAdd.getVisibility() == View.VISIBLE) {
                    btnAdd.post(new Runnable() {
                        @Override
                        public void run() {
                            showGuideView3();
                        }
                    });
                }
            }
        });
        builder.addComponent(new CustomerRecordMutiComponent());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(this);
    }

    /**
     * Last guide step, highlighting btnAdd; its dismiss callback does nothing, so the chain ends
     * here.
     */
    private void showGuideView3() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(btnAdd)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {

            }
        });
        builder.addComponent(new CustomerRecordMuti2Component());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(this);
    }
}
