// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the voice functions. The app only passes it on to its listeners.
package com.jieli.bluetooth.bean.device.voice;

public class VoiceFunc {
}
