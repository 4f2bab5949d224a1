package ad.shake;

/** Passes a download's progress on to the view that shows it on the shake prompt. */
public final class ShakeProgressBridge implements ShakeView.ProgressCallback {

    /** Shows progress: state 1 is downloading, with the percent done. */
    public interface Host {
        void update(int state, int percent);
    }

    public final Host host;

    public ShakeProgressBridge(Host host) {
        this.host = host;
    }
}
