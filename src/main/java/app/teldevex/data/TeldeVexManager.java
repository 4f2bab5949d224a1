/*
 * Handles the user-info reply for the buy channel. onUserInfo normalizes channel, type and
 * campaign, persists them through saveTeldeVex and as Gson JSON under key_buy_channel_info, logs
 * the campaign group and posts the info to the SDK init state. Then, while the
 * user_has_been_activated preference is false, it either activates the user or queues activation
 * logic on AdEcpmManager. saveTeldeVex rewrites channel and type and posts a TeldeVexEvent only
 * when they appear changed, but rewrites both campaign strings on every call.
 */
package app.teldevex.data;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cs.bd.prinerel.data.http.model.audit.AuditInfo;
import com.cs.bd.prinerel.data.http.model.vrf.UserInfo;
import com.cs.bd.jaltanor.AppConfig;
import com.cs.bd.jaltanor.ClientSdkInitManager;
import com.cs.bd.jaltanor.MainApplication;
import com.cs.bd.jaltanor.statistics.Keys104;
import com.cs.bd.jaltanor.util.kit.StoreKit;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import app.alliance.usage.CommonUtils;
import d.m.a.h.account.TeldeVexStore;
import d.m.a.h.campaign.CampaignDataHandler;
import d.m.a.h.campaign.CampaignFlags;
import app.ad.ecpm.ActiveUserLogic;
import app.ad.ecpm.AdEcpmManager;
import app.stats.StatsLogger;
import app.prinerel.AuditCallback;
import app.prinerel.Uploadable;
import app.prinerel.UserTracker;

public final class TeldeVexManager implements AuditCallback, Uploadable {

    @Override
    public void onAudit(AuditInfo auditInfo) {

    }

    @Override
    public void onUserInfo(UserInfo userInfo) {// 将buychannel数据持久化到Sp中
        String teldeVex;

        // A null channel becomes "unknown_teldevex" and a null campaign becomes the string "null",
        // so the info saved here holds no null strings.
        if (userInfo.getTeldeVex() != null) {
            teldeVex = userInfo.getTeldeVex();
        } else {
            teldeVex = "unknown_teldevex";
        }

        int teldeVexType = userInfo.getUserFrom();
        String originalCampaign = userInfo.getCampaign() != null ? userInfo.getCampaign() : "null";
        String campaign = userInfo.getCampaign() != null ? userInfo.getCampaign() : "null";
        // For example, campaign "abc" is stored as original "abc" and campaign "ABC", while a
        // missing campaign is stored as "null" and "NULL".
        campaign = campaign.toUpperCase();

        TeldeVexInfo teldeVexInfo = saveTeldeVex(teldeVex, teldeVexType, originalCampaign, campaign);
        // SignCheckTask reads this JSON to decide whether info exists, so it is written before the
        // init state is posted below.
        StoreKit.getMmkv().putString("key_buy_channel_info", new Gson().toJson(teldeVexInfo));
        
        String campaignGroup;
        // Default-group users log group "1" with no ad-choice value. Other users log group "2",
        // with ad choice "1" for an ad channel and "2" otherwise.
        if (userInfo.isDefaultGroup()) {
            campaignGroup = "1";
        } else {
            campaignGroup = "2";
        }
        String adChoiceType;
        if (userInfo.isDefaultGroup()) { 
            adChoiceType = null;
        } else {
            adChoiceType = AppConfig.INSTANCE.isAdChannel() ? "1" : "2";
        }
        
        StatsLogger.logOperation(
                Keys104.Ab.cam_distribution_test1.name(),
                campaignGroup,
                null,
                null,
                null,
                null,
                null,
                null,
                adChoiceType,
                null);

        // postValue hands the value to the main thread, so observers such as the statistic
        // registered by SignCheckTask receive it after this call, not during it.
        ClientSdkInitManager.Companion.getInstance().getInitState().postValue(teldeVexInfo);

        String.format(": BuyInfo    [%s]", teldeVexInfo);
        String.format(": TeldeVex [%s]", teldeVex);
        String.format(": UserFrom   [%s]", Integer.valueOf(teldeVexType));
        String.format(": Campaign   [%s]", campaign);

        UserTracker tracker = (UserTracker) UserTracker.DEFAULT;
        // The activation logic runs only while this preference is false. Non-ad channels log a
        // normal activation and activate at once.
        if (!CommonUtils.getPreferences().getBoolean("user_has_been_activated", false)) {
            if (!AppConfig.INSTANCE.isAdChannel()) {
                StatsLogger.logOperation(Keys104.TeldeVex.user_normal_active.name(), campaign,
                        null, null, null, null, null, null, null, null);
                markActivated();

            } else { // 解析campaign字段中是否含有ecpm
                // Ad channels log the ecpm parsed from the upper-cased campaign, or an empty
                // string when none is found.
                Integer ecpm = AdEcpmManager.INSTANCE.parseEcpmFromCampaign(campaign);
                StatsLogger.logOperation(Keys104.TeldeVex.ad_ecpm.name(),
                        ecpm == null ? "" : String.valueOf(ecpm),
                        null, null, null, null, null, null, null, null);

                boolean thisOnly = AppConfig.INSTANCE.isBaiduChannel();

                // There are three cases. With no ecpm and thisOnly false, the user is activated
                // now. With an ecpm and thisOnly false, only an ActiveUserLogic is queued. With
                // thisOnly true, skipEcpmLookup is raised and the logic is also queued.
                if (ecpm == null && !thisOnly) {
                    markActivated();

                } else {
                    if (thisOnly) {
                        AdEcpmManager.skipEcpmLookup = true;
                    }

                    AdEcpmManager.logicList.add(new ActiveUserLogic());
                }
            }
        }

        MainApplication application = MainApplication.getInstance();
        // Campaign data is fetched again only when CampaignFlags.isReady is set, passing whether
        // the startup type equals 1.
        if (CampaignFlags.isReady) {
            boolean isTypeOne = MainApplication.getStartupInfo().getType() == 1;
            CampaignDataHandler handler = new CampaignDataHandler(isTypeOne, application, campaign);
            tracker.fetchUserInfo(handler);
        }
    }

    public void markActivated() {
        ((UserTracker) UserTracker.DEFAULT).activateUser(true);
    }

    @Override
    public void upload() {
    }

    /**
     * Returns the newly built info whether or not anything was written for channel and type.
     */
    public static TeldeVexInfo saveTeldeVex(String teldeVex, int teldeVexType,
                                                String originalCampaign, String campaign) {
        final MainApplication context = MainApplication.getInstance();

        TeldeVexInfo teldeVexInfo = new TeldeVexInfo(teldeVex, teldeVexType,
                originalCampaign, campaign);

        TeldeVexStore store = TeldeVexStore.getInstance(context);
        String newChannel = teldeVexInfo.teldeVex;
        Integer newType = teldeVexInfo.teldeVexType;
        // The type comes from an int parameter, so newType is never null here. This branch is
        // therefore always entered, and the type is written whenever a write happens.
        if (!TextUtils.isEmpty(newChannel) || newType != null) {
            TeldeVexInfo saved = store.getTeldeVexInfo();
            // only persist and notify when the channel or its type changed
            if (!(newChannel.equals(saved.teldeVex) && (newType == null || newType == saved.teldeVexType))) {
                SharedPreferences.Editor editor = store.preferences.edit();
                editor.putString("teldeVex", newChannel);
                if (newType != null) {
                    editor.putInt("teldeVexType", newType);
                }
                editor.commit();
                // commit writes synchronously, so a subscriber reading TeldeVexStore when the
                // event arrives sees the new values.
                EventBus.getDefault().post(new TeldeVexEvent(teldeVexInfo));
            }
        }

        // Both campaign strings are rewritten on every call, even when channel and type are
        // unchanged, each with its own commit.
        SharedPreferences.Editor editor = TeldeVexStore.getInstance(context).preferences.edit();
        editor.putString("teldeVexCampaign", campaign);
        editor.commit();
        SharedPreferences.Editor editor2 = TeldeVexStore.getInstance(context).preferences.edit();
        editor2.putString("teldeVexOriginalCampaign", originalCampaign);
        editor2.commit();

        return teldeVexInfo;
    }
}
