package app.listeners;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.FeedbackActivity;

import app.dialog.ChoosePhotoCallback;

/** The feedback screen's picture choice (album or camera) and its submit failure. */
public final class FeedbackPresenter implements ChoosePhotoCallback {
    public final FeedbackActivity activity;

    public FeedbackPresenter(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoosePhoto() {
        activity.mImagePickLauncher.launch("image/*");
    }

    /** The camera writes into a new entry of the phone's pictures (a content Uri, no file sharing needed). */
    @Override
    public void onTakePhoto() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "feedback_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            activity.mCameraLauncher.launch(uri);
        }
    }

    public void onSubmitFailed() {
        activity.runOnUiThread(() -> activity.showResultDialog(activity.getString(R.string.ai_upload_error), false));
    }
}
