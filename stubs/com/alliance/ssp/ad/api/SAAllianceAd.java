/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): public API the adapters and the copied SDK parts use; loads without network and reports through the registered listeners on the main looper. */
package com.alliance.ssp.ad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alliance.ssp.ad.api.banner.SABannerAd;
import com.alliance.ssp.ad.api.banner.SABannerAdInteractionListener;
import com.alliance.ssp.ad.api.banner.SABannerAdLoadListener;
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAd;
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdInteractionListener;
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener;
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdVideoListener;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAd;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdLoadListener;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdVideoListener;
import com.alliance.ssp.ad.api.reward.SARewardVideoAd;
import com.alliance.ssp.ad.api.reward.SARewardVideoAdInteractionListener;
import com.alliance.ssp.ad.api.reward.SARewardVideoAdLoadListener;
import com.alliance.ssp.ad.api.splash.SASplashAd;
import com.alliance.ssp.ad.api.splash.SASplashAdInteractionListener;
import com.alliance.ssp.ad.api.splash.SASplashAdLoadListener;
import com.alliance.ssp.ad.impl.expressfeed.NMExpressFeedAdImpl;

import java.util.Collections;

import adstandin.AdStandIn;

/**
 * One ad object per Activity: each load* fills one plain ad and reports it; the matching show* shows the
 * last loaded ad of that kind (shown, then closed/dismissed; rewarded ads also report the reward).
 */
public class SAAllianceAd {
    private static final String ECPM = String.valueOf((int) AdStandIn.ECPM);

    private final Context context;
    private BannerAd bannerAd;
    private InterstitialAd interstitialAd;
    private RewardVideoAd rewardVideoAd;
    private SplashAd splashAd;

    SAAllianceAd(Activity activity) {
        this.context = activity;
    }

    /**
     * In this stub every load* succeeds: params and reserved are ignored and onError is never
     * called. The real SDK fetches an ad for the position id from its ad server and can report a
     * failure through onError.
     */
    public void loadSABannerAd(SAAllianceAdParams params, Object reserved, final SABannerAdLoadListener listener) {
        final BannerAd ad = new BannerAd(context);
        bannerAd = ad;
        AdStandIn.post(() -> listener.onBannerAdLoad(ad, ad.view), listener::onResourceLoad);
    }

    public void showBanner(ViewGroup container) {
        BannerAd ad = bannerAd;
        if (ad == null) {
            return;
        }
        if (ad.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) ad.view.getParent()).removeView(ad.view);
        }
        container.addView(ad.view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void loadSAInterstitialAd(SAAllianceAdParams params, final SAInterstitialAdLoadListener listener) {
        final InterstitialAd ad = new InterstitialAd();
        interstitialAd = ad;
        AdStandIn.post(() -> listener.onInterstitialAdLoad(ad), listener::onResourceLoad);
    }

    public void showInterstitial(Activity activity) {
        final InterstitialAd ad = interstitialAd;
        if (ad == null) {
            return;
        }
        interstitialAd = null;
        AdStandIn.post(() -> {
            if (ad.videoListener != null) {
                ad.videoListener.onVideoStartPlay();
            }
        }, () -> {
            if (ad.interactionListener != null) {
                ad.interactionListener.onAdShow();
            }
        }, () -> {
            if (ad.videoListener != null) {
                ad.videoListener.onVideoComplete();
            }
        }, () -> {
            if (ad.interactionListener != null) {
                ad.interactionListener.onAdDismiss();
            }
        });
    }

    public void loadSAExpressFeedAd(SAAllianceAdParams params, Object reserved, final SAExpressFeedAdLoadListener listener) {
        final NMExpressFeedAdImpl ad = new NMExpressFeedAdImpl(context);
        AdStandIn.post(() -> listener.onExpressFeedAdLoad(Collections.singletonList(ad)), listener::onResourceLoad);
    }

    public void loadSARewardAd(SAAllianceAdParams params, final SARewardVideoAdLoadListener listener) {
        final RewardVideoAd ad = new RewardVideoAd();
        rewardVideoAd = ad;
        AdStandIn.post(() -> listener.onRewardVideoAdLoad(ad), listener::onResourceLoad);
    }

    public void showRewardAd(Activity activity) {
        final RewardVideoAd ad = rewardVideoAd;
        if (ad == null || ad.listener == null) {
            return;
        }
        rewardVideoAd = null;
        final SARewardVideoAdInteractionListener l = ad.listener;
        AdStandIn.post(l::onAdShow, l::onVideoComplete, l::onRewardVerify, l::onAdClose);
    }

    public void loadSASplashAd(SAAllianceAdParams params, Object reserved, int timeout, final SASplashAdLoadListener listener) {
        final SplashAd ad = new SplashAd(context);
        splashAd = ad;
        AdStandIn.post(() -> listener.onSplashAdLoad(ad), listener::onResourceLoad);
    }

    public void showSplash(ViewGroup container) {
        final SplashAd ad = splashAd;
        if (ad == null) {
            return;
        }
        splashAd = null;
        container.addView(ad.view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AdStandIn.post(() -> {
            if (ad.listener != null) {
                ad.listener.onAdShow();
            }
        }, () -> {
            if (ad.listener != null) {
                ad.listener.onAdTimeOver();
            }
        });
    }

    /**
     * Every ad in this stub reports platform type "1" and the same eCPM, taken from
     * AdStandIn.ECPM, while the real SDK reports these values for the ad its server returned.
     */
    private abstract static class PlainAd implements BaseAllianceAd {
        @Override
        public String getAdPlatformType() {
            return "1";
        }

        @Override
        public String getECPM() {
            return ECPM;
        }
    }

    private static final class BannerAd extends PlainAd implements SABannerAd {
        final View view;
        SABannerAdInteractionListener listener;

        BannerAd(Context context) {
            view = AdStandIn.adView(context);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClick();
                }
            });
            AdStandIn.onFirstAttach(view, () -> {
                if (listener != null) {
                    listener.onAdShow();
                }
            });
        }

        @Override
        public void setBannerAdInteractionListener(SABannerAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void destroy() {
            listener = null;
        }
    }

    private static final class InterstitialAd extends PlainAd implements SAInterstitialAd {
        SAInterstitialAdInteractionListener interactionListener;
        SAInterstitialAdVideoListener videoListener;

        @Override
        public void setInterstitialAdInteractionListener(SAInterstitialAdInteractionListener listener) {
            this.interactionListener = listener;
        }

        @Override
        public void setInterstitialAdVideoListener(SAInterstitialAdVideoListener listener) {
            this.videoListener = listener;
        }

        @Override
        public void destroy() {
            interactionListener = null;
            videoListener = null;
        }
    }

    private static final class RewardVideoAd extends PlainAd implements SARewardVideoAd {
        SARewardVideoAdInteractionListener listener;

        @Override
        public void setRewardVideoAdInteractionListener(SARewardVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void destroy() {
            listener = null;
        }
    }

    private static final class SplashAd extends PlainAd implements SASplashAd {
        final View view;
        SASplashAdInteractionListener listener;

        SplashAd(Context context) {
            view = AdStandIn.adView(context);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClick();
                }
            });
        }

        @Override
        public void setSplashAdInteractionListener(SASplashAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void destroy() {
            listener = null;
        }
    }
}
