/*
 * Tap handler for ChatAdapter's play controls: type 0 asks the host's activity to start TTS
 * playback for the item's sid, and any other type asks that activity's view model to stop
 * playback.
 */
package app.chat.adapter;

import android.view.View;

import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.ui.AIChatActivity;

import app.callback.CallbackDispatcher;

public final class ChatClickListener implements View.OnClickListener {

    public final ChatAdapter adapter;
    public final AIChatListItem item;
    public final int type;

    public ChatClickListener(ChatAdapter adapter, AIChatListItem item, int type) {
        this.adapter = adapter;
        this.item = item;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // While the adapter has no host, taps do nothing. host.target must be an AIChatActivity
        // or the cast throws.
        CallbackDispatcher host = adapter.host;
        // The host is read once per tap, so a click reflects the adapter's current host even if it
        // changed after the row was bound.
        switch (type) {
            case 0:
                if (host != null) {
                    ((AIChatActivity) host.target).startTtsPlayback(item.getSid());
                }
                break;
            default:
                if (host != null) {
                    ((AIChatActivity) host.target).viewModel.stopPlayback(null);
                }
                break;
        }
    }
}
