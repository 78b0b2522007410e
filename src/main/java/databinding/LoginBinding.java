package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.garnelix.audio.ui.customview.AgreementCheckBox;

import viewbinding.ViewBinding;

/** View binding of layout ai_activity_login (built by com.selviro.ai.ui.LoginActivity); extra fields are the names other callers give the same views. */
public final class LoginBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CheckBox cbPasswordPreview;
    public final AgreementCheckBox cbUserAgreeCheck;
    public final LinearLayout llPhoneCode;
    public final LinearLayout llWechat;
    public final TextView tvForgetPassword;
    public final TextView tvLogin;
    public final EditText tvPassword;
    public final TextView tvPhoneCode;
    public final TextView tvRegister;
    public final EditText tvUserId;
    public final TextView countryCodeText;
    public final EditText etPassword;

    public LoginBinding(ConstraintLayout rootView, CheckBox cbPasswordPreview, AgreementCheckBox cbUserAgreeCheck, LinearLayout llPhoneCode, LinearLayout llWechat, TextView tvForgetPassword, TextView tvLogin, EditText tvPassword, TextView tvPhoneCode, TextView tvRegister, EditText tvUserId) {
        this.rootView = rootView;
        this.cbPasswordPreview = cbPasswordPreview;
        this.cbUserAgreeCheck = cbUserAgreeCheck;
        this.llPhoneCode = llPhoneCode;
        this.llWechat = llWechat;
        this.tvForgetPassword = tvForgetPassword;
        this.tvLogin = tvLogin;
        this.tvPassword = this.etPassword = tvPassword;
        this.tvPhoneCode = this.countryCodeText = tvPhoneCode;
        this.tvRegister = tvRegister;
        this.tvUserId = tvUserId;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
