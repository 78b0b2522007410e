/*
 * Holds the licence state for one device id and activates that device against the licence service.
 * An activation starts from activateDevice (auth type 1, using the stored bid, pid and mac), from
 * a QR code string, or from startAuth directly. startAuth sends a bind request, and its
 * LicenseCallback stores the result through saveLicense and then calls notifyListeners.
 * isAuthorized reads the stored licence back from ConfigHolder and discards it once it has
 * expired. Every storage key and request is built from deviceId, so setDeviceId must be called
 * before any of these methods.
 */
package app.config;

import android.content.SharedPreferences;

import app.remote.AiServiceClient;
import app.audio.FeatureLogger;
import app.constants.Constants;
import app.device.DeviceInfo2;
import app.listeners2.AIHomeActivityWrapper;
import app.listeners2.AIHomeRunnable;
import app.prefs.ConfigHolder;
import app.viewmodel.MultiResultCallback;
import app.work.ToastHelper;

import com.garnelix.audio.R;
import com.google.android.material.textfield.e_2;
import com.google.android.material.textfield.l_2;
import com.selviro.ai.data.AuthCodeLimit;
import com.selviro.ai.ui.AIHomeActivity;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class AuthManager {

    /**
     * Used to build every stored-licence key and sent with each request; it stays empty until
     * setDeviceId is called, and most paths reject an empty value.
     */
    public String deviceId = "";
    public String pid = "";
    public String mac = "";
    /**
     * Value 1 is the only one activateDevice accepts; value 2 selects the one-day expiry in
     * isAuthorized, and every other value gets 30 days.
     */
    public int authType;
    public String license = "";
    /**
     * Stored under the l_2.v key; LicenseCallback fills it from the parsed licence type of the
     * response.
     */
    public int remainingCount;
    /**
     * A nonzero value turns on vipActive in SettingsHolder; it is stored under a key built from
     * the device id's hashCode.
     */
    public int calltransType;
    public String bid = "";
    /**
     * Each wrapper's activity is asked by notifyListeners to run an AIHomeRunnable on its UI
     * thread.
     */
    public final HashSet<AIHomeActivityWrapper> listeners = new HashSet<AIHomeActivityWrapper>();

    public AuthManager() {
        String defaultString = Constants.DEFAULT_STRING;
    }

    /**
     * Splits the code on commas and needs at least three fields: BID, PID, and a third that
     * activateByQrCode sends as the licence. A short code, or one whose BID/PID pair is missing
     * from a non-empty limit list, reports code 1 through the callback and returns null. A string
     * that e_2.L flags returns null without any callback. For example, "b1,p1,L9" with an empty
     * limit list yields a DeviceInfo2 built from ["b1","p1","L9"], "b1" and "p1".
     */
    public static DeviceInfo2 parseQrCode(String str, AuthCallback callback) {
        boolean z;
        if (e_2.L(str)) {
            return null;
        }
        String[] split = str.split(",");
        if (split.length >= 3) {
            List<AuthCodeLimit> list = SettingsHolder.instance.history;
            // z set to true means the code is rejected.
            z = false;
            String str2 = split[0];
            String str3 = split[1];
            // A non-empty limit list only accepts codes whose BID and PID are listed.
            if (!list.isEmpty()) {
                z = true;
                for (AuthCodeLimit limit : list) {
                    if (limit.getBid().equals(str2) && limit.getPid().equals(str3)) {
                        z = false;
                        break;
                    }
                }
            }
            if (!z) {
                // activateByQrCode reads these parts back as table (BID), sink (PID) and head[2].
                return new DeviceInfo2(split, str2, str3, 13, 0);
            }
            callback.onFail(1, ToastHelper.context.getString(R.string.ai_avtive_code_error));
            return null;
        }
        callback.onFail(1, "二维码数据异常：".concat(str));
        return null;
    }

    /**
     * Loads the stored licence string, count, calltrans type and save time (in seconds) for
     * deviceId. If the licence has expired, or non-type-2 auth has no calltrans type stored, it
     * removes the licence, count and time keys and returns false. Otherwise it copies any licence
     * string into the fields and returns whether that string was present.
     */
    public final boolean isAuthorized() {
        String string = ConfigHolder.getInstance().getString(l_2.u(this.deviceId), "");
        int i = ConfigHolder.getInstance().getInt2(l_2.v(this.deviceId), 0);
        int i2 = ConfigHolder.getInstance().getInt2("license_calltrans_type" + this.deviceId.hashCode(), Constants.DEFAULT_INT);
        ConfigHolder configHolder = ConfigHolder.getInstance();
        String tag = l_2.t(this.deviceId);
        SharedPreferences sharedPreferences = (SharedPreferences) configHolder.primary;
        // Stays 0 when the primary preferences are absent, so any current time lies beyond the
        // expiry window and the licence is dropped.
        long j = 0;
        if (sharedPreferences != null) {
            j = sharedPreferences.getLong(tag, 0L);
        }
        String str = Constants.DEFAULT_STRING;
        FeatureLogger.logDebug("AuthManager", String.format(Locale.getDefault(), "isAuth %s %s %s", string, Integer.valueOf(i), Integer.valueOf(i2)));

        // Seconds, the same unit saveLicense stores. Example: a type-2 licence saved at j = 1000
        // expires once now exceeds 87400.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        boolean z = false;

        // Licenses expire after one day for auth type 2, otherwise after 30 days.
        if (this.authType == 2) {
            if (currentTimeMillis > j + 86400) {
                z = true;
            }
        } else {
            if (currentTimeMillis > j + 2592000) {
                z = true;
            }
            // A calltrans key still at the default value means none was saved, which forces expiry
            // and resets calltransType to 0.
            if (i2 == Constants.DEFAULT_INT) {
                calltransType = 0;
                z = true;
            }
        }
        if (z) {
            String bid = deviceId;
            ConfigHolder.getInstance().remove2(l_2.u(bid));
            ConfigHolder.getInstance().remove2(l_2.v(bid));
            ConfigHolder.getInstance().remove2(l_2.t(bid));
            return false;
        }
        if (!e_2.L(string)) {
            license = string;
            remainingCount = i;
            this.calltransType = i2;
            SettingsHolder.instance.vipActive = i2 != 0;
        }
        return !e_2.L(string);
    }

    /**
     * Writes the fields and the stored keys under device id str. The save time j is written only
     * when the secondary editor exists; isAuthorized later measures expiry from that value.
     */
    public static void saveLicense(AuthManager authManager, String str, String str2, int i, int i2, long j) {
        authManager.license = str2;
        authManager.remainingCount = i;
        authManager.calltransType = i2;
        // The call translation entry follows the licence's isTranslation.
        SettingsHolder.instance.vipActive = i2 != 0;
        ConfigHolder.getInstance().putString2(l_2.u(str), str2);
        ConfigHolder.getInstance().putInt2(l_2.v(str), i);
        ConfigHolder configHolder = ConfigHolder.getInstance();
        String tag = l_2.t(str);
        SharedPreferences.Editor editor = (SharedPreferences.Editor) configHolder.secondary;
        if (editor != null) {
            editor.putLong(tag, j);
            ((SharedPreferences.Editor) configHolder.secondary).apply();
        }
        // Keyed by str.hashCode(), which matches the key isAuthorized reads for the same device
        // id.
        ConfigHolder.getInstance().putInt2("license_calltrans_type" + str.hashCode(), i2);
    }

    public final void setDeviceId(String str) {
        String str2 = str;
        FeatureLogger.logDebug("AuthManager", "setDeviceId " + str2);
        deviceId = str;
    }

    /**
     * Fails with code 1 unless authType is 1 and bid, pid, mac and deviceId all pass e_2.L.
     */
    public final void activateDevice(AuthCallback callback) {
        if (authType != 1) {
            callback.onFail(1, "校验方式不是设备激活");
        } else if (e_2.L(bid) || e_2.L(pid) || e_2.L(mac) || e_2.L(deviceId)) {
            // The message lists deviceId in the MAC slot and the current license in the licence
            // slot.
            callback.onFail(1, "设备激活参数存在空值\n" + describeLicense(bid, pid, deviceId, license));
        } else {
            startAuth(bid, pid, mac, callback);
        }
    }

    /**
     * str is the BID, str2 the PID, and str3 either the MAC (from activateDevice) or the QR
     * licence field. The reply goes to a kind 0 LicenseCallback, which keeps these three values
     * for its failure messages.
     */
    public final void startAuth(String str, String str2, String str3, AuthCallback callback) {
        FeatureLogger.logDebug("AuthManager", String.format("startAuth %s %s %s %s", str, str2, str3, deviceId));
        if (e_2.L(str) || e_2.L(str2) || e_2.L(str3) || e_2.L(deviceId)) {
            callback.onFail(1, "激活参数存在空值\n" + describeLicense(str, str2, deviceId, str3));
            return;
        }
        AppSettings appSettings = SettingsHolder.instance;
        String str4 = appSettings.nickname;
        String str5 = appSettings.avatarUrl;
        String str6 = appSettings.phone;
        // Runs asynchronously; the caller learns the result only through the callback.
        AiServiceClient.getLicenseApi().bindLicense(str3, str, str2, deviceId, str4, str5, str6).enqueue(new LicenseCallback(this, callback, str, str2, str3, 0));
    }

    /**
     * Stops after parseQrCode returns null; parseQrCode has already reported the failure whenever
     * the code was too short or not allowed.
     */
    public final void activateByQrCode(String str, AuthCallback callback) {
        DeviceInfo2 parseQrCode;
        if ((parseQrCode = parseQrCode(str, callback)) == null) {
            return;
        }
        startAuth((String) parseQrCode.table, (String) parseQrCode.sink, ((String[]) parseQrCode.head)[2], callback);
    }

    /**
     * Asks the service whether this device id is activated by MAC; the reply is handled by a kind
     * 1 MultiResultCallback.
     */
    public final void requestDeviceAuth(AuthCallback callback) {
        if (e_2.L(deviceId)) {
            callback.onFail(1, "设备id为空");
            return;
        }
        AppSettings appSettings = SettingsHolder.instance;
        String str = appSettings.nickname;
        String str2 = appSettings.avatarUrl;
        String str3 = appSettings.phone;
        AiServiceClient.getLicenseApi().checkMacActivation(deviceId, str, str2, str3).enqueue(new MultiResultCallback(this, 1, callback));
    }

    /**
     * Posts the work to each activity's UI thread, so it runs later, not inside this call.
     */
    public final void notifyListeners() {
        Iterator<AIHomeActivityWrapper> it = listeners.iterator();
        while (it.hasNext()) {
            AIHomeActivityWrapper aIHomeActivityWrapper = it.next();
            aIHomeActivityWrapper.getClass();
            int i = AIHomeActivity.INITIAL_MODE;
            AIHomeActivity aIHomeActivity = aIHomeActivityWrapper.activity;
            aIHomeActivity.getClass();
            aIHomeActivity.runOnUiThread(new AIHomeRunnable(aIHomeActivity, 0));
        }
    }


    /**
     * Formats four labelled lines, e.g. "BID：b1\nPID：p1\nMAC：…\nLicense：…"; callers put the device
     * id in the MAC slot.
     */
    public static String describeLicense(String str, String str2, String str3, String str4) {
        return "BID：" + str + "\nPID：" + str2 + "\nMAC：" + str3 + "\nLicense：" + str4;
    }


}
