package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selviro.ai.data.StateInfo;
import com.selviro.ai.ui.CallTranslationActivity;

import java.util.List;

/**
 * Kind 0 gets the translated items: they fill the list, shown in place of the ready hint while
 * there are any, and the list then scrolls to the newest one. Kind 1 gets the session state,
 * handled as the screen's state observer does.
 */
public final class CallTranslationObserver implements Observer {
    public final CallTranslationActivity activity;
    public final int kind;

    public CallTranslationObserver(CallTranslationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            List items = (List) value;
            boolean empty = items == null || items.isEmpty();
            activity.binding.rvContent.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
            activity.binding.llRecordReady.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
            activity.contentAdapter.c(items);
            activity.binding.rvContent.postDelayed(activity.uiObserver, 100L);
            return;
        }
        if (value instanceof StateInfo) {
            new CallStateObserver(activity, 1).onChanged(value);
        }
    }
}
