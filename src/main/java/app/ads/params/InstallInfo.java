package app.ads.params;

/** Install parameters handed to AdManager2.init, stored in the "adsdk_client_params" preferences. */
public class InstallInfo {
    public String userFrom;
    public String teldeVex;
    public long installTime;
    public boolean isUpgrade;
    public String campaignId;
    public String campaignName;

    public InstallInfo(String userFrom, String teldeVex, long installTime, boolean isUpgrade,
                       String campaignId, String campaignName) {
        this.userFrom = userFrom;
        this.teldeVex = teldeVex;
        this.installTime = installTime;
        this.isUpgrade = isUpgrade;
        this.campaignId = campaignId;
        this.campaignName = campaignName;
    }
}
