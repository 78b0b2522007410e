package com.garnelix.audio.data;

import app.settings.ClickType;
import app.settings.KeyFunction;
import app.settings.KeyFunctionType;
import java.util.List;

/** The key functions of both buds per press type, with the presses and functions the product offers. */
public class UiInfo {
    private List<ClickType> uiActionList;
    private List<KeyFunctionType> uiFunctionList;
    private KeyFunctionType leftOneClickFunction = KeyFunctionType.NONE;
    private KeyFunctionType leftTwoClickFunction = KeyFunctionType.NONE;
    private KeyFunctionType leftThreeClickFunction = KeyFunctionType.NONE;
    private KeyFunctionType leftFourClickFunction = KeyFunctionType.NONE;
    private KeyFunctionType leftFiveClickFunction = KeyFunctionType.NONE;
    private KeyFunctionType leftLongClickFunction = KeyFunctionType.NONE;
    private KeyFunctionType rightOneClickFunction = KeyFunctionType.NONE;
    private KeyFunctionType rightTwoClickFunction = KeyFunctionType.NONE;
    private KeyFunctionType rightThreeClickFunction = KeyFunctionType.NONE;
    private KeyFunctionType rightFourClickFunction = KeyFunctionType.NONE;
    private KeyFunctionType rightFiveClickFunction = KeyFunctionType.NONE;
    private KeyFunctionType rightLongClickFunction = KeyFunctionType.NONE;

    public void setUiActionList(List<ClickType> uiActionList) {
        this.uiActionList = uiActionList;
    }

    public List<KeyFunctionType> getUiFunctionList() {
        return uiFunctionList;
    }

    public void setUiFunctionList(List<KeyFunctionType> uiFunctionList) {
        this.uiFunctionList = uiFunctionList;
    }

    public KeyFunctionType getLeftOneClickFunction() {
        return leftOneClickFunction;
    }

    public void setLeftOneClickFunction(KeyFunctionType leftOneClickFunction) {
        this.leftOneClickFunction = leftOneClickFunction;
    }

    /** Takes the device's key code (KeyFunction value). */
    public void setLeftOneClickFunction(int code) {
        this.leftOneClickFunction = typeOf(code);
    }

    public KeyFunctionType getLeftTwoClickFunction() {
        return leftTwoClickFunction;
    }

    public void setLeftTwoClickFunction(KeyFunctionType leftTwoClickFunction) {
        this.leftTwoClickFunction = leftTwoClickFunction;
    }

    /** Takes the device's key code (KeyFunction value). */
    public void setLeftTwoClickFunction(int code) {
        this.leftTwoClickFunction = typeOf(code);
    }

    public KeyFunctionType getLeftThreeClickFunction() {
        return leftThreeClickFunction;
    }

    public void setLeftThreeClickFunction(KeyFunctionType leftThreeClickFunction) {
        this.leftThreeClickFunction = leftThreeClickFunction;
    }

    /** Takes the device's key code (KeyFunction value). */
    public void setLeftThreeClickFunction(int code) {
        this.leftThreeClickFunction = typeOf(code);
    }

    public KeyFunctionType getLeftFourClickFunction() {
        return leftFourClickFunction;
    }

    public void setLeftFourClickFunction(KeyFunctionType leftFourClickFunction) {
        this.leftFourClickFunction = leftFourClickFunction;
    }

    /** Takes the device's key code (KeyFunction value). */
    public void setLeftFourClickFunction(int code) {
        this.leftFourClickFunction = typeOf(code);
    }

    public KeyFunctionType getLeftFiveClickFunction() {
        return leftFiveClickFunction;
    }

    public void setLeftFiveClickFunction(KeyFunctionType leftFiveClickFunction) {
        this.leftFiveClickFunction = leftFiveClickFunction;
    }

    /** Takes the device's key code (KeyFunction value). */
    public void setLeftFiveClickFunction(int code) {
        this.leftFiveClickFunction = typeOf(code);
    }

    public KeyFunctionType getLeftLongClickFunction() {
        return leftLongClickFunction;
    }

    public void setLeftLongClickFunction(KeyFunctionType leftLongClickFunction) {
        this.leftLongClickFunction = leftLongClickFunction;
    }

    /** Takes the device's key code (KeyFunction value). */
    public void setLeftLongClickFunction(int code) {
        this.leftLongClickFunction = typeOf(code);
    }

    public KeyFunctionType getRightOneClickFunction() {
        return rightOneClickFunction;
    }

    public void setRightOneClickFunction(KeyFunctionType rightOneClickFunction) {
        this.rightOneClickFunction = rightOneClickFunction;
    }

    /** Takes the device's key code (KeyFunction value). */
    public void setRightOneClickFunction(int code) {
        this.rightOneClickFunction = typeOf(code);
    }

    public KeyFunctionType getRightTwoClickFunction() {
        return rightTwoClickFunction;
    }

    public void setRightTwoClickFunction(KeyFunctionType rightTwoClickFunction) {
        this.rightTwoClickFunction = rightTwoClickFunction;
    }

    /** Takes the device's key code (KeyFunction value). */
    public void setRightTwoClickFunction(int code) {
        this.rightTwoClickFunction = typeOf(code);
    }

    public KeyFunctionType getRightThreeClickFunction() {
        return rightThreeClickFunction;
    }

    public void setRightThreeClickFunction(KeyFunctionType rightThreeClickFunction) {
        this.rightThreeClickFunction = rightThreeClickFunction;
    }

    /** Takes the device's key code (KeyFunction value). */
    public void setRightThreeClickFunction(int code) {
        this.rightThreeClickFunction = typeOf(code);
    }

    public KeyFunctionType getRightFourClickFunction() {
        return rightFourClickFunction;
    }

    public void setRightFourClickFunction(KeyFunctionType rightFourClickFunction) {
        this.rightFourClickFunction = rightFourClickFunction;
    }

    /** Takes the device's key code (KeyFunction value). */
    public void setRightFourClickFunction(int code) {
        this.rightFourClickFunction = typeOf(code);
    }

    public KeyFunctionType getRightFiveClickFunction() {
        return rightFiveClickFunction;
    }

    public void setRightFiveClickFunction(KeyFunctionType rightFiveClickFunction) {
        this.rightFiveClickFunction = rightFiveClickFunction;
    }

    /** Takes the device's key code (KeyFunction value). */
    public void setRightFiveClickFunction(int code) {
        this.rightFiveClickFunction = typeOf(code);
    }

    public KeyFunctionType getRightLongClickFunction() {
        return rightLongClickFunction;
    }

    public void setRightLongClickFunction(KeyFunctionType rightLongClickFunction) {
        this.rightLongClickFunction = rightLongClickFunction;
    }

    /** Takes the device's key code (KeyFunction value). */
    public void setRightLongClickFunction(int code) {
        this.rightLongClickFunction = typeOf(code);
    }

    /** The function type of a device key code: the KeyFunction with that code, under its own name. */
    private static KeyFunctionType typeOf(int code) {
        return KeyFunctionType.valueOf(KeyFunction.fromValue(code).name());
    }
}
