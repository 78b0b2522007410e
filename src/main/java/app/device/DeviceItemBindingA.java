package app.device;

import android.view.View;

import com.garnelix.audio.R;
import com.garnelix.audio.data.BatteryInfo;
import com.garnelix.audio.data.DeviceListItem;

import app.device.model.BatteryType;
import binding.DeviceItemBinding;

/**
 * The item_device binding with its bound device: d0() shows the device on the row (its image,
 * name, batteries when known and connection state; selected while connected).
 */
public final class DeviceItemBindingA extends DeviceItemBinding {
    public DeviceListItem item;
    public long dirtyFlags;

    public DeviceItemBindingA(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = 2L;
    }

    /** Applies the pending changes now. */
    public void d0() {
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 3L) != 0 && item != null) {
            contentView.setContentDescription(item.getDeviceName());
            contentView.setSelected(item.isConnected());
            nameView.setText(item.getDeviceName());
            stateView.setText(item.isConnected() ? R.string.device_connected : R.string.device_disconnected);
            // One level for single-battery models, else left and right.
            BatteryInfo battery = item.getBattery();
            batteryView.setVisibility(battery == null ? View.GONE : View.VISIBLE);
            if (battery != null) {
                batteryView.setText(battery.getBatteryType() == BatteryType.SINGLE ? battery.getLeftBattery() + "%"
                        : battery.getLeftBattery() + "% | " + battery.getRightBattery() + "%");
            }
            if (item.getProductImageResId() != 0) {
                imageView.setImageResource(item.getProductImageResId());
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof DeviceListItem) {
            item = (DeviceListItem) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }
}
