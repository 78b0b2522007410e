// Stand-in for the iFlytek AIKit SDK (licensed wake-word engine, not served by Maven Central): the engine entry point.
// It works without an init: a CoreListener registered gets the auth state (AUTH, 0) at once, on the registering thread,
// so the kit counts as ready when the app's init returns; loadData,
// preProcess and specifyDataSet accept the keyword data; start gives a handle that hears the 16-bit 16 kHz PCM written
// to it, and read() reports "func_wake_up" to the ability's AiListener, on the main thread, once for each stretch of
// sound (300 ms or more) that follows at least 500 ms of silence; its value names the first keyword of the loaded file.
// It spots the keyword only: the words a test gave to SpeechInput are left for the recognisers.
package com.iflytek.aikit.core;

import com.iflytek.sparkchain.core.StandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AiHelper {
    /** The answer to a write, read or end on a handle that isn't running. */
    public static final int ERR_HANDLE = 18702;
    private static final AiHelper INSTANCE = new AiHelper();
    private final Map<String, AiListener> listeners = new HashMap<>();
    private final Map<Integer, Session> sessions = new HashMap<>();
    private final Map<String, String> keywordFiles = new HashMap<>();
    private LogLvl logLevel;
    private String logPath;
    private int nextId;

    private static final class Session {
        final AiHandle handle;
        final Object usrContext;
        final String keyword;
        final StandIn.Ear ear;
        final List<StandIn.Stretch> woken = new ArrayList<>();

        Session(AiHandle handle, Object usrContext, String keyword) {
            this.handle = handle;
            this.usrContext = usrContext;
            this.keyword = keyword;
            this.ear = new StandIn.Ear(16000, 300, new StandIn.Ear.Listener() {
                @Override
                public void onBegin(StandIn.Stretch s) {
                }

                @Override
                public void onInterim(StandIn.Stretch s) {
                    if (s.silenceBeforeMs >= 500) {
                        synchronized (woken) {
                            woken.add(s);
                        }
                    }
                }

                @Override
                public void onEnd(StandIn.Stretch s) {
                }
            });
            this.ear.takesWords = false;
        }
    }

    private AiHelper() {
    }

    public static AiHelper getInst() {
        return INSTANCE;
    }

    public synchronized void registerListener(String abilityId, AiListener listener) {
        listeners.put(abilityId, listener);
    }

    /** The engine's licence state goes to listener at once; no licence file is needed here, so it is AUTH, 0. */
    public void registerListener(CoreListener listener) {
        if (listener != null) listener.onAuthStateChange(ErrType.AUTH, 0);
    }

    public void setLogInfo(LogLvl level, int mode, String path) {
        this.logLevel = level;
        this.logPath = path;
    }

    /** Keyword data: the request's "key_word" text names the keyword file of an index. */
    public synchronized int loadData(String abilityId, AiRequest request) {
        if (request == null) {
            return StandIn.ERR_PARAM;
        }
        for (Map.Entry<String, Object> e : request.params.entrySet()) {
            if (e.getKey().startsWith("key_word#") && e.getValue() != null) {
                keywordFiles.put(abilityId + e.getKey().substring(8), e.getValue().toString());
            }
        }
        return 0;
    }

    public int preProcess(String abilityId, AiRequest request) {
        return request == null ? StandIn.ERR_PARAM : 0;
    }

    private final Map<String, int[]> dataSets = new HashMap<>();

    public synchronized int specifyDataSet(String abilityId, String key, int[] indexes) {
        dataSets.put(abilityId, indexes == null ? new int[0] : indexes.clone());
        return 0;
    }

    /** The first keyword of the chosen data set's file ("a;" lines), or "" when none can be read. */
    private String keyword(String abilityId) {
        int[] set = dataSets.get(abilityId);
        List<String> files = new ArrayList<>();
        if (set != null) {
            for (int i : set) files.add(keywordFiles.get(abilityId + "#" + i));
        }
        for (String path : files) {
            try {
                if (path == null) continue;
                for (String line : Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8)) {
                    String k = line.replace(";", "").trim();
                    if (!k.isEmpty()) return k;
                }
            } catch (Exception e) {
                // an unreadable file names no keyword
            }
        }
        return "";
    }

    public synchronized AiHandle start(String abilityId, AiRequest request, Object usrContext) {
        AiHandle handle = new AiHandle(0, ++nextId, abilityId);
        sessions.put(handle.getId(), new Session(handle, usrContext, keyword(abilityId)));
        return handle;
    }

    private synchronized Session session(AiHandle handle) {
        return handle == null || handle.getCode() != 0 ? null : sessions.get(handle.getId());
    }

    /** Audio for a running handle. */
    public int write(AiRequest request, AiHandle handle) {
        Session s = session(handle);
        if (s == null || request == null) {
            return ERR_HANDLE;
        }
        for (Object p : request.payloads) {
            if (p instanceof AiAudio && ((AiAudio) p).data != null) {
                s.ear.write(((AiAudio) p).data, ((AiAudio) p).data.length);
            }
        }
        return 0;
    }

    /** Reports what the handle heard since the last read: a wake-up for each stretch after silence. */
    public int read(String abilityId, AiHandle handle) {
        Session s = session(handle);
        if (s == null) {
            return ERR_HANDLE;
        }
        List<StandIn.Stretch> woken;
        synchronized (s.woken) {
            woken = new ArrayList<>(s.woken);
            s.woken.clear();
        }
        AiListener listener;
        synchronized (this) {
            listener = listeners.get(abilityId);
        }
        for (StandIn.Stretch w : woken) {
            String json = String.format(Locale.US, "{\"keyword\":\"%s\",\"bg\":%d,\"level\":%d}",
                    s.keyword.replace("\"", "'"), w.beginMs, w.level());
            List<AiResponse> out = Collections.singletonList(new AiResponse("func_wake_up", json.getBytes(StandardCharsets.UTF_8)));
            StandIn.post(() -> { if (listener != null) listener.onResult(s.handle.getId(), out, s.usrContext); });
        }
        return 0;
    }

    public synchronized int end(AiHandle handle) {
        return handle != null && sessions.remove(handle.getId()) != null ? 0 : ERR_HANDLE;
    }
}
