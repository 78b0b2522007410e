package codec;

import com.google.android.exoplayer2.audio.AacUtil;

import audio.AacConfig;
import core.ParserException;

/** Reads codec set-up data; the AAC parsing is ExoPlayer's. */
public final class CodecSpecificDataUtil {
    private CodecSpecificDataUtil() {
    }

    public static AacConfig parseAacAudioSpecificConfig(byte[] audioSpecificConfig) throws ParserException {
        try {
            AacUtil.Config config = AacUtil.parseAudioSpecificConfig(audioSpecificConfig);
            return new AacConfig(config.sampleRateHz, config.channelCount, config.codecs);
        } catch (com.google.android.exoplayer2.ParserException e) {
            throw new ParserException(e.getMessage(), e);
        }
    }
}
