package com.selviro.ai.data.response;

/** A created order with the data the payment app needs. */
public class PayDataInfo {
    private String orderId;
    private PayData payData;

    public String getOrderId() {
        return orderId;
    }

    public PayData getPayData() {
        return payData;
    }
}
