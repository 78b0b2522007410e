package tip;

import android.content.Context;
import android.widget.Toast;

/** Short tips shown over the current screen. */
public final class TipHelper {
    private TipHelper() {
    }

    public static void show(Context context, String tip) {
        Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
    }
}
