/*
 * Shows a payment page from HTML passed in the intent and keeps asking the server for the result
 * of that payment until it is settled. Each finished page load starts a query. A pending answer
 * schedules another query one second later on a new thread, and this repeats while isLock is true.
 * A success posts refresh events and closes both PaymentActivity and this screen, while a failure
 * shows a message and closes this screen. Leaving goes through a confirm dialog, and onDestroy
 * stops the polling and cancels requests tagged with this activity.
 */
package com.galneto.isales.ui.view.finance.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.http.callback.JsonCallback;
import com.galneto.isales.library.manager.ActivityManager;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.library.widgets.ArthurToolbar;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.ui.event.finance.FinanceRefreshEvent;
import com.galneto.isales.ui.event.insurance.InsuranceDetailEvent;
import com.galneto.isales.ui.event.insurance.InsuranceRefreshListEvent;
import com.galneto.isales.utils.AndroidBug5497Workaround;
import com.galneto.isales.utils.UserUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 网页支付，并轮询支付结果
 */

public class PaymentWebActivity extends BaseBeforeActivity {
    @BindView(R.id.mToolbar)
    ArthurToolbar mToolbar;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.tvHint)
    TextView tvHint;

    private String html;
    private String insuranceId;
    private String orderId;

    private int isPay = 0;

    /**
     * Belongs to this instance only. initWebView sets it true and onDestroy sets it false,
     * which ends the polling chain.
     */
    private volatile boolean isLock = true;

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same confirm dialog as the toolbar arrow.
        onBack();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_payment_web;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Read once here; html feeds initWebView, and both ids go with every result query.
        html = extras.getString("html");
        insuranceId = extras.getString("insuranceId");
        orderId = extras.getString("orderId");
    }

    @Override
    protected void initViewsAndEvents() {
        AndroidBug5497Workaround.assistActivity(this);

        initToolbar();

        initWebView();
    }

    private void initToolbar() {
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, isHaima ? R.color.comonHaimabg : R.color.colorPrimary));
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, isHaima ? R.color.font_color_haima : R.color.colorNewTitleBlack));
        mToolbar.setLeftImage(isHaima ? R.mipmap.ic_common_back_haima : R.mipmap.ic_common_back);
        mToolbar.setOnLeftClickListener(new ArthurToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initWebView() {
        // Set when this screen sets up its page; onDestroy clears it again.
        isLock = true;

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Wide viewport plus overview mode fit the page to the screen width, and zoom stays
        // allowed.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setUseWideViewPort(true);

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                isPay ++;
                // The null checks cover callbacks that arrive after unbind has nulled the view
                // fields.
                if (tvHint != null && mWebView != null) {
                    // While a page loads, the hint takes the web view's place; onPageFinished
                    // swaps them back.
                    tvHint.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (tvHint != null && mWebView != null) {
                    tvHint.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    // Every finished load, including navigations inside the page, starts its own
                    // result query.
                    onRequestGetPaymentResult();
                }
                super.onPageFinished(view, url);
            }

            // 部分跳转还是在原地跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself instead of handing it to
                // another app.
                return false;
            }
        });

        // Loads the HTML string directly as UTF-8 data rather than fetching a page.
        mWebView.loadDataWithBaseURL(null,
                html, "text/html", "utf-8", null);
    }

    /**
     * Runs on its own thread: it sleeps one second, then sends the next query, so a pending
     * payment is polled about once a second. If the sleep is interrupted, the error is only logged
     * and that chain ends.
     */
    private Runnable mRunnable = new Runnable() {
        public void run() {
            try {
                Thread.sleep(1000);
                if (isLock) {
                    onRequestGetPaymentResult();
                }
            } catch (Exception e) {
                Log.e(TAG, "请求支付结果");
            }
        }
    };

    /**
     * 请求支付结果
     */
    private void onRequestGetPaymentResult() {
        // Tagging the request with this activity lets onDestroy cancel it. The session key and
        // both ids identify the payment.
        GetRequest request = OkHttpUtils.get("https://restapi.sales-vendor.example/spark/rest/galnetoInsurance/getPaymentResult")
                .tag(this)
                .params("sessionKey", UserUtils.getInstance(this).getSessionKey())
                .params("insuranceId", insuranceId)
                .params("orderId", orderId);
        request.execute(new JsonCallback<String>(this, String.class) {
            @Override
            public void onSuccess(String bean, Call call, Response response) {
                // A body of {"status":0} starts another query a second later, 1 reports success
                // and 2 reports failure. Any other status does nothing, so polling stops.
                Payment payment = new Gson().fromJson(bean, Payment.class);
                if (payment.status == 0) {
                    if (isLock) {
                        new Thread(mRunnable).start();
                    }
                } else if (payment.status == 2) {
                    ToastUtils.showToast(mContext, "支付失败,请确认保单信息！");
                    finish();
                } else if (payment.status == 1) {
                    ToastUtils.showToast(mContext, "支付成功");
                    EventBus.getDefault().post(new InsuranceDetailEvent());
                    EventBus.getDefault().post(new InsuranceRefreshListEvent());
                    EventBus.getDefault().post(new FinanceRefreshEvent());

                    // Closes the earlier payment screen too, so it is not left open behind this
                    // one.
                    ActivityManager.getInstance().finishActivity(PaymentActivity.class);
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed request is retried the same way as a pending status, as long as isLock
                // allows it.
                if (isLock) {
                    new Thread(mRunnable).start();
                }
            }
        });
    }

    /**
     * Holds the result JSON; only status is read.
     */
    class Payment {
        public int status;
        public String remark;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Callbacks still in flight see false and start no new polling thread.
        isLock = false;

        OkHttpUtils.getInstance().cancelTag(this);
    }


    /**
     * The confirm button dismisses the dialog and finishes the screen, and polling then stops in
     * onDestroy. The other button only dismisses the dialog.
     */
    private void onBack() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("确认要离开吗？")//
                .style(1)//
                .isTitleShow(false)
                .dimEnabled(true)
                .titleTextSize(23)
                .contentGravity(Gravity.CENTER)//
                .btnTextColor(Color.parseColor("#666666"),
                        Color.parseColor("#2FAFFF"))
                .btnText("确认离开", "继续支付")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        finish();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                });
    }
}
