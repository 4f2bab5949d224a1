/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): data beans, HTTP base and utilities that the copied SDK parts of the project use. */
package com.alliance.ssp.ad.bean;

/** Interaction settings of an ad (parsed by Gson). */
public class Interaction {
    private Shake shake;

    public Shake getShake() {
        return shake;
    }
}
