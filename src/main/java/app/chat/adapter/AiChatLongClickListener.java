package app.chat.adapter;

import android.view.View;

import com.garnelix.audio.R;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.data.AudioRecordListItem;
import com.selviro.ai.ui.RecordListActivity;

import app.ai.TaskCallbacks;
import app.ai.adapter.MultiTypeAdapter;
import app.callback.CallbackDispatcher;
import app.prefs.ConfigHolder;
import dialog.ConfirmDialogFragment;

/**
 * Long press on a list row. Kind 0: an AI drawing image row opens like a tap. Kind 1: a
 * recording row asks whether to delete the recording. Kind 2 (call translation rows) has no
 * long-press action and leaves the press to the click.
 */
public final class AiChatLongClickListener implements View.OnLongClickListener {
    public final MultiTypeAdapter adapter;
    public final Object item;
    public final int kind;

    public AiChatLongClickListener(MultiTypeAdapter adapter, Object item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                CallbackDispatcher callback = (CallbackDispatcher) adapter.payload;
                if (callback != null) {
                    callback.onItemClick((AIChatListItem) item);
                }
                return true;
            }
            case 1: {
                TaskCallbacks callbacks = (TaskCallbacks) adapter.payload;
                if (callbacks == null) {
                    return false;
                }
                RecordListActivity activity = (RecordListActivity) callbacks.target;
                ConfirmDialogFragment dialog = activity.loadingDialog;
                if (!dialog.isAdded()) {
                    dialog.title = activity.getString(R.string.ai_tip);
                    dialog.message = activity.getString(R.string.delete_confirm_tip);
                    // ConfigHolder kind 15 deletes the record when confirmed.
                    dialog.listener = new ConfigHolder((AudioRecordListItem) item, activity, 15);
                    dialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                return true;
            }
            default:
                return false;
        }
    }
}
