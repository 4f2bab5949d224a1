package d.m.a.h.k.render;

import com.cs.bd.jaltanor.core.gpuimage.ArtGPUImage;

/**
 * Runs a filter teardown and then wakes one thread waiting on the shared lock.
 */
public final class LockNotifyTask implements Runnable {
    public final ArtGPUImage gpuImage;
    public final Object lock;

    public LockNotifyTask(Object lock, ArtGPUImage gpuImage) {
        this.lock = lock;
        this.gpuImage = gpuImage;
    }

    @Override
    public final void run() {
        Object lock = this.lock;
        ArtGPUImage gpuImage = this.gpuImage;
        // Runs on the GL thread, then wakes the thread waiting on the lock
        synchronized (lock) {
            // Destroy finishes before the notify, so the woken thread sees the filter already torn
            // down.
            gpuImage.filter.destroy();
            // Must stay inside the synchronized block, or notify throws
            // IllegalMonitorStateException.
            lock.notify();
        }
    }
}
