/*
 * Puts a DOWN and then a MOVE through DragController on a plain View. It checks that the
 * translation equals the finger's travel: 60 − 10 = 50 on x and 40 − 10 = 30 on y.
 */
package app.gesture.controller

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Dragging a pasted view moves it by the finger's travel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DragControllerTest {
    /**
     * The down time and event time are the same, and the meta state is 0.
     */
    private fun event(action: Int, x: Float, y: Float): MotionEvent {
        val now = SystemClock.uptimeMillis()
        return MotionEvent.obtain(now, now, action, x, y, 0)
    }

    @Test
    fun dragMovesViewByFingerTravel() {
        val view = View(RuntimeEnvironment.getApplication())
        val drag = DragController(false, false)
        drag.onTouchEvent(view, event(MotionEvent.ACTION_DOWN, 10f, 10f))
        drag.onTouchEvent(view, event(MotionEvent.ACTION_MOVE, 60f, 40f))
        assertEquals(50f, view.translationX, 0.01f)
        assertEquals(30f, view.translationY, 0.01f)
    }
}
