package com.garnelix.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.selviro.ai.data.response.UserInfo;

import app.device.ActivityStack;
import app.ui.home.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** HomeActivity's three pages, reached through its bottom navigation, and the mine page's settings. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void tappingEachNavigationItemShowsItsPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, home.mBinding.bottomNavigationView.getMenu().size());

        int[] items = {R.id.menu_discovery, R.id.menu_mine, R.id.menu_device};
        Fragment[] pages = {home.mSettingsFragment, home.mMineFragment, home.mDeviceFragment};
        int[] labels = {R.string.discovery_white_noise, R.string.mine_log_out, R.string.home_no_device};
        int[] positions = {1, 2, 0};
        for (int i = 0; i < items.length; i++) {
            home.mBinding.bottomNavigationView.findViewById(items[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(positions[i], home.mBinding.vpHome.getCurrentItem());
            assertTrue(pages[i].isResumed());
            assertNotNull(findText(pages[i].getView(), home.getString(labels[i])));
            for (Fragment other : pages) {
                if (other != pages[i]) {
                    assertFalse(other.isResumed());
                }
            }
        }
    }

    @Test
    public void theMinePageSwitchesLanguageAndThemeAndLogsOut() {
        // Logged in as the earbud login stores it: the flag, the token, the user info.
        e_2.earbudUserPrefs.setLoggedIn(true);
        e_2.earbudUserPrefs.setToken("token-16");
        UserInfo user = new UserInfo();
        user.setUserName("ann");
        e_2.earbudUserPrefs.setUserInfo(user);
        ActivityStack.instance.activities.clear();
        HomeActivity home = showMinePage(Robolectric.buildActivity(HomeActivity.class).setup().get());
        tap(mine(home).getView(), home.getString(R.string.mine_user_info));
        assertEquals(UserInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Chinese: every screen is recreated and the pages show Chinese; then back to English.
        pick(home, R.string.language_switch, R.string.language_chinese);
        HomeActivity zh = showMinePage(newestHome());
        assertNotNull(findText(mine(zh).getView(), "退出登录"));
        assertNotNull(findText(zh.mBinding.bottomNavigationView, "我的"));
        pick(zh, R.string.language_switch, R.string.language_english);
        HomeActivity en = showMinePage(newestHome());
        assertNotNull(findText(mine(en).getView(), "Log out"));

        // Dark, then light again (the choice is stored, and Robolectric keeps the store).
        pick(en, R.string.theme_switch, R.string.mine_theme_dark);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        HomeActivity dark = showMinePage(newestHome());
        pick(dark, R.string.theme_switch, R.string.mine_theme_light);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        HomeActivity last = showMinePage(newestHome());

        tap(mine(last).getView(), "Log out");
        tap(mine(last).logoutDialog.getDialog().getWindow().getDecorView(), last.getString(R.string.cancel));
        assertTrue(e_2.earbudUserPrefs.v());
        tap(mine(last).getView(), "Log out");
        tap(mine(last).logoutDialog.getDialog().getWindow().getDecorView(), last.getString(R.string.ok));
        assertFalse(e_2.earbudUserPrefs.v());
        assertNull(e_2.earbudUserPrefs.getUserInfo());
        tap(mine(last).getView(), last.getString(R.string.mine_user_info));
        assertEquals(LoginActivity.class.getName(), shadowOf(last).getNextStartedActivity().getComponent().getClassName());
    }

    private static HomeActivity showMinePage(HomeActivity home) {
        home.mBinding.bottomNavigationView.findViewById(R.id.menu_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * The mine page on screen: after a recreation the pager shows the page its fragment manager
     * restored, not the one in the new activity's field.
     */
    private static ContextHolder mine(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContextHolder && fragment.isResumed()) {
                return (ContextHolder) fragment;
            }
        }
        return null;
    }

    private static HomeActivity newestHome() {
        shadowOf(Looper.getMainLooper()).idle();
        HomeActivity newest = null;
        for (Activity activity : ActivityStack.instance.activities) {
            if (activity instanceof HomeActivity && !activity.isFinishing()) {
                newest = (HomeActivity) activity;
            }
        }
        return newest;
    }

    /** A row of the mine page opens its picker; the user picks an item and confirms. */
    private static void pick(HomeActivity home, int row, int item) {
        tap(mine(home).getView(), home.getString(row));
        View picker = mine(home).listPickerDialog.getDialog().getWindow().getDecorView();
        tap(picker, home.getString(item));
        picker.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the text: the nearest view that listens for taps gets it. */
    private static void tap(View root, String text) {
        View view = findText(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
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
