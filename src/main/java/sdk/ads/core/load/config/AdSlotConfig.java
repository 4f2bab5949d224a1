package sdk.ads.core.load.config;

import android.content.Context;

/**
 * One mediation ad request: where it is shown (placementId), its default load timeout in ms and
 * the user's under-age consent flag passed on to the ad networks.
 */
public class AdSlotConfig {

    public final Context context;
    public final String placementId;
    public final long defaultTimeout;
    public final int underAgeConsent;

    public AdSlotConfig(Context context, String placementId, long defaultTimeout, int underAgeConsent) {
        this.context = context;
        this.placementId = placementId;
        this.defaultTimeout = defaultTimeout;
        this.underAgeConsent = underAgeConsent;
    }
}
