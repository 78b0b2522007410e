package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** One image source (file descriptor, stream...) that can be decoded and asked for its type. */
public interface ImageTypeSource {
    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    ImageHeaderParser.ImageType detectImageType() throws IOException;

    /** The Exif orientation, or ImageHeaderParser.UNKNOWN_ORIENTATION. */
    int readOrientation() throws IOException;

    /** Stops buffering: nothing more is read through this source's buffers. */
    void releaseBuffers();
}
