/*
 * Profile screen that shows the user's nickname, user name, email and avatar, and routes each row
 * tap to a UserInfoClickListener. initData gets the AvatarViewModel and fills the views at once
 * from stored user info, and every onResume asks the view model again through a UserInfoCallback.
 * For avatars, an image-picker launcher is set up at construction. copyUriToCacheFile turns a
 * content Uri into a file in the cache directory, and uploadAvatar sends a path to the view model
 * behind a loading dialog. showResultDialog and showProgressDialog share one
 * MessageDialogFragment, so whichever is showing blocks the other.
 */
package com.garnelix.audio.ui;

import android.content.ContentResolver;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import listeners.ImagePickCallback;
import app.listeners.LogoutCallback;
import app.listeners.UserInfoCallback;
import app.listeners.UserInfoClickListener;

import contract.ImagePickContract;

import com.bumptech.glide.b_2;
import com.garnelix.audio.R;
import com.selviro.ai.data.response.UserInfo;
import com.garnelix.audio.ui.base.BaseActivity;
import com.google.android.material.textfield.e_2;
import com.google.gson.internal.d_2;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.selviro.lib.util.StringUtil;

import app.dialog.ActionListener;
import app.dialog.ChoosePhotoDialog;
import app.dialog.InputDialogFragment;
import app.dialog.LoadingDialogFragment;
import app.dialog.MessageDialogFragment;

import app.dispatch2.ActionDispatcher;

import app.core2.ObjectHolder;

import app.viewmodel.AvatarViewModel;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import select.ImageSelectOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import text.charset.EventBus;

import viewbinding.ViewBinding;

import binding.UserInfoBinding;

public class UserInfoActivity extends BaseActivity<UserInfoBinding> {
    public static final int DEFAULT_VALUE = 0;
    public final androidx.activity.result.ActivityResultLauncher<Object> imagePickerLauncher;
    public final ChoosePhotoDialog avatarPicker = new ChoosePhotoDialog();
    public final MessageDialogFragment resultDialog = new MessageDialogFragment();
    public final InputDialogFragment confirmDialog = new InputDialogFragment();
    public final LoadingDialogFragment uploadDialog = new LoadingDialogFragment();
    public AvatarViewModel viewModel;

    public UserInfoActivity() {
        ImagePickContract contract = new ImagePickContract();
        // Built in the constructor, so the final field is set before any lifecycle method runs.
        imagePickerLauncher = o(new ImagePickCallback(this), contract);
    }

    /**
     * Static helper that takes the activity. It sets the result callback and the enabled flag on
     * the options object the builder holds, then passes a LogoutCallback with index 1 to the
     * builder's last call, so the options must be set before that call.
     */
    public static void openImagePicker(UserInfoActivity activity) {
        d_2 builder = new d_2(new EventBus(activity));
        ImageSelectOptions options = (ImageSelectOptions) builder.b;
        options.resultCallback = new ImagePickCallback(activity);
        options.enabled = true;
        builder.j(new LogoutCallback(activity, 1));
    }

    @Override
    public final ViewBinding createPresenter() {
        View view = getLayoutInflater().inflate(R.layout.activity_user_info, null, false);
        // id always holds the last ID looked up, so when a lookup returns null the exception names
        // that view. For example, with ll_email missing, the chain stops at the ll_email check and
        // the message names ll_email.
        int id = R.id.iv_arrow;
        ImageView ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow);
        if (ivArrow != null) {
            id = R.id.iv_user_avatar;
            ImageView ivUserAvatar = ViewBindings.findChildViewById(view, R.id.iv_user_avatar);
            if (ivUserAvatar != null) {
                id = R.id.ll_del_account;
                ShapeLinearLayout llDelAccount = ViewBindings.findChildViewById(view, R.id.ll_del_account);
                if (llDelAccount != null) {
                    id = R.id.ll_email;
                    ShapeLinearLayout llEmail = ViewBindings.findChildViewById(view, R.id.ll_email);
                    if (llEmail != null) {
                        id = R.id.ll_nickname;
                        ShapeLinearLayout llNickname = ViewBindings.findChildViewById(view, R.id.ll_nickname);
                        if (llNickname != null) {
                            id = R.id.ll_password;
                            ShapeLinearLayout llPassword = ViewBindings.findChildViewById(view, R.id.ll_password);
                            if (llPassword != null) {
                                id = R.id.ll_phone_number;
                                ShapeLinearLayout llPhoneNumber = ViewBindings.findChildViewById(view,
                                        R.id.ll_phone_number);
                                if (llPhoneNumber != null) {
                                    id = R.id.ll_user_avatar;
                                    ShapeLinearLayout llUserAvatar = ViewBindings.findChildViewById(view,
                                            R.id.ll_user_avatar);
                                    if (llUserAvatar != null) {
                                        id = R.id.tv_email;
                                        TextView tvEmail = ViewBindings.findChildViewById(view, R.id.tv_email);
                                        if (tvEmail != null) {
                                            id = R.id.tv_logout;
                                            TextView tvLogout = ViewBindings.findChildViewById(view, R.id.tv_logout);
                                            if (tvLogout != null) {
                                                id = R.id.tv_nickname;
                                                TextView tvNickname = ViewBindings.findChildViewById(view, R.id.tv_nickname);
                                                if (tvNickname != null) {
                                                    id = R.id.tv_phone_number;
                                                    TextView tvPhoneNumber = ViewBindings.findChildViewById(view,
                                                            R.id.tv_phone_number);
                                                    if (tvPhoneNumber != null) {
                                                        return new UserInfoBinding((LinearLayout) view, ivArrow,
                                                                ivUserAvatar, llDelAccount, llEmail, llNickname,
                                                                llPassword, llPhoneNumber, llUserAvatar, tvEmail,
                                                                tvLogout, tvNickname, tvPhoneNumber);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {
        viewModel = new ObjectHolder(this).obtainViewModel(AvatarViewModel.class);
        // Fills the fields from e_2.earbudUserPrefs.m() right away; onResume then asks the view model for user
        // info.
        loadUserInfo();
    }

    @Override
    public final void initListener() {
        // Each row's listener differs only by its index, from 0 for the back arrow through 7 for
        // logout, so the index alone tells the rows apart.
        presenter.ivArrow.setOnClickListener(new UserInfoClickListener(this, 0));
        presenter.llUserAvatar.setOnClickListener(new UserInfoClickListener(this, 1));
        presenter.llNickname.setOnClickListener(new UserInfoClickListener(this, 2));
        presenter.llPhoneNumber.setOnClickListener(new UserInfoClickListener(this, 3));
        presenter.llEmail.setOnClickListener(new UserInfoClickListener(this, 4));
        presenter.llPassword.setOnClickListener(new UserInfoClickListener(this, 5));
        presenter.llDelAccount.setOnClickListener(new UserInfoClickListener(this, 6));
        presenter.tvLogout.setOnClickListener(new UserInfoClickListener(this, 7));
    }

    public final void loadUserInfo() {
        // With no stored user the method returns early and the views keep their layout text. An
        // empty icon URL leaves the avatar image as it is; any other URL is loaded into it with a
        // circle crop.
        UserInfo user = e_2.earbudUserPrefs.getUserInfo();
        if (user == null) {
            return;
        }
        presenter.tvNickname.setText(user.getNickName());
        presenter.tvPhoneNumber.setText(user.getUserName());
        presenter.tvEmail.setText(user.getEmail());
        if (!StringUtil.isNullOrEmpty(user.getIconUrl())) {
            ((com.bumptech.glide.n_2) b_2.b(this)
                    .h(this)
                    .k(user.getIconUrl())
                    .m(new CircleCrop()))
                    .u(presenter.ivUserAvatar);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so coming back from another screen requests
        // the user info again.
        viewModel.getUserInfo(new UserInfoCallback(this, 0));
    }

    public final void showResultDialog(boolean success, String message, ActionDispatcher listener) {
        String dialogTag = tag;
        // The dialog is shared with showProgressDialog; while either is showing, a second call is
        // dropped rather than queued.
        if (resultDialog.isShowing()) {
            return;
        }
        resultDialog.iconRes = success ? R.drawable.ic_success : R.drawable.ic_fail;
        resultDialog.showCancel = false;
        resultDialog.message = message;
        // A null listener leaves whatever listener the shared dialog last had. title is not set
        // here, so it keeps any value showProgressDialog set earlier.
        if (listener != null) {
            resultDialog.listener = listener;
        }
        resultDialog.show(getSupportFragmentManager(), dialogTag);
    }

    public final void showProgressDialog(String message, ActionListener listener) {
        String dialogTag = tag;
        if (resultDialog.isShowing()) {
            return;
        }
        // Icon 0 and a visible cancel button set this apart from a result. Unlike
        // showResultDialog, the listener is assigned even when it is null.
        resultDialog.iconRes = 0;
        resultDialog.showCancel = true;
        resultDialog.title = getString(R.string.tips);
        resultDialog.message = message;
        resultDialog.listener = listener;
        resultDialog.show(getSupportFragmentManager(), dialogTag);
    }

    /**
     * Returns a new cache file holding the Uri's bytes, named temp_image_ plus the millisecond
     * clock plus .jpg. It returns null when the resolver gives no stream or any step throws. Both
     * streams are closed in finally on every path.
     */
    public final File copyUriToCacheFile(Uri uri) {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            ContentResolver contentResolver = getContentResolver();
            is = contentResolver.openInputStream(uri);
            if (is == null) return null;

            String fileName = "temp_image_" + System.currentTimeMillis() + ".jpg";
            File cacheFile = new File(getCacheDir(), fileName);
            fos = new FileOutputStream(cacheFile);

            // read may fill only part of the buffer, so only count bytes are written each time. A
            // 10000-byte image is copied as 4096, 4096 and 1808 bytes before read returns -1.
            byte[] buffer = new byte[4096];
            int count;
            while ((count = is.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
            return cacheFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (is != null) is.close();
                if (fos != null) fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void uploadAvatar(String path) {
        String dialogTag = tag;
        // The loading dialog is shown only if it is not already up, but the upload request goes
        // out on every call. The result arrives in a UserInfoCallback with index 4.
        if (!uploadDialog.isShowing()) {
            uploadDialog.message = getString(R.string.uploading);
            uploadDialog.show(getSupportFragmentManager(), dialogTag);
        }
        viewModel.uploadAvatar(path, new UserInfoCallback(this, 4));
    }
}
