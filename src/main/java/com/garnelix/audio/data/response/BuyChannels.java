/*
 * Pairs a display name with a URL string for one purchase channel, and CompanyInfo keeps a list of
 * these. Both fields are null until set.
 */
package com.garnelix.audio.data.response;

public class BuyChannels {

    private String channelName;

    private String channelUrl;

    public String getChannelName() {
        return channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelUrl(String channel_url) {
        this.channelUrl = channel_url;
    }

    @Override
    public String toString() {
        // Both values print in single quotes, so an unset one shows as 'null'.
        return "BuyChannels{" +
                "channelName='" + channelName + '\'' +
                ", channelUrl='" + channelUrl + '\'' +
                '}';
    }
}
