/*
 * Shows the unedited picture for as long as the contrast view is pressed, and logs
 * contrast_photo_cli once per press, on its first touch.
 */
package app.editor.main.click;

import android.view.MotionEvent;
import android.view.View;

import app.stats.StatsLogger;

import com.cs.bd.jaltanor.func.editor.function.main.MainFunction;
import com.cs.bd.jaltanor.statistics.Keys104;

public final class ContrastTouchListener implements View.OnTouchListener {
    public final MainFunction mainFunction;

    public ContrastTouchListener(MainFunction mainFunction) {
        this.mainFunction = mainFunction;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            // The original stays visible while the finger is held down
            if (actionMasked != MotionEvent.ACTION_MOVE) {
                // Any other action, such as UP or CANCEL, hides the original again, so a lifted or
                // cancelled gesture brings back the edited picture.
                mainFunction.showOriginal(false);
            } else {
                mainFunction.showOriginal(true);
            }
        } else {
            // Logged only on ACTION_DOWN, so a press that moves many times still counts once.
            StatsLogger.logOperation(Keys104.PicEdit.contrast_photo_cli.name(), null, null, "1");
            mainFunction.showOriginal(true);
        }
        // Every event is consumed, including DOWN, which keeps the rest of the gesture coming to
        // this listener.
        return true;
    }
}
