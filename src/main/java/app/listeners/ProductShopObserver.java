/*
 * Replaces the product shop adapter's items with each new list emitted to this observer.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.garnelix.audio.ui.ProductShopActivity;

import java.util.List;

/**
 * 商品列表数据观察
 */
public final class ProductShopObserver implements Observer<Object> {

    public final ProductShopActivity activity;

    public ProductShopObserver(ProductShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value that is not a List throws ClassCastException here.
        List listData = (List) obj;
        activity.productAdapter.setItems(listData);
    }
}
