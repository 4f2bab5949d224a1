/*
 * Runnable that reports a caller-supplied message under the fixed error code 100006, the same code
 * the empty-data notifier uses.
 */
package ad.load.callback;

public final class MessageErrorNotifier implements Runnable {
    public final AdLoadController owner;
    public final String message;
    public MessageErrorNotifier(AdLoadController owner, String message) {
        this.owner = owner;
        this.message = message;
    }
    @Override
    public final void run() {
        AdLoadController owner = this.owner;
        String message = this.message;
        owner.adLoadListener.onError(100006, message);
    }
}
