package app.chat.adapter;

import android.view.View;

import com.selviro.ai.data.ChatListItem;

import app.ai.adapter.MultiTypeAdapter;
import app.config.AudioPlayerManager;
import app.listeners2.CallbackDispatcher;

/**
 * Types 0 and 2 send the item through the payload's CallbackDispatcher, and any other type stops the
 * shared audio player. Nothing happens while payload is null.
 */
public final class MessageClickListener implements View.OnClickListener {
    public final MultiTypeAdapter owner;
    public final ChatListItem item;
    public final int type;

    public MessageClickListener(MultiTypeAdapter owner, ChatListItem item, int type) {
        this.owner = owner;
        this.item = item;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
            case 2: {
                // payload must be both an ActivityHolder and a CallbackDispatcher, or a cast throws.
                Object activity = owner.payload;
                if (activity != null) {
                    ((CallbackDispatcher) activity).sendItem(item);
                }
            }
            break;
            default: {
                Object activity = owner.payload;
                if (activity != null) {
                    // kind 4 and every other kind stop playback the same way.
                    switch (((CallbackDispatcher) activity).kind) {
                        case 4: {
                            AudioPlayerManager.instance.stop(null);
                        }
                        break;
                        default: {
                            AudioPlayerManager.instance.stop(null);
                        }
                        break;
                    }
                }
            }
            break;
        }
    }
}
