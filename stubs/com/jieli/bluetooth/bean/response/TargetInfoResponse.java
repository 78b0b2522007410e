// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): the device information reply.
package com.jieli.bluetooth.bean.response;

public class TargetInfoResponse {
    private String versionName;

    public String getVersionName() { return versionName; }

    public void setVersionName(String versionName) { this.versionName = versionName; }
}
