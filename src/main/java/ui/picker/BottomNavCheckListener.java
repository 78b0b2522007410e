/*
 * Applies a checkbox toggle on the bottom navigation bar. The new state is written to the bar's
 * d.y and c, then the NavBarHandler in e is notified, routing to SelectorFragment for type 0 and
 * to PreviewFragment otherwise. When the box is checked and d.a() returns 0, a type-1 handler also
 * selects the preview's current item.
 */
package ui.picker;

import android.widget.CompoundButton;

import selector.NavBarHandler;
import selector.PreviewFragment;
import selector.SelectorFragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.widget.BottomNavBar;

import app.callback.MediaCallback;

public final class BottomNavCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BottomNavBar navBar;

    public BottomNavCheckListener(BottomNavBar bottomNavBar) {
        this.navBar = bottomNavBar;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        BottomNavBar bottomNavBar = this.navBar;
        bottomNavBar.d.y = z;
        bottomNavBar.c.setChecked(z);
        NavBarListener navBarListener = bottomNavBar.e;
        // With no handler in e, only the state is mirrored.
        if (navBarListener != null) {
            NavBarHandler handler = (NavBarHandler) navBarListener;
            int i = handler.type;
            MediaCallback mediaCallback = handler.target;
            switch (i) {
                case 0:
                    ((SelectorFragment) mediaCallback).onOriginalCheckChanged();
                    break;
                default:
                    ((PreviewFragment) mediaCallback).onOriginalCheckChanged();
                    break;
            }
            // This runs only on checking, never on unchecking.
            if (z && bottomNavBar.d.a() == 0) {
                NavBarHandler handler2 = (NavBarHandler) bottomNavBar.e;
                switch (handler2.type) {
                    case 1:
                        PreviewFragment previewFragment = (PreviewFragment) handler2.target;
                        int currentItem = previewFragment.viewPager.getCurrentItem();
                        // Bounds guard: with 3 items and current item 3, nothing is selected.
                        if (previewFragment.mediaList.size() > currentItem) {
                            previewFragment.selectMedia((LocalMedia) previewFragment.mediaList.get(currentItem), false);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
