/*
 * Measures foreground time per activity and reports each slice. onActivityResumed stores the
 * UsageTimer's elapsed clock under the activity's hash code. onActivityPaused takes that entry
 * out, adds the difference to the timer's running total and sends a report carrying the slice
 * length. Only those two callbacks act; the rest are empty.
 */
package app.alliance.usage;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.alliance.report.ReportManager;
import app.alliance.report.ReportMessage;
import app.common.ErrorLogHelper;

import java.util.Objects;

import org.json.JSONObject;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public final UsageTimer.UsageListener listener;
    public final UsageTimer timer;

    public ActivityLifecycleTracker(UsageTimer timer, UsageTimer.UsageListener listener) {
        this.timer = timer;
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity a) {
        // 前台计时在 Resumed 生命周期处理
    }

    @Override
    public void onActivityResumed(Activity a) {
        // 恢复时记录时间
        timer.getResumeTimes().put(a.hashCode(), timer.currentElapsedMillis());
    }

    @Override
    public void onActivityPaused(Activity a) {
        // 取出 onResume 时间，计算本次活跃时长
        int hashcode = a.hashCode();
        // Entries are keyed by hashCode, so the resume and pause of the same activity instance
        // pair up; for example, a resume at 10000 ms and a pause at 13500 ms add 3500 ms.
        Long onResumeClock = timer.getResumeTimes().get(hashcode);

        long activeMillis;
        // With no stored resume time, the slice is measured from the timer's lastTimestamp, which
        // is then moved to now so the next such fallback does not count the same span twice.
        if (onResumeClock == null) {
            long now = timer.currentElapsedMillis();
            activeMillis = now - timer.getLastTimestamp();
            timer.setTotalForegroundTime(timer.getTotalForegroundTime() + activeMillis);
            timer.updateLastTimestamp();
        } else {
            activeMillis = timer.currentElapsedMillis() - onResumeClock;
            timer.setTotalForegroundTime(timer.getTotalForegroundTime() + activeMillis);
            // Removing the entry means a second pause without a new resume falls into the fallback
            // branch.
            timer.getResumeTimes().remove(hashcode);
        }

        // 上报本次活跃时长
        Objects.requireNonNull((ReportManager.ForegroundListener) listener);
        ReportMessage message = new ReportMessage();
        message.fill(0, 0, String.valueOf(System.currentTimeMillis()), String.valueOf(activeMillis));
        try {
            if (message.extra == null) {
                message.extra = new JSONObject();
            }
            message.extra.put("stage", 9);
            JSONObject ext = new JSONObject();
            ReportMessage.putCommonExt(ext);
            message.params.put("ext", ext.toString());
        } catch (Exception e) {
            ReportMessage errorMessage = new ReportMessage();
            ErrorLogHelper.reportError(e, new StringBuilder("SAAllianceAdConsoleMessageManager 015: "), errorMessage, "004", e);
        }
        // Sending is guarded separately, so a failure while adding the stage and ext fields still
        // lets the message go out.
        try {
            message.send();
        } catch (Exception e) {
            ReportMessage errorMessage = new ReportMessage();
            ErrorLogHelper.reportError(e, new StringBuilder("SAAllianceAdConsoleMessageManager 016: "), errorMessage, "004", e);
        }

        "App - 处于后台 活跃时长: ".concat(String.valueOf(activeMillis));
        String tag = AppConfig2.logTag;
        long totalTime = timer.getTotalForegroundTime();
    }

    @Override
    public void onActivityStopped(Activity a) {
        // 不在这里计时或回调
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {}

    @Override
    public void onActivityDestroyed(Activity a) {}
}
