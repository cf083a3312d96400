/*
 * Shows one customer's header card above a paged list of that customer's visit records, with
 * pull-to-refresh and load-more. getBundleExtras must run before initViewsAndEvents, because
 * loadData and every request read mEntity, sessionKey and intentionCustomerId. Refresh and
 * load-more both go through onRequest, which tags the request 266 or 276 so the callback knows
 * whether to replace or extend mData and which indicator closeLoad should stop. Each batch is
 * reordered so records with isProcessed 0 come first, and a CustomerEntity posted on EventBus
 * redraws the header.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.adapter.VisitAdapter;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.PagingEntity;
import com.galneto.isales.bean.VisitEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.PhoneUtils;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.pop.DialAndMessagePw;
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
 * Implements the list's load-more callback itself, while pull-to-refresh reaches onRefresh through
 * mOnRefreshListener.
 */
public class VisitRecordActivity extends BaseBeforeActivity implements LoadMoreListView.OnLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.ivCustomerIcon)
    ImageView ivCustomerIcon;
    @BindView(R.id.ivCustomerLevel)
    ImageView ivCustomerLevel;
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.tvCompName)
    TextView tvCompName;
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.tvIntentionModels)
    TextView tvIntentionModels;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvDateTitle)
    TextView mTvDateTitle;
    @BindView(R.id.tvFollowUpDate)
    TextView mTvFollowUpDate;
    @BindView(R.id.tvSurplus)
    TextView mTvSurplus;
    @BindView(R.id.llFollowUpDate)
    LinearLayout mLlFollowUpDate;
    @BindView(R.id.btnVisitHandle)
    ImageButton mBtnVisitHandle;
    /**
     * Empty-list hint, inflated once and reused: it is added as a list header only while mData is
     * empty and removed once records arrive.
     */
    private View mLoadView;
    /**
     * Customer shown in the header; onEventMainThread replaces it but keeps its next-track time.
     */
    private CustomerEntity mEntity;
    private VisitAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; refresh and load-more change it in place and then notify
     * the adapter, so it must never be reassigned.
     */
    private List<VisitEntity> mData = new ArrayList<>();
    /**
     * One-based page to request next; onRefresh resets it to 1 and onLoadMore increments it before
     * the request is sent.
     */
    private int pageNumber = 1;
    private String sessionKey;
    private String intentionCustomerId;
    /**
     * When false, tapping the customer icon does nothing.
     */
    private boolean isKey = false;
    private DialAndMessagePw mDialAndMessagePw;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The caller must supply a CustomerEntity under this key; its id becomes the
        // intentionCustomerId sent with every page request.
        mEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        sessionKey = UserUtils.getInstance(VisitRecordActivity.this).getSessionKey();
        intentionCustomerId = mEntity.getId();
        // A missing key reads as false.
        isKey = extras.getBoolean("isKey");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_visit_record;
    }

    @Override
    protected void initViewsAndEvents() {
        // Paired with unregister in onDestroy; between the two, posted CustomerEntity events reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
        mDialAndMessagePw = new DialAndMessagePw(this);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new VisitAdapter(mContext, mData);
        loadMoreListView.setAdapter(mAdapter);
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);
        // loadData fills the header from mEntity, then autoRefresh starts the first page load.
        loadData();
        autoRefresh();
        // Runs after the back icon is set above, so in the isHaima skin its own icon replaces the
        // default one.
        switchSkin();
    }

    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen as well, so the list is reloaded from page 1 after
        // coming back from the screens this activity opens.
        autoRefresh();
    }

    @OnClick({R.id.btnMessage, R.id.btnPhone, R.id.btnVisitHandle, R.id.ivCustomerIcon})
    public void onClick(View view) {
        InputMethodUtils.closeSoftKeyboard(VisitRecordActivity.this); //强制隐藏键盘
        // One bundle serves every branch, but only the visit-handle and icon branches pass it on.
        Bundle bundle = new Bundle();
        bundle.putSerializable("CustomerEntity", mEntity);
        switch (view.getId()) {
            case R.id.btnMessage:
                PhoneUtils.sendTextMessages(mContext, mEntity.getMobile(), "");
                break;
            case R.id.btnPhone:
                PhoneUtils.makePhoneCall(mContext, mEntity.getMobile());
                break;
            case R.id.btnVisitHandle:
                readyGo(VisitHandleActivity.class, bundle);
                break;
            case R.id.ivCustomerIcon:
                // Customers at level "LevelO" or "LevelD" open CustomerStandardActivity when the
                // user's versionType is 0; every other case opens CustomerRecordActivity, so a
                // customer at "LevelA" always lands on CustomerRecordActivity.
                if (isKey) {
                    String level = mEntity.getLevel();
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
                break;
        }
    }

    /**
     * Saves the old next-track time, swaps in the posted entity, and writes that time back so the
     * field survives the swap; only the header is redrawn, the list is not reloaded.
     */
    @Subscribe
    public void onEventMainThread(CustomerEntity event) {
        String nexttracktime = mEntity.getNexttracktime();
        mEntity = event;
        mEntity.setNexttracktime(nexttracktime);
        loadData();
    }

    /**
     * Placeholder and error image both come from the customer's sex and the skin (1 for isHaima,
     * else 0), and the loaded image is cropped to a circle. Appending "" turns each value into a
     * String, so a null field is shown as the text null.
     */
    private void loadData() {
        RequestOptions options = new RequestOptions();
        options.placeholder(CustomerUtils.getSexImage(mEntity.getSex(), isHaima ? 1 : 0));
        options.error(CustomerUtils.getSexImage(mEntity.getSex(), isHaima ? 1 : 0));
        options.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(mEntity.getImg_url()).apply(options).into(ivCustomerIcon);
        ivCustomerLevel.setImageResource(CustomerUtils.getLevelIcon(mEntity.getLevel() + ""));
        tvCustomerName.setText(mEntity.getName() + "");
        tvCompName.setText(mEntity.getCompname() + "");
        tvLabel.setText(CustomerUtils.getModelNameLabel(mEntity.getLevel()) + "");
        tvIntentionModels.setText(mEntity.getModename() + "");
        ivSex.setImageResource(CustomerUtils.getSexLabel(mEntity.getSex()));
        tvPhone.setText(mEntity.getMobile() + "");
        mTvDateTitle.setText("下次回访日期：");
        // Only the first 10 characters are passed to the week formatter, so anything after them is
        // dropped; a shorter or empty value leaves whatever text the view already had.
        if (!TextUtils.isEmpty(mEntity.getNextVisitDate()) && mEntity.getNextVisitDate().length() >= 10) {
            mTvFollowUpDate.setText(DateUtils.YYMMDDToYYMMDDWeek(mEntity.getNextVisitDate().substring(0, 10)) + "");
        }
        if (!TextUtils.isEmpty(mEntity.getNextVisitDate())) {
            // Unlike the date above, setSurplus receives the whole untrimmed value.
            CustomerUtils.setSurplus(mEntity.getNextVisitDate() + "", mTvSurplus);
        }
    }

    /**
     * Posts the call to run 100 ms later instead of calling it directly; autoRefresh makes the
     * layout call mOnRefreshListener, which leads to onRefresh.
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

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    /**
     * 下拉刷新
     */
    public void onRefresh() {
        // Resetting to page 1 makes the reply replace the list rather than extend it.
        this.pageNumber = 1;
        onRequest(266);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Incremented before the request, so the page after the last one loaded is requested.
        this.pageNumber++;
        onRequest(276);
    }

    /**
     * Sends a GET for one page of 10 records. event_tag is captured by the callback to choose
     * between replacing and appending and to pick the indicator to close. Tagging the request with
     * this activity lets onDestroy cancel whatever is still pending.
     */
    private void onRequest(final int event_tag) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sessionKey", sessionKey);
        httpParams.put("intentionCustomerId", intentionCustomerId);
        httpParams.put("pageNumber", this.pageNumber + "");
        httpParams.put("perPageSize", "10");
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.vendor.example/spark/rest/visittask/getCustomerRetainListByICId")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The anonymous TypeToken subclass keeps the generic argument, so Gson can
                        // build a PagingEntity of VisitEntity instead of raw maps.
                        Type type = new TypeToken<PagingEntity<VisitEntity>>() {
                        }.getType();
                        Gson gson = new Gson();
                        PagingEntity<VisitEntity> paging = gson.fromJson(s, type);
                        if (paging != null && paging.datas != null) {
                            if (event_tag == 266) {
                                refreshListData(paging.datas);
                            } else if (event_tag == 276) {
                                addMoreListData(paging.datas);
                            }
                        }
                        // Runs whether or not the body held data, so the indicator stops even when
                        // datas is null.
                        closeLoad(event_tag);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        if (event_tag == 276 && pageNumber > 1) {
                            pageNumber--;
                        }
                        closeLoad(event_tag);
                    }
                });
    }

    /**
     * Replaces the list, reorders it and decides on paging: exactly 10 records means another page
     * may exist, fewer means this was the last. For example, 7 records turn load-more off.
     */
    private void refreshListData(List<VisitEntity> datas) {
        if (mAdapter != null && datas != null) {
            mData.clear();
            mData.addAll(datas);
            onCalculationDatas();//排序
            mAdapter.notifyDataSetChanged();
        }
        if (datas.size() == 10) {
            loadMoreListView.setCanLoadMore(true);
        } else {
            loadMoreListView.setCanLoadMore(false);
        }
        //空数据提示
        if (mData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
            loadMoreListView.removeHeaderView(mLoadView);
        }
        if (mData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
            loadMoreListView.addHeaderView(mLoadView);
        }
    }

    /**
     * Appends a page and reorders the whole list; the empty-list hint is left alone here.
     */
    private void addMoreListData(List<VisitEntity> datas) {
        if (mAdapter != null && datas != null) {
            mData.addAll(datas);
            onCalculationDatas();//排序
            mAdapter.notifyDataSetChanged();
        }
        // A full page of 10 keeps load-more on even if nothing remains; the next request then
        // returns fewer records and switches it off.
        if (datas.size() == 10) {
            loadMoreListView.setCanLoadMore(true);
        } else {
            loadMoreListView.setCanLoadMore(false);
        }
    }

    /**
     * Tag 266 ends the pull-to-refresh animation, tag 276 ends the load-more footer, and any other
     * tag does nothing.
     */
    private void closeLoad(int event_tag) {
        if (event_tag == 266) {
            //下拉刷新
            if (mRefreshLayout != null) {
                mRefreshLayout.refreshComplete();
            }
        } else if (event_tag == 276) {
            //加载更多
            if (loadMoreListView != null) {
                loadMoreListView.onLoadMoreComplete();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads the list from page 1, whatever the requestCode.
        if (resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    /**
     * Stable split of mData: records with isProcessed 0 first, all others after, each group
     * keeping its order. For example [A(1), B(0), C(2), D(0)] becomes [B, D, A, C]. Because it
     * runs on the whole list after each append, earlier pages are reordered too.
     */
    public void onCalculationDatas() {
        List<VisitEntity> dataIsProcessedUntebled = new ArrayList<>();
        List<VisitEntity> dataIsProcessedEntities = new ArrayList<VisitEntity>();
        List<VisitEntity> paixuEntity = new ArrayList<VisitEntity>();
        int leaguerListSize = mData.size();
        for (int visitCtrIsEntity = 0; visitCtrIsEntity < leaguerListSize; visitCtrIsEntity++) {
            VisitEntity visitBean = mData.get(visitCtrIsEntity);
            if (visitBean.getIsProcessed() == 0) {
                dataIsProcessedUntebled.add(visitBean);
            } else {
                dataIsProcessedEntities.add(visitBean);
            }
        }
        paixuEntity.addAll(dataIsProcessedUntebled);
        paixuEntity.addAll(dataIsProcessedEntities);
        mData.clear();
        mData.addAll(paixuEntity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by tag keeps callbacks from touching views after destruction; the unregister
        // matches the register in initViewsAndEvents.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
