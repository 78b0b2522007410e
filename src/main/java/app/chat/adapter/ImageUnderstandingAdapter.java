/*
 * Shows an image-understanding chat where each entry is either text or a local image file. Role 1
 * maps to view type 2, built from item_ai_chat_image_understanding_b with play controls into an
 * ImageUnderstandingSelfHolder. Every other role maps to type 1, built from the _a layout into an
 * ImageUnderstandingOtherHolder. onBindViewHolder recomputes the type to pick the binder, and each
 * bind attaches fresh ImageUnderstandingClickListener objects tagged 0 to 3; onCurrentListChanged
 * keeps sidPositions in step.
 */
package app.chat.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garnelix.audio.R;
import com.selviro.ai.data.AIChatImageUnderstandingListItem;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import app.ai.adapter.ItemDiffCallback;
import app.audio.FeatureLogger;
import app.listeners2.ImageUnderstandingCallback;
import holder.WhiteNoiseItemBinding;
import util.StringUtil2;

public final class ImageUnderstandingAdapter extends androidx.recyclerview.widget.m0_2<AIChatImageUnderstandingListItem, RecyclerView.ViewHolder> {
    /**
     * Sid to adapter position, rebuilt only when the list length changes; with duplicate sids the
     * last index wins.
     */
    public final HashMap<String, Integer> sidPositions = new HashMap<>();
    public ImageUnderstandingCallback listener;

    public ImageUnderstandingAdapter() {
        super(new ItemDiffCallback(7));
    }

    @Override
    public final void onCurrentListChanged(
            @NonNull List<AIChatImageUnderstandingListItem> previousList,
            @NonNull List<AIChatImageUnderstandingListItem> currentList) {
        // Null lists count as empty, so the size comparison below is always defined.
        int previousSize = (previousList == null) ? 0 : previousList.size();
        int currentSize = (currentList == null) ? 0 : currentList.size();

        FeatureLogger.logDebug("h", "onCurrentListChanged ----->previousSize:" + previousSize + "currentSize:" + currentSize);
        // A same-length update, such as swapping 3 items for 3 others, returns before the map is
        // touched, so indexes from the earlier rebuild stay.
        if (previousSize == currentSize) {
            return;
        }

        // Cleared first so that shrinking to an empty list also empties the map before the early
        // return.
        sidPositions.clear();
        if (currentList == null || currentList.isEmpty()) {
            return;
        }

        // Each sid is stored with its position, e.g. sids a, b, c give a to 0, b to 1, c to 2.
        for (int i = 0; i < currentList.size(); i++) {
            AIChatImageUnderstandingListItem item = currentList.get(i);
            sidPositions.put(item.getSid(), i);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        AIChatImageUnderstandingListItem item = getItem(position);
        // Role 1 rows get type 2 and all others type 1; onCreateViewHolder and onBindViewHolder
        // both branch on exactly these two values.
        return item.getRole() != 1 ? 1 : 2;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            View view = StringUtil2.inflate(parent, R.layout.item_ai_chat_image_understanding_b, parent, false);
            // missingId is set to each id just before its lookup, so the first null child decides
            // the name in the exception; all seven children must exist.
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
                            missingId = R.id.iv_src;
                            ImageView ivSrc = ViewBindings.findChildViewById(view, R.id.iv_src);
                            if (ivSrc != null) {
                                missingId = R.id.linearLayout;
                                ConstraintLayout linearLayout = ViewBindings.findChildViewById(view, R.id.linearLayout);
                                if (linearLayout != null) {
                                    missingId = R.id.tv_src;
                                    TextView tvSrc = ViewBindings.findChildViewById(view, R.id.tv_src);
                                    if (tvSrc != null) {
                                        android.support.v4.media.l_2 binding = new android.support.v4.media.l_2((ConstraintLayout) view,
                                                flPlay, ivPlay, ivPlaying, ivRole, ivSrc, linearLayout, tvSrc, 4);
                                        return new ImageUnderstandingSelfHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a required child is missing; creation fails with that view's
            // resource name.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Any type other than 2 gets the _a layout, which has no play controls and needs four
        // children: iv_role, iv_src, ll_content and tv_src.
        View view = StringUtil2.inflate(parent, R.layout.item_ai_chat_image_understanding_a, parent, false);
        // Same step-before-lookup pattern: if only ll_content is absent, the message names
        // ll_content, not an earlier id.
        int missingId = R.id.iv_role;
        ImageView ivRole = ViewBindings.findChildViewById(view, R.id.iv_role);
        if (ivRole != null) {
            missingId = R.id.iv_src;
            ImageView ivSrc = ViewBindings.findChildViewById(view, R.id.iv_src);
            if (ivSrc != null) {
                missingId = R.id.ll_content;
                LinearLayout llContent = ViewBindings.findChildViewById(view, R.id.ll_content);
                if (llContent != null) {
                    missingId = R.id.tv_src;
                    TextView tvSrc = ViewBindings.findChildViewById(view, R.id.tv_src);
                    if (tvSrc != null) {
                        WhiteNoiseItemBinding binding = new WhiteNoiseItemBinding((ConstraintLayout) view, ivRole, ivSrc, llContent, tvSrc, 11);
                        return new ImageUnderstandingOtherHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type with the rule used at creation, so the cast matches the holder class
        // built for this position.
        int viewType = getItemViewType(position);
        AIChatImageUnderstandingListItem item = getItem(position);

        if (viewType == 2) {
            handleSenderViewHolder((ImageUnderstandingSelfHolder) holder, item);
        } else {
            handleReceiverViewHolder((ImageUnderstandingOtherHolder) holder, item);
        }
    }

    /**
     * Type 0 shows the message text and hides the image; any other type hides the text and loads
     * the file path as a file URI. The LottieAnimationView in binding.e shows only while playing,
     * and the ImageView in binding.d only when not playing and status is 0, so a non-playing item
     * with non-zero status shows neither.
     */
    private void handleSenderViewHolder(@NonNull ImageUnderstandingSelfHolder holder, @NonNull AIChatImageUnderstandingListItem item) {
        // 获取数据
        String text = item.getMsg();
        // String concatenation turns a null path into the text "null", so File never gets a null
        // argument; the path is used only when type is not 0.
        String imagePath = "" + item.getFilePath();

        // 设置文本和图片的显示
        if (item.getType() == 0) {
            ((TextView) holder.binding.i).setVisibility(View.VISIBLE);
            ((ImageView) holder.binding.g).setVisibility(View.GONE);
            ((TextView) holder.binding.i).setText(text);
        } else {
            ((TextView) holder.binding.i).setVisibility(View.GONE);
            ((ImageView) holder.binding.g).setVisibility(View.VISIBLE);
            ((ImageView) holder.binding.g).setImageURI(Uri.fromFile(new File(imagePath)));
        }

        // 设置播放状态和按钮可见性
        ((LottieAnimationView) holder.binding.e).setVisibility(item.isPlaying() ? View.VISIBLE : View.INVISIBLE);
        ((ImageView) holder.binding.d).setVisibility(item.isPlaying() || item.getStatus() != 0 ? View.INVISIBLE : View.VISIBLE);

        // 设置点击事件
        ((ImageView) holder.binding.d).setOnClickListener(new ImageUnderstandingClickListener(this, item, 0));
        ((LottieAnimationView) holder.binding.e).setOnClickListener(new ImageUnderstandingClickListener(this, item, 1));
        // The whole row also takes a listener of type 2, apart from the type 0 and type 1
        // listeners on the two play views.
        holder.binding.getRoot().setOnClickListener(new ImageUnderstandingClickListener(this, item, 2));
    }

    /**
     * Other roles use the same text-or-image rule but have no play state; only the root is
     * clickable, with listener type 3.
     */
    private void handleReceiverViewHolder(@NonNull ImageUnderstandingOtherHolder holder, @NonNull AIChatImageUnderstandingListItem item) {
        // 获取数据
        String text = item.getMsg();
        String imagePath = "" + item.getFilePath();

        // 设置文本和图片的显示
        if (item.getType() == 0) {
            ((TextView) holder.binding.srcText).setVisibility(View.VISIBLE);
            ((ImageView) holder.binding.srcImage).setVisibility(View.GONE);
            ((TextView) holder.binding.srcText).setText(text);
        } else {
            ((TextView) holder.binding.srcText).setVisibility(View.GONE);
            ((ImageView) holder.binding.srcImage).setVisibility(View.VISIBLE);
            ((ImageView) holder.binding.srcImage).setImageURI(Uri.fromFile(new File(imagePath)));
        }

        // 设置点击事件
        ImageUnderstandingClickListener clickListener = new ImageUnderstandingClickListener(this, item, 3);
        // A new listener is set on each bind, so a recycled row drops the listener of its previous
        // item.
        holder.binding.getRootLayout().setOnClickListener(clickListener);
    }
}
