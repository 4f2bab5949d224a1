package com.cs.bd.jaltanor.func.galberio.ui

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.TextView
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.videoface.VideoFaceReportDTO
import com.cs.bd.jaltanor.func.album.AlbumActivity
import com.cs.bd.jaltanor.func.galberio.ui.adapter.GalbeRioRVAdapter
import com.cs.bd.jaltanor.purchase.PurchaseTesting
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import localserver.AiResults
import localserver.LocalServer
import org.jcodec.api.SequenceEncoder
import org.jcodec.common.model.ColorSpace
import org.jcodec.common.model.Picture
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * A4: the video face check (VideoEditorActivity, opened by the album with "videoPath") trims, clips and uploads the
 * video, then asks the face server, which finds the clip's face; the face swap screen (GalbeRioEditorActivity)
 * lists it, fills its slot from the album, uploads the picture and has the server swap it into the clip. A clip
 * the server cannot read ends the check as an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class VideoFaceFlowTest {
    private lateinit var server: LocalServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        StoreKit.getMmkv().clear()
        PurchaseTesting.forgetToast()
        server = LocalServer.start()
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!until() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun unreadableClipIsUploadedAndTheCheckEndsAsAnError() {
        val video = File(app.getExternalFilesDir("Movies"), "party.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(256) { it.toByte() }) }
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.absolutePath), MediaMetadataRetriever.METADATA_KEY_DURATION, "25400")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.absolutePath), ShadowMediaPlayer.MediaInfo(25_400, 0))
        val activity = Robolectric.buildActivity(VideoEditorActivity::class.java,
            Intent(app, VideoEditorActivity::class.java).putExtra("videoPath", video.absolutePath)).setup().get()
        idle { activity.videoDuration > 0 }

        // 25.4 s rounds to 25 s; the bar selects the first 10 s (at least 3 s) of it.
        assertEquals(" / 00:25", activity.binding!!.durationText.text.toString())
        assertEquals(10_000L, activity.seekBar.selectedMaxValue)

        activity.binding!!.actionButton.performClick()
        idle { activity.binding!!.flVideoFaceDetect.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.binding!!.flVideoFaceDetect.visibility)
        idle { server.uploads.isNotEmpty() && activity.binding!!.flVideoFaceDetect.visibility == View.GONE }

        // The clip went to the bucket; the face server cannot read it, so the check ends as an error.
        val uploaded = server.uploads.entries.single()
        assertEquals("user/video_face/" + File(activity.outputPath).name, uploaded.key)
        assertArrayEquals(video.readBytes(), uploaded.value)
        assertEquals(View.GONE, activity.binding!!.flVideoFaceDetect.visibility)
    }

    @Test
    fun unreadableVideoClosesTheScreen() {
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource("/nowhere/x.mp4"), IllegalArgumentException("not a video"))
        val activity = Robolectric.buildActivity(VideoEditorActivity::class.java,
            Intent(app, VideoEditorActivity::class.java).putExtra("videoPath", "/nowhere/x.mp4")).setup().get()
        assertTrue(activity.isFinishing)
    }

    /** An H.264 clip of [frames] frames, 160 x 160: a skin-coloured oval (a face by the face rule) on blue. */
    private fun clip(file: File, frames: Int) {
        val encoder = SequenceEncoder.createSequenceEncoder(file, 8)
        repeat(frames) {
            val picture = Picture.create(160, 160, ColorSpace.RGB)
            val data = picture.getPlaneData(0)
            for (y in 0 until 160) for (x in 0 until 160) {
                val face = (x - 80) * (x - 80) / 1600f + (y - 80) * (y - 80) / 3025f < 1f
                val rgb = if (face) intArrayOf(220, 170, 140) else intArrayOf(30, 60, 160)
                for (c in 0..2) data[(y * 160 + x) * 3 + c] = (rgb[c] - 128).toByte()
            }
            encoder.encodeNativeFrame(picture)
        }
        encoder.finish()
    }

    @Test
    fun faceOfTheClipIsSwappedForThePictureFromTheAlbum() {
        val video = File(app.getExternalFilesDir("Movies"), "party.mp4").apply { parentFile!!.mkdirs() }
        clip(video, 4)
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.absolutePath), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.absolutePath), ShadowMediaPlayer.MediaInfo(4_000, 0))
        val check = Robolectric.buildActivity(VideoEditorActivity::class.java,
            Intent(app, VideoEditorActivity::class.java).putExtra("videoPath", video.absolutePath)).setup().get()
        idle { check.videoDuration > 0 }
        check.binding!!.actionButton.performClick()
        idle { shadowOf(check).peekNextStartedActivity() != null }

        // the server found the clip's one face: its crop, on the local server for Glide
        val open = shadowOf(check).nextStartedActivity
        assertEquals(GalbeRioEditorActivity::class.java.name, open.component!!.className)
        @Suppress("DEPRECATION")
        val report = open.getSerializableExtra("galbeRioVideoData") as VideoFaceReportDTO
        assertEquals("http://oss.example/user/video_face/" + File(check.outputPath).name, report.video_url)
        assertEquals(1, report.face_url_list.size)
        assertTrue(report.face_url_list[0], report.face_url_list[0].startsWith(AiResults.url(server, "")))

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(report.video_url), ShadowMediaPlayer.MediaInfo(4_000, 0))
        val activity = Robolectric.buildActivity(GalbeRioEditorActivity::class.java, open).setup().get()
        val adapter = activity.galbeRioRVAdapter
        assertEquals(1, adapter.itemCount)
        activity.binding!!.tvTitle.performClick()  // swap before any face is chosen: no crash
        val slot = adapter.onCreateViewHolder(activity.binding!!.divider, 0) as GalbeRioRVAdapter.GalbeRioVH
        adapter.onBindViewHolder(slot, 0)
        slot.binding.faceImageOne.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AlbumActivity::class.java.name, pick.intent.component!!.className)
        assertTrue(pick.intent.getBooleanExtra("a_need_result", false))

        // the user's face: a green square
        val face = File(app.getExternalFilesDir("Pictures"), "me.jpg").apply { parentFile!!.mkdirs() }
        val green = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB).apply { for (y in 0 until 64) for (x in 0 until 64) setRGB(x, y, 0x20C040) }
        javax.imageio.ImageIO.write(green, "jpg", face)
        shadowOf(activity).receiveResult(pick.intent, 1001, Intent().putExtra("test_params", face.absolutePath))
        assertEquals(listOf(face.absolutePath), activity.userFaceList)
        idle { activity.cloudFaceList.isNotEmpty() }
        assertEquals(listOf("http://oss.example/user/user_face/me.jpg"), activity.cloudFaceList)

        activity.binding!!.tvTitle.performClick()
        val swapped = AiResults.url(server, "swap-3.mp4")
        idle { toast() == "Face Swap Success: $swapped" }
        assertEquals("Face Swap Success: $swapped", toast())
    }

    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast)?.text?.toString()
}
