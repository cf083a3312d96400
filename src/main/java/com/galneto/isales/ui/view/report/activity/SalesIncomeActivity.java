/*
 * Shows a monthly sales reconciliation table grouped either by consultant or by vehicle series. On
 * start it uses the current month and statType 0. Picking a month, switching the grouping in the
 * menu popup, and the initial setup all call onRequestStatementData, which sends the session key,
 * statType and statDate. On success it replaces the shared list and recomputes the footer totals.
 * Tapping a row opens SalesIncomeDetailsActivity with that row, the month and the grouping;
 * requests are tagged with the activity and cancelled in onDestroy.
 */
package com.galneto.isales.ui.view.report.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.statement.SalesIncomeAdapter;
import com.galneto.isales.bean.statement.SalesIncomeEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.pickerlibrary.TimePickerView;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.pop.HelpNoticePw;
import com.galneto.isales.widgets.pop.MenuPw;
import com.galneto.isales.widgets.view.ScrollListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能：销售对账情况
 */
public class SalesIncomeActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.ivDateArrow)
    ImageView mIvDateArrow;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.btnDate)
    LinearLayout mBtnDate;
    @BindView(R.id.tvCondition)
    TextView tvCondition;
    @BindView(R.id.btnCondition)
    LinearLayout mBtnCondition;
    @BindView(R.id.ivCarArrow)
    ImageView mIvCarArrow;
    @BindView(R.id.lvStatement)
    ScrollListView lvStatement;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvTransactionAmount)
    TextView tvTransactionAmount;
    @BindView(R.id.tvGrossProfit)
    TextView tvGrossProfit;
    @BindView(R.id.tvGrossMargin)
    TextView tvGrossMargin;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnBack)
    ImageButton mBtnBack;
    @BindView(R.id.btnHelp)
    ImageButton mBtnHelp;
    @BindView(R.id.tvName)
    TextView mTvName;

    //报表统计类别，0-按顾问/项目，1-按车系/项目
    private int statType;
    /**
     * Held in yyyy-MM form and used both in the request and for the date label.
     */
    private String statDate;

    /**
     * The order matters: mOnItemClickListener maps menu position 0 to statType 0 and position 1 to
     * statType 1.
     */
    private List<String> mMenuDatas = new ArrayList<>();
    private MenuPw mMenuPw;
    private HelpNoticePw mHelpPw;
    /**
     * The adapter holds this list by reference, so it is refilled in place; onItemClick also reads
     * it by list position.
     */
    private List<SalesIncomeEntity> mListData = new ArrayList<>();
    private SalesIncomeAdapter mSalesIncomeAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sales_income;
    }

    @Override
    protected void initViewsAndEvents() {
        //初始化统计列表
        mSalesIncomeAdapter = new SalesIncomeAdapter(mContext, mListData);
        lvStatement.setAdapter(mSalesIncomeAdapter);

        //设置条件筛选
        mMenuDatas.add("按顾问");
        mMenuDatas.add("按车系");
        // The popup is built once and reused; its listener drives the grouping switch.
        mMenuPw = new MenuPw(this, mMenuDatas);
        mMenuPw.setmItemClickListener(mOnItemClickListener);

        //帮助说明
        mHelpPw = HelpNoticePw.build(this).loadDate(
                R.string.statement_saleincome_help_notice_title,
                R.string.statement_saleincome_help_notice_detail);

        //默认按顾问
        statType = 0;
        // Starts on the current month, so the first request carries a valid date.
        statDate = DateUtils.getDate(new Date(), "yyyy-MM");
        tvDate.setText(""+DateUtils.toDateFormat(statDate,"yyyy-MM","yyyy年MM月"));

        // The first load runs only after statType and statDate are set, because both go into the
        // request.
        onRequestStatementData();

        switchSkin();
    }

    private void switchSkin(){
        if (isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mBtnBack.setImageResource(R.mipmap.ic_common_back_haima);
            mBtnHelp.setImageResource(R.mipmap.ic_common_help_haima);
        }else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mBtnBack.setImageResource(R.mipmap.ic_common_back);
            mBtnHelp.setImageResource(R.mipmap.ic_common_help);
        }
    }

    @OnClick({R.id.btnBack, R.id.btnDate, R.id.btnHelp, R.id.btnCondition})
    public void onClick(View view) {
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnDate:
                selectMonthday();
                break;
            case R.id.btnCondition:
                // Gives the popup the tapped button's width and refreshes it before it is shown.
                mMenuPw.setWidth(view.getWidth());
                mMenuPw.update();
                mMenuPw.showPopupWindow(view);
                break;
            case R.id.btnHelp:
                mHelpPw.show(view);
                break;

        }
    }

    /**
     * 选择年月
     */
    private void selectMonthday(){
        // A new picker is built on every tap. It is preset to today rather than to the chosen
        // month and does not wrap around.
        TimePickerView mMyTimePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        Date date = new Date();

        mMyTimePickerView.setTime(date);
        mMyTimePickerView.setCyclic(false);
        mMyTimePickerView.setCancelable(true);

        //时间选择后回调
        mMyTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                String sDate = DateUtils.getDate(date, "yyyy-MM");
                // A result of zero or less means the picked month is not later than the current
                // one. Choosing the month after the current one gives a positive result and only
                // shows a toast, so statDate and the list stay unchanged.
                if (DateUtils.compareDate(sDate, DateUtils.getDate(new Date()), "yyyy-MM") <=0 ){
                    statDate = sDate;
                    tvDate.setText(""+DateUtils.toDateFormat(statDate,"yyyy-MM","yyyy年MM月"));
                    onRequestStatementData();
                }else{
                    ToastUtils.showToast(mContext,"不能选择未来的月份");
                }
            }

            @Override
            public void onTimeWithWeekSelected(String date) {

            }
        });
        mMyTimePickerView.show();
    }

    /**
     * 列表子项的点击事件
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @OnItemClick(R.id.lvStatement)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle mBundle = new Bundle();
        // The detail screen receives the row, the month and the grouping; putSerializable requires
        // SalesIncomeEntity to be Serializable.
        mBundle.putSerializable("SalesIncomeEntity", mListData.get(position));
        mBundle.putString("statDate", statDate);
        mBundle.putInt("statType", statType);
        readyGo(SalesIncomeDetailsActivity.class, mBundle);
    }

    /**
     * 筛选统计条件
     */
    private MenuPw.OnItemClickListener mOnItemClickListener = new MenuPw.OnItemClickListener() {
        @Override
        public void onItemClick(List<String> list, int position) {
            // A position other than 0 or 1 leaves statType unchanged, but the labels are still
            // reset and the data reloaded.
            switch (position) {
                case 0:
                    statType = 0;
                    break;
                case 1:
                    statType = 1;
                    break;
            }
            tvCondition.setText("" + (statType == 0 ? "按顾问" : "按车系"));
            tvProjectName.setText("" + (statType == 0 ? "顾问/项目" : "车系/项目"));
            // Tells the adapter the new grouping, so its rows match the new labels before the
            // reload arrives.
            mSalesIncomeAdapter.setIsSales(statType);
            onRequestStatementData();
        }
    };

    /**
     * 加载列表数据
     */
    private void onRequestStatementData() {

        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("statType", statType+"");
        params.put("statDate", statDate);

        // Sets a connect timeout of 10000 ms on the shared OkHttpUtils instance before each
        // request.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.example/spark/rest/report/getVehicleSalesIncomeReport")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Type type = new TypeToken<List<SalesIncomeEntity>>() {
                        }.getType();
                        // Gson returns null for an empty body; that leaves the previous rows and
                        // totals in place.
                        List<SalesIncomeEntity> resultList = new Gson().fromJson(s, type);
                        if (resultList != null) {
                            mListData.clear();
                            mListData.addAll(resultList);
                            mSalesIncomeAdapter.notifyDataSetChanged();

                            // The totals are read from the refilled list, so this call must come
                            // after addAll.
                            onCalculationTotal();
                        }
                    }
                });
    }

    /**
     * 计算合计
     */
    private void onCalculationTotal(){
        // Sums car counts, amounts and profits over every row currently in the list.
        int totalCount = 0;
        double totalAmount = 0;
        double totalProfit = 0;
        double totalRate = 0;
        for (SalesIncomeEntity entity : mListData) {
            totalCount += entity.getCarCount();
            totalAmount += entity.getDealAmount();
            totalProfit += entity.getGrossProfit();
            totalRate += entity.getGrossProfitRate();
        }
        tvNumber.setText("" + totalCount);
        tvTransactionAmount.setText("" + NumberUtils.onAmountOfMoneyThree(totalAmount));
        tvGrossProfit.setText("" + NumberUtils.onAmountOfMoneyThree(totalProfit));
        // The margin is total profit over total amount as a percentage, not an average of the
        // row rates. For example, a profit of 12000 on an amount of 200000 gives 6 before
        // formatting. A zero amount shows a zero margin, which also prevents division by zero.
        tvGrossMargin.setText("" + NumberUtils.onAmountOfMoneyThree(totalAmount != 0 ? (totalProfit/ totalAmount) * 100 : 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still in flight so their callbacks do not update views of a destroyed
        // activity.
        OkHttpUtils.getInstance().cancelTag(this);
    }

}
