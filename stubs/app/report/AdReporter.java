/* Stand-in for the Alliance SSP ad SDK's load reporter (renamed into app.report): it sends each ad request's outcome to the SDK's server; here it only logs it. */
package app.report;

import android.util.Log;

public class AdReporter {

    /** Reports a failed ad request of the placement; logged, nothing is sent. */
    public void reportLoadError(String placementId, int code, String subCode, String message) {
        Log.w("AllianceAd", "load error " + placementId + " " + code + "/" + subCode + ": " + message);
    }
}
