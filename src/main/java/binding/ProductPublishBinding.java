package binding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

/** View binding of layout activity_product_publish (built by com.garnelix.audio.ui.ProductPublishActivity). */
public final class ProductPublishBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivArrow;
    public final RecyclerView rvCateList;
    public final RecyclerView rvProductList;

    public ProductPublishBinding(ConstraintLayout rootView, ImageView ivArrow, RecyclerView rvCateList, RecyclerView rvProductList) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.rvCateList = rvCateList;
        this.rvProductList = rvProductList;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
