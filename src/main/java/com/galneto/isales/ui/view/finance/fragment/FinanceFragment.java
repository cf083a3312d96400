/*
 * Shows the finance home screen: three receipt totals (today, yesterday, this month),
 * pending-count badges on three task buttons, and a toolbar whose left button opens the host
 * activity's drawer. Data arrives from one summary request, which runs from a pull-to-refresh,
 * from a FinanceRefreshEvent on the EventBus, or from onNetChange(true). Each successful response
 * goes through loadData, which also keeps the entity for the insurance screen. Setup in
 * initViewsAndEvents registers with EventBus and tags requests with this fragment, and
 * onDestroyView cancels those requests and unregisters, so both must stay paired.
 */
package com.galneto.isales.ui.view.finance.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.NetUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.library.widgets.LabelBtnLayout;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.manager.PowerManager;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.event.finance.FinanceRefreshEvent;
import com.galneto.isales.ui.view.finance.activity.CarInsuranceListActivity;
import com.galneto.isales.ui.view.finance.activity.CostMaintainListActivity;
import com.galneto.isales.ui.view.finance.activity.FinanceMainActivity;
import com.galneto.isales.ui.view.finance.activity.ReceivableHandleListActivity;
import com.galneto.isales.ui.view.finance.activity.ReceivablesDetailedActivity;
import com.galneto.isales.ui.view.finance.bean.FinanceEntity;
import com.galneto.isales.ui.view.sign.activity.SignActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.DecimalFormat;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 财务系统->手机主界面
 */
public class FinanceFragment extends BaseBeforeFragment implements ArthurToolbar.OnLeftClickListener, ArthurToolbar.OnRightClickListener {

    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.llNetLayout)
    LinearLayout llNetLayout;

    @BindView(R.id.tvTodayReceipt)
    TextView tvTodayReceipt;
    @BindView(R.id.tvYesterdayReceipt)
    TextView tvYesterdayReceipt;
    @BindView(R.id.tvMonthReceipt)
    TextView tvMonthReceipt;

    @BindView(R.id.btnReceivableHandle)
    LabelBtnLayout btnReceivableHandle;
    @BindView(R.id.btnCostMaintain)
    LabelBtnLayout btnCostMaintain;
    @BindView(R.id.btnInsurance)
    LabelBtnLayout btnInsurance;
    @BindView(R.id.btnReceivables)
    LinearLayout mBtnReceivables;
    @BindView(R.id.btnReceivablesTwo)
    LinearLayout mBtnReceivablesTwo;
    @BindView(R.id.index)
    View mIndex;

    @BindView(R.id.tvReceiveTitle)
    TextView mTvReceiveTitle;
    @BindView(R.id.tvLastDayTitle)
    TextView mTvLastDayTitle;
    @BindView(R.id.tvTodayTitle)
    TextView mTvTodayTitle;

    /**
     * Set in initViewsAndEvents by casting mContext, so the host must be a FinanceMainActivity or
     * setup throws ClassCastException.
     */
    private FinanceMainActivity mActivity;
    /**
     * Last summary shown by loadData, or null until a response has arrived. The insurance button
     * passes it on as is.
     */
    private FinanceEntity mFinanceEntity;

    /**
     * Pull-down handler: every refresh gesture, including the programmatic one from autoRefresh,
     * ends up in onRequestData.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRequestData();
        }
    };


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_finance_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        EventBus.getDefault().register(this);
        // onLeftClick relies on this cast to open the drawer.
        mActivity = (FinanceMainActivity) mContext;
        mToolbar.setOnLeftClickListener(this);
        mToolbar.setOnRightClickListener(this);

        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        // Online starts a visible refresh that loads data. Offline only shows the no-network
        // banner, and no request is made until onNetChange(true) is called.
        boolean onLine = NetUtils.isNetworkAvailable(mContext);
        if (onLine) {
            autoRefresh();
        } else {
            onNetChange(false);
        }
        /** 获取用户对系统顶部按钮的控制 */
        onAccessControl();
        /** 换肤 */
        switchSkin();
    }

    /**
     * 换肤
     */
    private void switchSkin() {
        // isHaima picks one of two fixed colour sets. Both branches set the same toolbar, button,
        // divider and title views, so a view added to one branch must be added to the other.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setLeftImage(R.mipmap.ic_common_menu_haima);
            mToolbar.setRightTextColor(getResources().getColor(R.color.font_color_haima));

            mBtnReceivables.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mBtnReceivablesTwo.setBackgroundColor(getResources().getColor(R.color.halfHaimabg));
            mIndex.setBackgroundColor(getResources().getColor(R.color.deepHaimaSplitLine));

            mTvLastDayTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mTvTodayTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mTvReceiveTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mToolbar.setTitleTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setLeftImage(R.mipmap.ic_common_menu);
            mToolbar.setRightTextColor(getResources().getColor(R.color.colorBlue));

            mBtnReceivables.setBackgroundColor(getResources().getColor(R.color.colorBlue));
            mBtnReceivablesTwo.setBackgroundColor(getResources().getColor(R.color.colorBlueWhite));
            mIndex.setBackgroundColor(getResources().getColor(R.color.colorNewLine));

            mTvLastDayTitle.setTextColor(getResources().getColor(R.color.colorWathet));
            mTvTodayTitle.setTextColor(getResources().getColor(R.color.colorWathet));
            mTvReceiveTitle.setTextColor(getResources().getColor(R.color.colorWathet));
        }
    }

    /**
     * 获取用户对系统顶部按钮的控制
     */
    public void onAccessControl() {
        // Public and callable from outside, so it may run before views are bound or after unbind.
        // The null check makes it a no-op then.
        if (mToolbar == null) return;
        boolean isOnlyFinance = PowerManager.isOnlyFinance(mContext);
        if (isOnlyFinance) {
            // The first flag is false only when PowerManager.isOnlyFinance says so; the second
            // flag is always true.
            mToolbar.setBtnVisibility(false, true);
        } else {
            mToolbar.setBtnVisibility(true, true);
        }
    }


    /**
     * 重新加载界面数据
     */
    private void loadData(FinanceEntity financeEntity) {
        // A null entity leaves the screen and mFinanceEntity untouched, so the previous figures
        // stay visible.
        if (financeEntity == null) return;
        mFinanceEntity = financeEntity;

        // Any exception from NumberUtils formatting falls back to DecimalFormat "#,##0.00". For
        // example, 1234567.5 becomes "1,234,567.50" in a locale using comma grouping and a dot
        // decimal point.
        try {
            tvTodayReceipt.setText("" + NumberUtils.onAmountOfMoneyThree(financeEntity.getTodayReceipt()));
            tvYesterdayReceipt.setText("" + NumberUtils.onAmountOfMoneyThree(financeEntity.getYesterdayReceipt()));
            tvMonthReceipt.setText("" + NumberUtils.onAmountOfMoneyThree(financeEntity.getCurrentMonthReceipt()));
        } catch (Exception e) {
            DecimalFormat df = new DecimalFormat("#,##0.00");
            tvTodayReceipt.setText("" + df.format(financeEntity.getTodayReceipt()));
            tvYesterdayReceipt.setText("" + df.format(financeEntity.getYesterdayReceipt()));
            tvMonthReceipt.setText("" + df.format(financeEntity.getCurrentMonthReceipt()));
        }

        // A count above zero is shown as the badge text, for example 3 gives "3". Zero or a
        // negative count clears the badge rather than showing "0".
        if (financeEntity.getPendingReceiptCount() > 0) {
            btnReceivableHandle.setHintText(financeEntity.getPendingReceiptCount() + "");
        } else {
            btnReceivableHandle.setHintText("");
        }

        if (financeEntity.getPendingCostMaintainCount() > 0) {
            btnCostMaintain.setHintText(financeEntity.getPendingCostMaintainCount() + "");
        } else {
            btnCostMaintain.setHintText("");
        }

        if (financeEntity.getInsuranceBusinessStatistics() > 0) {
            btnInsurance.setHintText(financeEntity.getInsuranceBusinessStatistics() + "");
        } else {
            btnInsurance.setHintText("");
        }
    }

    @Override
    public void onLeftClick(View view) {
        mActivity.onOpenDrawer();
    }

    @Override
    public void onRightClick(View view) {
        Bundle bundle = new Bundle();
        // SignActivity is opened with isEntrance set to 0.
        bundle.putInt("isEntrance", 0);
        readyGo(SignActivity.class, bundle);
    }

    /**
     * The two receivables views share one destination, and the three label buttons each open their
     * own list. Each branch except insurance first records an analytics event.
     */
    @OnClick({R.id.btnReceivables, R.id.btnReceivablesTwo, R.id.btnReceivableHandle, R.id.btnCostMaintain, R.id.btnInsurance})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnReceivables: // 收款明细
            case R.id.btnReceivablesTwo: // 收款明细
                MobclickAgent.onEvent(getActivity(), "fin_lists");
                readyGo(ReceivablesDetailedActivity.class);
                break;
            case R.id.btnReceivableHandle: // 收款处理
                MobclickAgent.onEvent(getActivity(), "fin_doing");
                readyGo(ReceivableHandleListActivity.class);
                break;
            case R.id.btnCostMaintain: // 费用维护
                MobclickAgent.onEvent(getActivity(), "fin_cost");
                readyGo(CostMaintainListActivity.class);
                break;
            case R.id.btnInsurance: // 车险投保
                // mFinanceEntity is null if no summary has loaded yet, so CarInsuranceListActivity
                // can receive a null "entity".
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", mFinanceEntity);
                readyGo(CarInsuranceListActivity.class, bundle);
                break;
        }
    }


    private void autoRefresh() {
        // Defers the refresh by 100 ms through the layout's message queue instead of starting it
        // directly during view setup. The refresh callback then performs the request.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        }, 100);
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the event,
     * whatever the method name says. The request itself is asynchronous.
     */
    @Subscribe
    public void onEventMainThread(FinanceRefreshEvent event) {
        // 收到收款信息，刷新界面数据
        Log.e("update", "收到收款消息，刷新财务助手首页界面数据");
        onRequestData();
    }

    private void onRequestData() {
        HttpParams params = new HttpParams();
        // The session key is the only parameter. A missing login gives whatever getSessionKey
        // returns.
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        // The timeout is set on the shared OkHttpUtils instance, so it also applies to other
        // requests made through it.
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        OkHttpUtils.get("https://restapi.example/spark/rest/finance/getFinanceSummaryReport").params(params)
                .tag(this)
                .execute(new JsonCallback<FinanceEntity>(getActivity(), FinanceEntity.class) {
                    @Override
                    public void onSuccess(FinanceEntity entity, Call call, Response response) {
                        // A null entity still ends the refresh, so the spinner never stays on.
                        if (entity != null) {
                            loadData(entity);
                        }
                        if (mRefreshLayout != null) {
                            mRefreshLayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onAfter(FinanceEntity entity, Exception e) {
                        super.onAfter(entity, e);
                        if (mRefreshLayout != null) {
                            mRefreshLayout.refreshComplete();
                        }
                    }
                });
    }

    /**
     * 当网络状态改变时，界面做出相应的改变
     */
    public void onNetChange(boolean onLine) {
        // Going online hides the banner and reloads at once, without the pull animation. Going
        // offline only shows the banner and keeps the old figures.
        if (onLine) {
            // Null checks cover calls arriving before views are bound or after they are released.
            if (llNetLayout != null) {
                llNetLayout.setVisibility(View.GONE);
            }
            onRequestData();
        } else {
            if (llNetLayout != null) {
                llNetLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling first stops pending callbacks from updating views that are being torn down.
        // Unregistering balances the register call in initViewsAndEvents, and skipping it would
        // keep this fragment subscribed after its views are gone.
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
