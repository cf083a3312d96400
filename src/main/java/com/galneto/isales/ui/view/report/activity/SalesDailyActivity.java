/*
 * Shows a daily sales report for one date. statDate, a yyyy-MM-dd string, is the only query input,
 * and every way of changing it (the previous and next buttons, or the date popup through
 * onSelectedDate) updates the header text and calls onRequestData. The request runs on the shared
 * OkHttpUtils client, tagged with this activity. Its success callback parses the JSON into the
 * nested SalesDaily counts, and onDataConversion rewrites mListData, the same list the adapter was
 * given, into eleven fixed rows. Tapping a row opens SalesDailyDetailsActivity with that row and
 * the date, and onDestroy cancels any pending request.
 */
package com.galneto.isales.ui.view.report.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.statement.SalesDailyAdapter;
import com.galneto.isales.bean.statement.SalesDailyEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.pop.DatePopupWindow;
import com.galneto.isales.widgets.pop.HelpNoticePw;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SalesDailyActivity extends BaseBeforeActivity implements DatePopupWindow.OnSelectedDateListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btnLastStep)
    ImageButton btnLastStep;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.btnNextStep)
    ImageButton btnNextStep;
    @BindView(R.id.lvDataList)
    ListView lvDataList;
    private DatePopupWindow mDatePopupWindow;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnHelp)
    ImageButton mBtnHelp;
    private HelpNoticePw mHelpPw;
    /**
     * Current report date in yyyy-MM-dd form; the next-step and popup paths refuse to move it past
     * today.
     */
    private String statDate;
    /**
     * Shared with mAdapter by reference, so it is cleared and refilled in place and must never be
     * reassigned.
     */
    private List<SalesDailyEntity> mListData = new ArrayList<>();
    private SalesDailyAdapter mAdapter;
    private int isKey = 0;
    /**
     * Time of the last accepted previous-step click for the 500 ms guard in onClick; a value of 0
     * lets the next click pass.
     */
    private long lastTime = 0;
    private long nextTime = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sales_daily;
    }

    @Override
    protected void initViewsAndEvents() {
        mHelpPw = HelpNoticePw.build(this).loadDate(R.string.statement_saledaily_help_notice_title).
                loadDateDetail(getResources().getStringArray(R.array.statement_saledaily_help_notice_detail_list));
        // Seeds the date with today; the yyyy-MM-dd pattern used for this string must match the
        // one passed to toDateFormat and compareDate.
        statDate = DateUtils.getDate(new Date());
        tvDate.setText(DateUtils.toDateFormat(statDate, "yyyy-MM-dd", "yyyy年MM月dd日") + "");
        mDatePopupWindow = new DatePopupWindow(this);
        mDatePopupWindow.setOnSelectedDateListener(this);
        /*创建适配器对象*/
        mAdapter = new SalesDailyAdapter(this, mListData);
        /*加载适配器*/
        lvDataList.setAdapter(mAdapter);
        // The adapter is created and set before the first request because the success path calls
        // notifyDataSetChanged on it.
        onRequestData();
        switchSkin();
    }

    /*切换皮肤*/
    private void switchSkin() {
        // isHaima is an inherited flag; only these four views are recoloured.
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnBack.setImageResource(R.mipmap.ic_common_back_haima);
            mBtnHelp.setImageResource(R.mipmap.ic_common_help_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnBack.setImageResource(R.mipmap.ic_common_back);
            mBtnHelp.setImageResource(R.mipmap.ic_common_help);
        }
    }

    @OnClick({R.id.btnBack, R.id.btnLastStep, R.id.btnNextStep, R.id.tvDate, R.id.btnHelp})
    public void onClick(View view) {
        // Every handled click first hides the soft keyboard.
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.btnBack:/*返回*/
                finish();
                break;
            case R.id.btnHelp:/*帮助信息*/
                mHelpPw.show(mToolbar);
                break;
            case R.id.btnLastStep:/*上一步*/
                // A step is accepted only if more than 500 ms have passed since the last accepted
                // one. A rejected click resets lastTime to 0, so the click after it always passes:
                // clicks at 1000, 1300 and 1400 ms act, are ignored and act again.
                if ((System.currentTimeMillis() - lastTime) > 500) {
                    lastTime = System.currentTimeMillis();
                    // No lower bound is checked when stepping back.
                    statDate = DateUtils.toMinusOneDay(statDate, Calendar.DATE);
                    tvDate.setText(DateUtils.toDateFormat(statDate, "yyyy-MM-dd", "yyyy年MM月dd日") + "");
                    onRequestData();
                } else {
                    lastTime = 0;
                }
                break;
            case R.id.btnNextStep:/*下一步*/
                if ((System.currentTimeMillis() - nextTime) > 500) {
                    nextTime = System.currentTimeMillis();
                    // The candidate date is compared with today before statDate changes, so a
                    // refused step leaves the date and list as they were; nextTime has already
                    // been updated by then.
                    if (DateUtils.compareDate(DateUtils.toPlusOneDay(statDate, Calendar.DATE), DateUtils.getDate(new Date()), "yyyy-MM-dd") > 0) {
                        ToastUtils.showToast(mContext, "不能选择未来的日期");
                        return;
                    }
                    statDate = DateUtils.toPlusOneDay(statDate, Calendar.DATE);
                    tvDate.setText(DateUtils.toDateFormat(statDate, "yyyy-MM-dd", "yyyy年MM月dd日") + "");
                    onRequestData();
                } else {
                    nextTime = 0;
                }
                break;
            case R.id.tvDate:/*日期选择*/
                // The popup opens at the current date and answers through onSelectedDate.
                mDatePopupWindow.show(mToolbar, statDate);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelectedDate(String date) {
        // Dates after today are refused with a toast and the current date is kept; today itself
        // passes because only a positive comparison returns early.
        if (DateUtils.compareDate(date, DateUtils.getDate(new Date()), "yyyy-MM-dd") > 0) {
            ToastUtils.showToast(mContext, "不能选择未来的日期");
            return;
        }
        statDate = date;
        tvDate.setText(DateUtils.toDateFormat(statDate, "yyyy-MM-dd", "yyyy年MM月dd日") + "");
        onRequestData();
    }

    @OnItemClick(R.id.lvDataList)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundler = new Bundle();
        // position indexes mListData directly, which works because the adapter was built on this
        // same list; SalesDailyEntity must be Serializable for putSerializable.
        bundler.putSerializable("SalesDailyEntity",mListData.get(position));
        bundler.putString("statDate",statDate);
        readyGo(SalesDailyDetailsActivity.class, bundler);
    }

    /*请求数据*/
    private void onRequestData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        httpParams.put("statDate", statDate);
        // The 10000 ms connect timeout is set on the shared OkHttpUtils instance, so it also
        // applies to later requests made through it.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // Tagging the call with this activity is what lets onDestroy cancel it.
        OkHttpUtils.get("https://restapi.example/spark/rest/report/getSalesDailyReport")
                .tag(this)
                .params(httpParams)
                .execute(new DialogCallback<String>(SalesDailyActivity.this, String.class) {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        // Gson leaves any field missing from the JSON at 0 and returns null for
                        // empty input, in which case the list keeps its previous rows.
                        SalesDaily salesDaily = new Gson().fromJson(result, SalesDaily.class);
                        if (salesDaily != null) {
                            onDataConversion(salesDaily);
                        }
                    }
                });
    }

    private void onDataConversion(SalesDaily salesDaily) {
        // Rows are rebuilt from scratch in a fixed display order; the first constructor argument
        // is not the row position, since the second row carries 10.
        mListData.clear();
        mListData.add(new SalesDailyEntity(0, "到店客流 (批)", salesDaily.ddkhCount, salesDaily.ddkhMonthCount));
        mListData.add(new SalesDailyEntity(10, "来电客流", salesDaily.ldkhCount, salesDaily.ldkhMonthCount));
        mListData.add(new SalesDailyEntity(1, "邀约客流 (批)", salesDaily.yyddCount, salesDaily.yyddMonthCount));
        mListData.add(new SalesDailyEntity(2, "建档数", salesDaily.jdsCount, salesDaily.jdsMonthCount));
        mListData.add(new SalesDailyEntity(3, "试驾 (批)", salesDaily.sjCount, salesDaily.sjMonthCount));
        mListData.add(new SalesDailyEntity(4, "订车 (台)", salesDaily.dcCount, salesDaily.dcMonthCount));
        mListData.add(new SalesDailyEntity(5, "交车 (台)", salesDaily.jcCount, salesDaily.jcMonthCount));
        mListData.add(new SalesDailyEntity(6, "待交车", salesDaily.djcCount, salesDaily.djcMonthCount));
        mListData.add(new SalesDailyEntity(7, "终端", salesDaily.zdCount, salesDaily.zdMonthCount));
        mListData.add(new SalesDailyEntity(8, "在库库存", salesDaily.zkkcCount, salesDaily.zkkcMonthCount));
        mListData.add(new SalesDailyEntity(9, "在途库存", salesDaily.ztkcCount, salesDaily.ztkcMonthCount));
        // The adapter reads mListData directly, so this refresh is what makes the rebuilt rows
        // appear.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Target type for the Gson parse: each abbreviated name has a daily Count and a MonthCount
     * field, and onDataConversion pairs the two into one row.
     */
    public class SalesDaily {
        public int zdCount;
        public int ztkcCount;
        public int yyddCount;
        public int dcCount;
        public int jdsCount;
        public int sjCount;
        public int jcCount;
        public int zkkcCount;
        public int ddkhCount;
        public int djcCount;
        public int ldkhCount;

        public int zdMonthCount;
        public int yyddMonthCount;
        public int ztkcMonthCount;
        public int dcMonthCount;
        public int jdsMonthCount;
        public int sjMonthCount;
        public int jcMonthCount;
        public int zkkcMonthCount;
        public int ddkhMonthCount;
        public int djcMonthCount;
        public int ldkhMonthCount;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still tagged with this activity, so a late response is not delivered to
        // the destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
