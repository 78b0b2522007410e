// Stand-in for PictureSelector's BottomNavBar (com.luck.picture.lib, not matched by the served artifact): a plain bar with the "original image" check box.
package com.luck.picture.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.luck.picture.lib.config.SelectorConfig;

import ui.picker.BottomNavCheckListener;
import ui.picker.NavBarListener;

public class BottomNavBar extends RelativeLayout {
    /** The "original image" check box. */
    public final CheckBox c;
    /** The selection settings the bar reflects. */
    public SelectorConfig d = new SelectorConfig();
    /** Told when the original-image choice changes. */
    public NavBarListener e;

    public BottomNavBar(Context context) {
        this(context, null);
    }

    public BottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        c = new CheckBox(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(c, lp);
        c.setOnCheckedChangeListener(new BottomNavCheckListener(this));
    }
}
