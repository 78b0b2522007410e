package q2;

import android.view.View;

/** A screen's view holder: g() gives the root view that the screen shows. */
public interface a_2 {
    View g();
}
