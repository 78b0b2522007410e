package picker;

import android.app.Activity;

/** The screen an image pick request runs from and reports back to. */
public final class PickerHost {
    public final Activity activity;

    public PickerHost(Activity activity) {
        this.activity = activity;
    }
}
