/* Stand-in for the MoPub ad SDK (com.mopub): loads without network; a loaded banner shows the plain "Ad" box and reports an impression to the ImpressionsEmitter listeners when it is on screen. */
package com.mopub.network;

public interface ImpressionListener {
    void onImpression(String adUnitId, ImpressionData impressionData);
}
