/*
 * Reacts to checked changes of several switches, choosing the behaviour from a type fixed at
 * construction and casting target to the object that branch expects. Type 0 guards the auto-popup
 * switch: turning it on must pass Bluetooth, location and permission checks, any of which can
 * reject the change and show the holder's messageDialog. Only an accepted change is stored under
 * auto_popup_state. Type 1 forwards the event to a Chip's private listener read by reflection,
 * type 2 toggles password visibility on the login screen, and every other type stores the
 * voice-assistant setting and updates the wake-up controls.
 */
package app.ui.home;

import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.garnelix.audio.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.e_2;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.lib.util.BluetoothUtil;
import com.selviro.lib.util.LocationUtil;
import com.selviro.lib.util.SpUtil;

import app.config.AppSettings;
import app.config.SettingsHolder;
import app.device.DeviceInfo2;
import app.dispatch2.ActionDispatcher;
import app.dispatch2.BluetoothHolder;
import app.permission.PermissionMediaHelper;
import app.prefs.ConfigHolder;

import app.util.ActivityContextHelper;

import java.util.HashSet;
import java.util.Set;

import databinding.LoginBinding;
import databinding.SettingsBinding;

/**
 * 开关状态变化的统一分发器，
 * 通过 {@link #type} 字段取值区分不同开关。
 *
 * @see SettingsClickListener
 */
public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Fixed at construction. 0, 1 and 2 have their own branches, and every other value, negative
     * ones included, takes the voice-assistant branch.
     */
    public final int type;
    /**
     * Its runtime class must match type: ContextHolder for 0, Chip for 1, LoginActivity for 2 and
     * SettingsActivity otherwise. A mismatch throws ClassCastException when the first change
     * arrives.
     */
    public final Object target;

    public SettingsToggleListener(int type, Object moduleObj) {
        this.type = type;
        this.target = moduleObj;
    }

    /**
     *
     * <p>各 type 的动作：
     * <ul>
     *   <li>0 — 自动弹窗开关：先检查蓝牙、定位与扫描权限，必要时弹窗引导，全部满足后保存状态</li>
     *   <li>1 — 转发给 {@link Chip} 的内部监听</li>
     *   <li>2 — 登录页切换密码明文/密文显示</li>
     *   <li>其他 — 设置页语音助手开关，关闭时同时关闭语音唤醒</li>
     * </ul>
     * </p>
     *
     * @param b         发生变化的开关
     * @param isChecked 新的开关状态
     */
    @Override
    public void onCheckedChanged(CompoundButton b, boolean isChecked) {
        switch (type) {
            case 0:
                ContextHolder fragment = (ContextHolder) target;
                // Only changes made while b is pressed are acted on. A change that arrives while b
                // is not pressed, such as one from setChecked elsewhere, shows nothing and stores
                // nothing.
                if (b.isPressed()) {
                    // When the switch is turned on, checks run in the order Bluetooth, location,
                    // then permissions. The first one
                    // that fails shows at most one dialog, turns the switch back off and returns
                    // before anything is saved.
                    if (isChecked && !BluetoothUtil.isBluetoothEnable()) {
                        if (!fragment.messageDialog.isAdded()) {
                            fragment.messageDialog.iconRes = 0;
                            fragment.messageDialog.showCancel = true;
                            fragment.messageDialog.title = fragment.getString(R.string.please_open_bluetooth);
                            fragment.messageDialog.message = fragment.getString(R.string.open_bluetooth_tip);
                            fragment.messageDialog.listener = new BluetoothHolder(15, fragment);
                            fragment.messageDialog.show(fragment.getChildFragmentManager(), fragment.tag);
                        }
                        // The switch is set back off even when the dialog was already showing, so
                        // in this path the switch does not stay on while Bluetooth is off.
                        b.setChecked(false);
                        return;
                    } else if (isChecked && !LocationUtil.isLocationOpen(fragment.requireContext())) {
                        if (!fragment.messageDialog.isAdded()) {
                            fragment.messageDialog.iconRes = 0;
                            fragment.messageDialog.showCancel = true;
                            fragment.messageDialog.title = fragment.getString(R.string.location_disable);
                            fragment.messageDialog.message = fragment.getString(R.string.location_open_tip);
                            fragment.messageDialog.listener = new ActionDispatcher(26, fragment);
                            fragment.messageDialog.show(fragment.getChildFragmentManager(), fragment.tag);
                        }
                        b.setChecked(false);
                        return;
                    } else if (isChecked) {
                        // Each permission is checked on its own, so the dialog gets exactly the
                        // missing ones; the set also drops any name listed twice.
                        Set<String> rejectSet = new HashSet<>();
                        String[] permissions;
                        if (Build.VERSION.SDK_INT > 30) {
                            permissions = e_2.bluetoothPermissions;
                        } else {
                            permissions = e_2.locationPermissions;
                        }
                        for (String permission : permissions) {
                            if (!PermissionMediaHelper.isGranted(fragment.requireContext(), new String[]{permission})) {
                                rejectSet.add(permission);
                            }
                        }
                        String[] rejectList = rejectSet.toArray(new String[]{});
                        if (rejectList.length > 0) {
                            String rejectTip = fragment.getString(R.string.scanning_permission_prompt);
                            DeviceInfo2 listener = new DeviceInfo2(fragment, rejectList, b, 9);
                            if (!fragment.messageDialog.isAdded()) {
                                fragment.messageDialog.title = fragment.getString(R.string.tips);
                                fragment.messageDialog.showCancel = true;
                                fragment.messageDialog.message = rejectTip;
                                fragment.messageDialog.listener = listener;
                                fragment.messageDialog.show(fragment.getChildFragmentManager(), fragment.tag);
                            }
                            b.setChecked(false);
                            return;
                        }
                    }
                    // 保存的值：开启为 1，关闭为 0
                    int popupState = isChecked ? 2 : 1;
                    // A change to off skips all three checks and comes straight here: popupState
                    // is 1, so 0 is stored. An accepted change to on gives 2, so 2 - 1 = 1 is
                    // stored.
                    if (popupState != 0) {
                        SpUtil.getInstance().putInt("auto_popup_state", popupState - 1);
                    }
                }
                break;
            case 1:
                // A null result, returned when the field cannot be read, means the event is
                // dropped silently.
                CompoundButton.OnCheckedChangeListener chipListener = internalListener((Chip) target);
                if (chipListener != null) {
                    chipListener.onCheckedChanged(b, isChecked);
                }
                break;
            case 2:
                BaseActivity loginActivity = (LoginActivity) target;
                if (b.isPressed()) {
                    // 145：可见密码文本；129：隐藏密码文本
                    if (isChecked) {
                        ((LoginBinding) loginActivity.binding).etPassword.setInputType(145);
                    } else {
                        ((LoginBinding) loginActivity.binding).etPassword.setInputType(129);
                    }
                    EditText password = ((LoginBinding) loginActivity.binding).etPassword;
                    // Changing the input type can move the cursor, so it is put back after the
                    // last character of the password.
                    password.setSelection(password.getText().length());
                }
                break;
            default:
                BaseActivity settingsActivity = (SettingsActivity) target;
                if (b.isPressed()) {
                    // Several values change together here: enableAutoTag and voice_assistant_show
                    // take the new state, and darkMode follows the wake-up setting.
                    AppSettings settings = SettingsHolder.instance;
                    settings.enableAutoTag = isChecked;
                    ConfigHolder.getInstance().putBoolean2("voice_assistant_show", isChecked);
                    // Turning the assistant off also stores voice_wake_up as false, so a later
                    // switch-on reads false back rather than the default.
                    if (isChecked == false) {
                        settings.darkMode = false;
                        ConfigHolder.getInstance().putBoolean2("voice_wake_up", false);
                    } else {
                        settings.darkMode = ConfigHolder.getInstance().getBoolean2("voice_wake_up",
                                ActivityContextHelper.defaultWakeUpEnabled());
                    }
                    ((SettingsBinding) settingsActivity.binding).voiceWakeUpLayout
                            .setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    if (!isChecked) {
                        ((SettingsBinding) settingsActivity.binding).voiceWakeUpSwitch.setChecked(false);
                    }
                }
                break;
        }
    }

    // the chip's internal checked-change listener, which Material keeps private
    private static CompoundButton.OnCheckedChangeListener internalListener(Chip chip) {
        try {
            // The field is looked up by name on each call. If Chip has no field of that name or
            // access fails, the ReflectiveOperationException is caught and null is returned rather
            // than an error at build time.
            java.lang.reflect.Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
