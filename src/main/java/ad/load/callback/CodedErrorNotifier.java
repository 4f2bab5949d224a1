/*
 * Runnable that forwards a stored error code and message to the owner's load listener through
 * onError, so a failure can be delivered later on whichever thread runs it.
 */
package ad.load.callback;

public final class CodedErrorNotifier implements Runnable {
    public final AdLoadController owner;
    public final int errorCode;
    public final String message;
    public CodedErrorNotifier(AdLoadController owner, int errorCode, String message) {
        this.owner = owner;
        this.errorCode = errorCode;
        this.message = message;
    }
    @Override
    public final void run() {
        AdLoadController owner = this.owner;
        int errorCode = this.errorCode;
        String message = this.message;
        owner.adLoadListener.onError(errorCode, message);
    }
}
