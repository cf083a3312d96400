/*
 * Searches customers by a typed or spoken keyword and shows the results as a paged list with
 * pull-to-refresh and load-more. A search starts when the keyboard action or a voice result stores
 * the text in searchKey and calls autoRefresh. onRefresh resets to page 1 and onLoadMore moves to
 * the next page, and both go through loadListData to getCommonListData. The response callback uses
 * the event tag to either replace mData (refreshListData) or append to it (addMoreListData), and
 * mData is the same list the adapter shows. Tapping a row opens a customer page chosen from the
 * row's level and the user's version type.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.CustomerListAdapter;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.CustomerPageEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.voice.VoiceToWordUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.view.ClearEditText;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 按关键字搜索客户 页面
 */
public class CustomerSearchActivity extends BaseBeforeActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListView.OnLoadMoreListener, VoiceToWordUtils.OnVoiceToword {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    @BindView(R.id.ibVoice)
    ImageView mIbVoice;
    @BindView(R.id.tvCancel)
    TextView mTvCancel;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.inputSearchKey)
    ClearEditText inputSearchKey;
    @BindView(R.id.tvNoDataTip)
    TextView tvNoDataTip;
    /**
     * Built over mData in initViewsAndEvents, so every change to mData must be followed by
     * notifyDataSetChanged.
     */
    private CustomerListAdapter mAdapter;
    /**
     * Shared with mAdapter: it is cleared on refresh and on empty input, appended to on load-more,
     * and read by position in onItemClick.
     */
    private List<CustomerEntity> mData = new ArrayList<>();
    /**
     * Sent as pageNumber. It starts at 1, is reset to 1 by onRefresh and is increased by
     * onLoadMore.
     */
    private int mCurrentPage = 1;
    /**
     * Only the search action and onVoice set it, so load-more keeps using the last submitted
     * keyword even if the box text has changed since.
     */
    private String searchKey; // 搜索词 可为空
    private VoiceToWordUtils mVoiceToWordUtils;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customer_search;
    }

    @Override
    protected void initViewsAndEvents() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2), getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4));
        // A pull-down gesture runs onRefresh, which reloads page 1.
        swipeRefreshLayout.setOnRefreshListener(this);
        // Scrolling to the end runs onLoadMore while setCanLoadMore is true.
        loadMoreListView.setOnLoadMoreListener(this);
        mAdapter = new CustomerListAdapter(mContext, mData);
        loadMoreListView.setAdapter(mAdapter);

        // 语音输入法
        mVoiceToWordUtils = new VoiceToWordUtils(this, 0);
        // Recognised speech comes back through onVoice.
        mVoiceToWordUtils.setOnVoiceToword(this);

        inputSearchKey.setImeOptions(EditorInfo.IME_ACTION_SEARCH);// 设置软键盘的搜索键
        inputSearchKey.setFocusable(true);
        inputSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the box empties the list and hides both the list and the no-data tip,
                // so the next search starts from a blank screen; non-empty edits never start a
                // search.
                if (TextUtils.isEmpty(s.toString())) {
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                    swipeRefreshLayout.setVisibility(View.GONE);
                    tvNoDataTip.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs for any editor action, not only search. Empty text is rejected with a toast and no
        // request is sent.
        inputSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodUtils.closeSoftKeyboard(CustomerSearchActivity.this); // 关闭软键盘

                String key = v.getText().toString();
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showToast(mContext, "搜索关键字不能为空！");
                    return true;
                }

                // The analytics event is counted only for non-empty keywords.
                MobclickAgent.onEvent(mContext, "search_customer_by_searchkey");

                // The list is shown before the request so the spinner can be seen; refreshListData
                // switches to the no-data tip if the page comes back empty.
                tvNoDataTip.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);

                // Stored before autoRefresh because the request reads searchKey, not the box text.
                searchKey = key;
                autoRefresh();

                return true;
            }
        });

        //切换皮肤颜色
        switchSkin();
    }

    //切换皮肤颜色
    private void switchSkin() {
        // isHaima comes from BaseBeforeActivity and picks the toolbar colour, the cancel text
        // style and the voice icon.
        if (isHaima) {
            //是海马皮肤
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvCancel.setTextColor(getResources().getColor(R.color.font_color_haima));
            mTvCancel.setBackgroundResource(0);
            mIbVoice.setImageResource(R.mipmap.ic_voice_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvCancel.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mTvCancel.setBackgroundResource(R.drawable.selector_click_effect);
            mIbVoice.setImageResource(R.mipmap.ic_voice);
        }
    }

    /**
     * Both views reach this method through the generated binding; Cancel closes the keyboard
     * before finishing.
     */
    @OnClick({R.id.tvCancel, R.id.ibVoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibVoice: // 语音
                mVoiceToWordUtils.show();
                break;
            case R.id.tvCancel:
                InputMethodUtils.closeSoftKeyboard(this); // 关闭软键盘
                finish();
                break;
        }

    }

    // 此方法模拟SwipeRefreshLayout.OnRefreshListener的onRefresh事件,(不自动刷新)
    private void autoRefresh() {
        // Posted to the view's queue so it takes effect after any pending layout pass.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        // setRefreshing(true) does not call the listener, so onRefresh is called directly to send
        // the request.
        onRefresh();// 需要的SwipeRefreshLayout.OnRefreshListener的onRefresh
    }

    @Override
    public void onRefresh() {
        // The page resets to 1 before the request, and tag 266 makes the callback replace the
        // list.
        mCurrentPage = 1;
        loadListData(266, mCurrentPage, true);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, and tag 276 makes the callback append. Example:
        // after a first page of 10 rows, mCurrentPage becomes 2 and the next rows are added below.
        mCurrentPage += 1;
        loadListData(276, mCurrentPage, true);
    }

    @OnItemClick(R.id.loadMoreListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against positions that are stale or out of range, for example a tap after
        // emptying the box has cleared the list.
        if (position < 0 || mData.size() == 0 || position >= mData.size()) {
            return;
        }

        Bundle bundle = new Bundle();
        // The whole entity is passed under the key CustomerEntity, the same key DeliverActivity
        // reads.
        bundle.putSerializable("CustomerEntity", mData.get(position));


        String intentionLevel = mData.get(position).getLevel();
        // Only LevelO and LevelD rows depend on the version type: type 0 opens
        // CustomerStandardActivity and any other type opens CustomerRecordActivity. All other
        // levels go straight to CustomerRecordActivity.
        if (intentionLevel.equals("LevelO") || intentionLevel.equals(
                "LevelD")) { // LevelO:订车    LevelD:交车
            if (UserUtils.getInstance(mContext).getUser().getVersionType() == 0) {
                // 标准版权限
                readyGo(CustomerStandardActivity.class, bundle);
            } else {
                readyGo(CustomerRecordActivity.class, bundle);
            }
            return;
        }

        readyGo(CustomerRecordActivity.class, bundle);
    }


    /**
     * Only eventTag is passed on. getCommonListData reads the page from mCurrentPage, which
     * onRefresh and onLoadMore set before calling.
     */
    private void loadListData(int eventTag, int requestPage, boolean isShowProgressDialog) {
        getCommonListData(eventTag, requestPage);
    }

    /**
     * Builds a GET with searchType 3, a page size of 10 and the current searchKey; tag(this) ties
     * the request to this activity.
     */
    public void getCommonListData(final int event_tag, int requestPage) {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("searchType", "3");
        params.put("pageNumber", "" + mCurrentPage);
        params.put("pageSize", "10");

        params.put("searchKey", searchKey);


        // JsonCallback parses the body into CustomerPageEntity before onSuccess runs.
        OkHttpUtils.get("https://api.sales-service.example/spark/rest/sales/intention_customer/queryIntentionCustomerListByCondition").tag(this).params(params).execute(new JsonCallback<CustomerPageEntity>(this, CustomerPageEntity.class) {
            @Override
            public void onSuccess(CustomerPageEntity data, Call call, Response response) {
                // A null page stops the refresh spinner, ends a pending load-more and steps its page
                // back, and leaves the shown list as it was.
                if (data == null) {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (event_tag == 276) {
                        mCurrentPage -= 1;
                        if (loadMoreListView != null) {
                            loadMoreListView.onLoadMoreComplete();
                        }
                    }
                    return;
                }

                // event_tag is captured when the request is sent, so the response goes back to the
                // path that started it.
                switch (event_tag) {
                    case 266:
                        refreshListData(data); // 加载数据，刷新界面
                        break;
                    case 276:
                        addMoreListData(data); // 加载数据，刷新界面
                        break;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed request ends its spinner like a null page does.
                onSuccess(null, call, response);
            }
        });

    }

    // 刷新数据
    private void refreshListData(CustomerPageEntity data) {
        // The view fields can be set to null by the binding's unbind, hence the null check.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false); // 停止刷新
        }

        // Replaces rather than appends, so rows from an earlier keyword never mix with new ones. A
        // null list leaves the old rows in place.
        if (mAdapter != null && data.getDatas() != null) {
            mData.clear();
            mData.addAll(data.getDatas());
            mAdapter.notifyDataSetChanged();
        }

        // A full page of exactly 10 (the requested pageSize) means more rows may exist; 7 rows, or
        // none, turns load-more off.
        if (data.getDatas() != null && data.getDatas().size() == 10) {
            loadMoreListView.setCanLoadMore(true);
        } else {
            loadMoreListView.setCanLoadMore(false);
        }

        // Only an empty list shows the tip. A null list falls to the else branch and keeps the
        // list visible.
        if (data.getDatas() != null && data.getDatas().size() == 0) {
            swipeRefreshLayout.setVisibility(View.GONE);
            tvNoDataTip.setVisibility(View.VISIBLE);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            tvNoDataTip.setVisibility(View.GONE);
        }

    }

    // 加载更多
    private void addMoreListData(CustomerPageEntity data) {
        if (loadMoreListView != null) {
            // 接口加载完成后，需要手动调用onLoadMoreComplete（）
            loadMoreListView.onLoadMoreComplete();
        }

        // Appends to the rows already shown: a page 2 of 10 rows after a page 1 of 10 rows gives
        // 20 rows.
        if (mAdapter != null && data.getDatas() != null) {
            mData.addAll(data.getDatas());
            mAdapter.notifyDataSetChanged();
        }

        // Same full-page rule as refreshListData: a short last page, for example 3 rows, ends
        // load-more.
        if (data.getDatas() != null && data.getDatas().size() == 10) {
            loadMoreListView.setCanLoadMore(true);
        } else {
            loadMoreListView.setCanLoadMore(false);
        }
    }


    // =========================== 语音输入法 start==============================

    @Override
    public void onVoice(String voiceStr) {
        // Voice text is added to the trimmed box text instead of replacing it, for example "abc"
        // plus spoken "def" gives "abcdef".
        String inputText = "" + inputSearchKey.getText().toString().trim();
        inputText += voiceStr;
        // setText fires onTextChanged, which clears the list only if the combined text is empty.
        inputSearchKey.setText("" + inputText);
        inputSearchKey.setSelection(inputSearchKey.length()); // 游标移至最后

        // Unlike the keyboard path there is no empty check and no visibility change here;
        // refreshListData sets visibility when the response arrives.
        searchKey = inputText;
        autoRefresh(); // 调接口刷新界面
    }

    // =========================== 语音输入法 end==============================

}
