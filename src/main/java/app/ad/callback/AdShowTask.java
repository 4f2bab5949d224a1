package app.ad.callback;

/**
 * Forwards the shown event to the listener of the ShowCallback owner's controller.
 */
public final class AdShowTask implements Runnable {
    public final PatchAdRenderer.ShowCallback owner;
    @Override
    public final void run() {
        owner.owner.controller.listener.onAdShow();
    }

    /**
     * Initialize an instance of class {@link AdShowTask}.
     *
     * @param owner The value of the field {@link #owner}.
     */
    public AdShowTask(final PatchAdRenderer.ShowCallback owner) {
        this.owner = owner;
    }
}
