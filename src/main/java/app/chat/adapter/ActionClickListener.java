/*
 * Click handler that hands the owning MultiTypeAdapter's payload to StringUtil2.handleCallback on
 * each tap.
 */
package app.chat.adapter;

import android.view.View;

import com.selviro.ai.data.ChatListItem;

import app.ai.adapter.MultiTypeAdapter;
import util.StringUtil2;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final MultiTypeAdapter owner;

    public ActionClickListener(MultiTypeAdapter owner, ChatListItem item, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Cases 0, 1 and 2 fall through into default, so every type value reaches the same call,
        // and payload is read when the tap happens, not at construction.
        switch (type) {
            case 0:
            case 1:
            case 2:
            default:
                StringUtil2.handleCallback(owner.payload);
                break;
        }
    }
}
