package app.ad.callback;

/**
 * Reports patch initialization failure to the controller's listener as error 200006.
 */
public final class AdInitErrorTask implements Runnable {
    public final PatchAdRenderer owner;
    @Override
    public final void run() {
        owner.controller.listener.onAdError(200006, "贴片初始化失败");
    }

    /**
     * Initialize an instance of class {@link AdInitErrorTask}.
     *
     * @param owner The value of the field {@link #owner}.
     */
    public AdInitErrorTask(final PatchAdRenderer owner) {
        this.owner = owner;
    }
}
