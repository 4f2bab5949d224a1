/*
 * Implements AppLovin's MaxAdRevenueListener and keeps the request info it was built with.
 */
package ad.mediation.request.applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import ad.mediation.request.AdRequestInfo;

public final class AppLovinRevenueLogger implements MaxAdRevenueListener {

  public final AdRequestInfo info;

  public AppLovinRevenueLogger(AdRequestInfo info) {
    this.info = info;
  }

  /**
   * Invoked by the AppLovin MAX SDK when an ad reports paid revenue.
   */
  @Override
  public void onAdRevenuePaid(MaxAd ad) {

  }
}
