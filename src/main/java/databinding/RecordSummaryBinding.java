package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

/** View binding of layout ai_activity_record_summary (built by com.selviro.ai.ui.RecordSummaryActivity); extra fields are the names other callers give the same views. */
public final class RecordSummaryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivCopy;
    public final ImageView ivMore;
    public final ImageView ivPlayOrPause;
    public final LinearLayout llControlBar;
    public final RecyclerView rvContent;
    public final SeekBar sbProgress;
    public final ScrollView svSummary;
    public final TextView tvDuration;
    public final TextView tvNowDuration;
    public final TextView tvSummary;
    public final TextView tvTextOrigin;
    public final TextView tvTextSummary;
    public final TextView tvTitle;
    public final TextView contentView;
    public final TextView titleView;
    public final TextView titleText;
    public final ImageView playButton;
    public final SeekBar progressBar;
    public final TextView currentTimeText;
    public final TextView durationText;
    public final LinearLayout playerLayout;

    public RecordSummaryBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivCopy, ImageView ivMore, ImageView ivPlayOrPause, LinearLayout llControlBar, RecyclerView rvContent, SeekBar sbProgress, ScrollView svSummary, TextView tvDuration, TextView tvNowDuration, TextView tvSummary, TextView tvTextOrigin, TextView tvTextSummary, TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCopy = ivCopy;
        this.ivMore = ivMore;
        this.ivPlayOrPause = this.playButton = ivPlayOrPause;
        this.llControlBar = this.playerLayout = llControlBar;
        this.rvContent = rvContent;
        this.sbProgress = this.progressBar = sbProgress;
        this.svSummary = svSummary;
        this.tvDuration = this.durationText = tvDuration;
        this.tvNowDuration = this.currentTimeText = tvNowDuration;
        // The summary observer (RecordSummaryObserver 1) writes it as titleView, the title
        // observer (2) as contentView.
        this.tvSummary = this.titleView = tvSummary;
        this.tvTextOrigin = tvTextOrigin;
        this.tvTextSummary = tvTextSummary;
        this.tvTitle = this.contentView = this.titleText = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
