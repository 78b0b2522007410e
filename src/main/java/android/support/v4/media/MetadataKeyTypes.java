package android.support.v4.media;

import androidx.collection.ArrayMap;

/**
 * The value type that MediaMetadataCompat registers for each metadata key (1 text, 2 bitmap, ...),
 * for code outside this package that checks a key before storing a value under it.
 */
public final class MetadataKeyTypes {
    public static final ArrayMap<String, Integer> TYPES = MediaMetadataCompat.METADATA_KEYS_TYPE;

    private MetadataKeyTypes() {
    }
}
