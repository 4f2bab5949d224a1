package ad.interstitial;

import android.view.MotionEvent;
import android.view.View;

/** Passes the ad's touches to its gesture detector (which records the touch points) and leaves them to the view's own click handling. */
public final class TouchForwarder implements View.OnTouchListener {
    public final InterstitialAdCore core;

    public TouchForwarder(InterstitialAdCore core) {
        this.core = core;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (core.gestureDetector != null) {
            core.gestureDetector.onTouchEvent(event);
        }
        return false;
    }
}
