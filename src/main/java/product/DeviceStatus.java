package product;

import com.garnelix.audio.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.device.model.BatteryType;
import app.settings.ClickType;
import app.settings.KeyFunctionType;

/**
 * The earbud product models the app supports: product id (also the advertised pid), protocol
 * (1 = JieLi RCSP, 2 = plain SPP; also its connection type and its mode), battery
 * layout, firmware tag, images and the key functions the model offers.
 */
public class DeviceStatus {
    private static final DeviceStatus[] VALUES = {
            new DeviceStatus(1, "S820", 1, null),
            new GenericDeviceStatus(2, "Earbuds", 2, BatteryType.SINGLE),
    };

    private final int productId;
    private final String productName;
    private final int protocol;
    private final BatteryType batteryType;
    private boolean prepared;

    protected DeviceStatus(int productId, String productName, int protocol, BatteryType batteryType) {
        this.productId = productId;
        this.productName = productName;
        this.protocol = protocol;
        this.batteryType = batteryType;
    }

    public static DeviceStatus[] values() {
        return VALUES.clone();
    }

    public static DeviceStatus fromProductId(int productId) {
        for (DeviceStatus status : VALUES) {
            if (status.productId == productId) {
                return status;
            }
        }
        return null;
    }

    /** Advertised pid equals the product id. */
    public static DeviceStatus fromPid(int pid) {
        return fromProductId(pid);
    }

    /** Key gestures every model can map, in UI order. */
    public static List<ClickType> getUiActionList() {
        return Collections.unmodifiableList(Arrays.asList(ClickType.CLICK, ClickType.DOUBLE_CLICK,
                ClickType.TRIPLE_HIT, ClickType.LONG_PRESS, ClickType.FOUR_HIT, ClickType.FIVE_HIT));
    }

    public static List<ClickType> getSupportedActions() {
        return getUiActionList();
    }

    public List<KeyFunctionType> getUiFunctionList() {
        if (protocol == 2) { // the functions the SPP key map has (KeyFunction)
            return Collections.unmodifiableList(Arrays.asList(KeyFunctionType.NONE, KeyFunctionType.PREVIOUS_SONG,
                    KeyFunctionType.NEXT_SONG, KeyFunctionType.PLAY_OR_PAUSE, KeyFunctionType.CALLBACK,
                    KeyFunctionType.INCREASE_VOLUME, KeyFunctionType.DECREASE_VOLUME, KeyFunctionType.VOICE_ASSISTANT,
                    KeyFunctionType.GAME_MODE, KeyFunctionType.ANC_SWITCH));
        }
        return Collections.unmodifiableList(Arrays.asList(KeyFunctionType.NONE, KeyFunctionType.PREVIOUS_SONG,
                KeyFunctionType.NEXT_SONG, KeyFunctionType.PLAY_OR_PAUSE, KeyFunctionType.ANSWER,
                KeyFunctionType.HANG_UP, KeyFunctionType.CALLBACK, KeyFunctionType.INCREASE_VOLUME,
                KeyFunctionType.DECREASE_VOLUME, KeyFunctionType.TAKE_PHOTO, KeyFunctionType.VOICE_ASSISTANT,
                KeyFunctionType.GAME_MODE, KeyFunctionType.ANC_SWITCH));
    }

    public List<KeyFunctionType> getSupportedFunctions() {
        return getUiFunctionList();
    }

    /** Marks the model as seen in a scan, before its device is listed. */
    public void prepare() {
        prepared = true;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getProtocol() {
        return protocol;
    }

    public int getType() {
        return protocol;
    }

    public int getConnectType() {
        return protocol;
    }

    public int getMode() {
        return protocol;
    }

    /** RCSP models take key remapping; plain SPP models do not. */
    public boolean supportsKeySettings() {
        return protocol == 1;
    }

    public BatteryType getBatteryType() {
        return batteryType;
    }

    /** Name part of the bundled firmware asset update_<tag>.fot. */
    public String getFirmwareTag() {
        return productName.toLowerCase(java.util.Locale.ROOT);
    }

    public int getImageResId() {
        return R.drawable.ic_earbuds;
    }

    public int getIconResId() {
        return R.drawable.ic_earbuds;
    }

    public int getIconRes() {
        return getIconResId();
    }

    public int getLeftIconRes() {
        return getIconResId();
    }

    public int getRightIconRes() {
        return getIconResId();
    }

    @Override
    public String toString() {
        return productName + "(" + productId + ")";
    }
}
