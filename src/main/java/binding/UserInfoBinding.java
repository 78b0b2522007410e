package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.hjq.shape.layout.ShapeLinearLayout;

import viewbinding.ViewBinding;

/** View binding of layout activity_user_info (built by com.garnelix.audio.ui.UserInfoActivity); extra fields are the names other callers give the same views. */
public final class UserInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivArrow;
    public final ImageView ivUserAvatar;
    public final ShapeLinearLayout llDelAccount;
    public final ShapeLinearLayout llEmail;
    public final ShapeLinearLayout llNickname;
    public final ShapeLinearLayout llPassword;
    public final ShapeLinearLayout llPhoneNumber;
    public final ShapeLinearLayout llUserAvatar;
    public final TextView tvEmail;
    public final TextView tvLogout;
    public final TextView tvNickname;
    public final TextView tvPhoneNumber;
    public final TextView nicknameText;

    public UserInfoBinding(LinearLayout rootView, ImageView ivArrow, ImageView ivUserAvatar, ShapeLinearLayout llDelAccount, ShapeLinearLayout llEmail, ShapeLinearLayout llNickname, ShapeLinearLayout llPassword, ShapeLinearLayout llPhoneNumber, ShapeLinearLayout llUserAvatar, TextView tvEmail, TextView tvLogout, TextView tvNickname, TextView tvPhoneNumber) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivUserAvatar = ivUserAvatar;
        this.llDelAccount = llDelAccount;
        this.llEmail = llEmail;
        this.llNickname = llNickname;
        this.llPassword = llPassword;
        this.llPhoneNumber = llPhoneNumber;
        this.llUserAvatar = llUserAvatar;
        this.tvEmail = tvEmail;
        this.tvLogout = tvLogout;
        this.tvNickname = this.nicknameText = tvNickname;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
