// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): an error of an RCSP request.
package com.jieli.bluetooth.bean.base;

public class BaseError {
    private final int subCode;
    private final String message;
    private int opCode;

    public BaseError(int subCode, String message) {
        this.subCode = subCode;
        this.message = message;
    }

    public BaseError setOpCode(int opCode) {
        this.opCode = opCode;
        return this;
    }

    public int getOpCode() { return opCode; }

    public int getSubCode() { return subCode; }

    public String getMessage() { return message; }

    @Override
    public String toString() {
        return "BaseError{opCode=" + opCode + ", subCode=" + subCode + ", message='" + message + "'}";
    }
}
