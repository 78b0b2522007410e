package com.selviro.ai.data.response;

/** A purchasable authorisation plan (timeType 1 permanent, 2 day, 3 month, 4 year). */
public class ChargeInfo {
    private String chargeId;
    private String isDiscount;
    private String oldPrice;
    private String salePrice;
    private int timeCount;
    private String timeType;

    public String getChargeId() {
        return chargeId;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public int getTimeCount() {
        return timeCount;
    }

    public String getTimeType() {
        return timeType;
    }
}
