/*
 * Maps an ad config to a network-specific AdLoadExecutor: each nested factory checks whether its
 * SDK class is on the classpath, then switches on the bean's online ad type to pick a loader
 * class. AdLoader calls isSupported first and createLoader only when it returns true. An ad type
 * with no case yields null from createLoader, and NoOpFactory supports nothing.
 */
package ad.mediation.request;

import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;

import ad.mediation.request.applovin.BannerSourceLoader;
import ad.mediation.request.applovin.InterstitialSourceLoader;
import ad.mediation.request.applovin.NativeSourceLoader;
import ad.mediation.request.applovin.RewardedSourceLoader;
import app.ads.helium.EmptySourceLoader;
import app.ads.helium.HeliumInterstitialLoader;
import app.ads.helium.HeliumRewardedLoader;
import sdk.ads.core.load.mediation.request.huawei.HuaweiBannerLoader;
import sdk.ads.core.load.mediation.request.huawei.HuaweiInterstitialLoader;
import sdk.ads.core.load.mediation.request.huawei.HuaweiNativeLoader;
import sdk.ads.core.load.mediation.request.huawei.HuaweiRewardedLoader;
import sdk.ads.core.load.mediation.request.huawei.HuaweiSplashLoader;
import sdk.ads.core.load.mediation.request.tradplus.TradPlusBannerLoader;
import sdk.ads.core.load.mediation.request.tradplus.TradPlusInterstitialLoader;
import sdk.ads.core.load.mediation.request.tradplus.TradPlusNativeLoader;
import sdk.ads.core.load.mediation.request.tradplus.TradPlusRewardedLoader;
import sdk.ads.core.load.mediation.request.tradplus.TradPlusSplashLoader;
import sdk.ads.core.load.mediation.request.tradplus.TradPlusVideoLoader;
import lib.commerce.sdk.common.util.NetworkUtils;

public abstract class AdLoaderFactory {

  /**
   * The nested factories here decide from SDK presence alone and do not read the bean.
   */
  public abstract boolean isSupported(BaseModuleDataItemBean bean);

  /**
   * Returns the loader for the bean's online ad type, or null when that type has no case.
   */
  public abstract AdLoadExecutor createLoader(BaseModuleDataItemBean config);

  /**
   * An empty name returns false without probing; Class.forName initializes the class when found,
   * and only ClassNotFoundException maps to false, so linkage errors propagate.
   */
  public static boolean isSdkPresent(String sdkClassName) {
    if (NetworkUtils.isEmpty(sdkClassName)) {
      return false;
    }
    try {
      Class.forName(sdkClassName);
    } catch (ClassNotFoundException e) {
      return false;
    }
    return true;
  }

  /**
   * Checks the same AppLovin SDK class as AppLovinFactory but returns the loaders from the
   * applovin package.
   */
  public static class AppLovinAltFactory extends AdLoaderFactory {

    @Override
    public boolean isSupported(BaseModuleDataItemBean bean) {
      return isSdkPresent("com.applovin.sdk.AppLovinSdk");
    }

    @Override
    public AdLoadExecutor createLoader(BaseModuleDataItemBean config) {
      // Types 1 and 5 share the banner loader and 2 and 7 the interstitial one; for example type 7
      // returns an InterstitialSourceLoader.
      switch (config.getOnlineAdvType()) {
        case 1:
        case 5:
          return new BannerSourceLoader();
        case 2:
        case 7:
          return new InterstitialSourceLoader();
        case 3:
          return new RewardedSourceLoader();
        case 4:
          return new NativeSourceLoader();
      }
      return null;
    }
  }


  /**
   * Gated on the same AppLovin SDK class, but maps types to the helium loaders.
   */
  public static class AppLovinFactory extends AdLoaderFactory {

    @Override
    public boolean isSupported(BaseModuleDataItemBean bean) {
      return isSdkPresent("com.applovin.sdk.AppLovinSdk");
    }

    @Override
    public AdLoadExecutor createLoader(BaseModuleDataItemBean config) {
      // Unlike the other factories, type 4 maps to a rewarded loader and type 3 has no case, so it
      // returns null; types 1 and 5 get EmptySourceLoader.
      switch (config.getOnlineAdvType()) {
        case 1:
        case 5:
          return new EmptySourceLoader();
        case 2:
        case 7:
          return new HeliumInterstitialLoader();
        case 4:
          return new HeliumRewardedLoader();
      }
      return null;
    }
  }

  public static class TradPlusFactory extends AdLoaderFactory {

    @Override
    public boolean isSupported(BaseModuleDataItemBean bean) {
      return isSdkPresent("com.tradplus.ads.open.TradPlusSdk");
    }

    @Override
    public AdLoadExecutor createLoader(BaseModuleDataItemBean config) {
      // Covers the most types of the factories here: 6 and 10 go to banner, 11 to video, and 1 and
      // 5 to splash.
      switch (config.getOnlineAdvType()) {
        case 1:
        case 5:
          return new TradPlusSplashLoader();
        case 2:
        case 7:
          return new TradPlusInterstitialLoader();
        case 3:
          return new TradPlusRewardedLoader();
        case 4:
          return new TradPlusNativeLoader();
        case 6:
        case 10:
          return new TradPlusBannerLoader();
        case 11:
          return new TradPlusVideoLoader();
      }
      return null;
    }
  }


  public static class HuaweiFactory extends AdLoaderFactory {

    @Override
    public boolean isSupported(BaseModuleDataItemBean bean) {
      return isSdkPresent("com.huawei.hms.ads.HwAds");
    }

    @Override
    public AdLoadExecutor createLoader(BaseModuleDataItemBean config) {
      // Type 8 is the banner case here; types 6 and 10, which TradPlus treats as banner, return
      // null.
      switch (config.getOnlineAdvType()) {
        case 8:
          return new HuaweiBannerLoader();
        case 1:
        case 5:
          return new HuaweiSplashLoader();
        case 2:
        case 7:
          return new HuaweiInterstitialLoader();
        case 3:
          return new HuaweiRewardedLoader();
        case 4:
          return new HuaweiNativeLoader();
      }
      return null;
    }
  }

  /**
   * Fallback for unmapped data sources; since isSupported is false, AdLoader never calls
   * createLoader on it.
   */
  public static class NoOpFactory extends AdLoaderFactory {

    @Override
    public boolean isSupported(BaseModuleDataItemBean bean) {
      return false;
    }

    @Override
    public AdLoadExecutor createLoader(BaseModuleDataItemBean config) {
      return null;
    }
  }
}
