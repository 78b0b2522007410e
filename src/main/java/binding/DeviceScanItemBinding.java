package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garnelix.audio.R;

/**
 * Data binding of layout item_device_scan (one row of the scan list): the tappable content
 * (ll_content). The subclass that holds the bound item and runs the bindings comes from the
 * data-binding side.
 */
public abstract class DeviceScanItemBinding extends ViewDataBinding {
    /** The layout this binding is made for. */
    public static final int staticId = R.layout.item_device_scan;
    public final View rootView;
    public final View contentView;
    /** In the content: the product image, the earbud's name and its connection state. */
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView stateView;

    protected DeviceScanItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = root;
        this.contentView = root.findViewById(R.id.ll_content);
        this.imageView = root.findViewById(R.id.iv_device);
        this.nameView = root.findViewById(R.id.tv_device_name);
        this.stateView = root.findViewById(R.id.tv_device_state);
    }
}
