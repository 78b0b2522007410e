package gc;

import android.content.Context;

/** Holds the application context for the image understanding feature; App fills it in at start. */
public final class AiImageUnderstandingBinding {
    public static Context getContext;

    private AiImageUnderstandingBinding() {
    }
}
