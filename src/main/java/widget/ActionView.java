package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import picker.ActionListener;

/** A view that reports its trigger to a listener. */
public class ActionView extends View {
    public ActionListener listener;

    public ActionView(Context context) {
        super(context);
    }

    public ActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
