/*
 * Provides a blank-string test and a cached lookup of the current process name. The lookup first
 * searches ActivityManager's running processes for this pid, then falls back to reading
 * /proc/<pid>/cmdline.
 */
package app.device.info;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class ProcessUtils {
	/**
	 * Holds the user agent string written by UserAgentLoader, not the process name cached below.
	 */
	public static volatile String processName;
	public static String cachedProcessName;

	public static boolean isBlank(String str) {
		// True for null, "", and "   ".
		return TextUtils.isEmpty(str) || TextUtils.isEmpty(str.trim());
	}

	public interface UserAgentCallback {
		void onUserAgent(String userAgent);
	}

	public static String getProcessName(Context context) {
		// A null result is not cached, so a failed lookup is retried on every call.
		if (ProcessUtils.cachedProcessName == null) {
			synchronized (ProcessUtils.class) {
				if (ProcessUtils.cachedProcessName == null) {
					ProcessUtils.cachedProcessName = ProcessUtils.readProcessName(context);
				}
			}
		}
		return ProcessUtils.cachedProcessName;
	}

	public static String readProcessName(Context context) {
		// Look up the current process among the running app processes
		String processName = null;
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager != null) {
			List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
			if (processes != null) {
				int pid = android.os.Process.myPid();
				for (ActivityManager.RunningAppProcessInfo process : processes) {
					if (process != null && process.pid == pid) {
						processName = process.processName;
						break;
					}
				}
			}
		}
		// A whitespace-only name from ActivityManager counts as missing and triggers the file
		// fallback.
		if (processName != null && !TextUtils.isEmpty(processName.trim())) {
			return processName;
		}
		// Fall back to /proc/<pid>/cmdline
		int pid = android.os.Process.myPid();
		BufferedReader bufferedReader = null;
		try {
			bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
			processName = bufferedReader.readLine();
			if (!TextUtils.isEmpty(processName)) {
				// trim removes any leading or trailing character at or below U+0020, so trailing
				// NUL characters are stripped too.
				processName = processName.trim();
			}
			// May return an empty string or null when the file is empty.
			return processName;
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		} finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
}
