/*
 * Packs several unrelated roles into one class, where the meaning of holder, primary and secondary
 * depends on the constructor used and the type tag. The roles are a view binding over a frame
 * layout, Room access for CallTransInfoEntity rows and work tags, and image type and orientation
 * probing with bitmap decoding from a ByteBuffer. Other roles are a media sample writer, Bluetooth
 * device tracking that updates home-screen listeners, and completion of result futures. Every
 * method casts the untyped fields, so callers must build the instance for the matching role. For
 * sample writing, prepare must run before writeSample.
 */
package core2;

import util.StringUtil2;

import imagepool.ParserPool;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ClipDescription;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.j_2;
import androidx.emoji2.text.u_2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.viewbinding.ViewBindings;

import app.audio.FeatureLogger;

import viewbinding.ViewBinding;

import bytes.BufferInputStream;
import bytes.ByteBuffers;

import checks.Checks;

import concurrent.CancellableFuture;

import app.config.AppSettings;
import app.config.AuthManager;
import app.config.AuthManagerHolder;
import app.config.CallTransDaoWrapper;
import app.config.SettingsHolder;

import futures.DecodeSource;

import extract.KeySendCallback;
import extract.PendingTask;

import core.FormatBuilder;

import futures.ResultCompleter;

import parser.HeaderParser;

import imagestream.ImageTypeSource;

import input.ContentInfoSource;

import app.listeners2.AIHomeActivityRef;

import media.ActivityHolder;
import media.MediaEnv;
import media.SampleBuffer;

import picker.MediaSize;

import databinding.AiHomeBinding;

import java.util.concurrent.CancellationException;
import app.storage.CursorQueryUtil;
import support.FutureResult;

import track.ExtractorSink;
import track.SampleOutput;

import app.work.CacheDirConfig;
import app.work.ModelAdapter;
import work.ModelEntry;
import app.work.SystemIdInfoInsertAdapter;
import app.work.SystemIdInfoUpdateAdapter;
import app.work.ToastHelper;

import callback.ResultCallback;

import com.bumptech.glide.load.ImageHeaderParser;
import com.garnelix.audio.R;
import com.google.android.exoplayer2.Format;
import com.google.android.material.textfield.l_2;
import com.google.gson.internal.m_2;
import com.luck.picture.lib.entity.LocalMedia;
import com.selviro.ai.data.DeviceInfo;
import com.selviro.ai.database.entity.CallTransInfoEntity;
import com.selviro.ai.ui.AIHomeActivity;

import telemetry.TaggedCallback;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Implements many source and callback interfaces at once; each method only works on an instance
 * built for its role, and a mismatched call can fail with a ClassCastException on the untyped
 * fields.
 */
public final class DeviceManager implements j_2, DecodeSource, ContentInfoSource, ModelEntry, ImageTypeSource, ViewBinding, PendingTask, m_2, ResultCallback {

    /**
     * Set by the constructor; getView, invokeCallback and onFailure branch on it, with 8 selecting
     * the frame-layout root and 2 selecting the null-completing future path.
     */
    public int type;
    /**
     * First role payload, for example a RoomDatabase, ByteBuffer, Format, LocalMedia,
     * ResultCompleter, Uri or the current DeviceInfo.
     */
    public Object holder;
    /**
     * Second role payload, for example an insertion adapter, the listener Set, a header parser
     * list, an ActivityHolder, a ResultCallback or a FutureResult.
     */
    public Object primary;
    /**
     * Third role payload, for example an update or model adapter, a CallTransDaoWrapper, a
     * ParserPool, the SampleOutput track or a thumbnail Uri.
     */
    public Object secondary;

    /**
     * Ignores its argument and delegates to the no-argument constructor, so the result is a
     * device-tracking instance with an empty listener set and type 13.
     */
    public DeviceManager(int i) {

        this();
        type = 13;
    }

    /**
     * Stores its arguments in the order secondary, holder, primary, unlike the five-argument
     * overload below, which keeps argument order.
     */
    public DeviceManager(Object o, Object o2, Object o3, int t_index) {

        type = t_index;
        this.secondary = o;
        this.holder = o2;
        this.primary = o3;
    }

    /**
     * The trailing int only distinguishes this overload from the four-argument one; bind uses it
     * with type 8 so that holder is the root FrameLayout.
     */
    public DeviceManager(Object o, Object o2, Object o3, int t_index, int i1) {

        type = t_index;
        this.holder = o;
        this.primary = o2;
        this.secondary = o3;
    }

    /**
     * Wires Room access: holder is the database and primary is an insertion adapter in both
     * branches; secondary is an update adapter for type 5 and a model adapter for any other type.
     */
    public DeviceManager(RoomDatabase appDatabase, int t_index) {

        type = t_index;
        switch (type) {
            case 5:
                this.holder = appDatabase;
                this.primary = new SystemIdInfoInsertAdapter(this, appDatabase, 6);
                this.secondary = new SystemIdInfoUpdateAdapter(this, appDatabase, 2);
                break;

            default:
                this.holder = appDatabase;
                this.primary = new SystemIdInfoInsertAdapter(this, appDatabase, 9);
                this.secondary = new ModelAdapter(this, appDatabase, 1);
                break;
        }
    }

    /**
     * Builds a Format that carries only the given MIME type; prepare later announces it to the
     * track, and writeSample replaces it when the subsample offset changes.
     */
    public DeviceManager(String str) {

        type = 9;
        FormatBuilder builder = new FormatBuilder();
        builder.mimeType = str;
        holder = builder.build();
    }

    /**
     * Device-tracking role: primary is the Set of home-screen listeners walked by both notify
     * methods, and secondary wraps this instance in a CallTransDaoWrapper.
     */
    public DeviceManager() {

        type = 13;
        primary = new HashSet<>();
        secondary = new CallTransDaoWrapper(this);
    }

    /**
     * Looks up the arrow and logo image views under the given root. The first one missing raises
     * NullPointerException naming its resource; otherwise root, arrow and logo become holder,
     * primary and secondary with type 8.
     */
    public static DeviceManager bind(View view) {

        // viewId is reassigned before each lookup, so the exception message names the view that
        // was actually missing.
        int viewId = R.id.iv_arrow;
        ImageView imageView = ViewBindings.findChildViewById(view, viewId);
        if (imageView != null) {
            viewId = R.id.iv_logo;
            ImageView imageView2 = ViewBindings.findChildViewById(view, viewId);
            if (imageView2 != null) {
                return new DeviceManager((FrameLayout) view, imageView, imageView2, 8, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Collects bonded Bluetooth devices that report as connected, each as a DeviceInfo with MAC,
     * name and connected set to true. The list is empty when the connect permission is missing
     * above SDK 30, when there is no adapter, or when no bonded device passes the checks.
     */
    public static ArrayList getConnectedDevices() {

        ArrayList arrayList = new ArrayList();
        if (Build.VERSION.SDK_INT <= 30 || ContextCompat.checkSelfPermission(ToastHelper.context, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
            // The empty default keeps the loop valid when getDefaultAdapter returns null.
            Set bondedDevices = new HashSet();
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (defaultAdapter != null) {
                bondedDevices = defaultAdapter.getBondedDevices();
            }
            Iterator it = bondedDevices.iterator();
            while (it.hasNext()) {
                BluetoothDevice bluetoothDevice = (BluetoothDevice) it.next();
                String address = bluetoothDevice.getAddress();
                boolean connected = false;
                BluetoothDevice remoteDevice = null;
                // Only addresses accepted by l_2.D are probed; any other device keeps connected
                // false and is skipped.
                if (l_2.D(address)) {
                    BluetoothAdapter defaultAdapter2 = BluetoothAdapter.getDefaultAdapter();
                    try {
                        // Reads the adapter's getConnectionState by reflection; the per-device
                        // isConnected call is made only when that state equals 2.
                        Method declaredMethod = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
                        declaredMethod.setAccessible(true);
                        int connectionState = (Integer) declaredMethod.invoke(defaultAdapter2);
                        if (connectionState == 2) {
                            if (l_2.D(address) && (defaultAdapter2 = BluetoothAdapter.getDefaultAdapter()) != null) {
                                remoteDevice = defaultAdapter2.getRemoteDevice(address);
                            }
                            // A null remote device leaves connected false, so the device is not
                            // added.
                            if (remoteDevice != null) {
                                Method declaredMethod2 = BluetoothDevice.class.getDeclaredMethod("isConnected", new Class[0]);
                                declaredMethod.setAccessible(true);
                                connected = (Boolean) declaredMethod2.invoke(remoteDevice);
                            }
                        }

                    } catch (Exception e) {
                        // Reflection failures are only printed; connected stays false and the scan
                        // continues with the next bonded device.
                        e.printStackTrace();
                    }
                }
                if (connected) {
                    DeviceInfo deviceInfo = new DeviceInfo();
                    deviceInfo.setMac(bluetoothDevice.getAddress());
                    deviceInfo.setDeviceName(bluetoothDevice.getName());
                    deviceInfo.setConnected(true);
                    arrayList.add(deviceInfo);
                }
            }
        }
        return arrayList;
    }

    /**
     * Runs holder's ByteBuffer through ByteBuffers.prepare, then lets BitmapFactory read it as a
     * stream via BufferInputStream with the caller's options.
     */
    @Override
    public final Bitmap decodeBitmap(BitmapFactory.Options options) {

        ByteBuffer buffer = ByteBuffers.prepare((ByteBuffer) holder);
        return BitmapFactory.decodeStream(new BufferInputStream(buffer), null, options);
    }

    /**
     * Reset needs no work here; holder, primary and secondary keep their values.
     */
    @Override
    public final void onReset() {

    }

    /**
     * Writes one sample to the track created in prepare. It skips the sample while the adjuster
     * has no offset and re-announces the format when the offset changed. It then writes the
     * buffer's unread bytes and their metadata.
     */
    @Override
    public final void writeSample(SampleBuffer sampleBuffer) {

        Checks.notNull((ActivityHolder) primary);
        int envVersion = MediaEnv.version;
        long offset = ((ActivityHolder) primary).getTimestampOffset();
        // Long.MIN_VALUE + 1 acts as the unset marker here: an unset offset drops the sample, and
        // an unset timestamp is passed on as is.
        long timestamp = -9223372036854775807L;
        if (offset == -9223372036854775807L) {
            return;
        }
        Format currentFormat = (Format) this.holder;
        // The format is rebuilt and re-sent only when the offset differs; holder keeps the latest
        // Format, so later samples with the same offset do not re-announce it.
        if (offset != currentFormat.subsampleOffsetUs) {
            FormatBuilder builder = new FormatBuilder(currentFormat);
            builder.subsampleOffset = offset;
            Format updatedFormat = builder.build();
            holder = updatedFormat;
            ((SampleOutput) secondary).format(updatedFormat);
        }
        // The payload is the unread region; for example, position 10 and limit 110 give 100 bytes,
        // and the same size goes into the metadata.
        int size = sampleBuffer.limit - sampleBuffer.position;
        ((SampleOutput) secondary).sampleData(sampleBuffer, size);
        SampleOutput output = (SampleOutput) secondary;
        ActivityHolder adjuster = (ActivityHolder) primary;
        // Timestamps are read under the adjuster's monitor. The time is the last unadjusted time
        // plus the offset when known, else the first sample time unless that is Long.MAX_VALUE,
        // else unset; for example, last 1000 and offset 500 give 1500.
        synchronized (adjuster) {
            long lastTimestamp = adjuster.lastUnadjustedTimestamp;
            if (lastTimestamp != -9223372036854775807L) {
                timestamp = adjuster.timestampOffset + lastTimestamp;
            } else {
                long firstTimestamp = adjuster.firstSampleTimestamp;
                if (firstTimestamp != Long.MAX_VALUE) {
                    timestamp = firstTimestamp;
                }
            }
        }
        // Every sample gets flag value 1, offset 0 and a null final argument.
        output.sampleMetadata(timestamp, 1, size, 0, null);
    }

    /**
     * Returns -1 when ByteBuffers.prepare yields null; otherwise the result comes from d_2.M,
     * given the parser list and a CacheDirConfig over the buffer and the ParserPool.
     */
    @Override
    public final int getOrientation() throws IOException {

        List list = (List) primary;
        ByteBuffer buffer = ByteBuffers.prepare((ByteBuffer) holder);

        return buffer == null? -1: com.bumptech.glide.d_2.M(list, new CacheDirConfig(buffer, (ParserPool) secondary, 12));
    }

    @Override
    public final ClipDescription getClipDescription() {

        return (ClipDescription) primary;
    }

    /**
     * Must run before writeSample. It stores the timestamp adjuster, calls nextId and
     * checkInitialized before reading trackId, creates a type-5 track on the sink and announces
     * the initial Format from holder.
     */
    @Override
    public final void prepare(ActivityHolder activityHolder, ExtractorSink extractorSink, KeySendCallback keySendCallback) {

        primary = activityHolder;

        keySendCallback.nextId();
        keySendCallback.checkInitialized();
        secondary = extractorSink.track(keySendCallback.trackId, 5);
        ((SampleOutput) secondary).format((Format) holder);
    }

    /**
     * Delegates to getView, so both methods return the same root for every type.
     */
    @Override
    public final View getRoot() {
        return getView();
    }

    @Override
    public final View getView() {

        // Type 8 from bind returns the FrameLayout; every other type assumes holder is a
        // ConstraintLayout.
        switch (type) {
            case 8:
                return (FrameLayout) holder;

            default:
                return getRootLayout();
        }
    }

    /**
     * Asks each header parser in list order and returns the first answer that is not UNKNOWN; a
     * null buffer or an empty list gives UNKNOWN.
     */
    @Override
    public final ImageHeaderParser.ImageType getImageType() throws IOException {

        ImageHeaderParser.ImageType unknownType = ImageHeaderParser.ImageType.UNKNOWN;
        List list = (List) primary;
        ByteBuffer byteBuffer = ByteBuffers.prepare((ByteBuffer) holder);
        if (byteBuffer != null) {
            u_2 headerReader = new u_2(byteBuffer);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser.ImageType imageType = headerReader.g((HeaderParser) list.get(i));
                if (imageType != unknownType) {
                    return imageType;
                }
            }
            return unknownType;
        }
        return unknownType;
    }

    @Override
    public final Object getPlaceholder() {

        return null;
    }

    /**
     * In this role holder is the content Uri, while getThumbnailUri reads secondary.
     */
    @Override
    public final android.net.Uri getUri() {

        return (Uri) holder;
    }

    /**
     * Inserts inside a Room transaction and returns the new row id. setTransactionSuccessful is
     * reached only if the insert did not throw, so a failed insert is rolled back when
     * endTransaction runs in finally.
     */
    public final long insertCallTransInfo(final CallTransInfoEntity entity) {

        long rowId;
        ((RoomDatabase) this.holder).assertNotSuspendingTransaction();
        ((RoomDatabase) this.holder).beginTransaction();
        try {
            rowId = ((EntityInsertionAdapter) this.primary).insertAndReturnId(entity);
            ((RoomDatabase) this.holder).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.holder).endTransaction();
        }
        return rowId;
    }

    @Override
    public final void release() {

    }

    @Override
    public final Uri getThumbnailUri() {

        return (Uri) secondary;
    }

    /**
     * Copies only positive width and height into the LocalMedia fields s and t, keeping earlier
     * values otherwise, then reports the current pair to the listener in primary if one is set;
     * for example, width 0 and height 720 over a stored 1280 yield [1280, 720].
     */
    @Override
    public final void onResult(Object result) {

        MediaSize mediaSize = (MediaSize) result;
        int width = mediaSize.width;

        LocalMedia media;
        int height;
        if (width > 0) {
            media = (LocalMedia) holder;
            media.s = width;
        }
        if ((height = mediaSize.height) > 0) {
            media = (LocalMedia) holder;
            media.t = height;
        }
        ResultCallback listener = (ResultCallback) primary;
        if (listener != null) {
            media = (LocalMedia) holder;
            int[] size = new int[]{media.s, media.t};
            listener.onResult(size);
        }
    }

    /**
     * The success value is cast to Void and not otherwise used; every type completes through
     * invokeCallback.
     */
    @Override
    public final void onSuccess(Object key) {

        Void unused = (Void) key;

        switch (type) {
            default:
                invokeCallback();

        }
    }

    /**
     * Type 2 completes the ResultCompleter with null and passes the returned value to
     * d_2.checkState; other types complete it with the FutureResult held in primary.
     */
    public final void invokeCallback() {

        switch (type) {
            case 2:
                com.bumptech.glide.d_2.checkState(null, ((ResultCompleter) holder).complete(null));
                break;

            default:
                ((ResultCompleter) holder).complete((FutureResult) primary);
        }
    }

    /**
     * Makes the given device current. Its MAC goes into AuthManager as both device id and mac, and
     * its name goes into settings. Authorization may start, the device is kept in holder, and
     * listeners may get its name.
     */
    public final void notifyCurrentDeviceChange(DeviceInfo deviceInfo) {
        AuthManager authManager = AuthManagerHolder.INSTANCE;
        authManager.setDeviceId(deviceInfo.getMac());
        String mac = deviceInfo.getMac();
        // Activation and payment are for this device too.
        authManager.mac = mac;
        SettingsHolder.instance.deviceName = deviceInfo.getDeviceName();

        // Authorization starts only when showTimestamp is set; the MAC is sent without colons in
        // lower case, so 0A:1B:2C becomes 0a1b2c.
        if (SettingsHolder.instance.showTimestamp) {
            authManager.startAuth(
                    "39",
                    "1",
                    mac.replace(":", "").toLowerCase(Locale.ROOT),
                    new TaggedCallback(14, authManager)
            );
        }

        this.holder = deviceInfo;
        FeatureLogger.logInfo("DeviceManager", "notifyCurrentDeviceChange = " + deviceInfo);
        Iterator it = ((Set) primary).iterator();
        while (it.hasNext()) {
            AIHomeActivityRef listener = (AIHomeActivityRef) it.next();
            // The setting is checked per listener, so with showSubtitle off no listener's device
            // name is updated.
            if (!SettingsHolder.instance.showSubtitle) {
                continue;
            }
            int flag = AIHomeActivity.INITIAL_MODE;
            ((AiHomeBinding) listener.activity.binding).deviceName.setText(deviceInfo.getDeviceName());
        }
    }

    /**
     * Rescans devices and stops early when showSubtitle is off or the connect permission is
     * missing above SDK 30. With no device it hides the indicators and clears holder. Otherwise it
     * shows them and may choose a new current device.
     */
    public final void refreshCurrentDevice() {
        AppSettings settings = SettingsHolder.instance;
        if (!settings.showSubtitle) {
            return;
        }

        // Skip if BLUETOOTH_CONNECT permission is required but not granted
        if (Build.VERSION.SDK_INT > 30 && !(ContextCompat.checkSelfPermission(ToastHelper.context, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED)) {
            return;
        }

        // Gather connected devices
        ArrayList connectedDevices = getConnectedDevices();
        if (connectedDevices.isEmpty()) {
            notifyHaveDeviceConnected(false);
            this.holder = null;
            return;
        }

        notifyHaveDeviceConnected(true);

        if (!settings.showSubtitle) {
            return;
        }

        AuthManager authManager = AuthManagerHolder.INSTANCE;
        // A new current device is chosen only when isAuthorized returns false.
        if ((!authManager.deviceId.equals(com.google.android.material.textfield.e_2.x(ToastHelper.context)) || !authManager.isAuthorized())
                && !authManager.isAuthorized()) {
            // Update deviceInfo from the first in the list
            ArrayList devices = getConnectedDevices();
            if (!devices.isEmpty()) {
                // Defaults to the first device but switches to one whose MAC equals the stored
                // device id; if several match, the last one wins.
                DeviceInfo deviceInfo = (DeviceInfo) devices.get(0);
                // The earbud handed over or picked stays current while it is connected.
                for (Object device : devices) {
                    if (((DeviceInfo) device).getMac().equals(authManager.deviceId)) deviceInfo = (DeviceInfo) device;
                }
                FeatureLogger.logDebug("DeviceManager", "updateDeviceInfo deviceInfo = " + deviceInfo);
                notifyCurrentDeviceChange(deviceInfo);
            }
        }
    }

    /**
     * Every type reads holder as a ConstraintLayout.
     */
    public final ConstraintLayout getRootLayout() {

        switch (type) {
            default:
                return (ConstraintLayout) holder;
        }
    }

    /**
     * Binds the work spec id, or SQL NULL when it is null, which matches no rows under equality.
     * It returns the distinct tags in cursor order. The cursor and the query are released in
     * finally, even when reading fails.
     */
    public final ArrayList getTagsForWorkSpec(String str) {

        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        ((RoomDatabase) holder).assertNotSuspendingTransaction();
        Cursor cursor = CursorQueryUtil.query((RoomDatabase) holder, query);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Null tag columns are kept as null entries rather than skipped.
                arrayList.add(cursor.isNull(0) ? null: cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Sets each listener's connected indicator to VISIBLE (0) for true and GONE (8) for false,
     * subject to the checks in the loop.
     */
    public final void notifyHaveDeviceConnected(boolean connected) {

        FeatureLogger.logInfo("DeviceManager", "notifyHaveDeviceConnected = " + connected);
        Iterator it = ((Set) primary).iterator();
        while (it.hasNext()) {
            AIHomeActivityRef listener = (AIHomeActivityRef) it.next();
            // With showSubtitle off, no indicator changes.
            if (!SettingsHolder.instance.showSubtitle) {
                continue;
            }
            AuthManager authManager = AuthManagerHolder.INSTANCE;
            boolean sameDevice = authManager.deviceId.equals(com.google.android.material.textfield.e_2.x(ToastHelper.context));
            int visibility = 0;
            // The indicator is left alone while the current device is already authorized
            if (sameDevice && authManager.isAuthorized()) {
                // A listener is skipped when the stored device id matches e_2.x and the manager is
                // authorized, so the indicator keeps its state.
                continue;
            }
            int flag = AIHomeActivity.INITIAL_MODE;
            View indicator = ((AiHomeBinding) listener.activity.binding).connectedIndicator;
            if (!connected) {
                visibility = 8;
            }
            indicator.setVisibility(visibility);
        }
    }

    /**
     * Type 2 cancels the future in primary on a CancellationException and otherwise completes with
     * null instead of failing. Every other type passes the throwable to fail.
     */
    @Override
    public final void onFailure(Throwable th) {

        switch (type) {
            case 2:
                if (th instanceof CancellationException) {
                    com.bumptech.glide.d_2.checkState(null, ((CancellableFuture) primary).cancel(false));
                } else {
                    com.bumptech.glide.d_2.checkState(null, ((ResultCompleter) holder).complete(null));
                }
                break;
            default:
                ((ResultCompleter) holder).fail(th);

        }
    }

    /**
     * Passes holder to StringUtil2.fail; the throw null runs only if that call returns, and it
     * then raises a NullPointerException.
     */
    @Override
    public final Object y() {
        switch (type) {
            default:
                StringUtil2.fail(holder);
                throw null;

        }
    }
}
