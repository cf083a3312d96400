/*
 * Shows a sales summary as a list, grouped by adviser or by car series and scoped to one month or
 * one day. Setup builds two popup menus and the list adapter, sets the period to today, then
 * fetches data. Each change of grouping, period kind or chosen date rewrites the shared fields
 * dataType, statDate and statStatisticType and fetches again. Each response replaces the list
 * contents in place, then recomputes the unit and money totals shown above it. Tapping a row with
 * a nonzero count opens a detail screen that carries the same three query fields.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.statement.StatisticSaleDetailAdapter;
import com.galneto.isales.bean.statement.StatisticSaleDetailEntity;
import com.galneto.isales.bean.statement.StatisticSaleDetailItemEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.pickerlibrary.listener.OnDismissListener;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.report.activity.SingleSeriesDetailActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.pop.MenuPw;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class StatisticSaleDetailFragment extends BaseBeforeFragment {


    /**
     * 按顾问/车系
     */
    @BindView(R.id.tvType)
    TextView mTvType;
    /**
     * 按天/按月
     */
    @BindView(R.id.tvDate)
    TextView mTvDate;
    /**
     * 时间点
     */
    @BindView(R.id.tvTime)
    TextView mTvTime;
    /**
     * 顾问,车系
     */
    @BindView(R.id.tvAdviser)
    TextView mTvAdviser;

    @BindView(R.id.tvAmountCount)
    TextView mTvAmountCount;

    @BindView(R.id.tvAmountMoney)
    TextView mTvAmountMoney;

    @BindView(R.id.lvDataList)
    ListView mLvDataList;


    /**
     * Session token of the logged-in user, read once in initViewsAndEvents and sent with every
     * report request.
     */
    private String sessionKey;

    /**
     * Popup for choosing the grouping; the clicked position 0 or 1 becomes statStatisticType
     * directly.
     */
    private MenuPw mMenuStatisticPw;

    /**
     * Popup for choosing month or day; the clicked position 0 or 1 becomes dataType directly.
     */
    private MenuPw mMenuDataPw;

    private StatisticSaleDetailAdapter mAdapter;

    /** 
     * @Description: 日期类型，0-按月，1-按日，默认给0 
     */
    private  int dataType = 0;

    /**
     * @Description: 统计类型，0-按顾问串联，1-按车系串联
     */
    private int statStatisticType;
    /** 
     * @Description: 日期
     */
    private String statDate;
    private int mRequestSeq;

    /** 
     * @Description: 按顾问、按车系
     */
    private List<String> mMenuStatisticDatas = new ArrayList<>();

    /** 
     * @Description: 按月、按天
     */
    private List<String> mMenuDateDatas = new ArrayList<>();

    /**
     * Backing list shared with mAdapter; it is only cleared and refilled, never reassigned, so the
     * adapter always sees the same instance.
     */
    private List<StatisticSaleDetailItemEntity> mListData = new ArrayList<>() ;

    /**
     * Last parsed response; only its details list is used, and it is copied into mListData.
     */
    private StatisticSaleDetailEntity allDatas;
    private float desity = 1;

    /**
     * The menu labels are added in the order 0, 1 because both listeners treat the clicked
     * position as the code. changeTimeShow runs before the first request so that statDate already
     * holds today's date when it is sent.
     */
    @Override
    protected void initViewsAndEvents() {
        sessionKey = UserUtils.getInstance(mContext).getUser().getSessionKey();

        mMenuStatisticDatas.add("按顾问");
        mMenuStatisticDatas.add("按车系");
        mMenuDateDatas.add("按月");
        mMenuDateDatas.add("按天");

        this.mMenuStatisticPw = new MenuPw(mContext,mMenuStatisticDatas);
        this.mMenuStatisticPw.setmItemClickListener(mOnStatisticItemClickListener);

        this.mMenuDataPw = new MenuPw(mContext,mMenuDateDatas);
        this.mMenuDataPw.setmItemClickListener(mOnDateItemClickListener);

        // The trailing 0 matches the initial statStatisticType of 0; later responses change it
        // through setType.
        mAdapter = new StatisticSaleDetailAdapter(mContext,mListData,0);
        mLvDataList.setAdapter(mAdapter);
        changeTimeShow(dataType);
        requestSaleStatisticData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_statistic_saledetail;
    }

    /**
     * @Description: 跳转统计详细界面
     */
    @OnItemClick(R.id.lvDataList)
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Rows with zero units have nothing to open, so the tap is ignored. Position i indexes
        // mListData directly because the adapter is built on that same list.
        if(mListData.get(i).getNumber() == 0){
            return;
        }
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("StatisticSaleDetailItemEntity", mListData.get(i));
        mBundle.putInt("dateType", dataType);
        mBundle.putString("statDate", statDate);
        // collectType is sent as a string, in the same form the request parameters use.
        mBundle.putString("collectType", statStatisticType+"");
        readyGo(SingleSeriesDetailActivity.class, mBundle);
    }

    /**
     * 按月/按天 切换时间显示，默认当前时间
     *
     * @return void
     */
    private void changeTimeShow(int type) {
        // Both cases set statDate to today, as yyyy-MM for 0 and yyyy-MM-dd for 1; the label shows
        // year and month for 0 and the full day for 1. Any other type leaves all state unchanged.
        switch (type) {
            case 0:
                dataType = 0;
                // 默认当前月份
                statDate = DateUtils.getDate(new Date(), "yyyy-MM");
                mTvTime.setText(DateUtils.getDate(new Date(), "yyyy年MM月"));
                break;
            case 1:
                dataType = 1;
                // 默认当天
                statDate = DateUtils.getDate(new Date(), "yyyy-MM-dd");
                mTvTime.setText(DateUtils.getDate(new Date(), "yyyy年MM月dd日"));
                break;
            default:
                break;
        }

    }


    /** 
     * @Description: 点击事件
     */
    @OnClick({ R.id.llTime, R.id.llType, R.id.llDate })
    public void OnClick(View view) {
        // A tap on llTime opens the month picker when dataType is 0 and the day picker when it is
        // 1; any other value does nothing.
        switch (view.getId()) {
            case R.id.llTime:

                switch (dataType) {
                    case 0:
                        selectMonth();
                        break;
                    case 1:
                        selectTime();
                        break;
                    default:
                        break;
                }

                break;
            /**
             * @Description: 按顾问、按车系
             */
            case R.id.llType:
                // The popup is sized to the tapped row's width before it is shown beneath that
                // row.
                mMenuStatisticPw.setWidth(view.getWidth());
                mMenuStatisticPw.update();
                mMenuStatisticPw.showPopupWindow(view);
                break;
            /**
             * @Description: 按月、按天
             */
            case R.id.llDate:
                mMenuDataPw.setWidth(view.getWidth());
                mMenuDataPw.update();
                mMenuDataPw.showPopupWindow(view);
                break;
            default:
                break;
        }
    }
    /**
     * 选择时间（按日）
     *
     * @return void
     */
    private void selectTime() {

        TimePickerView pickerView = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        pickerView.setTime(new Date());

        pickerView.setCyclic(false);
        pickerView.setCancelable(true);
        // 时间选择后回调
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // 不能选择未来日期
                Date dateNow = new Date();
                // The pick is accepted only when the difference is strictly negative, meaning
                // earlier than the current instant. A difference of zero or more only shows a
                // toast, and statDate stays unchanged.
                long comparTime = date.getTime() - dateNow.getTime();
                if (comparTime < 0) {
                    // 选中时间早于当前时间
                    statDate = DateUtils.getDate(date, "yyyy-MM-dd");
                    mTvTime.setText(DateUtils.getDate(date, "yyyy年MM月dd日"));
                    requestSaleStatisticData();
                } else {
                    ToastUtils.showToast(mContext, "不能选择未来的日期");
                }
            }

            @Override
            public void onTimeWithWeekSelected(String date) {

            }
        });

        pickerView.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(Object arg0) {
                mTvTime.setSelected(false);
            }
        });
        pickerView.show();


    }

    /**
     * 选择时间（按月）
     *
     * @return void
     */
    private void selectMonth() {

        TimePickerView pickerView = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH);
        pickerView.setTime(new Date());

        pickerView.setCyclic(false);
        pickerView.setCancelable(true);
        // 时间选择后回调
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {

                // Only year and month are kept, so the current month compares as equal to now and
                // is allowed.
                String choiceTime = DateUtils.getDate(date, "yyyy-MM");

                int compareResult = DateUtils.compareDate(choiceTime, DateUtils.getDate(new Date()), "yyyy-MM");

                // A result of zero or less is taken to mean that the chosen month is not later
                // than the current month.
                if (compareResult <= 0) {

                    // Skips the label update and the request when the picked value equals the
                    // stored statDate.
                    if (statDate.equals(choiceTime)){
                        return;
                    }
                    // From here statDate holds a yyyy-MM value, the same form changeTimeShow
                    // stores for months.
                    statDate =  choiceTime;

                    mTvTime.setText(DateUtils.toDateFormat(statDate, "yyyy-MM", "yyyy年MM月")
                            + "");
                    requestSaleStatisticData();

                } else {

                    ToastUtils.showToast(mContext, "不能选择未来的月份");
                }
            }

            @Override
            public void onTimeWithWeekSelected(String date) {

            }
        });

        pickerView.show();
    }


    /**
     * 按顾问/按车系 更改回调
     */
    private MenuPw.OnItemClickListener mOnStatisticItemClickListener =new MenuPw.OnItemClickListener(){

        @Override
        public void onItemClick(List<String> datas, int currentPst) {

            // Reselecting the current grouping does nothing. Positions 0 and 1 become
            // statStatisticType; any other position leaves it unchanged but still refreshes the
            // labels and reloads.
            if(statStatisticType==currentPst){
                return;
            }

            switch (currentPst) {
                case 0:
                    statStatisticType = 0;
                    break;
                case 1:
                    statStatisticType = 1;
                    break;
            }
            mTvType.setText(""+ (statStatisticType==0 ? "按顾问" : "按车系") );
            // This header label is overwritten again by recaculateAmount once the new data
            // arrives.
            mTvAdviser.setText("" + (statStatisticType==0 ? "顾问" : "车系"));

            requestSaleStatisticData();
        }

    };


    /** 
     * @Description: 按天/月
     */
    private MenuPw.OnItemClickListener mOnDateItemClickListener = new MenuPw.OnItemClickListener() {
        @Override
        public void onItemClick(List<String> datas, int currentPst) {

            // The position is stored as dataType, so changeTimeShow resets the date to today for
            // the new period kind before the reload.
            if(dataType==currentPst){
                return;
            }
            dataType = currentPst;
            mTvDate.setText(dataType == 0 ? "按月" : "按天");
            changeTimeShow(dataType);
            requestSaleStatisticData();
        }
    };

    /**
     * Sends the session key and the three shared fields as string query parameters; for example,
     * dataType 1 is sent as "1".
     */
    private void requestSaleStatisticData() {

        HttpParams params = new HttpParams();
        params.put("sessionKey", sessionKey);
        // 日期类型，0-按月，1-按日，默认给0
        params.put("dateType", dataType+"");
        // Appending an empty string turns a null statDate into the text "null" instead of passing
        // null.
        params.put("statDate", statDate+"");
        // 统计方式，0-按顾问串联，1-按车系串联，默认给0
        params.put("collectType", statStatisticType+"");
        final int seq = ++mRequestSeq;

        OkHttpUtils
                .get("https://restapi.app.example/spark/rest/report/getSalesCollectDetailReport")
                .params(params)
                .execute(new JsonCallback<String>(getActivity(),String.class) {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        if (seq != mRequestSeq) {
                            return;
                        }

                        // The body arrives as a plain string and is parsed here; if parsing yields
                        // null, the list and the totals keep their previous values.
                        allDatas = new Gson().fromJson(result,StatisticSaleDetailEntity.class);

                        if (allDatas != null) {
                            mListData.clear();
                            mListData.addAll(allDatas.getDetails());
                            // The adapter's type changes only when the response arrives, so rows
                            // keep the previous grouping's layout until then.
                            mAdapter.setType(statStatisticType);
                            mAdapter.notifyDataSetChanged();
                            recaculateAmount();
                        }
                    }
                });
    }
    
    /**
     * Sums unit counts and deal amounts over every row in mListData. For example, rows with 2
     * units/100.0 and 3 units/50.5 give count 5 and amount 150.5, and the amount is then formatted
     * by NumberUtils.onAmountOfMoneyThree. An empty list gives sums of 0.
     */
    private void recaculateAmount(){
        int count = 0;
        double amount = 0;

       for(StatisticSaleDetailItemEntity items : mListData){
           count += items.getNumber();
           amount += items.getDealAmount();
       }

        // Resets the header to the plain grouping name, replacing the label set by the grouping
        // listener.
        mTvAdviser.setText(statStatisticType == 0?"顾问":"车系");
        mTvAmountCount.setText(""+count);
        mTvAmountMoney.setText(""+ NumberUtils.onAmountOfMoneyThree(amount));
    }

}
