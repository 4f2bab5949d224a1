/*
 * Bundles a slot config with the ad data bean for one load request; getAdId reads the id from the
 * bean, not the slot.
 */
package ad.mediation.request;

import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;

import sdk.ads.core.load.config.AdSlotConfig;

public class AdRequestInfo {
    public final AdSlotConfig slot;
    public final BaseModuleDataItemBean bean;

    public AdRequestInfo(AdSlotConfig slot, BaseModuleDataItemBean bean) {
      this.slot = slot;
      this.bean = bean;
    }

    public String getAdId() {
        return bean.getAdId();
    }


}
