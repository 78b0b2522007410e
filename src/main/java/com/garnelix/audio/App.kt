/*
 * Sets up process-wide services at application start, in a fixed order: app context and activity
 * tracking, then Bluetooth broadcast and profile listeners plus the RCSP controller, then the
 * music player, then the saved theme and the FeatureAi SDK. The music-player block runs only when
 * the current process name equals the package name, so any other process of the app skips it. The
 * class also acts as WorkManager's configuration provider and returns a default configuration.
 */
package com.garnelix.audio

import android.app.ActivityManager
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.IntentFilter
import android.os.Process
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import cc.DeviceCommand
import com.jieli.bluetooth.bean.BluetoothOption
import com.jieli.bluetooth.impl.rcsp.RCSPController
import com.selviro.ai.FeatureAi
import com.selviro.lib.util.ContextUtil
import gc.AiImageUnderstandingBinding
import gc.AppSettings
import text.charset.EventBus
import app.music.MusicServiceBinder
import app.device.ActivityStack
import app.config.BluetoothManagerHolder
import app.device.DefaultHolder

class App : Application(), Configuration.Provider {
    // WorkManager 2.8 initialises on demand from the Application's configuration (no initializer in the manifest).
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()

        // The app context is stored before anything else, because the theme block below reads it
        // back through ContextUtil.getAppContext().
        ContextUtil.setAppContext(this)
        registerActivityLifecycleCallbacks(ActivityStack.instance)
        //蓝牙连接
        val bluetoothManager = BluetoothManagerHolder.INSTANCE
        // One receiver gets adapter state changes, ACL connects and disconnects, A2DP and headset
        // connection changes, and device-discovery results. The action strings match the
        // platform's BluetoothAdapter, BluetoothDevice, BluetoothA2dp and BluetoothHeadset
        // constants.
        val filter = IntentFilter()
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED")
        filter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED")
        filter.addAction("android.bluetooth.device.action.ACL_CONNECTED")
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED")
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")
        filter.addAction("android.bluetooth.device.action.FOUND")
        registerReceiver(bluetoothManager.receiver, filter)
        // Profile proxies connect asynchronously: each listener is called back once its profile
        // service is bound, not during this call.
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(this, bluetoothManager.a2dpListener, BluetoothProfile.A2DP)
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(this, bluetoothManager.headsetListener, BluetoothProfile.HEADSET)
        // The isInit check keeps init from running when the controller is already set up; the
        // options request priority 1 and device authentication.
        if (!RCSPController.isInit()) {
            RCSPController.init(this, BluetoothOption.createDefaultOption().setPriority(1).setUseDeviceAuth(true))
            RCSPController.getInstance()
        }


        // ========== MediaService 初始化逻辑 ==========
        MusicServiceBinder.application = this
        MusicServiceBinder.MusicServiceInit = true

        val application: Context = MusicServiceBinder.application ?: throw NullPointerException("context is null")
        val runningAppProcesses = (application.getSystemService("activity") as ActivityManager).runningAppProcesses

        // only the main process (its name equals the package name) sets up the music service
        var isMainProcess = false
        // If the process list is null or has no entry with this pid, isMainProcess stays false and
        // the music setup below is skipped.
        if (runningAppProcesses != null) {
            for (info in runningAppProcesses) {
                if (info.pid == Process.myPid()) {
                    isMainProcess = application.packageName == info.processName
                    break
                }
            }
        }

        if (isMainProcess) {
            MusicServiceBinder.application!!.registerActivityLifecycleCallbacks(MusicServiceBinder.activityCallbacks)
            val currentApplication = MusicServiceBinder.application
            // An existing context in AiImageUnderstandingBinding is kept; only a missing one is
            // filled in.
            if (AiImageUnderstandingBinding.getContext == null) {
                AiImageUnderstandingBinding.getContext = currentApplication
            }
            AppSettings.instance.musicServiceInit = MusicServiceBinder.MusicServiceInit
            // The player is stored and given its DeviceCommand handler before bind() is called.
            val player = EventBus(MusicServiceBinder.application)
            MusicServiceBinder.player = player
            player.eventHandler = DeviceCommand()
            MusicServiceBinder.bind()
        }

        val emptyValue = DefaultHolder.emptyValue
        val preferences = ContextUtil.getAppContext().getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
        emptyValue.sharedPreferences = preferences
        // With no saved value, the mode read is 1.
        val savedMode = preferences.getInt("theme_mode", 1)
        emptyValue.applyThemeMode(savedMode)
        // Any saved value other than 2 is treated as 1, so a stored 0 or -1 becomes 1.
        // applyThemeMode above still receives the raw saved value.
        val themeMode = if (savedMode == 2) 2 else 1
        if (themeMode == 1) AppCompatDelegate.setDefaultNightMode(1)
        if (themeMode == 2) AppCompatDelegate.setDefaultNightMode(2)
        if (themeMode == -1) AppCompatDelegate.setDefaultNightMode(-1)

        // The SDK gets auth type 1 and has DeepSeek display turned off before init, which takes
        // the application as its context.
        val localiot_android_sdk = FeatureAi.getInstance().setAuthType(1)
            .setShowDeepSeek(false)
        localiot_android_sdk.init(this)

    }

    override fun onTerminate() {
        // 程序终止的时候执行
        super.onTerminate()
    }
}
