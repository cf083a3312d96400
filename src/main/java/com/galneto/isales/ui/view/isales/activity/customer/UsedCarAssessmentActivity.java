/*
 * Shows a read-only view of one intention customer's used-car assessment, and can open an editor
 * for it. getBundleExtras must run before initViewsAndEvents, because it supplies the session key,
 * the customer id and the isBack and isEditable flags that the toolbar setup and the request
 * depend on. onRequestDatas fetches the record by customer id, parses it with Gson into
 * mUsedCarEntity and hands it to loadData, which fills the text views. When the editor returns
 * RESULT_OK, the record is fetched again and isBack is raised. Leaving through the toolbar or the
 * back key then reports RESULT_OK to the caller.
 */
package com.galneto.isales.ui.view.isales.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.UsedCarEntity;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class UsedCarAssessmentActivity extends BaseBeforeActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvModels)
    TextView tvModels;
    @BindView(R.id.tvMileage)
    TextView tvMileage;
    @BindView(R.id.tvEvaluationPrice)
    TextView tvEvaluationPrice;
    @BindView(R.id.tvEvaluationDate)
    TextView tvEvaluationDate;
    @BindView(R.id.tvSurveyor)
    TextView tvSurveyor;
    @BindView(R.id.tvRemarks)
    TextView tvRemarks;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    /**
     * Customer passed in by the caller; its id keys the request, and it is forwarded unchanged to
     * the editor.
     */
    private CustomerEntity mCustomerEntity;
    private String sessionKey;
    private String intentionCustomerId;
    private UsedCarEntity mUsedCarEntity;
    /**
     * When false, neither the edit menu item nor its click listener is installed, so the screen
     * stays read-only.
     */
    private Boolean isEditable = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The extras must carry a CustomerEntity; without one, the getId call below throws.
        mCustomerEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
        sessionKey = UserUtils.getInstance(this).getSessionKey();
        intentionCustomerId = mCustomerEntity.getId();
        isBack = extras.getBoolean("isBack");
        isEditable = extras.getBoolean("isEditable");
    }

    /**
     * Comes from the extras or is set after a successful edit; when true, leaving the screen
     * returns RESULT_OK so the caller knows to reload.
     */
    private boolean isBack = false;

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isBack) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
        // The listener is only installed when editing is allowed; onCreateOptionsMenu applies the
        // same check, so the edit item never appears without a handler.
        if (isEditable) {
            mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.menu_item_edit) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "编辑二手车评估");
                        bundle.putInt("number", 0);
                        // Passes the currently loaded record, which is still null if the request
                        // has not yet succeeded.
                        bundle.putSerializable("UsedCarEntity", mUsedCarEntity);
                        bundle.putSerializable("CustomerEntity", mCustomerEntity);
                        // onActivityResult does not check request code 0; any RESULT_OK triggers a
                        // reload.
                        readyGoForResult(EditUsedCarAssessmentActivity.class, 0, bundle);
                    }
                    return true;
                }
            });
        }
        onRequestDatas();
        // Runs after the navigation icon was set above, so the skin's back icon replaces the
        // default one.
        switchSkin();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_used_car_assessment;
    }

    private void switchSkin() {
        // isHaima comes from the base activity and chooses between two sets of toolbar colours and
        // back icons.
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

    /**
     * 二手车评估详情
     */
    private void onRequestDatas() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sessionKey", sessionKey);
        httpParams.put("intentionCustomerId", intentionCustomerId);
        OkHttpUtils.get("https://restapi.salesapp.example/spark/rest/intention/getSecondVehicleByICId")
                .tag(this)
                .params(httpParams)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Gson returns null for an empty body, and loadData then leaves the views
                        // unchanged.
                        mUsedCarEntity = new Gson().fromJson(s, UsedCarEntity.class);
                        loadData();
                    }
                });
    }

    private void loadData() {
        if (mUsedCarEntity != null) {
            // Concatenating with an empty string shows a null field as the text null; mileage and
            // price get a unit suffix, so 12000 is shown followed by the kilometre unit.
            tvModels.setText("" + mUsedCarEntity.getModelName());
            tvMileage.setText(mUsedCarEntity.getMileage() + " 公里");
            tvEvaluationPrice.setText(mUsedCarEntity.getStrPrice() + " 元");
            tvEvaluationDate.setText("" + mUsedCarEntity.getAssessmentDate());
            tvSurveyor.setText("" + mUsedCarEntity.getAssessor());
            tvRemarks.setText("" + mUsedCarEntity.getRemark());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isEditable) {
            getMenuInflater().inflate(R.menu.menu_common, menu);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result from the editor refetches the record and marks the screen, so its
        // own exit also reports success.
        if (resultCode == RESULT_OK) {
            onRequestDatas();
            isBack = true;
        }
    }

    @Override
    public void onBackPressed() {
        if (isBack) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
}
