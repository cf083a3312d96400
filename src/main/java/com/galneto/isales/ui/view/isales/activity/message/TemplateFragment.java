/*
 * Lists one category's SMS templates in a pull-to-refresh list with paging. The category id comes
 * from the fragment arguments. The first time the page is visible, a refresh loads page 1, and
 * reaching the list's end loads the next page; both share currentPage and mListData, which the
 * adapter reads directly. Tapping a template posts its content on the EventBus and finishes the
 * host activity.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.event.sms.SMSTemplateEvent;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 *
 *（分类对应的）短信模板列表界面
 */
public class TemplateFragment extends BaseBeforeFragment implements LoadMoreListView.OnLoadMoreListener {

    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.mLoadMoreListView)
    LoadMoreListView mLoadMoreListView;

    private SMSTemplateAdapter mAdapter;
    private List<SMSTemplateEntity.Template> mListData = new ArrayList<>();
    /**
     * 1-based; reset to 1 on refresh and incremented before each load-more request.
     */
    private int currentPage = 1; // 当前页码

    /**
     * Empty-state header, inflated once, then added or removed by loadData depending on whether
     * the list is empty.
     */
    View mLoadView;

    private String typeId; //短信模板的分类ID
    /**
     * Bundle key for the category id; getInstance and initViewsAndEvents must use the same key.
     */
    private static final String TYPE_ID = "SMSTC";
    /**
     * Passing the id through arguments rather than a field lets it survive when the system
     * re-creates the fragment.
     */
    public static TemplateFragment getInstance(String typeId) {
        TemplateFragment mInstance = new TemplateFragment();
        Bundle mArgs = new Bundle();
        mArgs.putString(TYPE_ID, typeId);
        mInstance.setArguments(mArgs);
        return mInstance;
    }

    @Override
    protected void initViewsAndEvents() {

        // Must be set before any request, because onRequestGetData sends typeId as smsLabel.
        typeId = getArguments().getString(TYPE_ID);
        initListViews();
    }

    private void initListViews() {
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);

        mRefreshLayout.setPtrHandler(new OnRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });

        //分页加载
        mLoadMoreListView.setOnLoadMoreListener(this);
        // The adapter shares mListData by reference, so loadData only mutates the list and then
        // calls notifyDataSetChanged.
        mAdapter = new SMSTemplateAdapter(mContext, mListData);
        mLoadMoreListView.setAdapter(mAdapter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_sms_template;
    }

    @OnItemClick(R.id.mLoadMoreListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps past the data, such as the empty-state header when the list is empty
        // (position 0, size 0).
        if (position >= mListData.size()) return;

        //发送该短信模板的内容
        String content = mListData.get(position).content;

        EventBus.getDefault().post(new SMSTemplateEvent(content));
        getActivity().finish();
    }


    @Override
    protected void onFirstUserVisible() {
        if (mRefreshLayout != null) {
            // The first refresh is delayed by 100 ms; the null check skips it if the views were
            // never bound.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            }, 100);
        }
    }

    public void onRefresh() {
        currentPage = 1;
        onRequestGetData(true);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request; after pages 1 and 2, the next call asks for
        // pageNumber 3.
        currentPage++;
        onRequestGetData(false);
    }

    private void onRequestGetData(final boolean isRefresh) {
        String mUrl = "https://api.vendor.example/spark/rest/common/sms/getSmsTemplateList";
        // Each page holds 10 items, filtered by the category id sent as smsLabel.
        OkHttpUtils.get(mUrl)
                .tag(getActivity())
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("pageSize", "10")
                .params("pageNumber", "" + currentPage)
                .params("smsLabel", typeId)
                .execute(new JsonCallback<String>(getActivity(), String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadData(isRefresh, s);
                        onCloseLoad(isRefresh);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure a load-more steps the page back and the indicator is closed;
                        // the list keeps its current items.
                        if (!isRefresh) currentPage--;
                        onCloseLoad(isRefresh);
                    }
                });
    }

    /**
     * Gson target for one page: the page's items in datas, and totalSize as the count across all
     * pages.
     */
    class JsonEntity {
        public List<SMSTemplateEntity.Template> datas;
        public int totalSize;
    }

    private void loadData(boolean isRefresh, String s) {
        JsonEntity mJsonEntity = new Gson().fromJson(s, JsonEntity.class);
        // A null body or missing datas leaves the list unchanged; the caller still closes the
        // indicator.
        if (mJsonEntity == null || mJsonEntity.datas == null) return;

        if (isRefresh) mListData.clear();
        mListData.addAll(mJsonEntity.datas);
        mAdapter.notifyDataSetChanged();

        // The header is shown only while the list is empty; the header-count checks prevent adding
        // or removing it twice.
        if (mListData.size() > 0 && mLoadMoreListView.getHeaderViewsCount() > 0)
            mLoadMoreListView.removeHeaderView(mLoadView);
        if (mListData.size() <= 0 && mLoadMoreListView.getHeaderViewsCount() <= 0)
            mLoadMoreListView.addHeaderView(mLoadView);

        // Paging stops once the loaded count equals totalSize; for example, 10 + 10 + 5 items with
        // totalSize 25 stops after page 3.
        mLoadMoreListView.setCanLoadMore(mListData.size() != mJsonEntity.totalSize);
    }

    private void onCloseLoad(boolean isRefresh) {
        // Only the indicator that started this request is stopped; the null checks cover views
        // already unbound when the response arrives.
        if (isRefresh) {
            if (mRefreshLayout != null) mRefreshLayout.refreshComplete();
        } else {
            if (mLoadMoreListView != null) mLoadMoreListView.onLoadMoreComplete();
        }
    }
}
