/*
 * Shows the image whose Uri arrives in the intent's uri extra in a PhotoView. The back and save
 * buttons are wired through ImageBrowseClickListener with indices 0 and 1. saveImage turns the
 * Uri's path into a File and passes it to e_2.saveImageToGallery, with a toast when that returns
 * true.
 */
package com.selviro.ai.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garnelix.audio.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.textfield.e_2;
import com.google.android.material.textfield.l_2;
import com.selviro.ai.ui.base.BaseActivity;

import databinding.ImageBrowseBinding;

import dialog.ConfirmDialogFragment;
import dialog.PermissionDialogFragment;

import app.listeners2.ImageBrowseClickListener;

import app.work.ToastHelper;

import viewbinding.ViewBinding;

import java.io.File;

public class ImageBrowseActivity extends BaseActivity<ImageBrowseBinding> {

    // ==================== UI 组件 ====================
    public final ConfirmDialogFragment saveDialog = new ConfirmDialogFragment();
    public final PermissionDialogFragment shareDialog = new PermissionDialogFragment();

    /**
     * Holds the Uri read from the intent in initData, which is then handed to the PhotoView.
     */
    public Uri imageUri;

    /**
     * Requires cl_title_bar, iv_back, iv_save and photo_view, checked in that order, and missingId
     * names the first one absent. Only the last three go into ImageBrowseBinding, and the root
     * must be a ConstraintLayout.
     */
    @Override
    public final ViewBinding createViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.ai_activity_image_browse, null, false);
        // 逐个查找布局中的视图，缺失时记录其 ID
        int missingId = R.id.cl_title_bar;
        if (ViewBindings.findChildViewById(root, R.id.cl_title_bar) != null) {
            missingId = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(root, R.id.iv_back);
            if (ivBack != null) {
                missingId = R.id.iv_save;
                ImageView ivSave = ViewBindings.findChildViewById(root, R.id.iv_save);
                if (ivSave != null) {
                    missingId = R.id.photo_view;
                    PhotoView photoView = ViewBindings.findChildViewById(root, R.id.photo_view);
                    if (photoView != null) {
                        return new ImageBrowseBinding((ConstraintLayout) root, ivBack, ivSave, photoView);
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        // imageUri is assigned only when this extra is present; otherwise finish() is requested.
        Uri uri = intent.getParcelableExtra("uri");
        if (uri != null) {
            imageUri = uri;
        } else {
            finish();
        }
        mBinding.photoView.setImageURI(imageUri);
    }

    @Override
    public final void initView() {
        // 设置沉浸式状态栏为透明背景
        l_2.M(getWindow());
        l_2.L(getWindow(), false);
    }

    @Override
    public final void initListener() {
        mBinding.ivBack.setOnClickListener(new ImageBrowseClickListener(this, 0));
        mBinding.ivSave.setOnClickListener(new ImageBrowseClickListener(this, 1));
    }

    public static final int NO_FLAG = 0;

    /**
     * 保存图片
     */
    public final void saveImage(Uri uri) {
        // Works from the URI's path, so the URI must carry a file path. Nothing is saved and no
        // toast is shown when e_2.L(path) is true, nor when the copy fails.
        String path = uri.getPath();
        if (e_2.L(path)) return;
        if (!e_2.saveImageToGallery(this, new File(path))) return;
        // The toast is reached only after both early returns are passed, so a shown message means
        // saveImageToGallery returned true.
        ToastHelper.show(this, getString(R.string.image_save_success_tip));
    }
}
