/*
 * Robolectric tests for GalbeRioActivity's video navigation. The first test taps the home-to-album
 * button twice, around the first-open guide, and checks the album intents that result. The second
 * test answers MediaStore video queries through VideoProvider, a content provider registered under
 * the "media" authority whose query returns rows from a static list. It seeds one MP4 row and
 * matching shadow metadata, opens the video album, taps the row, and checks the trim screen's
 * duration, bar, thumbnails, playback indicator and back navigation. Because the rows live in a
 * companion object shared across tests, reset must clear them and register the provider again
 * before each test.
 */
package com.cs.bd.jaltanor.func.galberio.ui

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.album.AlbumActivity
import com.cs.bd.jaltanor.func.galberio.data.model.VideoModel
import com.cs.bd.jaltanor.func.galberio.ui.fragment.album.VideoAlbumFragment
import com.cs.bd.jaltanor.func.galberio.ui.fragment.editor.VideoEditorFragment
import com.cs.bd.jaltanor.func.galberio.viewModel.VideoAlbumViewModel
import com.cs.bd.jaltanor.func.galberio.widget.VideoFirstOpenDialog
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.concurrent.TimeUnit

/** The video flow (GalbeRioActivity hosting video_nav): first-open dialog, the album of MP4s, the trim screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class VideoTrimFlowTest {
    /** MediaStore's video table: the rows in [rows]. */
    class VideoProvider : ContentProvider() {
        /**
         * Returning true marks the provider as ready; it needs no setup.
         */
        override fun onCreate() = true
        /**
         * Every row in rows is returned whatever the uri, selection, arguments or sort order, with
         * columns named by the caller's projection. Each seeded row must therefore list its values
         * in the order of that projection.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { rows.forEach { addRow(it) } }
        /**
         * Writes are ignored: insert returns no uri, and delete and update report zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * The list is static, so a test can fill it before the framework creates the provider
             * instance; reset clears it so rows don't carry over from one test to the next.
             */
            val rows = ArrayList<Array<Any?>>()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // Clearing the store unsets "key_video_first_open", so the first tap in a test always
        // shows the guide.
        StoreKit.getMmkv().clear()
        VideoProvider.rows.clear()
        // "media" is MediaStore's authority, so the album's video queries reach VideoProvider.
        Robolectric.setupContentProvider(VideoProvider::class.java, "media")
    }

    /**
     * This polls up to 10 s, sleeping 20 ms and running 100 ms of main-looper work each round. On
     * timeout it returns quietly and leaves the failure to the next assertion.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * The cast fails the test if content_layout holds anything but a NavHostFragment.
     */
    private fun navHost(activity: GalbeRioActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.content_layout) as NavHostFragment

    @Test
    fun firstTapShowsTheGuideThenTheVideoAlbumOpens() {
        val activity = Robolectric.buildActivity(GalbeRioActivity::class.java).setup().get()
        val button = activity.findViewById<View>(R.id.btn_video_home_to_album)

        button.performClick()
        ShadowLooper.idleMainLooper()
        // The guide is searched for as a view inside the activity's decor view.
        val dialog = find(activity.window.decorView, VideoFirstOpenDialog::class.java)
        assertNotNull(dialog)
        // getBoolean defaults to true here, so reading false proves the first tap wrote the flag.
        assertFalse(StoreKit.getBoolean("key_video_first_open", true))
        // On the first tap only the guide appears; no activity is started.
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // The guide's upload button opens the album of videos; later taps open it directly.
        dialog!!.findViewById<View>(R.id.btn_video_first_dialog_upload).performClick()
        // Two intents are now queued, one from the guide's upload button and one from this tap.
        // nextStartedActivity pops them in that order.
        button.performClick()
        for (next in listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity)) {
            assertEquals(AlbumActivity::class.java.name, next.component!!.className)
            assertTrue(next.getBooleanExtra("a_show_video", false))
        }
    }

    @Test
    fun pickedVideoOpensTheTrimScreen() {
        val file = File(app.getExternalFilesDir("Movies"), "clip.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        // _id, _data, _display_name, resolution, _size, duration, date_modified
        VideoProvider.rows.add(arrayOf(1L, file.absolutePath, "clip.mp4", "720x1280", 64L, 25_000L, 100L))
        // The retriever and the player are both given 25000 ms, so every duration the editor reads
        // agrees.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.absolutePath), MediaMetadataRetriever.METADATA_KEY_DURATION, "25000")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(25_000, 0))
        val activity = Robolectric.buildActivity(GalbeRioActivity::class.java).setup().get()
        val nav = navHost(activity).navController
        // Navigating straight to the album skips the home button and its guide.
        nav.navigate(R.id.videoAlbumFragment)
        ShadowLooper.idleMainLooper()

        // The primary navigation fragment is the fragment shown for the current destination.
        val album = navHost(activity).childFragmentManager.primaryNavigationFragment as VideoAlbumFragment
        assertEquals(listOf(file.absolutePath), album.videoViewModel.videos.value!!.map(VideoModel::path))
        val list = album.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_video_album)
        // The !! fails the test if row 0 was not laid out after idling.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.videoEditorFragment, nav.currentDestination!!.id)
        val editor = navHost(activity).childFragmentManager.primaryNavigationFragment as VideoEditorFragment
        assertEquals(file.absolutePath, editor.currentVideo.path)
        // A 25 s clip: the bar spans a 10 s window over a scrolling strip of 25 thumbnails.
        idle { editor.binding!!.tvVideoEditorTotalDuration.text.isNotEmpty() }
        assertEquals(" / 00:25", editor.binding!!.tvVideoEditorTotalDuration.text.toString())
        // For a 25 s clip the bar's selection and rightProgress are both capped at the 10 s
        // window.
        assertEquals(10_000L, editor.seekBar.selectedMaxValue)
        assertEquals(10_000L, editor.rightProgress)
        // each thumbnail is a tenth of the trim area wide
        assertTrue(editor.videoEditAdapter.onCreateViewHolder(editor.binding!!.rvThumbVideoEditor, 0).itemView.layoutParams.width > 0)
        // The clip plays and its indicator is placed on the strip (no "init Error"); back returns to the album.
        val indicator = editor.binding!!.ivIndicatorVideoEditor
        assertTrue(editor.mediaPlayer.isPlaying && indicator.visibility == View.VISIBLE)
        // The indicator's margin starts at thumbPadding or further right, which places it on the
        // strip.
        assertTrue((indicator.layoutParams as FrameLayout.LayoutParams).leftMargin >= VideoEditorFragment.thumbPadding)
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.videoAlbumFragment, nav.currentDestination!!.id)
    }

    /**
     * Searches depth-first, the root first, and returns the first view of the given type, or null
     * if none matches.
     */
    private fun <T> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }
}
