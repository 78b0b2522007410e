package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;

import viewbinding.ViewBinding;

/** View binding of layout ai_activity_user_info (built by com.selviro.ai.ui.UserInfoActivity). */
public final class UserInfoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clDeviceActivation;
    public final ShapeableImageView ivAvatar;
    public final ImageView ivBack;
    public final LinearLayout llAvatar;
    public final ShapeLinearLayout llDeleteAccount;
    public final ShapeLinearLayout llEmail;
    public final ShapeLinearLayout llNickname;
    public final ShapeLinearLayout llPassword;
    public final ShapeLinearLayout llPhone;
    public final TextView tvEmail;
    public final TextView tvLogout;
    public final TextView tvNickname;
    public final TextView tvNicknameTitle;
    public final TextView tvPhone;

    public UserInfoBinding(ConstraintLayout rootView, ConstraintLayout clDeviceActivation, ShapeableImageView ivAvatar, ImageView ivBack, LinearLayout llAvatar, ShapeLinearLayout llDeleteAccount, ShapeLinearLayout llEmail, ShapeLinearLayout llNickname, ShapeLinearLayout llPassword, ShapeLinearLayout llPhone, TextView tvEmail, TextView tvLogout, TextView tvNickname, TextView tvNicknameTitle, TextView tvPhone) {
        this.rootView = rootView;
        this.clDeviceActivation = clDeviceActivation;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.llAvatar = llAvatar;
        this.llDeleteAccount = llDeleteAccount;
        this.llEmail = llEmail;
        this.llNickname = llNickname;
        this.llPassword = llPassword;
        this.llPhone = llPhone;
        this.tvEmail = tvEmail;
        this.tvLogout = tvLogout;
        this.tvNickname = tvNickname;
        this.tvNicknameTitle = tvNicknameTitle;
        this.tvPhone = tvPhone;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
