/*
 * Shows a paged list of customers whose birthday is today and lets the user pick up to twenty of
 * them for a group text message. onRequestGetData fetches pages of ten, and loadData parses them
 * into the shared mListData. BirthdayCareAdapter reads that same list to draw the rows. The
 * toolbar switches isOpen between browse mode, where a row opens the customer's record, and
 * selection mode, where rows are ticked and the adapter posts to mHandler so the confirm label
 * shows the count. Confirming passes the selected names and phone numbers to SMSContentActivity.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.activity.customer.CustomerRecordActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 客户生日
 */
public class BirthdayCareActivity extends BaseBeforeActivity implements LoadMoreListView.OnLoadMoreListener, ArthurToolbar.OnLeftClickListener, ArthurToolbar.OnRightClickListener, BirthdayCareAdapter.OnItemClickListener {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.mLoadMoreListView)
    LoadMoreListView mLoadMoreListView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.tvTotal)
    TextView tvTotal;

    /**
     * Placeholder view that sits in the list as a header only while the list is empty; loadData
     * adds and removes it.
     */
    View mLoadView;

    private BirthdayCareAdapter mAdapter;
    /**
     * The adapter holds this same list, so every change here must be followed by
     * notifyDataSetChanged; mHandler and onConfirmMass also read it.
     */
    private List<BirthdayCareEntity> mListData = new ArrayList<>();

    /**
     * One-based page index sent as pageNumber; reset to 1 on refresh and increased before each
     * load-more request.
     */
    private int currentPage = 1;
    /**
     * True while in multi-select mode; onControlLayout copies it into the adapter.
     */
    private boolean isOpen = false;

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        initListView();
        // The first load uses the dialog callback and runs as a refresh, so it replaces the list
        // and finishes the pull-to-refresh indicator.
        onRequestGetData(true, true);
    }

    /**
     * Colours and back icon follow the isHaima flag; the right button starts with the group-SMS
     * label, which onControlLayout restores when selection mode ends.
     */
    protected void initThemeSkin() {
        mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(ContextCompat.getColor(mContext, isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setLeftTextColor(ContextCompat.getColor(mContext, isHaima ? R.color.font_color_haima : R.color.colorBlue));
        mToolbar.setRightTextColor(ContextCompat.getColor(mContext, isHaima ? R.color.font_color_haima : R.color.colorBlue));

        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        mToolbar.setRightText("群发短信");
        mToolbar.setOnLeftClickListener(this);
        mToolbar.setOnRightClickListener(this);
    }

    private void initListView() {
        // Inflated without a parent so it can be added as a list header later.
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(new OnRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }
        });
        mLoadMoreListView.setOnLoadMoreListener(this);
        // The adapter gets mHandler so it can ask this activity to refresh the selected-count
        // label.
        mAdapter = new BirthdayCareAdapter(this, mListData, mHandler);
        mAdapter.setListener(this);
        mLoadMoreListView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        BirthdayCareEntity entity = mListData.get(position);
        String level = entity.getLevel();
        Bundle bundle = new Bundle();
        bundle.putString("intentionCustomerId", entity.getIntentionCustomerId());
        bundle.putString("level", level);
        // LevelO and LevelD customers go to CustomerStandardActivity only when the user's version
        // type is 0; every other case goes to CustomerRecordActivity, and both screens receive the
        // customer ID and level.
        if (level.equals("LevelO") || level.equals("LevelD")) {
            if (UserUtils.getInstance(mContext).getUser().getVersionType() == 0) {
                readyGo(CustomerStandardActivity.class, bundle);
            } else {
                readyGo(CustomerRecordActivity.class, bundle);
            }
        } else {
            readyGo(CustomerRecordActivity.class, bundle);
        }
    }

    /**
     * In browse mode the left button goes back; in selection mode it acts as cancel, leaving the
     * mode and clearing every selection.
     */
    @Override
    public void onLeftClick(View view) {
        if (!isOpen) {
            onBackPressed();
        } else {
            isOpen = false;
            onControlLayout();
        }
    }

    /**
     * The first press enters selection mode; a second press while in it confirms the selection.
     */
    @Override
    public void onRightClick(View view) {
        if (!isOpen) {
            isOpen = true;
            onControlLayout();
        } else {
            onConfirmMass();
        }
    }

    /**
     * Names and phones are collected in one pass so the two lists stay index-aligned, e.g. the
     * third name belongs to the third number.
     */
    private void onConfirmMass() {
        ArrayList<String> nameList = new ArrayList<>();
        ArrayList<String> telList = new ArrayList<>();
        for (BirthdayCareEntity entity : mListData) {
            if (entity.isSelected()) {
                nameList.add(entity.getCustomerName());
                telList.add(entity.getCustomerTel());
            }
        }
        // With nothing selected, warn and stay on this screen.
        if (nameList.size() == 0) {
            ToastUtils.showToast(mContext, "至少选择一位客户！");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("name", nameList);
        bundle.putStringArrayList("tel", telList);
        readyGo(SMSContentActivity.class, bundle);
    }

    /**
     * Switches the toolbar between cancel/confirm and back/group-SMS; leaving the mode clears all
     * selections so reopening starts empty.
     */
    private void onControlLayout() {
        mAdapter.setOpen(isOpen);
        if (isOpen) {
            mToolbar.setLeftText("取消");
            mToolbar.setLeftImage(0);
            mToolbar.setRightText("确定");
        } else {
            mToolbar.setLeftText("");
            mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
            mToolbar.setRightText("群发短信");
            for (BirthdayCareEntity entity : mListData) {
                entity.setSelected(false);
            }
        }
        // Needed so rows show or hide their checkboxes and reflect cleared selections.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the empty message the adapter sends after each accepted toggle and recounts the
     * whole list rather than tracking changes. With three rows ticked the right button reads
     * 确定(3); with none it shows no count.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int count = 0;
            for (BirthdayCareEntity entity : mListData) {
                if (entity.isSelected()) {
                    count = count + 1;
                }
            }
            if (count > 0) {
                mToolbar.setRightText("确定(" + count + ")");
            } else {
                mToolbar.setRightText("确定");
            }
        }
    };

    /**
     * Pull-to-refresh starts again from page 1 and uses the callback without a dialog.
     */
    public void onRefresh() {
        currentPage = 1;
        onRequestGetData(false, true);
    }

    /**
     * Asks for the next page; its rows are appended rather than replacing the list.
     */
    @Override
    public void onLoadMore() {
        currentPage++;
        onRequestGetData(false, false);
    }

    /**
     * isShow picks the dialog callback over the plain JSON one. isRefresh decides whether the list
     * is replaced and which loading indicator onCloseLoad stops. The request is tagged with this
     * activity.
     */
    private void onRequestGetData(boolean isShow, final boolean isRefresh) {
        GetRequest getRequest = OkHttpUtils.get("https://restapi.vendor.example/spark/rest/message/getCustomerBirthday")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("pageSize", "10")
                .params("pageNumber", "" + currentPage);
        // Both callbacks behave alike: on success they parse and then stop the indicator; on
        // failure they step a load-more page back, stop it and leave the list as it was.
        getRequest.execute(isShow ? new DialogCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                loadData(isRefresh, json);
                onCloseLoad(isRefresh);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (!isRefresh) {
                    currentPage--;
                }
                onCloseLoad(isRefresh);
            }
        } : new JsonCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                loadData(isRefresh, json);
                onCloseLoad(isRefresh);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (!isRefresh) {
                    currentPage--;
                }
                onCloseLoad(isRefresh);
            }
        });
    }

    private void loadData(boolean isRefresh, final String json) {
        // Gson maps the response onto JsonEntity by field name.
        JsonEntity entity = new Gson().fromJson(json, JsonEntity.class);
        // A missing body or a missing datas list leaves the rows, the total label and the
        // load-more state untouched.
        if (entity == null || entity.datas == null) {
            if (!isRefresh) {
                currentPage--;
            }
            return;
        }
        // The label uses the server's totalSize, not the number of rows loaded so far.
        if(tvTotal != null){
            tvTotal.setText("今天有"+entity.totalSize+"位客户过生日");
        }
        // A refresh replaces the rows; load-more appends to them.
        if (isRefresh) {
            mListData.clear();
        }

        mListData.addAll(entity.datas);
        mAdapter.notifyDataSetChanged();
        // Keeps the placeholder header present exactly when the list is empty; the header-count
        // checks stop it being added or removed twice.
        if (mListData.size() > 0 && mLoadMoreListView.getHeaderViewsCount() > 0) {
            mLoadMoreListView.removeHeaderView(mLoadView);
        }
        if (mListData.size() <= 0 && mLoadMoreListView.getHeaderViewsCount() <= 0) {
            mLoadMoreListView.addHeaderView(mLoadView);
        }
        // Load-more stays on until the loaded count equals totalSize. With totalSize 23, pages one
        // and two give 20 rows and it stays on; page three brings 23 and it turns off.
        mLoadMoreListView.setCanLoadMore(mListData.size() == entity.totalSize ? false : true);
    }

    /**
     * Stops only the indicator that started the request; the null checks cover a response that
     * arrives after the view bindings were cleared.
     */
    private void onCloseLoad(boolean isRefresh) {
        if (isRefresh) {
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
     * Response shape: one page of rows plus the total count across all pages.
     */
    class JsonEntity {
        public List<BirthdayCareEntity> datas;
        public int totalSize;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_birthday_care;
    }
}
