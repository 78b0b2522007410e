package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

/** View binding of layout ai_activity_call_trans_list (built by com.selviro.ai.ui.CallTransInfoListActivity); extra fields are the names other callers give the same views. */
public final class CallTransInfoListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final LinearLayout llNoRecord;
    public final RecyclerView rvContent;
    public final RecyclerView listView;
    public final LinearLayout emptyView;

    public CallTransInfoListBinding(ConstraintLayout rootView, ImageView ivBack, LinearLayout llNoRecord, RecyclerView rvContent) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llNoRecord = this.emptyView = llNoRecord;
        this.rvContent = this.listView = rvContent;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
