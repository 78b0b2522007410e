package pa;

import android.graphics.Bitmap;

/** A source of bitmaps to reuse: get (cleared) or getDirty (as left) one, put one back, clear or trim to a memory level. */
public interface ValueSource {
    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void clear();

    void setLevel(int level);
}
