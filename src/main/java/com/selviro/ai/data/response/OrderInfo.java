package com.selviro.ai.data.response;

/** An order and its payment status. */
public class OrderInfo {
    private String orderId;
    private int status;

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }
}
