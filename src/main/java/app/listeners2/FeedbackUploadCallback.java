/*
 * Handles the reply to a feedback image upload. Success keeps the local file and the server path
 * on FeedbackActivity and shows the image, while any other reply or a failure shows the same
 * upload error tip. Both outcomes first run the activity's deferred update.
 */
package app.listeners2;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.selviro.ai.data.response.UploadImageResponse;
import com.selviro.ai.ui.FeedbackActivity;
import app.audio.FeatureLogger;

import java.io.File;

public final class FeedbackUploadCallback implements ApiCallback {
    public final FeedbackActivity activity;
    /**
     * The local path of the uploaded image; it becomes imageFile only once the server's reply
     * passes every check.
     */
    public final String filePath;

    public FeedbackUploadCallback(FeedbackActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        FeedbackActivity host = this.activity;
        FeedbackActivity.runDeferredUpdate(host);
        UploadImageResponse resp = (UploadImageResponse)response.data;
        FeatureLogger.logInfo(this.activity.TAG, "uploadPic " + response);
        if (resp == null) {
            this.activity.showFeedbackTip(this.activity.getString(R.string.ai_upload_error));
        } else if (resp.getErrorCode() == 0) {
            UploadImageResponse.Data data = resp.getData();
            if (data != null && !e_2.L(data.getPath())) {
                this.activity.imageFile = new File(this.filePath);
                this.activity.imagePath = data.getPath();
                host = this.activity;
                File imageFile = this.activity.imageFile;
                FeedbackActivity.showSelectedImage(host, imageFile);
            } else {
                this.activity.showFeedbackTip(this.activity.getString(R.string.ai_upload_error));
            }
        } else {
            this.activity.showFeedbackTip(this.activity.getString(R.string.ai_upload_error));
        }

    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        FeedbackActivity host = this.activity;
        FeedbackActivity.runDeferredUpdate(host);
        // Failures log the throwable's message and show the same tip as a rejected upload.
        FeatureLogger.logError(this.activity.TAG, "uploadImageFile error " + t.getMessage());
        this.activity.showFeedbackTip(this.activity.getString(R.string.ai_upload_error));
    }
}
