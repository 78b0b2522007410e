// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): builds RCSP commands.
package com.jieli.bluetooth.utils;

import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.parameter.CustomParam;

public final class CommandBuilder {
    /** Type of a command that expects the device to reply. */
    public static final int TYPE_WITH_RESPONSE = 2;

    private CommandBuilder() {
    }

    public static CustomCmd buildCustomCmd(byte[] data) {
        return new CustomCmd(TYPE_WITH_RESPONSE, new CustomParam(data));
    }
}
