package com.garnelix.audio.data;

import app.settings.ClickType;
import app.settings.KeyFunctionType;
import java.util.List;

/** The key functions of both buds per press type, with the presses and functions the product offers. */
public class UiInfo {
    private List<ClickType> uiActionList;
    private List<KeyFunctionType> uiFunctionList;
    private int leftOneClickFunction;
    private int leftTwoClickFunction;
    private int leftThreeClickFunction;
    private int leftFourClickFunction;
    private int leftFiveClickFunction;
    private int leftLongClickFunction;
    private int rightOneClickFunction;
    private int rightTwoClickFunction;
    private int rightThreeClickFunction;
    private int rightFourClickFunction;
    private int rightFiveClickFunction;
    private int rightLongClickFunction;

    public void setUiActionList(List<ClickType> uiActionList) {
        this.uiActionList = uiActionList;
    }

    public List<KeyFunctionType> getUiFunctionList() {
        return uiFunctionList;
    }

    public void setUiFunctionList(List<KeyFunctionType> uiFunctionList) {
        this.uiFunctionList = uiFunctionList;
    }

    public int getLeftOneClickFunction() {
        return leftOneClickFunction;
    }

    public void setLeftOneClickFunction(int leftOneClickFunction) {
        this.leftOneClickFunction = leftOneClickFunction;
    }

    public int getLeftTwoClickFunction() {
        return leftTwoClickFunction;
    }

    public void setLeftTwoClickFunction(int leftTwoClickFunction) {
        this.leftTwoClickFunction = leftTwoClickFunction;
    }

    public int getLeftThreeClickFunction() {
        return leftThreeClickFunction;
    }

    public void setLeftThreeClickFunction(int leftThreeClickFunction) {
        this.leftThreeClickFunction = leftThreeClickFunction;
    }

    public int getLeftFourClickFunction() {
        return leftFourClickFunction;
    }

    public void setLeftFourClickFunction(int leftFourClickFunction) {
        this.leftFourClickFunction = leftFourClickFunction;
    }

    public int getLeftFiveClickFunction() {
        return leftFiveClickFunction;
    }

    public void setLeftFiveClickFunction(int leftFiveClickFunction) {
        this.leftFiveClickFunction = leftFiveClickFunction;
    }

    public int getLeftLongClickFunction() {
        return leftLongClickFunction;
    }

    public void setLeftLongClickFunction(int leftLongClickFunction) {
        this.leftLongClickFunction = leftLongClickFunction;
    }

    public int getRightOneClickFunction() {
        return rightOneClickFunction;
    }

    public void setRightOneClickFunction(int rightOneClickFunction) {
        this.rightOneClickFunction = rightOneClickFunction;
    }

    public int getRightTwoClickFunction() {
        return rightTwoClickFunction;
    }

    public void setRightTwoClickFunction(int rightTwoClickFunction) {
        this.rightTwoClickFunction = rightTwoClickFunction;
    }

    public int getRightThreeClickFunction() {
        return rightThreeClickFunction;
    }

    public void setRightThreeClickFunction(int rightThreeClickFunction) {
        this.rightThreeClickFunction = rightThreeClickFunction;
    }

    public int getRightFourClickFunction() {
        return rightFourClickFunction;
    }

    public void setRightFourClickFunction(int rightFourClickFunction) {
        this.rightFourClickFunction = rightFourClickFunction;
    }

    public int getRightFiveClickFunction() {
        return rightFiveClickFunction;
    }

    public void setRightFiveClickFunction(int rightFiveClickFunction) {
        this.rightFiveClickFunction = rightFiveClickFunction;
    }

    public int getRightLongClickFunction() {
        return rightLongClickFunction;
    }

    public void setRightLongClickFunction(int rightLongClickFunction) {
        this.rightLongClickFunction = rightLongClickFunction;
    }
}
