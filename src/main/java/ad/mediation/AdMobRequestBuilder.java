/*
 * Creates an AdMob request builder carrying an AdMobAdapter extras bundle, with the
 * under-age-of-consent tag set when the slot config asks; callers still call build().
 */
package ad.mediation;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import sdk.ads.core.load.config.AdSlotConfig;

public class AdMobRequestBuilder {

  public static AdRequest.Builder buildRequest(AdSlotConfig config) {
    AdRequest.Builder builder = new AdRequest.Builder();
    Class<AdMobAdapter> adapterClass = AdMobAdapter.class;
    Bundle extras = new Bundle();

    // Only the value 1 sets the tag; any other value leaves the key absent, not false.
    if (config.underAgeConsent == 1) {
      extras.putBoolean("tag_for_under_age_of_consent", true);
    }

    if (!TextUtils.isEmpty(null)) {
      extras.putString("max_ad_content_rating", null);
    }

    builder.addNetworkExtrasBundle(adapterClass, extras);

    return builder;
  }
}
