package app.work;

import android.graphics.drawable.Drawable;
import android.view.View;

/** The card a rounded, shadowed background is drawn for: its view, its background and the room kept for the shadow. */
public interface CardHost {
    Drawable getBackgroundDrawable();

    View getCardView();

    void setShadowPadding(int left, int top, int right, int bottom);
}
