package barcode;

import com.google.gson.internal.d_2;

import java.util.Map;

/** Decodes one kind of barcode from a binarized image. */
public interface Reader {
    Result decode(d_2 image, Map hints) throws NotFoundException, FormatException;

    /** Forgets any state kept between decode calls. */
    void reset();
}
