/*
 * Shared, stateless touch listener that reports every touch as handled.
 */
package app.share.ui;

import android.view.MotionEvent;
import android.view.View;

import com.cs.bd.jaltanor.func.share.ShareFragment;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = ShareFragment.UNSET;
        // Returning true consumes the event, so the view's own touch handling, clicks included,
        // never receives it.
        return true;
    }
}
