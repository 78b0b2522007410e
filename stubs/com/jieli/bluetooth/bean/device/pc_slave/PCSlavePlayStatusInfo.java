// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the PC-audio play state. The app only passes it on to its listeners.
package com.jieli.bluetooth.bean.device.pc_slave;

public class PCSlavePlayStatusInfo {
}
