/*
 * Drives the activity's preview from touches on a view. ACTION_DOWN logs a click tagged "4" and,
 * like ACTION_MOVE, calls updatePreview(false), while any other action, such as UP or CANCEL,
 * calls updatePreview(true).
 */
package app.jalvolin.click;

import android.view.MotionEvent;
import android.view.View;

import com.cs.bd.jaltanor.func.calbetor.JalvoLinResultActivity;

import app.stats.StatsLogger;

public final class JalvoLinTouchListener implements View.OnTouchListener {
    public final JalvoLinResultActivity activity;

    public JalvoLinTouchListener(JalvoLinResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_MOVE) {
                activity.updatePreview(true);
            } else {
                activity.updatePreview(false);
            }
        } else {
            StatsLogger.logOperation("ai_age_result_page_click", null, "4", null,
                    String.valueOf(activity.isJalvoLin() ? 1 : 2));
            activity.updatePreview(false);
        }
        // Returning true consumes the gesture, so the view keeps receiving the MOVE and UP events
        // that end it.
        return true;
    }
}
