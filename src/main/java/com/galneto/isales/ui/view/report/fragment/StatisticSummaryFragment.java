/*
 * Shows a sales summary for a chosen month or year: one HTTP request fills mListData, and that
 * list drives the ListView rows, the two totals displays and a line chart hosted by
 * CurveLineChartFragment. The chart and a totals row are inflated as two ListView headers, so
 * every list position is two ahead of its index in mListData. dataType and statDate are shared by
 * the type menu, the time pickers and the request, and every change to them is followed by
 * onRequestGetData. chartStyle only chooses which value the chart plots. suspensionView is shown
 * once the totals header has scrolled up to the top of the list.
 */
package com.galneto.isales.ui.view.report.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.statement.StatisticSummaryAdapter;
import com.galneto.isales.bean.statement.SaleStatisticEntity;
import com.galneto.isales.bean.statement.StatisticItemEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.DensityUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.pickerlibrary.OptionsPickerView;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeFragment;
import com.galneto.isales.ui.view.report.activity.SingleSeriesDetailActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.pop.MenuPw;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 为了使ListView 和 折线图 显示在一个布局里面，折线图使用FrameLayout进行包裹，然后添加为ListView的头部
 */

public class StatisticSummaryFragment extends BaseBeforeFragment{
    @BindView(R.id.tvType)
    TextView mTvType;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.lvDataList)
    ListView mLvDataList;
    @BindView(R.id.tvAmountCount)
    TextView mTvAmountCount;
    @BindView(R.id.tvAmountMoney)
    TextView mTvAmountMoney;

    private StatisticSummaryAdapter mAdapter;
    /**
     * Shared by the adapter, the totals and the chart, and refilled in place on each successful
     * response, so the adapter keeps holding the same list object.
     */
    private List<StatisticItemEntity> mListData=new ArrayList<>();//供在显示的数据源

    private View headerChartView;
    private FrameLayout mMLineChartLayout;
    private CurveLineChartFragment mLineChartFragment;
    private RadioGroup mMRadioGroup;

    private View headerTotalView;
    private TextView mTvAmountCountTwo;
    private TextView mTvAmountMoneyTwo;

    private int dataType=0;//0：月  1：年
    private int chartStyle=0;//0：台数  1：金额
    private String statDate;//统计时间

    private MenuPw mMenuPw;

    /**
     * Cached totals header row, found during the first non-idle scroll in which it is on screen;
     * its top edge decides whether suspensionView shows.
     */
    private View itemHeaderFilterView;
    private int filterViewTopSpace;
    /**
     * Never changed from 0, so suspensionView appears as soon as the totals header's top reaches
     * or passes the top of the list.
     */
    private int titleViewHeight = 0;
    /**
     * Starts true so that scroll callbacks fired by layout, before any real scroll, are ignored.
     */
    private boolean isScrollIdle=true;


    @BindView(R.id.suspensionView)
    View suspensionView;

    /**
     * Order matters: the list and its headers must exist before data arrives, and changeTimeShow
     * must set statDate before the first request, otherwise statDate + "" would send the text
     * "null".
     */
    @Override
    protected void initViewsAndEvents() {
        initSelector();
        initListView();
        changeTimeShow(dataType);
        onRequestGetData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_statistic_summary;
    }

    private void initSelector() {
        List<String> list = new ArrayList<>();
        list.add("按月");
        list.add("按年");
        // The item order must match dataType: index 0 is by month and index 1 is by year.
        mMenuPw = new MenuPw(mContext, list);
        mMenuPw.setmItemClickListener(new MenuPw.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> list, int index) {
                // Picking the mode already in use does nothing and sends no request; a new mode
                // resets statDate to today before reloading.
                if (dataType==index){return;}

                dataType=index;
                mTvType.setText(dataType==0?"按月":"按年");
                changeTimeShow(dataType);
                onRequestGetData();
            }
        });
    }
    public void initListView(){
        initChartHeaderView();
        initTotalHeaderView();
        // The order in which headers are added fixes positions: the chart is position 0, the
        // totals row is position 1, and data row i is position i + 2.
        mLvDataList.addHeaderView(headerChartView);
        mLvDataList.addHeaderView(headerTotalView);
        mAdapter=new StatisticSummaryAdapter(mContext,mListData);
        mLvDataList.setAdapter(mAdapter);
        mLvDataList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                isScrollIdle = (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (isScrollIdle) {
                    return;
                }

                // A child index equals list position minus firstVisibleItem, so 1 -
                // firstVisibleItem points at the totals header. With firstVisibleItem 0 it is
                // child 1; once firstVisibleItem is above 1 the index is negative, getChildAt
                // returns null and nothing is cached.
                if (itemHeaderFilterView == null) {
                    //这里不能在initView方法里面获取getChildAt方法会返回null
                    itemHeaderFilterView = mLvDataList.getChildAt(1 - firstVisibleItem);
                }
                if (itemHeaderFilterView != null) {
                    filterViewTopSpace = DensityUtils.px2dip(mContext,itemHeaderFilterView.getTop());
                }

                // getTop is in pixels and is converted to dp first. A top that is still positive
                // keeps the floating totals hidden; at 0 or less they are shown.
                if(filterViewTopSpace>titleViewHeight){
                    suspensionView.setVisibility(View.GONE);
                }else{
                    suspensionView.setVisibility(View.VISIBLE);
                }

                // Once both headers are past, the floating view is forced visible whatever top was
                // measured.
                if(firstVisibleItem>1){
                    suspensionView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initChartHeaderView() {
        headerChartView = LayoutInflater.from(mContext).inflate(R.layout.layout_salestatistic_chart, null);
        mMLineChartLayout = (FrameLayout) headerChartView.findViewById(R.id.mLineChartLayout);
        mMRadioGroup = (RadioGroup) headerChartView.findViewById(R.id.mRadioGroup);

        // The chart is a child fragment placed into the header's FrameLayout, and it starts with 日
        // as its x unit, which matches the default month mode.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mLineChartFragment = new CurveLineChartFragment();
        mLineChartFragment.initTitleDate("日期","台数", "日","");

        transaction.replace(mMLineChartLayout.getId(), mLineChartFragment);
        transaction.commit();

        // Switching between count and amount redraws from the rows already loaded and makes no new
        // request.
        mMRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(i==R.id.radioButton1){
                    chartStyle=0;
                }else if(i==R.id.radioButton2){
                    chartStyle=1;
                }
                onRefreshChartData();
            }
        });
    }
    private void initTotalHeaderView() {
        headerTotalView = LayoutInflater.from(mContext).inflate(R.layout.layout_salestatistic_header, null);
        mTvAmountCountTwo = (TextView) headerTotalView.findViewById(R.id.tvAmountCount);
        mTvAmountMoneyTwo = (TextView) headerTotalView.findViewById(R.id.tvAmountMoney);
    }

    @OnItemClick(R.id.lvDataList)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 and 1 are the two headers; data rows start at position 2, so the row index
        // is position - 2.
        if(position==0){return;}
        if(position==1){return;}
        // Rows with a count of zero open no detail screen.
        if(mListData.get(position-2).getNumber()==0){
            return;
        }

        Bundle bundle = new Bundle();
        // The detail screen receives the mode, the clicked row's own date and the period in
        // statDate.
        bundle.putInt("dateType", dataType);
        bundle.putString("statDate1", mListData.get(position-2).getDate());
        bundle.putString("statDate", statDate);
        readyGo(SingleSeriesDetailActivity.class, bundle);
    }

    @OnClick({R.id.llType, R.id.llTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llType:
                // The popup menu is sized to the width of the clicked type row before it is shown.
                int width = view.getWidth();
                mMenuPw.setWidth(width);
                mMenuPw.update();
                mMenuPw.showPopupWindow(view);
                break;
            case R.id.llTime:
                // Which picker opens depends on the current mode.
                if (dataType == 0) {//按月
                    selectMonth();
                } else if (dataType == 1) {//按年
                    selectYear();
                }
                break;
        }
    }
    /**
     * Sends sessionKey, dateType and statDate as GET parameters. On success it replaces the rows
     * and notifies the adapter, then recomputes the totals and the chart from the new data.
     */
    private void onRequestGetData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("dateType", dataType + "");
        params.put("statDate", statDate + "");
        OkHttpUtils.get("https://restapi.sales-report.example/spark/rest/report/getSalesCollectReport").params(params).execute(new DialogCallback<SaleStatisticEntity>(getActivity(),SaleStatisticEntity.class) {
            @Override
            public void onSuccess(SaleStatisticEntity retData, Call call, Response response) {
                // A null body or null details leaves the previous rows, totals and chart
                // unchanged.
                if (retData == null || retData.getDetails() == null) {
                    return;
                }

                mListData.clear();
                mListData.addAll(retData.getDetails());
                mAdapter.notifyDataSetChanged();

                onCalculationTotal();
                onRefreshChartData();
            }
        });
    }

    /**
     * Sums count and amount over all rows; for example, counts 3 and 5 with amounts 10.5 and 4
     * give 8 and 14.5. The same totals go to the fragment's own views and to the copies inside the
     * totals header.
     */
    private void onCalculationTotal() {
        int totalCount = 0;
        double totalMoney = 0;
        for (int i=0;i<mListData.size();i++){
            totalCount+=mListData.get(i).getNumber();
            totalMoney+=mListData.get(i).getDealAmount();
        }
        mTvAmountCount.setText(""+totalCount);
        mTvAmountMoney.setText(""+ NumberUtils.onAmountOfMoneyThree(totalMoney));

        mTvAmountCountTwo.setText(""+totalCount);
        mTvAmountMoneyTwo.setText(""+NumberUtils.onAmountOfMoneyThree(totalMoney));
    }
    private void onRefreshChartData(){
        // Style 0 plots counts as ints, and any other style plots amounts as doubles with the 元
        // unit label. The x unit label is 日 in month mode and 月 in year mode.
        if(chartStyle==0){
            int[] data = new int[mListData.size()];
            for (int i=0;i<mListData.size();i++){
                data[i]=mListData.get(i).getNumber();
            }
            mLineChartFragment.dataChangedAndUpdate(data,"日期","台数", dataType==0?"日":"月","");
        }else{
            double[] data = new double[mListData.size()];
            for (int i=0;i<mListData.size();i++){
                data[i]=mListData.get(i).getDealAmount();
            }
            mLineChartFragment.dataChangedAndUpdate(data,"日期","金额", dataType==0?"日":"月","元");
        }
    }

    /**
     * The chosen month is formatted yyyy-MM and checked against today with DateUtils.compareDate.
     * A later month is refused with a toast and changes nothing; otherwise it becomes statDate,
     * the label is updated and data reloads.
     */
    private void selectMonth() {
        final TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String time = DateUtils.getDate(date, "yyyy-MM");
                String timeNow = DateUtils.getDate(new Date());

                if (DateUtils.compareDate(time, timeNow, "yyyy-MM") <= 0) {
                    statDate=time;
                    mTvTime.setText(""+DateUtils.toDateFormat(statDate,"yyyy-MM","yyyy年MM月"));
                    onRequestGetData();
                } else {
                    ToastUtils.showToast(mContext, "不能选择未来的月份");
                }
            }

            @Override
            public void onTimeWithWeekSelected(String time) {

            }
        });
        pvTime.show();
    }
    private void selectYear() {
        final ArrayList<String> options = new ArrayList<>();
        // Entry i is the year 1900 + i followed by 年, which gives 301 contiguous entries.
        for (int i=1900;i<=2200;i++){
            options.add((i+"年"));
        }

        final OptionsPickerView pvOptions = new OptionsPickerView(mContext);
        pvOptions.setPicker(options);
        pvOptions.setCyclic(false);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        int year = calendar.get(Calendar.YEAR);
        String yearStr = year + "年";
        // Preselects the entry for the current year, whose index is that year minus 1900 because
        // the list is contiguous.
        for (int i=0;i<options.size();i++){
            if(yearStr.equals(options.get(i))){
                pvOptions.setSelectOptions(i);
                break;
            }
        }

        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (DateUtils.compareDate(options.get(options1), DateUtils.getDate(new Date()), "yyyy") <= 0) {
                    // substring(0,4) drops the 年 suffix, so statDate holds only the four-digit
                    // year, while the month picker stores yyyy-MM.
                    statDate = options.get(options1).substring(0,4);
                    mTvTime.setText(options.get(options1));
                    onRequestGetData();
                } else {
                    ToastUtils.showToast(mContext, "不能选择未来的年份");
                }
            }
        });
        pvOptions.show();
    }

    /**
     * Sets statDate to today's full date in yyyy-MM-dd for either mode and shows only the month or
     * year part. The parameter shadows the field, so the field is assigned explicitly.
     */
    private void changeTimeShow(int dataType) {
        if (dataType == 0) {//按月
            this.dataType=0;
            statDate = DateUtils.getDate(new Date(), "yyyy-MM-dd");
            mTvTime.setText(DateUtils.getDate(new Date(), "yyyy年MM月"));
        } else if (dataType == 1) {
            this.dataType=1;
            statDate = DateUtils.getDate(new Date(), "yyyy-MM-dd");
            mTvTime.setText(DateUtils.getDate(new Date(), "yyyy年"));
        }
    }
}
