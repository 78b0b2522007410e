package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

/** View binding of layout ai_activity_edit_phone (built by com.selviro.ai.ui.EditPhoneActivity); extra fields are the names other callers give the same views. */
public final class AiEditPhoneBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivArrow;
    public final LinearLayout llPhoneCode;
    public final TextView tvChange;
    public final TextView tvGetVcode;
    public final TextView tvPhoneCode;
    public final EditText tvUserId;
    public final EditText tvVcode;
    public final TextView areaCodeInput;
    public final TextView countryCodeText;
    public final EditText codeInput;
    public final TextView getCodeButton;
    public final EditText phoneInput;

    public AiEditPhoneBinding(ConstraintLayout rootView, ImageView ivArrow, LinearLayout llPhoneCode, TextView tvChange, TextView tvGetVcode, TextView tvPhoneCode, EditText tvUserId, EditText tvVcode) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.llPhoneCode = llPhoneCode;
        this.tvChange = tvChange;
        this.tvGetVcode = this.getCodeButton = tvGetVcode;
        this.tvPhoneCode = this.areaCodeInput = this.countryCodeText = tvPhoneCode;
        this.tvUserId = this.phoneInput = tvUserId;
        this.tvVcode = this.codeInput = tvVcode;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
