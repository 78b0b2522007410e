/*
 * Shows white-noise entries in a list that takes its items through getItem and compares them with
 * an ItemDiffCallback. Each row shows the music name, a rounded image, and a play button whose
 * selected state mirrors the item's isPlay flag. Clicks on the card and on the play button go to
 * separate listener objects that are created again on every bind, so they always capture the row's
 * current item. Rows are built from item_white_noise, and creation fails at once if any of its
 * four required children is missing.
 */
package app.ai.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garnelix.audio.R;
import com.garnelix.audio.data.WhiteNoiseListItem;
import com.garnelix.audio.data.response.MusicData;
import com.selviro.lib.util.ContextUtil;
import com.selviro.lib.util.DisplayUtil;

import app.dispatch2.ActionDispatcher;
import holder.WhiteNoiseItemBinding;
import imageload.ImageOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import util.StringUtil2;

public final class WhiteNoiseListAdapter extends androidx.recyclerview.widget.m0_2 {
    public ActionDispatcher binding;

    public WhiteNoiseListAdapter() {
        // The diff callback passed to the base class decides which rows change when a new list is
        // submitted.
        super(new ItemDiffCallback(5));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WhiteNoiseViewHolder vh = (WhiteNoiseViewHolder) holder;
        WhiteNoiseListItem item = (WhiteNoiseListItem) getItem(position);
        MusicData musicData = item.getMusicData();
        // An item without music data clears the row, so a recycled row keeps none of the name,
        // image, play state or listeners of its previous item.
        if (musicData == null) {
            ((TextView) vh.binding.title).setText("");
            ((ImageView) vh.binding.playButton).setSelected(false);
            ((ImageView) vh.binding.image).setImageDrawable(null);
            ((CardView) vh.binding.card).setOnClickListener(null);
            ((ImageView) vh.binding.playButton).setOnClickListener(null);
            return;
        }

        // The rest of binding assumes musicData is non-null, which the early return above
        // guarantees.
        WhiteNoiseItemBinding binding = (vh).binding;
        ((TextView) binding.title).setText(musicData.getName());
        ((ImageView) binding.playButton).setSelected(item.isPlay());
        if (item.isPlay()) {
            musicData.getId();
        }
        // Requests musicData.getImage() for the row image with a RoundedCorners transform of 8dp,
        // converted to pixels through the application context. This runs on every bind, so a
        // recycled row receives the new image.
        com.bumptech.glide.b_2.e((ImageView) binding.image).k(musicData.getImage()).r(new ImageOptions().transform(new RoundedCorners(DisplayUtil.dpToPx(ContextUtil.getAppContext(), 8.0f)), true)).u((ImageView) binding.image);
        ((CardView) binding.card).setOnClickListener(new CategoryClickListener(this, item, position, 3));
        ((ImageView) binding.playButton).setOnClickListener(new ItemClickListener(this, binding, musicData, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The four required children are checked in a fixed order: card, image, play button, name.
        // missingId is moved forward before each lookup so the exception names the first one not
        // found.
        View view = StringUtil2.inflate(parent, R.layout.item_white_noise, parent, false);
        int missingId = R.id.cv_white_noise;
        CardView cardView = ViewBindings.findChildViewById(view, R.id.cv_white_noise);
        if (cardView != null) {
            missingId = R.id.iv_white_noise;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.iv_white_noise);
            if (imageView != null) {
                missingId = R.id.iv_white_noise_play;
                ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.iv_white_noise_play);
                if (imageView2 != null) {
                    missingId = R.id.tv_white_noise_name;
                    TextView textView = ViewBindings.findChildViewById(view, R.id.tv_white_noise_name);
                    if (textView != null) {
                        WhiteNoiseItemBinding binding = new WhiteNoiseItemBinding((LinearLayout) view, cardView, imageView, imageView2, textView, 4);
                        return new WhiteNoiseViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
