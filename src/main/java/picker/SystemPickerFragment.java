package picker;

import android.app.Activity;

import app.callback.MediaCallback;

/** Picks media through the system picker; results come back under REQUEST_CODE. */
public class SystemPickerFragment extends MediaCallback {
    public static final int REQUEST_CODE = 188;

    /** Nothing was picked: the picker closes. */
    public void onBackFinish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
