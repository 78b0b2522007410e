package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

/** View binding of layout ai_activity_retrieve_password (built by com.selviro.ai.ui.RetrievePasswordActivity); extra fields are the names other callers give the same views. */
public final class RetrievePasswordBinding implements ViewBinding {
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
    public final TextView countryCodeText;
    public final TextView tvAreaCode;
    public final EditText etAccount;
    public final EditText etPassword;
    public final EditText etPasswordAgain;
    public final EditText etVcode;

    public RetrievePasswordBinding(ConstraintLayout rootView, CheckBox cbPasswordPreview, CheckBox cbPasswordPreviewAgain, LinearLayout llPhoneCode, TextView tvGetVcode, EditText tvPassword, EditText tvPasswordAgain, TextView tvPhoneCode, TextView tvRetrievePassword, EditText tvUserId, EditText tvVcode) {
        this.rootView = rootView;
        this.cbPasswordPreview = cbPasswordPreview;
        this.cbPasswordPreviewAgain = cbPasswordPreviewAgain;
        this.llPhoneCode = llPhoneCode;
        this.tvGetVcode = tvGetVcode;
        this.tvPassword = this.etPassword = tvPassword;
        this.tvPasswordAgain = this.etPasswordAgain = tvPasswordAgain;
        this.tvPhoneCode = this.countryCodeText = this.tvAreaCode = tvPhoneCode;
        this.tvRetrievePassword = tvRetrievePassword;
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
