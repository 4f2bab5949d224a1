/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): data beans, HTTP base and utilities that the copied SDK parts of the project use. */
package com.alliance.ssp.ad.bean;

/** One ad of an ad-server reply (parsed by Gson). */
public class SAAllianceAdData {
    private Material material;
    private String iconurl;
    private Interaction interaction;
    private int restype;
    private Monitor monitor;

    public Material getMaterial() {
        return material;
    }

    public String getIconurl() {
        return iconurl;
    }

    public Interaction getInteraction() {
        return interaction;
    }

    public int getRestype() {
        return restype;
    }

    public Monitor getMonitor() {
        return monitor;
    }
}
