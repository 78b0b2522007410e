package binding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

/** View binding of layout activity_product_shop (built by com.garnelix.audio.ui.ProductShopActivity). */
public final class ProductShopBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivArrow;
    public final RecyclerView rvProductShop;

    public ProductShopBinding(ConstraintLayout rootView, ImageView ivArrow, RecyclerView rvProductShop) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.rvProductShop = rvProductShop;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
