/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): its bundled copy of gzu-liyujiang's OAID helper, the result callback. */
package com.alliance.ssp.ad.oaidgithub.gzuliyujiang.oaid;

/** Receives the id a supplier read, or why it could not. */
public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
