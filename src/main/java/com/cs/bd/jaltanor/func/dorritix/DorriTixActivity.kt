/*
 * Shows an animal look-alike result for the face in a photo passed in through the intent. onCreate
 * compresses and decodes the photo on the IO dispatcher, finds the first face with FaceAppUtil,
 * and cuts two crops around it. The square crop is shown at once. The taller crop and an animal
 * image chosen by DorriTixBean.PICKER go to a DorriTixDrawer, which SurfaceRenderer draws onto a
 * SurfaceView. The drawer's finish callback removes the surface and reveals the result widgets.
 * saveImg writes a snapshot of clPhoto to DCIM as a PNG and then opens ShareFragment, whose
 * callbacks close it, log shares or finish the page. Lifecycle hooks touch the renderer only after
 * isRendererInit is set, and the banner ad is destroyed on stop and rebuilt on start.
 */
package com.cs.bd.jaltanor.func.dorritix

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.content.Intent
import android.view.Gravity
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import ads.interstitial.BannerAd
import d.m.a.h.event.FinishPreAnimationActivityEvent
import app.solrelin.SolreLinCounter
import app.dorritix.listener.DorriTixAgainClickListener
import app.dorritix.listener.DorriTixCloseClickListener
import app.dorritix.listener.DorriTixSaveClickListener
import dorritix.data.DorriTixBean
import app.log.ToastUtils
import app.logging.Logger2
import app.stats.StatsLogger
import face.morph.model.SurfaceRenderer
import app.ui.util.setVisible
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.databinding.ActivityDorriTixBinding
import com.cs.bd.jaltanor.func.dorritix.util.DorriTixDrawer
import com.cs.bd.jaltanor.func.share.ShareFragment
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.cs.bd.jaltanor.util.AssetsUtil
import com.cs.bd.jaltanor.util.FaceAppUtil
import com.cs.bd.jaltanor.util.ViewAttr
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import com.jaltanor.editor.R
import id.zelory.compressor.Compressor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Serves as the ShareFragment.ShareCallback itself, so onShare, onBack and onChangePic arrive from
 * the share sheet that saveImg attaches.
 */
class DorriTixActivity:BaseActivity(),ShareFragment.ShareCallback{
    private val _binding by lazy {
        ActivityDorriTixBinding.inflate(layoutInflater)
    }
    private val binding get() = _binding

    private var cardItemInfo:CardItemInfo?=null
    /**
     * This first pick is replaced by a new pick in onCreate before any of its fields are read.
     */
    private var animalBean: DorriTixBean = DorriTixBean.PICKER.pick()
    private var adController:BannerAd?=null
    private var surfaceView:SurfaceView?=null
    /**
     * Holds the taller face crop; it is the first image handed to DorriTixDrawer and is shown in
     * ivOriginalBegin until the drawer's first callback hides it.
     */
    private var originBitmap:Bitmap?=null
    /**
     * Decoded from AssetsUtil.externalDir plus the picked bean's resultPath; if that decode yields
     * null, the renderer is never set up.
     */
    private var animalBitmap:Bitmap?=null
    /**
     * Becomes true only after setRenderer and attachSurface have both run, so onPause, onResume
     * and onDestroy never call a renderer that has no surface.
     */
    private var isRendererInit = false

    private val mRenderer by lazy {
        SurfaceRenderer()
    }

    private var mShareFragment: ShareFragment? = null
    /**
     * Set true once the share fragment is committed and reset in onBack; while it is true,
     * onBackPressed ignores the system back.
     */
    private var isShareFragShow = false

    override fun onShare() {
        StatsLogger.logOperation(Keys104.DorriTix.animal_savepage_share.name)
    }

    /**
     * Removes the fragment but keeps the instance in mShareFragment, so the next saveImg reuses it
     * with fresh arguments.
     */
    override fun onBack() {
        mShareFragment?.let {
            isShareFragShow = false
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(it)
            transaction.commit()
            binding.flShareContainer.setVisible(false)
            isShareFragShow = false
        }
    }

    override fun onBackPressed() {
        // While the share sheet is up, system back does nothing here, so the sheet closes only
        // through the onBack callback.
        if (!isShareFragShow) {
            super.onBackPressed()
            EventBus.getDefault().post(FinishPreAnimationActivityEvent(true))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatsLogger.logOperation(Keys104.DorriTix.animal_result_show.name)

        intent.extras?.let{ bundle->
            cardItemInfo = bundle.getParcelable("card_item_info")
            val imgPath = bundle.getString("params_image_path") ?:""
            lifecycleScope.launch(Dispatchers.IO) {
                val bitmap = BitmapFactory.decodeFile(
                    Compressor.compress(this@DorriTixActivity,File(imgPath)).toString()
                )

                // Throws IllegalStateException inside the coroutine when FaceAppUtil has no
                // instance; the lock only guards this read.
                synchronized(FaceAppUtil::class.java) {
                    check(FaceAppUtil.instance!=null) { "FaceAppUtil have not init!" }
                }
                // Only the first detected rectangle is used, even when the photo holds several
                // faces.
                val faceRect = FaceAppUtil.instance!!.getFaceRects(bitmap)?.firstOrNull()

                // If decoding or face detection fails, the user is told to pick another photo and
                // the page closes; isRendererInit stays false, so the lifecycle hooks leave the
                // renderer alone.
                if (bitmap == null || faceRect == null){
                    // 检测脸失败
                    withContext(Dispatchers.Main) {
                        ToastUtils.showResource(R.string.DC_SpecialEffects_scanFaceError)
                        finish()
                    }
                    return@launch
                }

                // The first crop takes a = the larger face side, adds a 0.3a margin before the
                // face, and caps each side at 1.6a or whatever is left of the bitmap. Example:
                // face x=100, y=200, 200x250 on an 800x1000 bitmap gives a=250, left=25, top=125
                // and a 400x400 crop.
                val a = max(faceRect.width,faceRect.height)
                var left = faceRect.x - 0.3f * a
                // Clamping to 0 does not shift the window, so a face near the left or top edge
                // ends up off-centre rather than padded.
                left = if(left>0) left else 0f

                var top = faceRect.y - 0.3f * a
                top = if(top>0) top else 0f

                // The left edge is truncated to an int first, so the available width is measured
                // from the pixel where the crop really starts.
                var width = bitmap.width.toFloat() - left.toInt()
                val aa = a + 0.3f * a * 2f
                width = if (width > aa) aa else width

                var height = bitmap.height.toFloat() - top.toInt()
                height = if (height > aa) aa else height

                val faceBitmap =
                    Bitmap.createBitmap(bitmap,left.toInt(),top.toInt(),width.toInt(),height.toInt())

                withContext(Dispatchers.Main) {
                    binding.ivOriginal.setImageBitmap(faceBitmap)
                }

                // The second crop uses 0.9a across and 1.2a down, each with a 0.3 margin on both
                // sides, which makes the box 1.44a wide and 1.92a tall. With the example face
                // (a=250): left2=32, top2=110, width2=min(768, 360)=360 and height2=min(890,
                // 480)=480.
                var left2 = faceRect.x - 0.3f * (a*0.1f*9)
                left2 = if(left2>0) left2 else 0f

                var top2 = faceRect.y - 0.3f * (a*0.1f*12)
                top2 = if(top2>0) top2 else 0f

                var width2 = bitmap.width.toFloat() - left2.toInt()
                val aa2 = a*0.1f*9 + 0.3f * (a*0.1f*9) * 2
                width2 = if (width2 > aa2) aa2 else width2

                var height2 = bitmap.height.toFloat() - top2.toInt()
                val aa3 = a*0.1f*12 + 0.3f * (a*0.1f*12) * 2
                height2 = if (height2 > aa3) aa3 else height2

                val faceBitmap2 =
                    Bitmap.createBitmap(bitmap,left2.toInt(),top2.toInt(),width2.toInt(),height2.toInt())

                withContext(Dispatchers.Main) {
                    originBitmap = faceBitmap2
                    binding.ivOriginalBegin.setImageBitmap(faceBitmap2)

                    // A new animal is picked on each load, so opening the same photo again can
                    // give a different result.
                    animalBean = DorriTixBean.PICKER.pick()

                    animalBitmap = BitmapFactory.decodeFile(
                        File(AssetsUtil.externalDir,animalBean.resultPath).absolutePath)
                    binding.ivResul.setImageBitmap(animalBitmap)

                    Logger2.info("DorriTixTag"){
                        "动物[${animalBean.animalName}] 图片路径[${animalBean.resultPath}]"
                    }

                    if (originBitmap != null && animalBitmap != null) {
                        // The drawer gets two callbacks, one that hides the begin image and one
                        // for completion. Both send their view changes through
                        // MainThreadKit.runOnMainThread.
                        val drawer = DorriTixDrawer(
                            this@DorriTixActivity,
                            originBitmap!!,
                            animalBitmap!!,
                            {
                                MainThreadKit.runOnMainThread {
                                    binding.ivOriginalBegin.setVisible(false)
                                }
                            },
                            {
                                // The completion callback stops the renderer itself, before it
                                // changes any UI.
                                mRenderer.stop()

                                Logger2.error("DorriTixTag"){
                                    "渲染完成"
                                }

                                MainThreadKit.runOnMainThread {
                                    with(binding) {
                                        // Removing flSurfaceContainer from clBackground takes the
                                        // SurfaceView out of the layout, so the static result
                                        // views below can be seen.
                                        clBackground.removeView(flSurfaceContainer)

                                        tvAnimal.text = animalBean.animalName
                                        ivResul.setVisible(true)
                                        slOriginal.setVisible(true)
                                        btnSave.setVisible(true)
                                        btnRestart.setVisible(true)
                                        tvAiTips.setVisible(true)
                                    }
                                }

                                SolreLinCounter.release(2)
                                // When cardItemInfo is null, the nullable toString calls log the
                                // literal text "null" for entrance and extraOne.
                                StatsLogger.logOperation(
                                    operationCode = "first_time_free",
                                    source = "3",
                                    entrance = cardItemInfo?.defaultCategoryId.toString(),
                                    extraOne = cardItemInfo?.topModuleId.toString()
                                )
                            }
                        )

                        // The SurfaceView is created once and kept in surfaceView, so a later run
                        // reuses it and does not stack a second surface in the container.
                        var surface = surfaceView
                        if (surface == null) {
                            surface = SurfaceView(this@DorriTixActivity)
                            surfaceView = surface
                            binding.flSurfaceContainer.addView(
                                surface,
                                FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                ).apply {
                                    gravity = Gravity.CENTER
                                }
                            )
                        }

                        mRenderer.setRenderer(drawer)
                        mRenderer.attachSurface(surface)
                        isRendererInit = true
                    }
                }
            }
        }

        // The banner is created here, so the onStart that follows finds adController non-null and
        // does not load a second ad.
        adController = BannerAd(this, 5, false, binding.flAdContainer)
        adController?.loadAd()

        with(binding){
            btnSave
                .setOnClickListener(DorriTixSaveClickListener(this@DorriTixActivity))
            btnRestart
                .setOnClickListener(DorriTixAgainClickListener(this@DorriTixActivity))
            backButton
                .setOnClickListener(DorriTixCloseClickListener(this@DorriTixActivity))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if(isRendererInit) {
            mRenderer.stop()
        }
    }

    override fun onPause() {
        super.onPause()
        if(isRendererInit){
            mRenderer.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if(isRendererInit){
            mRenderer.resume()
        }
    }

    override fun onStart() {
        super.onStart()
        // The banner is loaded again after a stop, its shown flag is reset on every start, and the
        // ad is destroyed on every stop.
        if (adController == null) {
            adController = BannerAd(this, 5, false, binding.flAdContainer)
            adController?.loadAd()
        }
        adController?.isShown = false
    }

    override fun onStop() {
        super.onStop()
        adController?.destroyAd()
        adController = null
    }

    override fun getDefaultFlags(): Boolean {
        return true
    }

    /**
     * The again-click statistic is logged only when the request comes while the share sheet is
     * showing; in every case the page finishes and the same finish event as onBackPressed is
     * posted.
     */
    override fun onChangePic() {
        if (isShareFragShow) {
            StatsLogger.logOperation(
                Keys104.DorriTix.animal_again_cli.name,
                entrance = "2"
            )
        }
        finish()
        EventBus.getDefault().post(FinishPreAnimationActivityEvent(true))
    }

    fun saveImg() {
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main){
                showLoading(true)
            }
            // The snapshot is taken one second after the loading indicator is shown.
            delay(1000)
            // drawToBitmap renders the laid-out clPhoto view, so it runs on the main dispatcher
            // and its result is carried back to IO for the write.
            val resultBitmap = withContext(Dispatchers.Main) { binding.clPhoto.drawToBitmap() }

            val by = StringBuilder()
            // The target is DCIM/<images_dir string>/dorritix1_<current millis>.png, for example
            // dorritix1_1700000000000.png, so saves made at different milliseconds never overwrite
            // each other.
            val dir: File = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM
                ), MainApplication.getInstance().getString(R.string.images_dir)
            )
            // mkdirs failure is not checked here; a failed write is printed by the catches below
            // and ends the save.
            if (!dir.exists()) {
                dir.mkdirs()
            }
            by.append(dir.absolutePath).append(File.separator)
                .append("dorritix1_").append(System.currentTimeMillis()).append(".png")
            val path = by.toString()

            val compressFormat = Bitmap.CompressFormat.PNG
            val file = File(path)
            try {
                // A createNewFile failure is only printed; the FileOutputStream below then either
                // creates the file itself or throws into the catch.
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            var os: FileOutputStream? = null
            var saved = false
            try {
                os = FileOutputStream(file)
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                resultBitmap.compress(compressFormat, 100, os)
                os.flush()
                saved = true
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    os?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // On a failed write, the loading indicator is cleared and neither the media scan nor
            // the share sheet happens.
            if (!saved) {
                withContext(Dispatchers.Main) { showLoading(false) }
                return@launch
            }

            // The gallery scan broadcast is sent only if the file exists, so a failed save is not
            // indexed. The success log below is written only after a completed write.
            val f = File(path)
            if (f.exists()) {
                val contentUri = Uri.fromFile(f)
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = contentUri
                sendBroadcast(mediaScanIntent)
            }

            Logger2.error("DorriTixTag"){
                "保存成功: $path"
            }

            withContext(Dispatchers.Main) {
                showLoading(false)
                StatsLogger.logOperation(Keys104.DorriTix.animal_savepage_show.name)

                // The on-screen position and size of clPhoto go to the share fragment as a
                // ViewAttr under attr_tag, together with the saved file path under url_tag.
                val position = IntArray(2)
                val targetView = ViewAttr()

                val imageView = binding.clPhoto
                imageView.getLocationOnScreen(position)
                // 分享界面参数
                targetView.x = position[0]
                targetView.y = position[1]
                targetView.width = imageView.width
                targetView.height = imageView.height

                // The instance is built only once and then reused; its arguments bundle is
                // replaced on every save.
                if (mShareFragment == null) mShareFragment = ShareFragment()
                val bundle = Bundle()
                bundle.putParcelable("card_item_info", cardItemInfo)
                bundle.putString("from", "from_editor")
                bundle.putParcelable("attr_tag", targetView)

                bundle.putString("share_type", "image/*")
                bundle.putString("url_tag", path)
                bundle.putBoolean("is_show_change_pic", true)

                mShareFragment?.let {
                    binding.flShareContainer.setVisible(true)

                    it.arguments = bundle
                    it.callback = this@DorriTixActivity

                    val beginTransaction = supportFragmentManager.beginTransaction()
                    beginTransaction.add(R.id.fl_share_container, it)
                    // commitAllowingStateLoss lets the add go through even if the activity's state
                    // is already saved when the save finishes, though such a transaction can be
                    // lost on restore.
                    beginTransaction.commitAllowingStateLoss()

                    isShareFragShow = true
                }
            }
        }
    }
}
