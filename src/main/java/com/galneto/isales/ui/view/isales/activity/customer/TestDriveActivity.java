/*
 * Shows a paged list of test-drive records for one customer, who is passed in through the
 * "CustomerEntity" extra, with pull-to-refresh and load-more. Both gestures set pageNumber and
 * call onRequest, which fetches ten rows and passes the parsed result to refreshListData or
 * addMoreListData according to its event tag. closeLoad then stops the spinner that matches that
 * tag. The add button opens AddTestDriveActivity for a result; a RESULT_OK return reloads page one
 * and sets isBack, so leaving by the toolbar or the back key reports RESULT_OK to the caller.
 * Tapping a record image opens ImagesDetailActivity with the image view's bounds.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.TestDriveAdapter;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.TestDriveEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.AnimationUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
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

/**
 * 类描述 : 试驾
 */
public class TestDriveActivity extends BaseBeforeActivity implements LoadMoreListView.OnLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.loadMoreListView)
    LoadMoreListView loadMoreListView;
    @BindView(R.id.btnAdd)
    ImageButton btnAdd;
    private AnimationUtils mAnimationUtils;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    private TestDriveAdapter mAdapter;
    /**
     * The adapter holds this same list, so refresh and load-more change it in place and then
     * notify the adapter; reassigning the field would detach it from the adapter.
     */
    private List<TestDriveEntity.TestDrive> mDatas = new ArrayList<>();
    /**
     * 1-based page index sent as pageNumber: onRefresh resets it to 1 and onLoadMore increments it
     * before each request.
     */
    private int pageNumber = 1;
    private CustomerEntity mEntity;
    private String sessionKey;
    private String intentionCustomerId;//意向顾客ID
    private View mLoadView;
    /**
     * Set once a child activity returns RESULT_OK; both exit paths then call setResult(RESULT_OK)
     * before finishing.
     */
    private boolean isBack = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The extra must be present: the next line dereferences mEntity without a check, and
        // onStop reads its level.
        mEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        // The session key is read once here and reused for every page request.
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        intentionCustomerId = mEntity.getId();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_test_drive;
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isBack) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
        mAnimationUtils = new AnimationUtils(btnAdd);
        mAdapter = new TestDriveAdapter(this, mDatas);
        loadMoreListView.setAdapter(mAdapter);
        mAdapter.setListener(new TestDriveAdapter.onEnlargeImageListener() {
            @Override
            public void onEnlargeImage(View view, String url) {
                Rect frame = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                // The top of the visible display frame is added to the on-screen y before the
                // bounds are passed on; for example, a view at y 300 with frame.top 60 is sent as
                // y 360.
                int statusBarHeight = frame.top;
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                location[1] += statusBarHeight;
                int width = view.getWidth();
                int height = view.getHeight();
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_IMAGE_URL_TAG", url);
                bundle.putInt("INTENT_IMAGE_X_TAG", location[0]);
                bundle.putInt("INTENT_IMAGE_Y_TAG", location[1]);
                bundle.putInt("INTENT_IMAGE_W_TAG", width);
                bundle.putInt("INTENT_IMAGE_H_TAG", height);
                // Fallback image resource handed to the detail screen together with the URL and
                // bounds.
                bundle.putInt("INTENT_IMAGE_DEFAULT_TAG", R.mipmap.ic_test_drive);
                readyGo(ImagesDetailActivity.class, bundle);
                // Zero animation ids turn off the default window transition for this switch.
                overridePendingTransition(0, 0);
            }
        });
        // Inflated without a parent; used only as a list header that marks an empty result.
        mLoadView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_handle, null, false);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        loadMoreListView.setOnLoadMoreListener(this);
        // The first page is loaded by triggering the refresh layout, so it follows the same path
        // as a pull gesture.
        autoRefresh();
        // Runs after the toolbar setup above and replaces the navigation icon set there.
        switchSkin();
    }

    /**
     * 换肤
     */
    private void switchSkin() {
        // The isHaima flag chooses between two sets of toolbar colour, title colour and back icon.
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

    @OnClick({R.id.btnAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                Bundle bundle = new Bundle();
                bundle.putSerializable("CustomerEntity", mEntity);
                // Request code 1; onActivityResult ignores the code and reacts only to RESULT_OK.
                readyGoForResult(AddTestDriveActivity.class, 1, bundle);
                break;
        }
    }

    private void autoRefresh() {
        // The refresh is posted to the layout's message queue with a 100 ms delay rather than
        // started directly from initViewsAndEvents.
        if (mRefreshLayout != null)
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            }, 100);
    }

    /**
     * The pull gesture is forwarded to onRefresh, so a manual pull and the automatic start behave
     * the same.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            TestDriveActivity.this.onRefresh();
        }
    };

    public void onRefresh() {
        // Tag 266 tells the response handler to replace the list and closeLoad to end the
        // pull-to-refresh spinner.
        pageNumber = 1;
        onRequest(266);

    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; after page 1 this asks for page 2 under tag
        // 276, which appends rows.
        pageNumber += 1;
        onRequest(276);
    }

    /***
     * @param event_tag 表示请求事件 类型
     */
    private void onRequest(final int event_tag) {
        HttpParams params = new HttpParams();
        // The page size is fixed at 10; refreshListData and addMoreListData compare the returned
        // count with this value to decide whether more pages exist.
        params.put("sessionKey", sessionKey);
        params.put("intentionCustomerId", intentionCustomerId);
        params.put("pageNumber", pageNumber + "");
        params.put("perPageSize", "10");
        // The timeout is set on the shared OkHttpUtils instance, not on this request alone.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // Tagged with the activity so onDestroy can cancel all of its requests with cancelTag.
        OkHttpUtils.get("https://restapi.sales-backend.example/spark/rest/intention/getTestdriveListByICId")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(TestDriveActivity.this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The raw body is parsed with Gson into TestDriveEntity, whose datas list
                        // holds the rows of the page.
                        TestDriveEntity entity = new Gson().fromJson(s, TestDriveEntity.class);
                        if (entity != null) {
                            if (event_tag == 266) {
                                refreshListData(entity.datas);
                            } else if (event_tag == 276) {
                                addMoreListData(entity.datas);
                            }
                        }
                        // Runs even when parsing yields null, so the spinner always stops after a
                        // response.
                        closeLoad(event_tag);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (event_tag == 276) {
                            pageNumber -= 1;
                        }
                        // Uses the same tag as the request, so the failing gesture's spinner is
                        // the one stopped.
                        closeLoad(event_tag);
                    }
                });
    }

    /**
     * 刷新数据
     */
    private void refreshListData(List<TestDriveEntity.TestDrive> entity) {
        // Replaces the rows with the new page; a null list keeps the old rows but turns load-more
        // off.
        if (mAdapter != null && entity != null) {
            mDatas.clear();
            mDatas.addAll(entity);
            mAdapter.notifyDataSetChanged();
        }
        // A full page of 10 means another page may exist: 10 rows enables load-more, while 7, 0 or
        // null disables it. When the total is an exact multiple of 10, one more request returns an
        // empty page.
        if (entity != null && entity.size() == 10) {
            loadMoreListView.setCanLoadMore(true);
        } else {
            loadMoreListView.setCanLoadMore(false);
        }
        // Header toggling: mLoadView is shown only when the list is empty, and checking the header
        // count keeps it from being added twice or removed when absent.
        if (mDatas.size() > 0 && loadMoreListView.getHeaderViewsCount() > 0) {
            loadMoreListView.removeHeaderView(mLoadView);
        }
        if (mDatas.size() <= 0 && loadMoreListView.getHeaderViewsCount() <= 0) {
            loadMoreListView.addHeaderView(mLoadView);
        }
    }

    /**
     * 加载更多数据
     */
    private void addMoreListData(List<TestDriveEntity.TestDrive> entity) {
        // Appends to the rows already shown; the empty-list header is not touched here because
        // appending never empties the list.
        if (mAdapter != null && entity != null) {
            mDatas.addAll(entity);
            mAdapter.notifyDataSetChanged();
        }
        if (entity != null && entity.size() == 10) {
            loadMoreListView.setCanLoadMore(true);
        } else {
            loadMoreListView.setCanLoadMore(false);
        }
    }

    /**
     * The tag picks which indicator to stop; the null checks skip views that are no longer bound.
     */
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


    @Override
    public void onDestroy() {
        // Pending requests are cancelled so their callbacks do not run against a destroyed
        // activity.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        mAnimationUtils.close();
        mAnimationUtils = null;
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // mAnimationUtils.start runs unless the customer's level equals LevelF or LevelD; getLevel
        // must not return null here.
        if (!mEntity.getLevel().equals("LevelF") && !mEntity.getLevel().equals("LevelD"))
            mAnimationUtils.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The animation is started on every onStart, whatever the customer's level.
        mAnimationUtils.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a child reloads page one and marks the result that will be returned
        // on exit.
        if (resultCode == RESULT_OK) {
            onRefresh();
            isBack = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the toolbar navigation click, so both ways of leaving report a change to
        // the caller.
        if (isBack) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

}
