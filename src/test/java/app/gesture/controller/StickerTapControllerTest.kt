package app.gesture.controller

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** E5: the sticker's delete and flip icons act on a tap, not on a slide. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickerTapControllerTest {
    private fun event(action: Int, x: Float, y: Float): MotionEvent {
        val now = SystemClock.uptimeMillis()
        return MotionEvent.obtain(now, now, action, x, y, 0)
    }

    private fun tap(controller: RemoveController, view: View, upX: Float) {
        controller.onTouchEvent(view, event(MotionEvent.ACTION_DOWN, 10f, 10f))
        controller.onTouchEvent(view, event(MotionEvent.ACTION_UP, upX, 10f))
    }

    @Test
    fun deleteTapRemovesStickerButSlideKeepsIt() {
        val app = RuntimeEnvironment.getApplication()
        val layout = FrameLayout(app)
        val sticker = View(app)
        layout.addView(sticker)

        tap(RemoveController(), sticker, 30f) // moved 20 px: no tap
        assertSame(layout, sticker.parent)

        tap(RemoveController(), sticker, 13f) // within 5 px: a tap
        assertNull(sticker.parent)
        assertEquals(0, layout.childCount)
    }

    @Test
    fun flipTapMirrorsDrawingUntilTappedAgain() {
        val app = RuntimeEnvironment.getApplication()
        val sticker = View(app)
        val canvas = Canvas(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888))
        val flip = MirrorController()

        flip.onTouchEvent(sticker, event(MotionEvent.ACTION_DOWN, 10f, 10f))
        flip.onTouchEvent(sticker, event(MotionEvent.ACTION_UP, 11f, 10f))
        // Mirrored: the overlay saves the canvas and draw restores it.
        flip.drawOverlay(sticker, canvas)
        assertEquals(2, canvas.saveCount)
        flip.draw(sticker, canvas)
        assertEquals(1, canvas.saveCount)

        flip.onTouchEvent(sticker, event(MotionEvent.ACTION_DOWN, 10f, 10f))
        flip.onTouchEvent(sticker, event(MotionEvent.ACTION_UP, 10f, 10f))
        flip.drawOverlay(sticker, canvas)
        assertEquals(1, canvas.saveCount)
    }
}
