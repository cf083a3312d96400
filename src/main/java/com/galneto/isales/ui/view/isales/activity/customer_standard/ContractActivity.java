/*
 * Shows a contract as HTML in a WebView and lets the user copy the contract link to the clipboard.
 * getBundleExtras parses the "url" extra as JSON into a Contract and picks the title from the
 * "type" extra. initViewsAndEvents then sets up the toolbar and title, wires the share popup,
 * loads the HTML and adjusts the WebView settings, and finally switchSkin recolors the bar.
 */
package com.galneto.isales.ui.view.isales.activity.customer_standard;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galneto.isales.R;
import com.galneto.isales.library.manager.WebViewManager;
import com.galneto.isales.library.utils.ToastUtils;
import com.galneto.isales.ui.base.BaseBeforeActivity;
import com.galneto.isales.widgets.pop.SharePop;
import com.google.gson.Gson;

/*
参数名，参数类型，参数
url, String 合同的JSON字符串（salesContract、salesContractUrl）
type，String 用“0”表示销售合同，其余表示精品合同
 */


public class ContractActivity extends BaseBeforeActivity {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.btnForward)
    Button btnForward;
    @BindView(R.id.mWebView)
    WebView mWebView;


    private WebViewManager mWebViewManager;
    private SharePop sharepopwindow = null;
    /**
     * Target of the Gson parse: salesContract carries the HTML that is displayed, and
     * salesContractUrl the link that is copied.
     */
    class Contract{
        public String salesContract;
        public String salesContractUrl;
    }
    private Contract mContract;

    /**
     * The title text picked in getBundleExtras and shown in tvTitle.
     */
    private String contractName ;
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        // Despite the key name, this value is the contract JSON, not a link.
        String mContract_in = extras.getString("url");

        mContract = new Gson().fromJson(mContract_in ,Contract.class);
        // The "type" extra must be present, because equals is called directly on the returned
        // string.
        if( extras.getString("type").equals("0")){
            contractName = "销售合同";
        }else{
            contractName = "精品合同";
        }

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contract;
    }


    @Override
    protected void initViewsAndEvents() {
        // The toolbar's own title is blanked, so only tvTitle shows the contract name.
        mToolbar.setTitle("");
        tvTitle.setText("" + contractName);
        setSupportActionBar(mToolbar);

        sharepopwindow = new SharePop(mContext);
        // The listener ignores which share option was chosen: every option copies salesContractUrl
        // and shows the same toast.
        sharepopwindow.setsharelisten(new SharePop.OnItemClickListen() {
            @Override
            public void shareTo(SharePop.share_opt type) {
                // 得到剪贴板管理器
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(mContract.salesContractUrl);
                ToastUtils.showToast(mContext,"已复制到剪贴板");
            }
            @Override
            public void shareCancel() {

            }

        });

        mToolbar.setNavigationIcon(R.mipmap.ic_common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the forward button.
                sharepopwindow.show(btnForward);
            }
        });


        // Logs the full contract HTML under the tag "html".
        Log.e("html","html>>>>>"+mContract.salesContract);
        // The contract HTML is handed to loadDataWithBaseURL as it is, with a UTF-8 text/html mime type.
        mWebView.loadDataWithBaseURL(null, mContract.salesContract, "text/html", "UTF-8", null);

        // JavaScript, zoom and wide-viewport settings let the contract page run its scripts and be
        // pinch-zoomed; SINGLE_COLUMN lays the content out in one column.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
//设置默认为较远距离查看，使得整个网页都能在webView加载完全
        mWebView.getSettings().setLoadWithOverviewMode(true);
        //设置是否出现缩放工具
        mWebView.getSettings().setDisplayZoomControls(false);
        switchSkin();

    }
    /**
     * Recolors the toolbar, the title and the forward button and swaps the back icon according to
     * the skin flag from the base activity; in the default branch the forward button takes the
     * title's color.
     */
    private void switchSkin() {
        if (isHaima) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.comonHaimabg));
            tvTitle.setTextColor(getResources().getColor(R.color.font_color_haima));
            btnForward.setTextColor(getResources().getColor(R.color.font_color_haima));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back_haima);

        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvTitle.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            btnForward.setTextColor(getResources().getColor(R.color.colorNewTitleBlack));
            mToolbar.setNavigationIcon(R.mipmap.ic_common_back);

        }
    }

    /**
     * Only delegates to the base class; no results are handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
