package app.core;

/** Helpers for capture session states: h() their number, j() their name. */
public final class u_2 {
    private u_2() {
    }

    public static int h(a1_2.State state) {
        return state.ordinal();
    }

    public static String j(a1_2.State state) {
        return state.name();
    }
}
