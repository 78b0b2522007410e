package bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.garnelix.audio.ui.customview.AgreementCheckBox;

import viewbinding.ViewBinding;

/** View binding of layout ai_activity_register (built by com.selviro.ai.ui.RegisterActivity); extra fields are the names other callers give the same views. */
public final class RegisterBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CheckBox cbPasswordPreview;
    public final CheckBox cbPasswordPreviewAgain;
    public final AgreementCheckBox cbUserAgreeCheck;
    public final LinearLayout llPhoneCode;
    public final TextView tvGetVcode;
    public final EditText tvPassword;
    public final EditText tvPasswordAgain;
    public final TextView tvPhoneCode;
    public final TextView tvRegister;
    public final TextView tvToLogin;
    public final EditText tvUserId;
    public final EditText tvVcode;
    public final TextView btnGetVcode;
    public final TextView getVcodeButton;
    public final AgreementCheckBox cbAgree;
    public final TextView countryCode;
    public final TextView tvCountryCode;
    public final EditText etAccount;
    public final EditText etConfirmPassword;
    public final EditText etPassword;
    public final EditText etVcode;

    public RegisterBinding(ConstraintLayout rootView, CheckBox cbPasswordPreview, CheckBox cbPasswordPreviewAgain, AgreementCheckBox cbUserAgreeCheck, LinearLayout llPhoneCode, TextView tvGetVcode, EditText tvPassword, EditText tvPasswordAgain, TextView tvPhoneCode, TextView tvRegister, TextView tvToLogin, EditText tvUserId, EditText tvVcode) {
        this.rootView = rootView;
        this.cbPasswordPreview = cbPasswordPreview;
        this.cbPasswordPreviewAgain = cbPasswordPreviewAgain;
        this.cbUserAgreeCheck = this.cbAgree = cbUserAgreeCheck;
        this.llPhoneCode = llPhoneCode;
        this.tvGetVcode = this.btnGetVcode = this.getVcodeButton = tvGetVcode;
        this.tvPassword = this.etPassword = tvPassword;
        this.tvPasswordAgain = this.etConfirmPassword = tvPasswordAgain;
        this.tvPhoneCode = this.countryCode = this.tvCountryCode = tvPhoneCode;
        this.tvRegister = tvRegister;
        this.tvToLogin = tvToLogin;
        this.tvUserId = this.etAccount = tvUserId;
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
