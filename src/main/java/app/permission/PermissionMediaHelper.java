/*
 * Acts as one multi-role helper: the int kind picks a role, and the four Object slots hold that
 * role's state, cast at each use to the types the matching constructor stored. The roles shown
 * are: an action-mode adapter from support callbacks to a framework ActionMode.Callback; a
 * media-source event forwarder that remaps window and period ids before dispatching load and DRM
 * events; a permission request that validates, expands and then requests a permission list; camera
 * zoom through a sensor crop region; and a MediaPlayer wrapper. It also serves as a view binding
 * for one chat item layout, an audio-focus grabber that pauses other players, a video spec
 * builder, a dependency sorter and a consumer linker. A method only works on an instance whose
 * constructor filled the slots it reads.
 */
package app.permission;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.session.z_2;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.v_2;

import com.garnelix.audio.R;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.selviro.lib.util.ContextUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import anim.AnimatorEntry;
import animation.ResultListener;
import viewbinding.ViewBinding;
import camera.CameraCallback;
import app.core.DelayedTask;
import characteristics.CharacteristicsReader;
import codec.CodecAdapterFactory;
import androidx.collection.ArrayMap;
import collection.ListHolder;
import collection.SetHolder;
import concurrent.CaptureCallback;
import consumer.LinkedCallback;
import core.DynamicRangeSpec;
import core.WrappedException;
import drm.DrmEventDispatcher;
import drm.DrmSessionEventListener;
import drm.HexUtil;
import emoji.EmojiSource;
import executor.ExecutorHolder;
import executors.LanguageCodes;
import future.FutureBridge;
import futures.CompletionBridge;
import futures.DecodeSource;
import futures.DelegatingListener;
import handler.MessageCallback;
import intents.StartActivityHelper;
import androidx.appcompat.view.menu.MenuItemImpl;
import launch.ActivityStarter;
import media.SourceInfo;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportMenu;
import permissions.ActivityRequester;
import ads.AdsInitializer;
import androidx.viewbinding.ViewBindings;
import permissions.PermissionCallback;
import permissions.PermissionChecker;
import permissions.PermissionInfo;
import permissions.PermissionRequest;
import permissions.PermissionUtils;
import permissions.PipActivityInfo;
import permissions.ServiceEntry;
import app.audio.CompletionListener;
import app.audio.ErrorListener;
import player.MediaPlayerLogger;
import app.audio.PlayerCallback;
import app.audio.PreparedListener;
import app.audio.SeekCompleteListener;
import playlist.ActiveSource;
import pool.FixedPool;
import pool.PoolSlot;
import processing.ConsumerKey;
import processing.ConsumerNode;
import processing.ConsumerTask;
import processing.ResultLink;
import processing.TaskHolder;
import processing.TaskRunner;
import session.CaptureRequestBuilder;
import source.CompositeMediaSource;
import source.EventDispatcher;
import com.google.android.exoplayer2.source.LoadEventInfo;
import source.MediaConstants;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import source.MediaSourceEventListener;
import spec.ExtraOptions;
import spec.ManifestData;
import spec.VideoSpec;
import starter.ContextStarter;
import storage.ScopedStorageInfo;
import surface.SurfaceHelper;
import app.tasks.DispatchTask;
import util.StringUtil2;
import util.ObjectsUtil;
import work.TaskRunnable;

/**
 * Each method casts the slots to the types its role expects, so a method called on an instance of
 * another kind fails with a ClassCastException or a NullPointerException.
 */
public final class PermissionMediaHelper implements ActionCallback, CameraCallback, DecodeSource, ResultListener, ViewBinding, MediaSourceEventListener, DrmSessionEventListener {
    public static PermissionMediaHelper instance;
    /**
     * Shared default interceptor. The first requestPermissions call that finds no interceptor in
     * tertiary creates it with argument 13, and every later such call on any instance reuses it.
     */
    public static CodecAdapterFactory sChecker;
    /**
     * Cached once per process from the application's debuggable flag. In a debuggable build,
     * misuse in requestPermissions throws; otherwise the request quietly returns.
     */
    public static Boolean sDebuggable;
    /**
     * Selects the role. For example, 13 maps child media periods through an ActiveSource, 4
     * releases a TaskRunner, 22 returns a LinearLayout root and 25 drives a MediaPlayer.
     */
    public int kind;
    /**
     * Slot meanings depend on kind. For a permission request (kind 18) primary is the permission
     * list, secondary the Context, tertiary the interceptor and quaternary the debug flag. For
     * media events secondary and tertiary hold the current dispatchers and quaternary the parent
     * source.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;


    @Override
    public final boolean onCreateActionMode2(DeviceCommand actionMode, SupportMenu menu) {
        return ((ActionMode.Callback) primary).onCreateActionMode(findOrCreateActionWrapper(actionMode), getOrCreateMenuWrapper(menu));
    }

    /**
     * The wrapper stays in the tertiary list after destroy; this method does not remove it.
     */
    @Override
    public final void onDestroyActionMode2(DeviceCommand actionMode) {
        ((ActionMode.Callback) primary).onDestroyActionMode(findOrCreateActionWrapper(actionMode));
    }

    @Override
    public final void notifyUpstreamDiscarded(int i, MediaPeriodId mediaPeriodId) {
        // Both branches do the same thing here. The difference between kind 13 and the default
        // lies inside shouldNotify.
        switch (kind) {
            default:
                if (shouldNotify(i, mediaPeriodId)) {
                    DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) tertiary;
                    drmDispatcher.upstreamDiscarded();
                }
                break;
            case 13:
                if (shouldNotify(i, mediaPeriodId)) {
                    DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) tertiary;
                    drmDispatcher.upstreamDiscarded();
                    return;
                }
                return;
        }
    }

    public PermissionMediaHelper() {
        // Uses the kind-12 setup, which fills only quaternary and leaves the other slots null.
        this(12);
    }

    @Override
    public final boolean onActionItemClicked2(DeviceCommand actionMode, MenuItem item) {
        // Unlike menus, the item is wrapped afresh on every click and not cached. The item must be
        // a MenuItemImpl for the cast to succeed.
        return ((ActionMode.Callback) primary).onActionItemClicked(findOrCreateActionWrapper(actionMode), new MenuItemWrapperICS((Context) secondary, (MenuItemImpl) item));
    }

    /**
     * Sends a "pause" command broadcast to the service-command actions of three other music apps.
     * It uses the Context in secondary, which initAudioFocus sets before calling here.
     */
    public final void pauseOtherMusicPlayers() {
        Intent intent = new Intent("com.kugou.android.music.musicservicecommand");
        intent.putExtra("command", "pause");
        ((Context) secondary).sendBroadcast(intent);
        Intent intent2 = new Intent("com.tencent.qqmusic.musicservicecommand");
        intent2.putExtra("command", "pause");
        ((Context) secondary).sendBroadcast(intent2);
        Intent intent3 = new Intent("com.netease.cloudmusic.musicservicecommand");
        intent3.putExtra("command", "pause");
        ((Context) secondary).sendBroadcast(intent3);
    }

    @Override
    public final void notifyLoadCompletedMedia(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        switch (kind) {
            default:
                if (shouldNotify(i, mediaPeriodId)) {
                    EventDispatcher dispatcher = (EventDispatcher) secondary;
                    dispatcher.loadCompletedMedia(loadEventInfo, this.adjustMediaTime(mediaLoadData));
                    return;
                }
                break;
            case 13:
                if (shouldNotify(i, mediaPeriodId)) {
                    EventDispatcher dispatcher = (EventDispatcher) secondary;
                    dispatcher.loadCompletedMedia(loadEventInfo, mediaLoadData);
                }
                break;
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        // Turns the varargs into a list and defers the check to PermissionChecker.
        return PermissionChecker.isGranted(context, PermissionUtils.asArrayList(permissions));
    }

    /**
     * When an Activity can be found from the context, the permission settings intent is started
     * for a result with request code 1025. Otherwise it is started directly from the context.
     */
    public static void startPermissionActivity(Context context, ArrayList permissions) {
        Activity activity = PermissionUtils.findActivity(context);
        if (activity != null) {
            Intent intent = PermissionUtils.getSmartPermissionIntent(activity, permissions);
            StartActivityHelper.startActivityForResult(new ActivityStarter(activity), intent, 1025);
            return;
        }
        Intent intent = PermissionUtils.getSmartPermissionIntent(context, permissions);
        // A non-Activity context cannot start an activity into an existing task, so
        // FLAG_ACTIVITY_NEW_TASK (268435456) is added.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        StartActivityHelper.startActivity(new ContextStarter(context), intent);
    }

    /**
     * The steps run in a fixed order: fill in defaults, check the activity state, check the list,
     * run the manifest checks (debuggable builds only), add companion legacy permissions, and
     * finally either report all granted or launch the request. The steps before the additions only
     * validate and never change the list.
     */
    public final void requestPermissions(PermissionCallback callback) {
        Context context = (Context) secondary;
        // Without a Context the request is dropped and the callback is never called.
        if (context == null) {
            return;
        }
        // With no interceptor supplied, the shared sChecker is stored into tertiary, so later
        // calls on this instance keep it.
        if ((PermissionRequest) tertiary == null) {
            if (sChecker == null) {
                sChecker = new CodecAdapterFactory(13);
            }
            tertiary = sChecker;
        }
        PermissionRequest interceptor = (PermissionRequest) tertiary;
        List allPermissions = (List) primary;
        // Works on a copy so that the companion permissions added below do not change the caller's
        // list in primary.
        ArrayList newArrayList = new ArrayList(allPermissions);
        // Bit 2 of ApplicationInfo.flags is FLAG_DEBUGGABLE. The value is computed once into the
        // static and then copied into this instance.
        if ((Boolean) quaternary == null) {
            if (sDebuggable == null) {
                Handler mainHandler = PermissionUtils.mainHandler;
                sDebuggable = (context.getApplicationInfo().flags & 2) != 0;
            }
            quaternary = sDebuggable;
        }
        boolean debug = (Boolean) quaternary;
        // The activity must exist and be neither finishing nor destroyed. In a release build each
        // failure simply returns without calling the callback; in a debuggable build each one
        // throws.
        Activity activity = PermissionUtils.findActivity(context);
        boolean validState;
        if (activity == null) {
            if (debug) {
                throw new IllegalArgumentException("The instance of the context must be an activity object");
            }
            validState = false;
        } else if (activity.isFinishing()) {
            if (debug) {
                throw new IllegalStateException("The activity has been finishing, please manually determine the status of the activity");
            }
            validState = false;
        } else if (!activity.isDestroyed()) {
            validState = true;
        } else {
            if (debug) {
                throw new IllegalStateException("The activity has been destroyed, please manually determine the status of the activity");
            }
            validState = false;
        }
        if (!validState) {
            return;
        }
        boolean validPermissions;
        // An empty list is rejected in the same way: it throws when debuggable and otherwise
        // returns silently.
        if (newArrayList.isEmpty()) {
            if (debug) {
                throw new IllegalArgumentException("The requested permission cannot be empty");
            }
            validPermissions = false;
        } else {
            if (Build.VERSION.SDK_INT <= 33 && debug) {
                // Every permission must be one of the declared permission constants
                ArrayList knownPermissions = new ArrayList();
                // Reads every static String field of AdsInitializer as the set of known
                // permissions. If the class declares no fields, the whole check is skipped.
                Field[] manifestFields = AdsInitializer.class.getDeclaredFields();
                if (manifestFields.length != 0) {
                    int length = manifestFields.length;
                    for (int j = 0; j < length; j++) {
                        Field field = manifestFields[j];
                        if (String.class.equals(field.getType())) {
                            try {
                                knownPermissions.add((String) field.get(null));
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The first requested permission missing from the known set throws, naming
                    // that permission.
                    for (String permission : (ArrayList<String>) newArrayList) {
                        if (!PermissionUtils.containsPermission(knownPermissions, permission)) {
                            String message = StringUtil2.join("The ", permission,
                                    " is not a dangerous permission or special permission, please do not request dynamically");
                            throw new IllegalArgumentException(message);
                        }
                    }
                }
            }
            validPermissions = true;
        }
        if (!validPermissions) {
            return;
        }
        // These checks run only in debuggable builds. parseManifest may return null, in which case
        // every check guarded by manifestInfo is skipped, but the media-location, body-sensor,
        // background-location, visual-selection and target-SDK checks still run.
        if (debug) {
            androidx.appcompat.widget.u_2 manifestInfo = PermissionUtils.parseManifest(context);
            // ACCESS_MEDIA_LOCATION may only be combined with image and storage permissions, and
            // it needs a read permission. With targetSdkVersion 34, the list
            // {ACCESS_MEDIA_LOCATION, READ_EXTERNAL_STORAGE} passes the first loop but throws
            // here, because 34 needs READ_MEDIA_IMAGES or MANAGE_EXTERNAL_STORAGE.
            if (PermissionUtils.containsPermission(newArrayList, "android.permission.ACCESS_MEDIA_LOCATION")) {
                for (String permission : (ArrayList<String>) newArrayList) {
                    if (!PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_MEDIA_LOCATION")
                            && !PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_IMAGES")
                            && !PermissionUtils.equalsPermission(permission, "android.permission.READ_EXTERNAL_STORAGE")
                            && !PermissionUtils.equalsPermission(permission, "android.permission.WRITE_EXTERNAL_STORAGE")
                            && !PermissionUtils.equalsPermission(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        throw new IllegalArgumentException("Because it includes access media location permissions, do not apply for permissions unrelated to access media location");
                    }
                }
                if (context.getApplicationInfo().targetSdkVersion >= 33) {
                    if (!PermissionUtils.containsPermission(newArrayList, "android.permission.READ_MEDIA_IMAGES")
                            && !PermissionUtils.containsPermission(newArrayList, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        throw new IllegalArgumentException("You must add android.permission.READ_MEDIA_IMAGES or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights");
                    }
                } else if (!PermissionUtils.containsPermission(newArrayList, "android.permission.READ_EXTERNAL_STORAGE")
                        && !PermissionUtils.containsPermission(newArrayList, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    throw new IllegalArgumentException("You must add android.permission.READ_EXTERNAL_STORAGE or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights");
                }
            }
            if (PermissionUtils.containsPermission(newArrayList, "android.permission.READ_MEDIA_IMAGES")
                    || PermissionUtils.containsPermission(newArrayList, "android.permission.READ_MEDIA_VIDEO")
                    || PermissionUtils.containsPermission(newArrayList, "android.permission.READ_MEDIA_AUDIO")
                    || PermissionUtils.containsPermission(newArrayList, "android.permission.MANAGE_EXTERNAL_STORAGE")
                    || PermissionUtils.containsPermission(newArrayList, "android.permission.READ_EXTERNAL_STORAGE")
                    || PermissionUtils.containsPermission(newArrayList, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                // From targetSdkVersion 33 on, READ_EXTERNAL_STORAGE in the list is rejected in
                // favour of the READ_MEDIA_* permissions.
                if (context.getApplicationInfo().targetSdkVersion >= 33
                        && PermissionUtils.containsPermission(newArrayList, "android.permission.READ_EXTERNAL_STORAGE")) {
                    throw new IllegalArgumentException("When targetSdkVersion >= 33 should use android.permission.READ_MEDIA_IMAGES, android.permission.READ_MEDIA_VIDEO, android.permission.READ_MEDIA_AUDIO instead of android.permission.READ_EXTERNAL_STORAGE");
                }
                // This branch is taken only when the storage request uses none of the media
                // permissions and the parsed manifest is present. It then compares the manifest's
                // legacy-storage setting with the ScopedStorage meta-data.
                if (!PermissionUtils.containsPermission(newArrayList, "android.permission.READ_MEDIA_IMAGES")
                        && !PermissionUtils.containsPermission(newArrayList, "android.permission.READ_MEDIA_VIDEO")
                        && !PermissionUtils.containsPermission(newArrayList, "android.permission.READ_MEDIA_AUDIO")
                        && !PermissionUtils.containsPermission(newArrayList, "android.permission.ACCESS_MEDIA_LOCATION") && manifestInfo != null) {
                    ScopedStorageInfo storageInfo = (ScopedStorageInfo) manifestInfo.e;
                    if (storageInfo != null) {
                        boolean scopedStorage;
                        try {
                            // The flag 128 is PackageManager.GET_META_DATA. A missing meta-data
                            // bundle or key, or an unknown package, counts as not adapted to
                            // scoped storage.
                            BaseBundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
                            if (metaData != null && metaData.containsKey("ScopedStorage")) {
                                scopedStorage = metaData.getBoolean("ScopedStorage");
                            } else {
                                scopedStorage = false;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            scopedStorage = false;
                        }
                        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
                        boolean legacyStorage = storageInfo.requestLegacyExternalStorage;
                        // Worked examples. targetSdk 29, no legacy attribute and ScopedStorage
                        // false throws here. targetSdk 30 with the legacy attribute, no
                        // MANAGE_EXTERNAL_STORAGE and ScopedStorage false passes this check but
                        // throws at the next one.
                        if (targetSdkVersion >= 29 && !legacyStorage
                                && (PermissionUtils.containsPermission(newArrayList, "android.permission.MANAGE_EXTERNAL_STORAGE") || !scopedStorage)) {
                            throw new IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" attribute in the AndroidManifest.xml file, otherwise it will cause incompatibility with the old version");
                        }
                        if (targetSdkVersion >= 30 && !PermissionUtils.containsPermission(newArrayList, "android.permission.MANAGE_EXTERNAL_STORAGE") && !scopedStorage) {
                            throw new IllegalArgumentException("The storage permission application is abnormal. If you have adapted the scope storage, please register the <meta-data android:name=\"ScopedStorage\" android:value=\"true\" /> attribute in the AndroidManifest.xml file. If there is no adaptation scope storage, please use android.permission.MANAGE_EXTERNAL_STORAGE to apply for permission");
                        }
                    }
                }
            }
            // Background body sensors needs BODY_SENSORS in the same request, and it may not be
            // requested together with background location or media location.
            if (PermissionUtils.containsPermission(newArrayList, "android.permission.BODY_SENSORS_BACKGROUND")) {
                if (PermissionUtils.containsPermission(newArrayList, "android.permission.BODY_SENSORS_BACKGROUND")
                        && !PermissionUtils.containsPermission(newArrayList, "android.permission.BODY_SENSORS")) {
                    throw new IllegalArgumentException("Applying for background sensor permissions must contain android.permission.BODY_SENSORS");
                }
                for (String permission : (ArrayList<String>) newArrayList) {
                    if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                        throw new IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_BACKGROUND_LOCATION at the same time is not supported");
                    }
                    if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_MEDIA_LOCATION")) {
                        throw new IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_MEDIA_LOCATION at the same time is not supported");
                    }
                }
            }
            // Fine location is required only when coarse location is also present. A list holding
            // just ACCESS_BACKGROUND_LOCATION passes both this check and the loop below.
            if (PermissionUtils.containsPermission(newArrayList, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                if (PermissionUtils.containsPermission(newArrayList, "android.permission.ACCESS_COARSE_LOCATION")
                        && !PermissionUtils.containsPermission(newArrayList, "android.permission.ACCESS_FINE_LOCATION")) {
                    throw new IllegalArgumentException("Applying for background positioning permissions must include android.permission.ACCESS_FINE_LOCATION");
                }
                // With background location in the list, any permission outside the three location
                // ones throws.
                for (String permission : (ArrayList<String>) newArrayList) {
                    if (!PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_FINE_LOCATION")
                            && !PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_COARSE_LOCATION")
                            && !PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                        throw new IllegalArgumentException("Because it includes background location permissions, do not apply for permissions unrelated to location");
                    }
                }
            }
            // At least one parsed activity entry must have supportsPip set. An empty list throws
            // immediately. The message shows the current activity name with its package prefix
            // removed, so a.b.Main in package a.b appears as ".Main".
            if (PermissionUtils.containsPermission(newArrayList, "android.permission.PICTURE_IN_PICTURE") && manifestInfo != null) {
                List pipInfoList = (List) manifestInfo.f;
                int j = 0;
                while (true) {
                    if (j >= pipInfoList.size()) {
                        String message = StringUtil2.join("No activity registered supportsPictureInPicture attribute, please register \n<activity android:name=\"",
                                activity.getClass().getName().replace(activity.getPackageName(), ""),
                                "\" android:supportsPictureInPicture=\"true\" > in AndroidManifest.xml");
                        throw new IllegalArgumentException(message);
                    }
                    if (((PipActivityInfo) pipInfoList.get(j)).supportsPip) {
                        break;
                    }
                    j++;
                }
            }
            // At least one parsed service entry must declare the notification-listener permission,
            // otherwise this throws. An empty service list throws at once.
            if (PermissionUtils.containsPermission(newArrayList, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE") && manifestInfo != null) {
                List serviceInfoList = (List) manifestInfo.g;
                int j = 0;
                while (true) {
                    if (j >= serviceInfoList.size()) {
                        throw new IllegalArgumentException("No service registered permission attribute, please register <service android:permission=\"android.permission.BIND_NOTIFICATION_LISTENER_SERVICE\" > in AndroidManifest.xml");
                    }
                    if (TextUtils.equals(((ServiceEntry) serviceInfoList.get(j)).permission,
                            "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
                        break;
                    }
                    j++;
                }
            }
            // When BLUETOOTH_SCAN or NEARBY_WIFI_DEVICES is requested without fine location, the
            // first manifest entry for either name that lacks NEVER_FOR_LOCATION throws. The
            // message shows the neverForLocation form of that entry.
            if ((PermissionUtils.containsPermission(newArrayList, "android.permission.BLUETOOTH_SCAN")
                    || PermissionUtils.containsPermission(newArrayList, "android.permission.NEARBY_WIFI_DEVICES"))
                    && !PermissionUtils.containsPermission(newArrayList, "android.permission.ACCESS_FINE_LOCATION") && manifestInfo != null) {
                for (PermissionInfo permissionInfo : (List<PermissionInfo>) manifestInfo.d) {
                    // Because && binds tighter than ||, an entry is skipped when it names neither
                    // permission, or when it already has the never-for-location flag.
                    if (!PermissionUtils.equalsPermission(permissionInfo.name, "android.permission.BLUETOOTH_SCAN")
                            && !PermissionUtils.equalsPermission(permissionInfo.name, "android.permission.NEARBY_WIFI_DEVICES")
                            || (permissionInfo.flags & PermissionInfo.NEVER_FOR_LOCATION) != 0) {
                        continue;
                    }
                    String maxSdkAttribute;
                    // Integer.MAX_VALUE is taken to mean maxSdkVersion is not set, so no
                    // maxSdkVersion attribute is shown in the message.
                    if (permissionInfo.maxSdkVersion != Integer.MAX_VALUE) {
                        maxSdkAttribute = com.umeng.analytics.pro.a0_2.i(new StringBuilder("android:maxSdkVersion=\""), permissionInfo.maxSdkVersion, "\" ");
                    } else {
                        maxSdkAttribute = "";
                    }
                    StringBuilder builder = new StringBuilder("If your app doesn't use ");
                    builder.append(permissionInfo.name);
                    builder.append(" to get physical location, please change the <uses-permission android:name=\"");
                    StringUtil2.appendAll(builder, permissionInfo.name, "\" ", maxSdkAttribute,
                            "/> node in the manifest file to <uses-permission android:name=\"");
                    StringUtil2.appendAll(builder, permissionInfo.name, "\" android:usesPermissionFlags=\"neverForLocation\" ", maxSdkAttribute,
                            "/> node, if your app need use ");
                    String message = StringUtil2.appendAndBuild(builder, permissionInfo.name,
                            " to get physical location, also need to add android.permission.ACCESS_FINE_LOCATION permissions");
                    throw new IllegalArgumentException(message);
                }
            }
            // READ_MEDIA_VISUAL_USER_SELECTED is only valid next to READ_MEDIA_IMAGES or
            // READ_MEDIA_VIDEO, or both.
            if (PermissionUtils.containsPermission(newArrayList, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                    && !PermissionUtils.containsPermission(newArrayList, "android.permission.READ_MEDIA_IMAGES")
                    && !PermissionUtils.containsPermission(newArrayList, "android.permission.READ_MEDIA_VIDEO")) {
                throw new IllegalArgumentException("You cannot request the android.permission.READ_MEDIA_VISUAL_USER_SELECTED permission alone. must add either android.permission.READ_MEDIA_IMAGES or android.permission.READ_MEDIA_VIDEO permission, or maybe both");
            }
            for (String permission : (ArrayList<String>) newArrayList) {
                // READ_MEDIA_VISUAL_USER_SELECTED is pinned to 33; every other permission takes
                // its required SDK from AdsInitializer.requiredSdk. If that value is 33 and
                // targetSdkVersion is 31, the request throws.
                int requiredSdk = PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") ? 33 : AdsInitializer.requiredSdk(permission);
                if (context.getApplicationInfo().targetSdkVersion < requiredSdk) {
                    String message = "Request " + permission + " permission, The targetSdkVersion SDK must be " + requiredSdk
                            + " or more, if you do not want to upgrade targetSdkVersion, please apply with the old permission";
                    throw new IllegalStateException(message);
                }
            }
            if (manifestInfo != null) {
                List manifestPermissionInfoList = (List) manifestInfo.d;
                // A parsed manifest with no uses-permission entries throws before any
                // per-permission check runs.
                if (manifestPermissionInfoList.isEmpty()) {
                    throw new IllegalStateException("No permissions are registered in the AndroidManifest.xml file");
                }
                int minSdkVersion = context.getApplicationInfo().minSdkVersion;
                for (String permission : (ArrayList<String>) newArrayList) {
                    // These four permissions are skipped in the per-permission loop. Every other
                    // requested permission is passed to l_2.j with Integer.MAX_VALUE, and so are
                    // the related older permissions chosen below, each with its own SDK number.
                    if (!PermissionUtils.equalsPermission(permission, "android.permission.NOTIFICATION_SERVICE")
                            && !PermissionUtils.equalsPermission(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")
                            && !PermissionUtils.equalsPermission(permission, "android.permission.BIND_VPN_SERVICE")
                            && !PermissionUtils.equalsPermission(permission, "android.permission.PICTURE_IN_PICTURE")) {
                        com.google.android.material.textfield.l_2.j(Integer.MAX_VALUE, permission, manifestPermissionInfoList);
                        if (PermissionUtils.equalsPermission(permission, "android.permission.BODY_SENSORS_BACKGROUND")) {
                            com.google.android.material.textfield.l_2.j(Integer.MAX_VALUE,
                                    "android.permission.BODY_SENSORS", manifestPermissionInfoList);
                        } else if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                            // From targetSdkVersion 31 on, fine location is checked with 30 and
                            // coarse location with Integer.MAX_VALUE; below 31 only fine location
                            // is checked, with Integer.MAX_VALUE.
                            if (context.getApplicationInfo().targetSdkVersion >= 31) {
                                com.google.android.material.textfield.l_2.j(30,
                                        "android.permission.ACCESS_FINE_LOCATION", manifestPermissionInfoList);
                                com.google.android.material.textfield.l_2.j(Integer.MAX_VALUE,
                                        "android.permission.ACCESS_COARSE_LOCATION", manifestPermissionInfoList);
                            } else {
                                com.google.android.material.textfield.l_2.j(Integer.MAX_VALUE,
                                        "android.permission.ACCESS_FINE_LOCATION", manifestPermissionInfoList);
                            }
                        } else if (PermissionUtils.equalsPermission(permission, "com.android.permission.GET_INSTALLED_APPS")) {
                            com.google.android.material.textfield.l_2.j(Integer.MAX_VALUE,
                                    "android.permission.QUERY_ALL_PACKAGES", manifestPermissionInfoList);
                        } else {
                            // When minSdkVersion already reaches the permission's required SDK, no
                            // companion permission is checked. For example, if BLUETOOTH_CONNECT
                            // needed 31 and minSdk were 31, the BLUETOOTH check at 30 would be
                            // skipped.
                            if (minSdkVersion >= AdsInitializer.requiredSdk(permission)) {
                                continue;
                            }
                            if (!PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_IMAGES")
                                    && !PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_VIDEO")
                                    && !PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_AUDIO")) {
                                if (PermissionUtils.equalsPermission(permission, "android.permission.NEARBY_WIFI_DEVICES")) {
                                    com.google.android.material.textfield.l_2.j(32,
                                            "android.permission.ACCESS_FINE_LOCATION", manifestPermissionInfoList);
                                } else if (PermissionUtils.equalsPermission(permission, "android.permission.BLUETOOTH_SCAN")) {
                                    com.google.android.material.textfield.l_2.j(30,
                                            "android.permission.BLUETOOTH_ADMIN", manifestPermissionInfoList);
                                    com.google.android.material.textfield.l_2.j(30,
                                            "android.permission.ACCESS_FINE_LOCATION", manifestPermissionInfoList);
                                } else if (PermissionUtils.equalsPermission(permission, "android.permission.BLUETOOTH_CONNECT")) {
                                    com.google.android.material.textfield.l_2.j(30, "android.permission.BLUETOOTH", manifestPermissionInfoList);
                                } else if (PermissionUtils.equalsPermission(permission, "android.permission.BLUETOOTH_ADVERTISE")) {
                                    com.google.android.material.textfield.l_2.j(30,
                                            "android.permission.BLUETOOTH_ADMIN", manifestPermissionInfoList);
                                } else if (PermissionUtils.equalsPermission(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                    com.google.android.material.textfield.l_2.j(29,
                                            "android.permission.READ_EXTERNAL_STORAGE", manifestPermissionInfoList);
                                    com.google.android.material.textfield.l_2.j(29,
                                            "android.permission.WRITE_EXTERNAL_STORAGE", manifestPermissionInfoList);
                                } else if (PermissionUtils.equalsPermission(permission, "android.permission.READ_PHONE_NUMBERS")) {
                                    com.google.android.material.textfield.l_2.j(25,
                                            "android.permission.READ_PHONE_STATE", manifestPermissionInfoList);
                                }
                            } else {
                                // The three READ_MEDIA_* permissions all share a
                                // READ_EXTERNAL_STORAGE check at 32.
                                com.google.android.material.textfield.l_2.j(32,
                                        "android.permission.READ_EXTERNAL_STORAGE", manifestPermissionInfoList);
                            }
                        }
                    }
                }
            }
        }

        // Add the legacy permissions that newer ones depend on
        if (!com.google.android.material.textfield.l_2.C()) {
            // Each companion is added only when l_2.C() is false and the companion is not already
            // present, so running this step twice adds nothing new.
            if (PermissionUtils.containsPermission(newArrayList, "android.permission.POST_NOTIFICATIONS")
                    && !PermissionUtils.containsPermission(newArrayList, "android.permission.NOTIFICATION_SERVICE")) {
                newArrayList.add("android.permission.NOTIFICATION_SERVICE");
            }
            if (PermissionUtils.containsPermission(newArrayList, "android.permission.NEARBY_WIFI_DEVICES")
                    && !PermissionUtils.containsPermission(newArrayList, "android.permission.ACCESS_FINE_LOCATION")) {
                newArrayList.add("android.permission.ACCESS_FINE_LOCATION");
            }
            if ((PermissionUtils.containsPermission(newArrayList, "android.permission.READ_MEDIA_IMAGES")
                    || PermissionUtils.containsPermission(newArrayList, "android.permission.READ_MEDIA_VIDEO")
                    || PermissionUtils.containsPermission(newArrayList, "android.permission.READ_MEDIA_AUDIO"))
                    && !PermissionUtils.containsPermission(newArrayList, "android.permission.READ_EXTERNAL_STORAGE")) {
                newArrayList.add("android.permission.READ_EXTERNAL_STORAGE");
            }
        }

        // On devices below SDK 31, BLUETOOTH_SCAN also needs fine location, and this addition
        // happens whether or not the build is debuggable.
        if (Build.VERSION.SDK_INT < 31 && PermissionUtils.containsPermission(newArrayList, "android.permission.BLUETOOTH_SCAN")
                && !PermissionUtils.containsPermission(newArrayList, "android.permission.ACCESS_FINE_LOCATION")) {
            newArrayList.add("android.permission.ACCESS_FINE_LOCATION");
        }

        // This check runs in release builds too. Because it runs after the additions above, a
        // READ_EXTERNAL_STORAGE added there for READ_MEDIA_* also leads to this exception when
        // MANAGE_EXTERNAL_STORAGE is present.
        if (PermissionUtils.containsPermission(newArrayList, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            if (PermissionUtils.containsPermission(newArrayList, "android.permission.READ_EXTERNAL_STORAGE")
                    || PermissionUtils.containsPermission(newArrayList, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                throw new IllegalArgumentException("If you have applied for MANAGE_EXTERNAL_STORAGE permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions");
            }

            // When l_2.B() is false, both legacy storage permissions are added next to
            // MANAGE_EXTERNAL_STORAGE.
            if (!com.google.android.material.textfield.l_2.B()) {
                newArrayList.add("android.permission.READ_EXTERNAL_STORAGE");
                newArrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }

        // ACTIVITY_RECOGNITION gets BODY_SENSORS added when l_2.A() is false and it is not already
        // listed.
        if (!com.google.android.material.textfield.l_2.A() && PermissionUtils.containsPermission(newArrayList, "android.permission.ACTIVITY_RECOGNITION")
                && !PermissionUtils.containsPermission(newArrayList, "android.permission.BODY_SENSORS")) {
            newArrayList.add("android.permission.BODY_SENSORS");
        }

        // If every permission in the expanded list is already granted, the callback is told at
        // once and no request is shown. Otherwise ActivityRequester runs the request with the
        // interceptor.
        if (PermissionChecker.isGranted(context, newArrayList)) {
            PermissionRequest.notifyGranted(newArrayList, true, callback);
            return;
        }
        ActivityRequester.request(activity, newArrayList, interceptor, callback);
    }

    /**
     * Links the consumer in the entry's value to its output surface, using the format, crop,
     * rotation and mirroring from the entry's key and the resolution from the node's stream spec.
     * The ManifestData in secondary is passed on only when the node has a transform.
     */
    public final void linkConsumer(ConsumerNode node, Map.Entry entry) {
        ConsumerNode value = (ConsumerNode) entry.getValue();
        Size size = node.streamSpec.resolution;
        int format = ((ConsumerKey) entry.getKey()).format;
        Rect cropRect = ((ConsumerKey) entry.getKey()).cropRect;
        int rotationDegrees = ((ConsumerKey) entry.getKey()).rotationDegrees;
        boolean mirroring = ((ConsumerKey) entry.getKey()).mirroring;
        ManifestData streamSpec = node.hasTransform ? (ManifestData) secondary : null;
        // Must be called on the main thread. A value may be linked only once, and the flag is set
        // before any listener is added, so a second call fails at the state check.
        HexUtil.assertMainThread();
        value.checkNotClosed();
        com.bumptech.glide.d_2.checkState("Consumer can only be linked once.", !value.consumerLinked);
        value.consumerLinked = true;
        ResultLink link = value.surface;
        // When the surface future completes, the bridge runs the ConsumerTask on the main
        // executor. The bridge's own outcome is then delivered to a LinkedCallback of kind 17 that
        // holds this instance.
        FutureBridge listenableFuture = link.getFuture();
        ConsumerTask task = new ConsumerTask(value, link, format, size, cropRect, rotationDegrees, mirroring, streamSpec);
        ExecutorHolder executor = LanguageCodes.mainThreadExecutor();
        CompletionBridge bridge = new CompletionBridge(task, listenableFuture);
        listenableFuture.addListener(bridge, executor);
        LinkedCallback linkedCallback = new LinkedCallback(17, this);
        ExecutorHolder executor2 = LanguageCodes.mainThreadExecutor();
        bridge.addListener(new DelegatingListener(bridge, linkedCallback), executor2);
    }


    @Override
    public final View getRoot() {
        return getContainerView();
    }

    @Override
    public final View getContainerView() {
        View root;
        // Kind 22 stores a LinearLayout in primary. Every other kind is read as a
        // ConstraintLayout, so a kind-22 instance must never reach getConstraintRoot.
        switch (this.kind) {
            case 11:
                root = this.getConstraintRoot();
                break;
            case 19:
                root = this.getConstraintRoot();
                break;
            case 20:
                root = this.getConstraintRoot();
                break;
            case 21:
                root = this.getConstraintRoot();
                break;
            case 22:
                root = (LinearLayout) primary;
                break;
            case 23:
                root = this.getConstraintRoot();
                break;
            default:
                root = this.getConstraintRoot();
        }

        return root;
    }

    @Override
    public final void clearViewAnimation() {
        ((View) primary).clearAnimation();
        ((ViewGroup) secondary).endViewTransition((View) primary);
        ((androidx.fragment.app.g_2) tertiary).c();
    }

    public final ConstraintLayout getConstraintRoot() {
        ConstraintLayout root;
        // Every branch performs the same cast of primary, so a root that is not a ConstraintLayout
        // throws a ClassCastException.
        switch (this.kind) {
            case 11:
                root = (ConstraintLayout) primary;
                break;
            case 19:
                root = (ConstraintLayout) primary;
                break;
            case 20:
                root = (ConstraintLayout) primary;
                break;
            case 21:
                root = (ConstraintLayout) primary;
                break;
            case 23:
                root = (ConstraintLayout) primary;
                break;
            default:
                root = (ConstraintLayout) primary;
        }

        return root;
    }

    @Override
    public final void notifyDrmError(int i, MediaPeriodId mediaPeriodId, Exception e) {
        switch (kind) {
            default:
                if (shouldNotify(i, mediaPeriodId)) {
                    DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) tertiary;
                    drmDispatcher.drmError(e);
                }
                break;
            case 13:
                if (shouldNotify(i, mediaPeriodId)) {
                    DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) tertiary;
                    drmDispatcher.drmError(e);
                    return;
                }
                return;
        }
    }

    /**
     * Caches one framework Menu wrapper per support menu in the ArrayMap in quaternary, so create
     * and prepare receive the same wrapper for the same menu.
     */
    public final Menu getOrCreateMenuWrapper(SupportMenu menu) {
        Menu wrapper = (Menu) ((ArrayMap) quaternary).getOrDefault(menu, null);
        if (wrapper == null) {
            wrapper = new MenuWrapperICS((Context) secondary, menu);
            ((ArrayMap) quaternary).put(menu, wrapper);
        }

        return wrapper;
    }

    @Override
    public final void notifyDownstreamFormatChanged(int i, MediaPeriodId mediaPeriodId, int i2) {
        switch (kind) {
            default:
                if (shouldNotify(i, mediaPeriodId)) {
                    DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) tertiary;
                    drmDispatcher.downstreamFormatChanged(i2);
                }
                break;
            case 13:
                if (shouldNotify(i, mediaPeriodId)) {
                    DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) tertiary;
                    drmDispatcher.downstreamFormatChanged(i2);
                    return;
                }
                return;
        }
    }

    // Maps the child period id into the parent and refreshes the dispatchers when the window or id changed
    public final boolean shouldNotify(int i, MediaPeriodId mediaPeriodId) {
        // Kind 13 accepts a non-null period id only when its windowSequenceNumber matches one of
        // the ActiveSource's active ids; a match is rekeyed as Pair(source uid, original period
        // uid). With no match it returns false and nothing is dispatched. A null id passes through
        // as null.
        MediaPeriodId newPeriodId = null;
        switch (kind) {
            case 13: {
                if (mediaPeriodId != null) {
                    ActiveSource source = (ActiveSource) primary;
                    for (int i2 = 0; i2 < source.activePeriodIds.size(); i2++) {
                        if (((MediaPeriodId) source.activePeriodIds.get(i2)).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                            newPeriodId = mediaPeriodId.copyWithPeriodUid(Pair.create(source.uid, mediaPeriodId.periodUid));
                            break;
                        }
                    }
                    if (newPeriodId == null) {
                        return false;
                    }
                }
                // Child window indexes are shifted by the source's offset: with windowIndexOffset
                // 3, child window 1 is reported as window 4.
                int windowIndex = i + ((ActiveSource) primary).windowIndexOffset;
                EventDispatcher dispatcher = (EventDispatcher) secondary;
                // A dispatcher is rebuilt only when the window or period differs, so repeated
                // events for the same period reuse it. A new dispatcher shares its listener list
                // with the parent dispatcher.
                if (dispatcher.windowIndex != windowIndex || !ObjectsUtil.areEqual(dispatcher.mediaPeriodId, newPeriodId)) {
                    EventDispatcher parentDispatcher = (EventDispatcher) ((SourceInfo) quaternary).eventDispatcher;
                    secondary = new EventDispatcher(parentDispatcher.listeners, windowIndex, newPeriodId);
                }
                DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) tertiary;
                if (drmDispatcher.windowIndex != windowIndex || !ObjectsUtil.areEqual(drmDispatcher.mediaPeriodId, newPeriodId)) {
                    DrmEventDispatcher parentDrmDispatcher = (DrmEventDispatcher) ((SourceInfo) quaternary).drmEventDispatcher;
                    tertiary = new DrmEventDispatcher(parentDrmDispatcher.listeners, windowIndex, newPeriodId);
                }
                return true;
            }
            default: {
                // By default the window index is kept, and a period uid equal to the timeline's
                // replaced uid is reported as MASKING_PERIOD_UID; any other uid is kept as is.
                if (mediaPeriodId != null) {
                    CompositeMediaSource source = (CompositeMediaSource) quaternary;
                    Object replacedPeriodUid = source.timeline.replacedPeriodUid;
                    Object periodUid = mediaPeriodId.periodUid;
                    newPeriodId = mediaPeriodId.copyWithPeriodUid(replacedPeriodUid != null && replacedPeriodUid.equals(periodUid) ? MediaConstants.MASKING_PERIOD_UID : periodUid);
                }
                EventDispatcher dispatcher = (EventDispatcher) secondary;
                if (dispatcher.windowIndex != i || !ObjectsUtil.areEqual(dispatcher.mediaPeriodId, newPeriodId)) {
                    EventDispatcher parentDispatcher = ((CompositeMediaSource) quaternary).eventDispatcher;
                    secondary = new EventDispatcher(parentDispatcher.listeners, i, newPeriodId);
                }
                DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) tertiary;
                if (drmDispatcher.windowIndex != i || !ObjectsUtil.areEqual(drmDispatcher.mediaPeriodId, newPeriodId)) {
                    DrmEventDispatcher parentDrmDispatcher = ((CompositeMediaSource) quaternary).drmEventDispatcher;
                    tertiary = new DrmEventDispatcher(parentDrmDispatcher.listeners, i, newPeriodId);
                }
                return true;
            }
        }
    }

    @Override
    public final void notifyLoadStarted(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        switch (kind) {
            default:
                if (shouldNotify(i, mediaPeriodId)) {
                    EventDispatcher dispatcher = (EventDispatcher) secondary;
                    dispatcher.loadStarted(loadEventInfo, this.adjustMediaTime(mediaLoadData));
                }
                break;
            case 13:
                if (shouldNotify(i, mediaPeriodId)) {
                    EventDispatcher dispatcher = (EventDispatcher) secondary;
                    dispatcher.loadStarted(loadEventInfo, mediaLoadData);
                }
                break;
        }
    }

    @Override
    public final void notifyLoadStartedMedia(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        switch (kind) {
            default:
                if (shouldNotify(i, mediaPeriodId)) {
                    EventDispatcher dispatcher = (EventDispatcher) secondary;
                    dispatcher.loadStartedMedia(loadEventInfo, this.adjustMediaTime(mediaLoadData));
                }
                break;
            case 13:
                if (shouldNotify(i, mediaPeriodId)) {
                    EventDispatcher dispatcher = (EventDispatcher) secondary;
                    dispatcher.loadStartedMedia(loadEventInfo, mediaLoadData);
                }
                break;
        }
    }

    public final MediaLoadData adjustMediaTime(MediaLoadData mediaLoadData) {
        long startTime = mediaLoadData.mediaStartTimeMs;
        long endTime = mediaLoadData.mediaEndTimeMs;
        return startTime == mediaLoadData.mediaStartTimeMs && endTime == mediaLoadData.mediaEndTimeMs ? mediaLoadData
                : new MediaLoadData(mediaLoadData.dataType, mediaLoadData.trackType, mediaLoadData.trackFormat,
                        mediaLoadData.trackSelectionReason, mediaLoadData.trackSelectionData, startTime, endTime);
    }

    @Override
    public final void notifyLoadCompleted(int i, MediaPeriodId mediaPeriodId) {
        switch (kind) {
            default:
                if (shouldNotify(i, mediaPeriodId)) {
                    DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) tertiary;
                    drmDispatcher.loadCompleted();
                }
                break;
            case 13:
                if (shouldNotify(i, mediaPeriodId)) {
                    DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) tertiary;
                    drmDispatcher.loadCompleted();
                    return;
                }
                return;
        }
    }

    @Override
    public final void notifyLoadError(int i, MediaPeriodId mediaPeriodId) {
        switch (kind) {
            default:
                if (shouldNotify(i, mediaPeriodId)) {
                    DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) tertiary;
                    drmDispatcher.loadError();
                }
                break;
            case 13:
                if (shouldNotify(i, mediaPeriodId)) {
                    DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) tertiary;
                    drmDispatcher.loadError();
                    return;
                }
                return;
        }
    }

    @Override
    public final void notifyLoadError(int i, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException e, boolean flag) {
        switch (kind) {
            default:
                if (shouldNotify(i, mediaPeriodId)) {
                    EventDispatcher dispatcher = (EventDispatcher) secondary;
                    dispatcher.loadError(loadEventInfo, this.adjustMediaTime(mediaLoadData), e, flag);
                }
                break;
            case 13:
                if (shouldNotify(i, mediaPeriodId)) {
                    EventDispatcher dispatcher = (EventDispatcher) secondary;
                    dispatcher.loadError(loadEventInfo, mediaLoadData, e, flag);
                    return;
                }
                return;
        }
    }

    @Override
    public final void notifyLoadCanceled(int i, MediaPeriodId mediaPeriodId) {
        switch (kind) {
            default:
                if (shouldNotify(i, mediaPeriodId)) {
                    DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) tertiary;
                    drmDispatcher.loadCanceled();
                }
                break;
            case 13:
                if (shouldNotify(i, mediaPeriodId)) {
                    DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) tertiary;
                    drmDispatcher.loadCanceled();
                    return;
                }
                return;
        }
    }

    @Override
    public final void notifyUpstreamDiscardedMedia(int i, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        switch (kind) {
            default:
                if (shouldNotify(i, mediaPeriodId)) {
                    EventDispatcher dispatcher = (EventDispatcher) secondary;
                    dispatcher.upstreamDiscardedMedia(this.adjustMediaTime(mediaLoadData));
                }
                break;
            case 13:
                if (shouldNotify(i, mediaPeriodId)) {
                    EventDispatcher dispatcher = (EventDispatcher) secondary;
                    dispatcher.upstreamDiscardedMedia(mediaLoadData);
                }
                break;
        }
    }

    @Override
    public final float getMinZoomRatio() {
        return 1.0F;
    }

    @Override
    public final Rect getActiveArraySize() {
        // Returns the current crop region when a zoom is set; otherwise it returns the full active
        // array. getClass() makes a missing characteristic fail right away with a
        // NullPointerException.
        Rect r = (Rect) secondary;
        if (r == null) {
            r = (Rect) ((CharacteristicsReader) primary).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            r.getClass();
        }

        return r;
    }

    @Override
    public final float getMaxZoomRatio() {
        // A missing maximum-zoom value, or one below 1.0, both yield 1.0.
        Float maxZoom = (Float) ((CharacteristicsReader) primary).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom == null) {
            return 1.0F;
        } else {
            return maxZoom < 1.0F ? 1.0F : maxZoom;
        }
    }

    @Override
    public final void applyCropRegion(CaptureRequestBuilder builder) {
        // A crop option is added only while a zoom is set; after resetZoom requests go out
        // uncropped.
        Rect cropRegion = (Rect) secondary;
        if (cropRegion != null) {
            builder.setOption(CaptureRequest.SCALER_CROP_REGION, cropRegion);
        }

    }

    @Override
    public final void onCaptureResult(TotalCaptureResult result) {
        // A pending zoom callback completes only when a capture result carries the exact crop
        // region that was requested. Both slots are then cleared, so later results do nothing.
        if ((CaptureCallback) tertiary != null) {
            CaptureRequest request = result.getRequest();
            Rect cropRegion = request == null ? null : request.get(CaptureRequest.SCALER_CROP_REGION);
            if ((Rect) quaternary != null && ((Rect) quaternary).equals(cropRegion)) {
                ((CaptureCallback) tertiary).set(null);
                tertiary = null;
                quaternary = null;
            }
        }

    }

    @Override
    public final void setZoomRatio(float zoomRatio, CaptureCallback callback) {
        // Centres a crop of size array/ratio. A 4000×3000 array at ratio 2 gives a 2000×1500 crop
        // at left 1000 and top 750, which is Rect(1000, 750, 3000, 2250).
        Rect rect = (Rect) ((CharacteristicsReader) primary).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        rect.getClass();
        float cropWidth = (float) rect.width() / zoomRatio;
        float cropHeight = (float) rect.height() / zoomRatio;
        float newCropLeft = ((float) rect.width() - cropWidth) / 2.0F;
        float newCropTop = ((float) rect.height() - cropHeight) / 2.0F;
        secondary = new Rect((int) newCropLeft, (int) newCropTop, (int) (newCropLeft + cropWidth), (int) (newCropTop + cropHeight));
        // A callback still pending from an earlier zoom is handed to a0_2.q with a message saying
        // that a new ratio is being set.
        CaptureCallback previous = (CaptureCallback) tertiary;
        if (previous != null) {
            com.umeng.analytics.pro.a0_2.q("There is a new zoomRatio being set", previous);
        }

        // The same rect is kept in quaternary as the target that onCaptureResult compares against,
        // and the new callback waits in tertiary.
        quaternary = (Rect) secondary;
        tertiary = callback;
    }

    @Override
    public final void resetZoom() {
        // Clears both the crop and the target. A pending callback is handed to a0_2.q with the
        // "Camera is not active." message and then dropped.
        quaternary = null;
        secondary = null;
        if ((CaptureCallback) tertiary != null) {
            com.umeng.analytics.pro.a0_2.q("Camera is not active.", (CaptureCallback) tertiary);
            tertiary = null;
        }

    }

    /**
     * This overload stores its first argument in quaternary and shifts the rest into primary,
     * secondary and tertiary.
     */
    public PermissionMediaHelper(Object o1, Object o2, Object o4, Object o5, int i) {
        this.kind = i;
        this.quaternary = o1;
        this.primary = o2;
        this.secondary = o4;
        this.tertiary = o5;
    }

    /**
     * This overload stores the arguments in the same order as the slots; the trailing int only
     * tells it apart from the overload above.
     */
    public PermissionMediaHelper(Object o1, Object o2, Object o4, Object o5, int i, int i1) {
        this.kind = i;
        this.primary = o1;
        this.secondary = o2;
        this.tertiary = o4;
        this.quaternary = o5;
    }

    @Override
    public final boolean onPrepareActionMode2(DeviceCommand actionMode, SupportMenu menu) {
        return ((ActionMode.Callback) primary).onPrepareActionMode(findOrCreateActionWrapper(actionMode), getOrCreateMenuWrapper(menu));
    }

    /**
     * Finds the wrapper by identity of the support action mode with a linear scan; when none is
     * found, it creates one and appends it to the list in tertiary.
     */
    public final ActionModeWrapper findOrCreateActionWrapper(DeviceCommand actionMode) {
        int size = ((ArrayList) tertiary).size();

        ActionModeWrapper wrapper;
        for (int index = 0; index < size; ++index) {
            wrapper = (ActionModeWrapper) ((ArrayList) tertiary).get(index);
            if (wrapper != null && wrapper.target == actionMode) {
                return wrapper;
            }
        }

        wrapper = new ActionModeWrapper((Context) secondary, actionMode);
        ((ArrayList) tertiary).add(wrapper);
        return wrapper;
    }

    @Override
    public final void onFailure(Throwable e) {
        // A cancellation fails the callback with a WrappedException whose message is the tertiary
        // string followed by " cancelled."; any other failure completes the callback with null.
        if (e instanceof CancellationException) {
            com.bumptech.glide.d_2.checkState(null, ((CaptureCallback) secondary).setException(new WrappedException((String) tertiary + " cancelled.", e)));
        } else {
            ((CaptureCallback) secondary).set(null);
        }

    }

    @Override
    public final void onSuccess(Object surface) {
        // Passes the future in primary and the callback in secondary on to SurfaceHelper, running
        // on the direct executor.
        SurfaceHelper.configure(true, (FutureBridge) primary, (CaptureCallback) secondary, LanguageCodes.directExecutor());
    }

    public final void sendMediaKey(int keyCode) {
        // Builds a down event at the current uptime and an up event 100 ms later (actions 0 and 1
        // are ACTION_DOWN and ACTION_UP), and dispatches both through the AudioManager in primary.
        long downTime = SystemClock.uptimeMillis();
        KeyEvent keyDownEvent = new KeyEvent(downTime, downTime, 0, keyCode, 0);
        KeyEvent keyUpEvent = new KeyEvent(downTime + 100L, downTime + 100L, 1, keyCode, 0);
        ((AudioManager) primary).dispatchMediaKeyEvent(keyDownEvent);
        ((AudioManager) primary).dispatchMediaKeyEvent(keyUpEvent);
    }

    public final void pause() {
        MediaPlayer player = (MediaPlayer) primary;
        // Does nothing when the player is missing or already paused, so the callback hears onPause
        // only on a real change.
        if (player != null && player.isPlaying()) {
            ((MediaPlayer) primary).pause();
            PlayerCallback playerCallback = (PlayerCallback) secondary;
            if (playerCallback != null) {
                playerCallback.onPause();
            }
        }
    }

    public final void startPlayback() {
        // The runnable is removed before it is posted, so repeated starts never queue two copies
        // of it.
        if ((MediaPlayer) primary != null && !((MediaPlayer) primary).isPlaying()) {
            ((MediaPlayer) primary).start();
            ((Handler) tertiary).removeCallbacks((Runnable) quaternary);
            ((Handler) tertiary).post((Runnable) quaternary);
            PlayerCallback playerCallback = (PlayerCallback) secondary;
            if (playerCallback != null) {
                playerCallback.onStart();
            }
        }

    }

    public final void seekToPercent(int percent) {
        if ((MediaPlayer) primary != null) {
            // Maps a percentage onto the duration: 25 percent of 200000 ms seeks to 50000 ms. The
            // percent is not clamped.
            int duration = (int) (((MediaPlayer) primary).getDuration() * percent * 0.01);
            MediaPlayerLogger.logDebug("MediaPlayerUtil", "seekToPercent " + percent + " " + duration);
            ((MediaPlayer) primary).seekTo(duration);
        }

    }

    public final void setDataSourceAndPrepare(String filePath) {
        try {
            ((MediaPlayer) primary).reset();
            FileInputStream fis = new FileInputStream(filePath);
            try {
                ((MediaPlayer) primary).setDataSource(fis.getFD());
            } finally {
                fis.close();
            }
            ((MediaPlayer) primary).prepareAsync();
        } catch (Exception e) {
            MediaPlayerLogger.logError("MediaPlayerUtil", "Error setting data source: " + e.getMessage());
            PlayerCallback playerCallback = (PlayerCallback) secondary;
            if (playerCallback != null) {
                playerCallback.onError();
            }
        }

    }

    public final void stopPlayback() {
        // After stop, the player needs another prepare before it can start again, and the queued
        // runnable is removed so it stops running.
        if ((MediaPlayer) primary != null) {
            ((MediaPlayer) primary).stop();
            ((Handler) tertiary).removeCallbacks((Runnable) quaternary);
            PlayerCallback playerCallback = (PlayerCallback) secondary;
            if (playerCallback != null) {
                playerCallback.onStop();
            }
        }

    }

    // Takes audio focus and sends pause commands so other music players stop
    public final void initAudioFocus() {
        // secondary must be set here before pauseOtherMusicPlayers runs, because that method sends
        // its broadcasts through it. The "audio" string is Context.AUDIO_SERVICE.
        secondary = ContextUtil.getAppContext().getApplicationContext();
        primary = (AudioManager) ContextUtil.getAppContext().getSystemService("audio");
        z_2 session = new z_2((Context) secondary, "MusicPauser");
        tertiary = session;
        session.d(new android.support.v4.media.session.n_2(1, this), null);
        ((z_2) tertiary).a_5.a.setFlags(3);
        // Requests exclusive transient focus (4 is AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE) for media
        // usage and music content. The listener is taken from quaternary, which this method does
        // not set.
        AudioFocusRequest audioFocusRequest = new AudioFocusRequest.Builder(4)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(2).build())
                .setWillPauseWhenDucked(true)
                .setOnAudioFocusChangeListener((AudioManager.OnAudioFocusChangeListener) quaternary).build();
        ((AudioManager) primary).requestAudioFocus(audioFocusRequest);
        ((z_2) tertiary).c();
        ((android.support.v4.media.session.g_2) ((z_2) tertiary).b.b).o().a();
        ((android.support.v4.media.session.g_2) ((z_2) tertiary).b.b).o().b();
        // Key codes 127 and 86 are KEYCODE_MEDIA_PAUSE and KEYCODE_MEDIA_STOP, each sent as a down
        // and up pair.
        this.sendMediaKey(127);
        this.sendMediaKey(86);
        // The pause broadcasts go out only if music is still active after the key events; an
        // exception from them is printed and swallowed.
        if (((AudioManager) primary).isMusicActive()) {
            try {
                Intent intent = new Intent("com.android.music.musicservicecommand");
                intent.putExtra("command", "pause");
                ((Context) secondary).sendBroadcast(intent);
                pauseOtherMusicPlayers();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void releaseResources() {
        // Kind 4 marks the runner released with getAndSet, so the release task is submitted only
        // once even across repeated calls; the follow-up then runs on the main thread each time.
        switch (this.kind) {
            case 4: {
                TaskRunner runner = (TaskRunner) primary;
                if (!runner.released.getAndSet(true)) {
                    runner.submit(new androidx.activity.d_2(16, runner), new DelayedTask(2));
                }
                LanguageCodes.mainThreadExecutor().execute(new androidx.activity.d_2(19, this));
                return;
            }
            default: {
                // Other kinds release the MediaPlayer and null primary, so pause, startPlayback,
                // seekToPercent and stopPlayback all become no-ops through their null checks
                // afterwards.
                MediaPlayer player = (MediaPlayer) primary;
                if (player != null) {
                    player.release();
                    primary = null;
                }
                return;
            }
        }
    }

    /**
     * Binds the chat item layout into a kind-23 instance: primary holds the root, secondary the
     * role image, tertiary the content row and quaternary the source text.
     */
    public static PermissionMediaHelper inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_ai_chat_a, parent, false);
        // viewId always holds the id most recently looked up, so the exception names the first
        // required view that was not found.
        int viewId = R.id.iv_role;
        ImageView ivRole = ViewBindings.findChildViewById(rootView, R.id.iv_role);

        if (ivRole != null) {
            viewId = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);

            if (llContent != null) {
                viewId = R.id.tv_src;
                TextView tvSrc = ViewBindings.findChildViewById(rootView, R.id.tv_src);

                if (tvSrc != null) {
                    return new PermissionMediaHelper((ConstraintLayout) rootView, ivRole, llContent, tvSrc, 23, 0);
                }
            }
        }

        // A required view is missing from the layout
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Duplicates are skipped both against the existing list and within the arguments, because each
     * add is visible to the next containsPermission check.
     */
    public final void addPermissions(String... permissions) {
        ArrayList permissionsToAdd = PermissionUtils.asArrayList(permissions);
        if (!permissionsToAdd.isEmpty()) {
            for (String permission : (ArrayList<String>) permissionsToAdd) {
                if (PermissionUtils.containsPermission((List) this.primary, permission)) {
                    continue;
                }
                ((List) this.primary).add(permission);
            }
        }

    }

    /**
     * Adds a single permission to the list in primary unless containsPermission already finds it
     * there.
     */
    public final void addPermission(String permission) {
        boolean permissionExists = PermissionUtils.containsPermission((List) this.primary, permission);
        if (permissionExists) {
            return;
        }

        ((List) this.primary).add(permission);
    }

    /**
     * The shared listener in quaternary is attached to every animator added here, and each entry
     * is appended in call order to the list in tertiary.
     */
    public final void addColorAnimator(int[] targetIds, ValueAnimator animator) {
        AnimatorEntry colorAnimatorEntry = new AnimatorEntry(targetIds, animator);
        animator.addListener((Animator.AnimatorListener) this.quaternary);
        ((ArrayList) this.tertiary).add(colorAnimatorEntry);
    }

    public final VideoSpec buildConfig() {
        // Collects every missing property before throwing. With no resolution and no frame-rate
        // range the message is "Missing required properties: resolution expectedFrameRateRange".
        // Extra options in quaternary are optional.
        String missingProperties;
        if ((Size) this.primary == null) {
            missingProperties = " resolution";
        } else {
            missingProperties = "";
        }

        if ((DynamicRangeSpec) this.secondary == null) {
            missingProperties = missingProperties.concat(" dynamicRange");
        }

        if ((Range) this.tertiary == null) {
            missingProperties = StringUtil2.concatText(missingProperties, " expectedFrameRateRange");
        }

        if (!missingProperties.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missingProperties));
        }

        return new VideoSpec((Size) this.primary, (DynamicRangeSpec) this.secondary, (Range) this.tertiary, (ExtraOptions) this.quaternary);
    }

    // Depth-first topological sort of the dependency graph stored in quaternary
    public final void sortDependencies(Object node, ArrayList sorted, HashSet visiting) {
        // A node already in sorted is finished; a node still in visiting is on the current path,
        // so reaching it again means a cycle. For A→B and B→A the check fails on the second visit
        // to A.
        if (sorted.contains(node)) {
            return;
        }
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        ArrayList dependencies = (ArrayList) ((ArrayMap) quaternary).getOrDefault(node, null);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                sortDependencies(dependencies.get(i), sorted, visiting);
            }
        }
        // A node is appended only after all its dependencies, so A depending on B yields [B, A].
        visiting.remove(node);
        sorted.add(node);
    }

    public PermissionMediaHelper(int fromValueUI) {
        this.kind = fromValueUI;
        // Fills the slots each kind needs. Kinds not listed here, 12 among them, leave some or all
        // slots null.
        switch (fromValueUI) {
            case 5:
                // Three pools built with 256 and 0, plus an array of 32 pool slots.
                primary = new FixedPool(256, 0);
                secondary = new FixedPool(256, 0);
                tertiary = new FixedPool(256, 0);
                quaternary = new PoolSlot[32];
                break;
            case 6:
                primary = new FixedPool(10, 1);
                quaternary = new ArrayMap();
                tertiary = new ArrayList();
                secondary = new HashSet();
                break;
            case 9:
                primary = new ListHolder();
                secondary = new SparseArray();
                tertiary = new SetHolder();
                quaternary = new ListHolder();
                break;
            case 12:
                quaternary = new TaskRunnable(0, this);
                break;
            case 16:
                tertiary = new ArrayList();
                primary = null;
                secondary = null;
                quaternary = new androidx.activity.d_2(5, this);
                break;
            case 17:
                primary = new Object();
                secondary = new Handler(Looper.getMainLooper(), new MessageCallback(1, this));
                break;
            case 25:
                // Wires the player's prepared, completion, error and seek listeners to this
                // instance. A main-thread Handler and the DispatchTask are kept for startPlayback
                // and stopPlayback to post and remove.
                MediaPlayer player = new MediaPlayer();
                primary = player;
                player.setOnPreparedListener(new PreparedListener(this));
                ((MediaPlayer) primary).setOnCompletionListener(new CompletionListener(1, this));
                ((MediaPlayer) primary).setOnErrorListener(new ErrorListener(this));
                ((MediaPlayer) primary).setOnSeekCompleteListener(new SeekCompleteListener(this));
                tertiary = new Handler(Looper.getMainLooper());
                quaternary = new DispatchTask(18, this);
        }

    }

    /**
     * Kind 0 is the action-mode adapter. The list in tertiary caches action-mode wrappers and the
     * map in quaternary caches menu wrappers.
     */
    public PermissionMediaHelper(Context context, ActionMode.Callback menuListener) {
        this.kind = 0;
        this.secondary = context;
        this.primary = menuListener;
        this.tertiary = new ArrayList();
        this.quaternary = new ArrayMap();
    }

    public PermissionMediaHelper(Typeface typeface, EmojiSource sourceMetadata) {
        this.kind = 7;
        this.quaternary = typeface;
        this.primary = sourceMetadata;
        this.tertiary = new v_2(1024);
        // secondary holds two chars per metadata entry; each entry's code point is written as
        // UTF-16 at index i*2, so a single-char code point leaves its second slot unused.
        this.secondary = new char[((EmojiSource) this.primary).size() * 2];
        int length = ((EmojiSource) this.primary).size();

        for (int i = 0; i < length; ++i) {
            androidx.emoji2.text.p_2 metadata = new androidx.emoji2.text.p_2(this, i);
            Character.toChars(metadata.c(), (char[]) this.secondary, i * 2);
            // Each entry must have a length above zero before it is added to the v_2 tree in
            // tertiary with end index length - 1.
            com.bumptech.glide.d_2.checkArgument("invalid metadata codepoint length", metadata.b() > 0);
            ((v_2) this.tertiary).a(metadata, 0, metadata.b() - 1);
        }

    }

    public PermissionMediaHelper(SourceInfo sourceInfo, ActiveSource media3Source) {
        // Kind 13 starts from the parent's dispatchers as they are; shouldNotify replaces them
        // once the first event arrives for a different window or period.
        this.kind = 13;
        this.quaternary = sourceInfo;
        this.secondary = (EventDispatcher) sourceInfo.eventDispatcher;
        this.tertiary = (DrmEventDispatcher) sourceInfo.drmEventDispatcher;
        this.primary = media3Source;
    }

    public PermissionMediaHelper(TrackGroupArray trackGroups, boolean[] mediaSourceDrained) {
        // Allocates two per-group flag arrays of the same length as the track group count.
        this.kind = 15;
        this.primary = trackGroups;
        this.secondary = mediaSourceDrained;
        int trackGroupCount = trackGroups.length;
        this.tertiary = new boolean[trackGroupCount];
        this.quaternary = new boolean[trackGroupCount];
    }

    public PermissionMediaHelper(CompositeMediaSource compositeMediaSource) {
        // Kind 14 starts its dispatchers at window 0 with no period, sharing the parent source's
        // listener lists.
        this.kind = 14;
        this.quaternary = compositeMediaSource;
        this.secondary = new EventDispatcher(compositeMediaSource.eventDispatcher.listeners, 0, null);
        this.tertiary = new DrmEventDispatcher(compositeMediaSource.drmEventDispatcher.listeners, 0, null);
        this.primary = null;
    }

    public PermissionMediaHelper(Context context) {
        // Kind 18 fills exactly the slots requestPermissions reads: an empty permission list for
        // addPermission and addPermissions, and the Context. The interceptor and debug flag are
        // left for requestPermissions to fill in.
        this.kind = 18;
        this.primary = new ArrayList();
        this.secondary = context;
    }

    public PermissionMediaHelper(ManifestData config, TaskHolder configManagerLink) {
        // Kind 4 keeps the config in secondary and the task holder in primary, which
        // releaseResources reads as a TaskRunner.
        this.kind = 4;
        this.secondary = config;
        this.primary = configManagerLink;
    }

    public PermissionMediaHelper(CharacteristicsReader infoManager) {
        // Kind 1 is the zoom controller; a null crop and target mean no zoom is active.
        this.kind = 1;
        this.secondary = null;
        this.quaternary = null;
        this.primary = infoManager;
    }

    public PermissionMediaHelper(VideoSpec videoSpecBuilder, int unused) {
        // The int argument only selects this overload.
        this(videoSpecBuilder);
    }

    public PermissionMediaHelper(VideoSpec videoSpecBuilder) {
        // Kind 3 copies the four spec properties into the slots that buildConfig checks.
        this.kind = 3;
        this.primary = videoSpecBuilder.resolution;
        this.secondary = videoSpecBuilder.dynamicRange;
        this.tertiary = videoSpecBuilder.expectedFrameRateRange;
        this.quaternary = videoSpecBuilder.extraOptions;
    }
}
