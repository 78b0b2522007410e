/*
 * Shows a web page in a WebView, taking the title and URL from the starting Intent's extras.
 * initView sets up the WebView and initData shows the title and loads the URL. Back presses step
 * through the WebView's history before leaving the screen.
 */
package com.garnelix.audio.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.listeners.ActionClickListener;
import listeners.WebChromeCallback;
import listeners.WebViewCallback;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;
import com.selviro.lib.util.StringUtil;

import viewbinding.ViewBinding;

import binding.WebBinding;

public class WebActivity extends BaseActivity<WebBinding> {
    public static final int DEFAULT_FLAG = 0;
    public String title;

    @Override
    public final void onBackPressed() {
        // Back first returns through pages visited in the WebView; only when there is no history
        // left does the activity handle it.
        if (presenter.webView.canGoBack()) {
            presenter.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final ViewBinding createPresenter() {
        View view = getLayoutInflater().inflate(R.layout.activity_web, null, false);
        int id = R.id.iv_arrow;
        ImageView ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow);
        if (ivArrow != null) {
            id = R.id.title_bar;
            // title_bar is only checked for presence; it is not passed to WebBinding.
            if (ViewBindings.findChildViewById(view, R.id.title_bar) != null) {
                id = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                if (tvTitle != null) {
                    id = R.id.web_view;
                    WebView webView = ViewBindings.findChildViewById(view, R.id.web_view);
                    if (webView != null) {
                        return new WebBinding((ConstraintLayout) view, ivArrow, tvTitle, webView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        presenter.webView.setBackgroundColor(getColor(R.color.bg_color));
        presenter.webView.setWebChromeClient(new WebChromeCallback(this, 0));
        presenter.webView.setWebViewClient(new WebViewCallback(this, 0));
        presenter.webView.getSettings().setJavaScriptEnabled(true);
        // 关键设置：启用本地存储（localStorage/sessionStorage）
        presenter.webView.getSettings().setDomStorageEnabled(true);
        // 可选：同时处理文件和 assets 资源加载
        presenter.webView.getSettings().setAllowFileAccess(true);
        // File access is allowed above, but these two settings stop pages loaded from file URLs
        // from reading other files or content from another origin.
        presenter.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        presenter.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // A null or empty title keeps the layout's text.
        if (!StringUtil.isNullOrEmpty(title)) {
            presenter.tvTitle.setText(title);
        }
        String url = intent.getStringExtra("url");
        // Without a url extra nothing is loaded and the WebView stays empty.
        if (StringUtil.isNullOrEmpty(url)) {
            return;
        }
        presenter.webView.loadUrl(url);
    }

    @Override
    public final void initListener() {
        // The back arrow gets an ActionClickListener with index 3 bound to this activity.
        presenter.ivArrow.setOnClickListener(new ActionClickListener(3, this));
    }
}
