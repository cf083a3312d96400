/*
 * Lists sales staff and lets the user reassign the current customer to the one tapped.
 * getAccountManagerLists loads the list when the screen opens and again on each pull-to-refresh.
 * Tapping a row calls distribution with that row's salesId. On success it posts
 * RefreshCustomerEvent on EventBus, shows a toast and closes the screen; on failure it only shows
 * a toast. The customer id comes from the CustomerEntity extra, using id first and
 * intentionCustomerId as a fallback.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.TransferAdapter;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.VisitGroupEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerEvent;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class TransferActivity extends BaseBeforeActivity {

    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * The adapter holds this same list, so responses clear and refill it in place rather than
     * assigning a new one.
     */
    private List<VisitGroupEntity.LstTaskStatSalePojoBean> mData = new ArrayList<>();
    private TransferAdapter mTransferAdapter;
    private String mIntentionCustomerId;
    private View mLoadView;

    @Override
    protected void getBundleExtras(Bundle extras) {
        CustomerEntity entity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        // Without the extra, mIntentionCustomerId stays null and is sent as is by distribution.
        if (entity != null) {
            mIntentionCustomerId = entity.id;
            // TextUtils.isEmpty covers both null and "", so either one falls back to
            // intentionCustomerId.
            if (TextUtils.isEmpty(mIntentionCustomerId))
                mIntentionCustomerId = entity.intentionCustomerId;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void initViewsAndEvents() {
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        mTransferAdapter = new TransferAdapter(this, mData);
        listView.setAdapter(mTransferAdapter);
        // The first load is requested directly rather than by triggering the refresh layout.
        getAccountManagerLists();
    }

    @OnClick({R.id.btnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }


    @OnItemClick({R.id.listView})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mData.size() > 0 && position <= mData.size() && position >= 0) {
            distribution(mData.get(position).getSalesId());
        }
    }

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            getAccountManagerLists();
        }
    };

    /**
     * Sends the session key with isProcessed set to "0"; the same method serves the first load and
     * every pull.
     */
    private void getAccountManagerLists() {
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.sales-backend.example/spark/rest/visittask/getRetainCountGroupBySaleIds")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("isProcessed", "0")
                .execute(new JsonCallback<VisitGroupEntity>(this, VisitGroupEntity.class) {
                    @Override
                    public void onSuccess(VisitGroupEntity s, Call call, Response response) {
                        // A null result leaves the current rows in place; otherwise the list is
                        // replaced with getLstTaskStatSalePojo.
                        if (s != null) {
                            mData.clear();
                            mData.addAll(s.getLstTaskStatSalePojo());
                            mTransferAdapter.notifyDataSetChanged();
                            // Shows the empty-list header only when there are no rows, and the
                            // header count checks keep it from being added twice or removed when
                            // absent.
                            if (mData.size() > 0 && listView.getHeaderViewsCount() > 0) {
                                listView.removeHeaderView(mLoadView);
                            }
                            if (mData.size() <= 0 && listView.getHeaderViewsCount() <= 0) {
                                listView.addHeaderView(mLoadView);
                            }
                        }
                        // The spinner is stopped on both success and error, so a failed pull does
                        // not leave it running.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Unlike TestDriveActivity's handler, this one does not call
                        // super.onError; it only ends the refresh.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.refreshComplete();
                        }
                    }
                });
    }

    /**
     * 分配给别人
     */
    private void distribution(String strUserId) {
        // Posts the session key, the customer id and the chosen salesId as newSalesId.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://restapi.sales-backend.example/spark/rest/sales/intention_customer/distribution_customer")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("intentionCustomerId", mIntentionCustomerId)
                .params("newSalesId", strUserId)
                .execute(new JsonCallback<String>((Activity) this, (Type) VisitGroupEntity.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // On success the event is posted before finish, then a toast is shown; on
                        // failure only a toast appears and the list stays open for another choice.
                        EventBus.getDefault().post(new RefreshCustomerEvent());
                        ToastUtils.showToast(TransferActivity.this, "分配客户经理成功");
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        ToastUtils.showToast(TransferActivity.this, "分配客户经理失败！！！");
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending list or reassignment requests tagged with this activity are cancelled.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
