package app.video.export.encoder

import android.media.MediaCodecInfo
import android.media.MediaFormat
import d.m.a.h.k.render.GPUImageFilterGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import java.io.File

/**
 * The GL export itself (EGL window surface, GLES drawing, a hardware AVC encoder) needs a device that
 * Robolectric lacks; these are the rules it rests on: frames at 30 fps over the duration, the bit rate, and the
 * compatible-encoder choice (Kirin's encoder when the device lists it, else Google's, even sizes).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FilterVideoEncoderTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val callback = object : VideoEncoder.Callback {
        override fun onSuccess(file: File) {}
        override fun onProgress(progress: Float, time: Long) {}
        override fun onError() {}
    }

    private fun encoder(durationMs: Long) =
        FilterVideoEncoder(durationMs, GPUImageFilterGroup(), File(folder.root, "out.mp4").path, 721, 1281, 1f, callback)

    @After
    fun reset() = ShadowMediaCodecList.reset()

    @Test
    fun framesAtThirtyPerSecondAndTheDefaultBitRate() {
        assertEquals(150, encoder(5000).frameCount)
        assertEquals(75, encoder(2500).frameCount)
        assertEquals(0, encoder(30).frameCount)
        assertEquals(20_000_000, encoder(5000).calculateBitrate())
    }

    private fun listEncoder(name: String) = ShadowMediaCodecList.addCodec(
        MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(true).setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                .setIsEncoder(true)
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface))
                .build()).build())

    @Test
    fun compatibleEncoderPrefersKirinsWhenListed() {
        listEncoder("OMX.google.h264.encoder")
        listEncoder("OMX.hisi.video.encoder.avc")
        assertEquals("OMX.hisi.video.encoder.avc", encoder(5000).createCompatibleEncoder(721, 1281, 8_000_000)!!.name)
    }
}
