/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): data beans, HTTP base and utilities that the copied SDK parts of the project use. */
package com.alliance.ssp.ad.oaidgithub.gzuliyujiang.oaid;

/** Failure to obtain the OAID (the SDK's bundled copy of gzu-liyujiang's OAID helper). */
public class YTOAIDException extends RuntimeException {
    public YTOAIDException(String message) {
        super(message);
    }

    public YTOAIDException(Throwable cause) {
        super(cause);
    }
}
