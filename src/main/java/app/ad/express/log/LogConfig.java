package app.ad.express.log;

/** Log tag of the express-feed ad views. */
public final class LogConfig {
    public static final String TAG = "NMSSP_ExpressFeed";

    private LogConfig() {
    }
}
