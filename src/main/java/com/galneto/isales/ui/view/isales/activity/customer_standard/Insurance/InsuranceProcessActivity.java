/*
 * Shows the insurance application progress for one vehicle order as a pull-to-refresh list. The
 * launching screen passes the order as JSON under "json" and a CustomerEntity under
 * "CustomerEntity", and getBundleExtras decodes them. getProgressDetail reads the order id from
 * the decoded order, so the extras must be decoded before it first runs. It runs once when the
 * views are set up and again on each pull-down. It sends a GET with the session key and order id,
 * parses the reply into a list of InsuranceRecordEntity and builds a fresh adapter for the
 * ListView.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard.Insurance;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.adapter.statement.InsuranceRecordAdapater;
import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.OrderVehicleEntity;
import com.galneto.isales.bean.insurance.InsuranceRecordEntity;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.listener.OnRefreshListener;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.galneto.isales.widgets.refresh.ISalesRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 保险申请进度
 */
public class InsuranceProcessActivity extends BaseBeforeActivity {
    private int state;
    private OrderVehicleEntity mOrderVehicleEntity;
    private CustomerEntity mCustomerEntity;
    private InsuranceRecordAdapater adapter = null;
    /**
     * Each successful response replaces this list as a whole, and refreshView wraps it in a new
     * adapter rather than updating the old one.
     */
    private List<InsuranceRecordEntity> recordList;
    private int pageNumber;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.lvProcess)
    ListView mLvProcess;
    @BindView(R.id.mRefreshLayout)
    ISalesRefreshLayout mRefreshLayout;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Bundle.getInt returns 0 when "state" is absent.
        this.state = extras.getInt("state");
        String orderVehicleData = extras.getString("json");
        // The "json" extra must hold an order, because Gson returns null for a null string and
        // getProgressDetail calls getId on the result.
        mOrderVehicleEntity = new Gson().fromJson(orderVehicleData, OrderVehicleEntity.class);
        mCustomerEntity = (CustomerEntity) extras.getSerializable("CustomerEntity");
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_insurance_process;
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

        // A pull-down calls mOnRefreshListener.onRefreshBegin, which reloads the list through
        // getProgressDetail.
        mRefreshLayout.setPtrHandler(mOnRefreshListener);
        //禁止水平位置刷新
        mRefreshLayout.disableWhenHorizontalMove(true);
        //获取进度详情
        getProgressDetail();
        // switchSkin runs last, so its colours and back icon replace the default icon set above.
        switchSkin();
    }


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

    /**
     * Each pull-down resets pageNumber to 1 and requests the whole record list again for the same
     * order.
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            pageNumber = 1;
            getProgressDetail();
        }
    };

    /**
     * salesOrderId=车辆订购编号
     */
    private void getProgressDetail() {
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(mContext).getSessionKey());
        params.put("salesOrderId", mOrderVehicleEntity.getId());
        // The timeout is given in milliseconds, so 10000 is 10 seconds. The request below is
        // tagged with this activity.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.example/spark/rest/insurance/getInsuranceRecordList").tag(this).params(params).execute(new JsonCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The anonymous TypeToken subclass captures the generic
                // List<InsuranceRecordEntity> type, which a plain class literal cannot express, so
                // Gson builds record objects rather than maps.
                Type type = new TypeToken<List<InsuranceRecordEntity>>() {
                }.getType();
                recordList = new Gson().fromJson(s, type);
                refreshView();
                // The null check covers a callback that arrives after unbinding has cleared the
                // view field.
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                // onAfter also stops the spinner, which covers responses where onSuccess is never
                // reached.
                super.onAfter(s, e);
                if (mRefreshLayout != null) {
                    mRefreshLayout.refreshComplete();
                }
            }
        });


    }

    //刷新列表
    private void refreshView() {
        // A new adapter is built on every load, so the list always shows exactly the latest
        // response.
        adapter = new InsuranceRecordAdapater(this, recordList);
        mLvProcess.setAdapter(adapter);
    }


}
