/*
 * Opens the help page named by the HelpFilesEntity under "Help" in a WebView, titled with its
 * title.
 */
package com.galneto.isales.ui.view.profile.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galneto.isales.R;
import com.galneto.isales.bean.HelpFilesEntity;
import com.galneto.isales.ui.base.BaseBeforeActivity;

/**
 * 帮助文档
 */
public class HelpFilesItemActivity extends BaseBeforeActivity {

    /**
     * Filled from the "Help" extra and used in initViewsAndEvents without a null check, so the
     * launching intent must supply it.
     */
    private HelpFilesEntity mEntity;
    private WebView mWebView;

    @Override
    protected void getBundleExtras(Bundle extras) {
        mEntity = (HelpFilesEntity) extras.getSerializable("Help");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_help_files_item;
    }

    @Override
    protected void initViewsAndEvents() {
        initBackToolbar();
        ((TextView) findViewById(R.id.tvTitle)).setText(mEntity.getTitle());
        mWebView = (WebView) findViewById(R.id.mWebView);
        // Enables JavaScript for every page loaded in this WebView, including pages reached
        // through links.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links open inside this WebView instead of being handed to a
        // browser app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(mEntity.getUrl());
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history and closes the activity only from its first
        // page; the null check covers a back press before the view has been found.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
