/*
 * Shows one customer's history. A header fragment displays the customer's status, and a paged list
 * below it shows follow-up records; both are fetched over HTTP for the customerId given in the
 * extras. A refresh (pull, delayed auto-refresh or RefreshCustomerEvent) sets pageNumber to 1 and
 * isEvent to true, then requests the status and the first record page. A load-more increments
 * pageNumber, clears isEvent and requests only records. isEvent is captured when a record request
 * is sent, and it decides both replace versus append and which loading indicator stops.
 */
package com.galneto.isales.ui.view.isales.activity.resume;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.adapter.ResumeAdapter;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.ProcessStatus;
import com.galneto.isales.bean.ResumeEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerEvent;
import com.galneto.isales.ui.event.RefreshCustomerListEvent;
import com.galneto.isales.ui.event.RefreshMissionEvent;
import com.galneto.isales.ui.view.isales.fragment.customer.CustomerResumeFragment;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.pop.HelpPopupWindow;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerResumeActivity extends BaseBeforeActivity implements ArthurToolbar.OnLeftClickListener,
        ArthurToolbar.OnRightClickListener, LoadMoreListView.OnLoadMoreListener {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.mLoadMoreListView)
    LoadMoreListView mLoadMoreListView;
    @BindView(R.id.btnAddFollowUp)
    ImageButton btnAddFollowUp;
    @BindView(R.id.btnActivated)
    ImageButton btnActivated;
    @BindView(R.id.btnVisitHandle)
    ImageButton btnVisitHandle;
    private View mHeaderView;
    private HelpPopupWindow mHelpPw;

    private CustomerResumeFragment mCustomerFragment;
    private List<ResumeEntity.Resume> mListData = new ArrayList<>();
    private ResumeAdapter mAdapter;
    /**
     * The page sent to the record endpoint starts at 1. onRefresh sets it to 1 and each onLoadMore
     * adds one, so two load-mores after a refresh request page 3.
     */
    private int pageNumber;
    private String customerId;

    /**
     * True after a refresh and false after a load-more. It is captured when a record request is
     * sent, and restored from that value before the response closes the loading indicator.
     */
    private boolean isEvent = true;
    /**
     * Gate for onRequestCustomerInfo. It is false for one second after each status request and is
     * set back to true by delayrequstHandler.
     */
    private Boolean isablerequst = true;

    /**
     * Created on the first status response and then reused, with its fields overwritten on each
     * later response. The two visit dates are the exception: when empty, their setters are skipped
     * and the earlier values stay.
     */
    private CustomerEntity mEntity;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customer_resume;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The customer id arrives in the extras under "customerId" and is sent with every status
        // and record request.
        customerId = extras.getString("customerId");
    }

    @Override
    protected void initViewsAndEvents() {
        // The check prevents a second registration, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mToolbar.setOnLeftClickListener(this);
        mToolbar.setOnRightClickListener(this);

        mHelpPw = new HelpPopupWindow(mContext);

        // Header
        initCustomerResumeFragment();

        // Refresh
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        // Horizontal drags do not start a pull-to-refresh.
        mRefreshLayout.disableWhenHorizontalMove(true);


        // LoadMore
        mLoadMoreListView.setOnLoadMoreListener(this);

        // Adapter
        mLoadMoreListView.addHeaderView(mHeaderView);

        // The adapter is given mListData itself. The record callbacks therefore change that list
        // in place and call notifyDataSetChanged instead of replacing the adapter.
        mAdapter = new ResumeAdapter(this, mListData);
        mLoadMoreListView.setAdapter(mAdapter);

        // Schedules the first load. onStart schedules another one as well.
        autoRefresh();
        switchSkin();
    }

    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setLeftImage(R.mipmap.ic_common_back_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setLeftImage(R.mipmap.ic_common_back);
        }
    }

    /**
     * Inflates the header with no parent so that addHeaderView can take it later.
     * CustomerResumeFragment is placed in the container whose id is the header root's id.
     * mHeaderView must be set here because initViewsAndEvents passes it to addHeaderView right
     * after this call.
     */
    private void initCustomerResumeFragment() {
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_customer_header, null);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        mCustomerFragment = new CustomerResumeFragment();
        transaction.replace(mHeaderView.getId(), mCustomerFragment);

        transaction.commit();
    }


    /**
     * The left button closes the screen with finish directly, bypassing back handling.
     */
    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onRightClick(View v) {
        // The help popup is anchored to the tapped toolbar view.
        mHelpPw.showPopupWindow(v);
    }

   @Subscribe
    public void onEventMainThread(RefreshCustomerEvent event) {
        // 刷新
        EventBus.getDefault().post(new RefreshCustomerListEvent());
        EventBus.getDefault().post(new RefreshMissionEvent());
        onRefresh();
    }

    /**
     * A pull-to-refresh goes through the same onRefresh as the automatic and event-driven
     * refreshes.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };


    /**
     * Posts onRefresh to the refresh layout's message queue, so it runs on the UI thread 100 ms
     * later.
     */
    private void autoRefresh() {
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 100);
    }

    /**
     * If the status gate is closed, meaning a status request was sent in the last second, only the
     * records are requested.
     */
    private void onRefresh() {
        pageNumber = 1;
        isEvent = true;

        onRequestCustomerInfo();
        onRequestCustomerRecord();
    }

    /**
     * Leaves the current rows in place, and the response is appended to them.
     */
    @Override
    public void onLoadMore() {
        pageNumber++;
        isEvent = false;
        onRequestCustomerRecord();
    }

    /**
     * Each request asks for a page of 10 records. It is tagged with this activity so that
     * onDestroy can cancel it.
     */
    private void onRequestCustomerRecord() {
        final boolean refresh = isEvent;
        final int page = pageNumber;
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
        params.put("intentionCustomerId", customerId);
        params.put("pageSize", "10");
        params.put("pageNumber", pageNumber + "");
        params.put("recordType", "0");
        params.put("type", "2");
        // The connect timeout is 10 * 1000 ms, i.e. 10 seconds, and is set on the instance from
        // getInstance() before every request.
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        OkHttpUtils.get("https://restapi.sales-backend.example/spark/rest/record/getCustomerRecordList").tag(this)
                .params(params)
                .execute(new JsonCallback<ResumeEntity>(this, ResumeEntity.class) {
                    @Override
                    public void onSuccess(ResumeEntity obj, Call call, Response response) {
                        // A null body or null datas leaves the list as it was, but the loading
                        // indicator is still closed below.
                        if (obj != null && obj.datas != null) {
                            // A refresh replaces the rows and a load-more appends. For example, a
                            // refresh returning 10 records followed by a load-more returning 10
                            // gives 20 rows.
                            if (refresh) {
                                mListData.clear();
                            }
                            mListData.addAll(obj.datas);
                            mAdapter.notifyDataSetChanged();
                        }
                        if (!refresh && pageNumber == page
                                && (obj == null || obj.datas == null || obj.datas.isEmpty())) {
                            pageNumber--;
                        }
                        isEvent = refresh;
                        onCloseLoadState();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (!refresh && pageNumber == page) {
                            pageNumber--;
                        }
                        isEvent = refresh;
                        onCloseLoadState();
                    }
                });
    }

    /**
     * Every time the screen becomes visible, a refresh is scheduled and RefreshCustomerEvent is
     * posted. This activity receives that event and calls onRefresh at once, so when the delayed
     * refresh runs 100 ms later the one-second gate skips its status request, while its record
     * request is still sent.
     */
    @Override
    protected void onStart() {
        super.onStart();

        autoRefresh();
        EventBus.getDefault().post(new RefreshCustomerEvent());
    }

    private void onRequestCustomerInfo() {
        // Allow at most one info request per second; the handler re-enables it
        if (isablerequst) {
            // Closes the gate and schedules message 0 to reopen it after 1000 ms. A call 400 ms
            // later therefore sends no status request.
            isablerequst = !isablerequst;
            delayrequstHandler.sendEmptyMessageDelayed(0, 1000);
            HttpParams params = new HttpParams();
            params.put("sessionKey", UserUtils.getInstance(this).getSessionKey());
            params.put("intentionCustomerId", customerId);
            OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
            OkHttpUtils.get("https://restapi.sales-backend.example/spark/rest/sales/intention_customer/getProcessCountAndStatus").tag(this)
                    .params(params)
                    .execute(new JsonCallback<ProcessStatus>(this, ProcessStatus.class) {
                        @Override
                        public void onSuccess(ProcessStatus obj, Call call, Response response) {
                            // A null result changes nothing. There is no onError override here, so
                            // failures are handled only by JsonCallback.
                            if (obj != null) {
                                if (mEntity == null) {
                                    mEntity = new CustomerEntity();
                                }
                                mEntity.setCreatedate(obj.getCreateTime());
                                mEntity.setLevel(obj.getLevel());
                                mEntity.setNexttracktime(obj.getNextTrackTime());
                                mEntity.setName(obj.getName());
                                mEntity.setSex(obj.getSex());
                                mEntity.setSalesname(obj.getSaleName());
                                mEntity.setSalesid(obj.getSaleId());
                                mEntity.setImg_url(obj.getImgUrl());
                                mEntity.setMobile(obj.getMobile());
                                mEntity.setModename(obj.getModeName());
                                mEntity.setId(obj.getIntentionCustomerId());
                                mEntity.setCompname(obj.getCompname());
                                mEntity.setModeid(obj.getModeId());
                                mEntity.setSeriesid(obj.getSeriesId());
                                mEntity.setBrandid(obj.getBrandId());
                                // Only the first ten characters are kept. An empty or null value
                                // leaves the date already stored in mEntity.
                                if (!TextUtils.isEmpty(obj.getNextVisitDate())) {
                                    mEntity.setNextVisitDate(obj.getNextVisitDate().substring(0, 10));
                                }
                                if (!TextUtils.isEmpty(obj.getVisitDate())) {
                                    mEntity.setVisitDate(obj.getVisitDate().substring(0, 10));
                                }
                                mEntity.setToSalesOrderDate(obj.getToSalesOrderDate());
                                mEntity.setToGiveCarDate(obj.getToGiveCarDate());
                                mEntity.setAmount(obj.getAmount());
                                mEntity.setReceivedAmount(obj.getReceivedAmount());
                                mEntity.setOrderStatusDec(obj.getOrderStatusDec());
                                mEntity.setPaymentMethodDesc(obj.getPaymentMethodDesc());
                                Log.e("update", "加载客户数据1111");
                                // The fragment receives both the mapped entity and the raw
                                // response.
                                if (mCustomerFragment != null) {
                                    Log.e("update", "加载客户数据2222");
                                    mCustomerFragment.onLoadCustomerData(mEntity,obj);
                                }
                            }
                        }
                    });
        }
    }


    /**
     * Uses isEvent to pick the indicator: a refresh stops the pull header, and a load-more ends
     * the list's load-more state. The null checks skip views that are no longer bound.
     */
    private void onCloseLoadState() {
        if (isEvent) {
            if (mRefreshLayout != null) {
                mRefreshLayout.refreshComplete();
            }
        } else {
            if (mLoadMoreListView != null) {
                mLoadMoreListView.onLoadMoreComplete();
            }

        }
    }

    /**
     * Cancels all requests tagged with this activity and unregisters from EventBus, so pending
     * requests are dropped and no further events are delivered here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        OkHttpUtils.getInstance().cancelTag(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Bound to the looper of the thread that creates the activity. Any message it handles reopens
     * the status-request gate.
     */
    private Handler delayrequstHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isablerequst = true;
        }
    };
}
