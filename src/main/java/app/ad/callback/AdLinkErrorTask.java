package app.ad.callback;

/**
 * Reports an empty patch link to the controller's listener as error 200005.
 */
public final class AdLinkErrorTask implements Runnable {
    public final PatchAdRenderer owner;
    @Override
    public final void run() {
        owner.controller.listener.onAdError(200005, "贴片链接为空");
    }

    /**
     * Initialize an instance of class {@link AdLinkErrorTask}.
     *
     * @param owner The value of the field {@link #owner}.
     */
    public AdLinkErrorTask(final PatchAdRenderer owner) {
        this.owner = owner;
    }
}
