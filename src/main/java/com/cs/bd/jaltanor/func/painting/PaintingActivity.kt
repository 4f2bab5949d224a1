/*
 * Turns a photo passed in the intent into a painting-style render and offers a share screen over
 * the result. onCreate reads the image path, and when that file exists it runs setupIntentData on
 * an IO coroutine. That step compresses the photo and rotates it by its EXIF tag, parses template
 * resources, and requires exactly one detected face. It then reads gender and race from a padded
 * face crop, picks a matching template at random, and either downloads the template zip or renders
 * at once. setupRender builds a PaintingDrawer on a SurfaceView, and the rendererReady flag gates
 * every later pause, resume and stop call on the renderer.
 */
package com.cs.bd.jaltanor.func.painting

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.album.launch.AlbumLauncher
import app.editor.listener.VideoPlayer
import app.painting.FinishActivityOnClickListener
import app.painting.ScanFaceErrorRunnable
import app.painting.ShowScanFaceErrorRunnable
import app.painting.ShowScanFaceTooMuchRunnable
import app.painting.ShowVideoAnimationRunnable
import app.logging.Logger2
import app.stats.StatsLogger
import app.log.ToastUtils
import app.download.task.TaskData
import face.morph.model.SurfaceRenderer
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FuncTabInfo
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.databinding.ActivityPaintingBinding
import com.cs.bd.jaltanor.dialog.CommonConfirmDialog
import com.cs.bd.jaltanor.func.home.viewmodel.HomeViewModel
import com.cs.bd.jaltanor.func.painting.render.PaintingDrawer
import com.cs.bd.jaltanor.func.share.ShareFragment
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.cs.bd.jaltanor.util.FaceAppUtil
import com.cs.bd.jaltanor.util.ViewAttr
import com.cs.bd.jaltanor.util.download.DownloadCenter
import com.cs.bd.jaltanor.util.download.DownloadState
import com.cs.bd.jaltanor.util.kit.FileKit
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import com.facesdk.bean.FaceFeatures
import com.kk.taurus.playerbase.entity.DataSource
import com.jaltanor.editor.R
import id.zelory.compressor.Compressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import kotlin.math.max
import kotlin.math.min

/**
 * Serves as the click listener for the save button and as the ShareFragment callback, so the share
 * overlay's back and result events return here.
 */
class PaintingActivity : BaseActivity(), View.OnClickListener, ShareFragment.ShareCallback {

    companion object {
        /**
         * Template index used when a resource's more value is missing or does not parse as an Int.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set on the main thread in setupIntentData after rotation; it feeds face detection and
     * becomes the drawer's source image.
     */
    private var originBitmap: Bitmap? = null
    private var paintingBitmap: Bitmap? = null
    /**
     * Taken from the template zip when present, otherwise from the painting_bg drawable.
     */
    private var backgroundBitmap: Bitmap? = null
    /**
     * Created on the first successful setupRender and reused on later calls, so the container
     * never holds two surfaces.
     */
    private var surfaceView: SurfaceView? = null

    private var funcTabInfo: FuncTabInfo? = null
    /**
     * Filled only from resources whose remark splits into more than two underscore-separated
     * parts.
     */
    private val templates = ArrayList<PaintingTemplate>()

    private var selectedTemplate: PaintingTemplate? = null

    // 标志，判断渲染器是否启动与初始化完成
    private var rendererReady = false

    /**
     * Defaults that are overwritten by the detected face's features before templates are filtered.
     */
    private var gender = FaceFeatures.Gender.Male
    private var race = FaceFeatures.Race.Whites

    /**
     * Gender and races drive template matching, zipUrl keys the download, and name and index are
     * handed to PaintingDrawer.
     */
    inner class PaintingTemplate(
        id: Long,
        val gender: FaceFeatures.Gender,
        val races: List<FaceFeatures.Race>,
        val name: String,
        val zipUrl: String,
        val index: Int
    )


    /**
     * Reacts only to the COMPLETE state and ignores progress or failure updates, so rendering
     * starts once the zip is on disk.
     */
    private val downloadObserver = ChangeObserver {
        if (it?.state == DownloadState.COMPLETE) {
            setupRender()
        }
    }

    /**
     * Wraps a lambda as a LiveData Observer; currentUrl records which URL it watches so it can be
     * unregistered before a new observation and in onDestroy.
     */
    class ChangeObserver(private val onChange: (data: TaskData?) -> Unit) : Observer<TaskData?> {

        var currentUrl: String? = null

        override fun onChanged(data: TaskData?) {
            onChange.invoke(data)
        }
    }

    /**
     * Paused, resumed and released with the activity lifecycle; its playing state is passed to
     * ShareFragment.
     */
    @JvmField var videoPlayer = VideoPlayer(true)
    @JvmField val dataSource = DataSource()


    /**
     * Returns silently until the selected template's zip has finished downloading, and it needs
     * selectedTemplate to be non-null on entry.
     */
    fun setupRender() {
        val zipPath = DownloadCenter.getCompletedPath(selectedTemplate!!.zipUrl) ?: return

        // Each asset may be stored as either .jpg or .png inside the extracted zip folder.
        val bgFile = FileKit.resolveFile(zipPath, "background", ".jpg", ".png")
        val paintFile = FileKit.resolveFile(zipPath, "painting", ".jpg", ".png")
        backgroundBitmap = BitmapFactory.decodeFile(bgFile.absolutePath)
        paintingBitmap = BitmapFactory.decodeFile(paintFile.absolutePath)
        if (backgroundBitmap == null) {
            backgroundBitmap =
                BitmapFactory.decodeResource(resources, R.drawable.painting_bg)
        }
        // If any bitmap failed to decode, nothing is attached and rendererReady stays false, so
        // the lifecycle methods leave the renderer alone.
        if (originBitmap != null && paintingBitmap != null && selectedTemplate != null && backgroundBitmap != null) {
            // runOnUiThread runs the block at once on the main thread and posts it from any other
            // thread.
            runOnUiThread {
                binding.titleView.alpha = 1f
                binding.backButton.alpha = 1f
            }
            // The source photo is checked again here, and the render fails with an exception if it
            // has been removed since onCreate.
            val file = File(filePath)
            if (!file.exists() || !file.isFile) {
                throw NullPointerException("file must exists or isFile")
            }
            var filename = file.name;
            // The base name with no extension labels the output, so IMG_01.jpg becomes IMG_01.
            var fileName = filename.substringBeforeLast(".")

            val drawer = PaintingDrawer(
                this,
                fileName,
                originBitmap!!,
                paintingBitmap!!,
                backgroundBitmap!!,
                selectedTemplate!!.name,
                selectedTemplate!!.index,
                {
                    // The first callback hides the still preview so the surface shows through. The
                    // second stops the renderer and hands the finished video file to
                    // ShowVideoAnimationRunnable on the UI thread.
                    binding.imageView.alpha = 0f
                },
                { videoFile: File ->
                    renderer.stop()
                    runOnUiThread(ShowVideoAnimationRunnable(this, videoFile))
                }
            )
            // The drawer is set before the surface is attached so the renderer has something to
            // draw when the surface comes up.
            renderer.setRenderer(drawer)
            if (surfaceView == null) {
                surfaceView = SurfaceView(this)
                val params =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                params.gravity = Gravity.CENTER
                binding.flSurfaceContainer.addView(surfaceView, params)
            }
            renderer.attachSurface(surfaceView!!)
            // Set only after attachment, so onPause, onResume and onDestroy never touch an
            // unattached renderer.
            rendererReady = true
        }
    }


    /**
     * Lazy, so no renderer is built unless a template reaches setupRender.
     */
    private val renderer by lazy { SurfaceRenderer() }

    lateinit var binding: ActivityPaintingBinding

    /**
     * Hides the loading view and shows a tips dialog. Confirming closes this screen and reopens
     * the album with the same card and materials and with face detection on; cancelling leaves the
     * screen as it is.
     */
    fun showFaceTipsDialog(string: String) {
        showLoading(false)
        CommonConfirmDialog.show(
            this@PaintingActivity,
            R.layout.dialog_check_face_tips,
            string,
            listener = object : CommonConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    finish()
                    AlbumLauncher.startAlbum(
                        this@PaintingActivity,
                        cardItemInfo = cardInfo,
                        materialInfo = materialInfos,
                        detectFace = true
                    )
                }

                override fun onCancel() {

                }

            }
        )
    }

    override fun onShare() {

    }

    /**
     * Kept after the first click and reused, and each click gives it fresh arguments.
     */
    private var shareFragment: ShareFragment? = null
    /**
     * An empty value skips the media-scan broadcast in onClick.
     */
    @JvmField var resultPath = ""
    /**
     * Holds the video container's on-screen bounds for ShareFragment.
     */
    private val viewAttr = ViewAttr()
    private var shareShowing = false

    /**
     * Does nothing if the share screen was never opened. The 400 ms delay matches the header fade
     * in onClick, after which the title and back button reappear and the fragment is removed.
     */
    override fun onBack() {
        val shareFragment = shareFragment ?: return
        shareShowing = false
        shareFragment.updatePreviewPosition()
        binding.videoContainer.postDelayed({
            binding.backButton.alpha = 1f
            binding.titleView.alpha = 1f
            supportFragmentManager.beginTransaction().remove(shareFragment).commit()
        }, 400)
    }

    /**
     * While the share overlay is visible, back closes the overlay instead of the activity.
     */
    override fun onBackPressed() {
        if (shareShowing) {
            onBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onChangePic() {

    }

    /**
     * Records the video container's screen position and size, registers the result file with the
     * media scanner, then adds ShareFragment over the root view and fades the header out.
     */
    override fun onClick(v: View) {
        StatsLogger.logOperation(Keys104.Celebrity.celebrity_change_save.name)
        val location1 = IntArray(2)
        binding.videoContainer.getLocationOnScreen(location1)
        viewAttr.x = location1[0]
        viewAttr.y = location1[1]
        viewAttr.width = binding.videoContainer.width
        viewAttr.height = binding.videoContainer.height

        if (shareFragment == null) {
            shareFragment = ShareFragment()
        }

        val bundle = Bundle()
        // The scan broadcast is sent only when the result path is set and the file exists.
        if (resultPath.isNotEmpty()) {
            val file = File(resultPath)
            if (file.exists()) {
                val contentUri: Uri = Uri.fromFile(file)
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = contentUri
                sendBroadcast(mediaScanIntent)
            }
        }
        bundle.putParcelable("card_item_info", cardInfo)
        bundle.putString("from", "from_celebrity")
        bundle.putParcelable("attr_tag", viewAttr)
        bundle.putString("url_tag", resultPath)
        // Tells the fragment whether the video was playing when share was opened.
        bundle.putBoolean("attach_tag", videoPlayer.controller.player.isPlaying())
        shareFragment?.let {
            it.arguments = bundle
            it.callback = this@PaintingActivity

            supportFragmentManager.beginTransaction().run {
                add(R.id.root, it)
                commit()
            }

            binding.titleView.animate().alpha(0f).setDuration(400)
            binding.backButton.animate().alpha(0f).setDuration(400)
            shareShowing = true
        }
    }


    /**
     * The photo path defaults to empty when the extra is absent, and in that case no processing
     * coroutine starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaintingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatsLogger.logOperation(Keys104.Celebrity.celebrity_result_show.name)
        filePath = intent.getStringExtra("FROM_IMAGE") ?: ""
        funcTabInfo = intent.getParcelableExtra("CARD_INFO")

        if (File(filePath).let { it.exists() && it.isFile }) {
            // Compression and face detection run off the main thread, and the UI updates inside
            // switch back to Main.
            lifecycleScope.launch(Dispatchers.IO) {
                setupIntentData()
            }
        }

        // Card and material extras are read after the coroutine launches; they are used later only
        // by the tips dialog and the share arguments.
        materialInfos =
            intent.getParcelableArrayListExtra("material_infos") ?: ArrayList<FunctionInfo>()

        cardInfo = intent.getParcelableExtra("card_item_info")
        binding.titleView.text = resources.getString(R.string.DC_SpecialEffects_title)
        binding.backButton.setOnClickListener(FinishActivityOnClickListener(this))
        binding.tvSave.setOnClickListener(this)

        binding.imageView.alpha = 1f
    }

    /**
     * Unregisters any pending download observer so completion cannot call setupRender on a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        downloadObserver.currentUrl?.let {
            DownloadCenter.unobserveState(it, downloadObserver)
        }
        if (rendererReady) {
            renderer.stop()
        }
        videoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        if (rendererReady) {
            renderer.pause()
        }
        videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        if (rendererReady) {
            renderer.resume()
        }
        videoPlayer.resume()
    }

    private var filePath = ""

    val viewModel: HomeViewModel by lazy {
        getViewModel(HomeViewModel::class.java)
    }
    private var materialInfos: ArrayList<FunctionInfo> = ArrayList()
    private var cardInfo: CardItemInfo? = null
    override fun isBackPressBlocked(): Boolean {
        return true
    }

    /**
     * Runs on the IO dispatcher. It posts UI work to Main, ends early on face-count errors, and
     * sends every other failure path to ScanFaceErrorRunnable.
     */
    private suspend fun setupIntentData() {
        val file = Compressor.compress(this@PaintingActivity, File(filePath))
        withContext(Dispatchers.Main) {
            var tempBitmap = BitmapFactory.decodeFile(file.path)
            // An EXIF read error yields null, which is treated as no rotation.
            val exifInterface = try {
                ExifInterface(file.path)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            // Only the three rotation tags are handled, so mirrored or undefined orientations keep
            // 0 and the bitmap is not rotated.
            var orientation = 0
            if (exifInterface != null) {
                when (exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED
                )) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> orientation = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> orientation = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> orientation = 270
                }
            }
            // A 90° tag turns a 4000×3000 decode into 3000×4000, so the face detector sees the
            // photo upright.
            if (orientation != 0) {
                val matrix = Matrix()
                matrix.postRotate(orientation.toFloat())
                tempBitmap = Bitmap.createBitmap(
                    tempBitmap,
                    0,
                    0,
                    tempBitmap.width,
                    tempBitmap.height,
                    matrix,
                    true
                )
            }
            originBitmap = tempBitmap
            binding.imageView.setImageBitmap(originBitmap!!)
        }

        // For remark 1_3_4 the split is [1, 3, 4], and since its size 3 is above 2 it gives Female
        // (first part not 0) with races Asian and Indian. A non-numeric part makes toInt throw.
        funcTabInfo?.resources?.forEach {
            val split = it.remark.split("_")
            if (split.size > 2) {
                var gender = FaceFeatures.Gender.Male;
                val races = ArrayList<FaceFeatures.Race>()
                split.forEachIndexed { index, itx ->
                    if (index == 0) {
                        gender = if (itx.toInt() == 0) {
                            FaceFeatures.Gender.Male
                        } else {
                            FaceFeatures.Gender.Female
                        }
                    } else {
                        when (itx.toInt()) {
                            1 -> races.add(FaceFeatures.Race.Whites)
                            2 -> races.add(FaceFeatures.Race.Black)
                            3 -> races.add(FaceFeatures.Race.Asian)
                            4 -> races.add(FaceFeatures.Race.Indian)
                            else -> races.add(FaceFeatures.Race.Other)
                        }
                    }
                }
                // A more value of 2 gives index 2, while null or non-numeric text gives
                // DEFAULT_INDEX.
                templates += PaintingTemplate(
                    it.id,
                    gender,
                    races,
                    it.name,
                    it.zipUrl,
                    it.more?.toIntOrNull() ?: DEFAULT_INDEX
                )
            }
        }

        withContext(Dispatchers.Main) {
            showLoading(true)
        }
        // The shared FaceAppUtil instance is read under a class lock and must already be
        // initialised, or processing fails here.
        val faceAppUtil = synchronized(FaceAppUtil::class.java) {
            FaceAppUtil.instance ?: throw IllegalStateException("FaceAppUtil have not init!")
        }
        val faceCount = faceAppUtil.detectFaces(originBitmap)
        Logger2.warn("PaintAAAA") { "face faceCount[$faceCount]" }
        // Exactly one face is required: zero or several faces show their own error and stop.
        if (faceCount == 0) {
            runOnUiThread(ShowScanFaceErrorRunnable(this))
            return
        } else if (faceCount > 1) {
            runOnUiThread(ShowScanFaceTooMuchRunnable(this))
            return
        }

        val faceRect = faceAppUtil.getFaceRects(originBitmap)?.firstOrNull()
        if (faceRect != null && originBitmap != null) {
            val faceCorrection = 15
            // The detected face box is widened by 15 px on every side, and its left and top edges
            // stop at 0. With x=100, y=50, w=200, h=220 the crop is x=85, y=35, w=230, h=250.
            // Width and height are capped so the crop stays inside the bitmap.
            val left = max(0f, faceRect.x - faceCorrection).toInt()
            val top = max(0f, faceRect.y - faceCorrection).toInt()
            val needFaceBitmap = Bitmap.createBitmap(
                originBitmap!!,
                left,
                top,
                min(originBitmap!!.width - left, (faceRect.width + faceCorrection * 2).toInt()),
                min(originBitmap!!.height - top, (faceRect.height + faceCorrection * 2).toInt())
            )
            // Only the first feature set from the padded crop decides race and gender.
            val faceFeaturesList = faceAppUtil.getFaceFeatures(needFaceBitmap)
            if (faceFeaturesList != null && faceFeaturesList.isNotEmpty()) {
                val faceFeatures = faceFeaturesList[0]
                race = faceFeatures.race
                gender = faceFeatures.gender

                // Keeps templates with the same gender whose race list contains the detected race;
                // break stops a template from being added twice.
                val temTemplates = ArrayList<PaintingTemplate>()
                templates.forEach { template ->
                    if (template.gender == gender) {
                        for (itx in template.races) {
                            if (itx == race) {
                                temTemplates.add(template)
                                break
                            }
                        }
                    }
                }
                // With no parsed templates at all, the loading view is hidden, a failure toast is
                // shown and the activity closes.
                if (templates.size < 1) {
                    Logger2.warn("PaintAAA") { "无图片" }
                    MainThreadKit.runOnMainThread {
                        showLoading(false)
                        ToastUtils.showResource(R.string.DC_Cartoon_op_fail)
                        finish()
                    }
                    return
                }
                // If no template matches, the first parsed template is used.
                if (temTemplates.size < 1) {
                    Logger2.warn("PaintAAA") { "找不到面部模型，默认使用第一个" }
                    temTemplates.add(templates[0])
                }
                // Picks uniformly among the matches, so three matches give index 0, 1 or 2.
                selectedTemplate = temTemplates[(0 until temTemplates.size).random()]

                // Any earlier observer is removed before the new URL is observed, so only one
                // download feeds setupRender. A cached zip renders immediately instead.
                withContext(Dispatchers.Main) {
                    val url = selectedTemplate?.zipUrl ?: return@withContext
                    val pathCache = DownloadCenter.getCompletedPath(url)
                    if (pathCache.isNullOrEmpty()) {
                        downloadObserver.currentUrl?.let {
                            DownloadCenter.unobserveState(it, downloadObserver)
                        }
                        downloadObserver.currentUrl = url
                        DownloadCenter.observeState(url, null, downloadObserver)
                        DownloadCenter.startDownload(url)
                    } else {
                        setupRender()
                    }
                }
                // Returning here keeps the successful path from reaching the generic scan-error
                // runnable below.
                return
            }
        }
        // Reached when no face rectangle is returned or the crop yields no features.
        runOnUiThread(ScanFaceErrorRunnable(this))
    }
}
