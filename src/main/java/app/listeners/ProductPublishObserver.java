/*
 * Feeds list data observed for the product publish screen into its adapters: action 2 fills the
 * category adapter, and every other action fills the product adapter.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.garnelix.audio.ui.ProductPublishActivity;

import java.util.List;

/**
 * 商品发布界面的列表数据观察
 */
public final class ProductPublishObserver implements Observer<Object> {

    public final int action;
    public final ProductPublishActivity activity;

    public ProductPublishObserver(ProductPublishActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            // Only 2 selects categories; 0, 1 or any other value goes to productAdapter.
            case 2:
                List categories = (List) obj;
                activity.cateAdapter.setItems(categories);
                break;
            default:
                List listData = (List) obj;
                activity.productAdapter.setItems(listData);
                break;
        }
    }
}
