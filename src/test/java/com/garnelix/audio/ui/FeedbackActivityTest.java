package com.garnelix.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garnelix.audio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The feedback form's input check: a question type, a text, then submit with a bad phone number. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void submittingWithAnInvalidPhoneNumberShowsTheValidPhoneMessage() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertFalse(feedback.mBinding.tvConfirm.isSelected());

        // The type comes back from QuestionTypeActivity as its confirm button returns it.
        feedback.mBinding.flQuestionType.performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        assertEquals(QuestionTypeActivity.class.getName(), pick.getComponent().getClassName());
        Intent answer = new Intent().putExtra("type_id", "2")
                .putExtra("type_name", feedback.getString(R.string.earphone_issue));
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, answer);
        assertEquals(feedback.getString(R.string.earphone_issue), feedback.mBinding.tvTypeName.getText().toString());

        feedback.mBinding.etTextarea.setText("The left earbud drops out");
        feedback.mBinding.etPhoneEmail.setText("12ab");
        assertTrue(feedback.mBinding.tvConfirm.isSelected());
        feedback.mBinding.tvConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(feedback.getString(R.string.please_input_correct_format_phone), ShadowToast.getTextOfLatestToast());
        assertNull(feedback.mContent);
    }
}
