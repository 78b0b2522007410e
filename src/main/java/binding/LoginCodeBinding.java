package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garnelix.audio.ui.customview.AgreementCheckBox;
import com.hjq.shape.layout.ShapeConstraintLayout;

import viewbinding.ViewBinding;

/** View binding of layout activity_login_code (built by com.garnelix.audio.ui.LoginCodeActivity). */
public final class LoginCodeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AgreementCheckBox cbUserAgreeCheck;
    public final EditText etPhone;
    public final EditText etVcode;
    public final ImageView ivWechat;
    public final ShapeConstraintLayout slLogin;
    public final TextView tvForgetPassword;
    public final TextView tvGetVcode;
    public final TextView tvLogin;
    public final TextView tvToPasswordLogin;
    public final TextView tvToRegister;
    public final TextView tvTouristMode;

    public LoginCodeBinding(LinearLayout rootView, AgreementCheckBox cbUserAgreeCheck, EditText etPhone, EditText etVcode, ImageView ivWechat, ShapeConstraintLayout slLogin, TextView tvForgetPassword, TextView tvGetVcode, TextView tvLogin, TextView tvToPasswordLogin, TextView tvToRegister, TextView tvTouristMode) {
        this.rootView = rootView;
        this.cbUserAgreeCheck = cbUserAgreeCheck;
        this.etPhone = etPhone;
        this.etVcode = etVcode;
        this.ivWechat = ivWechat;
        this.slLogin = slLogin;
        this.tvForgetPassword = tvForgetPassword;
        this.tvGetVcode = tvGetVcode;
        this.tvLogin = tvLogin;
        this.tvToPasswordLogin = tvToPasswordLogin;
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
