// Stand-in for the JieLi RCSP earbuds themselves (the device at the other end of the JieLi SDK's RCSP link, not served by Maven Central): one pair of earbuds with their state, which RCSPController and BluetoothOTAManager read and change as the real earbuds would.
package com.jieli.bluetooth.impl.rcsp;

import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The earbuds that the RCSP stand-in talks to. A test plays the hardware through it (battery
 * levels, whether the earbuds can be reached) and reads what the app told them; reset() before a
 * test gives fresh earbuds. Key settings are {keyNum 1 left / 2 right, action, function}.
 */
public final class RcspEarbud {
    /** The ten band frequencies of the earbuds' equaliser. */
    public static final int[] FREQS = {31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000};
    private static RcspEarbud instance = new RcspEarbud();

    /** False: the earbuds are out of reach and a connection fails. */
    public boolean reachable = true;
    public String name = "S820";
    /** The firmware as the SDK names it: a prefix, then the version the app shows ("1.0.0"). */
    public String versionName = "S820.1.0.0";
    public int leftBattery = 90;
    public int rightBattery = 90;
    public int caseBattery = 80;
    /** Work mode: 1 normal, 2 game (low latency). */
    public int workModel = 1;
    /** Prompt-tone level 0..100, as custom command tag 27 carries it. */
    public int promptToneLevel = 0x42;
    /** Connection to two phones (custom command tag 26): 1 on, 0 off. */
    public int oneDragTwo = 0;
    public int voiceMode = 0;
    public final EqInfo eq = new EqInfo();
    public final List<ADVInfoResponse.KeySettings> keySettings = new ArrayList<>();
    public final List<VoiceMode> voiceModes = new ArrayList<>();
    /** The firmware image last received by an update, all of its bytes; null before any. */
    public byte[] firmware;

    private RcspEarbud() {
        eq.setMode(0);
        eq.setFreqs(FREQS.clone());
        eq.setValue(new byte[FREQS.length]);
        int[][] keys = {{1, 2, 3}, {2, 2, 3}, {1, 4, 10}, {2, 4, 10}};
        for (int[] k : keys) keySettings.add(key(k[0], k[1], k[2]));
        for (int mode = 0; mode <= 2; mode++) {
            VoiceMode vm = new VoiceMode();
            vm.setMode(mode);
            vm.setLeftMax(mode == 0 ? 0 : 100);
            vm.setRightMax(mode == 0 ? 0 : 100);
            voiceModes.add(vm);
        }
    }

    /** The earbuds in reach (one pair at a time). */
    public static RcspEarbud get() {
        return instance;
    }

    /** Fresh earbuds with their factory state; also drops any RCSP link to the old ones. */
    public static RcspEarbud reset() {
        instance = new RcspEarbud();
        RCSPController.getInstance().dropLink();
        return instance;
    }

    /** New battery levels, which the earbuds broadcast at once while connected. */
    public void setBattery(int left, int right, int chargingCase) {
        synchronized (this) {
            leftBattery = left;
            rightBattery = right;
            caseBattery = chargingCase;
        }
        RCSPController.getInstance().reportBattery();
    }

    static ADVInfoResponse.KeySettings key(int keyNum, int action, int function) {
        ADVInfoResponse.KeySettings k = new ADVInfoResponse.KeySettings();
        k.setKeyNum(keyNum);
        k.setAction(action);
        k.setFunction(function);
        return k;
    }

    /** Sets or replaces the function of one key (earbud side and press). */
    public synchronized void setKey(int keyNum, int action, int function) {
        for (ADVInfoResponse.KeySettings k : keySettings) {
            if (k.getKeyNum() == keyNum && k.getAction() == action) {
                k.setFunction(function);
                return;
            }
        }
        keySettings.add(key(keyNum, action, function));
    }

    /** The function of one key, -1 when it has none. */
    public synchronized int getKeyFunction(int keyNum, int action) {
        for (ADVInfoResponse.KeySettings k : keySettings) {
            if (k.getKeyNum() == keyNum && k.getAction() == action) return k.getFunction();
        }
        return -1;
    }

    /** What the earbuds report about themselves: battery, work mode, keys and name. */
    synchronized ADVInfoResponse advInfo() {
        ADVInfoResponse info = new ADVInfoResponse();
        info.setLeftDeviceQuantity(leftBattery);
        info.setRightDeviceQuantity(rightBattery);
        info.setChargingBinQuantity(caseBattery);
        info.setWorkModel(workModel);
        info.setDeviceName(name);
        List<ADVInfoResponse.KeySettings> keys = new ArrayList<>();
        for (ADVInfoResponse.KeySettings k : keySettings) keys.add(key(k.getKeyNum(), k.getAction(), k.getFunction()));
        info.setKeySettingsList(keys);
        return info;
    }

    synchronized EqInfo eqCopy() {
        EqInfo copy = new EqInfo();
        copy.setMode(eq.getMode());
        copy.setFreqs(eq.getFreqs().clone());
        copy.setValue(eq.getValue().clone());
        return copy;
    }

    /** Applies an EQ: a preset (mode below 6) or a custom curve; bands missing in it stay flat. */
    synchronized void applyEq(EqInfo info) {
        eq.setMode(info.getMode());
        byte[] values = new byte[FREQS.length];
        byte[] given = info.getValue() == null ? new byte[0] : info.getValue();
        System.arraycopy(given, 0, values, 0, Math.min(given.length, values.length));
        eq.setValue(values);
        if (info.getFreqs() != null && info.getFreqs().length == FREQS.length) eq.setFreqs(info.getFreqs().clone());
    }

    synchronized VoiceMode currentVoiceMode() {
        for (VoiceMode vm : voiceModes) {
            if (vm.getMode() == voiceMode) return vm;
        }
        return voiceModes.get(0);
    }

    synchronized void applyVoiceMode(VoiceMode mode) {
        voiceMode = mode.getMode();
        for (VoiceMode vm : voiceModes) {
            if (vm.getMode() == mode.getMode()) {
                vm.setLeftCurVal(mode.getLeftCurVal());
                vm.setRightCurVal(mode.getRightCurVal());
            }
        }
    }

    @Override
    public synchronized String toString() {
        return "RcspEarbud{name=" + name + ", battery=" + leftBattery + "/" + rightBattery + "/" + caseBattery
                + ", eq=" + eq.getMode() + Arrays.toString(eq.getValue()) + ", keys=" + keySettings + "}";
    }
}
