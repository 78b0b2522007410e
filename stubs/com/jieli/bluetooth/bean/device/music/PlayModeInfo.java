// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the play mode. The app only passes it on to its listeners.
package com.jieli.bluetooth.bean.device.music;

public class PlayModeInfo {
}
