/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): data beans, HTTP base and utilities that the copied SDK parts of the project use. */
package com.alliance.ssp.ad.bean;

import java.util.List;

/** Tracking URLs of an ad (parsed by Gson). */
public class Monitor {
    private Advml advml;

    public Advml getAdvml() {
        return advml;
    }

    public static class Advml {
        private List<Lereplay> lereplay;

        public List<Lereplay> getLereplay() {
            return lereplay;
        }
    }
}
