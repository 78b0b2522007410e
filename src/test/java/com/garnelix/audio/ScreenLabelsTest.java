package com.garnelix.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garnelix.audio.ui.EditPhoneActivity;
import com.garnelix.audio.ui.EqSettingActivity;
import com.garnelix.audio.ui.HomeActivity;
import com.garnelix.audio.ui.KeySettingActivity;
import com.garnelix.audio.ui.SplashActivity;
import com.google.android.material.textfield.e_2;
import com.selviro.ai.FeatureAi;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.lib.util.SpUtil;

import java.time.Duration;

import server.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Screens show their labels: from the start through HomeActivity's three pages, then the AI home
 * (opened with the intent the app builds for it), its common dialog, the equalizer, key settings and
 * an account screen, on a phone-sized screen. Each label is found by its string resource's text,
 * shown and with a size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class ScreenLabelsTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /** The policy agreed to here must not carry over to the next test's first start. */
    @After
    public void forgetPolicyConsent() {
        SpUtil.getInstance().putBoolean("is_agree_policy", false);
    }

    @Test
    public void everyScreenItOpensShowsItsLabels() throws InterruptedException {
        // A first start: logged in, the policy not yet agreed to (the preferences outlive a test).
        e_2.earbudUserPrefs.setLoggedIn(true);
        SpUtil.getInstance().putBoolean("is_agree_policy", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View policy = splash.mPolicyDialog.getDialog().getWindow().getDecorView();
        assertShows(policy, splash, R.string.ok);
        find(policy, splash.getString(R.string.ok)).performClick();
        idle(2);

        Intent next = shadowOf(splash).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().visible().get();
        int[] pages = {R.id.menu_device, R.id.menu_discovery, R.id.menu_mine};
        int[] labels = {R.string.home_device_title, R.string.discovery_white_noise, R.string.mine_user_info};
        for (int i = 0; i < pages.length; i++) {
            home.mBinding.bottomNavigationView.findViewById(pages[i]).performClick();
            idle(0);
            assertShows(home.getWindow().getDecorView(), home, labels[i]);
        }

        FeatureAi.getInstance()
                .setDeviceAuthInfo("YOUR_AUTH_ID", "YOUR_AUTH_CODE", "")
                .setDeviceId("00:11:22:33:44:55")
                .setShowRecordSummary(true)
                .setDeviceModel("8888", "1", "2")
                .startAIHome();
        Intent aiIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AIHomeActivity.class.getName(), aiIntent.getComponent().getClassName());
        AIHomeActivity ai = Robolectric.buildActivity(AIHomeActivity.class, aiIntent).setup().visible().get();
        idle(1);
        // Opening, the AI home asks the licence server about the earbud; the user closes the refusal.
        for (long end = System.currentTimeMillis() + 10_000; ai.authDialog.getDialog() == null; ) {
            assertTrue("the licence refusal", System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle(0);
        }
        ai.authDialog.getDialog().findViewById(R.id.tv_ok).performClick();
        idle(0);
        assertShows(ai.getWindow().getDecorView(), ai, R.string.ai_home_title, R.string.machine_translation,
                R.string.conv_translation, R.string.voice_translation, R.string.simul_interp, R.string.ai_chat,
                R.string.ai_draw);
        // The avatar without connected earbuds asks for them in the AI side's common dialog, whose
        // confirm button keeps the layout's label.
        ai.binding.ivUserAvatar.performClick();
        idle(0);
        DialogFragment dialog = ai.authDialog;
        assertTrue(dialog.getDialog().isShowing());
        assertShows(dialog.getDialog().getWindow().getDecorView(), ai, R.string.connect_tip, R.string.ai_confirm);

        open(EqSettingActivity.class, R.string.eq_original_sound, R.string.eq_bass_boost, R.string.eq_vocal_boost,
                R.string.eq_treble_boost, R.string.eq_balanced, R.string.eq_dynamic);
        open(KeySettingActivity.class, R.string.left_earbud, R.string.right_earbud, R.string.key_single_tap,
                R.string.key_double_tap, R.string.key_triple_tap, R.string.key_long_press);
        EditPhoneActivity account = open(EditPhoneActivity.class, R.string.get_vcode, R.string.confirm);
        assertShows(account.getWindow().getDecorView(), account, R.string.please_input_phone, R.string.please_input_vcode);
    }

    private static <T extends Activity> T open(Class<T> screen, int... labels) {
        T activity = Robolectric.buildActivity(screen).setup().visible().get();
        idle(0);
        assertShows(activity.getWindow().getDecorView(), activity, labels);
        return activity;
    }

    /** Each label is on screen: a shown view with a size whose text (or, for a field, hint) is the string's. */
    private static void assertShows(View root, Activity activity, int... labels) {
        for (int label : labels) {
            String text = activity.getString(label);
            View view = find(root, text);
            assertNotNull(activity.getClass().getSimpleName() + " shows \"" + text + "\"", view);
            assertTrue(text, view.getWidth() > 0 && view.getHeight() > 0);
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown()) {
            TextView textView = (TextView) view;
            CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (shown != null && text.contentEquals(shown)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
