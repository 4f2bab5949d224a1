/*
 * Runnable that reports error code 100006 to the owner's listener with a fixed message stating the
 * ad data came back empty.
 */
package ad.load.callback;

public final class EmptyDataErrorNotifier implements Runnable {
    public final AdLoadController owner;
    public EmptyDataErrorNotifier(AdLoadController owner) {
        this.owner = owner;
    }
    @Override
    public final void run() {
        this.owner.adLoadListener.onError(100006, "广告加载数据为空");
    }
}
