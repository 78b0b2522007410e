// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): online speech synthesis (TTS).
// The speech is L16 PCM at the rate auf asks for (16 kHz by default), one short tone per character, shorter at a higher
// speed, so its length follows the text; it comes on the main thread in chunks, the last with status 2.
package com.iflytek.sparkchain.core.tts;

import com.iflytek.sparkchain.core.StandIn;

import java.util.HashMap;
import java.util.Map;

public class OnlineTTS extends TTS {
    public final String vcn;
    public final Map<String, Object> params = new HashMap<>();

    public OnlineTTS(String vcn) {
        this.vcn = vcn;
    }

    public void auf(String auf) { params.put("auf", auf); }

    public void aue(String aue) { params.put("aue", aue); }

    public void pitch(int pitch) { params.put("pitch", pitch); }

    public void speed(int speed) { params.put("speed", speed); }

    public void bgs(int bgs) { params.put("bgs", bgs); }

    private int generation;

    /** Synthesises text asynchronously. */
    public synchronized int aRun(String text, Object usrTag) {
        if (text == null || text.trim().isEmpty()) {
            return StandIn.ERR_PARAM;
        }
        Object auf = params.get("auf");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("rate=(\\d+)").matcher(auf == null ? "" : auf.toString());
        int rate = m.find() ? Integer.parseInt(m.group(1)) : 16000;
        Object speed = params.get("speed");
        int msPerChar = 120 - (speed instanceof Integer ? Math.max(0, Math.min(100, (Integer) speed)) : 50);
        byte[] pcm = StandIn.speech(text, rate, msPerChar);
        int chunk = rate / 2 * 2;
        int gen = generation;
        TTSCallbacks cb = callbacks;
        for (int at = 0; at < pcm.length; at += chunk) {
            byte[] part = java.util.Arrays.copyOfRange(pcm, at, Math.min(pcm.length, at + chunk));
            TTSResult result = new TTSResult(part, at + chunk >= pcm.length ? 2 : 1);
            StandIn.post(() -> {
                if (cb != null && gen == current()) cb.onResult(result, usrTag);
            });
        }
        return 0;
    }

    private synchronized int current() {
        return generation;
    }

    /** Drops the speech not delivered yet. */
    public synchronized int stop() {
        generation++;
        return 0;
    }
}
