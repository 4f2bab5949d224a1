/*
 * Fans Activity lifecycle events out to listeners grouped by ActivityEvent. Each dispatch method
 * takes a snapshot of the listeners for its event under the dispatcher's lock, then calls onEvent
 * on each one outside the lock. The destroy dispatch is the only one that also drops every group
 * once its listeners have run.
 */
package ad.lifecycle;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import com.alliance.ssp.ad.oaidgithub.ykrank.androidlifecycle.event.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LifecycleDispatcher {
    /**
     * Keys are events and values are ArraySets, so a listener added twice to one event is held and
     * notified only once.
     */
    public Map<ActivityEvent, Set<LifecycleListener>> listenersByEvent = new HashMap(8);

    @NonNull
    public final List<LifecycleListener> listenersFor(ActivityEvent event) {
        // Locks on this instance so the lookup, the lazy insert and the copy happen as one step
        // for concurrent callers.
        synchronized(this) {
            Set<LifecycleListener> set = this.listenersByEvent.get(event);
            // An event never seen before gets an empty set stored for it, so the returned list is
            // empty but never null.
            if (set == null) {
                set = new ArraySet();
                this.listenersByEvent.put(event, set);
            }

            // Returning a copy lets the dispatch loops run without the lock, and a listener that
            // changes the set during dispatch does not disturb the loop in progress.
            List<LifecycleListener> objects = new ArrayList(set.size());
            for (LifecycleListener obj : set){
                objects.add(obj);
            }

            return objects;
        }
    }

    public final void dispatchStart() {
        Iterator iterator = this.listenersFor(ActivityEvent.START).iterator();

        while(iterator.hasNext()) {
            LifecycleListener listener = (LifecycleListener)iterator.next();
            listener.onEvent();
        }

    }

    public final void dispatchResume() {
        Iterator iterator = this.listenersFor(ActivityEvent.RESUME).iterator();

        while(iterator.hasNext()) {
            LifecycleListener listener = (LifecycleListener)iterator.next();
            listener.onEvent();
        }
    }

    public final void dispatchPause() {
        Iterator iterator = this.listenersFor(ActivityEvent.PAUSE).iterator();

        while(iterator.hasNext()) {
            LifecycleListener listener = (LifecycleListener)iterator.next();
            listener.onEvent();
        }

    }

    public final void dispatchStop() {
        Iterator iterator = this.listenersFor(ActivityEvent.STOP).iterator();

        while(iterator.hasNext()) {
            LifecycleListener listener = (LifecycleListener)iterator.next();
            listener.onEvent();
        }

    }

    public final void dispatchDestroy() {
        Iterator iterator = this.listenersFor(ActivityEvent.DESTROY).iterator();

        while(iterator.hasNext()) {
            LifecycleListener listener = (LifecycleListener)iterator.next();
            listener.onEvent();
        }
        // Clearing after the loop means destroy listeners still run, while any later dispatch
        // finds only freshly created empty sets.
        this.listenersByEvent.clear();
    }
}
