package ads;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.manager.r_2;

import java.util.HashMap;
import java.util.Map;

import app.app.CommonUtils;
import app.player.PlayerManager;
import playback.EventBus;
import util.StringUtil2;

/**
 * App-wide singletons reached from many screens: the analytics/user-prefs object (one shared
 * r_2 under several names), the music player and its event bus, and live values that screens
 * re-publish. Its static String fields are the runtime permissions the app may request (the
 * permission helper checks requests against them by reflection); requiredSdk gives the API level
 * each permission needs.
 */
public final class AdsInitializer {
    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String ACCESS_BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    public static final String ACCESS_MEDIA_LOCATION = "android.permission.ACCESS_MEDIA_LOCATION";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";
    public static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";
    public static final String READ_MEDIA_VISUAL_USER_SELECTED = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    public static final String BLUETOOTH_SCAN = "android.permission.BLUETOOTH_SCAN";
    public static final String BLUETOOTH_CONNECT = "android.permission.BLUETOOTH_CONNECT";
    public static final String BLUETOOTH_ADVERTISE = "android.permission.BLUETOOTH_ADVERTISE";
    public static final String NEARBY_WIFI_DEVICES = "android.permission.NEARBY_WIFI_DEVICES";
    public static final String BODY_SENSORS = "android.permission.BODY_SENSORS";
    public static final String BODY_SENSORS_BACKGROUND = "android.permission.BODY_SENSORS_BACKGROUND";
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    public static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";
    public static final String BIND_NOTIFICATION_LISTENER_SERVICE = "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE";
    public static final String PICTURE_IN_PICTURE = "android.permission.PICTURE_IN_PICTURE";
    public static final String SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW";
    public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String READ_PHONE_NUMBERS = "android.permission.READ_PHONE_NUMBERS";
    public static final String QUERY_ALL_PACKAGES = "android.permission.QUERY_ALL_PACKAGES";
    public static final String BIND_VPN_SERVICE = "android.permission.BIND_VPN_SERVICE";
    public static final String ACTIVITY_RECOGNITION = "android.permission.ACTIVITY_RECOGNITION";

    private static final Map<String, Integer> SDK_LEVELS = new HashMap<>();

    static {
        SDK_LEVELS.put(BODY_SENSORS, 20);
        SDK_LEVELS.put(READ_PHONE_NUMBERS, 26);
        SDK_LEVELS.put(ACCESS_BACKGROUND_LOCATION, 29);
        SDK_LEVELS.put(ACCESS_MEDIA_LOCATION, 29);
        SDK_LEVELS.put(ACTIVITY_RECOGNITION, 29);
        SDK_LEVELS.put(MANAGE_EXTERNAL_STORAGE, 30);
        SDK_LEVELS.put(QUERY_ALL_PACKAGES, 30);
        SDK_LEVELS.put(BLUETOOTH_SCAN, 31);
        SDK_LEVELS.put(BLUETOOTH_CONNECT, 31);
        SDK_LEVELS.put(BLUETOOTH_ADVERTISE, 31);
        SDK_LEVELS.put(NEARBY_WIFI_DEVICES, 33);
        SDK_LEVELS.put(BODY_SENSORS_BACKGROUND, 33);
        SDK_LEVELS.put(POST_NOTIFICATIONS, 33);
        SDK_LEVELS.put(READ_MEDIA_IMAGES, 33);
        SDK_LEVELS.put(READ_MEDIA_VIDEO, 33);
        SDK_LEVELS.put(READ_MEDIA_AUDIO, 33);
        SDK_LEVELS.put(READ_MEDIA_VISUAL_USER_SELECTED, 34);
    }

    /** The one analytics / user-prefs object of the app, under the names the screens use. */
    public static final r_2 analytics = CommonUtils.nullTracker;
    public static final r_2 analyticsConfig = analytics;
    public static final r_2 tracker = analytics;
    public static final r_2 userPrefs = analytics;
    public static final r_2 prefs = analytics;

    public static final AdsInitializer instance = new AdsInitializer();
    public static final AdsInitializer state = new AdsInitializer();
    public static final AdsInitializer settings = new AdsInitializer();

    private static EventBus eventBus;
    private static PlayerManager player;

    /** A live value whose observers a screen refreshes by re-publishing it. */
    public final MutableLiveData value = new MutableLiveData();
    public boolean initialized;

    private AdsInitializer() {
    }

    /** First call marks this holder ready; every call re-publishes the value to its observers. */
    public final void initialize() {
        this.initialized = true;
        StringUtil2.update(this.value);
    }

    /** Makes observers of the value read it again (after the device authorisation changed). */
    public final void refresh() {
        StringUtil2.update(this.value);
    }

    /** The API level a permission first exists at; runtime permissions date from 23. */
    public static int requiredSdk(String permission) {
        Integer level = SDK_LEVELS.get(permission);
        return level != null ? level : 23;
    }

    public static synchronized EventBus getEventBus() {
        if (eventBus == null) {
            eventBus = new EventBus();
        }
        return eventBus;
    }

    /** The white-noise player's control: the same event bus. */
    public static EventBus getPlayerControl() {
        return getEventBus();
    }

    public static EventBus getInstance() {
        return getEventBus();
    }

    public static synchronized PlayerManager getPlayer() {
        if (player == null) {
            player = new PlayerManager();
        }
        return player;
    }
}
