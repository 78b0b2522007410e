package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewbinding.ViewBinding;

/** View binding of layout activity_key_setting (built by com.garnelix.audio.ui.KeySettingActivity); extra fields are the names other callers give the same views. */
public final class KeySettingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivArrow;
    public final ImageView ivDeviceLeft;
    public final ImageView ivDeviceRight;
    public final LinearLayout llDoubleClick;
    public final LinearLayout llFiveClick;
    public final LinearLayout llFourClick;
    public final LinearLayout llLongClick;
    public final LinearLayout llOneClick;
    public final LinearLayout llThreeClick;
    public final TextView tvDoubleClickFun;
    public final TextView tvLeftEar;
    public final TextView tvLongPressFun;
    public final TextView tvOneClickFun;
    public final TextView tvRightEar;
    public final TextView tvThreeClickFun;
    public final View viewLine4;
    public final View viewLine5;
    public final TextView tvOneClick;
    public final TextView tvTwoClick;
    public final TextView tvThreeClick;
    public final TextView tvLongClick;

    public KeySettingBinding(LinearLayout rootView, ImageView ivArrow, ImageView ivDeviceLeft, ImageView ivDeviceRight, LinearLayout llDoubleClick, LinearLayout llFiveClick, LinearLayout llFourClick, LinearLayout llLongClick, LinearLayout llOneClick, LinearLayout llThreeClick, TextView tvDoubleClickFun, TextView tvLeftEar, TextView tvLongPressFun, TextView tvOneClickFun, TextView tvRightEar, TextView tvThreeClickFun, View viewLine4, View viewLine5) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivDeviceLeft = ivDeviceLeft;
        this.ivDeviceRight = ivDeviceRight;
        this.llDoubleClick = llDoubleClick;
        this.llFiveClick = llFiveClick;
        this.llFourClick = llFourClick;
        this.llLongClick = llLongClick;
        this.llOneClick = llOneClick;
        this.llThreeClick = llThreeClick;
        this.tvDoubleClickFun = this.tvTwoClick = tvDoubleClickFun;
        this.tvLeftEar = tvLeftEar;
        this.tvLongPressFun = this.tvLongClick = tvLongPressFun;
        this.tvOneClickFun = this.tvOneClick = tvOneClickFun;
        this.tvRightEar = tvRightEar;
        this.tvThreeClickFun = this.tvThreeClick = tvThreeClickFun;
        this.viewLine4 = viewLine4;
        this.viewLine5 = viewLine5;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
