package extract;

import media.ActivityHolder;
import media.SampleBuffer;
import track.ExtractorSink;

/** Reads one kind of section of a media stream and writes what it finds to a track. */
public interface PendingTask {
    void prepare(ActivityHolder timestampAdjuster, ExtractorSink output, KeySendCallback idGenerator);

    void writeSample(SampleBuffer data);
}
