/* Stand-in for Google Mobile Ads (com.google.android.gms.ads / com.google.ads.mediation.admob): only builds ad requests; no network. */
package com.google.ads.mediation.admob;

/** Key class of the AdMob network extras bundle. */
public final class AdMobAdapter {
}
