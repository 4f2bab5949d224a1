/*
 * Loads the segmentation model once and lets tasks wait for it. The constructor starts the load.
 * initModel uses the initializing flag so only one load runs at a time. On success or failure it
 * updates ready and clears initializing while holding lock, then calls notifyAll. execute runs
 * work inline when called off the main thread, and on a lazily created two-thread pool when called
 * from the main thread.
 */
package portrait.processor;

import android.content.Context;
import android.os.Looper;

import app.common.TextFormatUtils;

import com.cs.bd.effect.portrait.FaceApp;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class PortraitProcessor {

    /**
     * Read by getContext, which returns null until this field is assigned.
     */
    public static volatile PortraitProcessor instance;
    public volatile Executor executor;

    public AtomicBoolean initializing = new AtomicBoolean(false);
    /**
     * Holds the application context, so keeping it here does not hold on to an Activity.
     */
    public final Context context;
    public volatile boolean ready;
    /**
     * Zero-length array used only as the monitor that guards changes to ready and initializing and
     * the waits on them.
     */
    public Object[] lock = new Object[0];

    public static Context getContext() {
        if (instance != null) {
            return instance.context;
        }
        return null;
    }

    public PortraitProcessor(Context context) {
        this.context = context.getApplicationContext();
        initModel();
    }

    public final void execute(Runnable task) {
        Looper mainLooper = Looper.getMainLooper();
        Looper myLooper = Looper.myLooper();
        // From a worker thread the task runs synchronously, so a load started by a background task
        // begins on that task's thread.
        if (myLooper != mainLooper) {
            task.run();
            return;
        }
        // Creation uses double-checked locking. Because executor is volatile, other threads see a
        // fully built pool.
        if (executor == null) {
            synchronized (this) {
                if (executor == null) {
                    executor = Executors.newFixedThreadPool(2, new NamedThreadFactory());
                }
            }
        }
        executor.execute(task);
    }

    public final void initModel() {
        // Only the caller that flips the flag from false to true continues. Concurrent callers
        // return at once and must wait on lock instead.
        boolean init = initializing.compareAndSet(false, true);
        if (!init) {
            return;
        }
        // If the classifier already exists, it is marked ready without loading anything.
        boolean isReady = FaceApp.classifier != null;
        if (isReady) {
            synchronized (lock) {
                this.ready = true;
                initializing.set(false);
                lock.notifyAll();
            }
            return;
        }
        Runnable run = () -> {
            try {
                FaceApp.initClassifier(this.context, new FaceApp.ModelLoadCallback() {
                    @Override
                    public void onModelLoaded() {
                        // Success sets ready and wakes the waiters.
                        synchronized (lock) {
                            ready = true;
                            initializing.set(false);
                            lock.notifyAll();
                        }
                    }
                });
            } catch (Throwable error) {
                // Any throwable during loading leaves ready false and releases the waiters, who
                // then report a model-init failure.
                synchronized (lock) {
                    ready = false;
                    initializing.set(false);
                    lock.notifyAll();
                }
            }
        };
        execute(run);
    }

    /**
     * Thread names take the form FaceProcessor-pool-N-thread- followed by a suffix. N counts
     * factories created, and the suffix comes from threadIndex via appendNextId.
     */
    public static class NamedThreadFactory implements ThreadFactory {
        public final AtomicInteger threadIndex = new AtomicInteger(1);
        public static final AtomicInteger threadSequence = new AtomicInteger(1);
        public final ThreadGroup group;
        public final String namePrefix;

        public NamedThreadFactory() {
            SecurityManager securityManager = System.getSecurityManager();
            if (securityManager != null) {
                group = securityManager.getThreadGroup();
            } else {
                group = Thread.currentThread().getThreadGroup();
            }
            this.namePrefix = TextFormatUtils.newBuilderString("FaceProcessor-pool-")
                    .append(threadSequence.getAndIncrement())
                    .append("-thread-")
                    .toString();
        }

        @Override
        public Thread newThread(Runnable runnable) {
            String name = TextFormatUtils.appendNextId(threadIndex, new StringBuilder().append(namePrefix));
            Thread thread = new Thread(group, runnable, name, 0);
            // New threads are forced to non-daemon and normal priority, whatever the creating
            // thread's settings.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
            return thread;
        }
    }
}
