package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.hjq.shape.layout.ShapeLinearLayout;

import viewbinding.ViewBinding;

/** View binding of layout activity_feedback (built by com.garnelix.audio.ui.FeedbackActivity); extra fields are the names other callers give the same views. */
public final class ActivityFeedbackBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etPhoneEmail;
    public final EditText etTextarea;
    public final ShapeLinearLayout flQuestionType;
    public final ImageView ivArrow;
    public final ImageView ivClose1;
    public final ImageView ivClose2;
    public final ImageView ivClose3;
    public final ImageView ivImage1;
    public final ImageView ivImage2;
    public final ImageView ivImage3;
    public final TextView tvConfirm;
    public final TextView tvTypeName;
    public final EditText contactEdit;
    public final EditText contentEdit;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView imageDelete1;
    public final ImageView imageDelete2;
    public final ImageView imageDelete3;
    public final TextView typeText;

    public ActivityFeedbackBinding(LinearLayout rootView, EditText etPhoneEmail, EditText etTextarea, ShapeLinearLayout flQuestionType, ImageView ivArrow, ImageView ivClose1, ImageView ivClose2, ImageView ivClose3, ImageView ivImage1, ImageView ivImage2, ImageView ivImage3, TextView tvConfirm, TextView tvTypeName) {
        this.rootView = rootView;
        this.etPhoneEmail = this.contactEdit = etPhoneEmail;
        this.etTextarea = this.contentEdit = etTextarea;
        this.flQuestionType = flQuestionType;
        this.ivArrow = ivArrow;
        this.ivClose1 = this.imageDelete1 = ivClose1;
        this.ivClose2 = this.imageDelete2 = ivClose2;
        this.ivClose3 = this.imageDelete3 = ivClose3;
        this.ivImage1 = this.image1 = ivImage1;
        this.ivImage2 = this.image2 = ivImage2;
        this.ivImage3 = this.image3 = ivImage3;
        this.tvConfirm = tvConfirm;
        this.tvTypeName = this.typeText = tvTypeName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
