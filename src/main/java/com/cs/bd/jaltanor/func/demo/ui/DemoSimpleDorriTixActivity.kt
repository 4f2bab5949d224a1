/*
 * Takes a picture path from the intent, crops the first detected face from a compressed copy of it
 * on an IO coroutine, and shows that crop beside a prebuilt result image from the external assets
 * directory. After a one-second pause it renders the photo container to a bitmap and writes it as
 * a PNG under a DCIM subfolder. It then asks the media scanner to index the file, opens the share
 * screen with the path and card info, and finishes. Loading is shown before the work starts and
 * hidden on a failed write or before navigating.
 */
package com.cs.bd.jaltanor.func.demo.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import dorritix.data.DorriTixBean
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.databinding.ActivityDemoDorriTixSimpleBinding
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.cs.bd.jaltanor.util.AssetsUtil
import com.cs.bd.jaltanor.util.FaceAppUtil
import com.jaltanor.editor.R
import id.zelory.compressor.Compressor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DemoSimpleDorriTixActivity : BaseActivity() {
    private var picturePath: String? = null
    private var cardItemInfo: CardItemInfo? = null
    private val binding by lazy {
        ActivityDemoDorriTixSimpleBinding.inflate(layoutInflater)
    }
    /**
     * Supplies both the result image path, resolved against AssetsUtil.externalDir, and the label
     * text shown under it.
     */
    private val animalConfig = DorriTixBean.create()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        intent?.let {
            picturePath = it.getStringExtra("args_picture")
            cardItemInfo = it.getParcelableExtra("args_card_item")
        }
        // With no picture path, nothing is loaded, saved or navigated.
        picturePath?.let { path ->
            showLoading(true)
            lifecycleScope.launch(Dispatchers.IO) {
                val firstBitmap = getFaceImage(path)
                val animalFile = File(AssetsUtil.externalDir, animalConfig.resultPath)
                // decodeFile returns null for a missing or undecodable file, and the result view
                // is then given null.
                val secondBitmap: Bitmap? = BitmapFactory.decodeFile(animalFile.absolutePath);
                withContext(Dispatchers.Main) {
                    binding.ivOriginal.setImageBitmap(firstBitmap)
                    binding.ivResult.setImageBitmap(secondBitmap)
                    binding.tvAnimal.text = animalConfig.animalName

                    // A second IO coroutine keeps the wait and the file writing off the main
                    // thread; the delay lets the newly set bitmaps be laid out and drawn before
                    // the capture.
                    lifecycleScope.launch(Dispatchers.IO) {
                        delay(1000)
                        // drawToBitmap has to run on the main thread and throws if the container
                        // has not been laid out yet.
                        val bitmap = withContext(Dispatchers.Main) { binding.clPhoto.drawToBitmap() }
                        // The millisecond timestamp keeps the names of successive captures apart,
                        // as in dorritix1_<millis>.png.
                        val fileName =
                            StringBuilder("dorritix1_").append(System.currentTimeMillis()).append(
                                ".png"
                            ).toString()
                        val filePath =
                            File(
                                Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DCIM
                                ),
                                MainApplication.getInstance().getString(R.string.images_dir)
                            )
                                .run {
                                    // The result of mkdirs is not checked, so a folder that cannot
                                    // be created only shows up when the stream below fails to
                                    // open.
                                    if (!exists()) {
                                        mkdirs()
                                    }
                                    StringBuilder().append(absolutePath).append(File.separator).append(fileName)
                                        .toString()
                                }
                        val file = File(filePath)
                        try {
                            // A failure here is only logged; FileOutputStream creates the file
                            // itself, and its failure is the one that stops the flow.
                            file.createNewFile()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        var stream: FileOutputStream? = null
                        try {
                            stream = FileOutputStream(file)
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            stream.flush()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            withContext(Dispatchers.Main) {
                                showLoading(false)
                            }
                            // A failed write ends the coroutine here, so there is no scan, no
                            // navigation, and the activity stays open.
                            return@launch
                        } finally {
                            try {
                                stream?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        // Let the media scanner pick up the saved image
                        val imageFile = File(filePath)
                        if (imageFile.exists()) {
                            // The scan broadcast carries a file Uri pointing at the saved PNG so
                            // that it can appear in the gallery.
                            val scanIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                            scanIntent.data = Uri.fromFile(imageFile)
                            sendBroadcast(scanIntent)
                        }
                        withContext(Dispatchers.Main) {
                            showLoading(false)
                            Intent(this@DemoSimpleDorriTixActivity, DemoShareActivity::class.java).apply {
                                putExtra("args_picture", filePath)
                                putExtra("args_card_item", cardItemInfo)
                                startActivity(this)
                            }
                            // Finishing after starting the share screen removes this screen from
                            // the back stack.
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes a compressed copy of the picture and returns a square crop around the first detected
     * face, or null if decoding fails or no face is found.
     */
    private suspend fun getFaceImage(path: String): Bitmap? {
        val file = File(path)
        val compressedImageFile = Compressor.compress(this, file)
        val filePath = compressedImageFile.toString()
        val bitmapOri: Bitmap? = BitmapFactory.decodeFile(filePath)
        if (bitmapOri != null) {
            synchronized(FaceAppUtil::class.java) {
                // Throws IllegalStateException when FaceAppUtil has not been initialized; the lock
                // covers only this check, not the detection call.
                checkNotNull(FaceAppUtil.instance) { "FaceAppUtil have not init!" }
            }
            val faceRects = FaceAppUtil.instance!!.getFaceRects(bitmapOri)
            var faceResultBitmap: Bitmap? = null
            if (null != faceRects && faceRects.size > 0) {
                // Crop the first detected face with 30% padding around it
                val rect = faceRects[0]
                // Example: rect x=100, y=80, w=200, h=240 gives side 240, padding 72, start (28,
                // 8), and size min(width-28, 384) by min(height-8, 384); a 300 px wide image
                // yields width 272.
                val rectWidth = max(rect.width, rect.height)
                val padding = 0.3f * rectWidth
                val startX = max(0f, rect.x - padding).toInt()
                val startY = max(0f, rect.y - padding).toInt()
                faceResultBitmap = Bitmap.createBitmap(
                    bitmapOri,
                    startX,
                    startY,
                    min((bitmapOri.width - startX).toFloat(), (rectWidth + 2 * padding)).toInt(),
                    min((bitmapOri.height - startY).toFloat(), (rectWidth + 2 * padding)).toInt()
                )
            }
            return faceResultBitmap
        }
        return null
    }

    /**
     * The empty override ignores back presses on this screen.
     */
    override fun onBackPressed() {
    }

    override fun isBackPressBlocked(): Boolean {
        return false
    }
}
