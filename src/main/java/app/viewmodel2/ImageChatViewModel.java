package app.viewmodel2;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selviro.ai.data.AIChatImageUnderstandingListItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ai.ChatSessionListener;
import app.ai.ImageUnderstandingModel;
import app.config.AudioPlayerManager;
import app.work.ToastHelper;

/**
 * The image understanding chat: the user's pictures and questions and the model's answers, in
 * order, keyed by id. listLive shows the list, itemLive one changed item, statusLive the id of a
 * finished answer and asrLive the voice-input text.
 */
public final class ImageChatViewModel extends androidx.lifecycle.ViewModel implements ChatSessionListener {
    // item fields as the list item stores them
    private static final int ROLE_USER = 0, ROLE_AI = 1, TYPE_TEXT = 0, TYPE_IMAGE = 1;
    private static final Gson GSON = new Gson();

    public final Context context = ToastHelper.appContext;
    public final ExecutorService controller = Executors.newSingleThreadExecutor();
    public final Object lock = new Object();
    public final ImageUnderstandingModel llmHolder = new ImageUnderstandingModel();
    public final LinkedHashMap<String, AIChatImageUnderstandingListItem> items = new LinkedHashMap<>();
    public androidx.lifecycle.c0_2 listLive;
    public androidx.lifecycle.c0_2 statusLive;
    public androidx.lifecycle.c0_2 itemLive;
    public androidx.lifecycle.c0_2 asrLive;
    public volatile boolean busy;
    public PlaybackListener playback;

    public ImageChatViewModel() {
        llmHolder.listener = this;
    }

    @Override
    public final void onCleared() {
        stopSession();
        controller.shutdownNow();
    }

    private static AIChatImageUnderstandingListItem item(String sid, int role, int type, String msg, String path, int status, boolean playing) {
        JsonObject o = new JsonObject();
        o.addProperty("sid", sid);
        o.addProperty("role", role);
        o.addProperty("type", type);
        o.addProperty("msg", msg);
        o.addProperty("filePath", path);
        o.addProperty("status", status);
        o.addProperty("playing", playing);
        return GSON.fromJson(o, AIChatImageUnderstandingListItem.class);
    }

    private void postList() {
        if (listLive == null) {
            listLive = new androidx.lifecycle.c0_2();
        }
        listLive.setOrPostValue(new ArrayList<>(items.values()));
    }

    public final AIChatImageUnderstandingListItem getItem(String id) {
        return id == null ? null : items.get(id);
    }

    /** Stores the picture in the app's files; returns its path, or null when it can't be written. */
    public final String saveImage(String id, byte[] bytes) {
        File dir = new File(context.getFilesDir(), "image_understanding");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, id + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /** Adds the user's picture to the conversation. */
    public final void addImage(String id, String path) {
        if (path == null) {
            return;
        }
        items.put(id, item(id, ROLE_USER, TYPE_IMAGE, "", path, 0, false));
        postList();
    }

    /**
     * Asks the model a question, about image (when withImage) or as a follow-up. fromCommand marks
     * a picture that came with the launching command and so is not yet in the list. Returns false
     * when a reply is still running or the request could not be sent.
     */
    public final boolean sendChat(byte[] image, boolean withImage, boolean fromCommand, String question) {
        if (busy) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (withImage && fromCommand && image != null) {
            String imageId = String.valueOf(now);
            addImage(imageId, saveImage(imageId, image));
        }
        if (withImage) {
            // A new picture starts a new topic for the model.
            llmHolder.llm.clearHistory();
        }
        String questionId = "q" + now;
        String answerId = "a" + now;
        items.put(questionId, item(questionId, ROLE_USER, TYPE_TEXT, question, "", 0, false));
        items.put(answerId, item(answerId, ROLE_AI, TYPE_TEXT, "", "", 0, false));
        busy = true;
        postList();
        // A question about a picture carries the picture, as the model's image-understanding call
        // takes it; a follow-up asks about the picture already given.
        int ret = withImage ? llmHolder.llm.arun(question, image, answerId) : llmHolder.llm.arun(question, answerId);
        if (ret != 0) {
            updateReply(1, answerId, String.format("内容生成失败:%s", ret));
            busy = false;
            return false;
        }
        return true;
    }

    /**
     * An answer's progress: state 0 appends content, 3 marks the round limit as reached, any
     * other state an error, whose text replaces the answer.
     */
    public final void updateReply(int state, String id, String content) {
        AIChatImageUnderstandingListItem old = items.get(id);
        String msg = old == null ? "" : old.getMsg();
        int status;
        if (state == 0) {
            msg = (msg == null ? "" : msg) + content;
            status = 0;
        } else {
            msg = content;
            status = state == 3 ? AIChatImageUnderstandingListItem.STATUS_MAX_CHAT_LIMIT : 1;
        }
        items.put(id, item(id, ROLE_AI, TYPE_TEXT, msg, "", status, false));
        postList();
    }

    /** Marks an answer as being spoken or not. */
    public final void setPlaying(String id, boolean playing) {
        AIChatImageUnderstandingListItem old = items.get(id);
        if (old == null) {
            return;
        }
        AIChatImageUnderstandingListItem now = item(id, old.getRole(), old.getType(), old.getMsg(), old.getFilePath(), old.getStatus(), playing);
        items.put(id, now);
        if (itemLive != null) {
            itemLive.setOrPostValue(now);
        }
    }

    /** Stops the running answer. */
    public final void stopSession() {
        if (busy) {
            llmHolder.llm.stop();
            busy = false;
        }
    }

    /** Stops speaking, then runs next (for example the next answer to speak), if any. */
    public final void stopPlayback(Runnable next) {
        synchronized (lock) {
            if (playback != null) {
                AudioPlayerManager.TransService.tagListeners.remove(playback.id);
                setPlaying(playback.id, false);
                playback = null;
            }
        }
        AudioPlayerManager.TransService.postTask(null);
        if (next != null) {
            controller.execute(next);
        }
    }
}
