package app.codec;

import android.media.MediaCodecInfo;

import com.google.android.exoplayer2.Format;

/**
 * One platform codec, asked whether it can handle a format's MIME type.
 */
public final class CodecInfo {
    public final MediaCodecInfo info;

    public CodecInfo(MediaCodecInfo info) {
        this.info = info;
    }

    public boolean supports(Format format) throws CodecQueryException {
        String mime = format.sampleMimeType;
        if (mime == null) {
            return false;
        }
        try {
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mime)) {
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            throw new CodecQueryException(e);
        }
    }
}
