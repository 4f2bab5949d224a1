/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): its bundled copy of gzu-liyujiang's OAID helper, the supplier type. */
package com.alliance.ssp.ad.oaidgithub.gzuliyujiang.oaid;

/** One way of reading a device's advertising id (one maker's service, Google Play services...). */
public interface IOAID {
    /** Whether this device offers the service. */
    boolean isSupported();

    /** Reads the id and hands it to the getter. */
    void requestOaid(IGetter getter);
}
