package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

import viewbinding.ViewBinding;

/** View binding of layout ai_activity_feedback (built by com.selviro.ai.ui.FeedbackActivity); extra fields are the names other callers give the same views. */
public final class FeedbackBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ShapeEditText editContact;
    public final EditText editDescription;
    public final ImageView ivBack;
    public final ImageView ivDelete;
    public final ShapeImageView ivImage;
    public final TextView tvDescCount;
    public final ShapeTextView tvSubmit;
    public final ShapeEditText contactInput;
    public final EditText contentInput;
    public final TextView tvCount;

    public FeedbackBinding(ConstraintLayout rootView, ShapeEditText editContact, EditText editDescription, ImageView ivBack, ImageView ivDelete, ShapeImageView ivImage, TextView tvDescCount, ShapeTextView tvSubmit) {
        this.rootView = rootView;
        this.editContact = this.contactInput = editContact;
        this.editDescription = this.contentInput = editDescription;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivImage = ivImage;
        this.tvDescCount = this.tvCount = tvDescCount;
        this.tvSubmit = tvSubmit;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
