package app.alliance.report;

import android.util.Log;

import app.alliance.usage.AppConfig2;
import app.alliance.usage.UsageTimer;

/** Collects the ad SDK's console reports (no upload here: each is logged). */
public final class ReportManager {

    /** The listener the usage tracker reports foreground spans to. */
    public interface ForegroundListener extends UsageTimer.UsageListener {}

    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void report(ReportMessage message) {
        Log.d(AppConfig2.TAG, "report " + message.type + "/" + message.subType + " " + message.value + " " + message.extra + " " + message.params);
    }
}
