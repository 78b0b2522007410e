package action;

import app.ai.ResultCallback2;
import app.ai.StatusCallback;
import app.chat.adapter.LanguageHolder;
import app.config.AuthManagerHolder;
import app.dispatch3.MultiCallback;
import app.remote.ApiClient2;
import app.viewmodel.ViewEventHandler;
import app.viewmodel2.CallTransViewModel;
import app.viewmodel2.RecordViewModel;
import com.selviro.ai.ui.FeedbackActivity;

/**
 * Holds three values for a deferred action; kind picks the role. Kinds 5, 6, 8, 9, 10 and 11 are
 * language pop-up picks (activity, window, direction) read by ClickDispatcher; kind 7 is a
 * feedback upload (activity, text, contact); kinds 12 and 13 save a finished recording once its
 * mp3 path arrives (view model, title, callback).
 */
public final class ActionHolder implements LanguageHolder, ResultCallback2, StatusCallback {
    public final int kind;
    public final Object activity;
    public final Object window;
    public final Object direction;

    public ActionHolder(Object activity, Object window, Object direction, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.window = window;
        this.direction = direction;
    }

    /** The type the AI feature's feedback is filed under (the earbud side sends its own numbered types). */
    public static final String FEEDBACK_TYPE = "ai";

    /**
     * The log upload has ended, uploaded or not (kind 7): the feedback goes out with the text,
     * contact, the uploaded picture's path, the earbud it concerns and the uploaded logs' URLs. Its
     * reply (MultiCallback kind 9) closes the progress dialog and tells the user.
     */
    public final void accept(Boolean done) {
        FeedbackActivity act = (FeedbackActivity) this.activity;
        ApiClient2.getApi().submitFeedback(act.imagePath, FEEDBACK_TYPE, AuthManagerHolder.INSTANCE.deviceId,
                (String) this.window, (String) this.direction, act.imageList).enqueue(new MultiCallback(9, act));
    }

    /** The recording's conversion (com.jieli.bluetooth.tool.handler.a_2 kinds 10, 11) reports its MP3 path here. */
    @Override
    public final void onStatus(Object path) {
        onResult(path);
    }

    /** The converted audio file path, or null when the conversion failed. */
    @Override
    public final void onResult(Object path) {
        switch (this.kind) {
            case 12:
                CallTransViewModel.saveCallTrans((CallTransViewModel) this.activity, (String) this.window, (ViewEventHandler) this.direction, (String) path);
                return;
            case 13:
                RecordViewModel.saveRecord((RecordViewModel) this.activity, (String) this.window, (ViewEventHandler) this.direction, (String) path);
                return;
            default:
        }
    }
}
