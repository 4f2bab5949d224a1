/*
 * When IdManager delivers a server id, gathers attribution data from UserInfo with device and
 * configuration values. It first builds a utm query string chosen by userFrom. It then joins 24
 * fields with "||" into one record, URL-decodes the record, and queues it for upload as an
 * UploadTask on DeviceInfo. The fields are never reordered, and most are null-guarded to empty, so
 * each value keeps its position in the record.
 */
package app.prinerel.event;

import android.content.Context;
import android.text.TextUtils;

import com.cs.bd.prinerel.data.http.model.vrf.UserInfo;
import com.cs.statistic.IdManager;
import com.google.gson.GsonBuilder;

import app.alliance.usage.CommonUtils;
import app.prinerel.UserTracker;
import app.device.info.CommerceConfig;
import app.sdk.core.device.id.DeviceIdBuilder;
import app.device.DeviceIdReader;
import statsdk.DeviceInfo;
import statsdk.UploadTask;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class UtmParamsCallback implements IdManager.IdCallback {

    public final UserInfo userInfo;
    public final Context context;
    public final boolean useAdId;

    public UtmParamsCallback(UserInfo userInfo, Context context, boolean useAdId) {
        this.userInfo = userInfo;
        this.context = context;
        this.useAdId = useAdId;
    }

    @Override
    public final void onIdReceived(String serverId) {
        UserInfo userInfo = this.userInfo;
        Context context = this.context;
        boolean useAdId = this.useAdId;
        UserTracker tracker = UserTracker.InstanceHolder.instance;
        // The decimal text of userFrom, placed near the end of the record.
        String userFromText = String.valueOf(userInfo.getUserFrom());

        StringBuilder utmBuilder = new StringBuilder();
        // The query shape depends on userFrom. For -1 it is a fixed organic string. For 1 and the
        // default it uses the user's own utm_source, and only 1 adds utm_medium=banner. For 2 and
        // 3 it uses fb, and for 4 and 6 adwords. For example, userFrom 2 with campaign id 7 and
        // campaign c gives
        // "utm_source=fb&utm_medium=banner&utm_campaignId=7&utm_campaign=c&gokey_channel=adset_name&gokey_click_id=adgroup_name".
        // A null getter value is appended as the text "null".
        switch (userInfo.getUserFrom()) {
            case -1:
                utmBuilder.append("utm_source=google-play&utm_medium=organic");
                break;
            case 1:
                utmBuilder.append("utm_source");
                utmBuilder.append('=');
                utmBuilder.append(userInfo.getUtmSource());
                utmBuilder.append("&utm_medium=banner");
                utmBuilder.append("&utm_campaignId=");
                utmBuilder.append(userInfo.getCampaignId());
                utmBuilder.append("&utm_campaign=");
                utmBuilder.append(userInfo.getCampaign());
                utmBuilder.append("&gokey_click_id=&gokey_channel=");
                break;
            case 2:
            case 3:
                utmBuilder.append("utm_source");
                utmBuilder.append("=fb");
                utmBuilder.append("&utm_medium=banner");
                utmBuilder.append("&utm_campaignId=");
                utmBuilder.append(userInfo.getCampaignId());
                utmBuilder.append("&utm_campaign=");
                utmBuilder.append(userInfo.getCampaign());
                utmBuilder.append("&gokey_channel=adset_name&gokey_click_id=adgroup_name");
                break;
            case 4:
            case 6:
                utmBuilder.append("utm_source");
                utmBuilder.append("=adwords");
                utmBuilder.append("&utm_medium=banner");
                utmBuilder.append("&utm_campaignId=");
                utmBuilder.append(userInfo.getCampaignId());
                utmBuilder.append("&utm_campaign=");
                utmBuilder.append(userInfo.getCampaign());
                utmBuilder.append("&gokey_channel=&gokey_click_id=");
                break;
            default:
                utmBuilder.append("utm_source");
                utmBuilder.append('=');
                utmBuilder.append(userInfo.getUtmSource());
                utmBuilder.append("&utm_campaignId=");
                utmBuilder.append(userInfo.getCampaignId());
                utmBuilder.append("&utm_campaign=");
                utmBuilder.append(userInfo.getCampaign());
                utmBuilder.append("&gokey_click_id=&gokey_channel=");
                break;
        }
        String utmParams = utmBuilder.toString();

        // The whole UserInfo serialized by Gson, carried as one field of the record.
        String userJson = new GsonBuilder().create().toJson(userInfo);
        String channel;
        // For example, userFrom 4 gives an empty channel, 6 gives "agency", and every other value
        // gives the campaign name.
        switch (userInfo.getUserFrom()) {
            case 4:
                channel = "";
                break;
            case 6:
                channel = "agency";
                break;
            default:
                channel = userInfo.getCampaign();
                break;
        }
        String packageName = context.getPackageName();
        int funId = CommerceConfig.getInstance(context).funId;
        String playVersionName;
        try {
            // Version name of package com.android.vending; any exception during the lookup leaves
            // this field empty.
            playVersionName = context.getPackageManager().getPackageInfo("com.android.vending", 8192).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            playVersionName = "";
        }
        // A null or empty account id becomes "".
        String accountId = TextUtils.isEmpty(userInfo.getAccountId()) ? "" : userInfo.getAccountId();
        String trackerCid = String.valueOf(CommerceConfig.getInstance(context).statisticId);

        // The first field, 45, is the same number later passed to UploadTask.
        StringBuffer sb = new StringBuffer();
        sb.append(45);
        sb.append("||");
        // The Android id cached on DeviceInfo is preferred, and DeviceIdReader is asked only when
        // it is null.
        String deviceId = DeviceInfo.androidId;
        if (deviceId == null) {
            deviceId = DeviceIdReader.getAndroidId(context);
        }
        sb.append(deviceId == null ? "" : deviceId);
        sb.append("||");
        String dateTime;
        try {
            Date date = new Date(System.currentTimeMillis());
            // Millisecond-precision timestamp in a fixed GMT+8 zone; if formatting throws, the
            // field is left empty.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            dateTime = format.format(date);
        } catch (Exception e) {
            dateTime = null;
        }
        sb.append(dateTime == null ? "" : dateTime);
        sb.append("||");
        sb.append(funId);
        sb.append("||");
        sb.append(utmParams == null ? "" : utmParams);
        sb.append("||");
        sb.append("k001");
        sb.append("||");
        sb.append("1");
        sb.append("||");
        String gaid = DeviceIdReader.getGoogleAdId(context);
        sb.append(gaid == null ? "" : gaid);
        sb.append("||");
        sb.append(trackerCid == null ? "" : trackerCid);
        sb.append("||");
        sb.append(DeviceIdReader.getInstallTime(context));
        sb.append("||");
        // The GUID is created once and cached on DeviceIdReader, so later records reuse it.
        if (DeviceIdReader.guid == null) {
            DeviceIdReader.guid = DeviceIdBuilder.createGuid(context);
        }
        String finGuid = DeviceIdReader.guid;
        sb.append(finGuid == null ? "" : finGuid);
        sb.append("||");
        sb.append("");
        sb.append("||");
        sb.append(userJson == null ? "" : userJson);
        sb.append("||");
        sb.append("");
        sb.append("||");
        // The value from CommonUtils.getAdId is included only when useAdId is set; otherwise the
        // field is empty.
        String androidId = useAdId ? CommonUtils.getAdId(context) : "";
        sb.append(androidId == null ? "" : androidId);
        sb.append("||");
        String model = DeviceInfo.getModel();
        sb.append(model == null ? "" : model);
        sb.append("||");
        sb.append(packageName == null ? "" : packageName);
        sb.append("||");
        sb.append(channel == null ? "" : channel);
        sb.append("||");
        sb.append(serverId == null ? "" : serverId);
        sb.append("||");
        sb.append(playVersionName == null ? "" : playVersionName);
        sb.append("||");
        sb.append(userFromText == null ? "" : userFromText);
        sb.append("||");
        sb.append("");
        sb.append("||");
        sb.append(accountId != null ? accountId : "")
                .append("||")
                .append(CommonUtils.getCountryCode(context));

        String google_info = sb.toString();
        // Decoding runs over the whole record, JSON included. For example, "a%zz" becomes "a%25zz"
        // and decodes back to "a%zz", while "%41" still decodes to "A". URLDecoder also turns
        // every '+' into a space.
        try {
            // Escape stray '%' so that decoding does not fail on them
            google_info = google_info.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            google_info = URLDecoder.decode(google_info, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        DeviceInfo statistics = DeviceInfo.getInstance(context);
        // The record is queued on DeviceInfo's executor with the same funId used as its fourth
        // field.
        if (google_info != null) {
            statistics.execute(new UploadTask(statistics, google_info, 3, null, 45, funId));
        }

        CommonUtils.getCountryCode(context);

        String utmSource = userInfo.getUtmSource();
        String channelId = userInfo.getAccountId();
        String campaignId = userInfo.getCampaignId();
        String utmCampaign = userInfo.getCampaign();
        String aidName = userInfo.getAidName();
        String aidId = userInfo.getAidId();
        int userFrom = userInfo.getUserFrom();

        // JSONObject.put with a null value removes that key instead of storing null, so
        // attribution fields missing from UserInfo are simply absent.
        JSONObject userObject = new JSONObject();
        try {
            userObject.put("utm_source", utmSource);
            userObject.put("account_id", channelId);
            userObject.put("campaign_id", campaignId);
            userObject.put("utm_campaign", utmCampaign);
            userObject.put("aid_name", aidName);
            userObject.put("aid_id", aidId);
            userObject.put("user_from", userFrom);
        } catch (JSONException e) {
        }

        DeviceInfo.getInstance(context);
    }
}
