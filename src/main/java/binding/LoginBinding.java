package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garnelix.audio.ui.customview.AgreementCheckBox;
import com.hjq.shape.layout.ShapeConstraintLayout;

import viewbinding.ViewBinding;

/** View binding of layout activity_login (built by com.garnelix.audio.ui.LoginActivity); extra fields are the names other callers give the same views. */
public final class LoginBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AgreementCheckBox cbUserAgreeCheck;
    public final EditText etPassword;
    public final EditText etPhone;
    public final ImageView ivWechat;
    public final ShapeConstraintLayout slLogin;
    public final TextView tvForgetPassword;
    public final TextView tvLogin;
    public final TextView tvToCodeLogin;
    public final TextView tvToRegister;
    public final TextView tvTouristMode;
    public final AgreementCheckBox agreeCheckBox;
    public final EditText passwordEdit;
    public final EditText phoneEdit;

    public LoginBinding(LinearLayout rootView, AgreementCheckBox cbUserAgreeCheck, EditText etPassword, EditText etPhone, ImageView ivWechat, ShapeConstraintLayout slLogin, TextView tvForgetPassword, TextView tvLogin, TextView tvToCodeLogin, TextView tvToRegister, TextView tvTouristMode) {
        this.rootView = rootView;
        this.cbUserAgreeCheck = this.agreeCheckBox = cbUserAgreeCheck;
        this.etPassword = this.passwordEdit = etPassword;
        this.etPhone = this.phoneEdit = etPhone;
        this.ivWechat = ivWechat;
        this.slLogin = slLogin;
        this.tvForgetPassword = tvForgetPassword;
        this.tvLogin = tvLogin;
        this.tvToCodeLogin = tvToCodeLogin;
        this.tvToRegister = tvToRegister;
        this.tvTouristMode = tvTouristMode;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
