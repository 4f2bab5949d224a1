/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): data beans, HTTP base and utilities that the copied SDK parts of the project use. */
package com.alliance.ssp.ad.bean;

import java.util.List;

/** An ad-server reply (parsed by Gson). */
public class SAAllianceEngineData {
    private List<SAAllianceAdData> data;

    public List<SAAllianceAdData> getData() {
        return data;
    }
}
