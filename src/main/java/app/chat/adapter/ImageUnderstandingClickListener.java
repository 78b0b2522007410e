package app.chat.adapter;

import android.view.View;

import com.selviro.ai.data.AIChatImageUnderstandingListItem;
import com.selviro.ai.ui.AIImageUnderstandingActivity;

import app.listeners2.ImageUnderstandingCallback;

/**
 * Taps in the image-understanding chat: 0 the play icon reads the message aloud, 1 the playing
 * animation stops it, 2 and 3 a row opens its image in the image browser.
 */
public final class ImageUnderstandingClickListener implements View.OnClickListener {
    public final ImageUnderstandingAdapter adapter;
    public final AIChatImageUnderstandingListItem item;
    public final int kind;

    public ImageUnderstandingClickListener(ImageUnderstandingAdapter adapter, AIChatImageUnderstandingListItem item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ImageUnderstandingCallback listener = adapter.listener;
        if (listener == null) {
            return;
        }
        AIImageUnderstandingActivity activity = listener.activity;
        switch (kind) {
            case 0:
                activity.startPlayTTS(item.getMsg());
                break;
            case 1:
                activity.session.stopPlayback(null);
                break;
            default:
                listener.openImage(item);
                break;
        }
    }
}
