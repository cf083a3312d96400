/*
 * Shows one customer-flow record, received as the serializable "FlowListEntity" extra, as labelled
 * text fields. loadData renders every field from mEntity, converting codes through FlowUtils and
 * PickViewUtils and cutting timestamps down to times. The edit button appears only when isKey is 0
 * and opens FlowHandleActivity for a result. A successful result replaces mEntity and isKey and
 * calls loadData again, so the screen shows the edited record.
 */
package com.galneto.isales.ui.view.isales.activity.mission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.bean.FlowListEntity;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.DateFormatUtil;
import com.galneto.isales.utils.FlowUtils;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.widgets.PickViewUtils;

/**
 * 客流详情界面
 */

public class FlowDetailsActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btnEdit)
    TextView btnEdit;
    @BindView(R.id.tvFlowType)
    TextView tvFlowType;
    @BindView(R.id.tvContactTime)
    TextView tvContactTime;
    @BindView(R.id.tvReception)
    TextView tvReception;
    @BindView(R.id.tvSaleName)
    TextView tvSaleName;
    @BindView(R.id.tvFlowState)
    TextView tvFlowState;
    @BindView(R.id.tvLeaveTime)
    TextView tvLeaveTime;
    @BindView(R.id.tvContactLength)
    TextView tvContactLength;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.tvStoreState)
    TextView tvStoreState;
    @BindView(R.id.tvStoreNumber)
    TextView tvStoreNumber;
    @BindView(R.id.tvModeName)
    TextView tvModeName;
    @BindView(R.id.tvInformationChannel)
    TextView tvInformationChannel;
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.tvRemarks)
    TextView tvRemarks;
    @BindView(R.id.tvLeaveTimeTitle)
    TextView tvLeaveTimeTitle;
    @BindView(R.id.tvStoreStateTitle)
    TextView tvStoreStateTitle;
    @BindView(R.id.llStoreNumber)
    LinearLayout llStoreNumber;
    @BindView(R.id.tvCustomerSource)
    TextView tvCustomerSource;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;


    /**
     * Set from the extras and replaced after an edit; loadData reads it without a null check, so
     * the extra must be present.
     */
    private FlowListEntity.DatasBean mEntity;
    /**
     * Any value other than 0 hides the edit button. A missing key reads as 0, which makes the
     * record editable.
     */
    private int isKey = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_flow_details;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        mEntity = (FlowListEntity.DatasBean) extras.getSerializable("FlowListEntity");
        isKey = extras.getInt("isKey");
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        // This icon is replaced right away by switchSkin, which picks the back icon to match the
        // skin.
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("FlowListEntity", mEntity);
                // Uses request code 1, but onActivityResult only checks resultCode and data, not
                // the request code.
                readyGoForResult(FlowHandleActivity.class, 1, bundle);
            }
        });
        switchSkin();
        loadData();
    }

    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            mTvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnEdit.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnEdit.setTextColor(getResources().getColor(R.color.colorBlue));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        }
    }

    private void loadData() {
        // Contact type 1 uses the end-time and call-state titles and hides the store-count row;
        // every other type uses the leave-time and arrival-state titles and shows the row.
        if (mEntity.getContactType() == 1) {
            tvLeaveTimeTitle.setText("结束时间");
            tvStoreStateTitle.setText("来电状态");
            llStoreNumber.setVisibility(View.GONE);
        } else {
            tvLeaveTimeTitle.setText("离开时间");
            tvStoreStateTitle.setText("到店状态");
            llStoreNumber.setVisibility(View.VISIBLE);
        }
        // The last two arguments color characters 0 to 3 gray, which is exactly the
        // three-character label prefix; below, the contact-time prefix is five characters, so its
        // range is 0 to 5.
        tvFlowType.setText(SpanUtils.buildSpannableString("类型：" + FlowUtils.getFlowType(mEntity.getContactType()), getResources().getColor(R.color.colorGray), 0, 3));

        String substring = "";
        // A full timestamp of the form "yyyy-MM-dd HH:mm:ss" becomes its first 16 characters,
        // "yyyy-MM-dd HH:mm". Shorter or null values pass through unchanged.
        if (mEntity.getAccesstime() != null && mEntity.getAccesstime().length() >= 16) {
            substring = mEntity.getAccesstime().substring(0, 16);
        } else {
            substring = mEntity.getAccesstime();
        }
        tvContactTime.setText(SpanUtils.buildSpannableString("接触时间：" + substring, getResources().getColor(R.color.colorGray), 0, 5));
        tvReception.setText(SpanUtils.buildSpannableString("接待：" + mEntity.getCreatername(), getResources().getColor(R.color.colorGray), 0, 3));
        // Concatenating with "" turns a null value into the text "null" instead of throwing.
        tvSaleName.setText("" + mEntity.getSalesname());
        tvFlowState.setText("" + FlowUtils.getFlowState(mEntity.getRecordtype()));

        // A leave time is either already "HH:mm" (5 characters) or a full timestamp whose
        // characters 11 to 16 hold HH:mm. Any other form leaves the view unchanged, so after a
        // reload it keeps its earlier text.
        if (!TextUtils.isEmpty(mEntity.getLeavetime()) && mEntity.getLeavetime().length() == 5) {
            tvLeaveTime.setText(mEntity.getLeavetime());
        } else if (!TextUtils.isEmpty(mEntity.getLeavetime()) && mEntity.getLeavetime().length() >= 16) {
            tvLeaveTime.setText("" + mEntity.getLeavetime().substring(11, 16));
        }
        // substring(11, 16) throws on a null or short access time, and leavetime can reach
        // betweenTime as null. Any exception is caught here, and the contact length then keeps its
        // earlier text.
        try {
            String accesstime1 = mEntity.getAccesstime().substring(11, 16);
            String leavetime = null;
            if (!TextUtils.isEmpty(mEntity.getLeavetime()) && mEntity.getLeavetime().length() == 5) {
                leavetime = mEntity.getLeavetime() + "";
            } else if (!TextUtils.isEmpty(mEntity.getLeavetime()) && mEntity.getLeavetime().length() >= 16) {
                leavetime = mEntity.getLeavetime().substring(11, 16);
            }
            tvContactLength.setText("" + DateFormatUtil.betweenTime(accesstime1, leavetime));
        } catch (Exception e) {
            e.printStackTrace();
        }


        tvName.setText("" + mEntity.getCustomername());
        tvTel.setText("" + mEntity.getTel());
        tvStoreState.setText("" + FlowUtils.getState(mEntity.getAccesstype()));
        tvStoreNumber.setText("" + FlowUtils.getStoreNumber(mEntity.getCount()));
        tvModeName.setText("" + mEntity.getModename());


        // Builds "name,concrete"; if only the concrete name exists, the result starts with a
        // comma, such as ",X".
        String str = "";
        if (!TextUtils.isEmpty(mEntity.getChannelName())) {
            str = mEntity.getChannelName();
        }
        if (!TextUtils.isEmpty(mEntity.getChannelConcreteName())) {
            str = str + "," + mEntity.getChannelConcreteName();
        }
        tvInformationChannel.setText("" + str);
        // An empty label leaves the view unchanged rather than clearing it.
        if (!TextUtils.isEmpty(mEntity.getLabel())) {
            tvLabel.setText("" + mEntity.getLabel());
        }

        tvRemarks.setText("" + mEntity.getQtremark());
        tvCustomerSource.setText("" + PickViewUtils.getCustomerSource(mEntity.getSourceType()));




        // Applied again on every reload, so an isKey taken from an edit result can hide or show
        // the button.
        if (isKey==0){
            btnEdit.setVisibility(View.VISIBLE);
        }else {
            btnEdit.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Assumes getExtras() is non-null whenever data is non-null. isKey is overwritten from the
        // result and becomes 0 if the result lacks that key.
        if (resultCode == Activity.RESULT_OK && data != null) {
            mEntity = (FlowListEntity.DatasBean) data.getExtras().getSerializable("FlowListEntity");
            isKey = data.getExtras().getInt("isKey");
            loadData();
        }
    }


}
