package app.chat.adapter;

import android.view.View;

import com.selviro.ai.data.AIChatListItem;

import app.ai.adapter.MultiTypeAdapter;
import app.callback.CallbackDispatcher;

/**
 * Tap on an AI drawing chat row (kind 0 image row, 1 text row): the screen's item callback
 * (the adapter's payload) opens an image row in the image browser.
 */
public final class AiChatClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final AIChatListItem item;
    public final int kind;

    public AiChatClickListener(MultiTypeAdapter adapter, AIChatListItem item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CallbackDispatcher callback = (CallbackDispatcher) adapter.payload;
        if (callback != null) {
            callback.onItemClick(item);
        }
    }
}
