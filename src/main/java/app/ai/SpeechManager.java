package app.ai;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.audio.ByteBufferHolder;

/**
 * Speech manager holding its listeners, a single-thread executor
 * and three timed buffers.
 */
public final class SpeechManager {

    /**
     * Tasks run one at a time, in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean running = true;

    public final ByteBufferHolder hourBuffer = new ByteBufferHolder(3600000);
    public final ByteBufferHolder sessionBuffer = new ByteBufferHolder(28800000);
    public final ByteBufferHolder sessionBuffer2 = new ByteBufferHolder(28800000);

    public ResultCallback2 startListener;
    public ResultCallback2 endListener;
    public ResultCallback2 errorListener;
    // Callbacks and state that the call-translation screen and its view model set and read.
    public ResultCallback2 playbackCallback, stopCallback, recognitionCallback, durationCallback, flagCallback, resultListener;
    public boolean recognitionEnabled;
    public long duration;
    public final Object recorderLock = new Object(), encoderLock = new Object(), decoderLock = new Object();

    public SpeechManager() {
        // These objects are built and dropped; no reference to them is kept.
        new TtsEvent(0);
        new TtsEvent(1);
        new app.collection.ValueMap();
        new app.collection.ValueMap();
        new app.collection.ValueMap();
        new app.collection.ValueMap();

        // combined receives two copies of view, at offsets 0 and 80; neither array outlives the
        // constructor.
        byte[] combined = new byte[160];
        byte[] view = new byte[80];
        view[0] = -68;
        view[1] = -1;
        view[2] = -2;
        System.arraycopy(view, 0, combined, 0, 80);
        System.arraycopy(view, 0, combined, 80, 80);
        util.StringUtil2.checkNotNull(ads.AdsInitializer.settings.value);
    }
}
