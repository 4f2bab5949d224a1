/* Stand-in for the MoPub ad SDK (com.mopub): loads without network; a loaded banner shows the plain "Ad" box and reports an impression to the ImpressionsEmitter listeners when it is on screen. */
package com.mopub.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImpressionsEmitter {
    private static final List<ImpressionListener> LISTENERS = new CopyOnWriteArrayList<>();

    private ImpressionsEmitter() {
    }

    public static void addListener(ImpressionListener listener) {
        if (listener != null) {
            LISTENERS.add(listener);
        }
    }

    public static void removeListener(ImpressionListener listener) {
        LISTENERS.remove(listener);
    }

    public static void send(String adUnitId, ImpressionData data) {
        for (ImpressionListener listener : LISTENERS) {
            listener.onImpression(adUnitId, data);
        }
    }
}
