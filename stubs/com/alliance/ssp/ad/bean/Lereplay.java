/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): data beans, HTTP base and utilities that the copied SDK parts of the project use. */
package com.alliance.ssp.ad.bean;

/** One replay tracking URL (parsed by Gson). */
public class Lereplay {
    private String url;

    public String getUrl() {
        return url;
    }
}
