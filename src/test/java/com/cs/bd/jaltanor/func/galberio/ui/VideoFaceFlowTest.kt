package com.cs.bd.jaltanor.func.galberio.ui

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.View
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.videoface.VideoFaceReportDTO
import com.cs.bd.jaltanor.func.album.AlbumActivity
import com.cs.bd.jaltanor.util.kit.StoreKit
import localserver.LocalServer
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
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * A4: the video face check (VideoEditorActivity, opened by the album with "videoPath") trims, clips and uploads the
 * video, then asks the face server; the face swap screen (GalbeRioEditorActivity) fills a face slot from the album
 * and uploads it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class VideoFaceFlowTest {
    private lateinit var server: LocalServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        StoreKit.getMmkv().clear()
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
    fun clipIsUploadedAndSentToTheFaceCheck() {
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

        // The clip went to the bucket; the face server has no answer here, so the check ends as an error.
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

    @Test
    fun faceSlotIsFilledFromTheAlbumAndUploaded() {
        val report = VideoFaceReportDTO("r1", "http://oss.example/v.mp4", "http://oss.example/v.json",
            listOf("http://oss.example/f1.jpg", "http://oss.example/f2.jpg"))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(report.video_url), ShadowMediaPlayer.MediaInfo(8_000, 0))
        val activity = Robolectric.buildActivity(GalbeRioEditorActivity::class.java,
            Intent(app, GalbeRioEditorActivity::class.java).putExtra("galbeRioVideoData", report)).setup().get()
        assertEquals(2, activity.galbeRioRVAdapter.itemCount)
        activity.binding!!.tvTitle.performClick()  // swap before any face is chosen: no crash

        val adapter = activity.galbeRioRVAdapter
        val slot = adapter.onCreateViewHolder(activity.binding!!.divider, 0) as com.cs.bd.jaltanor.func.galberio.ui.adapter.GalbeRioRVAdapter.GalbeRioVH
        adapter.onBindViewHolder(slot, 1)
        slot.binding.faceImageOne.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AlbumActivity::class.java.name, pick.intent.component!!.className)
        assertTrue(pick.intent.getBooleanExtra("a_need_result", false))

        val face = File(app.getExternalFilesDir("Pictures"), "me.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(pick.intent, 1001, Intent().putExtra("test_params", face.absolutePath))
        assertEquals(listOf("", face.absolutePath), activity.userFaceList)
        idle { activity.cloudFaceList.isNotEmpty() }
        assertEquals(listOf(null, "http://oss.example/user/user_face/me.jpg"), activity.cloudFaceList)
    }
}
