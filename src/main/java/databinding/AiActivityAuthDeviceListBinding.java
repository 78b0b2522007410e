package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

/** View binding of layout ai_activity_auth_device_list (built by com.selviro.ai.ui.AuthDeviceListActivity); extra fields are the names other callers give the same views. */
public final class AiActivityAuthDeviceListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final RecyclerView rvContent;
    public final TextView tvNoRecord;
    public final TextView layoutEmpty;

    public AiActivityAuthDeviceListBinding(ConstraintLayout rootView, ImageView ivBack, RecyclerView rvContent, TextView tvNoRecord) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvContent = rvContent;
        this.tvNoRecord = this.layoutEmpty = tvNoRecord;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
