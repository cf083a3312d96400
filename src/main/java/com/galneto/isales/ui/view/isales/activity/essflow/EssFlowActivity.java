/*
 * Drives the electronic-signing flow for one sales order. It fetches the flow record, then shows
 * either a start button or the record's details with a void button, and sends the start and void
 * requests. getBundleExtras supplies orderId before initViewsAndEvents triggers the first fetch.
 * Each start or void request ends by calling getEssFlowInfo again, so essFlowBean and the screen
 * always come from a fresh fetch and not from that request's response. Voiding goes through
 * CancleEssFlowPw, whose callback stores the reason before the post.
 */
package com.galneto.isales.ui.view.isales.activity.essflow;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.DialogCallback;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.utils.UserUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class EssFlowActivity extends BaseBeforeActivity implements CancleEssFlowPw.OnOkCallback{

    @BindView(R.id.btnStart)
    Button btnStart;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.tvFlowMessage)
    TextView tvFlowMessage;
    @BindView(R.id.tvPersonApproveName)
    TextView tvPersonApproveName;
    @BindView(R.id.tvPersonPhoneNumber)
    TextView tvPersonPhoneNumber;
    @BindView(R.id.tvPersonApproveTime)
    TextView tvPersonApproveTime;
    @BindView(R.id.tvSignUrl)
    TextView tvSignUrl;
    @BindView(R.id.tvErrMessage)
    TextView tvErrMessage;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.btnCopy)
    TextView btnCopy;

    private CancleEssFlowPw cancleEssFlowPw;
    /**
     * Starts empty, so createDate is null and the screen is in start mode until a fetch returns a
     * record. Only non-null fetch results replace it.
     */
    private EssFlowBean essFlowBean = new EssFlowBean();
    private String orderId = "";
    /**
     * Set by onOk just before cancleEssFlow reads it.
     */
    private String invalidReason = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ess_flow;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        String id = extras.getString("_id", null);
        if (id == null) {
            ToastUtils.showToast(EssFlowActivity.this, "订单异常!!!");
            finish();
        }
        orderId = id;
    }


    @Override
    protected void initViewsAndEvents() {
        // The details stay hidden until a fetch reports a created flow.
        llContent.setVisibility(View.GONE);
        btnCopy.setVisibility(View.GONE);
        cancleEssFlowPw = new CancleEssFlowPw(EssFlowActivity.this);
        cancleEssFlowPw.setCallback(this);
        getEssFlowInfo(0);
    }

    private void initDatas(){
        // An empty createDate means no flow exists. handleButtonEvent uses the same test, so the
        // button label and its action always agree.
        if (essFlowBean == null || TextUtils.isEmpty(essFlowBean.createDate)) {
            llContent.setVisibility(View.GONE);
            btnCopy.setVisibility(View.GONE);
            btnStart.setText("发起电子签");
            tvTips.setText("注：电子签在销售单审批通过后可发起，销售单配车后不可再发起");
        } else {
            llContent.setVisibility(View.VISIBLE);
            btnCopy.setVisibility(View.VISIBLE);
            btnStart.setText("作废");
            tvTips.setText("注：作废仅代表系统的单据作废，客户已签署的合同依然具有法律效力");
            tvCreateDate.setText("发起时间：" + essFlowBean.createDate);
            tvFlowMessage.setText("签署状态：" + essFlowBean.flowMessage);
            tvPersonApproveName.setText("签署人：" + essFlowBean.personApproveName);
            tvPersonPhoneNumber.setText("签署人手机：" + essFlowBean.personPhoneNumber);
            tvPersonApproveTime.setText("签署时间：" + essFlowBean.personApproveTime);
            tvSignUrl.setText("签署链接：" + essFlowBean.signUrl);

            tvErrMessage.setText("错误描述：" + essFlowBean.errMessage);
        }
    }

    @OnClick({R.id.btnBack, R.id.btnCopy, R.id.btnStart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnStart:
                handleButtonEvent();
                break;
            case R.id.btnCopy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the current record's sign URL. The button is visible only while a record
                // with a createDate is shown.
                cmb.setText(essFlowBean.signUrl);
                ToastUtils.showToast(mContext, "已复制到剪贴板");
                break;
        }
    }

    private void handleButtonEvent(){
        if (TextUtils.isEmpty(essFlowBean.createDate)) {
            startEssFlow();
        } else {
            // Voiding needs a reason, so this opens the popup anchored to this button. The request
            // is sent later, from onOk.
            cancleEssFlowPw.show(btnStart);
        }
    }

    @Override
    public void onOk(String message) {
        invalidReason = message;
        cancleEssFlow();
    }

    //操作类型 0：实时获取 1：发起电子流 2：作废电子流
    private void getEssFlowInfo(final int type){
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(EssFlowActivity.this).getSessionKey());
        params.put("orderId", orderId);
        // The timeout is set on the shared client instance, so it also applies to every later
        // request: 10000 ms, or 10 s.
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.get("https://restapi.sales.example/spark/rest/saleOrder/getEssFlowInfo").params(params).execute(new DialogCallback<EssFlowBean>(EssFlowActivity.this, EssFlowBean.class) {
            @Override
            public void onSuccess(EssFlowBean bean, Call call, Response response) {

                // For example, after a void, type 2 with a returned record redraws the screen and
                // shows the void toast. A null record keeps the old state and shows the error
                // toast. Type 0 with a null record shows nothing.
                String tipMessage = type == 1 ? "电子签创建成功" : (type == 2 ? "电子签已作废" : "");

                if (bean != null){
                    essFlowBean = bean;
                    initDatas();
                } else {
                    tipMessage = "获取电子签异常";
                }
                if (type != 0){
                    ToastUtils.showToast(EssFlowActivity.this, tipMessage);
                }
            }
        });
    }

    private void startEssFlow(){
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(EssFlowActivity.this).getSessionKey());
        params.put("orderId", orderId);
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://restapi.sales.example/spark/rest/saleOrder/startEssFlow").params(params).execute(new DialogCallback<String>(EssFlowActivity.this, String.class) {
            @Override
            public void onSuccess(String boolStr, Call call, Response response) {
                    // The response text is not examined. The follow-up fetch with type 1 decides
                    // what the screen shows.
                    getEssFlowInfo(1);
            }
        });
    }

    private void cancleEssFlow(){
        HttpParams params = new HttpParams();
        params.put("sessionKey", UserUtils.getInstance(EssFlowActivity.this).getSessionKey());
        params.put("orderId", orderId);
        // essFlowBean.id comes from the last successful fetch, so voiding relies on that record
        // still being current.
        params.put("essFlowInfoId", essFlowBean.id);
        params.put("invalidReason", invalidReason);
        OkHttpUtils.getInstance().setConnectTimeout(10000);
        OkHttpUtils.post("https://restapi.sales.example/spark/rest/saleOrder/cancleEssFlow").params(params).execute(new DialogCallback<String>(EssFlowActivity.this, String.class) {
            @Override
            public void onSuccess(String boolStr, Call call, Response response) {
                // The refetch redraws the screen from whatever record the server now returns, then
                // shows the void toast.
                getEssFlowInfo(2);
            }
        });
    }


}
