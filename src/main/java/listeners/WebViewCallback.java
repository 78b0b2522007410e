package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import android.app.Activity;

/** Web client of both web screens (kind 0 earbud side, 1 AI side). Keeps web links inside the page; other links (tel:, mailto:, app links) go to the app that handles them. */
public final class WebViewCallback extends WebViewClient {
    public final Activity activity;
    public final int kind;

    public WebViewCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // No app handles the link: it is ignored.
        }
        return true;
    }
}
