package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.selviro.ai.ui.customview.ActivationAgreementCheckBox;

import viewbinding.ViewBinding;

/** View binding of layout ai_activity_auth_pay (built by com.selviro.ai.ui.AuthPayActivity); extra fields are the names other callers give the same views. */
public final class AuthPayBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ActivationAgreementCheckBox cbUserAgreeCheck;
    public final ImageView ivBack;
    public final LinearLayout llDemoVideo;
    public final LinearLayout llFreeTrial;
    public final LinearLayout llPrice1;
    public final LinearLayout llPrice2;
    public final LinearLayout llPrice3;
    public final LinearLayout llPrice4;
    public final TextView tvActivateNow;
    public final TextView tvDeviceInfo;
    public final TextView tvFreeTrialTime;
    public final TextView tvPrice1;
    public final TextView tvPrice2;
    public final TextView tvPrice3;
    public final TextView tvPrice4;
    public final TextView tvPriceOld1;
    public final TextView tvPriceOld2;
    public final TextView tvPriceOld3;
    public final TextView tvPriceOld4;
    public final TextView tvPriceTime1;
    public final TextView tvPriceTime2;
    public final TextView tvPriceTime3;
    public final TextView tvPriceTime4;
    public final TextView tvFreeTrial;
    public final LinearLayout layoutFreeTrial;

    public AuthPayBinding(ConstraintLayout rootView, ActivationAgreementCheckBox cbUserAgreeCheck, ImageView ivBack, LinearLayout llDemoVideo, LinearLayout llFreeTrial, LinearLayout llPrice1, LinearLayout llPrice2, LinearLayout llPrice3, LinearLayout llPrice4, TextView tvActivateNow, TextView tvDeviceInfo, TextView tvFreeTrialTime, TextView tvPrice1, TextView tvPrice2, TextView tvPrice3, TextView tvPrice4, TextView tvPriceOld1, TextView tvPriceOld2, TextView tvPriceOld3, TextView tvPriceOld4, TextView tvPriceTime1, TextView tvPriceTime2, TextView tvPriceTime3, TextView tvPriceTime4) {
        this.rootView = rootView;
        this.cbUserAgreeCheck = cbUserAgreeCheck;
        this.ivBack = ivBack;
        this.llDemoVideo = llDemoVideo;
        this.llFreeTrial = this.layoutFreeTrial = llFreeTrial;
        this.llPrice1 = llPrice1;
        this.llPrice2 = llPrice2;
        this.llPrice3 = llPrice3;
        this.llPrice4 = llPrice4;
        this.tvActivateNow = tvActivateNow;
        this.tvDeviceInfo = tvDeviceInfo;
        this.tvFreeTrialTime = this.tvFreeTrial = tvFreeTrialTime;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvPrice3 = tvPrice3;
        this.tvPrice4 = tvPrice4;
        this.tvPriceOld1 = tvPriceOld1;
        this.tvPriceOld2 = tvPriceOld2;
        this.tvPriceOld3 = tvPriceOld3;
        this.tvPriceOld4 = tvPriceOld4;
        this.tvPriceTime1 = tvPriceTime1;
        this.tvPriceTime2 = tvPriceTime2;
        this.tvPriceTime3 = tvPriceTime3;
        this.tvPriceTime4 = tvPriceTime4;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
