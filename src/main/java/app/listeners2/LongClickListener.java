/*
 * Handles long presses for three screens, chosen by action code. Codes 0 and 1 treat the host as
 * the AI home screen and the settings screen, and both open the log file viewer. Any other code
 * treats the host as the web screen and offers to save a long-pressed image. The host is cast to
 * the matching activity type, so the code must agree with the activity passed in. The web branch
 * either starts an image download at once or first shows a storage-permission confirmation dialog.
 */
package app.listeners2;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import androidx.core.content.ContextCompat;

import com.garnelix.audio.R;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.LogFileActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.WebActivity;
import com.selviro.ai.ui.base.BaseActivity;

import app.audio.FeatureLogger;
import app.audio.ImageDownloadTask;
import app.databinding.WebBinding;
import app.prefs.ConfigHolder;
import app.core.DebugLog;
import app.util.ActivityContextHelper;
import dialog.ConfirmDialogFragment;

public final class LongClickListener implements View.OnLongClickListener {

    public final BaseActivity activity;
    public final int action;

    public LongClickListener(BaseActivity baseActivity, int i) {
        this.action = i;
        this.activity = baseActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean deleteConfirm = true;
        switch (action) {
            case 0:
                // This cast throws ClassCastException if code 0 comes with any activity other than
                // AIHomeActivity. The same applies to code 1 and to the default branch with their
                // own types.
                AIHomeActivity home = (AIHomeActivity) this.activity;
                int i = AIHomeActivity.INITIAL_MODE;
                home.getClass();
                Class<?> logViewer = LogFileActivity.class;
                ActivityContextHelper.startActivity(home, logViewer);
                // deleteConfirm is true on every branch that gets here, so the press is reported
                // as consumed.
                return deleteConfirm;
            case 1:
                SettingsActivity settings = (SettingsActivity) this.activity;
                int i1 = SettingsActivity.MODE_DEFAULT_INT;
                settings.getClass();
                Class<?> log_viewer = LogFileActivity.class;
                ActivityContextHelper.startActivity(settings, log_viewer);
                return deleteConfirm;
            default:
                WebActivity web = (WebActivity) this.activity;
                int i2 = WebActivity.DEFAULT_VALUE;
                WebView.HitTestResult result = ((WebBinding) web.binding).webView.getHitTestResult();
                // Only image hits, plain or inside a link, are handled. Other hits return false,
                // so the view's default long-press handling can still run.
                if (result.getType() != WebView.HitTestResult.IMAGE_TYPE && result.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    return false;
                }
                String url = result.getExtra();
                String prefix = "url ";
                String logText = DebugLog.format(prefix, url);
                FeatureLogger.logInfo(web.tag, logText);
                boolean permissionGranted = ContextCompat.checkSelfPermission(web, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
                // storage permission is only asked for on API 30 and below
                if (permissionGranted || Build.VERSION.SDK_INT > 30) {
                    SimulInterpResultHandler handler = new SimulInterpResultHandler(0, web);
                    new ImageDownloadTask(web, url, handler).execute(new Void[0]);
                } else {
                    String prompt = web.getString(R.string.storage_permission_write_prompt);
                    // The long-pressed URL is kept in a ConfigHolder with code 17, which becomes
                    // the dialog's listener.
                    ConfigHolder callback = new ConfigHolder(web, 17, url);
                    ConfirmDialogFragment dialog = web.chromeClientHelper;
                    // If the dialog is already visible it is left as is, so repeated long presses
                    // do not stack prompts.
                    if (!dialog.isShowing()) {
                        dialog.iconResId = 0;
                        dialog.showNegative = deleteConfirm;
                        dialog.title = web.getString(R.string.ai_tip);
                        dialog.message = prompt;
                        dialog.listener = callback;
                        dialog.show(web.fragmentManager(), web.tag);
                    }
                }
                return deleteConfirm;
        }
    }
}
