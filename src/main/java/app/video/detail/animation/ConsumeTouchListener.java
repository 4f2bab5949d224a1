/*
 * A single shared touch listener that reports every touch as handled by returning true, so the
 * view it is attached to consumes each touch.
 */
package app.video.detail.animation;

import android.view.MotionEvent;
import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.fragment.VideoDetailFragment;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View it, MotionEvent event) {
        // This local copy of DEFAULT_STATE is never read.
        int i2 = VideoDetailFragment.DEFAULT_STATE;
        return true;
    }
}
