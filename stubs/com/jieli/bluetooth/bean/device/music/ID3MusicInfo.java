// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): ID3 tags of the playing track. The app only passes it on to its listeners.
package com.jieli.bluetooth.bean.device.music;

public class ID3MusicInfo {
}
