/*
 * Shows a read-only summary of the demand evaluation recorded for one intention customer. The
 * customer comes from the launch extras, and its id and the current session key are used to fetch
 * the evaluation. The fetched JSON is parsed into mEntity, and loadData turns each coded field
 * into display text through DemandEvaluationUtils. The save button hands mEntity and the customer
 * to EditDemandEvaluationActivity. When that screen returns RESULT_OK with data, the same fetch
 * runs again, so the summary is always reloaded from the server rather than patched locally.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.DemandEvaluationEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.DemandEvaluationUtils;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class DemandEvaluationActivity extends BaseBeforeActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvPurpose)
    TextView tvPurpose;
    @BindView(R.id.tvDecisionMaker)
    TextView tvDecisionMaker;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvModels)
    TextView tvModels;
    @BindView(R.id.tvBudget)
    TextView tvBudget;
    @BindView(R.id.tvWays)
    TextView tvWays;
    @BindView(R.id.tvInformation)
    TextView tvInformation;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvExplain)
    TextView tvExplain;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnSave)
    TextView mbBtnSave;

    /**
     * Replaced wholesale by each successful fetch. It starts as an empty entity so the edit bundle
     * never carries null before the first response arrives.
     */
    private DemandEvaluationEntity mEntity;
    private CustomerEntity mCustomerEntity;
    private String sessionKey;
    /**
     * Copied from mCustomerEntity once, in getBundleExtras. Every fetch sends this same id.
     */
    private String intentionCustomerId;

    private Boolean isEditable = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        mEntity  = new DemandEvaluationEntity();
        mCustomerEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        intentionCustomerId = mCustomerEntity.getId();
        isEditable = extras.getBoolean("editable");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_demand_evaluation;
    }

    @Override
    protected void initViewsAndEvents() {
        // The button is hidden on every start, whatever the editable flag says.
        mbBtnSave.setVisibility(View.GONE);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        onRequestDatas();
        switchSkin();
    }

    /**
     * Picks one of two colour and icon sets for the toolbar, title and save button, depending on
     * the inherited isHaima flag.
     */
    private void switchSkin(){
        if (isHaima){
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
            mbBtnSave.setTextColor(getResources().getColor(R.color.font_color_haima));

        }else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
            mbBtnSave.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }

    @OnClick({R.id.btnSave})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                //编辑
                Bundle bundleDetail = new Bundle();
                bundleDetail.putString("title","编辑需求评估");
                bundleDetail.putInt("number",0);
                bundleDetail.putSerializable("DemandEvaluationEntity", mEntity);
                bundleDetail.putSerializable("CustomerEntity", mCustomerEntity);
                readyGoForResult(EditDemandEvaluationActivity.class,0, bundleDetail);
                break;
        }
    }



    /**
     * The server parameters are sessionKey and intentionCustomerId. The callback is typed to
     * String, so the body arrives unparsed and Gson maps it onto DemandEvaluationEntity. If Gson
     * yields null, for example on an empty body, mEntity becomes null and the views keep whatever
     * they showed before.
     */
    private void onRequestDatas(){
        HttpParams params = new HttpParams();
        params.put("sessionKey",sessionKey);
        params.put("intentionCustomerId",intentionCustomerId);
        OkHttpUtils.get("https://rest.vendor.example/spark/rest/intention/getAssessmentDetails")
                .tag(this)
                .params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String object, Call call, Response response) {
                        Gson gson=new Gson();
                        mEntity = gson.fromJson(object, DemandEvaluationEntity.class);
                        if (mEntity != null){
                            loadData();
                        }

                    }
                });

    }


    /**
     * Most fields are stored as codes and mapped to labels by DemandEvaluationUtils. The "" +
     * prefix coerces each result to a String for setText. The model name and follow information
     * are set only when non-null, so on a refresh a null value leaves the earlier text in place.
     */
    private void loadData(){
        if(mEntity != null){
            tvPurpose.setText(""+ DemandEvaluationUtils.getPurposeType(mEntity.purposeType));
            tvDecisionMaker.setText(""+DemandEvaluationUtils.getDecisionMaker(mEntity.decisionMaker));
            tvType.setText(""+DemandEvaluationUtils.getPurchaseType(mEntity.purchaseType));
            if(mEntity.getModelName() != null){
                tvModels.setText(""+mEntity.getModelName());
            }
            tvBudget.setText(""+DemandEvaluationUtils.getPurchaseBudget(mEntity.purchaseBudget));
            tvWays.setText(""+DemandEvaluationUtils.getPurchaseWay(mEntity.purchaseWay));
            if(mEntity.followInformation != null) {
                tvInformation.setText("" + DemandEvaluationUtils.getFollowInformation(mEntity.followInformation));
            }
            tvDate.setText(""+DemandEvaluationUtils.getCarBuyingDate(mEntity.carBuyingDate));
            tvExplain.setText(mEntity.getRemark() != null ? ""+mEntity.getRemark() : "");
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if(data != null) {
                onRequestDatas();
            }
        }
    }

}
