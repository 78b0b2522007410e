package listeners;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.garnelix.audio.ui.FeedbackActivity;

import java.io.File;
import java.util.List;

import app.bluetooth.upgrade.DialogListener;

/**
 * Results on the earbud feedback screen: 0 a picture from the album (its Uri), 1 the camera (TRUE
 * when a photo was taken), 2 the picture request of requestPermission (a Uri or a list of them),
 * 3 the chosen question type. A picture is copied to the cache and uploaded into the slot picked.
 */
public final class FeedbackResultListener implements ActivityResultCallback {
    public final FeedbackActivity activity;
    public final int kind;

    public FeedbackResultListener(FeedbackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 1:
                if (Boolean.TRUE.equals(result)) {
                    upload(lastCameraPhoto());
                }
                return;
            case 3: {
                ActivityResult answer = (ActivityResult) result;
                if (answer.getResultCode() != Activity.RESULT_OK || answer.getData() == null) {
                    return;
                }
                activity.mSelectedType = answer.getData().getStringExtra("type_id");
                activity.mBinding.tvTypeName.setText(answer.getData().getStringExtra("type_name"));
                activity.updateSubmitState();
                return;
            }
            default:
                if (result instanceof List && !((List) result).isEmpty()) {
                    result = ((List) result).get(0);
                }
                upload(result instanceof Uri ? (Uri) result : null);
        }
    }

    private void upload(Uri uri) {
        File file = uri == null ? null : activity.copyUriToCache(uri);
        if (file != null) {
            activity.mFeedbackViewModel.uploadAvatar(file.getPath(), new DialogListener(6, activity));
        }
    }

    // The camera wrote into the newest "feedback_" entry that FeedbackPresenter added to the pictures.
    private Uri lastCameraPhoto() {
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DISPLAY_NAME + " LIKE ?",
                new String[]{"feedback_%"}, MediaStore.Images.Media.DATE_ADDED + " DESC, " + MediaStore.Images.Media._ID + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
        }
    }
}
