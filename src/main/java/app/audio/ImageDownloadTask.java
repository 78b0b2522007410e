/*
 * Downloads one URL in the background with a shared HttpClient and copies the response body to a
 * new timestamped .jpg in the app's external Pictures folder, returning a DownloadResult.
 * onPostExecute then runs on the UI thread. It passes an existing, fully copied file to
 * saveImageToGallery and logs the result under the WebActivity's tag. It shows a success toast
 * only when the save returns true.
 */
package app.audio;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.appcompat.widget.u_2;

import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.selviro.ai.ui.WebActivity;

import fe.HttpClient;
import http.HttpRequestBuilder;
import http.HttpResponse;

import app.listeners2.SimulInterpResultHandler;
import app.work.ToastHelper;

import http.HttpCall;

import java.io.InputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageDownloadTask extends AsyncTask<Void, Void, DownloadResult> {
    public final Context context;
    public final String url;
    public final SimulInterpResultHandler callback;
    /**
     * One client shared by every task of this class.
     */
    public static final HttpClient httpClient = new HttpClient();

    public ImageDownloadTask(Context context, String url, SimulInterpResultHandler callback) {
        this.context = context;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final DownloadResult doInBackground(Void... params) {
        HttpResponse response = null;
        InputStream body = null;
        FileOutputStream fos = null;
        File file = null;
        boolean copied = false;
        try {
            HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
            requestBuilder.url(url);
            u_2 request = requestBuilder.build();
            // execute blocks this background thread until the response arrives.
            response = new HttpCall(httpClient, request, false).execute();

            // An unsuccessful response becomes an IOException, so it follows the same logging path
            // as network errors, and file stays null.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }

            body = response.body.source().inputStream();
            // The name carries the current time in milliseconds, as image_<millis>.jpg.
            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "image_" + System.currentTimeMillis() + ".jpg");

            fos = new FileOutputStream(file);

            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[4096];
            int bytesRead;

            while ((bytesRead = body.read(buffer)) != -1) {
                fos.write(buffer, 0, bytesRead);
            }
            // Set only after the whole body is written; a failure during the copy leaves a partial
            // file and copied false.
            copied = true;

        } catch (IOException e) {
            // Only IOException is caught here; other exceptions leave doInBackground.
            FeatureLogger.logError("DownloadImage", "Error: " + e.getMessage());
        } finally {
            try {
                // Closes the file first, then the body stream, then the response.
                if (fos != null)
                    fos.close();
                if (body != null)
                    body.close();
                if (response != null)
                    response.close();
            } catch (IOException e) {
                FeatureLogger.logError("DownloadImage", "Error closing streams" + e.getMessage());
            }
        }
        // success needs both the HTTP status and a complete copy of the body. file stays null if the
        // request failed before a name was made.
        return new DownloadResult(file, copied && response != null && response.isSuccessful());
    }

    @Override
    public final void onPostExecute(DownloadResult result) {
        // Only a file that exists is passed on; the image counts as saved once it is copied.
        boolean saved = false;
        if (result.success && result.file != null && result.file.exists()) {
            saved = e_2.saveImageToGallery(context, result.file);
        }
        if (this.callback != null) {
            // The callback's target must be a WebActivity, or the cast throws.
            WebActivity webActivity = (WebActivity) this.callback.target;
            webActivity.getClass();
            // The log shows the download result, not whether the gallery save worked.
            FeatureLogger.logInfo(webActivity.tag, "onDownloadFinished isSuccess " + result.success);
            if (saved) {
                ToastHelper.showToast(webActivity, webActivity.getString(R.string.image_save_success_tip));
            }
        }
    }
}
