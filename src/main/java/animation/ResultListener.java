package animation;

import android.view.View;

/** A view whose animations can be cleared, with the container they run in. */
public interface ResultListener {
    View getContainerView();

    void clearViewAnimation();
}
