// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the playing track's name. The app only passes it on to its listeners.
package com.jieli.bluetooth.bean.device.music;

public class MusicNameInfo {
}
