package com.selviro.lib.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.ai.BackgroundTask;
import app.network.ApiResponse;
import okhttp3.ResponseBody;

/** Saves a downloaded response body to a file off the main thread, reporting progress. */
public class DownloadUtil {
    public interface DownloadListener {
        void onStart();

        void onProgress(int progress);

        void onFinish(File file);

        void onFailure();
    }

    public static void saveNetworkFile(String path, ApiResponse response, DownloadListener listener) {
        new Thread(new BackgroundTask(path, listener, response)).start();
    }

    /** Writes the response body to {@code path}; progress is in percent of the known length. */
    public static void writeToFile(String path, DownloadListener listener, ApiResponse response) {
        listener.onStart();
        Object body = response.body;
        File file = new File(path);
        try {
            InputStream in;
            long total;
            if (body instanceof ResponseBody) {
                in = ((ResponseBody) body).byteStream();
                total = ((ResponseBody) body).contentLength();
            } else if (body instanceof byte[]) {
                in = new ByteArrayInputStream((byte[]) body);
                total = ((byte[]) body).length;
            } else {
                throw new IllegalStateException("no file body");
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) dir.mkdirs();
            try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int n, last = -1;
                while ((n = input.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    if (total > 0) {
                        int progress = (int) (done * 100 / total);
                        if (progress != last) listener.onProgress(last = progress);
                    }
                }
            }
            listener.onFinish(file);
        } catch (Exception e) {
            LogUtil.error("DownloadUtil", "writeToFile " + e.getMessage());
            file.delete();
            listener.onFailure();
        }
    }
}
