package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import compress.CompressListener;

/**
 * Compresses picked images (Uris, Files or paths) into JPEGs in the cache dir, in the background.
 * Images of at most maxCount KB are passed on as they are. For each image callback gets
 * onSuccess(file, source) or onError(source, error) on the main thread; source is the image's path
 * or Uri as a string.
 */
public final class ImagePicker {
    public final Context context;
    public final List<Object> images = new ArrayList<>();
    /** Size in KB up to which an image is not compressed. */
    public int maxCount = 100;
    public CompressListener callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImagePicker(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setImages(List images) {
        this.images.clear();
        this.images.addAll(images);
    }

    public void start() {
        final CompressListener listener = callback;
        if (listener != null) {
            mainHandler.post(listener::onStart);
        }
        final List<Object> sources = new ArrayList<>(images);
        new Thread(() -> {
            for (Object source : sources) {
                final String key = String.valueOf(source);
                try {
                    final File result = compress(source);
                    if (listener != null) {
                        mainHandler.post(() -> listener.onSuccess(result, key));
                    }
                } catch (final IOException | RuntimeException e) {
                    if (listener != null) {
                        mainHandler.post(() -> listener.onError(key, e));
                    }
                }
            }
        }, "ImagePicker").start();
    }

    private File compress(Object source) throws IOException {
        File input = source instanceof File ? (File) source
                : source instanceof Uri && !"file".equals(((Uri) source).getScheme()) ? copyToCache((Uri) source)
                : new File(source instanceof Uri ? ((Uri) source).getPath() : String.valueOf(source));
        if (!input.isFile()) {
            throw new IOException("No image at " + source);
        }
        if (input.length() <= maxCount * 1024L) {
            return input;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(input.getPath(), options);
        // Halve the size until the longer side is at most 1280 px.
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(input.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + source);
        }
        File output = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(output)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } finally {
            bitmap.recycle();
        }
        return output;
    }

    private File copyToCache(Uri uri) throws IOException {
        File file = new File(context.getCacheDir(), "pick_" + System.nanoTime());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
