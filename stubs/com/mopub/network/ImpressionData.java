/* Stand-in for the MoPub ad SDK (com.mopub): loads without network; a loaded banner shows the plain "Ad" box and reports an impression to the ImpressionsEmitter listeners when it is on screen. */
package com.mopub.network;

public class ImpressionData {
    private final String adUnitId;
    private final Double publisherRevenue;

    public ImpressionData(String adUnitId, Double publisherRevenue) {
        this.adUnitId = adUnitId;
        this.publisherRevenue = publisherRevenue;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public Double getPublisherRevenue() {
        return publisherRevenue;
    }
}
