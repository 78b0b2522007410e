package androidx.core.widget;

import android.view.View;

/** Something that shows a view: getView() is it. */
public interface j_2 {
    View getView();
}
