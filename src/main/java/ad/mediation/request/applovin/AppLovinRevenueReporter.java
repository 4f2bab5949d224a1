/*
 * A MaxAdRevenueListener bound to one AdRequestInfo, held in a public final field.
 */
package ad.mediation.request.applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import ad.mediation.request.AdRequestInfo;

public final class AppLovinRevenueReporter implements MaxAdRevenueListener {

  public final AdRequestInfo info;

  public AppLovinRevenueReporter(AdRequestInfo info) {
    this.info = info;
  }

  /**
   * The AppLovin MAX SDK calls this with the ad whose revenue was paid.
   */
  @Override
  public void onAdRevenuePaid(final MaxAd ad) {

  }

}
