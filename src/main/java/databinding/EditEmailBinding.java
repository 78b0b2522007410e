package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

/** View binding of layout ai_activity_edit_email (built by com.selviro.ai.ui.EditEmailActivity); extra fields are the names other callers give the same views. */
public final class EditEmailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivArrow;
    public final TextView tvChange;
    public final TextView tvGetVcode;
    public final EditText tvUserId;
    public final EditText tvVcode;
    public final EditText etEmail;
    public final EditText etVcode;
    public final TextView getCodeButton;

    public EditEmailBinding(ConstraintLayout rootView, ImageView ivArrow, TextView tvChange, TextView tvGetVcode, EditText tvUserId, EditText tvVcode) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvChange = tvChange;
        this.tvGetVcode = this.getCodeButton = tvGetVcode;
        this.tvUserId = this.etEmail = tvUserId;
        this.tvVcode = this.etVcode = tvVcode;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
