/*
 * Handles the outcome of a licence bind request started by AuthManager.startAuth. Both kinds do
 * the same work and differ only in their log text. A transport failure, a non-success HTTP reply
 * or an empty body fails with code 1; a reply with an error code, or with empty data, fails with
 * the server's error code. On success it parses the licence type and translation flag (blank
 * counts as 0) and stores them, with the current time in seconds, through saveLicense. It then
 * passes the server type back through setServerType and notifies AuthManager's listeners before
 * the caller.
 */
package app.config;

import com.google.android.material.textfield.e_2;
import com.selviro.ai.data.response.LicenseResponse;

import app.audio.FeatureLogger;
import app.constants.Constants;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

public final class LicenseCallback implements ApiCallback {

    /**
     * 0 for the startAuth bind; any other value logs as switchLicense.
     */
    public final int kind;
    /**
     * Holds the BID that startAuth passed, not AuthManager's device id; it is used only in failure
     * messages.
     */
    public final String deviceId;
    public final String pid;
    /**
     * The third startAuth argument (a MAC or the QR licence field), used only in messages.
     */
    public final String license;
    public final AuthManager authManager;
    public final AuthCallback listener;

    public LicenseCallback(AuthManager authManager, AuthCallback authCallback, String deviceId, String pid, String license, int kind) {
        this.kind = kind;
        this.authManager = authManager;
        listener = authCallback;
        this.deviceId = deviceId;
        this.pid = pid;
        this.license = license;
    }

    @Override
    public final void onFailure(ApiCall apiCall, Throwable th) {
        switch (kind) {
            case 0:
                FeatureLogger.logInfo("AuthManager", "Auth onFailure result " + th.getMessage());
                listener.onFail(1, "绑定请求异常 " + th.getMessage());
                break;
            default:
                FeatureLogger.logInfo("AuthManager", "switchLicense onFailure result " + th.getMessage());
                listener.onFail(1, "绑定请求异常 " + th.getMessage());
                break;
        }
    }

    @Override
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        switch (kind) {
            case 0:
                if (!apiResponse.isSuccessful()) {
                    listener.onFail(1, "绑定请求失败\n" + AuthManager.describeLicense(deviceId, pid, authManager.deviceId, license));
                    break;
                } else {
                    LicenseResponse licenseResponse = (LicenseResponse) apiResponse.body;
                    if (licenseResponse == null) {
                        listener.onFail(1, "绑定请求响应体为空\n" + AuthManager.describeLicense(deviceId, pid, authManager.deviceId, license));
                        break;
                    } else {
                        FeatureLogger.logInfo("AuthManager", "Auth result " + licenseResponse);
                        int errorCode = licenseResponse.getErrorCode();
                        String data = licenseResponse.getData();
                        // Success needs error code 0 and non-empty data; that data string becomes
                        // the stored licence.
                        if (errorCode == 0 && !e_2.L(data)) {
                            String licenseType = licenseResponse.getLicenseType();
                            String isTranslation = licenseResponse.getIsTranslation();
                            // A blank type becomes "0". A non-numeric type makes Integer.parseInt
                            // throw NumberFormatException out of this callback.
                            if (e_2.L(licenseType)) {
                                    String defaultString = Constants.DEFAULT_STRING;
                                licenseType = String.valueOf(0);
                            }
                            int parseInt = Integer.parseInt(licenseType);
                            if (e_2.L(isTranslation)) {
                                String defaultString = Constants.DEFAULT_STRING;
                                isTranslation = String.valueOf(0);
                            }
                            // Example: isTranslation "1" gives 1, so saveLicense sets vipActive to
                            // true; a blank value gives 0 and false.
                            int parseInt2 = Integer.parseInt(isTranslation);
                            // The licence is keyed by AuthManager's current deviceId, so it
                            // follows whatever setDeviceId set last, not the BID held here.
                            AuthManager.saveLicense(authManager, authManager.deviceId, data, parseInt, parseInt2, System.currentTimeMillis() / 1000);
                            AppSettings appSettings = SettingsHolder.instance;
                            appSettings.setServerType(appSettings.serverType);
                            // Listeners and caller are notified only after the licence has been
                            // stored.
                            authManager.notifyListeners();
                            listener.onSuccess2();
                            break;
                        } else {
                            // The server's error code goes to the caller unchanged, with the
                            // four-line summary as its message.
                            listener.onFail(errorCode, AuthManager.describeLicense(deviceId, pid, authManager.deviceId, license));
                            break;
                        }
                    }
                }
                // Every path in case 0 ends in break, so case 0 never falls into this branch.
                default:
                    if (!apiResponse.isSuccessful()) {
                        listener.onFail(1, "绑定请求失败\n" + AuthManager.describeLicense(deviceId, pid, authManager.deviceId, license));
                    } else {
                        LicenseResponse licenseResponse = (LicenseResponse) apiResponse.body;
                        if (licenseResponse == null) {
                            listener.onFail(1, "绑定请求响应体为空\n" + AuthManager.describeLicense(deviceId, pid, authManager.deviceId, license));
                        } else {
                            FeatureLogger.logInfo("AuthManager", "switchLicense result " + licenseResponse);
                            int errorCode = licenseResponse.getErrorCode();
                            String data = licenseResponse.getData();
                            if (errorCode == 0 && !e_2.L(data)) {
                                String licenseType = licenseResponse.getLicenseType();
                                String isTranslation = licenseResponse.getIsTranslation();
                                if (e_2.L(licenseType)) {
                                    String defaultString = Constants.DEFAULT_STRING;
                                    licenseType = String.valueOf(0);
                                }
                                int parseInt = Integer.parseInt(licenseType);
                                if (e_2.L(isTranslation)) {
                                    String defaultString = Constants.DEFAULT_STRING;
                                    isTranslation = String.valueOf(0);
                                }
                                int parseInt2 = Integer.parseInt(isTranslation);
                                AuthManager.saveLicense(authManager, authManager.deviceId, data, parseInt, parseInt2, System.currentTimeMillis() / 1000);
                                AppSettings appSettings = SettingsHolder.instance;
                                appSettings.setServerType(appSettings.serverType);
                                authManager.notifyListeners();
                                listener.onSuccess2();
                            } else {
                                listener.onFail(errorCode, AuthManager.describeLicense(deviceId, pid, authManager.deviceId, license));
                            }
                        }
                    }
                    break;
        }
    }
}
