package com.garnelix.audio;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.device.DeviceItemBindingA;
import app.device.DeviceScanItemBindingA;

/**
 * The earbud side's data binder mapper, as the data binding compiler would generate it for this
 * package: the device list row (item_device) and the scan list row (item_device_scan), each a
 * layout whose root carries the tag "layout/&lt;name&gt;_0".
 */
public class DataBinderMapperImpl extends androidx.databinding.e_2 {

    @Override
    public final ViewDataBinding b(View view, int layoutId) {
        if (layoutId != R.layout.item_device && layoutId != R.layout.item_device_scan) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.item_device) {
            if (!"layout/item_device_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
            }
            return new DeviceItemBindingA(null, view);
        }
        if (!"layout/item_device_scan_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_device_scan is invalid. Received: " + tag);
        }
        return new DeviceScanItemBindingA(null, view);
    }
}
