/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): the part every load listener of the SDK shares (its load controller reports errors and resource readiness through it). */
package com.alliance.ssp.ad.api;

public interface SAAllianceAdLoadListener {
    void onError(int code, String message);

    void onResourceLoad();
}
