package app.ai;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.service.AudioRecordService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.prefs.ConfigHolder;
import app.config.AudioPlayerManager;
import app.network.ApiCall;
import app.viewmodel2.ChatListObserver;
import app.viewmodel2.LiveDataObserver;
import app.audio.AudioFocusUtil;
import app.audio.JsonUtil;
import app.audio.DefaultInstanceHolder;
import app.audio.FeatureLogger;

/**
 * AI call model: runs {@link AudioRecordService} during the call and keeps the chat item list.
 */
public final class AiChatCallModel implements ChatModelApi {
    public volatile boolean running = false;
    public volatile boolean cancelled = false;
    public final Context context;
    public AudioRecordService audioService;
    public RTASR rtasr;
    public final boolean enabled = true;
    public final String language = "cn";
    public boolean serviceBound = false;
    public final android.support.v4.media.h_2 serviceConnection = new android.support.v4.media.h_2(3, this);
    public ResultCallback ttsListener;
    public ApiCall llmCall;
    public boolean llmBusy = false;

    public AiChatCallModel() {
        this.context = app.work.ToastHelper.appContext;
    }

    // Chat items appended to the cached chat history
    public final ArrayList<AIChatListItem> chatItems = new ArrayList<>();
    // Number of chatItems already appended to the cached history
    private int savedCount = 0;
    public ResultCallback chatListener;
    public ResultCallback asrListener;

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
        // Any LLM call is cancelled before the service and recognizer are torn down.
        cancelLlmCall();
        // Unbinds only when bound; unbindService throws IllegalArgumentException for a connection
        // that is not registered.
        if (this.serviceBound) {
            context.unbindService(this.serviceConnection);
            this.serviceBound = false;
        }
        // The service was also started, so unbinding alone would not stop it.
        context.stopService(new Intent(context, AudioRecordService.class));
        AudioPlayerManager.TransService.setListener(null);
        if (rtasr != null) rtasr.stop();
        this.cancelled = false;
        this.running = false;
    }

    @Override
    public final void setChatListener(ChatListObserver listener) {
        this.ttsListener = listener;
    }

    @Override
    public final void resume() {
        // Needs audioService to be set; the field starts out null.
        this.audioService.unMuteRecording();
    }

    @Override
    public final void observe(LiveDataObserver listener) {
        this.asrListener = listener;
    }

    @Override
    public final void release() {
        FeatureLogger.logDebug("AIChatCallModelImpl", "startAICall");
        // A second call while running only logs and returns.
        if (this.running) {
            FeatureLogger.logError("AIChatCallModelImpl", "startAICall isAiCall:" + running);
            return;
        }
        this.running = true;
        AudioFocusUtil.playSilence(context);
        Intent intent = new Intent(context, AudioRecordService.class);
        // Started and bound: the started service outlives the binding until stopService in stop().
        context.startService(intent);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // The next step runs 500 ms later on DefaultInstanceHolder's handler.
        DefaultInstanceHolder.instance.postDelayed(new app.device.DispatchRunnable(27, this), 500L);
    }

    @Override
    public final void saveHistory() {
        String localHistory = ConfigHolder.getInstance().getString("ai_chat_cache", "");
        List<AIChatListItem> chatList = new ArrayList<>();
        // An empty cache starts from a new list.
        if (!TextUtils.isEmpty(localHistory)) {
            chatList = (List<AIChatListItem>) JsonUtil.fromJson(localHistory, new AiChatCacheTypeToken().getType());
        }
        // chatItems is not cleared, so only items added since the last call are appended after the
        // cached ones.
        chatList.addAll(chatItems.subList(savedCount, chatItems.size()));
        savedCount = chatItems.size();
        ConfigHolder.getInstance().putString2("ai_chat_cache", JsonUtil.toJson(chatList, new AiChatListTypeToken().getType()));
    }

    @Override
    public final void pause() {
        this.audioService.muteRecording();
    }

    /**
     * Cancel any in-progress LLM call.
     */
    public final void cancelLlmCall() {
        // llmBusy is cleared even when there was nothing to cancel.
        if (llmCall != null && !llmCall.isCanceled()) {
            llmCall.cancel();
            FeatureLogger.logDebug("AIChatCallModelImpl", "Cancelled current LLM call");
        }
        llmBusy = false;
    }

    @Override
    public final void setSpeechListener(ChatListObserver listener) {
        this.chatListener = listener;
    }

    /**
     * Add a chat item: notify and list.
     */
    public static void addChatItem(AiChatCallModel model, int type, String content) {
        AIChatListItem item = new AIChatListItem(UUID.randomUUID().toString(), type, content);
        model.chatItems.add(item);
        // The listener receives the whole list, the same instance each time, not just the new
        // item.
        if (model.chatItems != null && model.chatListener != null) {
            model.chatListener.onResult(model.chatItems);
        }
    }
}
