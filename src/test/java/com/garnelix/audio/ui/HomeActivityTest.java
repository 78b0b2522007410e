package com.garnelix.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garnelix.audio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** HomeActivity's three pages, reached through its bottom navigation. */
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
