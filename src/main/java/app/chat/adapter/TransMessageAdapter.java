/*
 * Shows translated call messages, one text line per ChatListItem. onCreateViewHolder inflates
 * item_call_tarns_msg_float, requires its tv_msg child and wraps both in an EventBus binding held
 * by a TransMessageHolder; onBindViewHolder chooses source or translation text by role and
 * prefixes the matching side label.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garnelix.audio.R;
import com.selviro.ai.constant.Role;
import com.selviro.ai.data.ChatListItem;

import app.ai.adapter.ItemDiffCallback;
import text.charset.EventBus;
import util.StringUtil2;

/**
 * 通话翻译浮窗消息列表适配器。
 * 继承 ListAdapter，用于在 RecyclerView 中显示翻译消息。
 */
public final class TransMessageAdapter extends ListAdapter<ChatListItem, RecyclerView.ViewHolder> {

    public TransMessageAdapter() {
        super(new ItemDiffCallback(13));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = StringUtil2.inflate(parent, R.layout.item_call_tarns_msg_float, parent, false);
        TextView tvMsg = ViewBindings.findChildViewById(view, R.id.tv_msg);
        // Without tv_msg the row cannot be built; the exception names the missing resource at
        // creation rather than failing later during binding.
        if (tvMsg == null) {
            String resourceName = view.getResources().getResourceName(R.id.tv_msg);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // This EventBus object serves only as the row binding; onBindViewHolder reads its root and
        // msgView fields.
        EventBus binding = new EventBus((ConstraintLayout) view, 9, tvMsg);
        return new TransMessageHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatListItem item = getItem(position);
        // onCreateViewHolder returns only TransMessageHolder, so this cast matches for every
        // position.
        EventBus binding = ((TransMessageHolder) holder).binding;
        // Labels are resolved from the row root's context, so they follow that context's
        // resources.
        Context context = ((ConstraintLayout) binding.root).getContext();
        // Role.A rows show the source text after the our-side label. Every other role shows the
        // translation after the other-side label, e.g. label L and text "hi" give "L: hi". When
        // e_2.L returns true for the text, the view is cleared.
        if (item.getRole() == Role.A) {
            String src = item.getSrc();
            if (!com.google.android.material.textfield.e_2.L(src)) {
                String msg = context.getString(R.string.ai_our_side) + ": " + src;
                ((TextView) binding.msgView).setText(msg);
            } else {
                ((TextView) binding.msgView).setText("");
            }
        } else {
            // Other roles read getTrans and never getSrc, so this adapter does not show their
            // source text.
            String trans = item.getTrans();
            if (!com.google.android.material.textfield.e_2.L(trans)) {
                String msg = context.getString(R.string.ai_other_side) + ": " + trans;
                ((TextView) binding.msgView).setText(msg);
            } else {
                ((TextView) binding.msgView).setText("");
            }
        }
    }
}
