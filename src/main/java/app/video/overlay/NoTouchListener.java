/*
 * Shared touch listener that consumes every event, so the view it guards, such as the styled seek
 * bar, never responds to touch.
 */
package app.video.overlay;

import android.view.MotionEvent;
import android.view.View;

public final class NoTouchListener implements View.OnTouchListener {
    public static final NoTouchListener instance = new NoTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true; // Always consume touch events
    }
}
