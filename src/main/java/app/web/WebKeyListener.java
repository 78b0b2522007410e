package app.web;

import android.view.KeyEvent;
import android.view.View;

import com.selviro.ai.ui.WebActivity;

/** Back on the web view goes back in the page history while there is one. */
public final class WebKeyListener implements View.OnKeyListener {
    public final WebActivity activity;

    public WebKeyListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && activity.binding.webView.canGoBack()) {
            activity.binding.webView.goBack();
            return true;
        }
        return false;
    }
}
