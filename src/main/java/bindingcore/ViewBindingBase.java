package bindingcore;

import android.view.View;

/** A fragment's view binding: the root view of its layout. */
public interface ViewBindingBase {
    View getRoot();
}
