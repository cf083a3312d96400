/*
 * Drives a task dashboard: a grid of eight channel tiles with pending counts, five monthly
 * achievement labels, a ready-to-deliver counter, a message red dot, and a one-time chain of guide
 * overlays. initViewsAndEvents builds the grid with zero counts, registers for EventBus events and
 * starts a delayed auto-refresh. Each refresh calls requestTaskStat; its success fills the grid
 * and then chains requestTodayStat, whose success fills the labels and ends the refresh header.
 * Clicks reread the stored user and use its single-data-authority flag to choose between a
 * personal list screen, given the user id, and a group screen. Requests are tagged with the
 * fragment so that onDestroy can cancel them along with the EventBus registration.
 */
package com.galneto.isales.ui.view.isales.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.HeaderChannelAdapter;
import com.galneto.isales.bean.ChannelEntity;
import com.galneto.isales.bean.TodayAchievementEntity;
import com.galneto.isales.bean.TodoTaskEntity;
import com.galneto.isales.bean.user.UserEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.guideview.Guide;
import com.galneto.isales.library.guideview.GuideBuilder;
import com.galneto.isales.library.widgets.LabelBtnLayout;
import com.galneto.isales.library.widgets.NestedGridView;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.manager.MessageManager;
import com.galneto.isales.manager.PowerManager;
import com.galneto.isales.ui.application.KPApplication;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.event.CustomerAddEvent;
import com.galneto.isales.ui.event.FlowAddEvent;
import com.galneto.isales.ui.event.HandlerFlowEvent;
import com.galneto.isales.ui.event.RefreshMissionEvent;
import com.galneto.isales.ui.event.SwitchCompanyEvent;
import com.galneto.isales.ui.event.mission.PollitReadEvent;
import com.galneto.isales.ui.guide.MissionChooseItemComponet;
import com.galneto.isales.ui.guide.Muti2Component;
import com.galneto.isales.ui.guide.MutiComponent;
import com.galneto.isales.ui.guide.SignComponent;
import com.galneto.isales.ui.guide.SimpleComponent;
import com.galneto.isales.ui.view.isales.activity.ISalesMainActivity;
import com.galneto.isales.ui.view.isales.activity.message.MessageActivity;
import com.galneto.isales.ui.view.isales.activity.mission.AuditListActivity;
import com.galneto.isales.ui.view.isales.activity.mission.DealGroupActivity;
import com.galneto.isales.ui.view.isales.activity.mission.DealListActivity;
import com.galneto.isales.ui.view.isales.activity.mission.DeliveryVehicleGroupActivity;
import com.galneto.isales.ui.view.isales.activity.mission.FlowGroupActivity;
import com.galneto.isales.ui.view.isales.activity.mission.FlowListActivity;
import com.galneto.isales.ui.view.isales.activity.mission.FollowUpMultiActivity;
import com.galneto.isales.ui.view.isales.activity.mission.FollowUpSingleActivity;
import com.galneto.isales.ui.view.isales.activity.mission.InsuranceListActivity;
import com.galneto.isales.ui.view.isales.activity.mission.InsuranceTipGroupActivity;
import com.galneto.isales.ui.view.isales.activity.mission.InviteGroupActivity;
import com.galneto.isales.ui.view.isales.activity.mission.InviteListActivity;
import com.galneto.isales.ui.view.isales.activity.mission.OrderApproveListActivity;
import com.galneto.isales.ui.view.isales.activity.mission.OrderGroupActivity;
import com.galneto.isales.ui.view.isales.activity.mission.OrderListActivity;
import com.galneto.isales.ui.view.isales.activity.mission.PostilListActivity;
import com.galneto.isales.ui.view.isales.activity.mission.RecordGroupActivity;
import com.galneto.isales.ui.view.isales.activity.mission.RecordListActivity;
import com.galneto.isales.ui.view.isales.activity.mission.StoreGroupActivity;
import com.galneto.isales.ui.view.isales.activity.mission.StoreListActivity;
import com.galneto.isales.ui.view.isales.activity.mission.TestDriveGroupActivity;
import com.galneto.isales.ui.view.isales.activity.mission.TestDriveListActivity;
import com.galneto.isales.ui.view.isales.activity.mission.VisitGroupActivity;
import com.galneto.isales.ui.view.isales.activity.mission.VisitListActivity;
import com.galneto.isales.ui.view.sign.activity.SignActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 协同
 */
public class MissionFragment extends BaseBeforeFragment {

    /**
     * Views are bound from fragment_mission. Methods that run from events, posted runnables or
     * network callbacks null-check them before use.
     */
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * These five tiles show monthly counts as hint text, set in fillTodayAchievement, and each
     * opens a list or group screen in onClick.
     */
    @BindView(R.id.lbBookbuild)
    LabelBtnLayout lbBookbuild;
    @BindView(R.id.lbStore)
    LabelBtnLayout lbStore;
    @BindView(R.id.lbTryDriver)
    LabelBtnLayout lbTryDriver;
    @BindView(R.id.lbPurchaseorder)
    LabelBtnLayout lbPurchaseOrder;
    @BindView(R.id.lbCarretrieval)
    LabelBtnLayout lbCarretrieval;
    @BindView(R.id.btnSliding)
    ImageButton btnSliding;
    @BindView(R.id.nestedGridView)
    NestedGridView nestedGridView;
    /**
     * This red-dot indicator is made visible or gone at the end of fillTodoTaskData, depending on
     * two MessageManager checks.
     */
    @BindView(R.id.ivRemind)
    TextView ivRemind;
    /**
     * This banner is shown while onNetChange reports no network and hidden when it reports one.
     */
    @BindView(R.id.llNetLayout)
    LinearLayout llNetLayout;
    @BindView(R.id.btnSign)
    TextView tvSign;
    /**
     * This view shows the waiting-delivery count from the achievement response, and a click on it
     * opens the matching order screen.
     */
    @BindView(R.id.tvReadyToDelivery)
    TextView tvReadyToDelivery;
    @BindView(R.id.tvDaibanDefault)
    TextView mTvDaibanDefault;
    @BindView(R.id.rlAchive)
    RelativeLayout mRlAchive;
    @BindView(R.id.llToday)
    LinearLayout llToday;


    /**
     * The same list object is handed to mAdapter. initChannelData and fillTodoTaskData change it
     * in place, and fillTodoTaskData then calls notifyDataSetChanged, so list positions map to the
     * grid tiles.
     */
    private List<ChannelEntity> mChannelData = new ArrayList<>();
    private HeaderChannelAdapter mAdapter;
    /**
     * Holds the current user. It is reread from UserUtils on every click and replaced by the user
     * carried in SwitchCompanyEvent.
     */
    private UserEntity mUserEntity;

    /**
     * Holds the last waiting-delivery count from the achievement response. It is passed as
     * "alltodo" to the group screens and stays 0 until the first successful achievement request.
     */
    private int getWaitDeliveryCarCount;   //今日待提车辆
    /**
     * Holds the latest task-stat response, assigned in the success callback of requestTaskStat.
     */
    private TodoTaskEntity todaytaskEntity;
    /**
     * Holds the plus button that belongs to the host activity. It is fetched in initViewsAndEvents
     * so the second guide step can highlight it.
     */
    private ImageButton ibMainPlus;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mission;
    }

    /**
     * 控件初始化和数据加载
     */
    @Override
    protected void initViewsAndEvents() {
        MobclickAgent.setDebugMode(true);
        // The @Subscribe handlers below only fire after this registration. It is undone in
        // onDestroy.
        EventBus.getDefault().register(this);

        // The grid is built before any data arrives, so it shows eight tiles with zero counts
        // until the first task-stat response.
        dealWithTheView();

        mUserEntity = UserUtils.getInstance(mContext).getUser();

        //  下拉刷新
        mRefreshLayout.setPtrHandler(new OnRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestTaskStat();
            }
        });

        // The cast assumes the host is ISalesMainActivity. Under any other host, Java throws
        // ClassCastException here.
        ibMainPlus = ((ISalesMainActivity)getActivity()).getIbMainPlus();

        // 仅在首次加载页面时显示：新手引导
        if (KPApplication.isMissionGuide()) {
            ibMainPlus.post(new Runnable() {
                @Override
                public void run() {
                    showGuideView();
                    // The flag is cleared as soon as the first step is shown. Later calls see it
                    // as false and skip the whole chain, even if the user never finished it.
                    KPApplication.setIsMissionGuide(false);
                }
            });
        }

        // Applies the sales-only rule to the menu button before any data loads.
        onAccessControl();

        // Pull-to-refresh reaches the handler above, so this also ends in requestTaskStat.
        autoRefresh();

        // Runs after the grid and views are set up, so the icons it sets on the five label tiles
        // are not overwritten by later initialisation here.
        switchSkin();
    }

    /**
     * The isHaima flag picks the toolbar color, tile icons, menu icon and text colors. The same
     * flag picks the channel icons in initChannelData and fillTodoTaskData, so the two image sets
     * never mix.
     */
    private void switchSkin(){
        //设置相应包名的相应皮肤
        if (!isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            lbBookbuild.setTitleImage(R.mipmap.ic_mission_bookbuild);
            lbStore.setTitleImage(R.mipmap.ic_mission_store);
            lbTryDriver.setTitleImage(R.mipmap.shijia);
            lbPurchaseOrder.setTitleImage(R.mipmap.ic_mission_purchaseorder);
            lbCarretrieval.setTitleImage(R.mipmap.ic_mission_carretrieval);
            btnSliding.setImageResource(R.mipmap.ic_common_menu);
            tvSign.setTextColor(getResources().getColor(R.color.colorBlue));
            tvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
        } else if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            lbBookbuild.setTitleImage(R.mipmap.ic_mission_bookbuild_haima);
            lbStore.setTitleImage(R.mipmap.ic_mission_store_haima);
            lbTryDriver.setTitleImage(R.mipmap.shijia_haima);
            lbPurchaseOrder.setTitleImage(R.mipmap.ic_mission_purchaseorder_haima);
            lbCarretrieval.setTitleImage(R.mipmap.ic_mission_carretrieval_haima);
            btnSliding.setImageResource(R.mipmap.ic_common_menu_haima);
            tvSign.setTextColor(getResources().getColor(R.color.font_color_haima));
            tvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
        }
    }

    /**
     * 权限管理
     */
    public void onAccessControl() {
        // This method is public and may be called when the views are not bound, so it returns
        // quietly in that case.
        if (btnSliding == null) {
            return;
        }

        // Users that PowerManager reports as sales-only get no menu button here, so they cannot
        // open the drawer from this screen.
        if (PowerManager.isOnlySales(mContext)) {
            btnSliding.setVisibility(View.GONE);
        } else {
            btnSliding.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 网络状态改变
     */
    public void onNetChange(boolean isAvailable) {
        // Has the same unbound-view guard as onAccessControl. An available network hides the
        // banner and an unavailable one shows it.
        if (llNetLayout == null) {
            return;
        } else if (isAvailable) {
            llNetLayout.setVisibility(View.GONE);
        } else {
            llNetLayout.setVisibility(View.VISIBLE);
        }
    }


    /********************************************************************************************
     * eventBus
     ********************************************************************************************/
    /**
     * 客户新增事件
     */
    @Subscribe
    public void onEventMainThread(CustomerAddEvent customerAddEvent) {
        //自动下拉刷新
        autoRefresh();
    }

    /**
     * 阅读批注事件
     */
    @Subscribe
    public void onEventMainThread(PollitReadEvent pollitReadEvent) {
        //自动下拉刷新
        autoRefresh();
    }

    /**
     * 处理流程事件
     */
    @Subscribe
    public void onEventMainThread(HandlerFlowEvent handlerFlowEvent) {
        //自动下拉刷新
        autoRefresh();
    }

    /**
     * 刷新任务事件
     */
    @Subscribe
    public void onEventMainThread(RefreshMissionEvent refreshMissionEvent) {
        //下拉刷新
        onRefresh();
    }

    /**
     * 切换公司事件
     */
    @Subscribe
    public void onEventMainThread(SwitchCompanyEvent switchCompanyEvent) {
        // The user from the switched company is stored before refreshing. Like the RefreshMission
        // and FlowAdd handlers, this calls onRefresh and so requests data directly without
        // animating the header. The CustomerAdd, PollitRead and HandlerFlow handlers go through
        // autoRefresh instead.
        mUserEntity = switchCompanyEvent.getUserEntity();
        //下拉刷新
        onRefresh();
    }

    /**
     * 导流新增事件
     */
    @Subscribe
    public void onEventMainThread(FlowAddEvent addFlowEvent) {
        //下拉刷新
        onRefresh();
    }

    /**
     * 当用户看到前台Fragment
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Calling super first keeps the base fragment's handling of hide and show intact.
        super.onHiddenChanged(hidden);
        // isHidden()==false : 显示
        if (!hidden) {
            // Reloads counts each time the fragment becomes visible again, for example after a
            // show/hide tab switch. Hiding triggers nothing.
            onRefresh();
        }
    }

    /********************************************************************************************
     * Action
     ********************************************************************************************/
    /**
     * 自动刷新
     */
    private void autoRefresh() {
        //下拉刷新
        if (mRefreshLayout != null) {
            // The 100 ms delay runs the refresh on a later UI pass. The field is checked again
            // inside the runnable because the view may no longer be bound when it fires.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.autoRefresh();
                    }
                }
            }, 100);
        }
    }

    /**
     * 下拉刷新
     */
    public void onRefresh() {
        //请求数据
        requestTaskStat();
    }

    /**
     * 处理视图
     */
    private void dealWithTheView() {
        // initChannelData always adds eight entries, so num is 8 and the grid gets 4 columns in
        // two rows. The other branches cover other counts: 3 entries would give 3 columns, 6 would
        // give 3 columns, and 5 or 7 would give 4.
        initChannelData();
        int num = mChannelData.size();
        if (num <= 4) {
            nestedGridView.setNumColumns(num);
        } else if (num == 6) {   //6个时每行显示3个
            nestedGridView.setNumColumns(3);
        }  else if (num == 8) {
            nestedGridView.setNumColumns(4);
        } else {
            nestedGridView.setNumColumns(4);
        }
        mAdapter = new HeaderChannelAdapter(mContext, mChannelData);
        nestedGridView.setAdapter(mAdapter);

        // Positions follow the insertion order in initChannelData and fillTodoTaskData. Reordering
        // entries there changes which screen each tile opens.
        mAdapter.setmOnItemClick(new HeaderChannelAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                // The user is reread on each click so the latest saved user is used. An authority
                // value of 0 opens the personal list with the user id, 1 opens the group screen,
                // and any other value opens nothing.
                mUserEntity = UserUtils.getInstance(mContext).getUser();
                int urnInt = mUserEntity.getIsSingleDataAuthority();
                Bundle bundle;
                switch (position) {
                    case 0://流量
                        MobclickAgent.onEvent(getActivity(), "view_task_flux_list");
                        if (urnInt == 0) {
                            bundle = new Bundle();
                            // The extra key is spelled differently across screens: "saleId" here,
                            // "SalesId" for follow-up and "salesId" in onClick. Each target screen
                            // reads its own key, so these strings must stay exactly as they are.
                            bundle.putString("saleId", mUserEntity.getUserId());
                            readyGo(FlowListActivity.class, bundle);
                        } else if (urnInt == 1) {
                            readyGo(FlowGroupActivity.class);
                        }
                        break;
                    case 1://跟进
                        MobclickAgent.onEvent(getActivity(), "view_task_track_list");
                        if (urnInt == 0) {
                            bundle = new Bundle();
                            bundle.putString("SalesId", mUserEntity.getUserId());
                            readyGo(FollowUpSingleActivity.class, bundle);
                        } else if (urnInt == 1) {
                            readyGo(FollowUpMultiActivity.class);
                        }
                        break;
                    case 2://邀约
                        MobclickAgent.onEvent(getActivity(), "view_task_invite_list");
                        if (urnInt == 0) {
                            bundle = new Bundle();
                            bundle.putString("saleId", mUserEntity.getUserId());
                            readyGo(InviteListActivity.class, bundle);
                        } else if (urnInt == 1) {
                            readyGo(InviteGroupActivity.class);
                        }
                        break;
                    case 3://批注
                        MobclickAgent.onEvent(getActivity(), "view_task_annotation_list");
                        // The annotation list is always opened as the personal list, whatever the
                        // authority value.
                        bundle = new Bundle();
                        bundle.putString("saleId", mUserEntity.getUserId());
                        readyGo(PostilListActivity.class, bundle);
                        break;
                    case 4://回访
                        MobclickAgent.onEvent(getActivity(), "view_task_visit_list");
                        if (urnInt == 0) {
                            bundle = new Bundle();
                            bundle.putString("saleId", mUserEntity.getUserId());
                            readyGo(VisitListActivity.class, bundle);
                        } else if (urnInt == 1) {
                            readyGo(VisitGroupActivity.class);
                        }
                        break;
                    // The renewal tile sends no analytics event, unlike the first five tiles.
                    case 5://续保提醒
                        if (urnInt == 0) {
                            bundle = new Bundle();
                            bundle.putString("saleId", mUserEntity.getUserId());
                            readyGo(InsuranceListActivity.class, bundle);
                        } else if(urnInt == 1){
                            readyGo(InsuranceTipGroupActivity.class);
                        }
                        break;
                    case 6://战败审批
                        // Both approval screens open for every user, with no extras and no
                        // analytics event.
                        readyGo(AuditListActivity.class);
                        break;
                    case 7://订单审批
                        readyGo(OrderApproveListActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result with request code 0 and RESULT_OK triggers an animated refresh. Cancelled
        // results and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //请求码为0时返回成功，全局刷新
                case 0:
                    //自动刷新数据
                    autoRefresh();
                    break;
            }
        }
    }

    /**
     * 初始化频道数据
     */
    private void initChannelData() {
        // Appends the eight zero-count entries without clearing the list, so it is only called
        // once, from dealWithTheView. The order here fixes the click positions used in
        // dealWithTheView.
        if (!isHaima) {
            mChannelData.add(new ChannelEntity("流量", 0, R.mipmap.ic_mission_flow));
            mChannelData.add(new ChannelEntity("跟进", 0, R.mipmap.ic_mission_followup));
            mChannelData.add(new ChannelEntity("邀约", 0, R.mipmap.ic_mission_invite));
            mChannelData.add(new ChannelEntity("批注", 0, R.mipmap.ic_mission_postil));
            mChannelData.add(new ChannelEntity("回访", 0, R.mipmap.ic_mission_callback));
            mChannelData.add(new ChannelEntity("续保提醒", 0, R.mipmap.ic_renewal_reminders,1));
            mChannelData.add(new ChannelEntity("战败审批", 0, R.mipmap.ic_mission_approval));
            mChannelData.add(new ChannelEntity("订单审批", 0, R.mipmap.ic_mission_audit));
        } else {
            mChannelData.add(new ChannelEntity("流量", 0, R.mipmap.ic_mission_flow_haima));
            mChannelData.add(new ChannelEntity("跟进", 0, R.mipmap.ic_mission_followup_haima));
            mChannelData.add(new ChannelEntity("邀约", 0, R.mipmap.ic_mission_invite_haima));
            mChannelData.add(new ChannelEntity("批注", 0, R.mipmap.ic_mission_postil_haima));
            mChannelData.add(new ChannelEntity("回访", 0, R.mipmap.ic_mission_callback_haima));
            mChannelData.add(new ChannelEntity("续保提醒", 0, R.mipmap.ic_renewal_reminders_haima,1));
            mChannelData.add(new ChannelEntity("战败审批", 0, R.mipmap.ic_mission_audit_haima));
            mChannelData.add(new ChannelEntity("订单审批", 0, R.mipmap.ic_order_audit_haima));
        }
    }

    @OnClick({R.id.btnSliding, R.id.lbBookbuild, R.id.lbStore,
            R.id.lbTryDriver, R.id.lbPurchaseorder, R.id.lbCarretrieval, R.id.btnMessage,R.id.btnSign,
            R.id.tvReadyToDelivery
    })
    public void onClick(View v) {
        // Same reread-and-branch rule as the grid clicks: 0 opens a personal list, 1 opens a group
        // screen, and other values do nothing for the tiles that branch.
        mUserEntity = UserUtils.getInstance(mContext).getUser();
        int urnInt = mUserEntity.getIsSingleDataAuthority();
        Bundle bundle;
        switch (v.getId()) {
            //侧滑
            case R.id.btnSliding:
                // Opening the drawer casts mContext to ISalesMainActivity, so it relies on the
                // same host as initViewsAndEvents.
                MobclickAgent.onEvent(getActivity(), "switch");
                ((ISalesMainActivity) mContext).onOpenDrawer();
                break;
            //消息
            case R.id.btnMessage:
                readyGo(MessageActivity.class);
                break;
            //签到
            case R.id.btnSign:
                bundle = new Bundle();
                // Passes isEntrance as 0 to the sign screen.
                bundle.putInt("isEntrance", 0);
                readyGo(SignActivity.class, bundle);
                break;
            //本月建档
            case R.id.lbBookbuild:
                MobclickAgent.onEvent(mContext, "view_yj_jd_list");
                if (urnInt == 0) {
                    bundle = new Bundle();
                    // The monthly tiles all use the lowercase "salesId" key, which differs from
                    // the grid's "saleId".
                    bundle.putString("salesId", mUserEntity.getUserId());
                    readyGo(RecordListActivity.class, bundle);
                } else if (urnInt == 1) {
                    readyGo(RecordGroupActivity.class);
                }
                break;
            //本月交车
            case R.id.lbCarretrieval:
                MobclickAgent.onEvent(mContext, "view_yj_jc_list");
                if (urnInt == 0) {
                    bundle = new Bundle();
                    bundle.putString("salesId", mUserEntity.getUserId());
                    readyGo(DealListActivity.class, bundle);
                } else if (urnInt == 1) {
                    readyGo(DealGroupActivity.class);
                }
                break;
            //本月进店
            case R.id.lbStore:
                MobclickAgent.onEvent(mContext, "view_yj_jindian_list");
                if (urnInt == 0) {
                    bundle = new Bundle();
                    bundle.putString("salesId", mUserEntity.getUserId());
                    readyGo(StoreListActivity.class, bundle);
                } else if (urnInt == 1) {
                    readyGo(StoreGroupActivity.class);
                }
                break;
            //本月试驾
            case R.id.lbTryDriver:
                MobclickAgent.onEvent(mContext, "view_yj_shijia_list");
                if (urnInt == 0) {
                    bundle = new Bundle();
                    bundle.putString("salesId", mUserEntity.getUserId());
                    readyGo(TestDriveListActivity.class, bundle);
                } else if (urnInt == 1) {
                    readyGo(TestDriveGroupActivity.class);
                }
                break;
            //本月订车
            case R.id.lbPurchaseorder:
                MobclickAgent.onEvent(mContext, "view_yj_order_list");
                if (urnInt == 0) {
                    bundle = new Bundle();
                    bundle.putString("salesId", mUserEntity.getUserId());
                    readyGo(OrderListActivity.class, bundle);
                } else if (urnInt == 1) {
                    // The group order screen receives the current waiting-delivery count, for
                    // example 5 after an achievement response reporting 5, or 0 if no response has
                    // arrived yet.
                    bundle = new Bundle();
                    bundle.putInt("alltodo", getWaitDeliveryCarCount);
                    readyGo(OrderGroupActivity.class, bundle);
                }
                break;
            //待交车
            case R.id.tvReadyToDelivery:
                MobclickAgent.onEvent(mContext, "djc_list");
                if (urnInt == 0) {
                    bundle = new Bundle();
                    bundle.putString("salesId", mUserEntity.getUserId());
                    // Reuses the personal order list with the extra "ReadyDelivery" passed as the
                    // string "true", not as a boolean.
                    bundle.putString("ReadyDelivery","true");
                    readyGo(OrderListActivity.class, bundle);
                } else if (urnInt == 1) {
                    bundle = new Bundle();
                    bundle.putInt("alltodo", getWaitDeliveryCarCount);
                    readyGo(DeliveryVehicleGroupActivity.class, bundle);
                }

                break;
        }
    }

    /********************************************************************************************
     * 填充数据
     ********************************************************************************************/
    private void fillTodoTaskData(TodoTaskEntity todaytaskEntity) {
        // Clearing first replaces the eight zero-count entries instead of appending to them. The
        // entries are rebuilt in the same order as initChannelData, so click positions still
        // match.
        mChannelData.clear();
        if (!isHaima) {
            mChannelData.add(new ChannelEntity("流量", todaytaskEntity.getAllFluxCount(),R.mipmap.ic_mission_flow));
            mChannelData.add(new ChannelEntity("跟进", todaytaskEntity.getAllTrackCount(), R.mipmap.ic_mission_followup));
            mChannelData.add(new ChannelEntity("邀约", todaytaskEntity.getAllInviteCount(), R.mipmap.ic_mission_invite));
            mChannelData.add(new ChannelEntity("批注", todaytaskEntity.getNotReadPostilCount(), R.mipmap.ic_mission_postil));
            mChannelData.add(new ChannelEntity("回访", todaytaskEntity.getAllReturnCount(), R.mipmap.ic_mission_callback));
            mChannelData.add(new ChannelEntity("续保提醒", todaytaskEntity.getAllInsuranceExpiredCount(), R.mipmap.ic_renewal_reminders,1));
            mChannelData.add(new ChannelEntity("战败审批", todaytaskEntity.getAuditTaskCount(), R.mipmap.ic_mission_approval));
            mChannelData.add(new ChannelEntity("订单审批", todaytaskEntity.getSalesAuditTaskCount(), R.mipmap.ic_mission_audit));
        }else {
            mChannelData.add(new ChannelEntity("流量", todaytaskEntity.getAllFluxCount(),R.mipmap.ic_mission_flow_haima));
            mChannelData.add(new ChannelEntity("跟进", todaytaskEntity.getAllTrackCount(), R.mipmap.ic_mission_followup_haima));
            mChannelData.add(new ChannelEntity("邀约", todaytaskEntity.getAllInviteCount(), R.mipmap.ic_mission_invite_haima));
            mChannelData.add(new ChannelEntity("批注", todaytaskEntity.getNotReadPostilCount(), R.mipmap.ic_mission_postil_haima));
            mChannelData.add(new ChannelEntity("回访", todaytaskEntity.getAllReturnCount(), R.mipmap.ic_mission_callback_haima));
            mChannelData.add(new ChannelEntity("续保提醒", todaytaskEntity.getAllInsuranceExpiredCount(), R.mipmap.ic_renewal_reminders_haima,1));
            mChannelData.add(new ChannelEntity("战败审批", todaytaskEntity.getAuditTaskCount(), R.mipmap.ic_mission_audit_haima));
            mChannelData.add(new ChannelEntity("订单审批", todaytaskEntity.getSalesAuditTaskCount(), R.mipmap.ic_order_audit_haima));
        }
        // Tells the adapter the shared list changed so the grid redraws with the new counts.
        mAdapter.notifyDataSetChanged();
        //更新消息红点
        int numbernumber = 0;
        MessageManager messageManager = MessageManager.getInstance(mContext);
        // The red dot is shown when either MessageManager check accepts its count, the
        // introduction-manager count or the birthday-customer count. Otherwise it is hidden.
        boolean isJSJL = messageManager.isJSJL(todaytaskEntity.getAllIntroductionManagerCount());//用户被标记为介绍经理时
        boolean isSRGH = messageManager.isSRGH(todaytaskEntity.getTodayBirthdayCustomersCount());//今日有生日客户的时候
        if (isJSJL || isSRGH) {
            numbernumber = 1;
        } else {
            numbernumber = 0;
       }
        // This runs from a network callback, so the view may be gone by the time the response
        // arrives.
        if (ivRemind != null) {
            ivRemind.setVisibility(numbernumber != 0 ? View.VISIBLE : View.GONE);
        }
     }

    private void fillTodayAchievement(TodayAchievementEntity todayAchievementEntity) {
        //加载状态
        onCloseState();
        // Saved for the "alltodo" extra sent by the order and delivery group screens.
        getWaitDeliveryCarCount = todayAchievementEntity.getWaitDeliveryCarCount();
        //待交车
        if (tvReadyToDelivery != null) {
            // A count of 3 appends 3 after the label prefix.
            tvReadyToDelivery.setText("待交车:" + getWaitDeliveryCarCount);
        }

        //本月建档
        if (lbBookbuild != null) {
            // Concatenating with an empty string turns the int into text; for example, 12 becomes
            // "12".
            lbBookbuild.setHintText("" + todayAchievementEntity.getFileCount());
        }
        //本月进店
        if (lbStore != null) {
            lbStore.setHintText("" + todayAchievementEntity.getComeCount());
        }
        //本月试驾
        if (lbTryDriver != null) {
            lbTryDriver.setHintText("" + todayAchievementEntity.getTestdriveCount());
        }
        //本月订车
        if (lbPurchaseOrder != null) {
            lbPurchaseOrder.setHintText("" + todayAchievementEntity.getSaleOrderCount());
        }
        //本月交车
        if (lbCarretrieval != null) {
            lbCarretrieval.setHintText("" + todayAchievementEntity.getGiveCarCount());
        }
    }

    /********************************************************************************************
     * 请求数据
     ********************************************************************************************/
    /**
     * 请求待办任务数量
     */
    private void requestTaskStat() {
        // Sets a 10 000 ms connect timeout on the OkHttpUtils instance before the GET.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // tag(this) lets onDestroy cancel this request. The session key comes from UserUtils at
        // call time.
        OkHttpUtils.get("https://api.vendor.example/spark/rest/stat/getTaskStat")//
                .tag(this)//
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .execute(new JsonCallback<TodoTaskEntity>(getActivity(), TodoTaskEntity.class) {
                    @Override
                    public void onSuccess(TodoTaskEntity todaytaskEntity, Call call, Response response) {
                        // A null entity skips both the grid fill and the chained achievement
                        // request.
                        if (todaytaskEntity != null) {
                            // The field is qualified because the callback parameter shadows it.
                            MissionFragment.this.todaytaskEntity = todaytaskEntity;
                            fillTodoTaskData(todaytaskEntity);
                            //请求今日业绩数量
                            requestTodayStat();
                        } else {
                            onCloseState();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Closes the header after the JsonCallback error handling, so a failed
                        // pull does not spin forever.
                        onCloseState();
                    }
                });
    }



    /**
     * 请求今日业绩
     */
    private void requestTodayStat() {
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://api.vendor.example/spark/rest/stat/getTodayAchievementStat")//
                .tag(this)//
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .execute(new JsonCallback<TodayAchievementEntity>(getActivity(), TodayAchievementEntity.class) {
                    @Override
                    public void onSuccess(TodayAchievementEntity achievementEntity, Call call, Response response) {
                        // A null entity leaves the labels unchanged.
                        if (achievementEntity != null) {
                            fillTodayAchievement(achievementEntity);
                        } else {
                            onCloseState();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Closes the header for a failed achievement request, which is the last
                        // step of the chain.
                        onCloseState();
                    }
                });

    }

// ===========================================================================================

    //左滑界面指引
    private void showGuideView() {
        // This is the first of five guide steps. Each step's onDismiss posts the next one, in the
        // order menu button, plus button, channel grid, today layout, and sign button.
        GuideBuilder builder_btenMainMenu = new GuideBuilder();
        builder_btenMainMenu.setTargetView(btnSliding)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);

        builder_btenMainMenu.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // Posting defers the next step to a later UI pass, after the current guide has
                // finished dismissing.
                nestedGridView.post(new Runnable() {
                    @Override
                    public void run() {
                        showGuideView1();

                    }
                });
            }
        });

        builder_btenMainMenu.addComponent(new MissionChooseItemComponet());
        Guide guide_btnMainMenu = builder_btenMainMenu.createGuide();
        guide_btnMainMenu.setShouldCheckLocInWindow(false);
        guide_btnMainMenu.show(getActivity());
    }

    //底部ISalesMainActivity界面指引
    private void showGuideView1() {
        GuideBuilder builder_ibMainPlus = new GuideBuilder();
        // This target lives in the host activity, not in this fragment's layout. It was fetched in
        // initViewsAndEvents for this step.
        builder_ibMainPlus.setTargetView(ibMainPlus)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);

        builder_ibMainPlus.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                nestedGridView.post(new Runnable() {
                    @Override
                    public void run() {
                        showGuideView2();

                    }
                });
            }
        });

        builder_ibMainPlus.addComponent(new SimpleComponent());
        Guide guide_ibMainPlus = builder_ibMainPlus.createGuide();
        guide_ibMainPlus.setShouldCheckLocInWindow(false);
        guide_ibMainPlus.show(getActivity());
    }

    //任务列表界面指引
    private void showGuideView2() {
        GuideBuilder builder_horizontalListView = new GuideBuilder();
        // The whole channel grid is highlighted here, not a single tile.
        builder_horizontalListView.setTargetView(nestedGridView)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);

        builder_horizontalListView.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // The next step targets llToday, so the runnable is queued through that view.
                llToday.post(new Runnable() {
                    @Override
                    public void run() {
                        showGuideView3();

                    }
                });
            }
        });

        builder_horizontalListView.addComponent(new MutiComponent());
        Guide guide_horizontalListView = builder_horizontalListView.createGuide();
        guide_horizontalListView.setShouldCheckLocInWindow(false);
        guide_horizontalListView.show(getActivity());
    }

    //今日列表界面指引
    private void showGuideView3() {
        GuideBuilder builder_lvKehuTodayNum1 = new GuideBuilder();
        // Highlights the today layout.
        builder_lvKehuTodayNum1.setTargetView(llToday)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);

        builder_lvKehuTodayNum1.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // The sign step comes next and is also queued through llToday.
                llToday.post(new Runnable() {
                    @Override
                    public void run() {
                        showGuideView4();

                    }
                });
            }
        });

        builder_lvKehuTodayNum1.addComponent(new Muti2Component());
        Guide guide_lvKehuTodayNum = builder_lvKehuTodayNum1.createGuide();
        guide_lvKehuTodayNum.setShouldCheckLocInWindow(false);
        guide_lvKehuTodayNum.show(getActivity());
    }

    //签到界面指引
    private void showGuideView4() {
        GuideBuilder builder_tv_sign = new GuideBuilder();
        // The last step has no visibility listener, so the chain ends when this guide is
        // dismissed.
        builder_tv_sign.setTargetView(tvSign)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);

        builder_tv_sign.addComponent(new SignComponent());
        Guide guide_tv_sign = builder_tv_sign.createGuide();
        guide_tv_sign.setShouldCheckLocInWindow(false);
        guide_tv_sign.show(getActivity());
    }

// ===========================================================================================

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewsAndEvents so no events are delivered to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);

        //取消网络访问
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /********************************************************************************************
     * 加载状态控件
     ********************************************************************************************/
    private void onCloseState() {
        //下拉刷新
        if (mRefreshLayout != null) {
            // Ends the refresh header. This is called from fillTodayAchievement, from both
            // request error callbacks, and when either request returns a null entity.
            mRefreshLayout.refreshComplete();
        }
    }
}
