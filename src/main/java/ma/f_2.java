package ma;

import ads.AdsInitializer;
import yb.a_2;

/** Access to the one white-noise player of the app (the event bus that the list fills). */
public final class f_2 {
    private static a_2 player;

    private f_2() {
    }

    public static synchronized a_2 W() {
        if (player == null) {
            player = new a_2(AdsInitializer.getEventBus());
        }
        return player;
    }
}
