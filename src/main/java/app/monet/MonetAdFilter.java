/*
 * Lets an ad through only when the bidder SDK is present for its ID. For on-set requests, the
 * slot's refresh interval must also have passed since the time stored for that ID. shouldShow asks
 * the gate first, then isValid applies the interval check.
 */
package app.monet;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ads.module.AdsConfig;
import lib.common.core.sdk.params.AdSlotConfig;
import app.alliance.usage.CommonUtils;
import app.debug.DebugConfig;
import storage.SharedPrefsHolder;

public class MonetAdFilter implements AdFilter {
    public final AdGate checker;
    public final Context context;
    public int slotId;

    public MonetAdFilter(AdGate checker, AdSlotConfig config) {
        this.checker = checker;
        this.context = config.getContext();
        this.slotId = config.getModuleId();
    }

    @Override
    public boolean shouldShow(String adId, boolean isOnSet, String adType) {
        // The gate must be a MonetChecker, or this cast throws ClassCastException.
        return ((MonetChecker) checker).isMonetPresent(adId) && isValid(context, slotId, adId, isOnSet, adType);
    }

    private boolean isValid(Context context, int slotId, String adId, boolean isOnSet, String objTag) {
        boolean skip = true;
        // Requests that are not on-set skip the interval check and pass.
        if (isOnSet) {
            boolean monetModule = isRefreshValidate(context, adId, slotId);
            skip = monetModule;
            DebugConfig.log("adsdk_appmonet", "AppMonet id=", adId, " notSkipped=" + skip);
        }
        return skip;
    }

    /**
     * 刷新频次.
     */
    private  boolean isRefreshValidate(Context context, String adId, int slotId) {
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        boolean isValidate = true;
        // With no module config for the slot, the check passes.
        if (AdsConfig.getInstance(context).obtainModule(slotId) != null) {
            long intervalDelay = CommonUtils.minutesToMillis(AdsConfig.getInstance(context).obtainModule(slotId).refreshInterval);
            long now = System.currentTimeMillis();
            SharedPreferences prefs = new SharedPrefsHolder(context, "appmonet_refresh_failure", Context.MODE_PRIVATE).prefs;
            // An ID with no stored time reads 0, so the gap is the whole current epoch time and
            // nearly always exceeds the interval.
            long last = prefs != null ? prefs.getLong(adId, 0L) : 0L;

            isValidate = Math.abs(now - last) > intervalDelay;
        }
        return isValidate;
    }
}
