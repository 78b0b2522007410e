package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

/** View binding of layout activity_question_type (built by com.garnelix.audio.ui.QuestionTypeActivity); extra fields are the names other callers give the same views. */
public final class QuestionTypeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivArrow;
    public final RecyclerView rvQuestionType;
    public final TextView tvConfirm;
    public final TextView submitButton;

    public QuestionTypeBinding(ConstraintLayout rootView, ImageView ivArrow, RecyclerView rvQuestionType, TextView tvConfirm) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.rvQuestionType = rvQuestionType;
        this.tvConfirm = this.submitButton = tvConfirm;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
