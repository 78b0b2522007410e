/*
 * Lets the user crop the image whose file path arrives in the "path" intent extra. The image is
 * decoded in initView and handed to CropImageView. The back arrow and the confirm button go to
 * ImageCropClickListener codes 0 and 1. initData has nothing to do.
 */
package com.garnelix.audio.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import app.listeners.ImageCropClickListener;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;
import com.garnelix.audio.ui.customview.CropImageView;

import q2.a_2;

import databinding.ImageCropBinding;

public class ImageCropActivity extends BaseActivity<ImageCropBinding> {
    public static final int DEFAULT_STATE = 0;

    @Override
    public final a_2 createPresenter() {
        View view = getLayoutInflater().inflate(R.layout.activity_image_crop, null, false);
        // The lookup chain checks cropImageView, then iv_arrow, then tv_confirm, and the exception
        // names the first missing one.
        int id = R.id.cropImageView;
        CropImageView cropImageView = ViewBindings.findChildViewById(view, R.id.cropImageView);
        if (cropImageView != null) {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow);
            if (ivArrow != null) {
                id = R.id.tv_confirm;
                TextView tvConfirm = ViewBindings.findChildViewById(view, R.id.tv_confirm);
                if (tvConfirm != null) {
                    return new ImageCropBinding((LinearLayout) view, cropImageView, ivArrow, tvConfirm);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initListener() {
        mBinding.ivArrow.setOnClickListener(new ImageCropClickListener(this, 0));
        mBinding.tvConfirm.setOnClickListener(new ImageCropClickListener(this, 1));

    }

    @Override
    public final void initView() {
        // The bitmap is passed straight to the crop view and not kept in a field. It is null if
        // the file can't be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        mBinding.cropImageView.setBitmap(bitmap);
    }
}
