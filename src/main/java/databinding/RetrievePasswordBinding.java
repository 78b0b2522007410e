package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.hjq.shape.layout.ShapeConstraintLayout;

import viewbinding.ViewBinding;

/** View binding of layout activity_retrieve_password (built by com.garnelix.audio.ui.RetrievePasswordActivity); extra fields are the names other callers give the same views. */
public final class RetrievePasswordBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox cbPasswordPreview;
    public final CheckBox cbPasswordPreviewAgain;
    public final EditText etPassword;
    public final EditText etPasswordAgain;
    public final EditText etPhone;
    public final EditText etVcode;
    public final ShapeConstraintLayout slConfirm;
    public final TextView tvConfirm;
    public final TextView tvGetVcode;
    public final EditText codeInput;
    public final EditText confirmPasswordInput;
    public final TextView getCodeButton;
    public final EditText passwordInput;
    public final EditText phoneInput;

    public RetrievePasswordBinding(LinearLayout rootView, CheckBox cbPasswordPreview, CheckBox cbPasswordPreviewAgain, EditText etPassword, EditText etPasswordAgain, EditText etPhone, EditText etVcode, ShapeConstraintLayout slConfirm, TextView tvConfirm, TextView tvGetVcode) {
        this.rootView = rootView;
        this.cbPasswordPreview = cbPasswordPreview;
        this.cbPasswordPreviewAgain = cbPasswordPreviewAgain;
        this.etPassword = this.passwordInput = etPassword;
        this.etPasswordAgain = this.confirmPasswordInput = etPasswordAgain;
        this.etPhone = this.phoneInput = etPhone;
        this.etVcode = this.codeInput = etVcode;
        this.slConfirm = slConfirm;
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
