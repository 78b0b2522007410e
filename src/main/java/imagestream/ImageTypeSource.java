package imagestream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * An image source that can tell its type and EXIF orientation and decode itself. Implementers
 * name the decode and the end-of-data step either way; each default hands on to the other name.
 */
public interface ImageTypeSource {
    ImageHeaderParser.ImageType getImageType() throws IOException;

    int getOrientation() throws IOException;

    default Bitmap decode(BitmapFactory.Options options) {
        return decodeBitmap(options);
    }

    default Bitmap decodeBitmap(BitmapFactory.Options options) {
        return decode(options);
    }

    /** No data past what was read is needed any more. */
    default void markEnd() {
        onReset();
    }

    default void onReset() {
        markEnd();
    }
}
