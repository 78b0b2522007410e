package input;

import android.content.ClipDescription;
import android.net.Uri;

/** Content handed over by a keyboard or another app: its URI, description and link. */
public interface ContentInfoSource {
    Uri getUri();

    ClipDescription getClipDescription();

    /** The link to the content's page, or null. */
    Uri getThumbnailUri();

    /** The platform object this wraps. */
    Object getPlaceholder();

    /** Gives up the read permission granted for the content. */
    void release();
}
