/*
 * Hides the result view while the effect image is pressed or dragged and shows it again on any
 * other touch action.
 */
package app.demo.guide.confirm;

import android.view.MotionEvent;
import android.view.View;

import com.cs.bd.jaltanor.func.demo.ui.DemoTalmeRenActivity;

/**
 * 点击到效果图时的触摸监听器
 */
public final class TalmeRenTouchListener implements View.OnTouchListener {
    public final DemoTalmeRenActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        DemoTalmeRenActivity activity = this.activity;
        int zero = DemoTalmeRenActivity.ZERO;
        int actionMasked = event.getActionMasked();
        // 0 is MotionEvent.ACTION_DOWN and 2 is ACTION_MOVE, and both hide the result. Every other
        // action, such as ACTION_UP or ACTION_CANCEL, shows it again.
        if (actionMasked == 0) {
            activity.updateResultVisibility(false);
        } else if (actionMasked != 2) {
            activity.updateResultVisibility(true);
        } else {
            activity.updateResultVisibility(false);
        }
        // Returning true consumes the down event, which keeps the later move and up events coming
        // to this listener.
        return true;
    }

    public TalmeRenTouchListener(DemoTalmeRenActivity activity) {
        this.activity = activity;
    }
}
