package app.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.ai.RtAsrModelImpl;
import app.ai.StartRecognitionTask;
import app.audio.FeatureLogger;
import app.work.ToastHelper;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import telemetry.TaggedCallback;

/**
 * Kind 7: starts real-time recognition of the overseas RtAsrModelImpl (same start as the
 * domestic flow). Kind 8: downloads a generated image (url) into files dir + folder + name
 * + ".png" and reports progress, the file or the failure to the callback.
 */
public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final String first;
    public final Object second;
    public final String third;

    /** Kind 7: (model, language, tag, sessionId). */
    public TaskRunnable2(RtAsrModelImpl model, String language, String tag, String sessionId, int kind) {
        this.kind = kind;
        this.owner = model;
        this.first = language;
        this.second = tag;
        this.third = sessionId;
    }

    /** Kind 8: (file name, folder, callback, url). */
    public TaskRunnable2(String name, String folder, TaggedCallback callback, String url, int kind) {
        this.kind = kind;
        this.owner = callback;
        this.first = name;
        this.second = folder;
        this.third = url;
    }

    @Override
    public void run() {
        if (kind == 7) {
            RtAsrModelImpl model = (RtAsrModelImpl) owner;
            new StartRecognitionTask(model, first, (String) second, third, model.flag, 1).run();
            return;
        }
        TaggedCallback callback = (TaggedCallback) owner;
        File dir = new File(ToastHelper.context.getFilesDir() + (String) second);
        File file = new File(dir, first + ".png");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new java.io.IOException("cannot create " + dir);
            }
            Request request = new Request.Builder().url(third).build();
            try (Response response = new OkHttpClient.Builder().addInterceptor(app.net.ServerRedirect.INSTANCE).build().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            callback.onDrawProgress((int) (done * 100 / total));
                        }
                    }
                }
            }
            callback.onDrawFinish(file);
        } catch (Exception e) {
            FeatureLogger.logError("AIDrawModelImplGpt", "download image error " + e.getMessage());
            file.delete();
            callback.onDrawFailure();
        }
    }
}
