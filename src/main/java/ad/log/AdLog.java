package ad.log;

/** Log tag of the ad SDK parts. */
public final class AdLog {
    public static final String TAG = "NMSSP";

    private AdLog() {
    }
}
