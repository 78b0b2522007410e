/*
 * Holds company contact and policy details as separate text fields, plus a list of BuyChannels
 * entries. Each field is independent and null until set, and nothing here links lang to the other
 * values beyond storing it. The list getter returns the stored reference, so changes made through
 * it alter this object's state.
 */
package com.garnelix.audio.data.response;

import java.util.List;

/**
 * 公司基础信息
 */
public class CompanyInfo {

    /**
     * 数据ID
     */
    private String id;

    /**
     * 直通热线
     */
    private String contactPhone;

    /**
     * 公司官网 : 网址
     */
    private String officialWebsite;

    /**
     * 购买渠道 : 一些购买渠道的地址
     */
    private List<BuyChannels> buyChannels;

    /**
     * 售后政策
     */
    private String afterSalesPolicy;

    /**
     * 语言
     */
    private String lang;

    public String getAfterSalesPolicy() {
        return afterSalesPolicy;
    }

    /**
     * Returns the field as is, so a null list reaches callers unchanged and must be checked before
     * iterating.
     */
    public List<BuyChannels> getBuyChannels() {
        return buyChannels;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public String getOfficialWebsite() {
        return officialWebsite;
    }

    public void setAfterSalesPolicy(String afterSalesPolicy) {
        this.afterSalesPolicy = afterSalesPolicy;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later edits to that list show
     * up here.
     */
    public void setBuyChannels(List<BuyChannels> buyChannels) {
        this.buyChannels = buyChannels;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setOfficialWebsite(String officialWebsite) {
        this.officialWebsite = officialWebsite;
    }

    @Override
    public String toString() {
        // buyChannels prints through each BuyChannels toString, nesting every channel's name and
        // URL inside this output.
        return "CompanyInfo{" +
                "id='" + id + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", officialWebsite='" + officialWebsite + '\'' +
                ", buyChannels=" + buyChannels +
                ", afterSalesPolicy='" + afterSalesPolicy + '\'' +
                ", lang='" + lang + '\'' +
                '}';
    }
}
