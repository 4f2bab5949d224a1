package app.ad.callback;

/**
 * Forwards the click event to the listener of the ClickCallback owner's controller.
 */
public final class AdClickTask implements Runnable {
    public final PatchAdRenderer.ClickCallback owner;
    @Override
    public final void run() {
        owner.owner.controller.listener.onAdClick();
    }

    /**
     * Initialize an instance of class {@link AdClickTask}.
     *
     * @param owner The value of the field {@link #owner}.
     */
    public AdClickTask(final PatchAdRenderer.ClickCallback owner) {
        this.owner = owner;
    }
}
