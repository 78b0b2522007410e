// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): online speech synthesis (TTS).
package com.iflytek.sparkchain.core.tts;

import com.iflytek.sparkchain.core.SparkChainUnavailable;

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

    /** No synthesis service is reachable: the request is refused and no audio comes. */
    public int aRun(String text, Object usrTag) {
        return SparkChainUnavailable.refuse("TTS " + vcn);
    }

    public int stop() {
        return 0;
    }
}
