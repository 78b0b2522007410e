/*
 * Shows a web page in a WebView. initViews installs the WebView's clients, background and
 * settings, and initData puts the title and url intent extras on screen. Back-key presses and long
 * presses on the page go to WebKeyListener and LongClickListener, and the back button goes to
 * ActionClickListener.
 */
package com.selviro.ai.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.databinding.WebBinding;
import app.listeners.ActionClickListener;
import app.listeners.AppWebChromeClient;
import listeners.WebViewCallback;

import app.listeners2.LongClickListener;

import app.web.WebKeyListener;

import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.selviro.ai.ui.base.BaseActivity;

import dialog.ConfirmDialogFragment;
import dialog.PermissionDialogFragment;

import q2.a_2;

public class WebActivity extends BaseActivity<WebBinding> {

    public static final int DEFAULT_VALUE = 0;
    public String title;
    public final ConfirmDialogFragment chromeClientHelper = new ConfirmDialogFragment();
    public final PermissionDialogFragment webViewHelper = new PermissionDialogFragment();

    /**
     * Looks up cl_title_bar, iv_back, tv_title and web_view in that order. id follows each lookup,
     * so a missing view throws NullPointerException naming that view. cl_title_bar must be present
     * but is not kept in WebBinding.
     */
    @Override
    public final a_2 inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.ai_activity_web, null, false);
        int id = R.id.cl_title_bar;
        if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                if (tvTitle != null) {
                    id = R.id.web_view;
                    WebView webView = ViewBindings.findChildViewById(view, R.id.web_view);
                    if (webView != null) {
                        return new WebBinding((ConstraintLayout) view, ivBack, tvTitle, webView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();

        title = intent.getStringExtra("title");
        // The title is set only when e_2.L(title) returns false; otherwise the layout's own text
        // stays.
        if (!e_2.L(title)) {
            binding.tvTitle.setText(title);
        }

        String url = intent.getStringExtra("url");
        // When e_2.L(url) is true, the method returns without loading anything and the page stays
        // blank.
        if (e_2.L(url)) {
            return;
        }

        // The page loads with whatever settings initViews applied, so they must be in place before
        // this call to affect the first page.
        binding.webView.loadUrl(url);
    }

    @Override
    public final void bindListeners() {
        binding.ivBack.setOnClickListener(new ActionClickListener(24, this));
    }

    @Override
    public final void initViews() {
        binding.webView.setWebChromeClient(new AppWebChromeClient(this, 1));
        binding.webView.setWebViewClient(new WebViewCallback(this, 1));
        binding.webView.setBackgroundColor(Color.WHITE);
        WebSettings ws = binding.webView.getSettings();
        // 不使用缓存
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // JavaScript and DOM storage are on for loaded pages. File access is allowed, but pages
        // loaded from file URLs may not read other file URLs or content from other origins.
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        // A wide viewport lets the page's viewport meta tag set its layout width.
        ws.setUseWideViewPort(true);
        binding.webView.setOnKeyListener(new WebKeyListener(this));
        binding.webView.setOnLongClickListener(new LongClickListener(this, 2));
    }
}
