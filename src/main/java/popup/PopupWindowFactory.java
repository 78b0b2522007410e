package popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** Builds the bubble popups of the translation screens: wrap-content, focusable, closes on an outside touch. */
public final class PopupWindowFactory {
    private PopupWindowFactory() {
    }

    public static PopupWindow create(Activity activity, View content) {
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        return window;
    }

    public static PopupWindow createPopupWindow(Activity activity, View content) {
        return create(activity, content);
    }
}
