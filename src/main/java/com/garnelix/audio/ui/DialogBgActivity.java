/*
 * Lists dialog background categories and their backgrounds, and copies a picked image into the app
 * cache. createPresenter builds the binding, and initView attaches two adapters to the two lists.
 * initData creates the view model's two observable holders if they are missing, observes them, and
 * then requests every category through the API service. The arrow and upload clicks, the adapter
 * item events and the result of pickImageLauncher all come back through DialogBgCallback or
 * DialogBgClickListener, each with its own integer code.
 */
package com.garnelix.audio.ui;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ai.adapter.CategoryListAdapter;
import app.ai.adapter.MultiTypeAdapter;
import app.core2.ObjectHolder;
import app.listeners.DialogBgCallback;
import app.listeners.DialogBgClickListener;
import app.net.ApiProvider;
import app.viewmodel.DialogBgRequestCallback;
import app.viewmodel.DialogBgViewModel;

import c.f_2;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;
import com.hjq.shape.layout.ShapeLinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import viewbinding.ViewBinding;

import y4.DialogBgBinding;

public class DialogBgActivity extends BaseActivity<DialogBgBinding> {
    public static final int DEFAULT_VALUE = 0;

    public DialogBgViewModel viewModel;
    public CategoryListAdapter cateAdapter;
    public MultiTypeAdapter bgAdapter;

    /**
     * Built while the activity object is constructed, before any lifecycle method runs. Its
     * DialogBgCallback uses code 4, which no other use in this class shares.
     */
    public final ActivityResultLauncher<Object>
            pickImageLauncher =
            o(new DialogBgCallback(this, 4), new f_2());


    @Override
    public final ViewBinding createPresenter() {
        // The view is inflated without a parent, so it is not attached to anything here. The root
        // is later cast to LinearLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_dialog_bg, null, false);
        // id always holds the view being looked up, so a failed lookup names that exact view in
        // the exception.
        int id = R.id.iv_arrow;
        ImageView ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow);
        if (ivArrow != null) {
            id = R.id.ll_upload;
            ShapeLinearLayout llUpload = ViewBindings.findChildViewById(view, R.id.ll_upload);
            if (llUpload != null) {
                id = R.id.rv_cate_list;
                RecyclerView rvCateList = ViewBindings.findChildViewById(view, R.id.rv_cate_list);
                if (rvCateList != null) {
                    id = R.id.rv_dialog_bg_list;
                    RecyclerView rvDialogBgList = ViewBindings.findChildViewById(view, R.id.rv_dialog_bg_list);
                    if (rvDialogBgList != null) {
                        return new DialogBgBinding((LinearLayout) view, ivArrow, llUpload, rvCateList, rvDialogBgList);
                    }
                }
            }
        }
        // If ll_upload is missing, id is still R.id.ll_upload, and the message ends with that
        // entry's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void initData() {
        viewModel = new ObjectHolder(this).obtainViewModel(DialogBgViewModel.class);
        // The holders are created only when null, so a view model that already has them keeps
        // them, and the observers attach to those same objects.
        if (viewModel.dialogBgCates == null) {
            viewModel.dialogBgCates = new c0_2();
        }
        viewModel.dialogBgCates.observe(this,new DialogBgCallback(this,0));
        if (viewModel.dialogBgs == null) {
            viewModel.dialogBgs = new c0_2();
        }
        viewModel.dialogBgs.observe(this,new DialogBgCallback(this,1));
        // The request is sent last, after both holders exist and are observed. Its callback gets
        // the view model, not this activity.
        ApiProvider.getInstance().getApiService().getAllDialogBgCates(new DialogBgRequestCallback(viewModel, 0));
    }


    @Override
    public final void initView() {

        // initListener writes into cateAdapter and bgAdapter, so it must run after this method or
        // it throws a NullPointerException.
        cateAdapter = new CategoryListAdapter(0);
        binding.rvCateList.setAdapter(cateAdapter);
        bgAdapter = new MultiTypeAdapter(2);
        binding.rvDialogBgList.setAdapter(bgAdapter);
    }


    @Override
    public final void initListener() {

        binding.ivArrow.setOnClickListener(new DialogBgClickListener(this,0));
        binding.llUpload.setOnClickListener(new DialogBgClickListener(this,1));
        // Item events from the category and background adapters reach this activity through
        // DialogBgCallback codes 2 and 3.
        cateAdapter.lifecycleOwner = new DialogBgCallback(this,2);
        bgAdapter.payload = new DialogBgCallback(this,3);
    }


    /**
     * Returns a new cache file holding the whole stream, or null if the resolver gives no stream
     * or any exception occurs. Exceptions are printed, not thrown. The name comes from the current
     * millisecond and always ends in .jpg. This method does not delete the file.
     */
    public final File copyUriToCacheFile(Uri uri) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            inputStream = getContentResolver().openInputStream(uri);

            if (inputStream == null) {
                return null;
            }
            // 创建缓存文件
            String fileName = "temp_image_" + System.currentTimeMillis() + ".jpg";
            File cacheFile = new File(getCacheDir(), fileName);


            outputStream = new FileOutputStream(cacheFile);
            // The content is copied in 4096-byte chunks until read returns -1. A 10,000-byte image
            // takes reads of 4096, 4096 and 1808 bytes.
            byte[] buffer = new byte[4096];
            int bytesRead;

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }

            return cacheFile;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
