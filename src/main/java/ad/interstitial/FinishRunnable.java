package ad.interstitial;

/** Takes one interaction of the ad (a tap on the shake prompt or on the ad): the first that the ad can take counts as its click. */
public final class FinishRunnable implements Runnable {
    public final InterstitialAdCore core;

    public FinishRunnable(InterstitialAdCore core) {
        this.core = core;
    }

    @Override
    public void run() {
        if (core.interacted) {
            return;
        }
        core.interacted = true;
        if (core.canInteract("click")) {
            core.onInteract();
        } else {
            core.interacted = false;
        }
    }
}
