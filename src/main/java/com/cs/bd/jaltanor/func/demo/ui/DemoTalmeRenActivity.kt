/*
 * Shows a demo aging effect on one photo: it detects the face to pick a gender icon set, generates
 * an aged image for the selected level (50, 60 or 70) and shows it beside the original. onCreate
 * reads the photo path and card info from the intent and starts the ad requests. It then launches
 * face detection and the first generation as two independent coroutines. Each listener and result
 * action is handed this activity, and the public members here are what it can reach. A timed-out
 * generation logs the failure and closes the screen.
 */
package com.cs.bd.jaltanor.func.demo.ui

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ads.interstitial.InterstitialPreloader
import app.album.launch.AlbumLauncher
import app.demo.guide.DemoGuideManager
import app.demo.guide.confirm.ConfirmDialogListener
import app.demo.guide.confirm.TalmeRenLevel50Listener
import app.demo.guide.confirm.TalmeRenLevel60Listener
import app.demo.guide.confirm.TalmeRenLevel70Listener
import app.demo.guide.confirm.TalmeRenPick1Listener
import app.demo.guide.confirm.TalmeRenPick2Listener
import app.demo.guide.confirm.TalmeRenPick3Listener
import app.demo.guide.confirm.TalmeRenTouchListener
import app.stats.StatsLogger
import app.log.ToastUtils
import app.ui.util.setVisible
import app.common.TextFormatUtils
import com.bumptech.glide.Glide
import com.cs.bd.jaltanor.ad.funcproxy.DemoResultBannerAdProxy
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.databinding.ActivityDemoTalmeRenBinding
import com.cs.bd.jaltanor.dialog.CommonConfirmDialog
import com.cs.bd.jaltanor.func.album.util.AlbumStartType
import com.cs.bd.jaltanor.func.talmeren.TalmeRenResultViewModel
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.facesdk.bean.FaceFeatures
import com.jaltanor.editor.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class DemoTalmeRenActivity : BaseActivity() {

    companion object {
        const val ZERO = 0

        /**
         * Dismisses the demo guide, opens the album for the same card, then finishes this screen.
         * isDemo picks the DEMO_PROCESS start type over NORMAL. Face detection is requested only
         * when DemoGuideManager accepts the card's topModuleId, which is null without card info.
         */
        fun startAlbum(activity: DemoTalmeRenActivity, isDemo: Boolean) {
            val topModuleId = activity.cardItemInfo?.topModuleId
            DemoGuideManager.dismissGuide()
            AlbumLauncher.startAlbum(
                context = activity,
                cardItemInfo = activity.cardItemInfo,
                startTypeId = if (isDemo)
                    AlbumStartType.DEMO_PROCESS.typeId else AlbumStartType.NORMAL.typeId,
                detectFace = DemoGuideManager.isValidGuideType(topModuleId)
            )
            activity.finish()
        }
    }

    /**
     * Inflated on first access; setContentView in onCreate touches it first, so all later view
     * access shares this one binding.
     */
    val binding: ActivityDemoTalmeRenBinding by lazy {
        ActivityDemoTalmeRenBinding.inflate(layoutInflater)
    }

    /**
     * Obtained through ViewModelProvider, so it is scoped to this activity and survives
     * configuration changes with it.
     */
    private val talmeRenResultViewModel: TalmeRenResultViewModel by lazy {
        ViewModelProvider(this).get(TalmeRenResultViewModel::class.java)
    }

    /**
     * Loading starts in onCreate; being public, it can be reached by objects holding this
     * activity.
     */
    val interstitialAd by lazy { InterstitialPreloader() }
    private val bannerAd by lazy { DemoResultBannerAdProxy() }

    //////////////////////////////////////////////////////////////////
    /// 任务相关
    //////////////////////////////////////////////////////////////////
    var cardItemInfo: CardItemInfo? = null

    //////////////////////////////////////////////////////////////////
    /// UI相关
    //////////////////////////////////////////////////////////////////
    var originImgPath = ""
    /**
     * Age whose result is on screen, updated only after a generation succeeds, whereas selectedAge
     * changes as soon as startAging is called; exposed as a plain field.
     */
    @JvmField var currentAge = 50
    var selectedAge = 50
    var gender = "male"
    /**
     * Indexed 0, 1 and 2 for the 50, 60 and 70 level avatars; the set is picked by gender once
     * face detection succeeds.
     */
    val maleIcons = arrayOf(R.mipmap.icon_man_50, R.mipmap.icon_man_60, R.mipmap.icon_man_70)
    val femaleIcons = arrayOf(R.mipmap.icon_woman_50, R.mipmap.icon_woman_60, R.mipmap.icon_woman_70)
    //////////////////////////////////////////////////////////////////
    // 生命周期
    //////////////////////////////////////////////////////////////////
    override fun onBackPressed() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        interstitialAd.load(this)
        // The banner is placed in flAdContainer, which the success path of generateAgingResult
        // makes visible.
        bannerAd.requestBanner(this, binding.flAdContainer)
        // Without extras, originImgPath keeps its default and cardItemInfo stays null, so later
        // stats calls pass a null guide code.
        intent.extras?.let { arg ->
            originImgPath = arg.getString("args_origin_img_path", "")
            cardItemInfo = arg.getParcelable("args_card_item_info")
        }

        // Runs alongside the generation coroutine below; neither waits for the other, so the
        // result may appear before the avatars are set.
        lifecycleScope.launch {
            val features = talmeRenResultViewModel.detectFaceFeature(this@DemoTalmeRenActivity, originImgPath)
            if (features != null) {
                // Any gender other than Female, including an unrecognized one, falls back to the
                // male icons.
                gender = when (features.gender) {
                    FaceFeatures.Gender.Male -> "male"
                    FaceFeatures.Gender.Female -> "female"
                    else -> "male"
                }
            }
            // When no face is found, a confirm dialog is shown with a listener tied to this
            // activity, while the generation launched below still runs.
            if (features == null) {
                val msg = getString(R.string.DC_SpecialEffects_scanFaceError)
                CommonConfirmDialog.show(
                    context = this@DemoTalmeRenActivity,
                    contentLayoutId = R.layout.dialog_no_face_confirm,
                    title = msg,
                    listener = ConfirmDialogListener(this@DemoTalmeRenActivity)
                )
            } else {
                // The 50 level starts selected, matching the initial selectedAge of 50.
                binding.ivAvater50.isSelected = true
                val icons = if (gender == "male") maleIcons else femaleIcons
                binding.ivAvater50.setImageBitmap(
                    ContextCompat.getDrawable(
                        this@DemoTalmeRenActivity,
                        icons[0]
                    )?.toBitmap()
                )
                binding.ivAvater60.setImageBitmap(
                    ContextCompat.getDrawable(
                        this@DemoTalmeRenActivity,
                        icons[1]
                    )?.toBitmap()
                )
                binding.ivAvater70.setImageBitmap(
                    ContextCompat.getDrawable(
                        this@DemoTalmeRenActivity,
                        icons[2]
                    )?.toBitmap()
                )
            }
        }

        // Initial generation for the default age of 50; isInit true skips the showLoading calls.
        lifecycleScope.launch {
            generateAgingResult(true, selectedAge)
        }

        binding.apply {
            Glide.with(this@DemoTalmeRenActivity).asBitmap().load(File(originImgPath))
                .into(ivOriginal)
            // Every listener below receives this activity rather than a lambda.
            btnBack.setOnClickListener(TalmeRenPick1Listener(this@DemoTalmeRenActivity))
            textViewTryMyPhoto.setOnClickListener(TalmeRenPick2Listener(this@DemoTalmeRenActivity))
            textViewChangeModel.setOnClickListener(TalmeRenPick3Listener(this@DemoTalmeRenActivity))

            ivContrast.setOnTouchListener(TalmeRenTouchListener(this@DemoTalmeRenActivity))
            rlAging50.setOnClickListener(TalmeRenLevel50Listener(this@DemoTalmeRenActivity))
            rlAging60.setOnClickListener(TalmeRenLevel60Listener(this@DemoTalmeRenActivity))
            rlAging70.setOnClickListener(TalmeRenLevel70Listener(this@DemoTalmeRenActivity))
        }
    }

    /**
     * Records the choice at once, then generates in the background; currentAge and the highlight
     * change only when a run succeeds.
     */
    fun startAging(age: Int) {
        selectedAge = age
        lifecycleScope.launch {
            generateAgingResult(false, age)
        }
    }

    /**
     * source is "1" for success and "2" for failure; the guide code comes from the card's
     * topModuleId and is null without card info.
     */
    fun reportResult(result: Boolean, reason: String?) {
        StatsLogger.logOperation(
            operationCode = Keys104.DemoGuide.jy_loading_result.name,
            source = if (result) "1" else "2",
            extraOne = cardItemInfo?.let { DemoGuideManager.getGuideTypeCode(it.topModuleId) },
            extraTwo = reason
        )
    }

    /**
     * Shows either the original (ivOrigin) or the generated image (ivResult), never both at once.
     */
    fun updateResultVisibility(isResult: Boolean) {
        binding.apply {
            ivOrigin.setVisible(!isResult)
            ivResult.setVisible(isResult)
        }
    }

    /**
     * isInit marks the run from onCreate, which neither shows nor hides the loading overlay
     * through showLoading.
     */
    private suspend fun generateAgingResult(isInit: Boolean, selectedAge: Int) {
        if (!isInit) {
            showLoading(true)
        }
        // Generation runs on the IO dispatcher with a 30000 ms (30 s) cap; on timeout the result
        // is null and the failure branch runs.
        val resultPath = withTimeoutOrNull(30000L) {
            withContext(Dispatchers.IO) {
                talmeRenResultViewModel.fullGenerateAgingResult(
                    this@DemoTalmeRenActivity,
                    originImgPath,
                    selectedAge
                )
            }
        }

        if (resultPath != null) {
            reportResult(true, null)
            if (!isInit) {
                showLoading(false)
            }
            // currentAge and the highlight below read the activity field rather than the
            // selectedAge parameter, so they follow the latest value set by startAging.
            currentAge = this@DemoTalmeRenActivity.selectedAge

            // Resets all three avatars and their labels to the dimmed colorB3FFFFFF before one
            // level is re-highlighted.
            val clearSelectBitmap = {
                binding.ivAvater50.isSelected = false
                binding.ivAvater60.isSelected = false
                binding.ivAvater70.isSelected = false
                TextFormatUtils.setDemoTextColor(
                    this@DemoTalmeRenActivity,
                    R.color.colorB3FFFFFF,
                    binding.tv50
                )
                TextFormatUtils.setDemoTextColor(
                    this@DemoTalmeRenActivity,
                    R.color.colorB3FFFFFF,
                    binding.tv50Tip
                )
                TextFormatUtils.setDemoTextColor(
                    this@DemoTalmeRenActivity,
                    R.color.colorB3FFFFFF,
                    binding.tv60
                )
                TextFormatUtils.setDemoTextColor(
                    this@DemoTalmeRenActivity,
                    R.color.colorB3FFFFFF,
                    binding.tv60Tip
                )
                TextFormatUtils.setDemoTextColor(
                    this@DemoTalmeRenActivity,
                    R.color.colorB3FFFFFF,
                    binding.tv70
                )
                TextFormatUtils.setDemoTextColor(
                    this@DemoTalmeRenActivity,
                    R.color.colorB3FFFFFF,
                    binding.tv70Tip
                )
            }
            // Only 50, 60 and 70 get a selected avatar and white labels; any other age leaves all
            // three dimmed. For example, startAging(60) selects ivAvater60 and whitens tv60 and
            // tv60Tip.
            when (this@DemoTalmeRenActivity.selectedAge) {
                50 -> {
                    clearSelectBitmap()
                    binding.ivAvater50.isSelected = true
                    TextFormatUtils.setDemoTextColor(
                        this@DemoTalmeRenActivity,
                        R.color.white,
                        binding.tv50
                    )
                    TextFormatUtils.setDemoTextColor(
                        this@DemoTalmeRenActivity,
                        R.color.white,
                        binding.tv50Tip
                    )
                }
                60 -> {
                    clearSelectBitmap()
                    binding.ivAvater60.isSelected = true
                    TextFormatUtils.setDemoTextColor(
                        this@DemoTalmeRenActivity,
                        R.color.white,
                        binding.tv60
                    )
                    TextFormatUtils.setDemoTextColor(
                        this@DemoTalmeRenActivity,
                        R.color.white,
                        binding.tv60Tip
                    )
                }
                70 -> {
                    clearSelectBitmap()
                    binding.ivAvater70.isSelected = true
                    TextFormatUtils.setDemoTextColor(
                        this@DemoTalmeRenActivity,
                        R.color.white,
                        binding.tv70
                    )
                    TextFormatUtils.setDemoTextColor(
                        this@DemoTalmeRenActivity,
                        R.color.white,
                        binding.tv70Tip
                    )
                }
                else -> clearSelectBitmap()
            }

            // Logged on every successful generation, including the initial one.
            StatsLogger.logOperation(
                operationCode = Keys104.DemoGuide.jy_result_view.name,
                extraOne = cardItemInfo?.let { DemoGuideManager.getGuideTypeCode(it.topModuleId) }
            )

            // The decoded result goes into ivResult, while ivOrigin is hidden and reloaded with
            // the original, so updateResultVisibility can switch between the two.
            val resultBitmap = BitmapFactory.decodeFile(resultPath)
            binding.ivOrigin.setVisible(false)
            binding.ivResult.setImageBitmap(resultBitmap)
            Glide.with(this@DemoTalmeRenActivity)
                .asBitmap()
                .load(File(originImgPath))
                .into(binding.ivOrigin)

            // The success path hides the loading frame and reveals the ad container and the result
            // layout.
            binding.frameLayoutLoading.visibility = View.GONE
            binding.flAdContainer.visibility = View.VISIBLE
            binding.constraintLayoutResult.visibility = View.VISIBLE
        } else {
            // Logs the failure reason with source "2", closes the loading overlay for runs started
            // by startAging, then shows a toast and finishes.
            reportResult(false, "变老结果返回失败")
            if (!isInit) {
                showLoading(false)
            }
            ToastUtils.showResource(R.string.DC_request_fail)
            finish()
        }
    }
}
