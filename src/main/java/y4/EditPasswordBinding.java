package y4;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewbinding.ViewBinding;

/** View binding of layout activity_edit_password (built by com.garnelix.audio.ui.EditPasswordActivity); extra fields are the names other callers give the same views. */
public final class EditPasswordBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox cbPasswordPreview;
    public final CheckBox cbPasswordPreviewOld;
    public final EditText etPassword;
    public final EditText etPasswordOld;
    public final ImageView ivArrow;
    public final TextView tvConfirm;
    public final EditText etNewPassword;
    public final EditText passwordInput;
    public final EditText etOldPassword;
    public final EditText confirmPasswordInput;

    public EditPasswordBinding(LinearLayout rootView, CheckBox cbPasswordPreview, CheckBox cbPasswordPreviewOld, EditText etPassword, EditText etPasswordOld, ImageView ivArrow, TextView tvConfirm) {
        this.rootView = rootView;
        this.cbPasswordPreview = cbPasswordPreview;
        this.cbPasswordPreviewOld = cbPasswordPreviewOld;
        this.etPassword = this.etNewPassword = this.passwordInput = etPassword;
        this.etPasswordOld = this.etOldPassword = this.confirmPasswordInput = etPasswordOld;
        this.ivArrow = ivArrow;
        this.tvConfirm = tvConfirm;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
