// Stand-in for the iFlytek SparkChain SDK (cloud service, not served by Maven Central): one transcription of an ASR result.
package com.iflytek.sparkchain.core.asr;

import java.util.List;

public class Transcription {
    private final List<Segment> segments;

    public Transcription(List<Segment> segments) {
        this.segments = segments;
    }

    public List<Segment> getSegments() { return segments; }
}
