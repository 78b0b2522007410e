package com.bumptech.glide;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** Static utilities: dp to px, state/argument checks, logging, image header parsing. */
public final class d_2 {
    private d_2() {
    }

    /** dp to whole pixels for this context's display. */
    public static int dpToPx(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /** Throws IllegalStateException with message unless ok. */
    public static void checkState(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }

    /** Throws IllegalArgumentException with message unless ok. */
    public static void checkArgument(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void logD(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logW(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logE(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    /** Image type from the first parser that knows it; reader is the image stream or buffer. */
    public static ImageHeaderParser.ImageType Q(Object pool, Object reader, List parsers) throws IOException {
        if (reader == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        for (Object o : parsers) {
            ImageHeaderParser parser = (ImageHeaderParser) o;
            ImageHeaderParser.ImageType type;
            if (reader instanceof InputStream) {
                InputStream in = (InputStream) reader;
                in.mark(5 * 1024 * 1024);
                try {
                    type = parser.getType(in);
                } finally {
                    in.reset();
                }
            } else if (reader instanceof ByteBuffer) {
                type = parser.getType((ByteBuffer) reader);
            } else {
                break;
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /** Exif orientation from the first parser that finds one, or -1. */
    public static int L(Object pool, Object reader, List parsers) throws IOException {
        if (reader == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        for (Object o : parsers) {
            ImageHeaderParser parser = (ImageHeaderParser) o;
            int orientation;
            if (reader instanceof InputStream) {
                InputStream in = (InputStream) reader;
                in.mark(5 * 1024 * 1024);
                try {
                    orientation = parser.getOrientation(in, (ArrayPool) pool);
                } finally {
                    in.reset();
                }
            } else if (reader instanceof ByteBuffer) {
                orientation = parser.getOrientation((ByteBuffer) reader, (ArrayPool) pool);
            } else {
                break;
            }
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return orientation;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /** Exif orientation read by an orientation reader (stream or buffer with its pool), or -1. */
    public static int M(List parsers, Object reader) throws IOException {
        return L(new LruArrayPool(), reader, parsers);
    }
}
