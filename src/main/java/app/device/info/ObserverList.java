/*
 * Keeps a duplicate-free list of listeners and passes dispatched arguments to each one through the
 * subclass's notifyListener. When notifyOnAdd is set, it also replays the latest arguments to a
 * listener as soon as it is added.
 */
package app.device.info;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class ObserverList<ListenerType> {
	public static final Object[] EMPTY_ARGS = new Object[0];
	public final List<ListenerType> listeners = new ArrayList<>();
	public final ReadWriteLock lock = new ReentrantReadWriteLock();
	public final boolean notifyOnAdd;
	/**
	 * Compared by reference against EMPTY_ARGS to mean nothing has been dispatched yet.
	 */
	public Object[] lastArgs = EMPTY_ARGS;

	public ObserverList(boolean notifyOnAdd) {
		this.notifyOnAdd = notifyOnAdd;
	}

	public abstract void notifyListener(ListenerType listener, Object[] args);

	/**
	 * The read lock lets dispatches overlap with each other while excluding addListener's write
	 * lock.
	 */
	public final void dispatch(Object... args) {
		this.lock.readLock().lock();
		try {
			this.lastArgs = args;
			for (ListenerType listener : this.listeners) {
				this.notifyListener(listener, args);
			}
		} finally {
			this.lock.readLock().unlock();
		}
	}

	public final void addListener(ListenerType listener) {
		if (listener == null) {
			return;
		}
		this.lock.readLock().lock();
		final boolean isPresent;
		try {
			isPresent = this.listeners.contains(listener);
		} finally {
			this.lock.readLock().unlock();
		}
		if (isPresent) {
			return;
		}
		// Rechecks under the write lock because another thread may have added the same listener
		// after the read lock was released. The replay also runs under this lock, so a newcomer
		// sees the last arguments before any new dispatch reaches it.
		this.lock.writeLock().lock();
		try {
			if (this.listeners.contains(listener)) {
				return;
			}
			this.listeners.add(listener);
			if (this.notifyOnAdd && this.lastArgs != EMPTY_ARGS) {
				this.notifyListener(listener, this.lastArgs);
			}
		} finally {
			this.lock.writeLock().unlock();
		}
	}

}
