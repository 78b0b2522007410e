package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

/** View binding of layout ai_activity_bind_phone (built by com.selviro.ai.ui.BindPhoneActivity); extra fields are the names other callers give the same views. */
public final class BindPhoneBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final LinearLayout llPhoneCode;
    public final TextView tvChange;
    public final TextView tvGetVcode;
    public final TextView tvNotBind;
    public final TextView tvPhoneCode;
    public final EditText tvUserId;
    public final EditText tvVcode;
    public final TextView countryCodeText;
    public final TextView etCountryCode;
    public final EditText etPhone;
    public final EditText etVcode;
    public final TextView getCodeButton;

    public BindPhoneBinding(ConstraintLayout rootView, ImageView ivBack, LinearLayout llPhoneCode, TextView tvChange, TextView tvGetVcode, TextView tvNotBind, TextView tvPhoneCode, EditText tvUserId, EditText tvVcode) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llPhoneCode = llPhoneCode;
        this.tvChange = tvChange;
        this.tvGetVcode = this.getCodeButton = tvGetVcode;
        this.tvNotBind = tvNotBind;
        this.tvPhoneCode = this.countryCodeText = this.etCountryCode = tvPhoneCode;
        this.tvUserId = this.etPhone = tvUserId;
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
