/*
 * Builds the feedback form and tracks whether it can be submitted. createPresenter inflates the
 * layout, checks every required view and wraps them in a binding. initListener sends each tappable
 * view to its own FeedbackClickListener code and shares one text watcher between both input
 * fields. updateSubmitState marks the confirm button selected only when the description, the
 * chosen type and the contact field are all non-empty. Picked or captured images come back through
 * the two result launchers. copyUriToCache turns a content Uri into a real file in the cache
 * directory.
 */
package com.garnelix.audio.ui;

import android.content.ContentResolver;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.l2_2;
import androidx.viewbinding.ViewBindings;

import listeners.FeedbackClickListener;
import app.listeners.FeedbackPresenter;
import listeners.FeedbackResultListener;

import c.f_2;
import c.h_2;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;
import com.google.gson.internal.d_2;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.selviro.lib.util.StringUtil;

import app.dispatch2.ActionDispatcher;

import app.dialog.ChoosePhotoDialog;
import app.dialog.IconDialogFragment;
import app.dialog.MessageDialogFragment;

import request.RequestConfig;

import app.viewmodel.AvatarViewModel;
import app.viewmodel.PlaceholderViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import permission.PermissionHost;

import q2.a_2;

import binding.ActivityFeedbackBinding;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

    public final MessageDialogFragment mExitDialog = new MessageDialogFragment();

    public final ChoosePhotoDialog mTypeDialog = new ChoosePhotoDialog();

    public final IconDialogFragment mResultDialog = new IconDialogFragment();

    /**
     * Created in the field initializer, so it exists as soon as the activity object is built. Its
     * results go to FeedbackResultListener code 0; the camera launcher below uses code 1.
     */
    public final androidx.activity.result.ActivityResultLauncher<Object> mImagePickLauncher = o(new FeedbackResultListener(this, 0), new f_2());

    public final androidx.activity.result.ActivityResultLauncher<Object> mCameraLauncher = o(new FeedbackResultListener(this, 1), new h_2());

    /**
     * Set by showTypeDialog before the dialog opens, so whoever handles the dialog's choice can
     * read which slot was tapped. Starts at 0.
     */
    public int mSelectedIndex = 0;

    public String mContent;

    public String mEmail;

    public String mPhone;

    /**
     * One of the three values updateSubmitState checks; while it is null or empty the confirm
     * button stays unselected.
     */
    public String mSelectedType;

    public AvatarViewModel mFeedbackViewModel;

    public PlaceholderViewModel mDeviceViewModel;

    @Override
    public final a_2 createPresenter() {
        // Each step stores the ID it is about to look up, so if a view is missing the exception
        // names the first absent one. For example, if et_textarea is missing, id holds
        // R.id.et_textarea when the nesting falls through. cv_image1 to cv_image3 are only checked
        // for presence and are not passed to the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        int id = R.id.cv_image1;
        if (ViewBindings.findChildViewById(view, R.id.cv_image1) != null) {
            id = R.id.cv_image2;
            if (ViewBindings.findChildViewById(view, R.id.cv_image2) != null) {
                id = R.id.cv_image3;
                if (ViewBindings.findChildViewById(view, R.id.cv_image3) != null) {
                    id = R.id.et_phone_email;
                    EditText etPhoneEmail = ViewBindings.findChildViewById(view, R.id.et_phone_email);
                    if (etPhoneEmail != null) {
                        id = R.id.et_textarea;
                        EditText etTextarea = ViewBindings.findChildViewById(view, R.id.et_textarea);
                        if (etTextarea != null) {
                            id = R.id.fl_question_type;
                            ShapeLinearLayout flQuestionType = ViewBindings.findChildViewById(view,
                                    R.id.fl_question_type);
                            if (flQuestionType != null) {
                                id = R.id.iv_arrow;
                                ImageView ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow);
                                if (ivArrow != null) {
                                    id = R.id.iv_close1;
                                    ImageView ivClose1 = ViewBindings.findChildViewById(view, R.id.iv_close1);
                                    if (ivClose1 != null) {
                                        id = R.id.iv_close2;
                                        ImageView ivClose2 = ViewBindings.findChildViewById(view, R.id.iv_close2);
                                        if (ivClose2 != null) {
                                            id = R.id.iv_close3;
                                            ImageView ivClose3 = ViewBindings.findChildViewById(view, R.id.iv_close3);
                                            if (ivClose3 != null) {
                                                id = R.id.iv_image1;
                                                ImageView ivImage1 = ViewBindings.findChildViewById(view, R.id.iv_image1);
                                                if (ivImage1 != null) {
                                                    id = R.id.iv_image2;
                                                    ImageView ivImage2 = ViewBindings.findChildViewById(view, R.id.iv_image2);
                                                    if (ivImage2 != null) {
                                                        id = R.id.iv_image3;
                                                        ImageView ivImage3 = ViewBindings.findChildViewById(view, R.id.iv_image3);
                                                        if (ivImage3 != null) {
                                                            id = R.id.tv_confirm;
                                                            TextView tvConfirm = ViewBindings.findChildViewById(view, R.id.tv_confirm);
                                                            if (tvConfirm != null) {
                                                                id = R.id.tv_type_name;
                                                                TextView tvTypeName = ViewBindings.findChildViewById(view,
                                                                        R.id.tv_type_name);
                                                                if (tvTypeName != null) {
                                                                    return new ActivityFeedbackBinding((LinearLayout) view,
                                                                            etPhoneEmail, etTextarea, flQuestionType,
                                                                            ivArrow, ivClose1, ivClose2, ivClose3,
                                                                            ivImage1, ivImage2, ivImage3, tvConfirm,
                                                                            tvTypeName);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        mFeedbackViewModel = (AvatarViewModel) new nc.c_2(this).c(AvatarViewModel.class);
        mDeviceViewModel = (PlaceholderViewModel) new nc.c_2(this).c(PlaceholderViewModel.class);
    }

    @Override
    public final void initListener() {
        // Nine listener instances share one class and differ only in the code passed in, from 0
        // for the arrow to 8 for confirm. Changing a code changes which branch runs for that view.
        mBinding.ivArrow.setOnClickListener(new FeedbackClickListener(this, 0));
        mBinding.flQuestionType.setOnClickListener(new FeedbackClickListener(this, 1));
        mBinding.ivImage1.setOnClickListener(new FeedbackClickListener(this, 2));
        mBinding.ivImage2.setOnClickListener(new FeedbackClickListener(this, 3));
        mBinding.ivImage3.setOnClickListener(new FeedbackClickListener(this, 4));
        mBinding.ivClose1.setOnClickListener(new FeedbackClickListener(this, 5));
        mBinding.ivClose2.setOnClickListener(new FeedbackClickListener(this, 6));
        mBinding.ivClose3.setOnClickListener(new FeedbackClickListener(this, 7));
        mBinding.tvConfirm.setOnClickListener(new FeedbackClickListener(this, 8));

        // 输入监听
        l2_2 textWatcher = new l2_2(this, 4);
        // The same watcher instance is registered on both fields, so an edit in either one reaches
        // the same handler.
        mBinding.etTextarea.addTextChangedListener(textWatcher);
        mBinding.etPhoneEmail.addTextChangedListener(textWatcher);
    }

    @Override
    public final void initView() {
        // When the screen is first set up, both fields are empty and mSelectedType is null, so the
        // button starts unselected.
        updateSubmitState();
    }


    public final void showTypeDialog(int index) {
        // The index is stored before the isAdded check, so it is updated even when the dialog is
        // already showing and no second copy opens.
        mSelectedIndex = index;
        if (mTypeDialog.isAdded()) {
            return;
        }
        mTypeDialog.show(p(), tag);
        // The listener is replaced on every successful show, so it always points at a presenter
        // for this activity.
        mTypeDialog.listener = new FeedbackPresenter(this);
    }


    public final void showResultDialog(String message, boolean success) {
        // Guards against adding the same fragment twice when results arrive in quick succession.
        if (mResultDialog.isAdded()) {
            return;
        }
        // A successful result shows ic_success and any other result shows ic_fail; the message
        // text is shown unchanged.
        mResultDialog.iconRes = success ? R.drawable.ic_success : R.drawable.ic_fail;
        mResultDialog.message = message;
        mResultDialog.show(p(), tag);
    }

    public static void requestPermission(FeedbackActivity activity) {
        // Static, so callers pass the activity in explicitly.
        PermissionHost permissionHost = new PermissionHost(activity);

        d_2 permissionBuilder = new d_2(permissionHost);
        FeedbackResultListener resultListener = new FeedbackResultListener(activity, 2);
        // The config is reached through the builder's b field and filled in, with result code 2
        // and callbacks enabled, before j is called, so it is complete when j runs.
        RequestConfig requestConfig = (RequestConfig) permissionBuilder.b;
        requestConfig.mResultCallback = resultListener;

        requestConfig.mCallbackEnabled = true;
        permissionBuilder.j(new ActionDispatcher(15, activity));
    }

    // 将 Uri 指向的内容复制到缓存目录下的临时文件
    public final File copyUriToCache(Uri sourceUri) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            ContentResolver contentResolver = getContentResolver();
            inputStream = contentResolver.openInputStream(sourceUri);
            // openInputStream may return null; in that case no cache file is created and the
            // caller gets null.
            if (inputStream == null) {
                return null;
            }

            // The name comes from the current time in milliseconds, giving
            // temp_image_<millis>.jpg. Two calls in the same millisecond target the same file, and
            // the second FileOutputStream truncates it.
            String timeStamp = "temp_image_" + System.currentTimeMillis() + ".jpg";
            File cacheDir = getCacheDir();
            File cacheFile = new File(cacheDir, timeStamp);

            outputStream = new FileOutputStream(cacheFile);
            byte[] buffer = new byte[4096];
            int bytesRead;

            // Copies in 4096-byte chunks and writes only the bytes actually read. A 10000-byte
            // stream is written as 4096, 4096 and then 1808 bytes before read returns -1.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }

            return cacheFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every exit path, including the early null return, and closes whichever
            // streams were actually opened.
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

    public final void updateSubmitState() {
        // The name reads "all empty", but the value is true when any one of the three is empty.
        // Trimming makes whitespace-only input count as empty, so "   " in the textarea keeps the
        // button unselected.
        boolean isAllEmpty = StringUtil.isNullOrEmpty(mBinding.etTextarea.getText().toString().trim())
                || StringUtil.isNullOrEmpty(mSelectedType)
                || StringUtil.isNullOrEmpty(mBinding.etPhoneEmail.getText().toString().trim());
        // This sets the selected state, not the enabled state, so taps still reach listener code 8
        // even when the form is incomplete.
        mBinding.tvConfirm.setSelected(!isAllEmpty);
    }

}
