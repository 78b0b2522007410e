// Stand-in for the WheelPicker widget library (com.github.gzuliyujiang, not served by Maven Central): a plain LinearLayout holding the wheel and passing the style settings on to it.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class BaseWheelLayout extends LinearLayout {
    protected final WheelView wheelView;

    public BaseWheelLayout(Context context) {
        this(context, null);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        wheelView = new WheelView(context);
        addView(wheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setIndicatorEnabled(boolean enabled) { wheelView.setIndicatorEnabled(enabled); }

    public void setCurtainEnabled(boolean enabled) { wheelView.setCurtainEnabled(enabled); }

    public void setAtmosphericEnabled(boolean enabled) { wheelView.setAtmosphericEnabled(enabled); }

    public void setCurtainColor(int color) { wheelView.setCurtainColor(color); }

    public void setCurtainCorner(int corner) { wheelView.setCurtainCorner(corner); }

    public void setCurtainRadius(float radius) { wheelView.setCurtainRadius(radius); }

    public void setVisibleItemCount(int count) { wheelView.setVisibleItemCount(count); }

    public void setSelectedTextBold(boolean bold) { wheelView.setSelectedTextBold(bold); }

    public void setSelectedTextColor(int color) { wheelView.setSelectedTextColor(color); }

    public void setTextColor(int color) { wheelView.setTextColor(color); }

    public void setSelectedTextSize(float size) { wheelView.setSelectedTextSize(size); }

    public void setTextSize(float size) { wheelView.setTextSize(size); }
}
