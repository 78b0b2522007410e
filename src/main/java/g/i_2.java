package g;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** A cascading popup menu: i are the open submenu popups (h_2), g_3 the handler for its delayed submenu steps. */
public final class i_2 {
    public final Handler g_3 = new Handler(Looper.getMainLooper());
    public final List<h_2> i = new ArrayList<>();
}
