/*
 * Click handler for MultiTypeAdapter rows: types 0 and 2 post the item to the owner's payload as
 * an AuthPayCallback, and other types stop the shared AudioPlayerManager.
 */
package app.chat.adapter;

import android.view.View;

import com.selviro.ai.data.ChatListItem;

import app.ai.adapter.MultiTypeAdapter;
import app.config.AudioPlayerManager;
import app.listeners2.AuthPayCallback;

public final class ChatItemClickListener implements View.OnClickListener {
    public final MultiTypeAdapter owner;
    public final ChatListItem item;
    public final int type;

    public ChatItemClickListener(MultiTypeAdapter owner, ChatListItem item, int type) {
        this.owner = owner;
        this.item = item;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
            case 2: {
                // The cast runs before the null check; a null payload passes the cast and is
                // skipped, while a non-null payload of another class throws.
                AuthPayCallback callback = (AuthPayCallback) owner.payload;
                if (callback != null) {
                    callback.postChatItem(item);
                }
            }
            break;
            default:
                // Here the payload only gates the stop; none of its methods are called.
                if ((AuthPayCallback) owner.payload != null) {
                    AudioPlayerManager.instance.stop(null);
                }
                break;
        }
    }
}
