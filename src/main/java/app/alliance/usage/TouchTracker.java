/*
 * Records touch coordinates and times from a gesture detector into an ad load controller. onDown
 * stores the press point as both the down and up positions, plus the time. A tap, long press or
 * fling then overwrites the up position, and recordPositions derives difference strings against
 * the reference width and height. Every callback does nothing while no controller is set.
 */
package app.alliance.usage;

import android.view.GestureDetector;
import android.view.MotionEvent;

import ad.load.callback.AdLoadController;

import app.common.TextFormatUtils;

public final class TouchTracker extends GestureDetector.SimpleOnGestureListener {

    public AdLoadController adData = null;
    public TouchTracker(AdLoadController adData) {
        this.adData = adData;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        if (adData != null) {
            // Up is set equal to down so that recordPositions still finds parseable up values if
            // no release callback has updated them yet.
            adData.downX = (int)e.getX()+"";
            adData.downY = (int)e.getY()+"";
            adData.upX = (int)e.getX()+"";
            adData.upY = (int)e.getY()+"";

            long time = System.currentTimeMillis();
            adData.downTime = String.valueOf(time);

            String downX = adData.downX;
            String downY = adData.downY;
            String logTag = AppConfig2.logTag;
        }

        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    /**
     * All four positions must hold integer text, as onDown leaves them, because Integer.parseInt
     * throws on anything else.
     */
    public final void recordPositions() {
        if (adData != null) {
            adData.diffDownX = TextFormatUtils.appendDifference(adData.refWidth, Integer.parseInt(adData.downX), new StringBuilder());
            adData.diffDownY = TextFormatUtils.appendDifference(adData.refHeight, Integer.parseInt(adData.downY), new StringBuilder());
            adData.diffUpX = TextFormatUtils.appendDifference(adData.refWidth, Integer.parseInt(adData.upX), new StringBuilder());
            adData.diffUpY = TextFormatUtils.appendDifference(adData.refHeight, Integer.parseInt(adData.upY), new StringBuilder());
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        if (adData != null) {
            // The tap's release point replaces the copy of the press point that onDown stored.
            adData.upX = (int)e.getX()+"";
            adData.upY = (int)e.getY()+"";

            recordPositions();

            String upX = adData.upX;
            String upY = adData.upY;
            String logTag = AppConfig2.logTag;
        }

        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        if (adData != null) {
            adData.upX = (int)e.getX()+"";
            adData.upY = (int)e.getY()+"";

            recordPositions();

            String upX = adData.upX;
            String upY = adData.upY;
            String logTag = AppConfig2.logTag;
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (adData != null) {
            // The release point comes from e2, the event where the fling ended.
            adData.upX = (int)e2.getX()+"";
            adData.upY = (int)e2.getY()+"";

            recordPositions();

            String upX = adData.upX;
            String upY = adData.upY;
            String logTag = AppConfig2.logTag;
        }

        return super.onFling(e1, e2, velocityX, velocityY);
    }

}
