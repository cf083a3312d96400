package com.galneto.isales.ui.view.isales.fragment.mission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.mission.PostilListDoneAdapter;
import com.galneto.isales.adapter.mission.PostilListTodoAdapter;
import com.galneto.isales.bean.mission.PostilListEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.isales.activity.customer.CommentRecordActivity;
import com.galneto.isales.ui.view.isales.activity.mission.PostilListActivity;
import com.galneto.isales.utils.ParseUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 批注列表-未读
 */
public class PostilListTodoFragment extends BaseBeforeFragment implements LoadMoreListView.OnLoadMoreListener {

    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    @BindView(R.id.ivFilter)
    TextView mIvUnRead;
    private BaseListAdapter<PostilListEntity.DatasBean> mAdapter;
    private View mLoadView;
    private String salesId;

    // 266 = refresh, 276 = load more
    private int EVENT_TAG = 266;
    private List<PostilListEntity.DatasBean> mData = new ArrayList<>();
    /** 0-未读 1-已读 */
    protected int status = 0;
    private int mCurrentPage = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_postil_list;
    }

    @Override
    protected void initViewsAndEvents() {
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);
        salesId = ((PostilListActivity) getActivity()).getSalesId();
        if (status == 0) {
            mAdapter = new PostilListTodoAdapter(mContext, mData);
        } else {
            mIvUnRead.setVisibility(View.GONE);
            mAdapter = new PostilListDoneAdapter(mContext, mData);
        }
        loadMoreListView.setAdapter(mAdapter);
        autoRefresh();
    }

    @OnClick({R.id.ivFilter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivFilter:
                //全部标为已读
                OkHttpUtils.post("https://restapi.company.example/spark/rest/customer/batchReadPostils")
                        .tag(this)
                        .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                        .params("saleId", salesId)
                        .execute(new DialogCallback<String>(getActivity(), String.class) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                ToastUtils.showToast(mContext, "已全部标为已读");
                                onRefresh();
                            }
                        });
                break;
        }
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        onRefresh();
    }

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
     * 下拉刷新
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    public void onRefresh() {
        mCurrentPage = 1;
        EVENT_TAG = 266;
        getCommonListData();
    }

    @Override
    public void onLoadMore() {
        mCurrentPage++;
        EVENT_TAG = 276;
        getCommonListData();
    }

    public void getCommonListData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("status", "" + status);
        params.put("pageNumber", "" + mCurrentPage);
        params.put("pageSize", "10");
        params.put("saleId", salesId);

        final int requestTag = EVENT_TAG;
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.company.example/spark/rest/customer/getPostilListBySaleId")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<PostilListEntity>(getActivity(), PostilListEntity.class) {
                    @Override
                    public void onSuccess(PostilListEntity entity, Call call, Response response) {
                        if (entity != null) {
                            if (tvTotalCount != null) {
                                tvTotalCount.setText((status == 0 ? "未读共" : "已读共") + entity.getTotalSize() + "条");
                            }
                            if (requestTag == 266) {
                                refreshListData(entity);
                            } else if (requestTag == 276 && EVENT_TAG == 276) {
                                addMoreListData(entity);
                            }
                        }
                        closeLoad(requestTag);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (requestTag == 276 && EVENT_TAG == 276) {
                            mCurrentPage--;
                        }
                        closeLoad(requestTag);
                    }
                });
    }

    private void refreshListData(PostilListEntity entity) {
        if (entity.getDatas() != null) {
            mData.clear();
            mData.addAll(entity.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        if (loadMoreListView == null) {
            return;
        }
        loadMoreListView.setCanLoadMore(entity.getDatas() != null && entity.getDatas().size() == 10);
        if (mData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
            loadMoreListView.removeHeaderView(mLoadView);
        }
        if (mData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
            loadMoreListView.addHeaderView(mLoadView);
        }
    }

    private void addMoreListData(PostilListEntity entity) {
        if (entity.getDatas() != null) {
            mData.addAll(entity.getDatas());
            mAdapter.notifyDataSetChanged();
        }
        if (loadMoreListView != null) {
            loadMoreListView.setCanLoadMore(entity.getDatas() != null && entity.getDatas().size() == 10);
        }
    }

    @OnItemClick(R.id.loadMoreListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0 && position < mData.size()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("CustomerEntity", ParseUtils.postilToCustomerEntity(mData.get(position)));
            bundle.putBoolean("isKey", true);
            //批注详情，返回时两个列表都刷新
            readyGoForResult(CommentRecordActivity.class, 1, bundle);
        }
    }

    private void closeLoad(int tag) {
        if (tag == 266) {
            if (mRefreshLayout != null) {
                mRefreshLayout.refreshComplete();
            }
        } else if (tag == 276) {
            if (loadMoreListView != null) {
                loadMoreListView.onLoadMoreComplete();
            }
        }
    }
}
