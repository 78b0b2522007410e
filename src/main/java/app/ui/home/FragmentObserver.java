package app.ui.home;

import android.view.View;

import androidx.lifecycle.Observer;

import com.garnelix.audio.data.DeviceInfo;
import com.garnelix.audio.data.DeviceListItem;
import com.garnelix.audio.data.DevicePopInfo;
import com.garnelix.audio.data.PreviewDeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Device list observers: kind 0 gets the device list (shown, or the "no device" hint when empty),
 * with the connected earbud's batteries from the preview that kind 2 gets; kind 1 a device to pop
 * up, shown in the page's device dialog unless one is already up.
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
        if (kind == 0 || kind == 2) {
            // Kind 2 gets the connected earbud's preview: the list is shown again with its batteries.
            Object list = kind == 0 ? value : fragment.noiseViewModel.connectedState.getValue();
            PreviewDeviceInfo preview = (PreviewDeviceInfo) fragment.noiseViewModel.previewState.getValue();
            List items = new ArrayList();
            if (list instanceof List) {
                for (Object o : (List) list) {
                    if (!(o instanceof DeviceInfo)) {
                        items.add(o);
                        continue;
                    }
                    DeviceListItem row = new DeviceListItem((DeviceInfo) o);
                    if (row.isConnected() && preview != null && preview.getDeviceListItem() != null
                            && row.getMac().equals(preview.getDeviceListItem().getMac())) {
                        row.setBattery(preview.getBatteryInfo());
                    }
                    items.add(row);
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
