package services;

import androidx.recyclerview.widget.RecyclerView;

import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.service.CallTransFloatWindowService;

import java.util.ArrayList;
import java.util.List;

import app.ai.ResultCallback2;

/** Shows the latest call translation messages in the float window, scrolled to the newest. */
public final class FloatWindowCallback implements ResultCallback2 {
    public final CallTransFloatWindowService service;

    public FloatWindowCallback(CallTransFloatWindowService service) {
        this.service = service;
    }

    @Override
    public void onResult(Object messages) {
        List<ChatListItem> list = new ArrayList<>((List<ChatListItem>) messages);
        service.adapter.submitList(list, () -> {
            RecyclerView view = (RecyclerView) service.binding.rvContent;
            if (!list.isEmpty()) {
                view.scrollToPosition(list.size() - 1);
            }
        });
    }
}
