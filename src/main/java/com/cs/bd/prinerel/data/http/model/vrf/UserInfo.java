/*
 * Holds the buy-channel data that Gson fills from the "data" object of UserInfoResponse, matched
 * by the SerializedName keys, and can also be built from stored values. Gson can use the
 * no-argument constructor. The seven-argument constructor sets only the stored fields, leaving
 * utmSource null and both flags false. getTeldeVex returns the same value as getChannel.
 */
package com.cs.bd.prinerel.data.http.model.vrf;

import com.google.gson.annotations.SerializedName;

/**
 * The user's buy channel as the vrf server reports it. userFrom: -1 unknown, 0 and 8 organic,
 * other values a bought channel.
 */
public class UserInfo {
    @SerializedName("user_from")
    private int userFrom;
    @SerializedName("channel")
    private String channel;
    @SerializedName("campaign")
    private String campaign;
    @SerializedName("campaign_id")
    private String campaignId;
    @SerializedName("utm_source")
    private String utmSource;
    @SerializedName("account_id")
    private String accountId;
    @SerializedName("aid_name")
    private String aidName;
    /**
     * The JSON key "aid" maps to aidId, which toString prints under the name aid.
     */
    @SerializedName("aid")
    private String aidId;
    @SerializedName("imei_required")
    private boolean imeiRequired;
    @SerializedName("default_group")
    private boolean defaultGroup;

    public UserInfo() {
    }

    /** The user info as the tracker's store keeps it. */
    public UserInfo(int userFrom, String channel, String campaign, String campaignId, String aidId,
                    String aidName, String accountId) {
        this.userFrom = userFrom;
        this.channel = channel;
        this.campaign = campaign;
        this.campaignId = campaignId;
        // aidId comes before aidName in the parameter list, the reverse of their field order, so
        // callers must pass them in this order.
        this.aidId = aidId;
        this.aidName = aidName;
        this.accountId = accountId;
    }

    public int getUserFrom() { return userFrom; }

    public void setUserFrom(int userFrom) { this.userFrom = userFrom; }

    public String getChannel() { return channel; }

    /** The buy channel under the name the channel store uses. */
    public String getTeldeVex() { return channel; }

    public String getCampaign() { return campaign; }

    public String getCampaignId() { return campaignId; }

    public String getUtmSource() { return utmSource; }

    public String getAccountId() { return accountId; }

    public String getAidName() { return aidName; }

    public String getAidId() { return aidId; }

    public boolean isImeiRequired() { return imeiRequired; }

    public boolean isDefaultGroup() { return defaultGroup; }

    @Override
    public String toString() {
        // Leaves out imeiRequired and defaultGroup.
        return "UserInfo{userFrom=" + userFrom + ", channel=" + channel + ", campaign=" + campaign
                + ", campaignId=" + campaignId + ", utmSource=" + utmSource + ", accountId=" + accountId
                + ", aidName=" + aidName + ", aid=" + aidId + "}";
    }
}
