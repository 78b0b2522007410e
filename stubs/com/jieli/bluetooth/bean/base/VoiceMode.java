// Stand-in for the JieLi RCSP Bluetooth SDK (earbud device SDK, not served by Maven Central): a noise-control mode (0 off, 1 noise cancelling, 2 transparency) with its per-side levels.
package com.jieli.bluetooth.bean.base;

public class VoiceMode {
    private int mode;
    private int leftMax;
    private int rightMax;
    private int leftCurVal;
    private int rightCurVal;

    public int getMode() { return mode; }

    public void setMode(int mode) { this.mode = mode; }

    public int getLeftMax() { return leftMax; }

    public void setLeftMax(int leftMax) { this.leftMax = leftMax; }

    public int getRightMax() { return rightMax; }

    public void setRightMax(int rightMax) { this.rightMax = rightMax; }

    public int getLeftCurVal() { return leftCurVal; }

    public void setLeftCurVal(int leftCurVal) { this.leftCurVal = leftCurVal; }

    public int getRightCurVal() { return rightCurVal; }

    public void setRightCurVal(int rightCurVal) { this.rightCurVal = rightCurVal; }
}
