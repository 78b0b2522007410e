package viewbinding;

import android.view.View;

/** A view binding: getRoot() is its root view. Every binding is also a q2.a_2, whose g() gives the same root. */
public interface ViewBinding extends q2.a_2 {
    @Override
    default View g() {
        return getRoot();
    }

    View getRoot();
}
