/*
 * Runnable that signals onResourceLoad on the owner's load listener, with no arguments or casting
 * needed.
 */
package ad.load.callback;

public final class ResourceLoadNotifier implements Runnable {
    public final AdLoadController owner;
    public ResourceLoadNotifier(AdLoadController owner) {
        this.owner = owner;
    }
    @Override
    public final void run() {
        this.owner.adLoadListener.onResourceLoad();
    }
}
