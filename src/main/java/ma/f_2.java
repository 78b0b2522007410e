package ma;

import yb.a_2;

/** Access to the one white-noise player of the app. */
public final class f_2 {
    private static final a_2 PLAYER = new a_2();

    private f_2() {
    }

    public static a_2 W() {
        return PLAYER;
    }
}
