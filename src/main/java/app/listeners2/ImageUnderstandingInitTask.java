/*
 * Initializes the SDK for the image-understanding screen in two steps chosen by the action code.
 * Code 0 calls initSDK on FeatureAi with the stored license and then posts a code-1 task through
 * runOnUiThread. Any other code hides the loading dialog and then calls the callback's onFinish,
 * so onFinish runs only after initSDK has returned.
 */
package app.listeners2;

import com.selviro.ai.FeatureAi;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import app.config.AuthManagerHolder;

public final class ImageUnderstandingInitTask implements Runnable {
    public final int action;
    public final AIImageUnderstandingActivity activity;
    public final ActionCallback callback;
    public ImageUnderstandingInitTask(AIImageUnderstandingActivity activity, ActionCallback actionCallback, int action) { this.action = action; this.activity = activity; this.callback = actionCallback; }

    @Override
    public final void run() {
        int h = action;
        ActionCallback actionCallback = callback;
        AIImageUnderstandingActivity activity = this.activity;
        switch (h) {
            case 0:
                byte[] bArr = AIImageUnderstandingActivity.sharedImageBytes;
                activity.getClass();
                String str = AuthManagerHolder.INSTANCE.license;
                FeatureAi.getInstance().initSDK(str);
                // The follow-up task reuses the same activity and callback, moving the UI steps to
                // the main thread.
                activity.runOnUiThread(new ImageUnderstandingInitTask(activity, actionCallback, 1));
                break;
            default:
                byte[] bArr2 = AIImageUnderstandingActivity.sharedImageBytes;
                activity.hideLoadingDialog();
                actionCallback.onFinish();
                break;
        }
    }
}
