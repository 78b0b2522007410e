/*
 * Feedback form with a description, a contact field and one optional picture. Text watchers are
 * registered on both fields, and updateSubmitState enables the submit view only when both fields
 * are non-empty and the contact fits one of the email or phone patterns. Click listeners sit on
 * the back, submit, image and delete views. showSelectedImage records the chosen file in imageFile
 * and shows it, or restores the add icon when given null, while runDeferredUpdate queues a
 * FeedbackRunnable on the UI thread. The loading and tip dialogs are created once with the
 * activity, and showFeedbackTip shows the tip with a fixed callback.
 */
package com.selviro.ai.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.callback.CallbackDispatcher;
import app.listeners.ActionClickListener;
import app.listeners2.FeedbackRunnable;
import app.listeners2.FeedbackTask;
import app.listeners2.FeedbackTextWatcher;
import app.viewmodel.ViewEventHandler;

import c.a_2;

import com.bumptech.glide.b_2;
import com.bumptech.glide.o_2;
import com.garnelix.audio.R;
import com.google.android.material.textfield.l_2;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.selviro.ai.ui.base.BaseActivity;

import dialog.ConfirmDialogFragment;
import dialog.DialogActionListener;
import dialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;

import databinding.FeedbackBinding;

import w.f_2;

public final class FeedbackActivity extends BaseActivity<FeedbackBinding> {

    public static final int DEFAULT_CODE = 0;
    public final ArrayList imageList = new ArrayList<>();
    /**
     * Set by showSelectedImage, and null after it is called with null.
     */
    public File imageFile;
    /**
     * showSelectedImage empties it when given null and leaves it as it is when given a file.
     */
    public String imagePath;
    /**
     * Final and created with the activity, so the same instance is used for its whole life.
     */
    public final LoadingDialog feedbackHelper = new LoadingDialog();
    /**
     * Final, so showFeedbackTip reuses this one instance instead of creating dialogs lazily.
     */
    public final ConfirmDialogFragment tipDialog = new ConfirmDialogFragment();

    public final ActivityResultLauncher<Object> imagePickLauncher = o(
        new ViewEventHandler(24, this),
        new a_2(0)
    );

    public static void updateSubmitState(FeedbackActivity activity) {
        Editable phoneOrEmail = activity.binding.editContact.getText();
        String phoneOrEmailText = phoneOrEmail.toString();

        Editable desc = activity.binding.editDescription.getText();
        String descText = desc.toString();

        // TextUtils.isEmpty treats only null or zero-length text as empty, so a description made
        // only of spaces passes this check.
        if (TextUtils.isEmpty(descText) || TextUtils.isEmpty(phoneOrEmailText)) {
            activity.binding.tvSubmit.setEnabled(false);
            activity.binding.tvSubmit.setTextColor(activity.getColor(R.color.ai_hint_text_color));
        } else if (
                !f_2.q(phoneOrEmailText, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")
                        && !f_2.q(phoneOrEmailText, "^0\\d{2,3}[- ]?\\d{7,8}$")
                        && !f_2.q(phoneOrEmailText, "^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}$")
                        && !f_2.q(phoneOrEmailText, "^[1]\\d{10}$")) {
            // Reached when no pattern call returns true. The patterns are an email form; a number
            // starting with 0, then a 2–3 digit area code, an optional dash or space and 7–8
            // digits (as in 010-12345678); an 11-digit number with one of the listed prefixes; and
            // any 11 digits starting with 1.
            activity.binding.tvSubmit.setEnabled(false);
            activity.binding.tvSubmit.setTextColor(activity.getColor(R.color.ai_hint_text_color));
        } else {
            // Both fields are filled and at least one pattern call returned true.
            activity.binding.tvSubmit.setEnabled(true);
            activity.binding.tvSubmit.setTextColor(activity.getColor(R.color.ai_light_text_color));
        }
    }

    /**
     * runOnUiThread runs the runnable at once when called on the UI thread and posts it otherwise,
     * so this can be called from a background thread.
     */
    public static void runDeferredUpdate(FeedbackActivity activity) {
        activity.runOnUiThread(new FeedbackRunnable(activity, 1));
    }

    public static void showSelectedImage(FeedbackActivity activity, File file) {
        // Assigned before anything else, null included, so imageFile matches what the rest of this
        // method displays.
        activity.imageFile = file;

        // A null file resets the picture slot: the delete button is hidden, ivImage is set to the
        // add icon, and imagePath is emptied.
        if (file == null) {

            activity.binding.ivDelete.setVisibility(View.GONE);

            b_2
                    .b(activity)
                    .h(activity)
                    .j(new o_2(activity.binding.ivImage));
            activity.binding.ivImage.setImageResource(R.drawable.ai_ic_add);

            activity.imagePath = "";
        } else {
            activity.binding.ivDelete.setVisibility(View.VISIBLE);

            // The request is built for Drawable from the manager's glide instance and context,
            // loads the file with a g4.y_2(15) option, and targets ivImage. imagePath is not
            // touched in this branch.
            com.bumptech.glide.q_2 requestManager = b_2.b(activity).h(activity);
            Context context = requestManager.b;
            b_2 glide = requestManager.a;
            new com.bumptech.glide.n_2(glide, requestManager, Drawable.class, context)
                    .w(file)
                    .r((l4.g_2) new l4.g_2().o(new g4.y_2(15), true))
                    .u(activity.binding.ivImage);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final q2.a_2 createBinding() {
        // Inflated without a parent, so the layout's root becomes the binding root and is cast to
        // ConstraintLayout on success.
        View view = getLayoutInflater().inflate(R.layout.ai_activity_feedback, null, false);
        // Each required view is looked up in turn; the last id tried is reported if one is missing
        int id = R.id.cl_title_bar;
        // cl_title_bar, tv_hint and tv_title are only checked for presence; the binding keeps the
        // other seven views.
        if (ViewBindings.findChildViewById(view, R.id.cl_title_bar) != null) {
            id = R.id.edit_contact;
            ShapeEditText editContact = ViewBindings.findChildViewById(view, R.id.edit_contact);
            if (editContact != null) {
                id = R.id.edit_description;
                EditText editDescription = ViewBindings.findChildViewById(view, R.id.edit_description);
                if (editDescription != null) {
                    id = R.id.iv_back;
                    ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
                    if (ivBack != null) {
                        id = R.id.iv_delete;
                        ImageView ivDelete = ViewBindings.findChildViewById(view, R.id.iv_delete);
                        if (ivDelete != null) {
                            id = R.id.iv_image;
                            ShapeImageView ivImage = ViewBindings.findChildViewById(view, R.id.iv_image);
                            if (ivImage != null) {
                                id = R.id.tv_desc_count;
                                TextView tvDescCount = ViewBindings.findChildViewById(view, R.id.tv_desc_count);
                                if (tvDescCount != null) {
                                    id = R.id.tv_hint;
                                    if (ViewBindings.findChildViewById(view, R.id.tv_hint) != null) {
                                        id = R.id.tv_submit;
                                        ShapeTextView tvSubmit = ViewBindings.findChildViewById(view,
                                                R.id.tv_submit);
                                        if (tvSubmit != null) {
                                            id = R.id.tv_title;
                                            if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                                return new FeedbackBinding((ConstraintLayout) view, editContact,
                                                        editDescription, ivBack, ivDelete, ivImage, tvDescCount,
                                                        tvSubmit);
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
        // Reached only when a lookup returned null, with id naming the first missing view in the
        // order above.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Nothing to set up here; this class holds no view model field.
     */
    @Override
    public final void initViewModel() {
    }

    @Override
    public final void initListener() {

        binding.ivBack.setOnClickListener(new ActionClickListener(20, this));

        // FeedbackTask serves the submit, image and delete views with indexes 0, 1 and 2, each
        // instance holding this activity.
        binding.tvSubmit.setOnClickListener(new FeedbackTask(this, 0));

        binding.ivImage.setOnClickListener(new FeedbackTask(this, 1));

        binding.ivDelete.setOnClickListener(new FeedbackTask(this, 2));

        // Each field gets its own watcher instance, index 0 for the description and 1 for the
        // contact.
        FeedbackTextWatcher textWatcher = new FeedbackTextWatcher(this, 0);
        binding.editDescription.addTextChangedListener(textWatcher);

        binding.editContact.addTextChangedListener(new FeedbackTextWatcher(this, 1));
    }

    @Override
    public final void initView() {
        l_2.M(getWindow());

        l_2.L(getWindow(), true);
        // The fields start empty, so Submit starts off; later text changes check again.
        updateSubmitState(this);
    }

    /**
     * The dialog is made non-cancelable, so back presses and outside taps do not close it. Its
     * listener is replaced on every call by a new CallbackDispatcher tagged 22 for this activity.
     */
    public final void showFeedbackTip(String msg) {
        ConfirmDialogFragment dialog = tipDialog;
        // If the dialog is already added, the new msg is dropped and the shown dialog keeps its
        // current text.
        if (dialog.isAdded()) {
            return;
        }
        dialog.iconResId = 0;
        dialog.setCancelable(false);
        dialog.showNegative = false;
        dialog.title = getString(R.string.ai_tip);

        dialog.message = msg;


        DialogActionListener listener = new CallbackDispatcher(22, this);
        dialog.listener = listener;
        dialog.show(p(), tag);
    }
}
