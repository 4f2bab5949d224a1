package com.cs.bd.jaltanor.func.editor.function

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.editor.navigation.NavigationManager
import app.face.FaceApi
import app.editor.task.SkeletonTransition
import com.cs.bd.jaltanor.func.editor.EditorActivity
import com.cs.bd.jaltanor.util.FaceAppUtil
import com.lxj.xpopup.core.BasePopupView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

/** Shared steps of the editor tool tests: a photo, the editor opened on a tool, waiting. */
object EditorFx {

    /** A 400x400 JPEG: a skin-coloured oval (a face by the face SDK's rule) on blue, or blue only. */
    fun photo(face: Boolean, faceLeft: Float = 120f): File {
        val bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(30, 60, 160))
        if (face) canvas.drawOval(faceLeft, 80f, faceLeft + 160f, 300f, Paint().apply { color = Color.rgb(220, 170, 140) })
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo_${System.nanoTime()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }

    /** EditorActivity as AlbumActivity starts it (EditorActivity.start) on the tool [nav]. */
    fun open(nav: String, photo: File): EditorActivity {
        val app = RuntimeEnvironment.getApplication()
        EditorActivity.start(app, photo.absolutePath, nav, null, false)
        return Robolectric.buildActivity(EditorActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    fun current(): SkeletonTransition = NavigationManager.current!!.function

    fun currentName(): String = NavigationManager.current!!.name

    /** Runs the main looper and lets background work go on until [done] or 15 s. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** The popups shown over the activity's window. */
    fun popups(activity: EditorActivity): List<BasePopupView> {
        val found = mutableListOf<BasePopupView>()
        fun walk(v: View) {
            if (v is BasePopupView && v.isShow) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    /** Robolectric's StatFs reports no free space; the download engine checks it: the space a phone has. */
    fun phoneStorage() = ShadowStatFs.registerStats("/", 8_000_000, 4_000_000, 4_000_000)

    /**
     * FaceApi.engine is static and outlives each test's application (whose FaceAppUtil would wait
     * for an engine made for an earlier one): lets the app's client finish, then starts it afresh.
     */
    fun freshFaceSdk() {
        FaceAppUtil.instance!!.isInitSuccess()
        FaceApi.engine = null
        FaceAppUtil(RuntimeEnvironment.getApplication())
    }
}
