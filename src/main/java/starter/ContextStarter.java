package starter;

import android.content.Context;
import android.content.Intent;

/** Starts activities from a plain context (no result can come back to it). */
public final class ContextStarter {
    public final Context context;

    public ContextStarter(Context context) {
        this.context = context;
    }

    public void startActivity(Intent intent) {
        context.startActivity(intent);
    }
}
