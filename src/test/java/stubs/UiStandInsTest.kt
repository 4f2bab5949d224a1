package stubs

import android.app.Activity
import android.app.Application
import android.hardware.Camera
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.danikula.videocache.Config
import com.danikula.videocache.HttpProxyCacheServer
import com.danikula.videocache.file.Md5FileNameGenerator
import com.danikula.videocache.file.TotalSizeLruDiskUsage
import com.danikula.videocache.headers.EmptyHeadersInjector
import com.danikula.videocache.sourcestorage.DatabaseSourceInfoStorage
import com.daasuu.mp4compose.composer.Mp4Composer
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonAdapter
import com.kk.taurus.playerbase.AVPlayer
import com.kk.taurus.playerbase.entity.DataSource
import com.kk.taurus.playerbase.event.OnErrorEventListener
import com.kk.taurus.playerbase.event.OnPlayerEventListener
import com.kk.taurus.playerbase.player.IPlayer
import com.github.mmin18.widget.RealtimeBlurView
import com.jaeger.library.StatusBarUtil
import com.kk.taurus.playerbase.receiver.BaseCover
import com.kk.taurus.playerbase.receiver.ReceiverGroup
import com.kk.taurus.playerbase.widget.BaseVideoView
import com.lxj.easyadapter.ItemViewDelegate
import com.marvhong.videoeffect.GlVideoView
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupStatus
import com.lxj.xpopup.impl.LoadingPopupView
import io.fotoapparat.Fotoapparat
import io.fotoapparat.selector.back
import io.fotoapparat.view.CameraView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The stand-ins of stubs/ for the outside UI and media libraries do their work. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class UiStandInsTest {

    private class CountingLoadingPopup(activity: Activity) : LoadingPopupView(activity) {
        val calls = mutableListOf<String>()
        override fun onCreate() { super.onCreate(); calls += "create" }
        override fun onShow() { calls += "show" }
        override fun onDismiss() { calls += "dismiss" }
        override fun onDestroy() { calls += "destroy" }
    }

    @Test
    fun popupShowsOnItsActivityAndDismissesOnBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val popup = CountingLoadingPopup(activity)
        popup.title = "Loading"
        popup.popupInfo = PopupInfo().apply { isDismissOnTouchOutside = false; isDestroyOnDismiss = true }
        popup.show()

        val decor = activity.window.decorView as ViewGroup
        assertSame(decor, popup.parent)
        assertEquals(PopupStatus.Show, popup.popupStatus)
        assertEquals("Loading", (popup.tv_title as TextView).text.toString())
        assertEquals(listOf("create", "show"), popup.calls)

        popup.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        popup.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertNull(popup.parent)
        assertTrue(popup.isDismiss)
        assertEquals(listOf("create", "show", "dismiss", "destroy"), popup.calls)
    }

    @Test
    fun easyAdapterBindsItsItemsAndReportsClicks() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = MultiItemTypeAdapter(listOf("a", "b"))
        adapter.addItemDelegate(object : ItemViewDelegate<String> {
            override val layoutId = android.R.layout.simple_list_item_1
            override fun isForViewType(item: String, position: Int) = true
            override fun convert(holder: ViewHolder, t: String, position: Int) {
                holder.setText(android.R.id.text1, "$position:$t")
            }
        })
        var clicked = -1
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.SimpleOnItemClickListener() {
            override fun onItemClick(view: android.view.View, holder: RecyclerView.ViewHolder, position: Int) {
                clicked = position
            }
        })
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.measure(1000, 1000)
        recyclerView.layout(0, 0, 1000, 1000)

        assertEquals(2, recyclerView.childCount)
        val second = recyclerView.getChildAt(1)
        assertEquals("1:b", (second.findViewById<TextView>(android.R.id.text1)).text.toString())
        second.performClick()
        assertEquals(1, clicked)
    }

    @Test
    fun skeletonStandsInForTheAdapterUntilHidden() {
        val context = RuntimeEnvironment.getApplication()
        val recyclerView = RecyclerView(context)
        val actual = MultiItemTypeAdapter(listOf("x"))
        val screen = Skeleton.bind(recyclerView).adapter(actual).load(android.R.layout.simple_list_item_1)
            .count(3).frozen(false).show()
        assertTrue(recyclerView.adapter is SkeletonAdapter)
        assertEquals(3, recyclerView.adapter!!.itemCount)
        screen.hide()
        assertSame(actual, recyclerView.adapter)
    }

    @Test
    fun composerHandsTheFileThroughAndReportsCompletion() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val src = File(dir, "in.mp4").apply { writeBytes(ByteArray(200_000) { it.toByte() }) }
        val dest = File(dir, "out.mp4")
        val done = CountDownLatch(1)
        var lastProgress = 0.0
        var failed: Exception? = null
        Mp4Composer(src.path, dest.path).size(100, 100).listener(object : Mp4Composer.Listener {
            override fun onProgress(progress: Double) { lastProgress = progress }
            override fun onCurrentWrittenVideoTime(timeUs: Long) {}
            override fun onCompleted() = done.countDown()
            override fun onCanceled() = done.countDown()
            override fun onFailed(exception: Exception) { failed = exception; done.countDown() }
        }).start()
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertNull(failed)
        assertEquals(1.0, lastProgress, 1e-9)
        assertTrue(src.readBytes().contentEquals(dest.readBytes()))
    }

    @Test
    fun videoCacheGivesTheCachedFileElseTheUrl() {
        val context = RuntimeEnvironment.getApplication()
        val root = File(context.cacheDir, "video-cache").apply { mkdirs() }
        val names = Md5FileNameGenerator()
        val server = HttpProxyCacheServer(Config(root, names, TotalSizeLruDiskUsage(1L shl 20),
            DatabaseSourceInfoStorage(context), EmptyHeadersInjector()))
        val url = "https://example.org/v/clip.mp4"
        assertEquals(url, server.getProxyUrl(url))
        File(root, names.generate(url)).writeBytes(byteArrayOf(1, 2, 3))
        assertTrue(server.getProxyUrl(url).startsWith("file:"))
        assertTrue(server.getProxyUrl(url).endsWith(".mp4"))
    }

    @Test
    fun playerReportsPreparedStartAndErrors() {
        val context = RuntimeEnvironment.getApplication()
        val path = File(context.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(10)) }.path
        ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(path),
            ShadowMediaPlayer.MediaInfo(5000, 0))
        val events = mutableListOf<Int>()
        val errors = mutableListOf<Int>()
        val player = AVPlayer(context)
        player.setOnPlayerEventListener { code, _: Bundle? -> events += code }
        player.setOnErrorEventListener { code, _: Bundle? -> errors += code }
        player.setDataSource(DataSource(path))
        player.start()
        ShadowLooper.idleMainLooper()
        assertTrue(events.containsAll(listOf(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET,
            OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, OnPlayerEventListener.PLAYER_EVENT_ON_START,
            OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START)))
        assertEquals(IPlayer.STATE_STARTED, player.state)
        assertEquals(5000, player.duration)
        player.stop()
        assertEquals(IPlayer.STATE_STOPPED, player.state)

        player.setDataSource(DataSource())
        assertEquals(listOf(OnErrorEventListener.ERROR_EVENT_IO), errors)
        assertEquals(IPlayer.STATE_ERROR, player.state)
    }

    @Suppress("DEPRECATION")
    @Test
    fun cameraTakesAPictureOfThePreviewSize() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val noCamera = Fotoapparat(activity, CameraView(activity), null, back())
        noCamera.start()
        assertNull(noCamera.takePicture().toBitmap().await())

        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val view = CameraView(activity)
        activity.setContentView(view)
        val fotoapparat = Fotoapparat(activity, view, null, back())
        fotoapparat.start()
        val photo = fotoapparat.takePicture().toBitmap().await()
        assertNotNull(photo)
        val size = Camera.open(0).parameters.previewSize
        assertEquals(size.width, photo!!.bitmap.width)
        assertEquals(size.height, photo.bitmap.height)
        fotoapparat.stop()
        assertFalse(fotoapparat.takePicture().toBitmap().await() != null)
    }

    @Test
    fun videoViewDrivesTheCoversOfItsGroup() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val path = File(activity.cacheDir, "cover.mp4").apply { writeBytes(ByteArray(10)) }.path
        ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(path),
            ShadowMediaPlayer.MediaInfo(3000, 0))
        val seen = mutableListOf<Int>()
        val cover = object : BaseCover(activity) {
            override fun onCreateCoverView(context: android.content.Context) = android.view.View(context)
            override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) { seen += eventCode }
            override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {}
        }
        val videoView = BaseVideoView(activity)
        activity.setContentView(videoView)
        videoView.setReceiverGroup(ReceiverGroup(null).apply { addReceiver("cover", cover) })
        videoView.setDataSource(DataSource(path))
        videoView.start()
        ShadowLooper.idleMainLooper()
        assertTrue(videoView.isPlaying)
        assertTrue(seen.contains(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED))
        assertNotNull(cover.view.parent)
        assertSame(videoView, generateSequence(cover.view.parent) { (it as? android.view.View)?.parent }
            .firstOrNull { it === videoView })
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun glVideoViewHandsOverItsSurfaceAndWidgetsDraw() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = GlVideoView(activity)
        var surface: android.graphics.SurfaceTexture? = null
        view.init { surface = it }
        assertNull(surface)
        activity.setContentView(view)
        assertNotNull(surface)

        StatusBarUtil.setColor(activity, 0xFF336699.toInt(), 0)
        assertEquals(0xFF336699.toInt(), activity.window.statusBarColor)

        val blur = RealtimeBlurView(activity, null)
        blur.setOverlayColor(0x80FFFFFF.toInt())
        val bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        blur.layout(0, 0, 4, 4)
        blur.draw(android.graphics.Canvas(bitmap))
        assertEquals(0x80, android.graphics.Color.alpha(bitmap.getPixel(1, 1)))
    }
}
