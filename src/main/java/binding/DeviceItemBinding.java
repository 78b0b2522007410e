package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.garnelix.audio.R;

/**
 * Data binding of layout item_device (one device row): the row's swipe layout (the root), the
 * delete action behind it (tv_delete) and the content in front (ll_content). The subclass that
 * holds the bound item and runs the bindings comes from the data-binding side.
 */
public abstract class DeviceItemBinding extends ViewDataBinding {
    /** The layout this binding is made for. */
    public static final int staticId = R.layout.item_device;
    public final View rootView;
    public final SwipeRevealLayout swipeLayout;
    public final View actionView;
    public final View contentView;
    /** In the content: the product image, the earbud's name, its batteries and connection state. */
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView batteryView;
    public final TextView stateView;

    protected DeviceItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = root;
        this.swipeLayout = (SwipeRevealLayout) root;
        this.actionView = root.findViewById(R.id.tv_delete);
        this.contentView = root.findViewById(R.id.ll_content);
        this.imageView = root.findViewById(R.id.iv_device);
        this.nameView = root.findViewById(R.id.tv_device_name);
        this.batteryView = root.findViewById(R.id.tv_device_battery);
        this.stateView = root.findViewById(R.id.tv_device_state);
    }
}
