/*
 * Shows one user's attendance as a month calendar with statistics, plus the check-in records of a
 * selected day. onRequest fetches the month summary for the year and month fields and hands it to
 * loadData. onListRequest fetches one day's records and passes them straight to the calendar. The
 * calendar calls back through its two listeners: a day tap changes date and reloads that day, and
 * a month change updates year and month and re-fetches the summary. The shared isKey field tells
 * loadData whether to build the calendar or only refresh it.
 */
package com.galneto.isales.ui.view.sign.fragment;

import android.util.Log;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.bean.SignRecordEntity;
import com.galneto.isales.bean.sign.PersonalEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.calendar.CalendarView;
import com.galneto.isales.widgets.calendar.DateTwoUtils;
import com.galneto.isales.widgets.calendar.DayEntity;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description：个人考勤
 */
public class PersonalFragment extends BaseBeforeFragment implements CalendarView.OnItemRefreshClickListener, CalendarView.OnMonthRefreshDataListener {

    @BindView(R.id.mCalendarView)
    CalendarView mCalendarView;

    /**
     * Holds the last month summary parsed from the server; loadData does nothing while it is null.
     */
    private PersonalEntity mPersonalEntity;
    private SignRecordEntity mSignRecordEntity;

    private String date;
    private String year;
    private String month;
    private String staffUserId = "";
    /**
     * Starts at 1 and is set to 2 on the first month change, never back, so only the first summary
     * builds the calendar and later ones refresh it.
     */
    private int isKey = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initViewsAndEvents() {
        // Registering both listeners lets the calendar drive day and month reloads through this
        // fragment.
        mCalendarView.setOnItemRefreshClickListener(this);
        mCalendarView.setOnMonthRefreshDataListener(this);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Seeds the request fields from the current moment: date in yyyy-MM-dd for the day
        // request, and year and month as separate strings for the month request.
        date = DateUtils.getDate(new Date(), "yyyy-MM-dd");
        year = DateUtils.getDate(new Date(), "yyyy");
        month = DateUtils.getDate(new Date(), "MM");
        Log.e("数据", "date>>>>>>>>" + date);
        Log.e("数据", "year>>>>>>>>" + year);
        Log.e("数据", "month>>>>>>>>" + month);
    }

    @Override
    protected void onFirstUserVisible() {
        // On first display both the month summary and the day's records are fetched; the two
        // replies can arrive in either order because they update different parts of the calendar.
        onRequest();
        onListRequest(date);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Guards against a reply arriving after the view binding has cleared mCalendarView.
        if (mPersonalEntity != null && mCalendarView != null) {
            if (isKey == 1) {
                mCalendarView.setCurrentMarkData(mPersonalEntity.getNotCheckDay());
                // The calendar starts on today, in the yyyy年MM月dd日 form it works with.
                mCalendarView.initData(DateTwoUtils.getDate("yyyy年MM月dd日"));
                mCalendarView.loadStatisticsData(mPersonalEntity);
            } else if (isKey == 2) {
                mCalendarView.onRefreshData(mPersonalEntity);
            }
        }
    }

    @Override
    public void onItemRefreshClick(DayEntity dayEntity, String str, int position) {
        Log.e(TAG_LOG, "str>>>>" + str);

        // The calendar reports days as yyyy年MM月dd日 while the request sends yyyy-MM-dd, so the text
        // is reformatted and kept in date.
        date = DateUtils.toDateFormat(str, "yyyy年MM月dd日", "yyyy-MM-dd");
        Log.e("数据", "date>>>>>>>>" + date);
        onListRequest(date);
    }

    @Override
    public void onRefreshData(String str) {
        Log.e(TAG_LOG, "str>>>>" + str);

        // Switching to 2 before the request makes the reply refresh the existing calendar rather
        // than rebuild it.
        isKey = 2;
        // The fixed offsets expect text starting yyyy年MM: indexes 0 to 3 give the year, index 4 is
        // the separator, and 5 to 6 give the two-digit month.
        year = str.substring(0, 4);
        month = str.substring(5, 7);
        Log.e("数据", "year>>>>>>>>" + year);
        Log.e("数据", "month>>>>>>>>" + month);
        onRequest();
    }

    /**
     * 月份考勤统计
     */
    private void onRequest() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("staffUserId", staffUserId);
        params.put("month", month);
        params.put("year", year);
        OkHttpUtils.get("https://restapi.example/spark/rest/attendance/getMonthCheckAttendanceStat")
                .params(params)
                .execute(new JsonCallback<String>(getActivity(), String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is requested as a String and parsed here with Gson into the
                        // month summary.
                        mPersonalEntity = new Gson().fromJson(s, PersonalEntity.class);
                        loadData();
                    }
                });
    }

    /**
     * 每天考勤记录
     */
    private void onListRequest(String str) {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("staffUserId", staffUserId);
        params.put("date", str);
        OkHttpUtils.get("https://restapi.example/spark/rest/attendance/getCheckAttendanceAndItem")
                .params(params)
                .execute(new JsonCallback<String>(getActivity(), String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        mSignRecordEntity = new Gson().fromJson(s, SignRecordEntity.class);
                        if (mCalendarView != null) {
                            // Gson yields null for an empty body, so an empty list is passed in
                            // that case instead of calling a getter on null.
                            if (mSignRecordEntity != null) {
                                mCalendarView.initListData(mSignRecordEntity, mSignRecordEntity.getLstCheckAttendanceItemPojo());
                            } else {
                                mCalendarView.initListData(mSignRecordEntity, new ArrayList<>());
                            }
                        }
                    }
                });
    }

}
