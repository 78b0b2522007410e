package listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.FeedbackActivity;
import com.garnelix.audio.ui.QuestionTypeActivity;
import com.selviro.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import app.listeners.FeedbackPresenter;
import app.net.ApiProvider;
import app.viewmodel.MultiResultCallback;
import binding.ActivityFeedbackBinding;

/**
 * Clicks of the earbud feedback screen: 0 back, 1 question type, 2-4 pick a picture for image
 * slot 0-2, 5-7 clear that slot, 8 submit.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;
    public final int kind;

    public FeedbackClickListener(FeedbackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ActivityFeedbackBinding binding = activity.mBinding;
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                // QuestionTypeActivity answers with type_id and type_name (FeedbackResultListener 3).
                FeedbackResultListener typeResult = new FeedbackResultListener(activity, 3);
                ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
                ActivityResultLauncher<Intent> launcher = activity.getActivityResultRegistry().register(
                        "feedback_question_type", new ActivityResultContracts.StartActivityForResult(), result -> {
                            holder[0].unregister();
                            typeResult.onActivityResult(result);
                        });
                holder[0] = launcher;
                launcher.launch(new Intent(activity, QuestionTypeActivity.class));
                return;
            }
            case 2:
            case 3:
            case 4:
                activity.showTypeDialog(kind - 2);
                return;
            case 5:
            case 6:
            case 7: {
                ImageView[] images = {binding.ivImage1, binding.ivImage2, binding.ivImage3};
                ImageView[] closes = {binding.ivClose1, binding.ivClose2, binding.ivClose3};
                images[kind - 5].setImageResource(R.drawable.ic_image_add);
                closes[kind - 5].setVisibility(View.GONE);
                return;
            }
            default: {
                String content = binding.etTextarea.getText().toString().trim();
                String contact = binding.etPhoneEmail.getText().toString().trim();
                // The button is inactive (unselected) until type, text and contact are filled in.
                if (TextUtils.isEmpty(activity.mSelectedType) || content.isEmpty() || contact.isEmpty()) {
                    return;
                }
                boolean email = contact.contains("@");
                if (!(email ? Patterns.EMAIL_ADDRESS : Patterns.PHONE).matcher(contact).matches()) {
                    ToastUtil.showToast(activity, activity.getString(email
                            ? R.string.please_input_correct_format_email : R.string.please_input_correct_format_phone));
                    return;
                }
                activity.mContent = content;
                activity.mEmail = email ? contact : "";
                activity.mPhone = email ? "" : contact;
                // The pictures are those of the slots that show one (a removed or reset slot hides its close icon).
                ImageView[] images = {binding.ivImage1, binding.ivImage2, binding.ivImage3};
                ImageView[] closes = {binding.ivClose1, binding.ivClose2, binding.ivClose3};
                List<String> paths = new ArrayList<>();
                for (int i = 0; i < images.length; i++) {
                    if (closes[i].getVisibility() == View.VISIBLE && images[i].getTag() != null) {
                        paths.add(String.valueOf(images[i].getTag()));
                    }
                }
                ApiProvider.getApi().submitFeedback(activity.mSelectedType, content, activity.mPhone, activity.mEmail,
                                String.join(",", paths))
                        .enqueue(new MultiResultCallback(activity, 0, new FeedbackPresenter(activity)));
            }
        }
    }
}
