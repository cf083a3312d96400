/*
 * Shows one customer's invitation list under a header that describes that customer. The customer
 * comes from the launching Bundle and fills the header through loadData. The list is fetched page
 * by page from a REST endpoint: pull-to-refresh restarts at page 1, reaching the list end requests
 * the next page, and onRequest's event tag routes each reply to either replace or extend mData.
 * Every change re-sorts mData so status-0 invitations come first. Adding or handling an invitation
 * opens another screen for a result, a RESULT_OK return triggers a fresh refresh, and EventBus
 * customer updates redraw the header.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galneto.isales.R;
import com.galneto.isales.adapter.InvitationAdapter;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.InvitationEntity;
import com.galneto.isales.bean.PagingEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.library.utils.PhoneUtils;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.galneto.isales.utils.AnimationUtils;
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
 * 邀约记录
 */
public class InvitationRecordActivity extends BaseBeforeActivity implements LoadMoreListView.OnLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.btnAdd)
    ImageButton btnAdd;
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
    @BindView(R.id.btnPhone)
    ImageView btnPhone;
    @BindView(R.id.btnMessage)
    ImageView btnMessage;
    @BindView(R.id.btnCustomerDetails)
    LinearLayout btnCustomerDetails;
    @BindView(R.id.rlCustomerHeader)
    RelativeLayout rlCustomerHeader;
    private InvitationAdapter mAdapter;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    /**
     * Backing list handed to the adapter at creation; refreshListData and addMoreListData change
     * it in place and then notify the adapter.
     */
    private List<InvitationEntity> mData = new ArrayList<>();
    /**
     * Placeholder header shown only while the list is empty; it is built once in
     * initViewsAndEvents and added or removed by refreshListData.
     */
    private View mLoadView;
    private CustomerEntity mEntity;
    private String sessionKey;
    private String intentionCustomerId;
    /**
     * 1-based page index sent as curPage; it is reset to 1 on refresh and incremented before each
     * load-more request.
     */
    private int pageNumber = 1;
    private AnimationUtils mAnimationUtils;
    private DialAndMessagePw mDialAndMessagePw;
    /**
     * Read from the extras (false when absent); when false, tapping the customer icon does
     * nothing.
     */
    private boolean isKey = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Extras must carry a CustomerEntity under this key; if it is missing, mEntity is null and
        // the getId call below throws.
        mEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        // The id is captured once here, so later requests keep using it even after
        // onEventMainThread swaps mEntity.
        intentionCustomerId = mEntity.getId();
        isKey=extras.getBoolean("isKey");
    }

    @Override
    protected void initViewsAndEvents() {
        EventBus.getDefault().register(this);
        mAnimationUtils = new AnimationUtils(btnAdd);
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

        mAdapter = new InvitationAdapter(mContext, mData);
        loadMoreListView.setAdapter(mAdapter);

        // Tapping an item's handle action opens HandleInvitActivity with both the invitation and
        // the customer; requestCode 1 matches the add flow, and onActivityResult ignores the code
        // anyway.
        mAdapter.setOnHandleClick(new InvitationAdapter.OnHandleClick() {
            @Override
            public void onHandle(InvitationEntity itemData, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("InvitationEntity", itemData);
                bundle.putSerializable("CustomerEntity", mEntity);
                readyGoForResult(HandleInvitActivity.class, 1, bundle);
            }
        });

        // Inflated without a parent so it can be attached later as a list header.
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);

        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);
        // loadData only fills the customer header from mEntity; the list itself arrives through
        // autoRefresh, which drives the refresh layout and hence onRefresh.
        loadData();
        autoRefresh();
        // Runs after the navigation icon was set above, so the skin's icon choice replaces it.
        switchSkin();
    }

    private void switchSkin() {
        // isHaima is inherited; it picks the toolbar colours and back icon here, and the
        // placeholder image variant in loadData.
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

    @OnClick({R.id.btnAdd, R.id.ivCustomerIcon, R.id.btnMessage, R.id.btnPhone})
    public void onClick(View view) {
        Bundle mBundle;
        switch (view.getId()) {
            case R.id.btnAdd: {
                // 添加
                mBundle = new Bundle();
                mBundle.putSerializable("CustomerEntity", mEntity);
                readyGoForResult(AddInvitActivity.class, 1, mBundle);
            }
            break;
            case R.id.ivCustomerIcon:
                if(isKey){
                    String level = mEntity.getLevel();
                    mBundle = new Bundle();
                    mBundle.putSerializable("CustomerEntity", mEntity);
                    // Example: level "LevelD" with versionType 0 opens CustomerStandardActivity,
                    // while "LevelD" with any other versionType, or any other level, opens
                    // CustomerRecordActivity. A null level throws on equals.
                    if(level.equals("LevelO") ||level.equals("LevelD")){
                        if (UserUtils.getInstance(mContext).getUser().getVersionType() == 0) {
                            // 跳转标准版
                            readyGo(CustomerStandardActivity.class, mBundle);
                        } else {
                            // 跳转高级版
                            readyGo(CustomerRecordActivity.class, mBundle);
                        }
                    }else {
                        // 跳转高级版
                        readyGo(CustomerRecordActivity.class, mBundle);
                    }
                }
                break;
            case R.id.btnPhone:
                // Both actions use the mobile number of the current mEntity, so they follow any
                // EventBus update.
                PhoneUtils.makePhoneCall(mContext, mEntity.getMobile());
                break;
            case R.id.btnMessage:
                PhoneUtils.sendTextMessages(mContext, mEntity.getMobile(), "");
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(CustomerEntity entity) {
        // The incoming entity replaces mEntity, but the previous nexttracktime is copied onto it
        // so that value survives the swap; then the header is redrawn.
        String nexttracktime = mEntity.getNexttracktime();
        mEntity = entity;
        mEntity.setNexttracktime(nexttracktime);
        loadData();
    }

    private void loadData() {
        RequestOptions mRequestOptions = new RequestOptions();
        // The same sex-based drawable serves as both placeholder and error image, so a missing or
        // failing img_url still shows a picture; the second argument selects the isHaima variant.
        mRequestOptions.placeholder(CustomerUtils.getSexImage(mEntity.getSex(), isHaima ? 1 : 0));
        mRequestOptions.error(CustomerUtils.getSexImage(mEntity.getSex(), isHaima ? 1 : 0));
        mRequestOptions.transform(new GlideCircleTransform(mContext));
        Glide.with(mContext).load(mEntity.getImg_url()).apply(mRequestOptions).into(ivCustomerIcon);
        ivCustomerLevel.setImageResource(CustomerUtils.getLevelIcon(mEntity.getLevel() + ""));
        // Concatenating with an empty string turns a null field into the text "null" rather than
        // throwing.
        tvCustomerName.setText(mEntity.getName() + "");
        tvCompName.setText(mEntity.getCompname() + "");
        tvLabel.setText(CustomerUtils.getModelNameLabel(mEntity.getLevel()) + "");
        tvIntentionModels.setText(mEntity.getModename() + "");
        ivSex.setImageResource(CustomerUtils.getSexLabel(mEntity.getSex()));
        tvPhone.setText(mEntity.getMobile() + "");
    }

    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    private void autoRefresh() {
        // Posting with a 100 ms delay lets the refresh run after the current setup or result
        // handling returns; autoRefresh on the layout then calls mOnRefreshListener, which reaches
        // onRefresh.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        }, 100);
    }

    public void onRefresh() {
        pageNumber = 1;
        // 266 tags a refresh request and 276 a load-more request; onSuccess and closeLoad branch
        // on these values.
        onRequest(266);
    }

    @Override
    public void onLoadMore() {
        pageNumber++;
        onRequest(276);
    }

    private void onRequest(final int event_tag) {
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("intentionCustomerId", intentionCustomerId);
        params.put("curPage", pageNumber + "");
        params.put("perPageSize", "10");

        // Sets a 10 000 ms connect timeout on the OkHttpUtils instance before every request.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // Tagging with this activity lets onDestroy cancel any pending call through cancelTag.
        OkHttpUtils.get("https://restapi.sales-app.example/spark/rest/intention/getInviteListByICId").tag(this).params(params).execute(new JsonCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Type type = new TypeToken<PagingEntity<InvitationEntity>>() {}.getType();
                // Gson returns null for an empty body; in that case the list is left unchanged,
                // but closeLoad still stops the indicator.
                PagingEntity<InvitationEntity> entity = new Gson().fromJson(s, type);
                if (entity != null) {
                    if (event_tag == 266) {
                        refreshListData(entity.datas);
                    } else if (event_tag == 276) {
                        addMoreListData(entity.datas);
                    }
                }

                closeLoad(event_tag);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Stopping the indicator on error as well keeps the pull-to-refresh or load-more
                // footer from spinning forever.
                if (event_tag == 276) {
                    pageNumber--;
                }
                closeLoad(event_tag);
            }
        });
    }

    private void closeLoad(int event_tag) {
        if (event_tag == 266) {
            // Null checks guard against the view fields having been cleared by unbinding before a
            // reply arrives.
            if (mRefreshLayout != null) {
                mRefreshLayout.refreshComplete();
            }
        } else if (event_tag == 276) {
            if (loadMoreListView != null) {
                loadMoreListView.onLoadMoreComplete();
            }
        }
    }

    private void refreshListData(List<InvitationEntity> data) {
        if (mAdapter != null && data != null) {
            mData.clear();
            mData.addAll(data);
            onCalculationDatas();
            mAdapter.notifyDataSetChanged();
        }
        // A full page of 10 means more may exist. Example: 10 items enable load-more and 7 disable
        // it; a total of exactly 10 enables it once more, and the next page of 0 items turns it
        // off.
        if (data != null && data.size() == 10) {
            loadMoreListView.setCanLoadMore(true);
        } else {
            loadMoreListView.setCanLoadMore(false);
        }

        // The header count stands in for whether mLoadView is attached; this code adds no other
        // header, so the placeholder shows only when the list is empty.
        if (mData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
            loadMoreListView.removeHeaderView(mLoadView);
        }
        if (mData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
            loadMoreListView.addHeaderView(mLoadView);
        }
    }

    private void addMoreListData(List<InvitationEntity> data) {
        if (mAdapter != null && data != null) {
            // New items are appended and the whole list is re-sorted, so a status-0 item on page 2
            // moves ahead of completed ones from page 1.
            mData.addAll(data);
            onCalculationDatas();
            mAdapter.notifyDataSetChanged();
        }
        if (data != null && data.size() == 10) {
            loadMoreListView.setCanLoadMore(true);
        } else {
            loadMoreListView.setCanLoadMore(false);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode is not checked, so any child returning RESULT_OK (add or handle) reloads
        // from page 1.
        if (resultCode == RESULT_OK) {
            autoRefresh();
        }
    }

    //计算排序数据
    public void onCalculationDatas() {
        // Stable partition: items keep their relative order within each group. Example: A(status
        // 1), B(0), C(2), D(0) becomes B, D, A, C.
        List<InvitationEntity> results = new ArrayList<>();
        List<InvitationEntity> ongoingEntity = new ArrayList<>();
        List<InvitationEntity> donennEntity = new ArrayList<>();
        for (InvitationEntity bean : mData) {
            if (bean.getStatus() == 0) {
                ongoingEntity.add(bean);
            } else {
                donennEntity.add(bean);
            }
        }

        results.addAll(ongoingEntity);
        results.addAll(donennEntity);
        mData.clear();
        mData.addAll(results);
    }


    @Override
    public void onDestroy() {
        // Cancels requests tagged in onRequest and ends the EventBus registration made in
        // initViewsAndEvents; mAnimationUtils is then closed and dropped.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        mAnimationUtils.close();
        mAnimationUtils = null;
        super.onDestroy();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invitation_record;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Starts the button animation again unless the customer level is "LevelF" or "LevelD"; a
        // null level throws here.
        if (!mEntity.getLevel().equals("LevelF") && !mEntity.getLevel().equals("LevelD"))
            mAnimationUtils.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mAnimationUtils.start();
    }
}
