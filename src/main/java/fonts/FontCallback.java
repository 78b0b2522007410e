package fonts;

import android.graphics.Typeface;

/** Told when a requested font has been loaded. */
public interface FontCallback {
    void onFontRetrieved(Typeface typeface);
}
