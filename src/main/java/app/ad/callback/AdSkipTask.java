package app.ad.callback;

/**
 * Forwards the skip event to the listener of the SkipButtonHandler owner's controller.
 */
public final class AdSkipTask implements Runnable {
    public final SkipButtonHandler owner;
    @Override
    public final void run() {
        owner.owner.controller.listener.onAdSkip();
    }

    /**
     * Initialize an instance of class {@link AdSkipTask}.
     *
     * @param owner The value of the field {@link #owner}.
     */
    public AdSkipTask(final SkipButtonHandler owner) {
        this.owner = owner;
    }
}
