/*
 * Shows financial details for one selected day or month. The extras supply a date granularity and
 * a date string, which are rewritten into the form the report endpoint expects, shown as a header
 * above two lists, and sent as query parameters. The response is parsed with Gson into one entity
 * whose two collections fill the category list and the mode list. Each list uses its own instance
 * of the inner adapter, which renders the first row as a highlighted total. getBundleExtras must
 * run before initViewsAndEvents, because the header format and the request both read the remapped
 * dateType and statDate.
 */
package com.galneto.isales.ui.view.report.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.statement.FinancialTwoEntity;
import com.galneto.isales.bean.statement.LineEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.adapter.BaseListAdapter;
import com.galneto.isales.library.adapter.ViewHolder;
import com.galneto.isales.library.utils.DateUtils;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.view.ScrollListView;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 财务报表 界面
 */

public class FinancialDetailsActivity extends BaseBeforeActivity {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvCategoryDate)
    TextView tvCategoryDate;
    @BindView(R.id.lvCategoryList)
    ScrollListView lvCategoryList;
    @BindView(R.id.tvModeDate)
    TextView tvModeDate;
    @BindView(R.id.lvModeList)
    ScrollListView lvModeList;

    /**
     * Holds the last parsed response and is replaced on each successful request.
     */
    private FinancialTwoEntity mDetailsTwoEntity;
    /**
     * These backing lists are shared with the adapters, so they are cleared and refilled in place
     * rather than replaced; this keeps the adapters' references valid.
     */
    private List<FinancialTwoEntity.TypeBean> mCategoryDatas = new ArrayList<>();
    private List<FinancialTwoEntity.TypeBean> mModeDatas = new ArrayList<>();
    private DetailsAdapter mCategoryAdapter;
    private DetailsAdapter mModeAdapter;

    private String statDate;
    /**
     * After getBundleExtras, 2 means a day-level request and 0 a month-level request; any other
     * incoming value passes through unchanged.
     */
    private int dateType;
    private LineEntity mEntity;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_financial_details;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        dateType = extras.getInt("dateType");
        statDate = extras.getString("statDate");
        mEntity = (LineEntity) extras.getSerializable("entity");

        Log.e("type", dateType + "");

        // 根据所选日期拼接 statDate
        if (dateType == 0) {
            dateType = 2;
            // The entity's date text is split on the month character and then on the day character
            // to extract the day number. For 3月15日 the first split gives 3 and 15日, the second
            // gives 15, so statDate gains -15.
            String s = mEntity.date.split("月")[1];
            String[] split = s.split("日");
            statDate = statDate + "-" + split[0];
        } else if (dateType == 1) {
            // For a month-level request, only the part before the month character is appended
            // instead; for example, 3月 adds -3 to statDate.
            dateType = 0;
            String s = mEntity.date.split("月")[0];
            statDate = statDate + "-" + s;
        }

    }

    @Override
    protected void initViewsAndEvents() {
        initThemeSkin();
        initListView();
        onRequestGetData();
    }

    private void initThemeSkin(){
        if(isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            tvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnBack.setImageResource(R.mipmap.ic_common_back_haima);
        }else{
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnBack.setImageResource(R.mipmap.ic_common_back);
        }
    }

    private void initListView() {
        mCategoryAdapter = new DetailsAdapter(this, mCategoryDatas);
        lvCategoryList.setAdapter(mCategoryAdapter);

        mModeAdapter = new DetailsAdapter(this, mModeDatas);
        lvModeList.setAdapter(mModeAdapter);

        String date;
        // The header format follows the remapped granularity: yyyy-MM-dd for day requests and
        // yyyy-MM for everything else, so statDate must match the chosen pattern.
        if (dateType == 2) {
            date = DateUtils.toDateFormat(statDate, "yyyy-MM-dd", "yyyy年MM月dd日");
        } else {
            date = DateUtils.toDateFormat(statDate, "yyyy-MM", "yyyy年MM月");
        }
        tvCategoryDate.setText("" + date);
        tvModeDate.setText("" + date);

    }

    @OnClick({R.id.btnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
        }
    }

    /**
     * 获取财务分析明细数据
     */
    private void onRequestGetData() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("dateType", dateType + "");
        params.put("statDate", statDate);

        String url = "https://api.example/spark/rest/report/getFinanceAnalyColumnReport";
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        // The request is tagged with this activity so pending calls can be cancelled by that tag.
        OkHttpUtils
                .get(url)
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        mDetailsTwoEntity = new Gson().fromJson(s, FinancialTwoEntity.class);
                        // Gson yields null for an empty body; in that case both lists keep their
                        // previous contents.
                        if (mDetailsTwoEntity != null) {

                            mCategoryDatas.clear();
                            mCategoryDatas.addAll(mDetailsTwoEntity.getCollectType());
                            mCategoryAdapter.notifyDataSetChanged();

                            mModeDatas.clear();
                            mModeDatas.addAll(mDetailsTwoEntity.getAcountType());
                            mModeAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 财务明细 adapter
     */
    public class DetailsAdapter extends BaseListAdapter<FinancialTwoEntity.TypeBean> {

        public DetailsAdapter(Context context, List<FinancialTwoEntity.TypeBean> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = mInflater.inflate(R.layout.item_financial_statements, parent, false);
            }
            TextView tvName = (TextView) ViewHolder.get(view, R.id.tvName);
            TextView tvAmount = (TextView) ViewHolder.get(view, R.id.tvAmount);

            FinancialTwoEntity.TypeBean entity = getItem(position);
            // Row 0 is always treated as the total: its name becomes the total label and it gets
            // the blue highlight, so the response list must put its total first.
            if (position == 0) {
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorFDBlue));
                tvName.setText("合计");
                tvAmount.setText("" + NumberUtils.onAmountOfMoneyThree(entity.getColumnValue()));
            } else {
                tvName.setText("" + entity.getColumnName());
                tvAmount.setText("" + NumberUtils.onAmountOfMoneyThree(entity.getColumnValue()));
                // The colours depend on the list size so the last row always ends up white. With 5
                // items, rows 1 to 4 become gray, white, gray, white; with 4 items, rows 1 to 3
                // become white, gray, white. Every branch sets a background, which also resets
                // recycled views.
                if (getCount() % 2 == 1) {
                    view.setBackgroundColor(ContextCompat.getColor(mContext, position % 2 == 0 ? R.color.colorWhite : R.color.colorLightGray));
                } else {
                    view.setBackgroundColor(ContextCompat.getColor(mContext, position % 2 == 0 ? R.color.colorLightGray : R.color.colorWhite));
                }
            }
            return view;
        }
    }


}
