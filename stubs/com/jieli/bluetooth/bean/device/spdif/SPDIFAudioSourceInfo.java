// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the S/PDIF source. The app only passes it on to its listeners.
package com.jieli.bluetooth.bean.device.spdif;

public class SPDIFAudioSourceInfo {
}
