// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the device storage state. The app only passes it on to its listeners.
package com.jieli.bluetooth.bean.device.status;

public class DevStorageInfo {
}
