/*
 * Runs AlbumActivity against a gallery the test controls. MediaProvider, registered under
 * MediaStore's authority, answers every query with the rows that photo adds, and photo writes a
 * real 40x40 JPEG so each listed path exists on disk. Intents are built by AlbumLauncher and read
 * from the application's queue of started activities. open and clickItem then poll the main
 * looper, with real sleeps, until the asynchronous gallery load or a list row is ready. The tests
 * cover folder switching, the first-time tip dialog, permission denial with the demo folder,
 * result mode, face detection with the model-photo dialog, and the demo flow.
 */
package com.cs.bd.jaltanor.func.album

import android.Manifest
import com.cs.bd.jaltanor.func.editor.function.EditorFx
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import album.media.source.MediaStoreQuery
import app.album.launch.AlbumLauncher
import app.jaltanor.core.business.config.AppSettings
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.func.album.util.AlbumStartType
import com.cs.bd.jaltanor.func.demo.ui.DemoDorbeRenActivity
import com.cs.bd.jaltanor.func.editor.EditorActivity
import com.cs.bd.jaltanor.util.kit.StoreKit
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
import java.io.File

/** The album loads the gallery from MediaStore (or the demo photos), and a picked photo goes on to the card's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AlbumActivityTest {
    /** The gallery as MediaStore's Files table answers it: the rows a test puts in [rows]. */
    class MediaProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the uri, projection, selection and sort order. Each query returns every stored
         * row, in insertion order, under FILE_PROJECTION's columns, so each row array must list
         * its values in that column order.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(MediaStoreQuery.FILE_PROJECTION).apply { rows.forEach { addRow(it) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * Kept in the companion so the test and the provider instance Robolectric creates
             * share one list; reset empties it before each test.
             */
            val rows = ArrayList<Array<Any?>>()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        StoreKit.getMmkv().clear()
        MediaProvider.rows.clear()
        // The provider is registered under the authority "media", which is MediaStore's, so the
        // album's MediaStore queries reach this provider.
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        EditorFx.freshFaceSdk()
    }

    /** A JPEG in Pictures/[dir] listed in MediaStore (id, data, w, h, size, mime, name, duration, media type 1). */
    private fun photo(dir: String, name: String): String {
        // Files go under the app's external Pictures directory, in one subdirectory per folder
        // name, which gives the album folders such as Camera and Download.
        val file = File(app.getExternalFilesDir("Pictures"), "$dir/$name")
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Each row's id is the number of rows so far plus one, so the third photo added gets id 3.
        // file.length() is read after the JPEG is written, so the size column is real.
        MediaProvider.rows.add(arrayOf(MediaProvider.rows.size + 1L, file.absolutePath, 40, 40, file.length(), "image/jpeg", name, 0L, 1))
        return file.absolutePath
    }

    private fun launchedIntent(start: () -> Unit): Intent {
        start()
        // AlbumLauncher starts the album from the application context, so the intent is read from
        // the application's shadow rather than an activity's.
        return shadowOf(app).nextStartedActivity
    }

    private fun open(intent: Intent): AlbumActivity {
        val activity = Robolectric.buildActivity(AlbumActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s of wall time. Each pass sleeps briefly for the background load and
        // then advances the main looper so its results can be delivered.
        while (activity.mediaFileList.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        return activity
    }

    private fun clickItem(activity: AlbumActivity, position: Int, list: RecyclerView = activity.binding.albumImageRecycler) {
        val end = System.currentTimeMillis() + 10_000
        // A row has no view holder until the RecyclerView has laid it out, so this loop waits for
        // layout, and the assertion below then names the missing position.
        while (list.findViewHolderForAdapterPosition(position) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        val holder = list.findViewHolderForAdapterPosition(position)
        assertNotNull("item $position not shown", holder)
        holder!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun pickedPhotoOpensTheCardsEditorTool() {
        // Granting storage permissions up front skips the permission guide and lets the album read
        // the fake MediaStore.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val newest = photo("Camera", "b.jpg")
        photo("Camera", "a.jpg")
        // The card's module AppSettings.HAIR decides both the first-time tip and the editor tool
        // ("FuncHair") asserted at the end.
        val card = CardItemInfo(7, "", "", "", "", AppSettings.HAIR, 0, 0)
        val other = photo("Download", "c.jpg")
        val activity = open(launchedIntent { AlbumLauncher.startAlbumForCard(app, card) })

        // The first time a hair card opens the album, the tip is shown once.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("dialog_tag"))
        // already_show_tip is the stored flag that limits the tip to its first showing.
        assertTrue(StoreKit.getBoolean("already_show_tip", false))
        // Permission granted: no permission guide, and the folder list starts closed.
        activity.binding.run {
            assertEquals(listOf(View.GONE, View.GONE, View.GONE),
                listOf(llFakePermissionDialog, flPermission, albumTipsPermission).map { it.visibility })
            assertFalse(folderRecycler.isShown)
        }
        // Photo roll first: the camera tile, then the photos newest first.
        assertEquals(1, activity.mediaFolderList[activity.mediaFolderSelectedIndex].id)
        // Type 2 marks the camera tile at position 0; the photos follow it, and type 0 (filtered
        // below) marks a photo.
        assertEquals(2, activity.mediaFileList[0].type)
        assertEquals(newest, activity.mediaFileList[1].uri)

        // The title opens the folder list; a folder picked there closes it and shows its photos.
        activity.binding.selectorLayout.performClick()
        assertTrue(activity.binding.folderRecycler.isShown)
        // Picking the Download folder must close the list, rename the title and leave c.jpg as the
        // only photo.
        clickItem(activity, activity.mediaFolderList.indexOfFirst { it.name == "Download" }, activity.binding.folderRecycler)
        assertFalse(activity.binding.folderRecycler.isShown)
        assertEquals("Download", activity.binding.tvFolderName.text.toString())
        assertEquals(listOf(other), activity.mediaFileList.filter { it.type == 0 }.map { it.uri })
        // The title is tapped again only after the arrow animation has had time to finish.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)  // the arrow turns back first
        activity.binding.selectorLayout.performClick()
        // Switching back to Camera means the index of the newest photo below is looked up in the
        // roll.
        clickItem(activity, activity.mediaFolderList.indexOfFirst { it.name == "Camera" }, activity.binding.folderRecycler)

        // The picked path, the navigation name and the card itself go to EditorActivity as its
        // extras, as the next assertions check.
        clickItem(activity, activity.mediaFileList.indexOfFirst { it.uri == newest })
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, next.component!!.className)
        assertEquals(newest, next.getStringExtra("FROM_IMAGE"))
        assertEquals("FuncHair", next.getStringExtra("FROM_NAVIGATION"))
        assertEquals(card, next.getParcelableExtra<CardItemInfo>("FROM_DATA"))
    }

    @Test
    fun firstPaintingAlbumSlidesTheTipInAndOkClosesIt() {
        // the card Home's painting entrance opens the album with
        val card = CardItemInfo(topModuleId = AppSettings.PAINTING, defaultCategoryId = AppSettings.PAINTING_CATEGORY)
        // Built directly instead of through open, because the painting album starts on the camera
        // fragment instead of waiting on a media list.
        val activity = Robolectric.buildActivity(AlbumActivity::class.java, launchedIntent { AlbumLauncher.startAlbumForCard(app, card) }).setup().get()
        val tip = activity.supportFragmentManager.findFragmentByTag("dialog_tag") as AlbumTipDialogFragment
        // Right after creation the tip's bottom panel is not yet shown; it appears only after the
        // delay below.
        assertFalse(tip.binding.bottomLayout.isShown)
        // the painting card's album opens on the camera
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("AppCameraFragment"))

        // half a second later the panel slides in with its words and 确定
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(tip.binding.bottomLayout.isShown)
        // A positive height shows the panel was actually laid out, not just made visible.
        assertTrue(tip.binding.bottomLayout.height > 0)
        tip.binding.tvOk.performClick()
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        // Tapping OK and idling must remove the tip fragment from the activity.
        assertFalse(tip.isAdded)
    }

    @Test
    fun resultRequestReturnsThePickedPath() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val path = photo("Download", "c.jpg")
        // With these arguments the album returns its pick as an activity result instead of opening
        // another screen, as the assertions below check.
        val activity = open(AlbumLauncher.createIntent(app, 1, null, arrayListOf(), -1, false, true, true, false, true, false, false, true, 0))

        // Position 1 is the one photo, after the camera tile at 0.
        clickItem(activity, 1)
        // The pick comes back with result code 1001 and the path under test_params, and the album
        // finishes.
        assertEquals(1001, shadowOf(activity).resultCode)
        assertEquals(path, shadowOf(activity).resultIntent.getStringExtra("test_params"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutPermissionTheDemoFolderShowsAndADenialIsKept() {
        // No permission is granted here, so the album falls back to the demo folder.
        val activity = open(launchedIntent { AlbumLauncher.startAlbum(app) })

        // The in-app guide comes first, over the demo folder (camera tile and one demo photo).
        assertEquals(View.VISIBLE, activity.binding.llFakePermissionDialog.visibility)
        // The demo folder has id 5 and is the only folder listed.
        assertEquals(5, activity.mediaFolderList.single().id)
        // It holds the camera tile (type 2) and one demo photo (type 4), whose path is a .jpg
        // file.
        assertEquals(listOf(2, 4), activity.mediaFileList.map { it.type })
        assertTrue(activity.mediaFileList[1].uri!!.endsWith(".jpg"))

        activity.binding.tvFakeDialogRequestPermission.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // Robolectric does not answer a permission request by itself, so the denial of both
        // permissions is delivered by hand.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
        // The denial is stored under key_album_permission_denied and the denied-forever layout is
        // shown.
        assertTrue(StoreKit.getBoolean("key_album_permission_denied", false))
        assertEquals(View.VISIBLE, activity.binding.flPermissionDeniedForever.visibility)
    }

    @Test
    fun photoWithoutAFaceOffersAModelPhotoInstead() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The plain 40x40 bitmap holds no face, so the face check started with detectFace fails
        // for it.
        photo("Camera", "wall.jpg")
        val activity = open(launchedIntent { AlbumLauncher.startAlbum(app, detectFace = true) })

        clickItem(activity, 1)
        var dialog: ModelConfirmationDialog? = null
        val end = System.currentTimeMillis() + 10_000
        // The dialog is found by walking the window's view tree, not through the fragment manager,
        // and the face check finishes asynchronously, hence the polling.
        while (dialog == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            dialog = find(activity.window.decorView, ModelConfirmationDialog::class.java)
        }
        assertNotNull("no face dialog", dialog)
        assertTrue(dialog!!.findViewById<android.widget.TextView>(com.jaltanor.editor.R.id.tv_choose_model).text.isNotEmpty())
        // Nothing is started until the user accepts the model photo.
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        dialog!!.findViewById<View>(com.jaltanor.editor.R.id.tv_choose_model).performClick()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, next.component!!.className)
        // The editor receives the dialog's model photo path, not the photo the user tapped.
        assertEquals(dialog.currentImagePath, next.getStringExtra("FROM_IMAGE"))
    }

    @Test
    fun demoPhotoOfAFaceCheckedTypeOpensItsDemoScreen() {
        val card = CardItemInfo(5, "", "", "", "", AppSettings.FACE_FAKE, 0, 0)
        // With a FACE_FAKE card and the DEMO_PROCESS start type, a tapped demo photo goes to that
        // card's demo screen instead of the editor.
        val activity = open(launchedIntent {
            AlbumLauncher.startAlbum(app, cardItemInfo = card, detectFace = true, startTypeId = AlbumStartType.DEMO_PROCESS.typeId)
        })
        // The demo photo the app copied from its assets at start.
        val demoPhoto = activity.mediaFileList[1].uri!!
        // The demo photo must exist as a real file for the face check to read.
        assertTrue(File(demoPhoto).isFile)

        clickItem(activity, 1)
        var next: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        // The face check finishes asynchronously, so the started intent is polled for up to 10 s.
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            next = shadowOf(activity).nextStartedActivity
        }
        assertEquals(DemoDorbeRenActivity::class.java.name, next!!.component!!.className)
        // The demo screen receives the demo photo's own path.
        assertEquals(demoPhoto, next.getStringExtra("args_img_path"))
    }

    /**
     * Depth-first search that returns the first view of the type, checking a group itself before
     * its children.
     */
    private fun <T> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }
}
