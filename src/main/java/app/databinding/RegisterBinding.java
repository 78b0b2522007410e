package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garnelix.audio.ui.customview.AgreementCheckBox;
import com.hjq.shape.layout.ShapeConstraintLayout;

import viewbinding.ViewBinding;

/** View binding of layout activity_register (built by com.garnelix.audio.ui.RegisterActivity); extra fields are the names other callers give the same views. */
public final class RegisterBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox cbPasswordPreview;
    public final CheckBox cbPasswordPreviewAgain;
    public final AgreementCheckBox cbUserAgreeCheck;
    public final EditText etPassword;
    public final EditText etPasswordAgain;
    public final EditText etPhone;
    public final EditText etVcode;
    public final ShapeConstraintLayout slRegister;
    public final TextView tvGetVcode;
    public final TextView tvRegister;
    public final TextView tvToLogin;
    public final AgreementCheckBox cbAgree;
    public final TextView getCodeButton;

    public RegisterBinding(LinearLayout rootView, CheckBox cbPasswordPreview, CheckBox cbPasswordPreviewAgain, AgreementCheckBox cbUserAgreeCheck, EditText etPassword, EditText etPasswordAgain, EditText etPhone, EditText etVcode, ShapeConstraintLayout slRegister, TextView tvGetVcode, TextView tvRegister, TextView tvToLogin) {
        this.rootView = rootView;
        this.cbPasswordPreview = cbPasswordPreview;
        this.cbPasswordPreviewAgain = cbPasswordPreviewAgain;
        this.cbUserAgreeCheck = this.cbAgree = cbUserAgreeCheck;
        this.etPassword = etPassword;
        this.etPasswordAgain = etPasswordAgain;
        this.etPhone = etPhone;
        this.etVcode = etVcode;
        this.slRegister = slRegister;
        this.tvGetVcode = this.getCodeButton = tvGetVcode;
        this.tvRegister = tvRegister;
        this.tvToLogin = tvToLogin;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
