package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import viewbinding.ViewBinding;

/** View binding of layout activity_home (built by com.garnelix.audio.ui.HomeActivity). */
public final class HomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BottomNavigationView bottomNavigationView;
    public final ViewPager2 vpHome;

    public HomeBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigationView, ViewPager2 vpHome) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.vpHome = vpHome;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base activity asks for. */
    public View g() {
        return rootView;
    }
}
