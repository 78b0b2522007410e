/*
 * Dialog listener shared by three screens; type selects the activity class and the target's class.
 * Type 0 pairs AIImageUnderstandingActivity with ImageUnderstandingHandler, 1 pairs AIHomeActivity
 * with ConnectionCallback, and any other value pairs SettingsActivity with StatusCallback. On
 * confirm it shows the permission prompt text, builds a request for the stored permissions and
 * hands the outcome to an ObjectCallbackEvent holding this object and the target. On dismiss it
 * reacts on the target directly without requesting anything.
 */
package app.listeners2;

import com.garnelix.audio.R;
import com.google.gson.internal.d_2;
import com.jieli.bluetooth.tool.callback.ObjectCallbackEvent;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.base.BaseActivity;

import dialog.DialogActionListener;

import permission.PermissionBuilder;

import java.util.List;

public final class PermissionRequest implements DialogActionListener {
    public final BaseActivity activity;
    public final List permissions;
    public final Object target;
    public final int type;

    /**
     * activity and target must match type, or the casts in onPositive and onDismiss2 throw
     * ClassCastException.
     */
    public PermissionRequest(BaseActivity baseActivity, List permissions, Object target, int type) {
        this.type = type;
        this.activity = baseActivity;
        this.permissions = permissions;
        this.target = target;
    }

    @Override
    public final void onDismiss2() {
        switch (this.type) {
            case 0:
                ((ImageUnderstandingHandler) this.target).getClass();
                return;
            case 1:
                ((ConnectionCallback) this.target).onStart2();
                return;
            default:
                ((StatusCallback) this.target).onReady();
                return;
        }
    }

    @Override
    public final void onPositive() {
        // The branches share one pattern and differ in activity helper, target class and event
        // code (10, 9 or 12).
        switch (this.type) {
            case 0: {
                AIImageUnderstandingActivity activity = (AIImageUnderstandingActivity) this.activity;
                AIImageUnderstandingActivity.showPermissionDialog(activity, activity.getString(R.string.voice_assistant_permission_prompt));
                // The stored permission list is passed to q unchanged.
                PermissionBuilder permissionTask = new d_2(activity).q(this.permissions);
                ImageUnderstandingHandler handler = (ImageUnderstandingHandler) this.target;
                permissionTask.request(new ObjectCallbackEvent(this, 10, handler));
                return;
            }
            case 1: {
                AIHomeActivity activity = (AIHomeActivity) this.activity;
                AIHomeActivity.showPermissionTip(activity, activity.getString(R.string.voice_assistant_permission_prompt));
                PermissionBuilder permissionTask = new d_2(activity).q(this.permissions);
                ConnectionCallback callback = (ConnectionCallback) this.target;
                permissionTask.request(new ObjectCallbackEvent(this, 9, callback));
                return;
            }
            default: {
                SettingsActivity activity = (SettingsActivity) this.activity;
                SettingsActivity.showPermissionHint(activity, activity.getString(R.string.voice_assistant_permission_prompt));
                PermissionBuilder permissionTask = new d_2(activity).q(this.permissions);
                StatusCallback callback = (StatusCallback) this.target;
                permissionTask.request(new ObjectCallbackEvent(this, 12, callback));
                return;
            }
        }
    }
}
