package y4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.hjq.shape.layout.ShapeLinearLayout;

import viewbinding.ViewBinding;

/** View binding of layout activity_dialog_bg (built by com.garnelix.audio.ui.DialogBgActivity). */
public final class DialogBgBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivArrow;
    public final ShapeLinearLayout llUpload;
    public final RecyclerView rvCateList;
    public final RecyclerView rvDialogBgList;

    public DialogBgBinding(LinearLayout rootView, ImageView ivArrow, ShapeLinearLayout llUpload, RecyclerView rvCateList, RecyclerView rvDialogBgList) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.llUpload = llUpload;
        this.rvCateList = rvCateList;
        this.rvDialogBgList = rvDialogBgList;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
