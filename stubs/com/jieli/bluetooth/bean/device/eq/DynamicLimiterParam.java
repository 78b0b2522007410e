// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the dynamic limiter settings. The app only passes it on to its listeners.
package com.jieli.bluetooth.bean.device.eq;

public class DynamicLimiterParam {
}
