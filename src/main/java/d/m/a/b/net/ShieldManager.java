/*
 * Holds a single NetClient whose queue runs at most two requests at a time, and schedules requests
 * on that queue according to a foreground flag. getInstance builds the shared instance lazily
 * under a class lock. updateTask then adds or removes requests while holding the queue's own lock.
 */
package d.m.a.b.net;

import android.content.Context;

import java.util.Collections;

import app.commerce.network.http.NetClient;
import app.commerce.network.http.NetQueue;
import app.commerce.network.http.NetRequestComparator;
import lib.commerce.http.client.request.NetRequest;

public class ShieldManager {

    public NetClient mManager;
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed object to other threads.
     */
    public volatile static ShieldManager sInstance;

    public ShieldManager(Context context) {
        mManager = null;
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        mManager = new NetClient(context.getApplicationContext());
        NetQueue queue = mManager.queue;
        if (queue != null) {
            queue.maxConcurrent = 2;
        }
    }

    /**
     * 获取实例
     *
     * @param context 上下文
     * @return 实例
     */
    public static ShieldManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ShieldManager.class) {
                if (sInstance == null) {
                    sInstance = new ShieldManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 更新shield任务信息
     *
     * @param task     任务
     * @param isForeground 是否是前台
     */
    public void updateTask(NetRequest task, boolean isForeground) {
        task.active = isForeground;
        task.finished = false;
        NetClient manager = mManager;
        if (manager != null) {
            NetQueue queue = manager.queue;
            if (queue != null) {
                synchronized (queue.lock) {
                    // An active task is appended, the whole list is re-sorted with
                    // NetRequestComparator and the queue is dispatched; an inactive task is
                    // removed instead. The add does not check for duplicates, so updating the same
                    // active task twice queues it twice.
                    if (task.active) {
                        queue.requests.add(task);
                        Collections.sort(queue.requests, new NetRequestComparator(queue));
                        queue.dispatch();
                    } else {
                        queue.remove(task);
                    }
                }
            }
        }
    }
}
