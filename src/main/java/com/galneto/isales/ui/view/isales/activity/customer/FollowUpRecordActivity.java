/*
 * Shows one customer's header card and a paged list of that customer's follow-up records, with
 * buttons to call, text, see visits or add a record. The customer arrives as a serialized
 * CustomerEntity in the launch extras, and loadData repaints the header whenever a new entity
 * comes in through EventBus, onActivityResult or a RefreshEvent. The list is fetched ten records
 * at a time by onRequest: onRefresh resets pageNumber to 1 and replaces mData, while onLoadMore
 * raises pageNumber and appends. The tag passed to onRequest picks both the merge and the
 * indicator that closeLoad stops.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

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
import com.galneto.isales.adapter.FollowRecordListAdapter;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.FollowRecordEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.manager.transform.GlideCircleTransform;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.PhoneUtils;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshEvent;
import com.galneto.isales.ui.view.isales.activity.customer_standard.CustomerStandardActivity;
import com.galneto.isales.utils.CustomerUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.galneto.isales.widgets.pop.DialAndMessagePw;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 跟进记录列表
 */

public class FollowUpRecordActivity extends BaseBeforeActivity implements LoadMoreListView.OnLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.llEnd)
    LinearLayout llEnd;//成交了

    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;

    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;

    /**
     * Backs loadMoreListView; refreshListData and addMoreListData change mData and then call
     * notifyDataSetChanged on it.
     */
    private FollowRecordListAdapter mAdapter;
    /**
     * Rows currently shown: cleared on refresh and appended to on load-more, never reassigned as
     * an object.
     */
    private List<FollowRecordEntity.FollowRecord> mData = new ArrayList<>();
    /**
     * 1-based page that onRequest asks for; onRefresh resets it to 1 and onLoadMore raises it
     * before each request.
     */
    private int pageNumber = 1;//页标

    /**
     * Empty-state header inflated once; refreshListData adds it when no rows exist and removes it
     * once rows arrive.
     */
    private View mLoadView;//空布局
    /**
     * Both are set in getBundleExtras and sent with every list request; intentionCustomerId stays
     * that of the launch entity even after mEntity is replaced.
     */
    private String sessionKey, intentionCustomerId;

    @BindView(R.id.tvFollowUpDate)
    TextView tvFollowUpDate;//下次跟进时间

    @BindView(R.id.tvSurplus)
    TextView tvSurplus;//剩余时间

    @BindView(R.id.llNextTrackTime)
    LinearLayout llNextTrackTime;//下次跟进时间

    /**
     * Customer shown in the header and passed to every screen opened from here; replaced by events
     * and by the result of AddFollowUpActivity.
     */
    private CustomerEntity mEntity;

    @BindView(R.id.btnAdd)
    ImageButton btnAdd;//添加跟进记录

    private DialAndMessagePw mDialAndMessagePw;

    @BindView(R.id.ivCustomerIcon)
    ImageView ivCustomerIcon;//头像

    @BindView(R.id.ivCustomerLevel)
    ImageView ivCustomerLevel;//等级

    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;//姓名

    @BindView(R.id.ivSex)
    ImageView ivSex;//性别

    @BindView(R.id.tvCompName)
    TextView tvCompName;//公司名称

    @BindView(R.id.tvLabel)
    TextView tvLabel;//预测/实际

    @BindView(R.id.tvIntentionModels)
    TextView tvIntentionModels;//意向车型

    @BindView(R.id.tvPhone)
    TextView tvPhone;//客户手机号

    @BindView(R.id.tvTitle)
    TextView mTvTitle;//标题

    /**
     * Read from the "isKey" extra, so it is false when the extra is absent.
     */
    private boolean isKey = false;//标识，如果为true，就有点击头像跳转功能，否则没有

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_follow_up_record;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        mEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        intentionCustomerId = mEntity.getId();
        isKey = extras.getBoolean("isKey");
    }

    @Override
    protected void initViewsAndEvents() {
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
        mAdapter = new FollowRecordListAdapter(this, mData);
        loadMoreListView.setAdapter(mAdapter);
        // Inflated with a null parent; it is only attached when refreshListData adds it as a list
        // header.
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);
        loadData();
        autoRefresh();
        // Runs last, so the back icon it chooses replaces the one set above.
        switchSkin();
    }

    /**
     * Chooses toolbar colours, title colour and back icon from the inherited isHaima flag;
     * loadData picks its default avatar style from the same flag.
     */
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

    @OnClick({R.id.btnVisit, R.id.btnMessage, R.id.btnPhone, R.id.btnAdd, R.id.ivCustomerIcon})
    public void onClick(View view) {
        // Every target screen gets the current mEntity under "CustomerEntity"; the view id picks
        // which one opens.
        Bundle bundle = new Bundle();
        bundle.putSerializable("CustomerEntity", mEntity);
        switch (view.getId()) {
            case R.id.btnAdd://添加跟进记录
                //添加跟进记录
                readyGoForResult(AddFollowUpActivity.class, 0, bundle);
                break;
            case R.id.ivCustomerIcon://用户头像
                //查看用户详情
                if (isKey) {
                    String level = mEntity.getLevel();
                    if (!level.equals("LevelO") && !level.equals("LevelD")) {
                        readyGo(CustomerRecordActivity.class, bundle);
                    } else {
                        if (UserUtils.getInstance(mContext).getUser().getVersionType() == 0) {
                            readyGo(CustomerStandardActivity.class, bundle);
                        } else {
                            readyGo(CustomerRecordActivity.class, bundle);
                        }
                    }
                }
                break;
            case R.id.btnPhone://打电话
                if (mEntity != null) {
                    // Concatenating "" hands the phone helper a String whatever getMobile returns.
                    PhoneUtils.makePhoneCall(mContext, mEntity.getMobile() + "");
                }
                break;
            case R.id.btnMessage://发短息
                if (mEntity != null) {
                    PhoneUtils.sendTextMessages(mContext, mEntity.getMobile() + "", "");
                }
                break;
            case R.id.btnVisit://拜访记录
                readyGo(VisitRecordActivity.class, bundle);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(CustomerEntity entity) {
        String nextTracktime = mEntity.getNexttracktime();
        //客户信息被改变
        mEntity = entity;
        mEntity.setNexttracktime(nextTracktime);
        loadData();
    }

    /**
     * 展示客户头像等基本信息
     */
    private void loadData() {
        try {
            RequestOptions options = new RequestOptions();
            // Placeholder and error image are the sex-based default avatar, style 1 when isHaima
            // is set and 0 otherwise, and the loaded image is cropped to a circle.
            options.placeholder(CustomerUtils.getSexImage(mEntity.getSex(), isHaima ? 1 : 0));
            options.error(CustomerUtils.getSexImage(mEntity.getSex(), isHaima ? 1 : 0));
            options.transform(new GlideCircleTransform(mContext));
            Glide.with(mContext).load(mEntity.getImg_url()).apply(options).into(ivCustomerIcon);
        } catch (Exception e) {
        }
        // Returning here leaves the text fields below as they were.
        if (mEntity == null) {
            return;
        }
        ivCustomerLevel.setImageResource(CustomerUtils.getLevelIcon(mEntity.getLevel() + ""));
        tvCustomerName.setText(mEntity.getName() + "");
        tvCompName.setText(mEntity.getCompname() + "");
        tvLabel.setText(CustomerUtils.getModelNameLabel(mEntity.getLevel()) + "");
        tvIntentionModels.setText(mEntity.getModename() + "");
        ivSex.setImageResource(CustomerUtils.getSexLabel(mEntity.getSex()));
        tvPhone.setText(mEntity.getMobile() + "");

        // Every level except LevelD, LevelF and LevelT shows the next-follow-up row and the add
        // button; those three hide both.
        if (!mEntity.getLevel().equals("LevelD") && !mEntity.getLevel().equals("LevelF") && !mEntity.getLevel().equals("LevelT")) {
            llNextTrackTime.setVisibility(View.VISIBLE);
            // Only the first ten characters are formatted as the date; a shorter or empty value
            // leaves the date text unchanged.
            if (!TextUtils.isEmpty(mEntity.getNexttracktime()) && mEntity.getNexttracktime().length() >= 10) {
                String time = mEntity.getNexttracktime().substring(0, 10);
                tvFollowUpDate.setText(DateUtils.YYMMDDToYYMMDDWeek(time) + "");
            }
            // The remaining-time text is worked out from the full next-track value.
            if (!TextUtils.isEmpty(mEntity.getNexttracktime())) {
                CustomerUtils.setSurplus(mEntity.getNexttracktime() + "", tvSurplus);
            }
            btnAdd.setVisibility(View.VISIBLE);
        } else {
            llNextTrackTime.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
        }
        // The closed-deal row is shown only for LevelD, a level that the check above also hides
        // the follow-up controls for.
        if (mEntity.getLevel().equals("LevelD")) {
            llEnd.setVisibility(View.VISIBLE);
        } else {
            llEnd.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for page pageNumber of this customer's records, ten per page, tagged with this activity
     * so onDestroy can cancel it. event_tag reaches the callback: 266 replaces the list, 276
     * appends, any other value only parses.
     */
    private void onRequest(final int event_tag) {
        //跟进记录列表的网络请求
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        params.put("intentionCustomerId", intentionCustomerId);
        params.put("pageNumber", pageNumber + "");
        params.put("perPageSize", "10");

        // Sets a 10000 ms connect timeout on the OkHttpUtils instance before every request.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.sales-app.example/spark/rest/track/getTrackListByIntentionCustomerId")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A null parse result skips the merge, but closeLoad still runs so the
                        // indicator stops either way.
                        FollowRecordEntity entity = new Gson().fromJson(s, FollowRecordEntity.class);
                        if (entity != null) {
                            if (event_tag == 266) {//下拉刷新
                                refreshListData(entity);//刷新的逻辑
                            } else if (event_tag == 276) {//加载更多
                                addMoreListData(entity);//加载更多数据
                            }
                        }
                        closeLoad(event_tag);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (event_tag == 276 && pageNumber > 1) {
                            pageNumber--;
                        }
                        closeLoad(event_tag);
                    }
                });
    }

    /**
     * 下拉刷新
     *
     * @param entity
     */
    private void refreshListData(FollowRecordEntity entity) {
        if (mAdapter != null && entity.datas != null) {
            mData.clear();
            mData.addAll(entity.datas);
            mAdapter.notifyDataSetChanged();
        }

        if (loadMoreListView != null) {
            //更新上拉加载更多的状态
            if (entity.datas != null && entity.datas.size() == 10) {
                loadMoreListView.setCanLoadMore(true);
            } else {
                loadMoreListView.setCanLoadMore(false);// 设置没有更多数据
            }
            //加数据之后
            if (mData.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
                loadMoreListView.removeHeaderView(mLoadView);
            }
            //加数据之前
            if (mData.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
                loadMoreListView.addHeaderView(mLoadView);
            }
        }
    }

    /**
     * 加载更多数据
     *
     * @param entity
     */
    private void addMoreListData(FollowRecordEntity entity) {
        if (mAdapter != null && entity.datas != null) {
            mData.addAll(entity.datas);
            mAdapter.notifyDataSetChanged();
        }
        if (entity.datas != null && entity.datas.size() == 10) {
            //更新上拉加载更多的状态
            loadMoreListView.setCanLoadMore(true);
        } else {
            loadMoreListView.setCanLoadMore(false);// 设置没有更多数据
        }
    }

    /**
     * 关闭下拉刷新或上拉加载
     *
     * @param event_tag
     */
    private void closeLoad(int event_tag) {
        if (event_tag == 266) {
            if (mRefreshLayout != null)
                mRefreshLayout.refreshComplete();
        } else if (event_tag == 276) {
            if (loadMoreListView != null)
                loadMoreListView.onLoadMoreComplete();
        }
    }

    /**
     * The pull gesture reloads page 1 through onRefresh.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh();
        }
    };

    @Subscribe
    public void onEventMainThread(RefreshEvent refreshEvent) {
        onRefresh();
        mEntity = refreshEvent.getEntity();
        //展示头像等基本信息
        loadData();
    }

    /**
     * Waits 100 ms, then autoRefresh on the layout fires the handler set in initViewsAndEvents,
     * which loads page 1.
     */
    private void autoRefresh() {
        if (mRefreshLayout != null)
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            }, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            onRefresh();
            Bundle bundle = data.getExtras();
            mEntity = (CustomerEntity) bundle.getSerializable("CustomerEntity");
            loadData();
        }
    }

    /**
     * Shared entry for every reload: pull gesture, auto refresh, events and results.
     */
    public void onRefresh() {
        pageNumber = 1;
        onRequest(266);
    }

    @Override
    public void onLoadMore() {
        pageNumber++;
        onRequest(276);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
