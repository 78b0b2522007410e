package viewbinding;

import android.view.View;

/**
 * A view binding: getRoot() is its root view. Every binding is also a q2.a_2, whose g() gives the same root,
 * and an androidx.viewbinding.ViewBinding, as the home pages (base.BaseBindingFragment) take it.
 */
public interface ViewBinding extends q2.a_2, androidx.viewbinding.ViewBinding {
    @Override
    default View g() {
        return getRoot();
    }

    View getRoot();
}
