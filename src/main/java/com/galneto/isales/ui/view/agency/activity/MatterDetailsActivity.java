/*
 * Shows the details of one agency matter passed in through the launch extras, together with its
 * list of process records fetched from the server. initViewsAndEvents relies on getBundleExtras
 * having already supplied mDatasBean, status and the item names. It attaches the record adapter,
 * sets the state image from status, fills the detail labels, starts the record request and applies
 * the skin colours. Tapping btnAdd opens HandleAgencyActivity for a result, and an OK result
 * updates status and refetches the records. The fetched records replace the contents of mData in
 * place so the adapter sees them.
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
import com.galneto.isales.bean.MatterEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.SpanUtils;
import com.galneto.isales.utils.UserUtils;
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

public class MatterDetailsActivity extends BaseBeforeActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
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
    @BindView(R.id.tvMatter)
    TextView tvMatter;
    @BindView(R.id.tvRecordText)
    TextView tvRecordText;
    @BindView(R.id.btnAdd)
    ImageButton btnAdd;
    @BindView(R.id.lvRecordList)
    ScrollListView lvRecordList;
    @BindView(R.id.ivStateImage)
    ImageView ivStateImage;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    private AgencyRecordAdapter mRecordAdapter;
    /**
     * Matter being shown, taken from the DatasBean extra; every load method reads it, so it must
     * be set before initViewsAndEvents runs.
     */
    private MatterEntity.DatasBean mDatasBean;
    /**
     * A value of 1 shows the finished state image and hides btnAdd; any other value shows the
     * handling image.
     */
    private int status;
    /**
     * Copy of the matter's item names, joined into tvMatter by loadDetailsData.
     */
    private List<String> proxyItemNameList = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // If extras lack DatasBean or its item-name list is null, addAll below throws
        // NullPointerException; status reads as 0 when absent.
        mDatasBean = (MatterEntity.DatasBean) extras.getSerializable("DatasBean");
        status = extras.getInt("status");
        proxyItemNameList.clear();
        proxyItemNameList.addAll(mDatasBean.getProxyItemNameList());
    }

    /**
     * Backing list shared with mRecordAdapter; it is only changed in place with clear and addAll,
     * because reassigning it would leave the adapter showing the old list.
     */
    private List<AgencyRecordEntity> mData = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_matter_details;
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        // The back arrow closes the screen without setting a result.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }

        });
        mRecordAdapter = new AgencyRecordAdapter(mContext, mData);
        lvRecordList.setAdapter(mRecordAdapter);
        // This screen only ever hides btnAdd and never makes it visible again, so a finished
        // matter offers no add button here.
        if (status == 1) {
            btnAdd.setVisibility(View.GONE);
            ivStateImage.setImageResource(R.mipmap.ic_finished_state);
        } else {
            ivStateImage.setImageResource(R.mipmap.ic_handling_state);
        }
        loadDetailsData();
        loadRecordData();
        // Runs after the navigation icon was set above and replaces it with the icon for the
        // current skin.
        switchSkin();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result carrying data is taken as a progress
        // update; only the records are refetched, and the detail labels stay as first loaded.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A missing status extra reads as 0 and shows the handling image; a btnAdd hidden
            // earlier stays hidden.
            status = data.getIntExtra("status", 0);
            if (status == 1) {
                btnAdd.setVisibility(View.GONE);
                ivStateImage.setImageResource(R.mipmap.ic_finished_state);
            } else {
                ivStateImage.setImageResource(R.mipmap.ic_handling_state);
            }
            loadRecordData();
        }
    }

    private void switchSkin() {
        // isHaima is inherited from the base activity and chooses between two sets of toolbar
        // colour, title colour and back icon.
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

    @OnClick(R.id.btnAdd)
    public void onClick(View v) {
        // The id check keeps this handler limited to btnAdd even if more ids are routed here
        // later.
        if (v.getId() == R.id.btnAdd) {
            MobclickAgent.onEvent(MatterDetailsActivity.this, "ag_add_progress");
            Bundle bundle = new Bundle();
            // HandleAgencyActivity receives the order type as the string "0" and the matter id
            // converted to a string; request code 0 brings its result back to onActivityResult.
            bundle.putString("proxyOrderType", "0");
            bundle.putString("proxyOrderId", mDatasBean.getId() + "");
            readyGoForResult(HandleAgencyActivity.class, 0, bundle);
        }
    }

    private void loadDetailsData() {
        int colorGray = ContextCompat.getColor(mContext, R.color.colorGray);
        // The indices passed with colorGray cover only the label: it is four characters plus a
        // full-width colon, so the range 0 to 5 ends just before the proxy number.
        tvAgencyNumber.setText(SpanUtils.buildSpannableString("代办单号：" + mDatasBean.getProxyNumber(), colorGray, 0, 5));
        if (!TextUtils.isEmpty(mDatasBean.getRecordDate())) {
            // Keeps the first ten characters of the date, e.g. a value that starts with a
            // yyyy-MM-dd date shows only that date; a non-empty value shorter than ten characters
            // throws StringIndexOutOfBoundsException.
            tvAgencyDate.setText(SpanUtils.buildSpannableString("代办日期：" + mDatasBean.getRecordDate().substring(0, 10), colorGray, 0, 5));
        } else {
            // Reached for a null or empty date; a null value is concatenated as the text null.
            tvAgencyDate.setText(SpanUtils.buildSpannableString("代办日期：" + mDatasBean.getRecordDate(), colorGray, 0, 5));
        }
        tvSalenoNumber.setText(SpanUtils.buildSpannableString("销售单号：" + mDatasBean.getOrderNumber(), colorGray, 0, 5));
        // A financeComplete of 0 prints the no label; any other value, not just 1, prints yes.
        if (mDatasBean.getFinanceComplete() == 0) {
            tvTwoFinancial.setText(SpanUtils.buildSpannableString("财务两清：否", colorGray, 0, 5));
        } else {
            tvTwoFinancial.setText(SpanUtils.buildSpannableString("财务两清：是", colorGray, 0, 5));
        }
        // Each label range follows the label's own length: three characters here, and four for the
        // chassis number label below.
        tvCustomer.setText(SpanUtils.buildSpannableString("客户：" + mDatasBean.getCustomerName() + "  " + mDatasBean.getTel(), colorGray, 0, 3));
        tvFrameNumber.setText(SpanUtils.buildSpannableString("车架号：" + mDatasBean.getChassisNumber(), colorGray, 0, 4));
        // Appending an empty string turns a null model name into the text null instead of passing
        // null to setText.
        tvModels.setText(mDatasBean.getModeName() + "");
        tvSalesName.setText(SpanUtils.buildSpannableString("销售顾问：" + mDatasBean.getSalesName(), colorGray, 0, 5));
        if (!TextUtils.isEmpty(mDatasBean.getSalesDate())) {
            tvSalesDate.setText(SpanUtils.buildSpannableString("销售日期：" + mDatasBean.getSalesDate().substring(0, 10), colorGray, 0, 5));
        } else {
            tvSalesDate.setText(SpanUtils.buildSpannableString("销售日期：" + mDatasBean.getSalesDate(), colorGray, 0, 5));
        }
        String proxyItemNameStr = "";
        // Joins the names with commas and then drops the trailing comma, e.g. [A, B] builds A,B,
        // and becomes A,B; an empty list leaves an empty string.
        for (String item : proxyItemNameList) {
            proxyItemNameStr = proxyItemNameStr + item + ",";
        }
        if (!TextUtils.isEmpty(proxyItemNameStr))
            proxyItemNameStr = proxyItemNameStr.substring(0,proxyItemNameStr.length()-1);
        tvMatter.setText(proxyItemNameStr + "");
    }

    private void loadRecordData() {
        HttpParams params = new HttpParams();
        // The request is scoped by the logged-in user's session key and this matter's id.
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("proxyOrderId", mDatasBean.getId());
        // Sets a 10-second connect timeout on the shared OkHttpUtils instance, so it also applies
        // to later requests made through that instance.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://api.example/spark/rest/proxy/getProxyProcessRecordList").params(params)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String i, Call call, Response response) {
                        // The response body is parsed as a JSON array of records; a null result,
                        // such as from an empty body, leaves the current list untouched.
                        Type paramsType = new TypeToken<ArrayList<AgencyRecordEntity>>() {
                        }.getType();
                        ArrayList<AgencyRecordEntity> list = new Gson().fromJson(i, paramsType);
                        if (list != null) {
                            mData.clear();
                            mData.addAll(list);
                            // Notifying after the contents are replaced makes the ScrollListView
                            // redraw from the updated mData.
                            mRecordAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
