/*
 * Shows the signed-in user's profile and lets the user edit it. The layout is inflated with a
 * check for each required child view. On every resume the rows are filled from locally cached user
 * info and then refreshed through a server request made by the view model. Avatar images are
 * uploaded as a multipart request, and short notices appear in a reusable confirm dialog.
 * refreshUserInfo and uploadAvatar both read viewModel, so initViewModel must have run before the
 * first onResume.
 */
package com.selviro.ai.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.i_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnelix.audio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.selviro.ai.data.response.UserInfo;
import com.selviro.ai.ui.base.BaseActivity;

import app.config.AuthManagerHolder;

import contract.MediaTypes;
import contract.ResultContract;

import databinding.UserInfoBinding;

import app.util.ActivityContextHelper;

import dialog.ChoosePhotoDialogFragment;
import dialog.CommonEditDialog;
import dialog.ConfirmDialogFragment;
import dialog.DialogActionListener;
import dialog.OptionPickerDialogFragment;
import dialog.PermissionDialogFragment;

import app.http.FileRequestBody;
import http.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.regex.Pattern;

import app.core2.ObjectHolder;

import app.listeners2.ActivityActionTask;
import app.listeners2.AvatarPickCallback;
import app.listeners2.UserInfoCallback;
import app.listeners2.UserInfoClickListener;
import app.listeners2.UserInfoResultCallback;

import app.audio.FeatureLogger;

import net.MediaTypeParser;

import picker.PickerHost;

import request.RequestBuilder;
import request.RequestConfig;

import ads.AdsInitializer;
import androidx.viewbinding.ViewBindings;

import viewbinding.ViewBinding;

import app.viewmodel2.LoginViewModel;
import app.viewmodel2.UploadPicCallback;

/**
 * Profile screen bound to UserInfoBinding; the fields below hold state that is shared between the
 * view setup, the click handlers and the network callbacks.
 */
public class UserInfoActivity extends BaseActivity<UserInfoBinding> {
    public static final int DEFAULT_MODE = 0;

    /**
     * Assigned in initViewModel, and its apiService is used by refreshUserInfo and uploadAvatar;
     * both throw if they run before that assignment.
     */
    public LoginViewModel viewModel;
    /**
     * Computed once in setupViews and never re-read on resume; a true value keeps the phone row
     * visible even when the user name check passes.
     */
    public boolean isBoundDevice;

    public final CommonEditDialog editDialog = new CommonEditDialog();
    /**
     * Not final, because showTipDialog recreates it when it has been set to null.
     */
    public ConfirmDialogFragment tipDialog = new ConfirmDialogFragment();
    public final PermissionDialogFragment permissionDialog = new PermissionDialogFragment();
    public final ChoosePhotoDialogFragment choosePhotoDialog;
    /**
     * Starts true and is then overwritten in initViewModel by the intent extra, which has the same
     * default of true.
     */
    public boolean autoJumpAi;

    public final i_2 pickImageLauncher;

    public final ActivityResultLauncher<Object> galleryLauncher;

    public UserInfoActivity() {
        new OptionPickerDialogFragment();
        choosePhotoDialog = new ChoosePhotoDialogFragment();
        autoJumpAi = true;
        // Builds pickImageLauncher from a request restricted to the image-only media type.
        RequestBuilder requestBuilder = new RequestBuilder(1);
        requestBuilder.mediaType = MediaTypes.IMAGE_ONLY;
        pickImageLauncher = requestBuilder.build();
        ResultContract contract = new ResultContract();
        // galleryLauncher routes its result to an AvatarPickCallback bound to this activity, using
        // a ResultContract.
        galleryLauncher = o(new AvatarPickCallback(this), contract);
    }

    /**
     * Static helper that sets an AvatarPickCallback for this activity on the RequestConfig taken
     * from the builder, and marks that config enabled. Only after that does it hand on a
     * UserInfoCallback in mode 1, whereas refreshUserInfo uses mode 0.
     */
    public static void bindUploadCallbacks(UserInfoActivity activity) {
        PickerHost host = new PickerHost(activity);
        com.google.gson.internal.d_2 builder = new com.google.gson.internal.d_2(host);
        AvatarPickCallback pickCallback = new AvatarPickCallback(activity);
        RequestConfig config = (RequestConfig) builder.b;
        config.callback = pickCallback;
        config.enabled = true;
        builder.j(new UserInfoCallback(activity, 1));
    }

    /**
     * Inflates the layout without a parent and checks the required children one by one in a fixed
     * order. Only the views that are passed to UserInfoBinding are kept. The views cl_title_bar,
     * iv_vip_bg, tv_device_activation and tv_title are checked for presence but not stored.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.ai_activity_user_info, null, false);
        // tracks which required child is missing for the error message below
        int missingId = R.id.cl_device_activation;
        // Each step moves missingId to the next ID before its lookup, so on failure it names the
        // first child that is absent. For example, if iv_avatar is absent, missingId stays
        // R.id.iv_avatar and the lookups that come after it are skipped.
        ConstraintLayout clDeviceActivation = ViewBindings.findChildViewById(view, R.id.cl_device_activation);
        if (clDeviceActivation != null) {
            missingId = R.id.cl_title_bar;
            if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
                missingId = R.id.iv_avatar;
                ShapeableImageView ivAvatar = ViewBindings.findChildViewById(view, R.id.iv_avatar);
                if (ivAvatar != null) {
                    missingId = R.id.iv_back;
                    ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
                    if (ivBack != null) {
                        missingId = R.id.iv_vip_bg;
                        if (ViewBindings.findChildViewById(view, R.id.iv_vip_bg) != null) {
                            missingId = R.id.ll_avatar;
                            LinearLayout llAvatar = ViewBindings.findChildViewById(view, R.id.ll_avatar);
                            if (llAvatar != null) {
                                missingId = R.id.ll_delete_account;
                                ShapeLinearLayout llDeleteAccount = ViewBindings.findChildViewById(view,
                                        R.id.ll_delete_account);
                                if (llDeleteAccount != null) {
                                    missingId = R.id.ll_email;
                                    ShapeLinearLayout llEmail = ViewBindings.findChildViewById(view,
                                            R.id.ll_email);
                                    if (llEmail != null) {
                                        missingId = R.id.ll_nickname;
                                        ShapeLinearLayout llNickname = ViewBindings.findChildViewById(view,
                                                R.id.ll_nickname);
                                        if (llNickname != null) {
                                            missingId = R.id.ll_password;
                                            ShapeLinearLayout llPassword = ViewBindings.findChildViewById(view,
                                                    R.id.ll_password);
                                            if (llPassword != null) {
                                                missingId = R.id.ll_phone;
                                                ShapeLinearLayout llPhone = ViewBindings.findChildViewById(view,
                                                        R.id.ll_phone);
                                                if (llPhone != null) {
                                                    missingId = R.id.tv_device_activation;
                                                    if (ViewBindings.findChildViewById(view,
                                                            R.id.tv_device_activation) != null) {
                                                        missingId = R.id.tv_email;
                                                        TextView tvEmail = ViewBindings.findChildViewById(view,
                                                                R.id.tv_email);
                                                        if (tvEmail != null) {
                                                            missingId = R.id.tv_logout;
                                                            TextView tvLogout = ViewBindings.findChildViewById(view,
                                                                    R.id.tv_logout);
                                                            if (tvLogout != null) {
                                                                missingId = R.id.tv_nickname;
                                                                TextView tvNickname = ViewBindings.findChildViewById(view,
                                                                        R.id.tv_nickname);
                                                                if (tvNickname != null) {
                                                                    missingId = R.id.tv_nickname_title;
                                                                    TextView tvNicknameTitle = ViewBindings.findChildViewById(view,
                                                                            R.id.tv_nickname_title);
                                                                    if (tvNicknameTitle != null) {
                                                                        missingId = R.id.tv_phone;
                                                                        TextView tvPhone = ViewBindings.findChildViewById(view,
                                                                                R.id.tv_phone);
                                                                        if (tvPhone != null) {
                                                                            missingId = R.id.tv_title;
                                                                            if (ViewBindings.findChildViewById(view,
                                                                                    R.id.tv_title) != null) {
                                                                                return new UserInfoBinding((ConstraintLayout) view,
                                                                                        clDeviceActivation, ivAvatar, ivBack, llAvatar,
                                                                                        llDeleteAccount, llEmail, llNickname, llPassword,
                                                                                        llPhone, tvEmail, tvLogout, tvNickname,
                                                                                        tvNicknameTitle, tvPhone);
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
                }
            }
        }
        // getResourceName yields the full "package:id/name" form. A missing ll_email therefore
        // produces a message ending in "id/ll_email" rather than a raw integer.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        com.google.android.material.textfield.l_2.M(getWindow());
        // Only authType 2 shows the device activation row; any other value hides it with GONE, so
        // it takes no layout space.
        if (AuthManagerHolder.INSTANCE.authType == 2) {
            binding.clDeviceActivation.setVisibility(View.VISIBLE);
        } else {
            binding.clDeviceActivation.setVisibility(View.GONE);
        }

        isBoundDevice = ActivityContextHelper.hasBoundDevice(this);
    }

    @Override
    public final void initViewModel() {
        // When the intent carries no "is_auto_jump_ai" extra, the field stays true.
        autoJumpAi = getIntent().getBooleanExtra("is_auto_jump_ai", true);
        ObjectHolder provider = new ObjectHolder(this);
        // The ViewModel comes from an ObjectHolder scoped to this activity.
        viewModel = (LoginViewModel) provider.obtainViewModel(LoginViewModel.class);
    }

    @Override
    public final void setClickListeners() {
        // Rows get UserInfoClickListener indexes in this order: back 0, avatar 1, nickname 2,
        // logout 3, delete account 4, phone 5, email 6, password 7.
        binding.ivBack.setOnClickListener(new UserInfoClickListener(this, 0));
        binding.llAvatar.setOnClickListener(new UserInfoClickListener(this, 1));

        binding.llNickname.setOnClickListener(new UserInfoClickListener(this, 2));

        binding.tvLogout.setOnClickListener(new UserInfoClickListener(this, 3));
        binding.llDeleteAccount.setOnClickListener(new UserInfoClickListener(this, 4));

        binding.llPhone.setOnClickListener(new UserInfoClickListener(this, 5));

        binding.llEmail.setOnClickListener(new UserInfoClickListener(this, 6));
        binding.llPassword.setOnClickListener(new UserInfoClickListener(this, 7));

        // The device activation row uses ActivityActionTask with 3 instead, so its index is not
        // part of the UserInfoClickListener numbering above.
        binding.clDeviceActivation.setOnClickListener(new ActivityActionTask(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Refreshing here, rather than once at creation, means values changed on other screens are
        // re-read whenever the user returns.
        refreshUserInfo();
    }

    /**
     * Does nothing unless userManager.v() is true. Otherwise it fills the views from
     * userManager.p() and then always sends the remote request, even when the activity is
     * destroyed or the cached info is null.
     */
    public final void refreshUserInfo() {
        com.bumptech.glide.manager.r_2 userManager = AdsInitializer.userPrefs;
        if (userManager.v()) {
            UserInfo userInfo = userManager.p();
            // View updates are skipped once the activity is destroyed, because loading images or
            // setting text into a torn-down view hierarchy is unwanted.
            boolean finished = isDestroyed();
            if (!finished) {
                if (userInfo != null) {
                    {
                        // When the check on the icon URL passes, the bundled ai_ic_avatar drawable
                        // is shown. Otherwise the URL is loaded into ivAvatar through the
                        // image-loading chain tied to this activity.
                        if (com.google.android.material.textfield.e_2.L(userInfo.getIconUrl())) {
                            binding.ivAvatar.setImageResource(R.drawable.ai_ic_avatar);
                        } else {
                            com.bumptech.glide.b_2.b(this).h(this)
                                    .k(userInfo.getIconUrl())
                                    .u(binding.ivAvatar);
                        }
                        // The nickname fills both the header title and the nickname row.
                        binding.tvNicknameTitle.setText(userInfo.getNickName());
                        binding.tvNickname.setText(userInfo.getNickName());
                        binding.tvEmail.setText(userInfo.getEmail());
                        // The phone row displays the user name field, not a separate phone field.
                        binding.tvPhone.setText(userInfo.getUserName());

                        // The row is hidden only when there is no bound device and the user name
                        // check passes. For example, a bound device with a passing check stays
                        // VISIBLE, and an unbound device whose check fails also stays VISIBLE.
                        binding.llPhone.setVisibility(!isBoundDevice
                                && com.google.android.material.textfield.e_2.L(userInfo.getUserName())
                                ? View.GONE
                                : View.VISIBLE);
                        // The password row is hidden only when both the user name check and the
                        // email check pass. If either one fails, the row remains visible.
                        binding.llPassword.setVisibility((com.google.android.material.textfield.e_2.L(userInfo.getUserName())
                                && com.google.android.material.textfield.e_2.L(userInfo.getEmail())) ? View.GONE
                                : View.VISIBLE);
                    }
                }
            }
            {
                LoginViewModel viewModel = this.viewModel;
                UserInfoCallback resultCallback = new UserInfoCallback(this, 0);
                // Reads the UID from userManager.p() a second time instead of reusing userInfo,
                // which is null-checked only for the view updates above.
                String uid = userManager.p().getUid();
                FeatureLogger.logDebug("UserViewModel", "getUserInfo UID = " + uid);
                // The reply reaches a UserInfoCallback in mode 0 through the view model's callback
                // wrapper. Because the call is enqueued, it runs asynchronously and returns
                // immediately.
                viewModel.apiService.getOtherUserInfo(uid).enqueue(new app.viewmodel2.UserInfoCallback(resultCallback));
            }
        }
    }

    /**
     * Fails fast through onFail, without any network call, when the path check passes. Otherwise
     * it uploads the file as a single multipart part.
     */
    public final void uploadAvatar(String imgPath) {
        {
            LoginViewModel viewModel = this.viewModel;
            UserInfoResultCallback resultCallback = new UserInfoResultCallback(this);
            {
                if (com.google.android.material.textfield.e_2.L(imgPath)) {
                    resultCallback.onFail();
                } else {
                    File imageFile = new File(imgPath);
                    {
                        Pattern typePattern = MediaType.TYPE_PATTERN;
                        MediaType mediaType = MediaTypeParser.parse("image/*");
                        FileRequestBody body = new FileRequestBody(mediaType, imageFile, 0);
                        // The form field name is "image" and the part's filename is the last path
                        // segment; for "/x/y/a.jpg" that is "a.jpg".
                        MultipartBody.Part bodyPart = MultipartBody.Part.createFormData("image", imageFile.getName(), body);
                        {
                            // The result goes to a UserInfoResultCallback for this activity
                            // through UploadPicCallback.
                            viewModel.apiService.uploadPicture(bodyPart)
                                    .enqueue(new UploadPicCallback(resultCallback));
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows message under the ai_tip title with no negative button, reusing one dialog instance.
     * It returns silently if the activity is destroyed or the dialog is already showing, so a
     * second call made while the dialog is open is dropped rather than queued.
     */
    public final void showTipDialog(String message,
            DialogActionListener listener) {
        {
            boolean finished = isDestroyed();
            if (finished) return;
        }

        // Recreates the dialog if the field was cleared, so the later calls never dereference
        // null.
        if (tipDialog == null) {
            tipDialog = (new ConfirmDialogFragment());
        }
        {
            boolean isShowing = tipDialog.isShowing();
            if (isShowing) return;
        }
        {
            tipDialog.title = (this.getString(R.string.ai_tip));
        }
        {
            ConfirmDialogFragment confirmDialog = tipDialog;
            confirmDialog.showNegative = (false);
            confirmDialog.message = (message);
            // A null listener leaves the previously set listener in place, so a reused dialog can
            // fire an earlier caller's listener.
            if (listener != null) {
                confirmDialog.listener = (listener);
            }
            // show() is reached only after the destroyed and already-showing checks above.
            confirmDialog.show(p(), tag);
        }
    }
}
