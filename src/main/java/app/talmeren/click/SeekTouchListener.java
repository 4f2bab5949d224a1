/*
 * Maps touches to preview updates without logging. ACTION_DOWN and ACTION_MOVE call
 * updatePreview(false), and any other action, such as UP or CANCEL, calls updatePreview(true).
 * Returning true keeps the rest of the gesture coming to this listener.
 */
package app.talmeren.click;

import android.view.MotionEvent;
import android.view.View;

import com.cs.bd.jaltanor.func.talmeren.TalmeRenActivity;

public final class SeekTouchListener implements View.OnTouchListener {
    public final TalmeRenActivity activity;

    public SeekTouchListener(TalmeRenActivity activity) {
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
            activity.updatePreview(false);
        }
        return true;
    }
}
