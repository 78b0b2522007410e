// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the hearing-assist channels. The app only passes it on to its listeners.
package com.jieli.bluetooth.bean.device.hearing;

public class HearingChannelsStatus {
}
