package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

/** View binding of layout activity_simul_interp_show (built by com.selviro.ai.ui.SimulInterpShowActivity). */
public final class SimulInterpShowBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final RecyclerView rvContent;

    public SimulInterpShowBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivClear, RecyclerView rvContent) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.rvContent = rvContent;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
