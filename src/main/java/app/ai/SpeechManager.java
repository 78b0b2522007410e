package app.ai;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AsrCallbacks;
import com.iflytek.sparkchain.core.asr.AudioAttributes;
import com.iflytek.sparkchain.core.asr.Segment;
import com.iflytek.sparkchain.core.asr.Transcription;
import com.iflytek.sparkchain.core.its.ITS;
import com.iflytek.sparkchain.core.its.ITSCallbacks;
import com.iflytek.sparkchain.core.its.TransType;
import com.selviro.ai.constant.Role;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.StateInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.audio.ByteBufferHolder;
import app.audio.FeatureLogger;
import app.config.LifecycleHolder;
import app.lang.RunState;
import app.prefs.ConfigHolder;
import app.viewmodel2.CallTransViewModel;
import app.work.ToastHelper;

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
        stopCallback = value -> stop();
        watchCalls();
    }

    // ---- the call translation: a call in progress is recorded, recognised and translated ----

    private static final String TAG = "CallTransModelImpl";
    private static final int RATE = 16000;
    /** The screen's view model, whose live data this engine feeds (set by the view model). */
    public CallTransViewModel owner;
    private final Handler main = new Handler(Looper.getMainLooper());
    private PhoneStateListener callWatcher;
    /** True from the call's start to its end (or the user's stop). */
    private volatile boolean inCall;
    private String ourLang;
    private String otherLang;
    private ASR asr;
    /** Sentences of the current recognition session already listed. */
    private int heard;
    private int sentences;

    /** Watches the phone's call state: a call in progress starts the translation, its end stops it. */
    private void watchCalls() {
        Context context = ToastHelper.appContext;
        if (context == null || Looper.myLooper() == null) {
            return;
        }
        TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (phone == null) {
            return;
        }
        callWatcher = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String number) {
                FeatureLogger.logDebug(TAG, "onCallStateChanged " + state);
                if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    start();
                } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                    stop();
                }
            }
        };
        try {
            phone.listen(callWatcher, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (SecurityException e) {
            FeatureLogger.logError(TAG, "no phone state permission: " + e.getMessage());
            callWatcher = null;
        }
    }

    /** Starts translating the call: both sides are recorded, recognised and translated. */
    public synchronized void start() {
        if (inCall) {
            return;
        }
        inCall = true;
        duration = 0;
        ourLang = ConfigHolder.getInstance().getString("cat_lang_in", "cn");
        otherLang = ConfigHolder.getInstance().getString("cat_lang_out", "en");
        FeatureLogger.logDebug(TAG, "startCallTrans " + ourLang + " -> " + otherLang);
        state(RunState.STARTING);
        executor.execute(this::record);
    }

    /** Ends the translation; the recording loop stops and reports STOPPED. */
    public void stop() {
        if (inCall) {
            FeatureLogger.logDebug(TAG, "stopCallTrans");
        }
        inCall = false;
    }

    public boolean isRunning() {
        return inCall;
    }

    /** The screen is gone: no more call watching, and a running translation stops. */
    public void release() {
        stop();
        Context context = ToastHelper.appContext;
        if (callWatcher != null && context != null) {
            ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).listen(callWatcher, PhoneStateListener.LISTEN_NONE);
            callWatcher = null;
        }
        owner = null;
    }

    /**
     * The recording loop (on the executor): the call's audio, 16 kHz 16-bit stereo, goes to
     * temp_record_audio.pcm in the cache dir (saved as MP3 later) and, mixed to mono, to
     * recognition; the elapsed time is reported each second.
     */
    private void record() {
        // A new call, a new transcript (the last call's save, queued before, has read it).
        CallTransViewModel model = owner;
        if (model != null) {
            model.chatItems.clear();
            publish();
        }
        int frame = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT), 3200) / 2;
        File pcm = new File(ToastHelper.appContext.getCacheDir(), "temp_record_audio.pcm");
        synchronized (recorderLock) {
            AudioRecord recorder = null;
            try (FileOutputStream out = new FileOutputStream(pcm)) {
                recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, RATE,
                        AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, frame * 2);
                recorder.startRecording();
                listen();
                state(RunState.RUNNING);
                short[] stereo = new short[frame];
                byte[] bytes = new byte[frame * 2];
                byte[] mono = new byte[frame];
                long samples = 0;
                while (inCall) {
                    int n = recorder.read(stereo, 0, frame);
                    if (n <= 0) {
                        continue;
                    }
                    for (int i = 0; i < n; i++) {
                        bytes[2 * i] = (byte) stereo[i];
                        bytes[2 * i + 1] = (byte) (stereo[i] >> 8);
                    }
                    out.write(bytes, 0, 2 * n);
                    for (int i = 0; i + 1 < n; i += 2) {
                        int mixed = (stereo[i] + stereo[i + 1]) / 2;
                        mono[i] = (byte) mixed;
                        mono[i + 1] = (byte) (mixed >> 8);
                    }
                    hear(mono, n - n % 2);
                    long before = samples / 2 / RATE;
                    samples += n;
                    if (samples / 2 / RATE != before) {
                        duration = samples / 2 * 1000 / RATE;
                        report(resultListener, duration);
                    }
                }
            } catch (IOException | RuntimeException e) {
                FeatureLogger.logError(TAG, "record error " + e.getMessage());
            } finally {
                if (recorder != null) {
                    try {
                        recorder.stop();
                    } catch (RuntimeException ignored) {
                        // never started
                    }
                    recorder.release();
                }
            }
        }
        synchronized (this) {
            if (asr != null) {
                asr.stop(false);
                asr = null;
            }
        }
        inCall = false;
        state(RunState.STOPPED);
    }

    /** A new recognition session of both sides' languages, the call's sentences reported as they end. */
    private synchronized void listen() {
        heard = 0;
        ASR session = new ASR("mul_cn", "slm", "mandarin");
        session.vadEos(60000);
        session.registerCallbacks(new AsrCallbacks() {
            @Override
            public void onResult(ASR.ASRResult result, Object usrTag) {
                sentences(session, result);
            }

            @Override
            public void onError(ASR.ASRError error, Object usrTag) {
                FeatureLogger.logError(TAG, "asr error " + error.getCode() + " " + error.getErrMsg());
                restart(session);
            }

            @Override
            public void onBeginOfSpeech() {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onRecordVolume(double volume, int level) {
            }
        });
        int ret = session.start(new AudioAttributes(), TAG);
        if (ret != 0) {
            FeatureLogger.logError(TAG, "asr start " + ret);
        }
        asr = session;
    }

    private synchronized void hear(byte[] mono, int length) {
        if (asr == null) {
            return;
        }
        byte[] chunk = length == mono.length ? mono : java.util.Arrays.copyOf(mono, length);
        if (asr.write(chunk) != 0 && inCall) {
            listen();
        }
    }

    /** A session that ended (long silence, an error) is followed by a new one while the call lasts. */
    private synchronized void restart(ASR session) {
        if (asr == session && inCall) {
            listen();
        }
    }

    /**
     * The finished sentences of a result not listed yet: each is our side's when it is in our
     * language, else the other side's, listed at once and translated into the other language.
     */
    private void sentences(ASR session, ASR.ASRResult result) {
        List<Transcription> done = result.getTranscriptions();
        synchronized (this) {
            if (session != asr && asr != null) {
                return;
            }
            for (int i = heard; i < done.size(); i++) {
                StringBuilder text = new StringBuilder();
                String lang = null;
                for (Segment segment : done.get(i).getSegments()) {
                    text.append(segment.getText());
                    if (lang == null) {
                        lang = segment.getLg();
                    }
                }
                String src = text.toString().trim();
                if (!src.isEmpty()) {
                    boolean ours = ourLang.equals(lang) || !otherLang.equals(lang);
                    listSentence(src, ours);
                }
            }
            heard = done.size();
        }
        if (result.getStatus() == 2) {
            restart(session);
        }
    }

    private void listSentence(String src, boolean ours) {
        String from = ours ? ourLang : otherLang;
        String to = ours ? otherLang : ourLang;
        String id = "call-" + (++sentences);
        ChatListItem item = new ChatListItem(id, src, from, "", to, ours ? Role.A : Role.B, duration);
        CallTransViewModel model = owner;
        if (model != null) {
            model.chatItems.put(id, item);
        }
        publish();
        ITS its = new ITS(from, to, TransType.ITRANS);
        its.registerCallbacks(new ITSCallbacks() {
            @Override
            public void onResult(ITS.ITSResult result, Object usrTag) {
                item.setTrans(result.getTransResult().getDst());
                publish();
            }

            @Override
            public void onError(ITS.ITSError error, Object usrTag) {
                FeatureLogger.logError(TAG, "its error " + error.getCode() + " " + error.getErrMsg());
            }
        });
        its.arun(src, id);
    }

    /** The call's sentences, in order, to the screen's list and to the floating window. */
    private void publish() {
        main.post(() -> {
            CallTransViewModel model = owner;
            if (model == null) {
                return;
            }
            List<ChatListItem> list;
            synchronized (model.chatItems) {
                list = new ArrayList<>(model.chatItems.values());
            }
            if (model.resultLive != null) {
                model.resultLive.setValue(list);
            }
            for (Object window : LifecycleHolder.INSTANCE.a_5.values()) {
                if (window instanceof ResultCallback2) {
                    ((ResultCallback2) window).onResult(list);
                }
            }
        });
    }

    /** The session's state to the screen (its state observer reads volumeLive). */
    private void state(RunState state) {
        main.post(() -> {
            CallTransViewModel model = owner;
            if (model != null && model.volumeLive != null) {
                model.volumeLive.setValue(new StateInfo(state));
            }
        });
    }

    private void report(ResultCallback2 callback, Object value) {
        if (callback != null) {
            main.post(() -> callback.onResult(value));
        }
    }
}
