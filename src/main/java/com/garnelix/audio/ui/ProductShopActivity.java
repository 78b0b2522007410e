/*
 * Shows a shop screen with a single product list. initView installs a MultiTypeAdapter on the
 * RecyclerView, and initData observes the view model's cateList and requests shop products from
 * the API. initListener sets the back action and the adapter callback. Two separate
 * ProductShopObserver instances are used, one as the list observer and one as the adapter's
 * payload.
 */
package com.garnelix.audio.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.listeners.ActionClickListener;
import app.listeners.ProductShopObserver;

import app.ai.adapter.MultiTypeAdapter;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;

import app.viewmodel.CateViewModel;

import provider.ModelProvider;

import viewbinding.ViewBinding;

import app.net.ApiProvider;

import app.dispatch3.MultiCallback;

import binding.ProductShopBinding;

public class ProductShopActivity extends BaseActivity<ProductShopBinding> {
    public static final int DEFAULT_STATE = 0;
    public CateViewModel viewModel;
    public MultiTypeAdapter productAdapter;

    // Inflates the layout and binds its views; a missing view fails with its resource name.
    @Override
    public final ViewBinding createPresenter() {
        View view = getLayoutInflater().inflate(R.layout.activity_product_shop, null, false);
        int id = R.id.fl_top;
        // fl_top is only checked for presence, not stored; id names whichever required view is
        // missing first.
        if (ViewBindings.findChildViewById(view, R.id.fl_top) != null) {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow);
            if (ivArrow != null) {
                id = R.id.rv_product_shop;
                RecyclerView rvProductShop = ViewBindings.findChildViewById(view, R.id.rv_product_shop);
                if (rvProductShop != null) {
                    return new ProductShopBinding((ConstraintLayout) view, ivArrow, rvProductShop);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        viewModel = (CateViewModel) new ModelProvider(this).get(CateViewModel.class);
        // Created lazily so a reused view model keeps its holder; each initData call still adds an
        // observer tied to this activity.
        if (viewModel.cateList == null) {
            viewModel.cateList = new androidx.lifecycle.c0_2();
        }
        viewModel.cateList.observe(this, new ProductShopObserver(this));
        // The API call starts only after the observer is attached and repeats on every initData
        // call.
        ApiProvider.getInstance().getShopProducts().enqueue(new MultiCallback(3, viewModel));
    }

    @Override
    public final void initListener() {
        binding.ivArrow.setOnClickListener(new ActionClickListener(2, this));
        // productAdapter is assigned in initView, which must run before this line or it throws
        // NullPointerException.
        productAdapter.payload = new ProductShopObserver(this);
    }

    @Override
    public final void initView() {
        productAdapter = new MultiTypeAdapter(4);
        binding.rvProductShop.setAdapter(productAdapter);
    }

}
