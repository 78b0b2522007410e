package u7;

import android.content.Context;

import com.selviro.lib.util.ContextUtil;

/** App-wide access points: t() the application, M() the main-thread executor. */
public final class a_2 {
    private a_2() {
    }

    public static Context t() {
        return ContextUtil.getAppContext();
    }

    public static w.d_2 M() {
        return w.d_2.MAIN;
    }
}
