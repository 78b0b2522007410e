package com.garnelix.audio.ui;

import static com.garnelix.audio.ui.ProductPublishActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnelix.audio.R;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.List;

import server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Earbud feedback from the mine page: a question type, two pictures through the photo dialog, the contact check, the submit. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void feedbackWithTwoPicturesReachesTheServerAndTheFormResets() {
        StandInServer.reset();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mBinding.bottomNavigationView.findViewById(R.id.menu_mine).performClick();
        idle(0);
        HomeActivityTest.findText(home.mMineFragment.getView(), home.getString(R.string.mine_feedback)).performClick();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, feedback.mBinding.ivClose1.getVisibility());

        // The question type: the second one, picked on its own screen.
        feedback.mBinding.flQuestionType.performClick();
        Intent pickType = shadowOf(feedback).getNextStartedActivity();
        QuestionTypeActivity types = Robolectric.buildActivity(QuestionTypeActivity.class, pickType).setup().get();
        RecyclerView list = types.binding.rvQuestionType;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        types.binding.tvConfirm.performClick();
        shadowOf(feedback).receiveResult(pickType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals(feedback.getString(R.string.earphone_issue), feedback.mBinding.tvTypeName.getText().toString());

        // Two pictures of the user's, chosen through the photo dialog, are uploaded into the first two slots.
        View[] slots = {feedback.mBinding.ivImage1, feedback.mBinding.ivImage2};
        View[] closes = {feedback.mBinding.ivClose1, feedback.mBinding.ivClose2};
        for (int i = 0; i < slots.length; i++) {
            slots[i].performClick();
            idle(0);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_photo).performClick();
            Intent pick = shadowOf(feedback).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            Uri picture = Uri.parse("content://media/external/images/media/" + (20 + i));
            shadowOf(feedback.getContentResolver()).registerInputStream(picture,
                    new ByteArrayInputStream(("picture " + i).getBytes()));
            shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
            View close = closes[i];
            waitFor(() -> close.getVisibility() == View.VISIBLE);
        }
        List<StandInServer.Upload> uploads = StandInServer.uploads();
        assertEquals(2, uploads.size());
        assertEquals("picture 1", new String(uploads.get(1).bytes));

        feedback.mBinding.etTextarea.setText("The left earbud drops out");
        feedback.mBinding.etPhoneEmail.setText("12ab");
        assertTrue(feedback.mBinding.tvConfirm.isSelected());
        feedback.mBinding.tvConfirm.performClick();
        idle(0);
        assertEquals(feedback.getString(R.string.please_input_correct_format_phone), ShadowToast.getTextOfLatestToast());

        feedback.mBinding.etPhoneEmail.setText("13800138000");
        feedback.mBinding.tvConfirm.performClick();
        waitFor(() -> !StandInServer.feedback().isEmpty() && feedback.mResultDialog.isAdded());
        StandInServer.Received sent = StandInServer.feedback().get(0);
        assertEquals("2", sent.field("type"));
        assertEquals("The left earbud drops out", sent.field("content"));
        assertEquals("13800138000", sent.field("phone"));
        assertEquals(uploads.get(0).url + "," + uploads.get(1).url, sent.field("image"));
        assertEquals(feedback.getString(R.string.submit_success), feedback.mResultDialog.message);
        assertEquals("", feedback.mBinding.etTextarea.getText().toString());
        assertEquals("", feedback.mBinding.tvTypeName.getText().toString());
        assertEquals(View.GONE, feedback.mBinding.ivClose1.getVisibility());
        assertFalse(feedback.mBinding.tvConfirm.isSelected());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
