package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garnelix.audio.R;

import core2.DeviceManager;
import viewbinding.ViewBinding;

/**
 * View binding of layout fragment_device_list (app.ui.home.DiscoveryFragment): the title bar
 * (layout_title, bound through DeviceManager.bind), the empty-list hint, the add button and the
 * device list.
 */
public final class FragmentDeviceListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivAddDevice;
    public final DeviceManager layoutTitle;
    public final LinearLayout llNoDevice;
    public final RecyclerView rvDeviceList;

    public FragmentDeviceListBinding(LinearLayout rootView, ImageView ivAddDevice, DeviceManager layoutTitle,
                                     LinearLayout llNoDevice, RecyclerView rvDeviceList) {
        this.rootView = rootView;
        this.ivAddDevice = ivAddDevice;
        this.layoutTitle = layoutTitle;
        this.llNoDevice = llNoDevice;
        this.rvDeviceList = rvDeviceList;
    }

    public static FragmentDeviceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_device_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id holds the view being looked up, so the exception names the first one missing.
        int id = R.id.iv_add_device;
        ImageView ivAddDevice = view.findViewById(id);
        if (ivAddDevice != null) {
            id = R.id.layout_title;
            View title = view.findViewById(id);
            if (title != null) {
                DeviceManager layoutTitle = DeviceManager.bind(title);
                id = R.id.ll_no_device;
                LinearLayout llNoDevice = view.findViewById(id);
                if (llNoDevice != null) {
                    id = R.id.rv_device_list;
                    RecyclerView rvDeviceList = view.findViewById(id);
                    if (rvDeviceList != null) {
                        return new FragmentDeviceListBinding((LinearLayout) view, ivAddDevice, layoutTitle, llNoDevice, rvDeviceList);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** The root view, under the name the screens' base asks for. */
    public View g() {
        return rootView;
    }
}
