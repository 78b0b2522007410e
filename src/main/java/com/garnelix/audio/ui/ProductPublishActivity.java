/*
 * Shows a published-products screen with a category list and a product list, each backed by a
 * RecyclerView adapter. initView creates the adapters, initListener attaches callbacks to them,
 * and initData observes two list holders on the view model before asking the API for published
 * products. Because initListener writes to the adapters' fields, it needs initView to have run
 * first.
 */
package com.garnelix.audio.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.listeners.ActionClickListener;
import app.listeners.ProductPublishObserver;

import app.ai.adapter.CategoryListAdapter;
import app.ai.adapter.MultiTypeAdapter;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;

import app.viewmodel.ProductCallback;
import app.viewmodel.ProductViewModel;

import provider.ModelProvider;

import viewbinding.ViewBinding;

import app.net.ApiProvider;

import binding.ProductPublishBinding;

public class ProductPublishActivity extends BaseActivity<ProductPublishBinding> {
    public static final int DEFAULT_STATE = 0;
    public ProductViewModel viewModel;
    public CategoryListAdapter cateAdapter;
    public MultiTypeAdapter productAdapter;

    // Inflates the layout and binds its views; a missing view fails with its resource name.
    @Override
    public final ViewBinding createPresenter() {
        View view = getLayoutInflater().inflate(R.layout.activity_product_publish, null, false);
        int id = R.id.fl_top;
        // fl_top must exist but is not kept in the binding; the id variable tracks which lookup
        // failed so the exception names it.
        if (ViewBindings.findChildViewById(view, R.id.fl_top) != null) {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow);
            if (ivArrow != null) {
                id = R.id.rv_cate_list;
                RecyclerView rvCateList = ViewBindings.findChildViewById(view, R.id.rv_cate_list);
                if (rvCateList != null) {
                    id = R.id.rv_product_list;
                    RecyclerView rvProductList = ViewBindings.findChildViewById(view, R.id.rv_product_list);
                    if (rvProductList != null) {
                        return new ProductPublishBinding((ConstraintLayout) view, ivArrow, rvCateList, rvProductList);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        viewModel = (ProductViewModel) new ModelProvider(this).get(ProductViewModel.class);
        // Each holder is created only if the view model does not have one yet, so an existing view
        // model keeps its current holder and only gains a new observer.
        if (viewModel.cateList == null) {
            viewModel.cateList = new androidx.lifecycle.c0_2();
        }
        viewModel.cateList.observe(this, new ProductPublishObserver(this, 2));
        if (viewModel.productList == null) {
            viewModel.productList = new androidx.lifecycle.c0_2();
        }
        viewModel.productList.observe(this, new ProductPublishObserver(this, 3));
        // The request is enqueued after both observers are attached, and runs again on each
        // initData call.
        ApiProvider.getInstance().getPublishProducts().enqueue(new ProductCallback(viewModel, 0));
    }

    @Override
    public final void initListener() {
        binding.ivArrow.setOnClickListener(new ActionClickListener(1, this));
        // cateAdapter and productAdapter are set in initView; if that has not run, these
        // assignments throw NullPointerException.
        cateAdapter.lifecycleOwner = new ProductPublishObserver(this, 0);
        productAdapter.payload = new ProductPublishObserver(this, 1);
    }

    @Override
    public final void initView() {
        // The adapter is created before being set on its RecyclerView, so initListener can later
        // attach callbacks to the same instance.
        cateAdapter = new CategoryListAdapter(2);
        binding.rvCateList.setAdapter(cateAdapter);
        productAdapter = new MultiTypeAdapter(3);
        binding.rvProductList.setAdapter(productAdapter);
    }

}
