/*
 * Lists the vehicle models a customer is interested in, page by page, and lets the user add, edit
 * or delete entries. onRefresh and onLoadMore share pageNumber and both go through
 * onRequestListDatas; they pass 266 or 276 so the response callback knows whether to replace
 * mDatas or append to it. The adapter's edit and delete callbacks and the add button open child
 * screens for a result. Any RESULT_OK reloads page one and sets isBack, which makes leaving the
 * screen return RESULT_OK. A deletion passes through a confirmation dialog, then a POST request,
 * then an event to other subscribers, and then a fresh reload.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.VehicleSelectionAdapter;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.VehicleSelectionEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.RefreshCustomerEvent;
import com.galneto.isales.utils.AnimationUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.LoadMoreListView;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class VehicleSelectionActivity extends BaseBeforeActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLoadMoreListener{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.lvContent)
    LoadMoreListView lvContent;
    @BindView(R.id.btnAdd)
    ImageButton btnAdd;
    private VehicleSelectionAdapter mAdapter;
    /**
     * The adapter is built over this same list, so the list is changed in place and never
     * reassigned.
     */
    private List<VehicleSelectionEntity.VehicleSelection> mDatas = new ArrayList<>();
    private AnimationUtils mAnimationUtils;
    /**
     * One-based page index; reset to 1 on refresh and increased before each load-more request.
     */
    private int pageNumber = 1;
    private CustomerEntity mEntity;
    private String sessionKey;
    private String intentionCustomerId;
    private boolean isBack = false;
    /**
     * Holds the id chosen in the delete callback until the confirmed request reads it.
     */
    private String vehicleSelectId;
    /**
     * Confirmation text shown by onDeleteData; rewritten before each deletion depending on whether
     * the target is the main entry.
     */
    private String detelehit = "确定要删除吗？";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_vehicle_selection;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        mEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        // The extras must carry a CustomerEntity; onStop also reads its level, so it must stay
        // non-null.
        intentionCustomerId = mEntity.getId();
    }

    @Override
    protected void initViewsAndEvents() {
        mAnimationUtils = new AnimationUtils(btnAdd);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodUtils.closeSoftKeyboard(VehicleSelectionActivity.this);
                if (isBack) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
        mAdapter = new VehicleSelectionAdapter(this, mDatas);
        mAdapter.setOnUpdateData(new VehicleSelectionAdapter.OnUpdateData() {
            @Override
            public void onUpdate(VehicleSelectionEntity.VehicleSelection entity, int position) {
                Bundle bundle = new Bundle();
                // Reads the item from mDatas by position instead of using the entity argument.
                bundle.putSerializable("VehicleSelection", mDatas.get(position));
                readyGoForResult(EditVehicleSelectionActivity.class, 0, bundle);
            }
        });
        mAdapter.setOnDeleteData(new VehicleSelectionAdapter.OnDeleteData() {
            @Override
            public void onDelete(VehicleSelectionEntity.VehicleSelection entity, int position) {
                vehicleSelectId = mDatas.get(position).getId();
                // The last remaining entry is never deleted. With two or more entries, deleting
                // the one whose isMain is 1 shows a warning that the first remaining entry becomes
                // the main one.
                if (mDatas.size() > 1) {
                    if (mDatas.get(position).getIsMain() == 1) {
                        detelehit = "删除主意向车型后，其它的车型第一个将默认为主意向车型";
                    } else {
                        detelehit = "确定要删除吗？";
                    }
                    onDeleteData();
                }else {
                    ToastUtils.showToast(VehicleSelectionActivity.this, "不能删除，至少要保留一个主意向车型");
                }
            }
        });
        lvContent.setAdapter(mAdapter);
        // 设置下拉刷新的按钮的颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorBlue);
        // 设置下拉刷新监听器
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // 加载更多监听器设置
        lvContent.setOnLoadMoreListener(this);
        // Loads page one as soon as the views are ready.
        autoRefresh();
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

    @OnClick({R.id.btnAdd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAdd:
                Bundle bundle = new Bundle();
                bundle.putSerializable("CustomerEntity", mEntity);
                readyGoForResult(AddVehicleSelectionActivity.class, 1, bundle);
                break;
        }
    }

    /**
     * 意向车型列表
     *
     * @param eventTag
     * @param numberIndex
     */
    private void onRequestListDatas(final int eventTag, int numberIndex) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sessionKey", sessionKey);
        httpParams.put("intentionCustomerId", intentionCustomerId);
        httpParams.put("pageNumber", pageNumber + "");
        // The page size is fixed at 10; refreshListData and addMoreListData compare against the
        // same count to decide whether more pages may exist.
        httpParams.put("perPageSize", "10");
        OkHttpUtils.get("https://restapi.salesapp.example/spark/rest/intention/getIntentionVehicleListByICId")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        VehicleSelectionEntity data = new Gson().fromJson(s, VehicleSelectionEntity.class);
                        // A null parse result still stops the refresh spinner, so the list does
                        // not stay in the loading state.
                        if (data != null) {
                            // 266 comes from onRefresh and 276 from onLoadMore; any other tag
                            // parses the data but changes nothing.
                            if (eventTag == 266) { //刷新数据
                                refreshListData(data);
                            } else if (eventTag == 276) { // 加载更多数据
                                addMoreListData(data);
                            }
                        } else {
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The null check guards against the response arriving after the views have
                        // been unbound.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (eventTag == 276) {
                            pageNumber = pageNumber - 1;
                            if (lvContent != null) {
                                lvContent.onLoadMoreComplete();
                            }
                        }
                    }
                });
    }

    /**
     * 刷新数据
     *
     * @param data
     */
    private void refreshListData(VehicleSelectionEntity data) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The list is replaced only when the response carries datas; a null list leaves the old
        // entries on screen.
        if (mAdapter != null && data.datas != null) {
            mDatas.clear();
            mDatas.addAll(data.datas);
            mAdapter.notifyDataSetChanged();
        }
        // A full page means more may follow: 10 entries enable load-more, while 7 entries or a
        // null list disable it. If the total is an exact multiple of 10, one extra empty request
        // is made.
        if (data.datas != null && data.datas.size() == 10) {
            lvContent.setCanLoadMore(true);
        } else {
            lvContent.setCanLoadMore(false);
        }
    }

    /**
     * 加载更多
     *
     * @param data
     */
    private void addMoreListData(VehicleSelectionEntity data) {

        if (lvContent != null) {
            // Completes the footer's loading state before appending, so the list can trigger the
            // next page.
            lvContent.onLoadMoreComplete();
        }

        if (mAdapter != null && data.datas != null) {
            // Appends after the existing rows, so earlier pages stay in place.
            mDatas.addAll(data.datas);
            mAdapter.notifyDataSetChanged();
        }
        if (data.datas != null && data.datas.size() == 10) {
            lvContent.setCanLoadMore(true);
        } else {
            lvContent.setCanLoadMore(false);
        }
    }

    private void onDeleteData() {
        BounceTopEnter bas_in = new BounceTopEnter();
        final NormalDialog dialog = new NormalDialog(this);
        // Shows the text chosen in the delete callback, without a title, centred.
        dialog.content(detelehit)//
                .style(1)
                .isTitleShow(false)
                .dimEnabled(true)
                .titleTextSize(23)
                .contentGravity(Gravity.CENTER)
                .showAnim(bas_in)//
                .btnTextColor(Color.parseColor("#2FAFFF"), Color.parseColor("#2FAFFF"))
               .show();
        // The first button only dismisses the dialog; the second dismisses it and sends the delete
        // request.
        dialog.setOnBtnClickL(
               new OnBtnClickL() {
                   @Override
                   public void onBtnClick() {
                       dialog.dismiss();
                   }
               },
               new OnBtnClickL() {
                   @Override
                   public void onBtnClick() {
                       dialog.dismiss();
                       onRequestDelete();
                   }
               }
        );
    }

    /**
     *删除车型选择意向
     */
    private void onRequestDelete() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sessionKey", sessionKey);
        httpParams.put("vehicleSelectId", vehicleSelectId);
        OkHttpUtils.post("https://restapi.salesapp.example/spark/rest/intention/deleteVehicleSelect")
                .params(httpParams)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ToastUtils.showToast(VehicleSelectionActivity.this, "删除车辆成功");
                        // Posts RefreshCustomerEvent so other subscribers can update customer
                        // data, then reloads this list from page one, which also shows whichever
                        // entry became the main one.
                        EventBus.getDefault().post(new RefreshCustomerEvent());
                        onRefresh();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles both the add screen (request code 1) and the edit screen (request code 0),
        // without telling them apart.
        if (resultCode == RESULT_OK) {
            isBack = true;
            onRefresh();
        }
    }

    /**
     * 刷新
     */
    private void autoRefresh() {
        // Posting defers the spinner to the view's message queue, so it runs after the layout is
        // attached; the request below goes out immediately.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
        onRefresh();
    }

    /**
     *刷新
     */
    @Override
    public void onRefresh() {
        // Reset first, so the response replaces the list and later load-more requests continue
        // from page 2.
        pageNumber = 1;
        onRequestListDatas(266, pageNumber);
    }

    /**
     *加载更多
     */
    @Override
    public void onLoadMore() {
        // After a refresh pageNumber is 1, so the first load-more requests page 2 and the next one
        // page 3.
        pageNumber = pageNumber + 1;
        onRequestListDatas(276, pageNumber);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Stops the add-button animation and drops it, so onStart and onStop must not run after
        // this.
        mAnimationUtils.close();
        mAnimationUtils = null;
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // getLevel must be non-null here; the animation starts unless the customer level is LevelF
        // or LevelD.
        if (!mEntity.getLevel().equals("LevelF") && !mEntity.getLevel().equals("LevelD")) {
            mAnimationUtils.start();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the add-button animation each time the screen becomes visible.
        mAnimationUtils.start();
    }

    @Override
    public void onBackPressed() {
        if (isBack) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
}
