/*
 * Shows a preview of the image whose file path arrives in the "path" intent extra and keeps the
 * decoded bitmap in mBitmap. The back arrow and the apply button go to ImageApplyClickListener
 * codes 0 and 1. initView has nothing to set up.
 */
package com.garnelix.audio.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import app.listeners.ImageApplyClickListener;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;

import app.dialog.IconDialogFragment;

import q2.a_2;

import databinding.ImageApplyBinding;

public class ImageApplyActivity extends BaseActivity<ImageApplyBinding> {
    public static final int DEFAULT_STATE = 0;

    /**
     * Holds the same bitmap shown in ivImage; it is null if the file could not be decoded.
     */
    public Bitmap mBitmap;

    public final IconDialogFragment mPreviewDialog = new IconDialogFragment();

    @Override
    public final a_2 createPresenter() {
        View view = getLayoutInflater().inflate(R.layout.activity_image_apply, null, false);
        int id = R.id.iv_arrow;
        ImageView ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow);
        if (ivArrow != null) {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(view, R.id.iv_image);
            if (ivImage != null) {
                id = R.id.tv_apply;
                TextView tvApply = ViewBindings.findChildViewById(view, R.id.tv_apply);
                if (tvApply != null) {
                    id = R.id.tv_device_name;
                    // tv_device_name is required to exist but is not passed to the binding.
                    if (ViewBindings.findChildViewById(view, R.id.tv_device_name) != null) {
                        return new ImageApplyBinding((LinearLayout) view, ivArrow, ivImage, tvApply);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // decodeFile returns null when the file can't be decoded, and setImageBitmap(null) then
        // leaves the view empty.
        mBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        mBinding.ivImage.setImageBitmap(mBitmap);
    }

    @Override
    public final void initListener() {
        mBinding.ivArrow.setOnClickListener(new ImageApplyClickListener(this, 0));
        mBinding.tvApply.setOnClickListener(new ImageApplyClickListener(this, 1));
    }

    @Override
    public final void initView() {
    }

}
