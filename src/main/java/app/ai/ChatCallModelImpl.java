/*
 * Drives a voice call against a text-generation LLM, which the constructor builds with a window
 * memory of five. release starts the call: it plays silence, starts and binds AudioRecordService,
 * and posts a follow-up task 500 ms later. stop undoes this by stopping the LLM, unbinding and
 * stopping the service, clearing the player listener and stopping rtasr. chatItems holds this
 * session's messages: addItem appends to it and pushes the whole list to the chat listener, and
 * saveHistory merges it into the cached JSON history.
 */
package app.ai;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.iflytek.sparkchain.core.LLM;
import com.iflytek.sparkchain.core.LLMConfig;
import com.iflytek.sparkchain.core.LLMFactory;
import com.iflytek.sparkchain.core.Memory;
import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.service.AudioRecordService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.audio.AudioFocusUtil;
import app.audio.DefaultInstanceHolder;
import app.audio.FeatureLogger;
import app.audio.JsonUtil;
import app.callback.CallbackDispatcher;
import app.config.AudioPlayerManager;
import app.device.DispatchRunnable;
import app.prefs.ConfigHolder;
import app.viewmodel2.ChatListObserver;
import app.viewmodel2.LiveDataObserver;
import app.work.ToastHelper;

public final class ChatCallModelImpl implements ChatModelApi {
    public final Context context;
    public LLM llm;
    public RTASR rtasr;
    public AudioRecordService audioService;
    public ResultCallback chatListener;
    public ResultCallback responseListener;
    public ResultCallback saveCache;
    /**
     * Volatile, so a write on one thread is seen by reads on any other.
     */
    public volatile boolean callRunning = false;
    public volatile boolean listening = false;
    /**
     * addItem appends to this list and hands the same list instance, not a copy, to chatListener.
     */
    public final ArrayList chatItems = new ArrayList<>();
    public final boolean replyEnabled = true;
    public boolean requesting = false;
    public final String language = "cn";
    public final StringBuilder resultBuffer = new StringBuilder();
    public final StringBuilder askBuffer = new StringBuilder();
    public boolean serviceBound = false;

    public final android.support.v4.media.h_2 serviceConnection;

    public ChatCallModelImpl() {
        // Registered as the LLM's callbacks once the LLM is built below.
        CallbackDispatcher llmCallback = new CallbackDispatcher(4, this);
        this.serviceConnection = new android.support.v4.media.h_2(2, this);
        this.context = ToastHelper.context;
        FeatureLogger.logDebug("AIChatCallModelImpl", "setLLMConfig");
        // Memory.windowMemory(5) bounds the context the LLM keeps to a window of five.
        this.llm = LLMFactory.textGeneration(LLMConfig.builder()
                        .domain("generalv3.5")
                        .url("ws(s)://spark-api.xf-yun.com/v3.5/chat")
                ,
                Memory.windowMemory(5));
        this.llm.registerLLMCallbacks(llmCallback);
    }

    /**
     * Static, so code holding a model instance can add a message. Each item gets a random UUID as
     * its id and keeps the role as given. After the append, the full list goes to chatListener,
     * which setSpeechListener sets.
     */
    public static void addItem(ChatCallModelImpl chatModel, int role, String content) {
        AIChatListItem aIChatListItem = new AIChatListItem(UUID.randomUUID().toString(), role, content);
        ArrayList arrayList = chatModel.chatItems;
        arrayList.add(aIChatListItem);
        if (arrayList != null && chatModel.chatListener != null) {
            chatModel.chatListener.onResult(arrayList);
        }
    }

    @Override
    public void release() {
        FeatureLogger.logDebug("AIChatCallModelImpl", "startAICall");
        // A second release while callRunning is set only logs an error and returns.
        if (this.callRunning) {
            FeatureLogger.logError("AIChatCallModelImpl", "startAICall isAiCall:" + this.callRunning);
            return;
        }
        // Set before any service work, so a call made during startup is refused.
        this.callRunning = true;
        AudioFocusUtil.playSilence(this.context);
        Intent intent = new Intent(this.context, AudioRecordService.class);
        this.context.startService(intent);
        // BIND_AUTO_CREATE lets the bind create the service if it is not running yet; stop unbinds
        // only while serviceBound is set.
        this.context.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
        // The follow-up step is posted with a 500 ms delay rather than run inline, so it runs
        // after release returns.
        DefaultInstanceHolder.instance.postDelayed(new DispatchRunnable(26, this), 500L);
    }

    @Override
    public void pause() {
        // Precondition: audioService must be non-null, or this throws NullPointerException; resume
        // has the same precondition.
        this.audioService.muteRecording();
    }

    @Override
    public void resume() {
        this.audioService.unMuteRecording();
    }

    @Override
    public void observe(LiveDataObserver listener) {
        this.saveCache = listener;
    }

    @Override
    public void setChatListener(ChatListObserver listener) {
        this.responseListener = listener;
    }

    @Override
    public void saveHistory() {
        // A missing or empty cache string yields an empty list, so the first save stores only
        // chatItems.
        String aiChatCache = ConfigHolder.getInstance().getString("ai_chat_cache", "");
        List cacheList = new ArrayList<>();
        if (!TextUtils.isEmpty(aiChatCache)) {
            Type type = new ChatCacheReadToken().getType();
            cacheList = (List) JsonUtil.fromJson(aiChatCache, type);
        }
        // Items already in the cache are not de-duplicated, so saving twice in one session stores
        // this session's items twice.
        cacheList.addAll(this.chatItems);
        String listString = JsonUtil.toJson(cacheList, new ChatCacheWriteToken().getType());
        // The merged list is written back as JSON under the same key and replaces the old value.
        ConfigHolder.getInstance().putString2("ai_chat_cache", listString);
    }

    @Override
    public void setSpeechListener(ChatListObserver listener) {
        this.chatListener = listener;
    }

    @Override
    public void stop() {
        // Each step checks its own resource and stopService is sent unconditionally, so stop works
        // before release and when called twice.
        if (this.llm != null) {
            this.llm.stop();
        }
        if (this.serviceBound) {
            this.context.unbindService(this.serviceConnection);
            this.serviceBound = false;
        }
        this.context.stopService(new Intent(this.context, AudioRecordService.class));

        AudioPlayerManager.INSTANCE.setListener(null);
        if (this.rtasr != null) {
            this.rtasr.stop();
        }
        this.listening = false;
    }

    @Override
    public void start() {
    }
}
