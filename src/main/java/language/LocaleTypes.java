package language;

import java.util.Locale;

/** The app language choices by id: 0 follows the system, 1 simplified Chinese, 2 English, 3 traditional Chinese. */
public final class LocaleTypes {
    private LocaleTypes() {
    }

    public static Locale toLocale(int id) {
        switch (id) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                return Locale.ENGLISH;
            case 3:
                return Locale.TRADITIONAL_CHINESE;
            default:
                return Locale.getDefault();
        }
    }
}
