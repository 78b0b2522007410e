package y4;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewbinding.ViewBinding;

/** View binding of layout activity_edit_phone (built by com.garnelix.audio.ui.EditPhoneActivity); extra fields are the names other callers give the same views. */
public final class EditPhoneBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etPhone;
    public final EditText etVcode;
    public final ImageView ivArrow;
    public final TextView tvConfirm;
    public final TextView tvGetVcode;
    public final EditText codeInput;
    public final TextView getCodeButton;
    public final EditText phoneInput;

    public EditPhoneBinding(LinearLayout rootView, EditText etPhone, EditText etVcode, ImageView ivArrow, TextView tvConfirm, TextView tvGetVcode) {
        this.rootView = rootView;
        this.etPhone = this.phoneInput = etPhone;
        this.etVcode = this.codeInput = etVcode;
        this.ivArrow = ivArrow;
        this.tvConfirm = tvConfirm;
        this.tvGetVcode = this.getCodeButton = tvGetVcode;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
