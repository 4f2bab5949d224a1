// Stand-in for com.tencent.bugly.crashreport.CrashReport of the Bugly crash report SDK
// (com.tencent.bugly:crashreport), which sends crash reports to its service. Here nothing is sent:
// init remembers the app id and debug flag and logs that crash reporting is off.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
  private static final String TAG = "CrashReport";
  private static String appId;
  private static boolean debug;

  public static void initCrashReport(Context context, String crashReportAppID, boolean isDebug) {
    appId = crashReportAppID;
    debug = isDebug;
    Log.i(TAG, "crash reporting for " + appId + " is off here (debug=" + debug + ")");
  }
}
