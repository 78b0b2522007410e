package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

/** View binding of layout ai_activity_record (built by com.selviro.ai.ui.RecordActivity); extra fields are the names other callers give the same views, one-letter ones counting the views in constructor order from b. */
public final class RecordBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivControl;
    public final ImageView ivVoiceLevel;
    public final LinearLayout llControl;
    public final LinearLayout llNoRecord;
    public final LinearLayout llSave;
    public final RecyclerView rvContent;
    public final TextView tvControl;
    public final TextView tvRecordMsg;
    public final TextView tvRecordTime;
    public final ImageView actionIcon;
    public final TextView actionLabel;
    public final TextView hintText;
    public final LinearLayout pauseLayout;
    public final LinearLayout resumeLayout;
    public final ImageView c;
    public final ImageView d;
    public final LinearLayout e;
    public final LinearLayout f;
    public final LinearLayout g;
    public final RecyclerView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;

    public RecordBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivControl, ImageView ivVoiceLevel, LinearLayout llControl, LinearLayout llNoRecord, LinearLayout llSave, RecyclerView rvContent, TextView tvControl, TextView tvRecordMsg, TextView tvRecordTime) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivControl = this.actionIcon = this.c = ivControl;
        this.ivVoiceLevel = this.d = ivVoiceLevel;
        this.llControl = this.resumeLayout = this.e = llControl;
        this.llNoRecord = this.f = llNoRecord;
        this.llSave = this.pauseLayout = this.g = llSave;
        this.rvContent = this.h = rvContent;
        this.tvControl = this.actionLabel = this.i = tvControl;
        this.tvRecordMsg = this.hintText = this.j = tvRecordMsg;
        this.tvRecordTime = this.k = tvRecordTime;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
