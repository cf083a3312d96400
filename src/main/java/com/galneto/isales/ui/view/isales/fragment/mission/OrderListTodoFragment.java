/*
 * Shows the list of order approvals still waiting, fetched ten rows per page, with
 * pull-to-refresh, load-more, opening a single item, and a batch approval mode. Refresh and
 * load-more each set the shared page counter and EVENT_TAG and then call getCommonListData. The
 * response callback reads EVENT_TAG to decide whether to replace or append rows and which spinner
 * to stop. Batch approval shows checkboxes through the adapter, turns the rows marked multichoose
 * into a JSON array, posts it, and reloads page one on success. The batch button is greyed out
 * while a list request is running and is re-enabled through controlHandler when it ends.
 */
package com.galneto.isales.ui.view.isales.fragment.mission;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.OrderListTodoAdapter;
import com.galneto.isales.bean.OrderListEntity;
import com.galneto.isales.bean.mission.BatchWorkItemEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.event.AuditAndOrderEvent;
import com.galneto.isales.ui.event.RefreshMissionEvent;
import com.galneto.isales.ui.event.mission.OrderAuditRefreshEvent;
import com.galneto.isales.ui.view.isales.activity.mission.OrderApproveListActivity;
import com.galneto.isales.ui.view.isales.activity.mission.OrderHandleActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.pop.AuditPw;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as its own refresh and load-more listener. The pull gesture of the ISalesRefreshLayout
 * reaches onRefresh through mOnRefreshListener.
 */
public class OrderListTodoFragment extends BaseBeforeFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLoadMoreListener {
    //事件标志
    private int EVENT_TAG = 0x010A;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.ibFilter)
    ImageButton ibFilter;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;

    private OrderListTodoAdapter mAdapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<OrderListEntity.DatasBean> mData = new ArrayList<>();
    /**
     * Placeholder header for an empty list, added and removed only in refreshListData.
     */
    private View mLoadView;
    //当前页
    private int mCurrentPage = 1;

    /**
     * Creates the popup and its listener, which must exist before btnAudit can be tapped.
     * Registers with EventBus, which onDestroy undoes.
     */
    @Override
    protected void initViewsAndEvents() {
        //初始化
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);
        mAdapter = new OrderListTodoAdapter(mContext, mData);
        loadMoreListView.setAdapter(mAdapter);
        //审批提交的pw
        mAuditPw = new AuditPw(mContext, AuditPw.AuditType.ORDER);
        mAuditPw.setOnAuditFinish(listen);
        //隐藏筛选按钮
        ibFilter.setVisibility(View.GONE);
        //注册事件
        EventBus.getDefault().register(this);
        // Starts the animated pull, whose handler calls onRefresh, so the first page loads without
        // a gesture.
        autoRefresh();
    }

    //下拉刷新
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    /**
     * ButterKnife sends all three buttons here, and the switch picks the action by view id. For
     * btnAudit, the host activity must be an OrderApproveListActivity, otherwise the cast throws
     * ClassCastException.
     */
    @OnClick({R.id.btnAllAudit, R.id.btnAudit, R.id.btnCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAllAudit:
                // An empty list has nothing to select, so multi-select mode is not entered.
                if (mData.size() == 0)
                    return;
                controlVisiable(AuditStyle.STAT_AUDIT);
                changeViewMode(ViewMode.STAT_MULTI);
                break;
            case R.id.btnAudit:
                if (checkChoose()) {
                    mAuditPw.loadData("批量审批");
                    mAuditPw.show(((OrderApproveListActivity) getActivity()).getToolbar());
                } else
                    Toast.makeText(mContext, "至少要选择一条数据吧", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btnCancel:
                controlVisiable(AuditStyle.STAT_INIT);
                changeViewMode(ViewMode.STAT_NORMAL);
                break;
        }
    }

    //初始化界面样式
    private void changeViewMode(ViewMode viewMode) {
        switch (viewMode) {
            case STAT_NORMAL:
                mAdapter.showCheckBox(false);
                break;
            case STAT_MULTI:
                mAdapter.showCheckBox(true);
                break;
        }
    }

    //对查看、审批界面显示的初始化
    private void controlVisiable(AuditStyle style) {
        switch (style) {
            case STAT_INIT:
                mBtnAllAudit.setVisibility(View.VISIBLE);
                mBtnAudit.setVisibility(View.GONE);
                mBtnCancel.setVisibility(View.GONE);
                break;
            case STAT_AUDIT:
                mBtnAllAudit.setVisibility(View.GONE);
                mBtnAudit.setVisibility(View.VISIBLE);
                mBtnCancel.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Returns true at the first row with multichoose set, and false for an empty list.
     */
    private boolean checkChoose() {
        boolean b = false;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isMultichoose() == true) {
                b = true;
                break;
            }
        }
        return b;
    }

    private enum AuditStyle {
        STAT_INIT, STAT_AUDIT
    }

    private enum ViewMode {
        STAT_NORMAL, STAT_MULTI
    }

    @OnItemClick(R.id.loadMoreListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rejects taps while mData is empty, which is when mLoadView is the only row, and any
        // position outside mData. The row is passed under the key "data".
        if (mData.size() > 0 && position < mData.size() && position >= 0) {
            OrderListEntity.DatasBean datasBean = mData.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", datasBean);
            readyGo(OrderHandleActivity.class, bundle);
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order_list;
    }

    //可见时刷新
    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        onRefresh();
    }

    //第一次可见时刷新
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        onRefresh();
    }

    /**
     * The runnable is posted with a 100 ms delay, so it runs on the main thread after
     * initViewsAndEvents has returned. The null check skips the refresh if views were never bound.
     */
    private void autoRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    /**
     * Any screen that posts OrderAuditRefreshEvent makes this list reload from page one.
     */
    @Subscribe
    public void onEventMainThread(OrderAuditRefreshEvent event) {
        onRefresh();
    }

    //刷新数据
    @Override
    public void onRefresh() {
        changeViewMode(ViewMode.STAT_NORMAL);
        mCurrentPage = 1;
        //修改事件标志
        EVENT_TAG = 0x010A;
        getCommonListData();
    }

    //加载数据
    @Override
    public void onLoadMore() {
        controlVisiable(AuditStyle.STAT_INIT);
        changeViewMode(ViewMode.STAT_NORMAL);
        mCurrentPage++;
        //修改事件标志
        EVENT_TAG = 0x0114;
        getCommonListData();
    }

    //网络请求
    public void getCommonListData() {
        ableAllBatch(false);
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("searchType", "1");
        params.put("pageNumber", "" + mCurrentPage);
        params.put("pageSize", "10");
        final int requestTag = EVENT_TAG;
        OkHttpUtils.getInstance().setConnectTimeout(10*1000);
        OkHttpUtils
                .get("https://restapi.company.example/spark/rest/audit/getSalesOrderAuditList")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<OrderListEntity>(getActivity(), OrderListEntity.class) {
                    @Override
                    public void onSuccess(OrderListEntity orderListEntity, Call call, Response response) {
                        // The null check on tvTotalCount skips the label once unbind has cleared
                        // the views. For example, a total of 7 shows "待审批7条".
                        if (orderListEntity != null) {
                            if (tvTotalCount != null) {
                                tvTotalCount.setText("待审批" + orderListEntity.getTotalSize() + "条");
                                controlVisiable(AuditStyle.STAT_INIT);
                                // With a total of 0 there is nothing to batch-approve, so the
                                // entry button is hidden.
                                if (orderListEntity.getTotalSize() == 0)
                                    mBtnAllAudit.setVisibility(View.GONE);
                                else
                                    mBtnAllAudit.setVisibility(View.VISIBLE);
                            }
                            // Sends the pending count and a mission refresh to other EventBus
                            // subscribers on every successful fetch.
                            EventBus.getDefault().post(new AuditAndOrderEvent(orderListEntity.getTotalSize(), false));
                            EventBus.getDefault().post(new RefreshMissionEvent());
                            // Reads the tag set by onRefresh or onLoadMore to choose between
                            // replacing and appending rows.
                            if (requestTag == 0x010A)
                                refreshListData(orderListEntity);
                            else if (requestTag == 0x0114 && EVENT_TAG == 0x0114)
                                addMoreListData(orderListEntity);
                        } else {
                            // A null body hides the batch button, and the rows shown stay
                            // unchanged.
                            mBtnAllAudit.setVisibility(View.GONE);
                        }
                        closeLoad(requestTag);
                        // The handler re-enables the batch button that was disabled at the start
                        // of getCommonListData.
                        controlHandler.sendEmptyMessageAtTime(0, 100);
                    }

                    // Failure also stops the spinner and re-enables the batch button, so the
                    // screen does not stay locked.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (requestTag == 0x0114 && EVENT_TAG == 0x0114) {
                            mCurrentPage--;
                        }
                        closeLoad(requestTag);
                        controlHandler.sendEmptyMessageAtTime(0, 100);
                    }
                });
    }

    /**
     * Replaces all rows. A null row list keeps the old rows. Exactly 10 rows means another page
     * may exist: with a total of 23, pages 1 and 2 allow load-more and page 3, with 3 rows, stops
     * it. The header is added only when the list is empty and no header is present, and removed
     * once rows exist.
     */
    private void refreshListData(OrderListEntity orderListEntity) {
        if (mAdapter != null && orderListEntity.getDatas() != null) {
            mData.clear();
            mData.addAll(orderListEntity.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        if (orderListEntity.getDatas() != null && orderListEntity.getDatas().size() == 10)
            loadMoreListView.setCanLoadMore(true);
        else
            loadMoreListView.setCanLoadMore(false);
        if (mData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0)
            loadMoreListView.removeHeaderView(mLoadView);
        if (mData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0)
            loadMoreListView.addHeaderView(mLoadView);
    }

    /**
     * Appends rows with the same 10-row rule. With a total of 20, page 2 still allows load-more,
     * and page 3 returns no rows and stops it.
     */
    private void addMoreListData(OrderListEntity orderListEntity) {
        if (mAdapter != null && orderListEntity.getDatas() != null) {
            mData.addAll(orderListEntity.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        if (orderListEntity.getDatas() != null && orderListEntity.getDatas().size() == 10)
            loadMoreListView.setCanLoadMore(true);
        else
            loadMoreListView.setCanLoadMore(false);
    }

    //关闭动画效果
    private void closeLoad(int tag) {
        // Stops only the spinner that belongs to the current request type.
        if (tag == 0x010A) {
            if (mRefreshLayout != null) {
                mRefreshLayout.refreshComplete();
            }
        } else if (tag == 0x0114) {
            if (loadMoreListView != null)
                loadMoreListView.onLoadMoreComplete();
        }
    }

    /******************************** 审批代码 ******************************/
    @BindView(R.id.btnAudit)
    TextView mBtnAudit;
    @BindView(R.id.btnCancel)
    TextView mBtnCancel;
    @BindView(R.id.btnAllAudit)
    TextView mBtnAllAudit;

    private AuditPw mAuditPw;
    /**
     * Cancel does nothing, so the checked rows stay selected. Ok sends the suggestion, the agree
     * flag and the reason to the batch submit.
     */
    private AuditPw.OnAuditFinish listen = new AuditPw.OnAuditFinish() {
        @Override
        public void onCancel() {
        }
        @Override
        public void onOk(String suggestion, boolean bool, String reason) {
            auditMutltiChoosed(suggestion, bool, reason);
        }
    };

    /**
     * Builds one entry per checked row from its taskId, id, sourceNumber and auditType, all
     * sharing one reason. Nothing is sent if no row is checked.
     */
    private void auditMutltiChoosed(String suggestion, boolean isagree, String reason) {
        List<BatchWorkItemEntity> mBatchWorkItemEntities = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isMultichoose() == true) {
                BatchWorkItemEntity entity = new BatchWorkItemEntity(
                        mData.get(i).getTaskId(), mData.get(i).getId(), mData.get(i).getSourceNumber(),
                        reason, "" + mData.get(i).getAuditType());
                mBatchWorkItemEntities.add(entity);
            }
        }
        if (mBatchWorkItemEntities.size() == 0) {
            Toast.makeText(mContext, "没有可以提交的对象，请重新选择", Toast.LENGTH_SHORT).show();
            return;
        }
        // The TypeToken gives Gson the full generic list type for serialisation.
        Type muserinfoType = new TypeToken<List<BatchWorkItemEntity>>() {
        }.getType();
        String detialjson = new Gson().toJson(mBatchWorkItemEntities, muserinfoType);
        Log.e("qqqqqq", ""+detialjson.toString());
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        // The document type is taken from mData.get(0), so the whole batch is sent under the first
        // row's document type.
        params.put("documentType", mData.get(0).getDocumentType());
        // "1" means approve and "2" means reject.
        params.put("result", isagree ? "1" : "2");
        params.put("suggestion", suggestion);
        params.put("detailArray", detialjson);
        OkHttpUtils
                .post("https://restapi.company.example/spark/rest/common/workFlowAudit/batchFinishWorkFlowAudit")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(getActivity(), String.class) {
                    @Override
                    public void onSuccess(String o, Call call, Response response) {
                        ToastUtils.showToast(mContext, "审批处理成功!");
                        EventBus.getDefault().post(new RefreshMissionEvent());
                        // Reloads page one, which hides the checkboxes and replaces the rows, so
                        // the submitted items leave the list.
                        onRefresh();
                    }
                });
    }

    /**
     * Changes only colour and clickability; visibility is set separately by controlVisiable and
     * onSuccess.
     */
    private void ableAllBatch(boolean b) {
        if (!b) {
            mBtnAllAudit.setTextColor(getActivity().getResources().getColor(R.color.colorGray));
            mBtnAllAudit.setClickable(false);
        } else {
            mBtnAllAudit.setTextColor(getActivity().getResources().getColor(R.color.colorBlue));
            mBtnAllAudit.setClickable(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every message re-enables the batch button, whatever its what value. The no-argument Handler
     * uses the looper of the thread that creates the fragment.
     */
    private Handler controlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ableAllBatch(true);
            super.handleMessage(msg);
        }
    };
}
