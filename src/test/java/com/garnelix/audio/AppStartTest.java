package com.garnelix.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnelix.audio.ui.HomeActivity;
import com.garnelix.audio.ui.LoginActivity;
import com.garnelix.audio.ui.SplashActivity;
import com.google.android.material.textfield.e_2;
import com.selviro.lib.util.SpUtil;

import java.time.Duration;

import server.StandInServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, with the stand-in server running: App, then the launcher SplashActivity, through the privacy-policy dialog to HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The app runs against the stand-in server (the app.server setting points its clients there). */
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /** Robolectric keeps SpUtil's preferences between tests: each start begins without consent. */
    @Before
    public void noConsentYet() {
        SpUtil.getInstance().putBoolean("is_agree_policy", false);
    }

    @Test
    public void acceptingThePolicyOpensHomeWithItsThreePages() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        e_2.earbudUserPrefs.setLoggedIn(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.mPolicyDialog.isShowing());

        View accept = findText(splash.mPolicyDialog.getDialog().getWindow().getDecorView(),
                splash.getString(R.string.ok));
        assertNotNull(accept);
        accept.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals(3, home.mFragments.size());
        assertEquals(3, home.mBinding.vpHome.getAdapter().getItemCount());
    }

    @Test
    public void withoutConsentTheSplashStaysOnThePolicyDialog() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(splash.mPolicyDialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void cancelFinishesTheNextStartAsksAgainAndWithoutALoginOkOpensLogin() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        findText(first.mPolicyDialog.getDialog().getWindow().getDecorView(),
                first.getString(android.R.string.cancel)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(second.mPolicyDialog.isShowing());
        findText(second.mPolicyDialog.getDialog().getWindow().getDecorView(),
                second.getString(R.string.ok)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
