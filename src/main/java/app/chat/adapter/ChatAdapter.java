/*
 * Shows AI chat messages in a RecyclerView through ListAdapter's list diffing, with one of two row
 * layouts per item. getItemViewType maps role 1 to type 2 and any other role to type 1.
 * onCreateViewHolder builds a ChatItemHolder for type 2 and a ChatBindingHolder otherwise, and
 * onBindViewHolder recomputes the type to choose the matching cast and binder.
 * onCurrentListChanged keeps sidPositions as a sid-to-index map, and the play controls get
 * ChatClickListener objects that read host when tapped.
 */
package app.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.s3_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garnelix.audio.R;
import com.selviro.ai.data.AIChatListItem;

import java.util.HashMap;
import java.util.List;

import app.ai.adapter.ItemDiffCallback;
import app.audio.FeatureLogger;
import app.callback.CallbackDispatcher;
import app.permission.PermissionMediaHelper;
import util.StringUtil2;

/**
 * AI 聊天列表适配器。
 * 按角色区分两种视图：角色为 1 时使用 ChatItemHolder（带播放按钮），否则使用 ChatBindingHolder。
 */
public final class ChatAdapter extends ListAdapter<AIChatListItem, RecyclerView.ViewHolder> {
    /**
     * Sid to adapter position, rebuilt only when the list length changes, so a same-length update
     * keeps the earlier entries; with duplicate sids the last index wins.
     */
    public final HashMap<String, Integer> sidPositions = new HashMap<>();
    /**
     * ChatClickListener reads this at click time, so assigning it after rows are bound still
     * affects those rows.
     */
    public CallbackDispatcher host;

    public ChatAdapter() {
        super(new ItemDiffCallback(8));
    }

    @Override
    public final void onCurrentListChanged(
            @NonNull List<AIChatListItem> previousList,
            @NonNull List<AIChatListItem> currentList) {
        // A null list counts as size 0, so the comparison and the log line never dereference null.
        int previousSize = (previousList == null) ? 0 : previousList.size();
        int currentSize = (currentList == null) ? 0 : currentList.size();

        FeatureLogger.logDebug("l", "onCurrentListChanged ----->previousSize:" + previousSize + "currentSize:" + currentSize);
        // Equal sizes return before any rebuild, e.g. replacing 5 items with 5 other items keeps
        // the old map, while growing to 6 rebuilds it.
        if (previousSize == currentSize) {
            return;
        }

        // Cleared before the empty check so that a list emptied to 0 items also leaves the map
        // empty.
        sidPositions.clear();
        if (currentList == null || currentList.isEmpty()) {
            return;
        }

        for (int i = 0; i < currentList.size(); i++) {
            AIChatListItem item = currentList.get(i);
            sidPositions.put(item.getSid(), i);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        AIChatListItem item = getItem(position);
        // Role 1 gives type 2, the layout with play controls, and any other role gives type 1;
        // creation and binding both depend on this pair.
        return item.getRole() != 1 ? 1 : 2;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            View view = StringUtil2.inflate(parent, R.layout.item_ai_chat_b, parent, false);
            // missingId moves to each id just before its lookup, so the first null child names
            // itself; e.g. with fl_play and iv_play present but iv_playing absent, the error names
            // iv_playing.
            int missingId = R.id.fl_play;
            FrameLayout flPlay = ViewBindings.findChildViewById(view, R.id.fl_play);
            if (flPlay != null) {
                missingId = R.id.iv_play;
                ImageView ivPlay = ViewBindings.findChildViewById(view, R.id.iv_play);
                if (ivPlay != null) {
                    missingId = R.id.iv_playing;
                    LottieAnimationView ivPlaying = ViewBindings.findChildViewById(view, R.id.iv_playing);
                    if (ivPlaying != null) {
                        missingId = R.id.iv_role;
                        ImageView ivRole = ViewBindings.findChildViewById(view, R.id.iv_role);
                        if (ivRole != null) {
                            missingId = R.id.linearLayout;
                            LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.linearLayout);
                            if (linearLayout != null) {
                                missingId = R.id.tv_src;
                                TextView tvSrc = ViewBindings.findChildViewById(view, R.id.tv_src);
                                if (tvSrc != null) {
                                    s3_2 binding = new s3_2((ConstraintLayout) view, flPlay, ivPlay, ivPlaying, ivRole,
                                            linearLayout, tvSrc);
                                    return new ChatItemHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the six required children is absent; creation then fails
            // with that view's resource name.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // Every type other than 2 uses this layout.
            PermissionMediaHelper binding = PermissionMediaHelper.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new ChatBindingHolder(binding);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputing the type with the rule used at creation keeps the cast below matched to the
        // holder class built for this position.
        int viewType = getItemViewType(position);
        AIChatListItem item = getItem(position);

        if (viewType == 2) {
            handleSenderViewHolder((ChatItemHolder) holder, item);
        } else {
            handleReceiverViewHolder((ChatBindingHolder) holder, item);
        }
    }

    /**
     * isPlaying makes exactly one of the LottieAnimationView in binding.f and the ImageView in
     * binding.e visible. The ImageView gets listener type 0 (start playback for this sid) and the
     * animation type 1 (stop), recreated on each bind so a recycled row acts on its current item.
     */
    private void handleSenderViewHolder(@NonNull ChatItemHolder holder, @NonNull AIChatListItem item) {
        ((TextView) holder.binding.d).setText(item.getMsg());

        ((LottieAnimationView) holder.binding.f).setVisibility(item.isPlaying() ? View.VISIBLE : View.INVISIBLE);
        ((ImageView) holder.binding.e).setVisibility(item.isPlaying() ? View.INVISIBLE : View.VISIBLE);
        ((ImageView) holder.binding.e).setOnClickListener(new ChatClickListener(this, item, 0));
        ((LottieAnimationView) holder.binding.f).setOnClickListener(new ChatClickListener(this, item, 1));
    }

    /**
     * Rows of other roles only show the message text and get no click listeners.
     */
    private void handleReceiverViewHolder(@NonNull ChatBindingHolder holder, @NonNull AIChatListItem item) {
        ((TextView) holder.binding.quaternary).setText(item.getMsg());
    }
}
