/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): data beans, HTTP base and utilities that the copied SDK parts of the project use. */
package com.alliance.ssp.ad.bean;

/** Shake interaction thresholds of an ad (parsed by Gson). */
public class Shake {
    public Double acceleration;
    public Double rotationAngle;
    public Double operationTime;
    private int resetSensitivity;

    public int getResetSensitivity() {
        return resetSensitivity;
    }
}
