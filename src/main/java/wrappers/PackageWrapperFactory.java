package wrappers;

import android.content.Context;

/** Gives the package-manager wrapper of the application a context belongs to. */
public final class PackageWrapperFactory {
    private static PackageWrapper wrapper;

    private PackageWrapperFactory() {
    }

    public static synchronized PackageWrapper get(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (wrapper == null || wrapper.context != app) {
            wrapper = new PackageWrapper(app);
        }
        return wrapper;
    }

    /** The application context whose package manager is queried. */
    public static final class PackageWrapper {
        public final Context context;

        PackageWrapper(Context context) {
            this.context = context;
        }
    }
}
