/*
 * Lets the user pick up to 20 customers from a paged, filterable list and carry their names and
 * phone numbers on to SMSContentActivity. Filters for level, adviser and vehicle series are chosen
 * in a CustomerMenuFragment inside a right-hand drawer. Each choice stores its key in level,
 * saleId or seriesId and reloads page 1. onRequestGetData sends those keys with currentPage and a
 * page size of 10, and loadData either replaces or extends mListData. The selection is kept apart
 * in the id, name and tel lists, which survive reloads and are copied onto each row's selected
 * flag by onCalculationSelected.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.CustomerPageEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.view.isales.fragment.CustomerMenuFragment;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.galneto.isales.widgets.view.LoadMoreRecyclerView;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 群发短信
 */
public class MassSMSActivity extends BaseBeforeActivity
        implements LoadMoreRecyclerView.LoadMoreListener,
        MassSMSAdapter.OnItemClickListener,
        CustomerMenuFragment.OnLevelSelectListener,
        CustomerMenuFragment.OnCarSelectListener,
        CustomerMenuFragment.OnAdviserSelectListener {

    @BindView(R.id.mToolbar) ArthurToolbar mToolbar;

    @BindView(R.id.drawerLayout) DrawerLayout mDrawerLayout;
    @BindView(R.id.tvLevelText) TextView tvLevelText;               // 等级
    @BindView(R.id.tvAdviserText) TextView tvAdviserText;           // 顾问
    @BindView(R.id.tvVehiclesText) TextView tvVehiclesText;         // 车系
    @BindView(R.id.tvTotal) TextView tvTotalText;                   // 客户总数

    @BindView(R.id.recycler_view) LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout) ISalesRefreshLayout mRefreshLayout;

    @BindView(R.id.btnConfirm) Button btnConfirm;

    /**
     * Passed to every MassSMSAdapter built here; a refresh clears and refills it, and a load-more
     * appends to it.
     */
    private List<CustomerEntity> mListData = new ArrayList<>();
    private CustomerMenuFragment mCMFragment;
    private MassSMSAdapter mAdapter;

    /**
     * Page index sent as pageNumber, starting at 1; onRefresh resets it to 1 and onLoadMore
     * increments it.
     */
    private int currentPage = 1;
    /**
     * An empty string means no filter for that key, and it is still sent, as an empty value, in
     * every request.
     */
    private String level = "";                                      // 意向客户等级
    private String saleId = "";                                     // 销售顾问ID
    private String seriesId = "";                                   // 购买车系ID

    // 选中的人员
    private ArrayList<String> id = new ArrayList<>();
    /**
     * name and tel run alongside id: onItemClick adds and removes one entry in each list together,
     * and onActivityResult replaces all three together.
     */
    private ArrayList<String> name = new ArrayList<>();
    private ArrayList<String> tel = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mass_sms;
    }

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        initSideslipMenu();

        initListView();

        // The first load is posted to the toolbar to run 200 ms later, with a loading dialog and
        // as a refresh, so it starts from page 1 and finishes through refreshComplete.
        mToolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRequestGetData(true, true);
            }
        }, 200);
    }

    /**
     * 初始化皮肤
     */
    protected void initThemeSkin() {
        mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(ContextCompat.getColor(mContext, isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        mToolbar.setRightImage(isHaima ? R.mipmap.ic_finance_search_haima : R.mipmap.ic_finance_search);

        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                MassSMSActivity.this.onBackPressed();
            }
        });
        // Opens the search screen with the current selection under request code 1, which
        // onActivityResult matches to read the selection back.
        mToolbar.setOnRightClickListener(new ArthurToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // 跳转 选择客户界面
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("id", id);
                bundle.putStringArrayList("name", name);
                bundle.putStringArrayList("tel", tel);
                readyGoForResult(MassSMSSearchActivity.class, 1, bundle);
            }
        });
    }

    /**
     * 初始化侧滑菜单列表
     */
    private void initSideslipMenu() {
        // The drawer cannot be swiped open; openMenu is the only path shown here that opens it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        mCMFragment = new CustomerMenuFragment();

        // The fragment is given its listeners before it is attached, so its callbacks arrive in
        // onLevelSelect and the two onCarSelect overloads.
        mCMFragment.setOnLevelSelectListener(this);
        mCMFragment.setOnCarSelectListener(this);
        mCMFragment.setOnAdviserSelectListener(this);

        transaction.replace(R.id.customerMenuFragment, mCMFragment);
        transaction.commit();
    }

    /**
     * 初始化ListView Refresh
     */
    private void initListView() {
        // Pull-to-refresh goes through onRefresh, so it also resets to page 1.
        mRefreshLayout.setPtrHandler(new OnRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MassSMSActivity.this.onRefresh();
            }
        });

        // Built once here; loadData on refresh and onActivityResult replace it with a new adapter
        // over the same list rather than notifying this one.
        mAdapter = new MassSMSAdapter(mContext, mListData);
        mAdapter.setOnItemClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadMoreListener(this);
    }

    @OnClick({R.id.btnLevel, R.id.btnAdviser, R.id.btnVehicles, R.id.btnConfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLevel:             // 按级别
                // Before the drawer opens, the fragment gets the current level or adviser and a
                // layout type: 0 for level, 3 for adviser, 1 for series. The series case passes no
                // current value.
                mCMFragment.setLevelId(level);
                mCMFragment.setLayoutType(0);
                openMenu();

                break;

            case R.id.btnAdviser:           // 按顾问
                mCMFragment.setSelectAdviser(saleId);
                mCMFragment.setLayoutType(3);
                openMenu();

                break;
            case R.id.btnVehicles:          // 按车系
                mCMFragment.setLayoutType(1);
                openMenu();
                break;
            case R.id.btnConfirm:           // 确定
                // An empty selection only shows a toast; otherwise only name and tel are
                // forwarded, not id.
                if (id.size() == 0) {
                    ToastUtils.showToast(mContext, "请选择要发送的人员");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("name", name);
                    bundle.putStringArrayList("tel", tel);
                    readyGo(SMSContentActivity.class, bundle);
                }

                break;

            default: break;
        }
    }

    @Override
    public void onItemClick(CheckBox checkBox, int position) {
        // The row's flag is flipped first and the three lists are updated to match. If that pushes
        // id past 20, the change is undone. For example, with 20 already chosen, ticking a 21st
        // makes id.size() 21, so the flag flips back and the new entries are removed, leaving 20.
        mListData.get(position).setSelected(!mListData.get(position).isSelected());
        if (mListData.get(position).isSelected()) {
            id.add(mListData.get(position).getId());
            name.add(mListData.get(position).getName());
            tel.add(mListData.get(position).getMobile());
        } else {
            int index = id.indexOf(mListData.get(position).getId());
            if (index >= 0) {
                id.remove(index);
                name.remove(index);
                tel.remove(index);
            }
        }
        if (id.size() > 20) {
            ToastUtils.showToast(mContext, "最多只能选择20位客户！");
            mListData.get(position).setSelected(!mListData.get(position).isSelected());
            id.remove(id.size() - 1);
            name.remove(name.size() - 1);
            tel.remove(tel.size() - 1);
        }
        // The checkbox follows the final flag, so a rejected tick leaves it unchecked.
        checkBox.setChecked(mListData.get(position).isSelected());

        onConfirm();
    }

    /**
     * 打开菜单
     */
    private void openMenu() {
        if (!mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public void onLevelSelect(String Id, String Name) {
        mDrawerLayout.closeDrawers();
        level = Id;
        onTextColor();
        if (!TextUtils.isEmpty(level)) {
            if (Id.equals("LevelN,LevelH,LevelA,LevelB,LevelC")) {
                tvLevelText.setText("潜客");
            } else {
                tvLevelText.setText(Name);
            }
        } else {
            tvLevelText.setText("按等级");
        }

        onRefresh();
    }

    @Override
    public void onCarSelect(String Id, String Name) {
        mDrawerLayout.closeDrawers();
        saleId = Id;
        onTextColor();
        if (!TextUtils.isEmpty(saleId)) {
            tvAdviserText.setText(Name);
        } else {
            tvAdviserText.setText("按顾问");
        }

        onRefresh();
    }

    @Override
    public void onCarSelect(String brandIdx, String BrandId, String brandName, String seriesName) {
        mDrawerLayout.closeDrawers();
        seriesId = BrandId;
        onTextColor();
        if (!TextUtils.isEmpty(seriesId)) {
            tvVehiclesText.setText(seriesName);
        } else {
            tvVehiclesText.setText("按车系");
        }

        onRefresh();
    }

    /**
     * 刷新数据
     */
    protected void onRefresh() {
        // Reloads without the dialog; because isRefresh is true, loadData replaces the list
        // instead of appending.
        currentPage = 1;

        onRequestGetData(false, true);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and its rows are appended.
        currentPage += 1;

        onRequestGetData(false, false);
    }

    /**
     * 请求获取数据
     *
     * @param showLoad true：显示加载对话框
     * @param isRefresh true：刷新
     */
    private void onRequestGetData(boolean showLoad, final boolean isRefresh) {
        // pageSize is fixed at 10; loadData and closeLoad compare row counts with 10 to report
        // whether another page may follow.
        GetRequest request = OkHttpUtils.get("https://restapi.sales.example/spark/rest/sales/intention_customer/queryIntentionCustomerListByCondition")
                .tag(this).params("sessionKey", UserUtils.getInstance(mContext).getSessionKey())
                .params("orderType", "1")
                .params("searchType", "1")
                .params("pageSize", "10")
                .params("pageNumber", currentPage + "")
                .params("level", level + "")
                .params("seriesId", seriesId + "")
                .params("saleId", saleId + "");

        // Both branches act alike except that DialogCallback is used when showLoad is true. On
        // success the page is loaded and then closeLoad runs; on error a load-more steps the page
        // back and closeLoad runs.
        if (showLoad) {
            request.execute(new DialogCallback<String>(this, String.class) {
                @Override
                public void onSuccess(String response, Call call, Response response2) {
                    loadData(response, isRefresh);
                    closeLoad(isRefresh);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    if (!isRefresh) currentPage -= 1;
                    closeLoad(isRefresh);
                }
            });
        } else {
            request.execute(new JsonCallback<String>(this, String.class) {
                @Override
                public void onSuccess(String response, Call call, Response response2) {
                    loadData(response, isRefresh);
                    closeLoad(isRefresh);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    if (!isRefresh) currentPage -= 1;
                    closeLoad(isRefresh);
                }
            });
        }
    }

    private void loadData(String response, boolean isRefresh) {
        // If parsing yields null, nothing is changed, including the total line and the load-more
        // state.
        CustomerPageEntity entity = new Gson().fromJson(response, CustomerPageEntity.class);
        if (entity != null) {
            // 客户总数
            if (tvTotalText != null)
                tvTotalText.setText("客户总数" + entity.getTotalSize()+"，潜客总数"+entity.getIntentionCustomerSize());

            if (isRefresh) {
                if (mAdapter != null && entity.getDatas() != null) {
                    mListData.clear();
                    mListData.addAll(entity.getDatas());

                    // Selection flags are rebuilt from id, so customers chosen earlier stay ticked
                    // in the newly loaded rows.
                    onCalculationSelected();
                    mAdapter = new MassSMSAdapter(mContext, mListData);
                    mAdapter.setOnItemClickListener(this);
                    mRecyclerView.setAdapter(mAdapter);
                }
            } else {
                if (mAdapter != null && entity.getDatas() != null) {
                    mListData.addAll(entity.getDatas());

                    onCalculationSelected();
                    mAdapter.notifyDataSetChanged();
                }
            }
            // Reports whether this page came back full. For example, 25 customers arrive as 10, 10
            // and 5, so the third page passes false.
            mRecyclerView.notifyMoreFinish(entity.getDatas() != null && entity.getDatas().size() == 10);
        }
    }

    private void closeLoad(boolean isRefresh) {
        if (isRefresh) {
            if (mRefreshLayout != null) {
                mRefreshLayout.refreshComplete();
            }
        } else {
            // On load-more this reports again, from the total row count against the pages
            // requested: 20 rows over 2 pages gives true, while 25, or 20 over 3 pages, gives
            // false. It also runs after errors, when no rows were added.
            mRecyclerView.notifyMoreFinish(mListData.size() >= currentPage * 10);
        }
    }

    /**
     * 设置选项文字颜色
     */
    private void onTextColor() {
        // Empty filters go back to their default label in black; set filters turn blue and keep
        // whatever label the caller sets next.
        if (TextUtils.isEmpty(level)) {
            tvLevelText.setText("按级别");
            tvLevelText.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
        } else {
            tvLevelText.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlue));
        }

        if (TextUtils.isEmpty(saleId)) {
            tvAdviserText.setText("按顾问");
            tvAdviserText.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
        } else {
            tvAdviserText.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlue));
        }

        if (TextUtils.isEmpty(seriesId)) {
            tvVehiclesText.setText("按车系");
            tvVehiclesText.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
        } else {
            tvVehiclesText.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlue));
        }
    }

    /**
     * 确定更改状态
     */
    private void onConfirm() {
        // Enabled only while at least one customer is chosen; with 3 chosen the label shows the
        // count 3.
        if (id.size() > 0) {
            btnConfirm.setEnabled(true);
            btnConfirm.setText("确定(" + id.size() + ")");
        } else {
            btnConfirm.setEnabled(false);
            btnConfirm.setText("确定");
        }
    }

    /**
     * 计算选中的客户
     */
    private void onCalculationSelected() {
        // Every row is set explicitly, so rows whose id is no longer chosen are unticked as well.
        for (CustomerEntity entity : mListData) {
            if (id.contains(entity.getId())) {
                entity.setSelected(true);
            } else {
                entity.setSelected(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Code 1 is the search screen. Its returned lists replace the whole selection, and the
            // adapter is rebuilt so the rows show it.
            case (1):
                if (resultCode == RESULT_OK && data != null) {
                    Bundle save = data.getExtras();
                    id = save.getStringArrayList("id");
                    name = save.getStringArrayList("name");
                    tel = save.getStringArrayList("tel");
                    // 计算选中的客户
                    onCalculationSelected();
                    mAdapter = new MassSMSAdapter(mContext, mListData);
                    mAdapter.setOnItemClickListener(this);
                    mRecyclerView.setAdapter(mAdapter);
                    onConfirm();
                }
                break;
        }
    }
}
