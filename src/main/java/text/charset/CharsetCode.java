package text.charset;

import com.google.zxing.FormatException;
import com.google.zxing.common.CharacterSetECI;

/** A character set named by its ECI id in barcode data. */
public final class CharsetCode {
    private final String charsetName;

    private CharsetCode(String charsetName) {
        this.charsetName = charsetName;
    }

    /** The charset for an ECI id, or null when the id names none. */
    public static CharsetCode fromId(int id) {
        try {
            CharacterSetECI eci = CharacterSetECI.getCharacterSetECIByValue(id);
            return eci == null ? null : new CharsetCode(eci.getCharset().name());
        } catch (FormatException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The Java name of the charset. */
    public String name() {
        return charsetName;
    }
}
