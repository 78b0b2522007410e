package app.permission;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenu;

/** Callback of a support action mode (DeviceCommand): create, prepare, item click and destroy. */
public interface ActionCallback {
    boolean onCreateActionMode2(DeviceCommand actionMode, SupportMenu menu);

    boolean onPrepareActionMode2(DeviceCommand actionMode, SupportMenu menu);

    boolean onActionItemClicked2(DeviceCommand actionMode, MenuItem item);

    void onDestroyActionMode2(DeviceCommand actionMode);
}
