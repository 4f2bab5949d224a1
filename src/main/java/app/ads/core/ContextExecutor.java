/*
 * Lazily creates one shared holder for the application context and a single-thread executor
 * through a synchronized factory.
 */
package app.ads.core;

import android.content.Context;
import android.util.SparseArray;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <br>Description:自定义线程池
 */
public class ContextExecutor {
	public static ContextExecutor sInstance;

	/**
	 * A single worker runs submitted tasks one at a time, in the order they were submitted.
	 */
	public ExecutorService mExecutor = Executors.newSingleThreadExecutor();
	public Context mAppContext;

	public ContextExecutor(Context context) {
		mAppContext = context.getApplicationContext();
		new SparseArray<>();
	}
	
	/**
	 * Returns null while no instance exists and the context is null. Synchronization keeps it to
	 * one instance.
	 */
	public static synchronized ContextExecutor getInstance(Context context) {
		if (sInstance == null && context != null) {
			sInstance = new ContextExecutor(context);
		}
		return sInstance;
	}
}
