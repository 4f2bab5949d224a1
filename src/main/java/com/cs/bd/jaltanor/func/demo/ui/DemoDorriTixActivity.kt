/*
 * Shows a demo that turns the face in a user's photo into an animal result. onCreate reads the
 * card info and image path from the intent. On an IO coroutine it compresses and decodes the
 * image, finds the first face and cuts two crops around it: a tight one for ivOriginal and a wider
 * one that becomes originBitmap. On the main thread it loads the result image of a model picked
 * through DorriTixBean.PICKER and hands both bitmaps to a DorriTixDrawer run by the
 * SurfaceRenderer. On completion the surface goes away and the result, back button, ad and action
 * buttons appear; launchResult closes the guide, opens the album and finishes the page.
 */
package com.cs.bd.jaltanor.func.demo.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import ads.interstitial.InterstitialPreloader
import face.morph.model.SurfaceRenderer
import app.ui.util.setVisible
import app.album.launch.AlbumLauncher
import dorritix.data.DorriTixBean
import app.demo.guide.DemoGuideManager
import app.demo.guide.confirm.DorriTixPick1Listener
import app.demo.guide.confirm.DorriTixPick2Listener
import app.demo.guide.confirm.DorriTixPick3Listener
import app.logging.Logger2
import app.stats.StatsLogger
import com.cs.bd.jaltanor.ad.funcproxy.DemoResultBannerAdProxy
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.databinding.ActivityDemoDorriTixBinding
import com.cs.bd.jaltanor.func.album.util.AlbumStartType
import com.cs.bd.jaltanor.func.dorritix.util.DorriTixDrawer
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.cs.bd.jaltanor.util.AssetsUtil
import com.cs.bd.jaltanor.util.FaceAppUtil
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import id.zelory.compressor.Compressor
import java.io.File
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 演示页：裁剪照片中的人脸并播放变动物特效，结束后展示结果
class DemoDorriTixActivity : BaseActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate, so every later binding use
     * sees that same view tree.
     */
    private val binding by lazy {
        ActivityDemoDorriTixBinding.inflate(layoutInflater)
    }

    val interstitialAd by lazy {
        InterstitialPreloader()
    }

    private val bannerAd by lazy {
        DemoResultBannerAdProxy()
    }

    /**
     * Created on the first render and kept, so a later render reuses this surface instead of
     * adding another view.
     */
    private var surfaceView: SurfaceView? = null

    private val renderer by lazy { SurfaceRenderer() }

    /**
     * Holds the wider grid-area crop, not the full decoded photo; it is the origin bitmap given to
     * the drawer.
     */
    private var originBitmap: Bitmap? = null //原始图片

    private var resultBitmap: Bitmap? = null//结果图片

    private var cardItemInfo: CardItemInfo? = null

    /**
     * Replaced by a fresh pick on the main thread before the result image is loaded, so the name
     * shown at completion matches the loaded result.
     */
    private var animalModel: DorriTixBean = DorriTixBean.PICKER.pick()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Both ads are requested before any image work; the banner container is made visible only
        // when the effect completes.
        interstitialAd.load(this)
        bannerAd.requestBanner(this, binding.flAdContainer)
        // Without extras nothing is decoded or rendered; only the button wiring below runs.
        intent.extras?.let {
            cardItemInfo = it.getParcelable("card_item_info")
            val strPath = it.getString("params_img_path") ?: ""
            lifecycleScope.launch(Dispatchers.IO) {
                // Runs on Dispatchers.IO because compressing and decoding are blocking file work;
                // the compressed copy, not the original file, is decoded.
                val file = Compressor.compress(this@DemoDorriTixActivity, File(strPath))
                val bitmap = BitmapFactory.decodeFile(file.toString())
                synchronized(FaceAppUtil::class.java) {
                    // Fails the coroutine with IllegalStateException when FaceAppUtil has no
                    // instance, before the non-null assertion below.
                    check(FaceAppUtil.instance != null) { "FaceAppUtil have not init!" }
                }
                val faceAppUtil = FaceAppUtil.instance!!
                // Only the first detected face is used; a null result or an empty list leaves face
                // null.
                val face = faceAppUtil.getFaceRects(bitmap)?.let { faceRects ->
                    faceRects.firstOrNull()
                }
                // If decoding or detection gives null, no crop is made and no effect starts, so
                // the page keeps its initial views.
                if (bitmap != null && face != null) {
                    //脸部区域
                    val max = max(face.width, face.height).toFloat()
                    // Face crop: a square of side 1.6 times the larger face edge, starting 0.3 of
                    // that edge left of and above the face, floored at 0. For a face at (100, 200)
                    // sized 80x100: max=100, left=70, top=170, width and height up to 160.
                    val left = max(0f, face.x - max * 0.3f).toInt()
                    val top = max(0f, face.y - max * 0.3f).toInt()
                    // Width is capped at bitmap.width - left and height at bitmap.height - top,
                    // keeping the rectangle inside the bitmap as createBitmap requires.
                    val with = min(bitmap.width - left.toFloat(), max * 1.0f + max * 0.3f * 2).toInt()
                    val height = min(bitmap.height - top.toFloat(), max * 1.0f + max * 0.3f * 2).toInt()
                    val firstBitmap = Bitmap.createBitmap(bitmap, left, top, with, height)
                    // Views are only touched on the main thread; the coroutine then resumes on IO
                    // for the second crop.
                    withContext(Dispatchers.Main) {
                        binding.ivOriginal.setImageBitmap(firstBitmap)
                    }
                    // 网格区域（以人脸边长的 10% 为单位，宽 9 份、高 12 份）
                    val max2 = max * 0.1f
                    // Grid crop: max2 is 10% of the face edge, and the area is 9 by 12 such units
                    // plus a 30% margin on each side. With max=100 and a face at (100, 200):
                    // left2=73, top2=164, width up to 144, height up to 192.
                    val left2 = max(0f, face.x - max2 * 9 * 0.3f).toInt()
                    val top2 = max(0f, face.y - max2 * 12 * 0.3f).toInt()
                    val with2 = min(bitmap.width - left2.toFloat(), max * 0.1f * 9 * 1.0f + max2 * 9 * 0.3f * 2).toInt()
                    val height2 = min(bitmap.height - top2.toFloat(), max * 0.1f * 12 * 1.0f + max2 * 12 * 0.3f * 2).toInt()
                    val secondBitmap = Bitmap.createBitmap(bitmap, left2, top2, with2, height2)
                    withContext(Dispatchers.Main) {
                        originBitmap = secondBitmap
                        originBitmap?.let {
                            binding.ivOriginalBegin.setImageBitmap(it)
                        }
                        animalModel = DorriTixBean.PICKER.pick()
                        // Read from the external assets directory by the model's resultPath;
                        // ivResul gets it now but is made visible only at completion.
                        resultBitmap = BitmapFactory.decodeFile(File(AssetsUtil.externalDir, animalModel.resultPath).absolutePath)
                        binding.ivResul.setImageBitmap(resultBitmap)
                        //开启特效
                        originBitmap?.let {origin->
                            resultBitmap?.let { result->
                                val drawer = DorriTixDrawer(this@DemoDorriTixActivity, origin, result, startDraw = {
                                    MainThreadKit.runOnMainThread {
                                        // Posted to the main thread, so the still image is hidden
                                        // only once drawing begins, whichever thread the drawer
                                        // calls from.
                                        setVisible(binding.ivOriginalBegin, false)
                                    }
                                }, complete = {
                                    renderer.stop()
                                    StatsLogger.logOperation(
                                        Keys104.DemoGuide.jy_loading_result.name,
                                        "1",
                                        null,
                                        cardItemInfo?.topModuleId?.let(
                                            DemoGuideManager::getGuideTypeCode
                                        ),
                                    )
                                    StatsLogger.logOperation(
                                        operationCode = Keys104.DemoGuide.jy_result_view.name,
                                        extraOne = cardItemInfo?.topModuleId?.let(
                                            DemoGuideManager::getGuideTypeCode
                                        ),
                                    )
                                    Logger2.debug("DemoDorriTixActivity") { "渲染完成" }
                                    MainThreadKit.runOnMainThread {
                                        // Before this block, complete stops the renderer and logs
                                        // the loading-result and result-view events; removing the
                                        // container takes the effect off screen before the result
                                        // views are shown.
                                        binding.clBackground.removeView(binding.flSurfaceContainer)
                                        binding.tvAnimal.text = animalModel.animalName
                                        setVisible(binding.ivResul, true)
                                        setVisible(binding.slOriginal, true)
                                        setVisible(binding.backButton, true)
                                        setVisible(binding.flAdContainer, true)
                                        setVisible(binding.textViewTryMyPhoto, true)
                                        setVisible(binding.textViewChangeModel, true)
                                    }
                                })
                                // On the first render surfaceView is null, so a full-size centered
                                // SurfaceView is created, stored and added to flSurfaceContainer;
                                // later renders reuse it.
                                val surface = surfaceView.let { view->
                                    if (view == null) {
                                        SurfaceView(this@DemoDorriTixActivity).also {
                                            surfaceView = it
                                            binding.flSurfaceContainer.addView(
                                                it,
                                                FrameLayout.LayoutParams(
                                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                                    FrameLayout.LayoutParams.MATCH_PARENT
                                                ).apply {
                                                    gravity = Gravity.CENTER
                                                }
                                            )
                                        }
                                    } else {
                                        view
                                    }
                                }
                                renderer.setRenderer(drawer)
                                renderer.attachSurface(surface)
                            }
                        }
                    }
                }
            }
        }

        // Still valid though read after the launch: cardItemInfo was assigned synchronously from
        // the extras before the coroutine started, so it is null only when that data is missing.
        val functionType = cardItemInfo?.topModuleId

        // Hidden until the effect completes; with the empty onBackPressed, the user cannot leave
        // before the result is shown.
        binding.backButton.setVisibility(View.GONE)
        binding.backButton.setOnClickListener(DorriTixPick1Listener(this, functionType))
        binding.textViewTryMyPhoto.setOnClickListener(DorriTixPick2Listener(this, functionType))
        binding.textViewChangeModel.setOnClickListener(DorriTixPick3Listener(this, functionType))
    }

    /**
     * Does not call super, so the system back press is ignored and the page is left only through
     * its buttons.
     */
    override fun onBackPressed() {

    }

    companion object {
        const val DEFAULT_INDEX = 0

        // 关闭引导并跳转相册
        fun launchResult(activity: DemoDorriTixActivity, isFromDemo: Boolean) {
            // The companion can read the activity's private cardItemInfo directly.
            val typeId = activity.cardItemInfo?.topModuleId
            // isFromDemo selects DEMO_PROCESS, otherwise NORMAL; its typeId is passed to the
            // album.
            val startType =
                if (isFromDemo) AlbumStartType.DEMO_PROCESS else AlbumStartType.NORMAL
            DemoGuideManager.dismissGuide()
            // The album is asked to detect faces only when DemoGuideManager accepts the module id
            // as a valid guide type; this page finishes after the album is started.
            AlbumLauncher.startAlbum(
                activity,
                cardItemInfo = activity.cardItemInfo,
                detectFace = DemoGuideManager.isValidGuideType(typeId),
                startTypeId = startType.typeId,
            )
            activity.finish()
        }
    }
}
