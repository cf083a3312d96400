/*
 * Shows one intention customer as a pull-to-refresh list with a header, and pages the customer's
 * follow-up records below it. The header holds the profile, the car archive, a grid of
 * sales-process buttons and a tab pager with two fragments. getBundleExtras seeds mEntity and
 * intentionCustomerId, and initViewsAndEvents inflates the two list headers, builds the fragments,
 * binds views and starts the requests. Each customer-data response replaces mEntity, and
 * initCustomerData re-renders the header from it; onStart also calls initCustomerData. The level
 * string in mEntity decides visibility in initView, initCustomerData, initVisibility and
 * layoutControl, and EventBus refresh events rerun the requests until onDestroy unregisters.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.galneto.isales.ui.view.isales.activity.customer.ActivatedActivity;
import com.galneto.isales.ui.view.isales.activity.customer.AddFollowUpActivity;
import com.galneto.isales.ui.view.isales.activity.customer.CarSelectionActivity;
import com.galneto.isales.ui.view.isales.activity.customer.CommentRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerDetailsActivity;
import com.galneto.isales.ui.view.isales.activity.customer.DemandEvaluationActivity;
import com.galneto.isales.ui.view.isales.activity.customer.EditDemandEvaluationActivity;
import com.galneto.isales.ui.view.isales.activity.customer.EditUsedCarAssessmentActivity;
import com.galneto.isales.ui.view.isales.activity.customer.FollowUpRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer.IntroductionManagerActivity;
import com.galneto.isales.ui.view.isales.activity.customer.InvitationRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer.TestDriveActivity;
import com.galneto.isales.ui.view.isales.activity.customer.UsedCarAssessmentActivity;
import com.galneto.isales.ui.view.isales.activity.customer.VisitHandleActivity;
import com.galneto.isales.ui.view.isales.activity.customer.VisitRecordActivity;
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
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click listener for every header and toolbar button, so all navigation runs
 * through onClick. As the LoadMoreListView listener it receives onLoadMore when the list reaches
 * its end.
 */
public class CustomerStandardActivity extends BaseBeforeActivity implements View.OnClickListener,LoadMoreListView.OnLoadMoreListener{


    @BindView(R.id.btnVisitHandle)
    ImageButton btnVisitHandle;
    @BindView(R.id.layoutHint)
    LinearLayout layoutHint;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    /**
     * Car-archive views found inside the llCustomer header by initView. Only initCustomerData
     * fills them, and only for level "LevelD".
     */
    TextView tvVehicleFile,tvInsurance,tvInsuraceLastDate,tvGuaranteeDate,tvGuaranteLastDate;
    LinearLayout llCarArchives,llDefaultLayout;
    RelativeLayout rlWholeCarArthive;
    private OrderProfileFragment mOrderProfileFragment;
    private HelpPopupWindow mQuickCustomPopup;
    /**
     * Stays null until a customer-data response carries a car record. onClick passes it to
     * CarArchiveActivity even while it is null.
     */
    private CarRecordInfoEntity carinfoEntity = null;
    /**
     * Holds the first 10 characters of the insurance end date, as rendered and passed to
     * CustomerUtils.setSurplus.
     */
    private String carArchiveInsurance = "";
    private String carArchiveGuarantee = "";
    ImageView ivCustomerIcon,ivCustomerLevel,ivSex;
    RelativeLayout rlCustomerHeader;
    FrameLayout btnInvitation,btnFollowUp,btnFollowUpTwo,btnVisit;
    LinearLayout btnOrderCar;
    TextView tvCustomerName,tvCompName,tvLabel,tvIntentionModels,tvPhone,tvFollowUpDate,tvSurplus
            ,tvDateTitle;

    private ResumeAdapter mAdapter;
    /**
     * Shared with mAdapter as the same list instance. The follow-up request mutates it in place
     * and then notifies the adapter, so it must never be reassigned.
     */
    private List<ResumeEntity.Resume> datas = new ArrayList<>();
    /**
     * The page sent with the next follow-up request. onRefresh resets it to 1 and onLoadMore
     * increments it before requesting.
     */
    private int pageNumber = 1;//默认第一页
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.lvContent)
    LoadMoreListView lvContent;
    @BindView(R.id.tvFollowUpNumber)
    TextView tvFollowUpNumber;
    @BindView(R.id.ivLeft)
    ImageButton ivLeft;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.btnCommentTwo)
    FrameLayout btnCommentTwo;
    @BindView(R.id.ivCommentTwo)
    ImageView ivCommentTwo;
    @BindView(R.id.btnAdd)
    ImageButton btnAdd;
    @BindView(R.id.layoutFollowUp)
    LinearLayout layoutFollowUp;
    @BindView(R.id.btnActivated)
    ImageButton btnActivated;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Set by the scroll listener; onScroll skips its header-position work while the list is idle.
     */
    private boolean isScrollIdle = true;
    /**
     * Only assigned here, so it stays 0, and the floating follow-up bar hides whenever the
     * record-number header's top is below the list top.
     */
    private int titleViewHeight =0;
    private int filterViewTopSpace;
    ConflictViewPager mViewPager;
    TabLayout mTabLayout;
    /**
     * Cached after the first non-null lookup in onScroll; it is the record-number header, used to
     * measure how far it has scrolled.
     */
    private View itemHeaderFilterView;
    private SalesProcessFragment mSalesProcessFragment;
    /**
     * llCustomer and llRecordNumber are inflated layouts added as list headers at positions 0 and
     * 1, and most header views are looked up inside them.
     */
    View llCustomer,llRecordNumber;
    private View layoutStandard,layoutSimple;
    /**
     * Current customer state. It starts from the launch extras and is replaced by each
     * customer-data response and by a follow-up result. Every level check and every outgoing
     * bundle reads it.
     */
    private CustomerEntity mEntity;
    private String acountSalesId,sessionKey,intentionCustomerId;
    /**
     * Filled by requestIntentionCustomer. The owner's edit screen needs it and refuses with a
     * toast while it is still null.
     */
    public CustomerDetailEntity customerDetailEntity;
    private boolean isablerequst=true;
    TextView btnInvitationText, btnFollowUpText, btnVisitText, btnFollowUpTwoText, btnOrderCarText,btnOrderCarTwo;
    TextView btnDemandEvaluation, btnVehicleSelection, btnUsedCarAssessment, btnIntroductionManager, btnTestDrive;
    FrameLayout btnComment;
    LinearLayout llFollowUpDate,llNextTrackTime,llDeliverLayout;
    ImageView ivFollowUp,ivFollowUpTwo,ivInvitation,ivVisit,ivComment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customer_standard;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Accepts two launch shapes: a whole serialized CustomerEntity, or separate
        // "intentionCustomerId" and "level" extras. In the second shape only id and level are
        // known until the customer-data request answers.
        mEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        if(mEntity == null) {
            mEntity = new CustomerEntity();
            intentionCustomerId = extras.getString("intentionCustomerId");
            mEntity.setId(intentionCustomerId);
            mEntity.setLevel(extras.getString("level"));
        }else{
            // intentionCustomerId mirrors the entity id, because the follow-up, evaluation and
            // car-archive requests read this field rather than mEntity.
            intentionCustomerId = mEntity.getId();
        }
        Log.i("elvin","get bundle"+mEntity.getLevel());
    }

    @Override
    protected void initViewsAndEvents() {
        // Registered before any request starts and unregistered in onDestroy; the three @Subscribe
        // handlers below depend on this pairing.
        EventBus.getDefault().register(this);
        requestIntentionCustomer();
        UserEntity mUser = UserUtils.getInstance(this).getUser();
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        acountSalesId = mUser.getUserId();
        // Inflated with no parent because these views are handed to the ListView as header views,
        // not attached to a layout.
        llCustomer = LayoutInflater.from(this).inflate(R.layout.layout_standard_top, null);
        llRecordNumber = LayoutInflater.from(this).inflate(R.layout.layout_standard_record_number, null);
        layoutStandard = llCustomer.findViewById(R.id.layoutStandard);
        layoutSimple = llCustomer.findViewById(R.id.layoutSimple);
        btnOrderCarText = llCustomer.findViewById(R.id.btnOrderCarText);
        // Both fragments are seeded with the launch entity. They get fresh state later through
        // loadData, updateState and isVisibility after each customer-data response.
        mSalesProcessFragment = SalesProcessFragment.newInstance(mEntity);
        mOrderProfileFragment = OrderProfileFragment.newInstance(mEntity);
        // Must follow the inflation and fragment creation above, since initView looks up views in
        // llCustomer and adds both fragments to the pager adapter.
        initView();
        mQuickCustomPopup = new HelpPopupWindow(mContext);

        // The guide shows only while the application flag is set and clears it, so it appears
        // once. The 300 ms delay gives the header time to be laid out before its bounds are
        // highlighted.
        if(KPApplication.isCustomerGuide()){
            rlCustomerHeader.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showGuideView();
                    KPApplication.setIsCustomerGuide(false);
                }
            },300);
        }
        // Pulling down calls onRefresh. Horizontal drags are ignored so that swipes in the
        // header's tab pager don't start a refresh.
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        mRefreshLayout.disableWhenHorizontalMove(true);

        lvContent.setOnLoadMoreListener(this);
        // Headers are added before setAdapter: llCustomer becomes list position 0 and
        // llRecordNumber position 1. The onScroll arithmetic relies on these positions.
        lvContent.addHeaderView(llCustomer);
        lvContent.addHeaderView(llRecordNumber);

        lvContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any touch scroll or fling marks the list as moving.
                isScrollIdle = (scrollState == SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (isScrollIdle) return;
                if (itemHeaderFilterView == null) {
                    // Picks the child that holds list position 1. With firstVisibleItem 0 that is
                    // child 1, and with firstVisibleItem 1 it is child 0. Once position 1 has
                    // scrolled off, the index turns negative and getChildAt returns null, so
                    // nothing is cached.
                    itemHeaderFilterView = lvContent.getChildAt(1 - firstVisibleItem);
                }
                if (itemHeaderFilterView != null) {
                    // Converts the header's top to dp. For example, a top of 30 px gives a
                    // positive value that hides layoutFollowUp, while a top of −10 px gives a
                    // non-positive value that shows it.
                    filterViewTopSpace = DensityUtils.px2dip(mContext, itemHeaderFilterView.getTop());
                }
                if (filterViewTopSpace > titleViewHeight) {
                    layoutFollowUp.setVisibility(View.GONE);
                } else {
                    layoutFollowUp.setVisibility(View.VISIBLE);
                }
                // Past position 1 the record-number header is off screen, so the floating bar
                // stays visible whatever the cached measurement says.
                if(firstVisibleItem >1){
                    layoutFollowUp.setVisibility(View.VISIBLE);
                }
            }
        });
        // The adapter reads the shared datas list; it starts empty and is filled by the first
        // refresh.
        mAdapter = new ResumeAdapter(this,datas);
        lvContent.setAdapter(mAdapter);
        switchSkin();
        // Starts the first customer-data load and the first page of follow-up records.
        autoRefresh();

    }

    /**
     * First of three chained guide overlays, highlighting the customer header. Each onDismiss
     * posts the next guide, so each overlay opens only after the previous one has been removed.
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
                rlCustomerHeader.post(new Runnable() {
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

    private void showGuideView2() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(mViewPager)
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
                // The third guide targets btnAdd, so it is skipped for levels where initView or
                // initVisibility hid that button.
                if(btnAdd.getVisibility() == View.VISIBLE) {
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
        // Last step of the chain; its dismiss listener does nothing, which ends the guides.
        builder.addComponent(new CustomerRecordMuti2Component());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(this);
    }

    /**
     * isHaima comes from the base activity and picks between two sets of toolbar colors and icons.
     */
    private void switchSkin() {
        if(!isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            ivLeft.setImageResource(R.mipmap.ic_common_back);
            ivRight.setImageResource(R.mipmap.ic_common_help);
        }else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            ivLeft.setImageResource(R.mipmap.ic_common_back_haima);
            ivRight.setImageResource(R.mipmap.ic_common_help_haima);
        }
    }


    /**
     * Binds every header view in llCustomer and llRecordNumber by id and wires this activity as
     * their click listener. The toolbar and floating buttons are already bound by ButterKnife.
     */
    private void initView() {
        rlWholeCarArthive= ViewHolder.get(llCustomer, R.id.rlWholeCarArthive);
        llCarArchives= ViewHolder.get(llCustomer, R.id.llCarArchives);
        llDefaultLayout= ViewHolder.get(llCustomer, R.id.llDefaultLayout);
        tvVehicleFile= ViewHolder.get(llCustomer, R.id.tvVehicleFile);
        tvInsurance= ViewHolder.get(llCustomer, R.id.tvInsurance);
        tvInsuraceLastDate= ViewHolder.get(llCustomer, R.id.tvInsuraceLastDate);
        tvGuaranteeDate= ViewHolder.get(llCustomer, R.id.tvGuaranteeDate);
        tvGuaranteLastDate= ViewHolder.get(llCustomer, R.id.tvGuaranteLastDate);
        llFollowUpDate= ViewHolder.get(llCustomer, R.id.llFollowUpDate);
        llCarArchives.setOnClickListener(this);
        llDefaultLayout.setOnClickListener(this);
        // The car-archive block is shown only for "LevelD"; initCustomerData makes it visible
        // again for that level.
        if(!mEntity.getLevel().equals("LevelD")){
            rlWholeCarArthive.setVisibility(View.GONE);
        }
        mTabLayout = ViewHolder.get(llCustomer, R.id.tablayout);
        mViewPager = ViewHolder.get(llCustomer, R.id.viewpager);
        // Hands the pager its own parent, which ConflictViewPager uses when it meets nested
        // scrolling.
        mViewPager.setNestedpParent((ViewGroup) mViewPager.getParent());
        // Tab order is order progress first, then sales process. The second guide overlay
        // highlights this pager.
        SimpleViewPagerAdapter adapter = new SimpleViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(mOrderProfileFragment, "订单进度");
        adapter.addFragment(mSalesProcessFragment, "潜客记录");
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        ivCustomerIcon = ViewHolder.get(llCustomer, R.id.ivCustomerIcon);
        ivCustomerLevel = ViewHolder.get(llCustomer, R.id.ivCustomerLevel);
        rlCustomerHeader= ViewHolder.get(llCustomer, R.id.rlCustomerHeader);
        tvCustomerName = ViewHolder.get(llCustomer, R.id.tvCustomerName);
        ivSex = ViewHolder.get(llCustomer, R.id.ivSex);
        tvCompName = ViewHolder.get(llCustomer, R.id.tvCompName);
        tvLabel = ViewHolder.get(llCustomer, R.id.tvLabel);
        tvIntentionModels = ViewHolder.get(llCustomer, R.id.tvIntentionModels);
        tvPhone = ViewHolder.get(llCustomer, R.id.tvPhone);
        tvFollowUpDate = ViewHolder.get(llCustomer, R.id.tvFollowUpDate);
        tvSurplus = ViewHolder.get(llCustomer, R.id.tvSurplus);
        llNextTrackTime = ViewHolder.get(llCustomer, R.id.llNextTrackTime);
        tvDateTitle = ViewHolder.get(llCustomer, R.id.tvDateTitle);
        ivComment = ViewHolder.get(llRecordNumber, R.id.ivComment);
        // btnComment lives in the record-number header, while btnCommentTwo is on the activity
        // layout; onClick treats both the same.
        btnComment = ViewHolder.get(llRecordNumber, R.id.btnComment);

        ivCustomerIcon.setOnClickListener(this);
        btnCommentTwo.setOnClickListener(this);
        btnComment.setOnClickListener(this);
        ViewHolder.get(llCustomer, R.id.btnPhone).setOnClickListener(this);
        ViewHolder.get(llCustomer, R.id.btnMessage).setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        btnVisitHandle.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        // Sets the initial floating button from the launch level only; initVisibility recomputes
        // it, together with btnActivated, after each render.
        if (mEntity.getLevel().equals("LevelD")) {
            btnAdd.setVisibility(View.GONE);
            btnVisitHandle.setVisibility(View.VISIBLE);
        } else {
            btnAdd.setVisibility(View.VISIBLE);
            btnVisitHandle.setVisibility(View.GONE);
        }


        btnDemandEvaluation = ViewHolder.get(llCustomer, R.id.btnDemandEvaluation);
        btnVehicleSelection = ViewHolder.get(llCustomer, R.id.btnVehicleSelection);
        btnUsedCarAssessment = ViewHolder.get(llCustomer, R.id.btnUsedCarAssessment);
        btnIntroductionManager = ViewHolder.get(llCustomer, R.id.btnIntroductionManager);
        btnInvitation = ViewHolder.get(llCustomer, R.id.btnInvitation);
        btnInvitationText = ViewHolder.get(llCustomer, R.id.btnInvitationText);
        ivInvitation = ViewHolder.get(llCustomer, R.id.ivInvitation);
        btnTestDrive = ViewHolder.get(llCustomer, R.id.btnTestDrive);
        btnFollowUp = ViewHolder.get(llCustomer, R.id.btnFollowUp);
        ivFollowUp = ViewHolder.get(llCustomer, R.id.ivFollowUp);
        btnFollowUpText = ViewHolder.get(llCustomer, R.id.btnFollowUpText);
        btnFollowUpTwo = ViewHolder.get(llCustomer, R.id.btnFollowUpTwo);
        btnFollowUpTwoText = ViewHolder.get(llCustomer, R.id.btnFollowUpTwoText);
        ivFollowUpTwo = ViewHolder.get(llCustomer, R.id.ivFollowUpTwo);
        btnOrderCar = ViewHolder.get(llCustomer, R.id.btnOrderCar);
        btnOrderCarText = ViewHolder.get(llCustomer, R.id.btnOrderCarText);
        btnOrderCarTwo = ViewHolder.get(llCustomer, R.id.btnOrderCarTwo);
        btnVisit = ViewHolder.get(llCustomer, R.id.btnVisit);
        ivVisit = ViewHolder.get(llCustomer, R.id.ivVisit);
        btnVisitText = ViewHolder.get(llCustomer, R.id.btnVisitText);
        llDeliverLayout = ViewHolder.get(llCustomer, R.id.llDeliverLayout);
        btnDemandEvaluation.setOnClickListener(this);
        btnVehicleSelection.setOnClickListener(this);
        btnUsedCarAssessment.setOnClickListener(this);
        btnIntroductionManager.setOnClickListener(this);
        btnInvitation.setOnClickListener(this);
        btnTestDrive.setOnClickListener(this);
        btnFollowUp.setOnClickListener(this);
        btnFollowUpTwo.setOnClickListener(this);
        btnOrderCar.setOnClickListener(this);
        btnOrderCarTwo.setOnClickListener(this);
        btnVisit.setOnClickListener(this);
    }

    /**
     * Re-renders the header from the in-memory mEntity each time the screen becomes visible. No
     * network request runs here; autoRefresh and the events handle that.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initCustomerData();
    }

    /**
     * Renders mEntity into the header: avatar, level icon, name, labels, next-date row and car
     * archive. It then calls initVisibility and layoutControl, which override parts of what is set
     * here.
     */
    private void initCustomerData() {
        RequestOptions options = new RequestOptions();
        // The placeholder and error image are the sex-based default avatar, with 1 or 0 choosing
        // the isHaima variant.
        options.placeholder(CustomerUtils.getSexImage(mEntity.getSex(),isHaima ? 1 : 0));
        options.error(CustomerUtils.getSexImage(mEntity.getSex(),isHaima ? 1 : 0));
        options.transform(new GlideCircleTransform(mContext));

        // Glide is only started from the main thread. When this method is called off it, the
        // avatar keeps its previous image.
        if(Util.isOnMainThread()){
            Glide.with(getApplicationContext()).load(mEntity.getImgUrl()).apply(options).into(ivCustomerIcon);
        }

        // Appending "" turns a null level into the string "null" before the icon lookup.
        ivCustomerLevel.setImageResource(CustomerUtils.getLevelIcon(mEntity.getLevel() + ""));

        String name= "";

        // Names longer than 8 characters are cut. A 10-character name shows its first 8 characters
        // followed by "...".
        if(!TextUtils.isEmpty(mEntity.getName())){
            name = mEntity.getName() + "";
            if (name.length() > 8) {
                name = name.substring(0, 8) + "...";
            }
        }
        // The +"" concatenations display a null field as the text "null".
        tvCustomerName.setText(name + "");
        tvCompName.setText(mEntity.getCompname()+"");
        tvLabel.setText(CustomerUtils.getModelNameLabel(mEntity.getLevel())+"");
        tvIntentionModels.setText(mEntity.getModeName() + "");
        ivSex.setImageResource(CustomerUtils.getSexLabel(mEntity.getSex()));
        tvPhone.setText(mEntity.getMobile()+"");
        // "LevelF" and "LevelT" never show the next-track row. Other levels show the date's first
        // 10 characters and the remaining time, and hide the row when no date is set.
        if(mEntity.getLevel().equals("LevelF") || mEntity.getLevel().equals("LevelT")){
            llNextTrackTime.setVisibility(View.GONE);
        }else{
            llNextTrackTime.setVisibility(View.VISIBLE);
            if(mEntity.getNexttracktime() != null && mEntity.getNexttracktime().length() >= 10) {
                tvFollowUpDate.setText(DateUtils.YYMMDDToYYMMDDWeek(mEntity.getNexttracktime().substring(0, 10)) + "");
            }
            if (!TextUtils.isEmpty(mEntity.getNexttracktime())) {
                CustomerUtils.setSurplus(mEntity.getNexttracktime() + "", tvSurplus);
            }else{
                llNextTrackTime.setVisibility(View.GONE);
            }
        }

        // For "LevelD" the same row is reused for the next visit date: the title changes and the
        // visit date replaces the track date.
        if (mEntity.getLevel().equals("LevelD")) {
            tvDateTitle.setText("下次回访日期：");
            llNextTrackTime.setVisibility(View.VISIBLE);
            if(mEntity.getNextVisitDate() != null && mEntity.getNextVisitDate().length() >= 10) {
                tvFollowUpDate.setText(DateUtils.YYMMDDToYYMMDDWeek(mEntity.getNextVisitDate().substring(0, 10)) + "");
            }
            if (!TextUtils.isEmpty(mEntity.getNextVisitDate())) {
                CustomerUtils.setSurplus(mEntity.getNextVisitDate() + "", tvSurplus);
            }else{
                llNextTrackTime.setVisibility(View.GONE);
            }
        }

        // Three car-archive cases. With no record, or a record whose plate, warranty and insurance
        // are all empty, the default placeholder layout shows. With all three present, everything
        // is filled. With only some present, the missing dates are blanked and their
        // remaining-time labels hidden.
        if (mEntity.getLevel().equals("LevelD")){
            rlWholeCarArthive.setVisibility(View.VISIBLE);
            if (carinfoEntity == null) {
                llDefaultLayout.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(carinfoEntity.getLicensePlateNumber())
                        && !TextUtils.isEmpty(carinfoEntity.getWarrantyDate())
                        && !TextUtils.isEmpty(carinfoEntity.getInsuranceEndDate()) ) {
                    llDefaultLayout.setVisibility(View.GONE);
                    tvInsuraceLastDate.setVisibility(View.VISIBLE);
                    tvGuaranteLastDate.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(carinfoEntity.getLicensePlateNumber())) {
                        tvVehicleFile.setText("车辆档案");
                    } else {
                        tvVehicleFile.setText("车辆档案" + "(" + carinfoEntity.getLicensePlateNumber() + ")");
                    }
                    tvInsuraceLastDate.setVisibility(View.VISIBLE);
                    // Keeps the first 10 characters of the insurance end date, so the value must
                    // be at least that long. The same cut is used for the warranty date below.
                    carArchiveInsurance = carinfoEntity.getInsuranceEndDate().substring(0,10);
                    tvInsurance.setText(carArchiveInsurance);
                    CustomerUtils.setSurplus(carArchiveInsurance, tvInsuraceLastDate);
                    tvGuaranteLastDate.setVisibility(View.VISIBLE);
                    carArchiveGuarantee = carinfoEntity.getWarrantyDate().substring(0,10);
                    tvGuaranteeDate.setText(carArchiveGuarantee);
                    CustomerUtils.setSurplus(carArchiveGuarantee, tvGuaranteLastDate);
                }else {
                    if (TextUtils.isEmpty(carinfoEntity.getLicensePlateNumber())
                            && TextUtils.isEmpty(carinfoEntity.getWarrantyDate())
                            && TextUtils.isEmpty(carinfoEntity.getInsuranceEndDate()) ) {
                        llDefaultLayout.setVisibility(View.VISIBLE);
                    }else {
                        llDefaultLayout.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(carinfoEntity.getLicensePlateNumber())) {
                            tvVehicleFile.setText("车辆档案");
                        } else {
                            tvVehicleFile.setText("车辆档案" + "(" + carinfoEntity.getLicensePlateNumber() + ")");
                        }
                        if (!TextUtils.isEmpty(carinfoEntity.getInsuranceEndDate())) {
                            carArchiveInsurance = carinfoEntity.getInsuranceEndDate().substring(0,10);
                            tvInsurance.setText(carArchiveInsurance);
                            CustomerUtils.setSurplus(carArchiveInsurance, tvInsuraceLastDate);
                        } else {
                            tvInsurance.setText("");
                            tvInsuraceLastDate.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(carinfoEntity.getWarrantyDate())) {
                            tvGuaranteLastDate.setVisibility(View.VISIBLE);
                            carArchiveGuarantee = carinfoEntity.getWarrantyDate().substring(0,10);
                            tvGuaranteeDate.setText(carArchiveGuarantee);
                            CustomerUtils.setSurplus(carArchiveGuarantee, tvGuaranteLastDate);
                        } else {
                            tvGuaranteeDate.setText("");
                            tvGuaranteLastDate.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        // Order matters: initVisibility picks the floating button, then layoutControl re-hides the
        // archive and next-track rows for the levels that must not show them.
        initVisibility();
        layoutControl();
    }
    /**
     * Colors each process button by whether its step is done. The finish counts become booleans,
     * so any non-zero count marks the button. For example, totalFinishTrackCount 3 colors both
     * follow-up labels.
     */
    private void layoutControl(){
        CustomerUtils.setTextColor(this, mEntity.needStatus, btnDemandEvaluation);
        CustomerUtils.setTextColor(this, mEntity.vehicleSelectStatus, btnVehicleSelection);
        CustomerUtils.setTextColor(this, mEntity.vehicleStatus, btnUsedCarAssessment);
        CustomerUtils.setTextColor(this, mEntity.manageStatus, btnIntroductionManager);
        CustomerUtils.setTextColor(this, mEntity.totalFinishInviteCount != 0, btnInvitationText);
        CustomerUtils.setTextColor(this, mEntity.testDriveStatus, btnTestDrive);
        CustomerUtils.setTextColor(this, mEntity.totalFinishTrackCount != 0, btnFollowUpText);
        CustomerUtils.setTextColor(this, mEntity.totalFinishTrackCount != 0, btnFollowUpTwoText);
        CustomerUtils.setTextColor(this, mEntity.saleOrderStatus, btnOrderCarText);
        CustomerUtils.setTextColor(this, mEntity.saleOrderStatus, btnOrderCarTwo);
        CustomerUtils.setTextColor(this, mEntity.totalFinishVisitCount != 0, btnVisitText);
        if(!mEntity.getLevel().equals("LevelD")){
            rlWholeCarArthive.setVisibility(View.GONE);
        }
        if(mEntity.getLevel().equals("LevelF") || mEntity.getLevel().equals("LevelT")){
            llNextTrackTime.setVisibility(View.GONE);
        }
        // "LevelD" and "LevelO" get the standard button grid and all other levels the simple one.
        // The order button's label then depends on whether the level is "LevelO".
        if(mEntity.getLevel().equals("LevelD") || mEntity.getLevel().equals("LevelO")){
            layoutStandard.setVisibility(View.VISIBLE);
            layoutSimple.setVisibility(View.GONE);
        }else{
            layoutStandard.setVisibility(View.GONE);
            layoutSimple.setVisibility(View.VISIBLE);
        }
        if(mEntity.getLevel().equals("LevelO")){
            btnOrderCarText.setText("交车");
        }else{
            btnOrderCarText.setText("订车");
        }

    }

    /**
     * Every target gets the current mEntity as "CustomerEntity". Ownership means the logged-in
     * user id equals mEntity's sales id, and it decides between editable and read-only screens in
     * several cases.
     */
    @Override
    public void onClick(View v) {
        InputMethodUtils.closeSoftKeyboard(this);
        Bundle bundle=new Bundle();
        bundle.putSerializable("CustomerEntity",mEntity);
        switch (v.getId()) {
            case R.id.btnActivated://激活申请
                // ActivatedActivity gets "editable" true only for the owning salesperson.
                if (acountSalesId.equals(mEntity.getSalesid())) {
                    bundle.putBoolean("editable",true);
                } else {
                    bundle.putBoolean("editable",false);
                }
                readyGo(ActivatedActivity.class,bundle);
                break;
            case R.id.btnPhone:
                PhoneUtils.makePhoneCall(mContext, mEntity.getMobile());
                break;
            case R.id.btnMessage:
                PhoneUtils.sendTextMessages(mContext, mEntity.getMobile(), "");
                break;
            case R.id.ivCustomerIcon://客户信息
                // The owner goes to the edit screen, which needs the detail record from
                // requestIntentionCustomer; others get the read-only detail screen. Both use
                // request code 0, which onActivityResult does not handle.
                if (acountSalesId.equals(mEntity.getSalesid())) {
                    if (customerDetailEntity != null) {
                        bundle.putSerializable("CustomerDetailEntity", customerDetailEntity);
                        readyGoForResult(CustomerEditActivity.class,0,bundle);
                    }else {
                        ToastUtils.showToast(mContext, "获取客户资料失败");
                    }
                } else {
                    readyGoForResult(CustomerDetailsActivity.class,0,bundle);
                }
                break;
            case R.id.btnInvitation:
                readyGo(InvitationRecordActivity.class,bundle);
                break;
            case R.id.btnTestDrive:
                readyGo(TestDriveActivity.class,bundle);
                break;
            case R.id.btnVisit://回访记录
                readyGo(VisitRecordActivity.class,bundle);
                break;
            case R.id.btnIntroductionManager:
                readyGo(IntroductionManagerActivity.class,bundle);
                break;
            case R.id.btnFollowUp:
            case R.id.btnFollowUpTwo:
                readyGo(FollowUpRecordActivity.class,bundle);
                break;
            case R.id.btnOrderCar:
            case R.id.btnOrderCarTwo:
                // isOrder can veto. Otherwise an existing order, or level "LevelO" or "LevelD",
                // opens order details with request code 5. Only other levels without an order go
                // through the confirmation dialog that creates one.
                if (isOrder()) {
                    if (mEntity.saleOrderStatus) {//编辑订单
                        if (mEntity.giveCarStatus) {//交车
                            readyGoForResult(OrderDetailsActivity.class,5,bundle);
                        }else {//订车
                            readyGoForResult(OrderDetailsActivity.class,5,bundle);
                        }
                    } else {
                        if(mEntity.getLevel().equals("LevelO")||mEntity.getLevel().equals("LevelD")) {// 交车
                            readyGoForResult(OrderDetailsActivity.class,5,bundle);
                        }else {// 新增订单
                            onSubmitData();
                        }
                    }
                }
                break;
            case R.id.btnVisitHandle://到店处理
                readyGo(VisitHandleActivity.class,bundle);
                break;
            case R.id.btnDemandEvaluation:
                // Owner with an existing evaluation: fetch it, then open the editor. Owner without
                // one: open a new editor ("number" 1, request code 1). Non-owner: read-only view
                // if one exists, otherwise a toast.
                if (acountSalesId.equals(mEntity.getSalesid())) {
                    if (mEntity.needStatus) {
                        onRequestDemandEvaluationDatas();
                    } else {
                        bundle.putString("title", "新增需求评估");
                        bundle.putInt("number", 1);
                        readyGoForResult(EditDemandEvaluationActivity.class,1,bundle);
                    }
                } else {
                    if (mEntity.needStatus) {
                        bundle.putBoolean("editable",false);
                        readyGo(DemandEvaluationActivity.class,bundle);
                    } else {
                        ToastUtils.showToast(mContext, "该客户没有做需求评估");
                    }
                }
                break;
            case R.id.btnVehicleSelection://选车点评
                // customerDetailEntity is passed as is, so it is null if requestIntentionCustomer
                // has not answered yet.
                bundle.putSerializable("CustomerDetailEntity", customerDetailEntity);
                readyGo(CarSelectionActivity.class,bundle);
                break;
            case R.id.btnUsedCarAssessment://二手车评估
                // Same ownership and status pattern as the demand evaluation, driven by
                // vehicleStatus and the second-hand-car screens.
                if (acountSalesId.equals(mEntity.getSalesid())) {
                    if (mEntity != null) {
                        if (mEntity.vehicleStatus) {
                            onRequestSecondaryCarDatas();
                        } else {
                            bundle.putString("title", "新增二手车评估");
                            bundle.putInt("number", 1);
                            readyGoForResult(EditUsedCarAssessmentActivity.class,1,bundle);
                        }
                    }
                } else {
                    if (mEntity.vehicleStatus) {
                        bundle.putBoolean("editable",false);
                        readyGo(UsedCarAssessmentActivity.class,bundle);
                    } else {
                        ToastUtils.showToast(mContext, "该客户没有做二手车评估");
                    }
                }
                break;
            case R.id.btnAdd:
                // Request code 6 is the only one onActivityResult reads an entity back from, to
                // update the next follow-up date.
                readyGoForResult(AddFollowUpActivity.class,6,bundle);
                break;
            case R.id.btnCommentTwo:
            case R.id.btnComment:
                // Logs an analytics event before opening the comment records.
                MobclickAgent.onEvent(mContext, "process_annotation");
                readyGo(CommentRecordActivity.class,bundle);
                break;
            case R.id.llSaleProcess:
                readyGo(OrderDetailsActivity.class,bundle);
                break;
            case R.id.ivLeft:
                onBackPressed();
                break;
            case R.id.ivRight:
                mQuickCustomPopup.showPopupWindow(mToolbar);
                break;
            case R.id.llCarArchives:
            case R.id.llDefaultLayout:
                // Sends the current car record (null when none was loaded) with the customer id;
                // request code 0 is not handled on return.
                bundle.putSerializable("CarinfoEntity", carinfoEntity);
                bundle.putSerializable("intentionCustomerId", intentionCustomerId);
                readyGoForResult(CarArchiveActivity.class,0,bundle);
                break;
            default:
                break;
        }

    }

    /**
     * Asks for confirmation before creating a sales order. The first listener is the left (cancel)
     * button and the second the right (confirm) button, matching the btnText order. Only confirm
     * calls onRequest.
     */
    private void onSubmitData() {
        final BounceTopEnter bas_in = new BounceTopEnter();
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("确定要订车吗？确定后将生成销售单，客户级别将变成O级。")
                .style(NormalDialog.STYLE_TWO)
                .isTitleShow(false)
                .dimEnabled(true)
                .titleTextSize(23)
                .contentGravity(Gravity.CENTER)
                .showAnim(bas_in)
                .btnTextColor(Color.parseColor("#616161"), Color.parseColor("#2FAFFF"))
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
     * Exactly one floating action shows per level group: activation for "LevelF"/"LevelT", visit
     * handling for "LevelD", and add-follow-up for the rest.
     */
    private void initVisibility() {
        if (mEntity.getLevel().equals("LevelF") || mEntity.getLevel().equals("LevelT")) {
            btnActivated.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.GONE);
            btnVisitHandle.setVisibility(View.GONE);
        } else if (mEntity.getLevel().equals("LevelD")) {
            btnVisitHandle.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.GONE);
            btnActivated.setVisibility(View.GONE);
        } else {
            btnAdd.setVisibility(View.VISIBLE);
            btnActivated.setVisibility(View.GONE);
            btnVisitHandle.setVisibility(View.GONE);
        }
    }

    private void autoRefresh(){
        onRefresh();
    }
    /**
     * pageNumber is reset before onRequestGetFollowUpData builds its parameters, because the page
     * is read there. Tag 266 makes the response replace the list and end the pull-to-refresh.
     */
    private void onRefresh(){
        onRequestGetCustomerData();
        pageNumber = 1;
        onRequestGetFollowUpData(266);
    }
    @Override
    public void onLoadMore() {
        pageNumber += 1;
        onRequestGetFollowUpData(276);
    }


    /**
     * Fetches the customer's process counts and step statuses and rebuilds mEntity from them. The
     * connect timeout is set to 10 seconds on the OkHttpUtils instance before the request.
     */
    private void onRequestGetCustomerData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("intentionCustomerId", intentionCustomerId);
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://api.sales.example/spark/rest/sales/intention_customer/getProcessCountAndStatus").tag(this).params(params)
                .execute(new JsonCallback<String>(this,String.class)  {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The parsed response replaces mEntity outright. The setters below copy
                        // server field names into the ones the rest of the class reads, for
                        // example getSaleId into the sales id used by the ownership checks and
                        // getNextTrackTime into the track date used by initCustomerData.
                        CustomerEntity entity =new Gson().fromJson(s,CustomerEntity.class);
                        Log.e(TAG, "1111111111111111111");
                        if (entity != null) {
                            Log.e(TAG, "2222222222222222");
                            mEntity = entity;
                            mEntity.setCreatedate(entity.getCreateTime());
                            mEntity.setNexttracktime(entity.getNextTrackTime());
                            mEntity.setSalesname(entity.getSaleName());
                            mEntity.setSalesid(entity.getSaleId());
                            mEntity.setImg_url(entity.getImgUrl());
                            mEntity.setModename(entity.getModeName());
                            mEntity.setId(entity.getIntentionCustomerId());
                            mEntity.setModeid(entity.getModeId());
                            mEntity.setSeriesid(entity.getSeriesId());
                            mEntity.setBrandid(entity.getBrandId());
                            if(entity.getSalesCarRecordInfo()!=null){
                                String salesOrderNumber = entity.getSalesCarRecordInfo().getSalesOrderNumber();
                                Log.e(TAG, "SalesOrderNumber?>>>>>>>" + salesOrderNumber);
                                if(!TextUtils.isEmpty(salesOrderNumber)) {
                                    mEntity.setSalesOrderNumber(salesOrderNumber);
                                }
                            }
                            // Next visit and visit dates are cut to their first 10 characters, so
                            // later code reads only the date part.
                            if(!TextUtils.isEmpty(entity.getNextVisitDate()))
                                mEntity.setNextVisitDate(entity.getNextVisitDate().substring(0,10));
                            if(!TextUtils.isEmpty(entity.getVisitDate()))
                                mEntity.setVisitDate(entity.getVisitDate().substring(0,10));
                             // Refreshes the car record and its two date strings that
                             // initCustomerData and the car-archive screen use.
                             carinfoEntity = mEntity.getSalesCarRecordInfo();
                            if(carinfoEntity!=null){
                                if (!TextUtils.isEmpty(carinfoEntity.getInsuranceEndDate()))
                                    carArchiveInsurance = carinfoEntity.getInsuranceEndDate();
                                if (!TextUtils.isEmpty(carArchiveInsurance))
                                    carArchiveInsurance = carArchiveInsurance.substring(0,10);
                                carArchiveGuarantee = carinfoEntity.getWarrantyDate();
                                if (!TextUtils.isEmpty(carArchiveGuarantee))
                                    carArchiveGuarantee = carArchiveGuarantee.substring(0,10);
                            }
                            // After mEntity is rebuilt, the detail record is reloaded, the header
                            // re-rendered and both fragments refreshed with the new entity. The
                            // comment markers then follow postilStatus.
                            requestIntentionCustomer();
                            initCustomerData();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mOrderProfileFragment.loadData(mEntity);
                                    mSalesProcessFragment.updateState(mEntity);
                                    mSalesProcessFragment.isVisibility(mEntity);
                                }
                            });
                            CustomerUtils.setVisibility(mEntity.postilStatus,ivComment);
                            CustomerUtils.setVisibility(mEntity.postilStatus,ivCommentTwo);
                        }
                    }
                });
    }


    /**
     * Creates a sales order for this customer with "saveType" "0". On success it posts refresh
     * events and reloads customer data. Posting RefreshCustomerEvent also reaches this activity's
     * own subscriber, which runs another refresh.
     */
    private void onRequest() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        params.put("saveType", "0");
        params.put("intentionCustomerId", mEntity.getId());
        params.put("intentionCustomerName", mEntity.getName());
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://api.sales.example/spark/rest/saleOrder/saveSalesOrder").params(params)
                .execute(new DialogCallback<String>(this,String.class)  {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                            EventBus.getDefault().post(new RefreshCustomerEvent());
                            EventBus.getDefault().post(new CustomerAddEvent());
                            onRequestGetCustomerData();
                            // The bundle carries mEntity as it stands now, since the reload
                            // started on the line above answers later.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("CustomerEntity", mEntity);
                            readyGoForResult(OrderDetailsActivity.class,5,bundle);
                    }
                });
    }

    /**
     * Loads the full customer record by id. A non-null result is kept for the edit and
     * car-selection screens and handed to the sales-process fragment; a null result leaves the
     * previous one.
     */
    private void requestIntentionCustomer() {
        OkHttpUtils.get("https://api.sales.example/spark/rest/sales/intention_customer/getIntentionCustomerById").tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("intentionCustomerId", mEntity.getId())
                .execute(new JsonCallback<CustomerDetailEntity>(this,CustomerDetailEntity.class) {
                    @Override
                    public void onSuccess(CustomerDetailEntity customerDetailEntity, Call call, Response response) {
                            if (customerDetailEntity != null) {
                                CustomerStandardActivity.this.customerDetailEntity = customerDetailEntity;
                                mSalesProcessFragment.setCustomerDetailEntity(customerDetailEntity);
                            }
                    }
                });
    }
    /**
     * Requests one page of follow-up records, 10 per page. That page size must match the full-page
     * check in addMoreListData. event_tag carries the caller's intent into the callback.
     */
    private void onRequestGetFollowUpData(final int event_tag) {
            HttpParams params = new HttpParams();
            params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
            params.put("intentionCustomerId", intentionCustomerId);
            params.put("recordType", "0");
            params.put("pageSize", "10");
            params.put("pageNumber", pageNumber + "");
            params.put("type", "2");
            OkHttpUtils.getInstance().setConnectTimeout(10000);
            OkHttpUtils.get("https://api.sales.example/spark/rest/record/getCustomerRecordList")
                    .tag(this)
                    .params(params)
                    .execute(new JsonCallback<String>(this,String.class)  {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            ResumeEntity entity =new Gson().fromJson(s,ResumeEntity.class);
                            // 266 replaces the whole list and 276 appends to it. Any other tag
                            // would parse the response and discard it.
                            if (event_tag == 266) {
                                datas.clear();
                                datas.addAll(entity.datas);
                                mAdapter.notifyDataSetChanged();
                                lvContent.setCanLoadMore(entity.datas.size() == 10);
                            } else if (event_tag == 276) {
                                addMoreListData(entity);
                            }
                            closeLoad(event_tag);
                        }

                        // onAfter runs after the request ends, so the refresh or load-more
                        // indicator also stops when the request fails, and a failed load-more
                        // steps pageNumber back so the next load-more asks for it again.
                        @Override
                        public void onAfter(String s, Exception e) {
                            super.onAfter(s, e);
                            if (e != null && event_tag == 276) {
                                pageNumber--;
                            }
                            closeLoad(event_tag);
                        }
                    });
    }

    /**
     * Pull-to-refresh handler installed on mRefreshLayout; a pull runs the same onRefresh as the
     * first load.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    /**
     * Appends a page. A full page of 10 keeps load-more enabled, while a shorter page (say 7
     * records) marks the end of the list.
     */
    private void addMoreListData(ResumeEntity entity) {
        if (mAdapter != null) {
            // 添加数据
            if (entity.datas != null) {
                datas.addAll(entity.datas);
                mAdapter.notifyDataSetChanged();
            }
        }
        if (entity.datas != null && entity.datas.size() == 10) {
            lvContent.setCanLoadMore(true);
        } else {
            lvContent.setCanLoadMore(false);
        }

    }

    /**
     * Ends the indicator that matches the tag: the pull-to-refresh header for 266 and the list
     * footer for 276.
     */
    private void closeLoad(int event_tag) {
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

    /**
     * Hides the success hint; onActivityResult posts it 2500 ms after showing the animation, and
     * tapping the hint cancels it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(layoutHint!=null) {
                layoutHint.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Every refresh event reloads customer data, the first page of records and the detail record,
     * and asks the mission screens to refresh. This one, unlike the other two, doesn't post
     * RefreshCustomerListEvent.
     */
    @Subscribe
    public void onEventMainThread(RefreshCustomerTwoEvent event) {
        EventBus.getDefault().post(new RefreshMissionEvent());
        autoRefresh();
        requestIntentionCustomer();
    }
    @Subscribe
    public void onEventMainThread(RefreshCustomerEvent event) {
        Log.e(TAG, "接收消息------");
        EventBus.getDefault().post(new RefreshCustomerListEvent());
        EventBus.getDefault().post(new RefreshMissionEvent());
        autoRefresh();
        requestIntentionCustomer();
    }

    @Subscribe
    public void onEventMainThread(SubcriberEvent event) {
        EventBus.getDefault().post(new RefreshCustomerListEvent());
        EventBus.getDefault().post(new RefreshMissionEvent());
        autoRefresh();
        requestIntentionCustomer();
    }
    /**
     * Only RESULT_OK results count. Code 6 replaces mEntity with the returned entity and updates
     * just the follow-up date and remaining-time views. Any result whose "isKey" extra is
     * non-empty plays the success animation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 6:
                    mEntity = (CustomerEntity) data.getExtras().getSerializable("CustomerEntity");
                    if (mEntity != null) {
                        if (!TextUtils.isEmpty(mEntity.getNexttracktime())) {
                            if (mEntity.getNexttracktime().length() >= 10)
                                tvFollowUpDate.setText(DateUtils.YYMMDDToYYMMDDWeek(mEntity.getNexttracktime().substring(0, 10)) + "");
                        }
                        if (!TextUtils.isEmpty(mEntity.getNexttracktime())) {
                            CustomerUtils.setSurplus(mEntity.getNexttracktime() + "", tvSurplus);
                        }
                    }
            }
            //动画
            if(data!=null){
                // The hint hides itself after 2500 ms. A tap hides it at once and removes the
                // pending runnable, so it does not fire later.
                if(!TextUtils.isEmpty(data.getStringExtra("isKey"))) {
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
            }
        }
    }

    /**
     * Fetches the existing demand evaluation and opens the editor in edit mode ("number" 0). The
     * editor is started with readyGo, so no result comes back.
     */
    private void onRequestDemandEvaluationDatas() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("intentionCustomerId", intentionCustomerId);
        OkHttpUtils.get("https://api.sales.example/spark/rest/intention/getAssessmentDetails").tag(this).params(params)
                .execute(new DialogCallback<String>(this,String.class)  {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                            DemandEvaluationEntity demandEvaluationEntity = new Gson().fromJson(s,DemandEvaluationEntity.class);
                            if (demandEvaluationEntity != null) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("CustomerEntity", mEntity);
                                bundle.putString("title", "编辑需求评估");
                                bundle.putInt("number", 0);
                                bundle.putSerializable("DemandEvaluationEntity", demandEvaluationEntity);
                                readyGo(EditDemandEvaluationActivity.class,bundle);
                            }

                    }
                });
    }

    /**
     * Same flow for the second-hand-car evaluation: fetch the existing record, then open its
     * editor in edit mode.
     */
    private void onRequestSecondaryCarDatas() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("intentionCustomerId", intentionCustomerId);
        OkHttpUtils.get("https://api.sales.example/spark/rest/intention/getSecondVehicleByICId").tag(this).params(params)
                .execute(new DialogCallback<String>(this,String.class)  {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                            UsedCarEntity entity =new Gson().fromJson(s,UsedCarEntity.class);
                            if (entity != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "编辑二手车评估");
                                bundle.putInt("number", 0);
                                bundle.putSerializable("UsedCarEntity", entity);
                                bundle.putSerializable("CustomerEntity", mEntity);
                                readyGo(EditUsedCarAssessmentActivity.class,bundle);
                            }
                    }
                });
    }

    /**
     * Gate for the order buttons. "LevelF" customers and "LevelD" customers whose car record lacks
     * a sales order number are refused with a toast; everyone else may proceed.
     */
    private boolean isOrder() {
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
     * Pairs with the EventBus registration in initViewsAndEvents, so that no refresh events reach
     * a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
