package a;

/** Menu host checks: z() rejects a menu provider, which toolbars of this app do not take. */
public final class d_2 {
    private d_2() {
    }

    public static void z(Object provider) {
        throw new UnsupportedOperationException("Menu providers are not supported: " + provider);
    }
}
