/* Stand-in for the Alliance SSP ad SDK's error reporter (renamed into app.report): it sends an SDK error report to the SDK's server; here it only logs the report. */
package app.report;

import android.util.Log;

public class ErrorReporter {

    /** Reports an SDK error under its code; logged, nothing is sent. */
    public void report(String code, String message, Throwable cause) {
        Log.w("AllianceAd", "error report " + code + ": " + message, cause);
    }
}
