package l7;

import android.content.Context;

/** Where network-loaded animations are cached: b is the context whose cache folder holds them. */
public final class f_2 {
    public final Context b;

    public f_2(Context context) {
        this.b = context.getApplicationContext();
    }
}
