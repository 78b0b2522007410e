/*
 * Handles debounced clicks on the feedback screen, and count selects the button. Count 1 opens the
 * image picker when no image is attached, or otherwise opens the attached file in
 * ImageBrowseActivity. Count 0 submits: it reads both inputs, shows the feedbackHelper dialog
 * through a FeedbackRunnable on the UI thread unless that dialog is already showing, then runs a
 * LogZipTask on the background executor with the text and contact packed into an ActionHolder. Any
 * other count passes null to showSelectedImage.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;

import action.ActionHolder;
import app.audio.DebouncedClickListener;
import com.selviro.ai.ui.FeedbackActivity;
import com.selviro.ai.ui.ImageBrowseActivity;
import databinding.FeedbackBinding;
import app.task.BackgroundExecutor;

public final class FeedbackTask extends DebouncedClickListener {

    public final int count;
    public final FeedbackActivity activity;

    @Override
    public final void onDebouncedClick() {
        if (count == 1) {
            if (activity.imageFile == null) {
                activity.imagePickLauncher.launch("image/*");
                return;
            }

            // The attached file is passed as a file Uri under the "uri" extra.
            Uri fileUri = Uri.fromFile(activity.imageFile);
            Intent intent = new Intent(activity, ImageBrowseActivity.class);
            intent.putExtra("uri", fileUri);
            activity.startActivity(intent);
        } else if (count == 0) {
            // Both fields are read before the dialog is shown, and they are sent even when empty.
            String feedbackText = ((FeedbackBinding) activity.binding).contentInput.getText().toString();
            String contactInfo = ((FeedbackBinding) activity.binding).contactInput.getText().toString();

            if (!activity.feedbackHelper.isShowing()) {
                activity.feedbackHelper.setCancelable(false);
                activity.runOnUiThread(new FeedbackRunnable(activity, 0));
            }

            ActionHolder action = new ActionHolder(activity, feedbackText, contactInfo, 7);
            BackgroundExecutor.execute(new LogZipTask(activity, action, 0));
        } else {
            FeedbackActivity.showSelectedImage(activity, null);
        }
    }

    public FeedbackTask(FeedbackActivity act, int i) {
        this.count = i;
        this.activity = act;
    }
}
