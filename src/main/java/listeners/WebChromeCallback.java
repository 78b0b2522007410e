package listeners;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.garnelix.audio.ui.WebActivity;
import com.selviro.lib.util.StringUtil;

/** Shows the page's own title in the title bar when the screen was opened without one. */
public final class WebChromeCallback extends WebChromeClient {
    public final WebActivity activity;
    public final int kind;

    public WebChromeCallback(WebActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (StringUtil.isNullOrEmpty(this.activity.title) && !StringUtil.isNullOrEmpty(title)) {
            this.activity.presenter.tvTitle.setText(title);
        }
    }
}
