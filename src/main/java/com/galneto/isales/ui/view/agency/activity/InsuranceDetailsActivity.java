/*
 * Shows one insurance agency order that the caller passes in. Detail and policy text are filled
 * from the order bean, and the order's processing records are fetched from the server into a list.
 * The status extra decides whether the order counts as finished. Finished (1) hides the add and
 * edit actions and shows the finished state image. The add and edit actions open other screens for
 * a result, and onActivityResult takes the updated bean and status back and redraws only the
 * affected sections. mDatasBean is the shared state that every loader reads and that results
 * replace.
 */
package com.galneto.isales.ui.view.agency.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.adapter.AgencyRecordAdapter;
import com.galneto.isales.bean.AgencyRecordEntity;
import com.galneto.isales.bean.InsuranceEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.utils.agency.InsuranceUtils;
import com.galneto.isales.widgets.view.ScrollListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class InsuranceDetailsActivity extends BaseBeforeActivity {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ivStateImage)
    ImageView ivStateImage;
    @BindView(R.id.tvAgencyNumber)
    TextView tvAgencyNumber;
    @BindView(R.id.tvAgencyDate)
    TextView tvAgencyDate;
    @BindView(R.id.tvSalenoNumber)
    TextView tvSalenoNumber;
    @BindView(R.id.tvTwoFinancial)
    TextView tvTwoFinancial;
    @BindView(R.id.tvCustomer)
    TextView tvCustomer;
    @BindView(R.id.tvFrameNumber)
    TextView tvFrameNumber;
    @BindView(R.id.tvModels)
    TextView tvModels;
    @BindView(R.id.tvSalesName)
    TextView tvSalesName;
    @BindView(R.id.tvSalesDate)
    TextView tvSalesDate;
    @BindView(R.id.tvInsuranceSituation)
    TextView tvInsuranceSituation;
    @BindView(R.id.tvInsuranceCompany)
    TextView tvInsuranceCompany;
    @BindView(R.id.tvStarting)
    TextView tvStarting;
    @BindView(R.id.tvExpire)
    TextView tvExpire;
    @BindView(R.id.lvRecordList)
    ScrollListView lvRecordList;
    @BindView(R.id.btnAdd)
    ImageButton btnAdd;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvRecordText)
    TextView tvRecordText;
    /**
     * The list the adapter reads from. It is cleared and refilled in place, never reassigned, so
     * the adapter always sees the same instance.
     */
    private List<AgencyRecordEntity> mData = new ArrayList<>();
    private AgencyRecordAdapter mRecordAdapter;
    /**
     * The displayed order, taken from the "DatasBean" extra. The loaders use it without a null
     * check, so that extra must be present.
     */
    private InsuranceEntity.DatasBean mDatasBean;
    /**
     * 1 means finished; any other value counts as still in progress. Bundle.getInt returns 0 when
     * the extra is absent, so a missing status shows the order as in progress.
     */
    private int status;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_insurance_details;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        mDatasBean = (InsuranceEntity.DatasBean) extras.getSerializable("DatasBean");
        status = extras.getInt("status");
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is created before any loading starts, so the record request's callback
        // always has an adapter to notify.
        mRecordAdapter = new AgencyRecordAdapter(mContext, mData);
        lvRecordList.setAdapter(mRecordAdapter);
        // For example, opening with status 1 hides the add and edit actions and shows the finished
        // image. Opening with status 0 keeps both actions and shows the handling image.
        if (status == 1) {
            tvEdit.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
            ivStateImage.setImageResource(R.mipmap.ic_finished_state);
        } else {
            ivStateImage.setImageResource(R.mipmap.ic_handling_state);
        }
        // 加载详情信息
        loadDetailsData();
        // 加载事务信息
        loadMatterData();
        // 加载记录信息
        loadRecordData();
        //处理换肤的操作
        switchSkin();

    }

    /**
     * Runs after the toolbar setup in initViewsAndEvents, so the navigation icon it sets replaces
     * the one set there. isHaima comes from the base activity.
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

    @OnClick({R.id.btnAdd, R.id.btnEditInsurance, R.id.tvEdit})
    public void onClick(View view) {
        // A new bundle is built on every click and carries the current bean, so the opened screen
        // sees any changes that earlier results brought in.
        Bundle bundle = new Bundle();
        bundle.putSerializable("DatasBean", mDatasBean);
        switch (view.getId()) {
            case R.id.btnAdd://办理
                // Request code 0 marks the handling screen; onActivityResult uses it to read back
                // a status as well as a bean.
                bundle.putString("proxyOrderType", "1");
                bundle.putString("proxyOrderId", mDatasBean.getId() + "");
                readyGoForResult(HandleAgencyActivity.class, 0, bundle);
                break;
            case R.id.tvEdit://编辑
                MobclickAgent.onEvent(this, "ag_edit_insurance");
                // Request code 1 marks the edit screen, whose result only replaces the bean.
                readyGoForResult(EditInsuranceActivity.class, 1, bundle);
                break;
        }
    }

    //加载详情信息
    private void loadDetailsData() {
        // The last two arguments give the span range, which is the label length including the
        // full-width colon. For example, "保险单号：" is 5 characters, "客户：" is 3 and "车架号：" is 4.
        int fontColor = ContextCompat.getColor(mContext, R.color.colorGray);
        //保险单号
        tvAgencyNumber.setText(SpanUtils.buildSpannableString("保险单号：" + mDatasBean.getInsuranceNumber(), fontColor, 0, 5));
        //登记日期
        if (!TextUtils.isEmpty(mDatasBean.getRecordDate()))
            //2018-04-03 12:00:00
            tvAgencyDate.setText(SpanUtils.buildSpannableString("登记日期：" + mDatasBean.getRecordDate().substring(0, 10), fontColor, 0, 5));
        else
            tvAgencyDate.setText(SpanUtils.buildSpannableString("登记日期：" + mDatasBean.getRecordDate(), fontColor, 0, 5));
        // The bare label is set first and replaced only when a sales number exists, so an empty or
        // missing number shows just the label.
        tvSalenoNumber.setText(SpanUtils.buildSpannableString("销售单号：", fontColor, 0, 5));
        //销售单号
        if (!TextUtils.isEmpty(mDatasBean.getSalesNumber())) {
            tvSalenoNumber.setText(SpanUtils.buildSpannableString("销售单号：" + mDatasBean.getSalesNumber(), fontColor, 0, 5));
        }

        //财务两清:0：否
        if (mDatasBean.getFinanceComplete() == 0) {
            // 0 shows "否"; any other value shows "是".
            tvTwoFinancial.setText(SpanUtils.buildSpannableString("财务两清：否", fontColor, 0, 5));
        } else {
            tvTwoFinancial.setText(SpanUtils.buildSpannableString("财务两清：是", fontColor, 0, 5));
        }
        //客户：姓名  电话
        tvCustomer.setText(SpanUtils.buildSpannableString("客户：" + mDatasBean.getInsuredName() + "  " + mDatasBean.getTel(), fontColor, 0, 3));
        //车架号
        tvFrameNumber.setText(SpanUtils.buildSpannableString("车架号：" + mDatasBean.getChassisNumber(), fontColor, 0, 4));
        //车型
        tvModels.setText(mDatasBean.getModeName() + "");
        //销售顾问
        tvSalesName.setText(SpanUtils.buildSpannableString("销售顾问：" + mDatasBean.getSalesName(), fontColor, 0, 5));
        // A non-empty date is cut to its first ten characters. For example, "2017-09-30 12:00:00"
        // becomes "2017-09-30", so a non-empty date must be at least ten characters long. An empty
        // value skips substring and is appended as it is.
        if (!TextUtils.isEmpty(mDatasBean.getSalesDate())) {
            //销售日期：2017-09-30
            tvSalesDate.setText(SpanUtils.buildSpannableString("销售日期：" + mDatasBean.getSalesDate().substring(0, 10), fontColor, 0, 5));
        } else {
            tvSalesDate.setText(SpanUtils.buildSpannableString("销售日期：" + mDatasBean.getSalesDate(), fontColor, 0, 5));
        }
    }

    //加载事务信息
    private void loadMatterData() {
        int fontColor = ContextCompat.getColor(mContext, R.color.colorGray);
        // The condition is stored as a string code that is parsed to an int and mapped to text by
        // InsuranceUtils. A non-empty value must therefore be numeric for parseInt.
        if (!TextUtils.isEmpty(mDatasBean.getInsuranceCondition())) {
            tvInsuranceSituation.setText(SpanUtils.buildSpannableString("投保情况：" + InsuranceUtils.getInsuranceConditionText(Integer.parseInt(mDatasBean.getInsuranceCondition())), fontColor, 0, 5));
        } else {
            tvInsuranceSituation.setText(SpanUtils.buildSpannableString("投保情况：", fontColor, 0, 5));
        }
        //保险公司
        tvInsuranceCompany.setText(SpanUtils.buildSpannableString("保险公司：" + mDatasBean.getInsuranceCompanyName(), fontColor, 0, 5));
        // The start and end dates are trimmed to ten characters by the same rule as the sales
        // date.
        if (!TextUtils.isEmpty(mDatasBean.getInsuranceStart()))
            //投保起算：2017-10-09
            tvStarting.setText(SpanUtils.buildSpannableString("投保起算：" + mDatasBean.getInsuranceStart().substring(0, 10), fontColor, 0, 5));
        else
            tvStarting.setText(SpanUtils.buildSpannableString("投保起算：", fontColor, 0, 5));
        if (!TextUtils.isEmpty(mDatasBean.getInsuranceEnd()))
            //保险到期：2017-10-09
            tvExpire.setText(SpanUtils.buildSpannableString("保险到期：" + mDatasBean.getInsuranceEnd().substring(0, 10), fontColor, 0, 5));
        else
            tvExpire.setText(SpanUtils.buildSpannableString("保险到期：", fontColor, 0, 5));

    }

    //加载记录信息
    private void loadRecordData() {
        // The server selects the records by the session key and the order id.
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("proxyOrderId", mDatasBean.getId());
        // Sets a 10000 ms connect timeout on the instance that getInstance returns, so other
        // requests made through that instance get it too.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils
                .get("https://restapi.example/spark/rest/proxy/getProxyProcessRecordList")
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The anonymous TypeToken subclass keeps the generic list type, so Gson
                        // builds AgencyRecordEntity elements. The response body must therefore be
                        // a bare JSON array.
                        Type type = new TypeToken<ArrayList<AgencyRecordEntity>>() {
                        }.getType();
                        List<AgencyRecordEntity> recordEntities = new Gson().fromJson(s, type);
                        // A null parse result leaves the current list and adapter as they were.
                        // Otherwise the contents are swapped and the adapter is told to redraw.
                        if (null != recordEntities) {
                            mData.clear();
                            mData.addAll(recordEntities);
                            mRecordAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results that carry data are handled; a cancelled screen or a result without data
        // changes nothing.
        if (resultCode == Activity.RESULT_OK && null != data) {
            switch (requestCode) {
                case 0:
                    // A result without a status extra reads as 0, meaning still in progress.
                    status = data.getIntExtra("status", 0);
                    if (status == 1) {
                        // The bean is replaced only when the order is finished. Only the policy
                        // section is redrawn; the detail section keeps the old bean's text.
                        mDatasBean = (InsuranceEntity.DatasBean) data.getExtras().getSerializable("DatasBean");
                        loadMatterData();
                        tvEdit.setVisibility(View.GONE);
                        btnAdd.setVisibility(View.GONE);
                        ivStateImage.setImageResource(R.mipmap.ic_finished_state);
                    } else {
                        ivStateImage.setImageResource(R.mipmap.ic_handling_state);
                    }
                    // 加载记录信息
                    loadRecordData();
                    // The record list is reloaded for either status, after the branch above has
                    // updated the state image.
                    break;
                case 1:
                    // An edit result replaces the bean and redraws only the policy section.
                    // Neither the detail section nor the record list is reloaded.
                    mDatasBean = (InsuranceEntity.DatasBean) data.getExtras().getSerializable("DatasBean");
                    loadMatterData();
                    break;
            }
        }
    }
}
