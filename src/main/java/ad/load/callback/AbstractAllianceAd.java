/*
 * Base ad that answers getAdPlatformType through the subclass's resolvePlatformType and getECPM
 * from the public ecpm field, which starts as an empty string.
 */
package ad.load.callback;

import com.alliance.ssp.ad.api.BaseAllianceAd;

public abstract class AbstractAllianceAd implements BaseAllianceAd {

    public String ecpm = "";

    @Override
    public String getAdPlatformType() {
        return resolvePlatformType();
    }

    @Override
    public String getECPM() {
        return ecpm;
    }
    public abstract String resolvePlatformType();
}
