package app.ui.home;

import android.view.View;

import androidx.lifecycle.Observer;

import com.garnelix.audio.data.DeviceInfo;
import com.garnelix.audio.data.DeviceListItem;
import com.garnelix.audio.data.DevicePopInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Device list observers: kind 0 gets the device list (shown, or the "no device" hint when empty),
 * kind 1 a device to pop up, shown in the page's device dialog unless one is already up.
 */
public final class FragmentObserver implements Observer {
    public final DiscoveryFragment fragment;
    public final int kind;

    public FragmentObserver(DiscoveryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            List items = new ArrayList();
            if (value instanceof List) {
                for (Object o : (List) value) {
                    items.add(o instanceof DeviceInfo ? new DeviceListItem((DeviceInfo) o) : o);
                }
            }
            if (fragment.binding != null) {
                fragment.binding.llNoDevice.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                fragment.binding.rvDeviceList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
            }
            if (fragment.deviceAdapter != null) {
                fragment.deviceAdapter.c(items);
            }
            return;
        }
        if (!(value instanceof DevicePopInfo) || fragment.scanDialog.isShowing() || !fragment.isAdded()) {
            return;
        }
        fragment.scanDialog.popInfo = (DevicePopInfo) value;
        fragment.scanDialog.presenter = new DevicePresenter(fragment);
        // The background the user applied on the dialog background screen (ImageApplyClickListener).
        fragment.scanDialog.imageUrl = com.selviro.lib.util.SpUtil.getInstance().getString("bg_image", "");
        fragment.scanDialog.show(fragment.getParentFragmentManager(), fragment.TAG);
    }
}
