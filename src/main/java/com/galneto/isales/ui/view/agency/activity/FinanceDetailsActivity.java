/*
 * Shows one mortgage record handed over in the launching bundle and fills two groups of labelled
 * text rows from it. It also fetches that record's exchange history from the server into a list
 * adapter. The record and the status int are set in getBundleExtras and read by every load method,
 * so they must be present before initViewsAndEvents runs. Status 1 hides the edit and handle
 * actions and shows the finished image, and any other value shows the handling image. Both actions
 * open another screen for a result, and onActivityResult swaps in the returned record and reloads
 * the rows and the history.
 */
package com.galneto.isales.ui.view.agency.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.AgencyRecordAdapter;
import com.galneto.isales.bean.AgencyRecordEntity;
import com.galneto.isales.bean.FinanceEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.NumberUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.view.ScrollListView;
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
 * 金融详情
 */

public class FinanceDetailsActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    //登记日期
    @BindView(R.id.tvRegisterDate)
    TextView tvRegisterDate;
    //销售单号
    @BindView(R.id.tvSalenoNumber)
    TextView tvSalenoNumber;
    //是否两清
    @BindView(R.id.tvTwoFinancial)
    TextView tvTwoFinancial;
    //客户电话
    @BindView(R.id.tvCustomer)
    TextView tvCustomer;
    //车架号
    @BindView(R.id.tvFrameNumber)
    TextView tvFrameNumber;
    //车型
    @BindView(R.id.tvModels)
    TextView tvModels;
    //销售顾问
    @BindView(R.id.tvSalesName)
    TextView tvSalesName;
    //销售日期
    @BindView(R.id.tvSalesDate)
    TextView tvSalesDate;
    //按揭编号
    @BindView(R.id.tvMortgageNumber)
    TextView tvMortgageNumber;
    //机构名称
    @BindView(R.id.tvOrganizationName)
    TextView tvOrganizationName;
    //按揭期数
    @BindView(R.id.tvMortgagePeriod)
    TextView tvMortgagePeriod;
    //按揭金额
    @BindView(R.id.tvMortgageAmount)
    TextView tvMortgageAmount;
    //合同日期
    @BindView(R.id.tvContractDate)
    TextView tvContractDate;
    //是否抵押
    @BindView(R.id.tvWhetherMortgage)
    TextView tvWhetherMortgage;
    //标题
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    /**
     * 没有消息文本
     */
    @BindView(R.id.tvRecordText)
    TextView tvRecordText;
    /**
     * 编辑布局
     */
    @BindView(R.id.btnEditFinance)
    LinearLayout btnEditFinance;
    /**
     * 编辑
     */
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    /**
     * 办理
     */
    @BindView(R.id.btnAdd)
    ImageButton btnAdd;
    /**
     * 消息列表
     */
    @BindView(R.id.lvRecordList)
    ScrollListView lvRecordList;
    //状态图片
    @BindView(R.id.ivStateImage)
    ImageView ivStateImage;
    //往来列表
    private List<AgencyRecordEntity> mData = new ArrayList<>();
    /**
     * The adapter keeps a reference to mData, so later updates change that same list in place and
     * then notify the adapter; assigning a new list to mData would leave the adapter showing the
     * old one.
     */
    private AgencyRecordAdapter mRecordAdapter;

    private List<String> proxyItemNameList = new ArrayList<>();
    //接收到的数据
    private FinanceEntity.DatasBean mDatasBean;
    //状态
    private int status;

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // Read under the key "DatasBean", the same key onClick uses when passing the record on to
        // the next screen.
        mDatasBean = (FinanceEntity.DatasBean) bundle.getSerializable("DatasBean");
        // getInt yields 0 when the key is absent, so a missing status is treated as still being
        // handled rather than finished.
        status = bundle.getInt("status");
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        //设置返回键可用
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is attached while mData is still empty, so the history list shows no rows
        // until loadRecordData succeeds.
        mRecordAdapter = new AgencyRecordAdapter(mContext, mData);
        lvRecordList.setAdapter(mRecordAdapter);
        // Only the exact value 1 counts as finished; with no edit or handle button left, this
        // screen becomes read-only.
        if (status ==1){
            btnAdd.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            ivStateImage.setImageResource(R.mipmap.ic_finished_state);
        }else {
            ivStateImage.setImageResource(R.mipmap.ic_handling_state);
        }

        // The two detail loaders read mDatasBean synchronously, while loadRecordData returns at
        // once and fills the list later in its callback.
        loadDetailsData();
        loadMatterData();
        loadRecordData();
        // Runs last and sets the navigation icon again, so the isHaima branch decides the final
        // icon and colours, not the icon set a few lines above.
        switchSkin();
    }

    private void switchSkin() {
        // isHaima is inherited from the base activity; true selects the alternate toolbar colour,
        // title colour and back icon.
        if(isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        }else{
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

    @OnClick({R.id.tvEdit, R.id.btnAdd})
    public void onClick(View view) {
        // Both actions receive the same bundle: order type "2", the record id turned into a string
        // by concatenating an empty string, and the record itself.
        Bundle bundle = new Bundle();
        bundle.putString("proxyOrderType", "2");
        bundle.putString("proxyOrderId", mDatasBean.getId() + "");
        bundle.putSerializable("DatasBean", mDatasBean);
        switch (view.getId()) {
            case R.id.tvEdit:
                // Request code 1 marks an edit and 0 marks a handling step; onActivityResult
                // branches on these two values.
                readyGoForResult(EditFinanceActivity.class, 1, bundle);
                break;
            case R.id.btnAdd:
                readyGoForResult(HandleAgencyActivity.class, 0, bundle);
                break;
        }
    }

    /**
     * 加载详情资料
     */
    private void loadDetailsData() {

        // In every row the last two arguments give the span that gets this colour, and they match
        // the label length; for example "登记日期：" is 5 characters and "客户：" is 3, so only the label
        // is tinted.
        int textColor = ContextCompat.getColor(mContext, R.color.colorGray);
        // A non-empty date keeps only its first ten characters; an empty or null value goes to the
        // else branch and is appended unchanged.
        if (!TextUtils.isEmpty(mDatasBean.getRecordDate())) {
            tvRegisterDate.setText(SpanUtils.buildSpannableString("登记日期：" + mDatasBean.getRecordDate()
                            .substring(0, 10),
                    textColor, 0, 5));
        } else {
            tvRegisterDate.setText(SpanUtils.buildSpannableString("登记日期：" + mDatasBean.getRecordDate(),
                    textColor, 0, 5));
        }
        // The bare label is set first so the row still shows "销售单号：" when the sales number is
        // empty.
        tvSalenoNumber.setText(SpanUtils.buildSpannableString("销售单号：", textColor, 0, 5));
        if (!TextUtils.isEmpty(mDatasBean.getSalesNumber())) {
            tvSalenoNumber.setText(SpanUtils.buildSpannableString("销售单号：" + mDatasBean.getSalesNumber(),
                    textColor, 0, 5));
        }
        // 0 shows "否", and any other value, not just 1, shows "是".
        if (mDatasBean.getFinanceComplete() == 0) {
            tvTwoFinancial.setText(SpanUtils.buildSpannableString("财务两清：" + "否", textColor, 0, 5));
        } else {
            tvTwoFinancial.setText(SpanUtils.buildSpannableString("财务两清：" + "是", textColor, 0, 5));
        }
        tvCustomer.setText(SpanUtils.buildSpannableString("客户：" + mDatasBean.getCustomerName() + "  " +
                mDatasBean.getTel(), textColor, 0, 3));
        tvFrameNumber.setText(SpanUtils.buildSpannableString("车架号：" + mDatasBean.getChassisNumber(),
                textColor, 0, 4));
        // Appending "" turns the value into a string; this row has no label and no coloured span.
        tvModels.setText(mDatasBean.getModeName() + "");
        tvSalesName.setText(SpanUtils.buildSpannableString("销售顾问：" + mDatasBean.getSalesName(),
                textColor, 0, 5));
        if (!TextUtils.isEmpty(mDatasBean.getSalesDate())) {
            tvSalesDate.setText(SpanUtils.buildSpannableString("销售日期：" + mDatasBean.getSalesDate()
                    .substring(0, 10), textColor, 0, 5));
        } else {
            tvSalesDate.setText(SpanUtils.buildSpannableString("销售日期：" + mDatasBean.getSalesDate(),
                    textColor, 0, 5));
        }

    }

    /**
     * 加载事项资料
     */
    private void loadMatterData() {
        int textColor = ContextCompat.getColor(mContext, R.color.colorGray);

        tvMortgageNumber.setText(SpanUtils.buildSpannableString("按揭编号：" + mDatasBean
                .getMortgageNumber(), textColor, 0, 5));
        tvOrganizationName.setText(SpanUtils.buildSpannableString("机构名称：" + mDatasBean
                .getBankName(), textColor, 0, 5));
        tvMortgagePeriod.setText(SpanUtils.buildSpannableString("按揭期数：" + mDatasBean
                .getMortgageYears(), textColor, 0, 5));
        // The amount is formatted through NumberUtils and prefixed with "￥"; the range 0 to 5
        // covers the label only, so the currency sign at index 5 keeps the default colour.
        tvMortgageAmount.setText(SpanUtils.buildSpannableString("按揭金额：￥" + NumberUtils
                .onAmountOfMoneyThree(mDatasBean.getMortgageAmount()), textColor, 0, 5));
        if (!TextUtils.isEmpty(mDatasBean.getContractDate())) {
            tvContractDate.setText(SpanUtils.buildSpannableString("合同日期：" + mDatasBean
                    .getContractDate().substring(0, 10), textColor, 0, 5));
        } else {
            tvContractDate.setText(SpanUtils.buildSpannableString("合同日期：" + mDatasBean
                    .getContractDate(), textColor, 0, 5));
        }
        // Unlike the settled flag in loadDetailsData, here only the exact value 1 means "是", and
        // every other value shows "否".
        if (mDatasBean.getIsMortgage() == 1) {
            tvWhetherMortgage.setText(SpanUtils.buildSpannableString("是否抵押：" + "是", textColor, 0, 5));
        } else {
            tvWhetherMortgage.setText(SpanUtils.buildSpannableString("是否抵押：" + "否", textColor, 0, 5));
        }
    }

    /**
     * 加载往来记录
     */
    private void loadRecordData() {
        HttpParams params = new HttpParams();
        // The server is queried with the user's session key and the record id, so the history
        // belongs to this one record.
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("proxyOrderId", mDatasBean.getId());
        // The 10-second connect timeout is set on the instance returned by getInstance, so
        // requests made after this also use it.
        OkHttpUtils.getInstance().setConnectTimeout(10 * 1000);
        OkHttpUtils.get("https://api.example/spark/rest/proxy/getProxyProcessRecordList").params(params).execute(new DialogCallback<String>(FinanceDetailsActivity.this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                // The anonymous TypeToken subclass keeps the element type
                // ArrayList<AgencyRecordEntity>, which Gson needs to build typed entries instead
                // of plain maps.
                Type listType = new TypeToken<ArrayList<AgencyRecordEntity>>() {
                }.getType();
                List<AgencyRecordEntity> dealerBeans = new Gson().fromJson(s, listType);
                // A null parse result leaves the current list untouched; clear followed by addAll
                // replaces the contents while keeping the list the adapter holds.
                if (dealerBeans != null) {
                    mData.clear();
                    mData.addAll(dealerBeans);
                    mRecordAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_finance_details;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled screen, changes nothing here.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                // Falls back to 0, meaning still being handled, when the returned intent has no
                // status extra.
                status = data.getIntExtra("status", 0);
                if (status == 1) {
                    btnAdd.setVisibility(View.GONE);
                    tvEdit.setVisibility(View.GONE);
                    ivStateImage.setImageResource(R.mipmap.ic_finished_state);
                    // Only a finished handling step returns a new record, and all three sections
                    // reload from it; the hidden buttons are not shown again on any path.
                    mDatasBean = (FinanceEntity.DatasBean) data.getExtras().getSerializable("DatasBean");
                    loadDetailsData();
                    loadMatterData();
                    loadRecordData();
                } else {
                    // An unfinished handling step keeps the current record and refreshes only the
                    // state image and the history list.
                    ivStateImage.setImageResource(R.mipmap.ic_handling_state);
                    loadRecordData();
                }
            } else if (requestCode == 1) {
                // An edit always replaces the record with the returned one, then reloads both
                // detail groups and the history.
                mDatasBean = (FinanceEntity.DatasBean) data.getExtras().getSerializable("DatasBean");
                loadDetailsData();
                loadMatterData();
                loadRecordData();
            }

        }
    }
}
