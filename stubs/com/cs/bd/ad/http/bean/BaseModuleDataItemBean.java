/* Stand-in for the maker's ad SDK module config bean (com.cs.bd.ad.http.bean.BaseModuleDataItemBean), as TrackerContext parses it from the ad server stand-in. */
package com.cs.bd.ad.http.bean;

/**
 * Config of one ad module (ad unit) as the ad server hands it out: which platform serves it
 * (advDataSource, 70 = GroMore), which kind of ad it is (onlineAdvType), its price and its limits.
 */
public class BaseModuleDataItemBean {

    /** onlineAdvType codes (AdLoaderFactory: 1/5 banner, 4 native, 8 splash). */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_NATIVE = 4;
    public static final int TYPE_BANNER_300_250 = 5;
    public static final int TYPE_SPLASH = 8;

    private int moduleId;
    private int virtualModuleId;
    private int onlineAdvType;
    private int advDataSource;
    private String adId;
    private int fbTabId;
    private long adInterval;
    private int dailyLimit;
    private long singleOvertime;
    /** eCPM of the module's ads in cents, as text (what the platform reports for a shown ad). */
    private String ecpm;

    public BaseModuleDataItemBean(int moduleId, int virtualModuleId, int onlineAdvType, int advDataSource, String adId,
                                  String ecpm) {
        this.moduleId = moduleId;
        this.virtualModuleId = virtualModuleId;
        this.onlineAdvType = onlineAdvType;
        this.advDataSource = advDataSource;
        this.adId = adId;
        this.ecpm = ecpm;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getVirtualModuleId() {
        return virtualModuleId;
    }

    public int getOnlineAdvType() {
        return onlineAdvType;
    }

    public int getAdvDataSource() {
        return advDataSource;
    }

    public String getAdId() {
        return adId;
    }

    public int getFbTabId() {
        return fbTabId;
    }

    public long getAdInterval() {
        return adInterval;
    }

    public int getDailyLimit() {
        return dailyLimit;
    }

    public long getSingleOvertime() {
        return singleOvertime;
    }

    public String getEcpm() {
        return ecpm;
    }

    public static boolean isSplashAd(BaseModuleDataItemBean bean) {
        return bean != null && bean.onlineAdvType == TYPE_SPLASH;
    }

    public static boolean isInfoFlowNativeAd(BaseModuleDataItemBean bean) {
        return bean != null && bean.onlineAdvType == TYPE_NATIVE;
    }

    public static boolean isBannerAd(BaseModuleDataItemBean bean) {
        return bean != null && bean.onlineAdvType == TYPE_BANNER;
    }

    public static boolean isBannerAd300_250(BaseModuleDataItemBean bean) {
        return bean != null && bean.onlineAdvType == TYPE_BANNER_300_250;
    }
}
