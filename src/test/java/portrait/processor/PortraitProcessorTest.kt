/*
 * Builds a 64x64 photo (white, with a black square in the middle) and runs it through a
 * PortraitProcessor as a SegmentTask. It then polls the result LiveData until a value lands or 20
 * s pass, and checks the code, the width and the alpha at one background pixel and one person
 * pixel.
 */
package portrait.processor

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import com.cs.bd.jaltanor.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import portrait.processor.result.SegmentResult

/**
 * A segmentation task run on the portrait processor (model loaded on its pool) posts a success whose bitmap
 * is the photo's background cut out: opaque where the background is, transparent over the person.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PortraitProcessorTest {

    @Test
    fun segmentPostsTheBackgroundCutOut() {
        val photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            // The square covers pixels 16 to 47 on each axis, so (32, 32) lies inside it and (2,
            // 2) lies in the white border.
            for (y in 16 until 48) for (x in 16 until 48) setPixel(x, y, Color.BLACK)
        }
        val processor = PortraitProcessor(RuntimeEnvironment.getApplication())
        val result = MutableLiveData<SegmentResult>()
        processor.execute(SegmentTask(processor, result, photo))

        val end = System.currentTimeMillis() + 20_000
        // Idling the main looper every 50 ms runs what the task posted to the main thread, which
        // is where the LiveData's value gets set.
        while (result.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        // After a timeout the value is still null, and assertNotNull fails.
        val segment = result.value
        assertNotNull(segment)
        assertEquals(SegmentResult.RESULT_SUCCESS, segment!!.code)
        assertEquals(64, segment.bitmap.width)
        assertEquals(255, Color.alpha(segment.bitmap.getPixel(2, 2)))
        assertEquals(0, Color.alpha(segment.bitmap.getPixel(32, 32)))
    }
}
