// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): an RCSP command with its id, type and reply status.
package com.jieli.bluetooth.bean.base;

public class CommandBase {
    private final int id;
    private final int type;
    private int status;

    public CommandBase(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public int getId() { return id; }

    public int getType() { return type; }

    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }
}
