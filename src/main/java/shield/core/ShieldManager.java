/*
 * Forwards report calls to a ShieldServiceImpl delegate that a double-checked singleton creates
 * once. The task field can run the same forwarding on a new thread named ShieldReport.
 */
package shield.core;

import android.content.Context;

/**
 * 广告屏蔽管理者
 *
 */
@Deprecated
public class ShieldManager implements ShieldService {

  public ShieldService mDelegate;
  public final ReportTask task = new ReportTask();
  public static ShieldManager sInstance;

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

  public ShieldManager(Context context) {
    context.getApplicationContext();
    mDelegate = new ShieldServiceImpl(context);
  }

  @Override
  public void report(Object... args) {
    mDelegate.report(args);
  }

  /** Sends a report on a worker thread. */
  public class ReportTask {
    /**
     * Each call starts a new thread, which passes the captured arguments unchanged to the
     * enclosing manager's report.
     */
    public void execute(final Object... args) {
      new Thread(() -> report(args), "ShieldReport").start();
    }
  }
  

}
