/*
 * Shows the per-series breakdown of one daily sales report row. The row entity and report date
 * arrive in the launch bundle and fill the header. A single GET request fetches the detail rows,
 * whose JSON is parsed into SalesDaily records, copied into the list behind the adapter and summed
 * into day and month totals. getBundleExtras must run before initViewsAndEvents, since both the
 * header and the request read the stored entity and date; requests are tagged with the activity
 * and cancelled in onDestroy.
 */
package com.galneto.isales.ui.view.report.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.statement.SubSalesDailyAdapter;
import com.galneto.isales.bean.statement.SalesDailyEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.InputMethodUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能：销售日报详细信息
**/
public class SalesDailyDetailsActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.lvDataList)
    ListView lvDataList;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvDayNumber)
    TextView tvDayNumber;
    @BindView(R.id.tvMonthNumber)
    TextView tvMonthNumber;

    /**
     * The adapter holds this same list by reference, so it is cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old rows.
     */
    private List<SalesDailyEntity> mListData = new ArrayList<>();
    private SubSalesDailyAdapter mAdapter;
    private SalesDailyEntity mSalesDailyEntity;
    private String statDate;
    /**
     * Running totals, reset to zero on every conversion so a reload does not add to the previous
     * sums.
     */
    private int dayNumber,monthNumber;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sales_daily_details;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Both extras are required: without the entity, initViewsAndEvents and onRequestData throw
        // a NullPointerException when they dereference it.
        mSalesDailyEntity = (SalesDailyEntity) extras.getSerializable("SalesDailyEntity");
        statDate = extras.getString("statDate");
    }

    @Override
    protected void initViewsAndEvents() {
        tvProjectName.setText("项目："+mSalesDailyEntity.getProjectName());
        // Reformats the bundle's yyyy-MM-dd date into the long Chinese year-month-day form; the
        // empty-string prefix turns the result into text.
        tvDate.setText(""+ DateUtils.toDateFormat(statDate,"yyyy-MM-dd","yyyy年MM月dd日"));
        mAdapter = new SubSalesDailyAdapter(this,mListData);
        lvDataList.setAdapter(mAdapter);

        onRequestData();
        switchSkin();
    }

    private void switchSkin(){
        if (isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnBack.setImageResource(R.mipmap.ic_common_back_haima);
        }else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnBack.setImageResource(R.mipmap.ic_common_back);
        }
    }

    @OnClick({R.id.btnBack})
    public void onClick(View view) {
        InputMethodUtils.closeSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

    /**
     * 加载数据
     */
    private void onRequestData() {

        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("statDate", statDate);
        // The parent row's id is sent as the type filter, turned into a string because every
        // parameter is sent as text.
        params.put("type", mSalesDailyEntity.getId()+"");

        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // Tagging the request with this activity lets onDestroy cancel it; the reply is handled in
        // the callback below.
        OkHttpUtils.get("https://restapi.example/spark/rest/report/getSalesDailyDetailReport")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Type type = new TypeToken<List<SalesDaily>>() {
                        }.getType();
                        // Gson returns null for an empty body, and that case is skipped so the
                        // current list and totals stay as they were.
                        List<SalesDaily> resultList = new Gson().fromJson(s, type);
                        if (resultList != null) {
                            onDataConversion(resultList);
                        }
                    }
                });

    }

    /**
     * 数据转换并显示
     * @param list
     */
    private void onDataConversion(List<SalesDaily> list) {
        mListData.clear();

        dayNumber=0;
        monthNumber=0;
        for (SalesDaily entity:list){
            // Each record becomes a display entity. For example, records with day counts 2 and 3
            // and month counts 10 and 5 give totals of 5 and 15.
            mListData.add(new SalesDailyEntity(entity.seriesName,entity.dayCount,entity.monthCount));

            dayNumber+=entity.dayCount;
            monthNumber+=entity.monthCount;
        }
        // Must come after the refill so the ListView re-reads the shared list.
        mAdapter.notifyDataSetChanged();
        tvDayNumber.setText(""+dayNumber);
        tvMonthNumber.setText(""+monthNumber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight so its callback does not update views of a destroyed
        // activity.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * Mirrors one element of the JSON array; Gson fills the public fields by name, and a missing
     * count stays 0.
     */
    public class SalesDaily {
        public String seriesName;
        public int dayCount;
        public int monthCount;
    }

}
