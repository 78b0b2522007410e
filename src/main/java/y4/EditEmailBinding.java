package y4;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewbinding.ViewBinding;

/** View binding of layout activity_edit_email (built by com.garnelix.audio.ui.EditEmailActivity); extra fields are the names other callers give the same views. */
public final class EditEmailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etEmail;
    public final EditText etVcode;
    public final ImageView ivArrow;
    public final TextView tvConfirm;
    public final TextView tvGetVcode;
    public final TextView getCodeButton;

    public EditEmailBinding(LinearLayout rootView, EditText etEmail, EditText etVcode, ImageView ivArrow, TextView tvConfirm, TextView tvGetVcode) {
        this.rootView = rootView;
        this.etEmail = etEmail;
        this.etVcode = etVcode;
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
