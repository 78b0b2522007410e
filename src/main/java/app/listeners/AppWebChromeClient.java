package app.listeners;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.android.material.textfield.e_2;
import com.selviro.ai.ui.WebActivity;

/** Chrome client of the AI web screen (kind 1): shows the page's title when the screen was opened without one. */
public final class AppWebChromeClient extends WebChromeClient {
    public final WebActivity activity;
    public final int kind;

    public AppWebChromeClient(WebActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (e_2.L(activity.title) && !e_2.L(title)) {
            activity.binding.tvTitle.setText(title);
        }
    }
}
