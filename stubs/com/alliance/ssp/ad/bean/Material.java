/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): data beans, HTTP base and utilities that the copied SDK parts of the project use. */
package com.alliance.ssp.ad.bean;

/** Creative of an ad as the ad server describes it (parsed by Gson; field names are the JSON keys). */
public class Material {
    private String title;
    private String desc;
    private String iconurl;
    private String imgurl;
    private String videourl;
    private String deeplink;
    private String apkname;
    private String tempid;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconurl() {
        return iconurl;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getApkname() {
        return apkname;
    }

    public String getTempid() {
        return tempid;
    }
}
