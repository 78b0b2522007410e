/*
 * Lists AI chat messages as plain text rows: role 1 maps to view type 2 and other roles to type 1,
 * but both types inflate the same d_2 binding into a ChatTextHolder. The two types differ only in
 * text colour, set once at creation: ai_primary_color for type 2 and ai_text_color otherwise.
 * Binding sets only the message text, so a recycled holder keeps the colour of its type.
 */
package app.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garnelix.audio.R;
import com.selviro.ai.data.AIChatListItem;

import app.ai.adapter.ItemDiffCallback;

/**
 * 聊天适配器类，用于展示聊天记录列表。
 * 支持两种类型的视图：接收消息视图和发送消息视图。
 */
public final class SimpleChatAdapter extends ListAdapter<AIChatListItem, RecyclerView.ViewHolder> {
    public SimpleChatAdapter() {
        super(new ItemDiffCallback(21));
    }

    @Override
    public int getItemViewType(int position) {
        AIChatListItem item = getItem(position);
        // RecyclerView reuses holders only within a view type, so keeping two types stops a row
        // coloured for one role from being reused for the other.
        return item.getRole() != 1 ? 1 : 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            com.google.gson.internal.d_2 binding = com.google.gson.internal.d_2.n(LayoutInflater.from(parent.getContext()), parent);
            ((TextView) binding.c).setTextColor(parent.getContext().getColor(R.color.ai_primary_color));
            return new ChatTextHolder(binding);
        } else {
            com.google.gson.internal.d_2 binding = com.google.gson.internal.d_2.n(LayoutInflater.from(parent.getContext()), parent);
            ((TextView) binding.c).setTextColor(parent.getContext().getColor(R.color.ai_text_color));
            return new ChatTextHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both branches cast to ChatTextHolder and set the same text; the split only mirrors the
        // two view types.
        int viewType = getItemViewType(position);
        AIChatListItem item = getItem(position);

        if (viewType == 2) {
            handleSenderViewHolder((ChatTextHolder) holder, item);
        } else {
            handleReceiverViewHolder((ChatTextHolder) holder, item);
        }
    }

    private void handleSenderViewHolder(@NonNull ChatTextHolder holder, @NonNull AIChatListItem item) {
        ((TextView) holder.binding.c).setText(item.getMsg());
    }

    public void handleReceiverViewHolder(@NonNull ChatTextHolder holder, @NonNull AIChatListItem item) {
        ((TextView) holder.binding.c).setText(item.getMsg());
    }
}
