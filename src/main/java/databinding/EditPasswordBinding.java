package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

/** View binding of layout ai_activity_edit_password (built by com.selviro.ai.ui.EditPasswordActivity); extra fields are the names other callers give the same views. */
public final class EditPasswordBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CheckBox cbPasswordPreview;
    public final CheckBox cbPasswordPreviewAgain;
    public final LinearLayout llPhoneCode;
    public final TextView tvGetVcode;
    public final EditText tvPassword;
    public final EditText tvPasswordAgain;
    public final TextView tvPhoneCode;
    public final TextView tvRetrievePassword;
    public final EditText tvUserId;
    public final EditText tvVcode;
    public final TextView btnSendCode;
    public final TextView submitButton;
    public final TextView countryCodeText;
    public final EditText etAccount;
    /** The area code shown (the phone-code row), which the password screen's requests send as the area code. */
    public final TextView etPhone;
    public final EditText etVcode;
    public final EditText etNewPassword;
    public final EditText passwordEdit;
    public final EditText passwordInput;
    public final EditText etConfirmPassword;
    public final EditText confirmEdit;
    public final EditText confirmPasswordInput;

    public EditPasswordBinding(ConstraintLayout rootView, CheckBox cbPasswordPreview, CheckBox cbPasswordPreviewAgain, LinearLayout llPhoneCode, TextView tvGetVcode, EditText tvPassword, EditText tvPasswordAgain, TextView tvPhoneCode, TextView tvRetrievePassword, EditText tvUserId, EditText tvVcode) {
        this.rootView = rootView;
        this.cbPasswordPreview = cbPasswordPreview;
        this.cbPasswordPreviewAgain = cbPasswordPreviewAgain;
        this.llPhoneCode = llPhoneCode;
        this.tvGetVcode = this.btnSendCode = tvGetVcode;
        this.tvPassword = this.etNewPassword = this.passwordEdit = this.passwordInput = tvPassword;
        this.tvPasswordAgain = this.etConfirmPassword = this.confirmEdit = this.confirmPasswordInput = tvPasswordAgain;
        this.tvPhoneCode = this.countryCodeText = this.etPhone = tvPhoneCode;
        this.tvRetrievePassword = this.submitButton = tvRetrievePassword;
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
