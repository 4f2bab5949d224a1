/*
 * Picks a per-network loader for an ad config and runs one load under a timeout, reporting one
 * outcome to an AdLoadListener. The constructor maps the bean's data source to an AdLoaderFactory
 * and keeps the created loader only when that factory reports its SDK present. loadAd2 rejects an
 * empty ad id, records the start through AdStatistics, arms a TimeoutTimer, then hands the request
 * and a LoadCallback to the loader. A shared flag lets timeout or failure report only if nothing
 * was reported before, and failure paths record the end with the elapsed time.
 */
package ad.mediation.request;

import android.os.SystemClock;

import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;

import app.ads.mediation.core.loader.request.AdRequestDispatcher;
import app.debug.DebugConfig;
import sdk.ads.core.load.config.AdSlotConfig;
import sdk.ads.core.stat.AdStatistics;
import app.util.TimeoutTimer;
import lib.commerce.sdk.common.util.NetworkUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoader {

  public final AdLoadExecutor loader;

  public final BaseModuleDataItemBean adData;

  /**
   * Data sources 20, 49, 71 and 74 select a network factory; any other value gets NoOpFactory,
   * which never supports the bean.
   */
  public AdLoader(BaseModuleDataItemBean bean) {
    adData = bean;
    AdLoaderFactory loaderFactory;
    switch (bean.getAdvDataSource()) {
      case 20:
        loaderFactory = new AdLoaderFactory.AppLovinAltFactory();
        break;
      case 49:
        loaderFactory = new AdLoaderFactory.AppLovinFactory();
        break;
      case 71:
        loaderFactory = new AdLoaderFactory.TradPlusFactory();
        break;
      case 74:
        loaderFactory = new AdLoaderFactory.HuaweiFactory();
        break;
      default:
        loaderFactory = new AdLoaderFactory.NoOpFactory();
        break;
    }
    boolean thirdSdkEnabled = loaderFactory.isSupported(bean);
    if (DebugConfig.debugMode && !thirdSdkEnabled) {
      if (!(loaderFactory instanceof AdLoaderFactory.NoOpFactory)) {
        String.format("[vmId:%d]loadAd(third ad sdk not installed, advSource=%d)",
            bean.getVirtualModuleId(),
            bean.getAdvDataSource()
        );
      }
    }
    // loader is null when the SDK class is absent, and also when the factory has no case for the
    // bean's ad type.
    this.loader = thirdSdkEnabled
        ? loaderFactory.createLoader(bean)
        : null;
  }

  /**
   * Serves as both the timer's timeout task and the dispatcher callback, so one called flag is
   * shared by timeout, success and failure.
   */
  public abstract static class LoadCallback extends TimeoutTimer.TimeoutTask implements AdRequestDispatcher.AdLoadCallback {

    public AtomicBoolean called = new AtomicBoolean(false);

    @Override
    public void onLoadStart(BaseModuleDataItemBean bean) {
      // loadAd2 has recorded the start (AdStatistics.recordStart) before the loader runs
    }
  }

  public void loadAd2(
      AdSlotConfig config, BaseModuleDataItemBean configItem,
      AdLoadListener listener) {

    // Pairs the slot config with this loader's own bean; configItem only supplies the timeout
    // below.
    final AdRequestInfo request = new AdRequestInfo(config, adData);

    // An empty ad id fails at once, before any statistics are recorded or the timer starts.
    if (NetworkUtils.isEmpty(request.getAdId())) {
      if (DebugConfig.debugMode) {
        String.format("[vmId: %d]loadAd(fail, adId=%s, errorCode=%d, errorMsg=%s)",
            adData.getVirtualModuleId(), request.getAdId(), -1,
            "\u7a7a\u7684\u5e7f\u544aid");
      }
      listener.onAdLoadFailed();
      return;
    }
    if (DebugConfig.debugMode) {
      String.format("[vmId: %d]loadAd(start loading, appId=%s adId=%s)", adData.getVirtualModuleId(),
          request.bean.getAdId(), request.getAdId());
    }

    TimeoutTimer timer = new TimeoutTimer();
    // Start point for the elapsed time passed to recordFail; uptimeMillis ignores wall-clock
    // changes.
    long startTime = SystemClock.uptimeMillis();

    // Ad session track: start
    AdStatistics.recordStart(
        config.context, request.getAdId(), config.placementId, adData, config);

    LoadCallback callback = new LoadCallback() {

      @Override
      public void onTimeout() {
        // getAndSet claims the single report atomically, so a timeout arriving after onFail or
        // onSuccess does nothing.
        if (called.getAndSet(true)) {
          return;
        }
        finish(true, 21, "");
      }

      @Override
      public void onSuccess(BaseModuleDataItemBean bean) {
        // Marks the load as reported so a later timeout or failure returns early.
        called.set(true);
        timer.cancel();
        listener.onAdLoaded(bean);
      }

      @Override
      public void onFail(int errorCode, String errorMsg) {
        if (called.getAndSet(true)) {
          return;
        }
        timer.cancel();
        finish(false, errorCode, errorMsg);
      }

      // Shared failure path: a timeout replaces the message and is recorded with -2, other
      // failures with -1, then the listener gets onAdLoadFailed.
      public void finish(boolean timeout, int errorCode, String errorMsg) {
        if (timeout) {
          errorMsg = "load time out";
        }
        if (DebugConfig.debugMode) {
          String.format("[vmId: %d]loadAd(fail, adId=%s, errorCode=%d, errorMsg=%s)",
              adData.getVirtualModuleId(), request.getAdId(), errorCode, errorMsg);
        }

        // Ad session track: end
        AdStatistics.recordFail(config.context, request.getAdId(), config.placementId,
            timeout ? -2 : -1, adData,
            SystemClock.uptimeMillis() - startTime, config);

        listener.onAdLoadFailed();
      }
    };

    long timeout;
    // A value of zero or less falls back to the slot default; for example getSingleOvertime 0 with
    // defaultTimeout 5000 arms the timer for 5000.
    if ((timeout = configItem.getSingleOvertime()) <= 0) {
      timeout = config.defaultTimeout;
    }
    // Starting the timer before execute means a loader that never calls back still ends in
    // onTimeout.
    timer.start(timeout, callback, null);

    loader.execute(request, callback);
  }
}
