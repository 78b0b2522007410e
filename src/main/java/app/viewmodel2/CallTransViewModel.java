/*
 * Runs a live call-translation session. It owns a SpeechManager whose owner is this model and an
 * ordered map of chat items. Its live-data holders are created lazily, and asking for
 * recognitionLive or playbackLive for the first time also installs a ViewModelCallback on the
 * engine that writes into that holder. saveCallTrans turns the chat items into a
 * CallTransInfoEntity and queues a DatabaseTask on the repository executor. onCleared releases the
 * engine, takes each of its three locks once, and then destroys the audio encoder and decoder.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import app.ai.SpeechManager;
import app.audio.JsonUtil;
import app.config.RecordRepository;
import app.config.TaskRunner;
import app.core.DatabaseTask;
import app.listeners2.SimulInterpResultHandler;
import app.viewmodel.ViewEventHandler;
import com.galvozo.abaudiotool.AudioTool;
import com.selviro.ai.constant.Role;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.database.entity.CallTransInfoEntity;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CallTransViewModel extends ViewModel {
    /**
     * Because this is a LinkedHashMap, the saved listData and the "A:/B:" text both keep the order
     * in which items were first added. Each single call is synchronized by the wrapper.
     */
    public final Map chatItems = Collections.synchronizedMap(new LinkedHashMap());

    public final SpeechManager engine = new SpeechManager();

    {
        // The engine feeds this model's live data.
        engine.owner = this;
    }

    public c0_2 volumeLive;
    public c0_2 recognitionLive;
    public c0_2 playbackLive;
    public c0_2 durationLive;
    public c0_2 stateLive;
    public c0_2 resultLive;

    @Override
    public final void onCleared() {
        SpeechManager engine = this.engine;
        engine.release();
        // wait until no work holds the engine's locks before freeing the codecs
        synchronized (engine.recorderLock) {}
        synchronized (engine.encoderLock) {}
        synchronized (engine.decoderLock) {}
        AudioTool.destroyEncoder(0L);
        AudioTool.destroyDecoder(0L);
    }

    public c0_2 getRecognitionLive() {
        if (recognitionLive == null) {
            recognitionLive = new c0_2();
            // The callback is installed only when the holder is first created. Type 3 falls into
            // the default branch of ViewModelCallback, which posts a Boolean here.
            engine.recognitionCallback = new ViewModelCallback(this, 3);
        }
        return recognitionLive;
    }

    public c0_2 getPlaybackLive() {
        if (playbackLive == null) {
            playbackLive = new c0_2();
            // Type 0 makes ViewModelCallback post its Boolean result to playbackLive.
            engine.playbackCallback = new ViewModelCallback(this, 0);
        }
        return playbackLive;
    }

    public static void saveCallTrans(CallTransViewModel viewModel, String name, ViewEventHandler callback, String audioFilePath) {
        CallTransInfoEntity callTransInfo = new CallTransInfoEntity();
        callTransInfo.title = name;
        callTransInfo.addTime = System.currentTimeMillis();
        // The duration is always stored as 0, and both language fields are left null.
        callTransInfo.duration = 0L;
        callTransInfo.filePath = audioFilePath;
        callTransInfo.langOur = null;
        callTransInfo.langOther = null;

        // This is a live view of the map. The JSON and the text below both read from it, so they
        // describe the same set of items.
        final Collection values = viewModel.chatItems.values();
        callTransInfo.listData = JsonUtil.toJson(values, new ChatListWriteToken().getType());

        StringBuilder sb = new StringBuilder();
        // Role A lines use the source text and every other role uses the translation. For example,
        // two items give "A: hello\nB: bonjour\n".
        for (final ChatListItem value : (Collection<ChatListItem>) values) {
            if (value.getRole() == Role.A) {
                sb.append("A: ").append(value.getSrc()).append("\n");
            } else {
                sb.append("B: ").append(value.getTrans()).append("\n");
            }
        }
        callTransInfo.textData = sb.toString();

        RecordRepository repository = TaskRunner.repository;
        // The write runs on RecordRepository.executor, so this method returns at once. The outcome
        // reaches the caller's ViewEventHandler through the SimulInterpResultHandler.
        DatabaseTask task = new DatabaseTask(repository, new SimulInterpResultHandler(5, callback), callTransInfo, 26);
        RecordRepository.executor.execute(task);
    }
}
