/*
 * Sends a request repeatedly until it succeeds. It retries after retryDelay on failure and
 * whenever connectivity returns, up to maxAttempts. execute arms the task and registers the Runner
 * for network changes. tryRun keeps at most one request in flight. onComplete either schedules a
 * retry, reports failure, or on success unregisters and calls onSuccess.
 */
package app.device.info.poll;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cs.bd.prinerel.util.ThreadOption;
import com.cs.bd.commerce.util.observer.NetStateObserver;

import app.alliance.usage.CommonUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class RetryTask<Result> {
	public Requester<Result> task;
	public ResultListener<Result> listener;
	/**
	 * Starts at -1 so the first send makes it 0. With maxAttempts 2, sends happen at -1, 0 and 1,
	 * giving three requests in total.
	 */
	public int attempts = -1;
	public int maxAttempts = Integer.MAX_VALUE;
	/**
	 * Integer.MAX_VALUE means no timed retry, so failures retry only when the network reconnects.
	 */
	public long retryDelay = 2147483647L;
	public final Context context;
	public final RetryTask<Result>.Runner runner;
	public final AtomicBoolean started;

	public RetryTask(Context context) {
		this.context = context.getApplicationContext();
		this.runner = new Runner();
		this.started = new AtomicBoolean(false);
	}

	/**
	 * Only the first start wins. Later calls return false until a success, or the last failed
	 * attempt, resets started.
	 */
	public boolean execute(Requester<Result> task) {
		// The request is sent at once only when the network is up; otherwise the first send waits
		// for a reconnect callback. attempts is not reset here, so a count left after a success
		// carries into the next execute.
		if (this.started.compareAndSet(false, true)) {
			this.task = task;
			NetStateObserver.getInstance(this.context).registerListener(this.runner);
			if (CommonUtils.isNetworkAvailable(this.context)) {
				this.runner.tryRun();
			}
			return true;
		}
		return false;
	}

	public void setMaxRetries(int maxAttempts) {
		// A negative value clamps to 0, which still permits one send because attempts starts at
		// -1.
		this.maxAttempts = Math.max(maxAttempts, 0);
	}

	public interface Requester<Result> {
		void sendRequest(Request2<Result> callback);
	}

	public interface Request2<Result> {}

	public interface ResultCallback<Result> extends Request2<Result> {
		void onComplete(boolean success, Result result);
	}

	public interface ResultListener<Result> {
		void onSuccess(@NonNull Result result);

		void onFailure(@Nullable Result result);
	}

	public class Runner implements ResultCallback<Result>, NetStateObserver.NetStateListener, Runnable {
		public AtomicBoolean running = new AtomicBoolean(false);

		@Override
		public void onComplete(boolean success, Result result) {
			// Clears running first so a scheduled retry or a reconnect can send again.
			this.running.compareAndSet(true, false);
			if (!success) {
				RetryTask<Result> outer = RetryTask.this;
				long delay = outer.retryDelay;
				// Schedule a retry while attempts remain and a delay is configured
				if (outer.attempts < outer.maxAttempts && delay != 2147483647L && delay > -1L) {
					ThreadOption asyncThread = ThreadOption.asyncThread;
					// Cancelling before posting keeps at most one pending retry of this runner.
					asyncThread.cancel(this);
					asyncThread.post(this, delay);
				} else {
					// Unregisters and resets only once attempts are used up. Otherwise the task
					// stays started, so a later reconnect may send again and onFailure may fire
					// more than once.
					if (outer.attempts >= outer.maxAttempts && outer.started.compareAndSet(true, false)) {
						NetStateObserver.getInstance(outer.context).unregisterListener(outer.runner);
						outer.attempts = -1;
					}
					ResultListener<Result> resultListener = outer.listener;
					if (resultListener != null) {
						resultListener.onFailure(result);
					}
				}
				return;
			}
			// The compare-and-set makes onSuccess fire once even if a completion arrives twice.
			if (RetryTask.this.started.compareAndSet(true, false)) {
				NetStateObserver.getInstance(RetryTask.this.context).unregisterListener(RetryTask.this.runner);
				ResultListener<Result> resultListener = RetryTask.this.listener;
				if (resultListener != null) {
					resultListener.onSuccess(result);
				}
			}
		}

		@Override
		public void onNetworkStateChanged(boolean connected) {
			if (!connected) {
				return;
			}
			tryRun();
		}

		public final void tryRun() {
			if (RetryTask.this.started.get()) {
				RetryTask<Result> outer = RetryTask.this;
				// The running flag stops the retry timer and a network callback from sending two
				// requests at the same time.
				if (outer.attempts < outer.maxAttempts && this.running.compareAndSet(false, true)) {
					outer.attempts++;
					outer.task.sendRequest(outer.runner);
				}
			}
		}

		@Override
		public void run() {
			// If still offline, the retry is dropped and the next send waits for
			// onNetworkStateChanged.
			if (CommonUtils.isNetworkAvailable(RetryTask.this.context)) {
				tryRun();
			}
		}

		@Override
		public void onWifiStateChanged(boolean connected) {}
	}
}
