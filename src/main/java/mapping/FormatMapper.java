package mapping;

/**
 * Maps the app's audio encoding ids to the native encoder's format codes; the native library
 * numbers its formats the same way, so a valid id maps to itself.
 */
public final class FormatMapper {
    private FormatMapper() {
    }

    public static int toNativeFormat(int format) {
        if (format < 0) {
            throw new IllegalArgumentException("Unknown audio format " + format);
        }
        return format;
    }
}
