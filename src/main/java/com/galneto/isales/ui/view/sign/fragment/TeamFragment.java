/*
 * Shows team attendance counts for one day, chosen from a range of offsets from today. isKey holds
 * that offset, and the arrow buttons move it, rebuild date and the header text, and start a
 * reload. Every reload goes through onRefresh to onRequest, whether it comes from pull-to-refresh,
 * the automatic refresh on start or an arrow. The reply fills the six count labels through
 * loadData and stops the refresh spinner. The category buttons open detail screens and pass the
 * displayed date in a bundle.
 */
package com.galneto.isales.ui.view.sign.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.sign.TeamEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.NetUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.sign.activity.LateActivity;
import com.galneto.isales.ui.view.sign.activity.LeaveEarlyActivity;
import com.galneto.isales.ui.view.sign.activity.NoSignInActivity;
import com.galneto.isales.ui.view.sign.activity.NormalActivity;
import com.galneto.isales.ui.view.sign.activity.OutworkerActivity;
import com.galneto.isales.ui.view.sign.activity.SignSummaryActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.calendar.DateTwoUtils;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import in.srain.cube.views.ptr.PtrFrameLayout;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description：团队考勤
 */
public class TeamFragment extends BaseBeforeFragment {

    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvNormal)
    TextView tvNormal;
    @BindView(R.id.tvLate)
    TextView tvLate;
    @BindView(R.id.tvLeaveEarly)
    TextView tvLeaveEarly;
    @BindView(R.id.tvOutworker)
    TextView tvOutworker;
    @BindView(R.id.tvNoSignIn)
    TextView tvNoSignIn;
    @BindView(R.id.tvSignSummary)
    TextView tvSignSummary;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.btnLastStep)
    ImageButton btnLastStep;
    @BindView(R.id.btnNextStep)
    ImageButton btnNextStep;

    /**
     * Read once in initViewsAndEvents and reused by every request.
     */
    private String sessionKey;
    private TeamEntity mTeamEntity;
    private String date;
    /**
     * Offset handed to DateTwoUtils.getDate to produce date; it starts at 0 and the arrow handlers
     * keep it between -14 and 0.
     */
    private int isKey = 0;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_team;
    }

    @Override
    protected void initViewsAndEvents() {
        sessionKey = UserUtils.getInstance(mContext).getSessionKey();
        // date is kept in the yyyy年MM月dd日 form that onRequest converts from.
        date = DateTwoUtils.getDate(isKey);
        tvDate.setText(date + " " + DateTwoUtils.getDayOfWeekByDateTwo(date));
        // Each arrow is enabled only while a step in its direction stays inside the -14 to 0
        // range.
        btnLastStep.setEnabled(isKey > -14);
        btnNextStep.setEnabled(isKey < 0);
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        // No request is made here; the first load is left to autoRefresh, which triggers the pull
        // handler set just above.
        autoRefresh();
    }

    @OnClick({R.id.btnLastStep,
            R.id.btnNextStep,
            R.id.btnNormal,
            R.id.btnLate,
            R.id.btnLeaveEarly,
            R.id.btnOutworker,
            R.id.btnNoSignIn,
            R.id.btnSignSummary})
    public void onClick(View v) {
        // The bundle captures date before the switch, so detail screens receive the day currently
        // shown; the arrow cases ignore it.
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        switch (v.getId()) {
            case R.id.btnLastStep:
                // Button state is recomputed after the step, and only the guarded block
                // changes isKey, so the offset never leaves its range.
                if (isKey > -14) {
                    isKey--;
                    date = DateTwoUtils.getDate(isKey);
                    tvDate.setText(date + " " + DateTwoUtils.getDayOfWeekByDateTwo(date));
                }
                btnLastStep.setEnabled(isKey > -14);
                btnNextStep.setEnabled(isKey < 0);
                // A reload is sent even when the step was blocked at a range limit, which
                // re-fetches the same day.
                onRefresh();
                break;
            case R.id.btnNextStep:
                if (isKey < 0) {
                    isKey++;
                    date = DateTwoUtils.getDate(isKey);
                    tvDate.setText(date + " " + DateTwoUtils.getDayOfWeekByDateTwo(date));
                }
                btnLastStep.setEnabled(isKey > -14);
                btnNextStep.setEnabled(isKey < 0);
                onRefresh();
                break;
            case R.id.btnNormal:
                readyGo(NormalActivity.class, bundle);
                break;
            case R.id.btnLate:
                readyGo(LateActivity.class, bundle);
                break;
            case R.id.btnLeaveEarly:
                readyGo(LeaveEarlyActivity.class, bundle);
                break;
            case R.id.btnOutworker:
                readyGo(OutworkerActivity.class, bundle);
                break;
            case R.id.btnNoSignIn:
                readyGo(NoSignInActivity.class, bundle);
                break;
            case R.id.btnSignSummary:
                readyGo(SignSummaryActivity.class, bundle);
                break;
        }
    }

    /**
     * Pull-to-refresh handler; every pull, manual or automatic, funnels into onRefresh.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            TeamFragment.this.onRefresh();
        }
    };

    /**
     * 团队考勤
     */
    private void onRequest() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        // The displayed yyyy年MM月dd日 date is converted to yyyy-MM-dd for the request.
        params.put("date", DateUtils.toDateFormat(date, "yyyy年MM月dd日", "yyyy-MM-dd"));
        // 设置连接超时时间
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        OkHttpUtils.get("https://restapi.example/spark/rest/attendance/getTeamCheckAttendanceStat")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<TeamEntity>(getActivity(), TeamEntity.class) {
                    @Override
                    public void onSuccess(TeamEntity mTeamEntity, Call call, Response response) {
                        // The parameter shadows the field, hence the explicit TeamFragment.this.
                        TeamFragment.this.mTeamEntity = mTeamEntity;
                        loadData();
                        // The layout may already be unbound when the reply arrives, so the spinner
                        // is stopped only if it still exists.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.refreshComplete();
                        }
                        // A toast appears only when the device has no network; other failures just
                        // end the refresh.
                        if (!NetUtils.isNetworkAvailable(TeamFragment.this.mContext)) {
                            ToastUtils.showToast(TeamFragment.this.mContext, "无网络,请检查设备网络连接");
                        }
                    }
                });
    }

    private void loadData() {
        if (mTeamEntity == null) {
            return;
        }
        // Each count is turned into a String before setText, so the int is not taken as a string
        // resource id.
        tvNormal.setText(mTeamEntity.getNormalCount() + "");
        tvLate.setText(mTeamEntity.getLateCount() + "");
        tvLeaveEarly.setText(mTeamEntity.getEarlyCount() + "");
        tvOutworker.setText(mTeamEntity.getOutCount() + "");
        tvNoSignIn.setText(mTeamEntity.getNotCheckCount() + "");
        tvSignSummary.setText(mTeamEntity.getAllCount() + "");
    }

    /**
     * 自动下拉刷新数据
     */
    private void autoRefresh() {
        if (mRefreshLayout != null) {
            // Posting with a 100 ms delay runs the refresh later on the main thread rather than
            // inside initViewsAndEvents.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    public void onRefresh() {
        Log.e("onRefresh", "下拉刷新数据");
        onRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any team request still tagged with this fragment.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
