/*
 * Screen that takes an image path plus card and material info, starts a view-model job for one
 * demo resource, and hands the resulting state to an observer. startActivity packs the three
 * values into intent extras that onCreate reads back under the same keys. onCreate then finds the
 * demo material, passes its resource fields to the view model and wires click listeners. Public
 * members and the companion let the separate listener and action classes log stats, reach the
 * views and leave for the album.
 */
package com.cs.bd.jaltanor.func.demo.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.cs.bd.jaltanor.ad.funcproxy.DemoResultBannerAdProxy
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.databinding.ActivityDemoDorbeRenBinding
import com.cs.bd.jaltanor.func.album.util.AlbumStartType
import com.cs.bd.jaltanor.func.demo.viewmodel.DemoDorbeRenViewModel
import com.cs.bd.jaltanor.statistics.Keys104.DemoGuide
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.jaltanor.editor.R

import ads.interstitial.InterstitialPreloader
import app.jaltanor.core.business.config.AppSettings
import app.album.launch.AlbumLauncher
import app.demo.guide.DemoGuideManager
import app.demo.guide.confirm.DorbeRenEmptyListener
import app.demo.guide.confirm.DorbeRenPick1Listener
import app.demo.guide.confirm.DorbeRenPick3Listener
import app.demo.guide.confirm.DorbeRenPick4Listener
import app.demo.guide.confirm.DorbeRenStateObserver
import app.editor.listener.VideoPlayer
import app.stats.StatsLogger
import app.log.ToastUtils
import app.ui.util.setVisible

class DemoDorbeRenActivity : BaseActivity() {

    companion object {
        fun startActivity(
            context: Context,
            imgPath: String,
            cardItemInfo: CardItemInfo?,
            materialInfo: ArrayList<FunctionInfo>
        ) {
            // The extra keys here must match the ones onCreate reads back.
            Intent(context, DemoDorbeRenActivity::class.java)
                .apply {
                    putExtra("args_material_info_array", materialInfo)
                    putExtra("args_card_item_info", cardItemInfo)
                    putExtra("args_img_path", imgPath)
                }.also {
                    context.startActivity(it)
                }
        }

        /**
         * Dismisses the demo guide, opens the album with this screen's card and material info,
         * then closes this screen. isDemo picks the start type: true gives DEMO_PROCESS, false
         * gives NORMAL. A null material list is sent as an empty list. Face detection is asked for
         * only when the card's top module id is a valid guide type.
         */
        fun startAlbumAndFinish(activity: DemoDorbeRenActivity, isDemo: Boolean) {
            val moduleId = activity.cardItemInfo?.topModuleId
            val albumStartTypeId = if (isDemo) AlbumStartType.DEMO_PROCESS.typeId else AlbumStartType.NORMAL.typeId
            // run takes dismissGuide's result as receiver without using it, so the album launch
            // and finish always follow the dismissal.
            DemoGuideManager.dismissGuide().run {
                AlbumLauncher.startAlbum(
                    context = activity,
                    cardItemInfo = activity.cardItemInfo,
                    materialInfo = activity.materialInfo ?: arrayListOf(),
                    detectFace = DemoGuideManager.isValidGuideType(moduleId),
                    startTypeId = albumStartTypeId,
                )
                activity.finish()
            }
        }
    }

    var cardItemInfo: CardItemInfo? = null
    var materialInfo: ArrayList<FunctionInfo>? = null
    var imgPath = ""

    var videoCode = ""
    var pagUrl: String = ""
    /**
     * Follows the activity lifecycle: paused in onPause, resumed in onResume and released in
     * onDestroy.
     */
    @JvmField var videoPlayer = VideoPlayer(true)

    var placeholder = ""

    /**
     * Without JvmName this getter would compile to getBinding() and clash on the JVM with the
     * public getBinding() below.
     */
    @get:JvmName("lazyBinding")
    private val binding by lazy { ActivityDemoDorbeRenBinding.inflate(layoutInflater, null, false) }

    /**
     * ViewModelProvider scopes the view model to this activity, so uiState outlives configuration
     * changes.
     */
    private val viewModel by lazy { ViewModelProvider(this)[DemoDorbeRenViewModel::class.java] }
    val interstitialAd by lazy { InterstitialPreloader() }
    private val bannerAd by lazy { DemoResultBannerAdProxy() }

    /**
     * The entrance is the guide type code of the card's top module id, or null when no card info
     * arrived.
     */
    fun logLoadingResult(isSuccess: Boolean, info: String?) {
        // 展示等待页 成功 1 失败 2
        StatsLogger.logOperation(DemoGuide.jy_loading_result.name, if (isSuccess) "1" else "2", info, cardItemInfo?.topModuleId?.let { DemoGuideManager.getGuideTypeCode(it) })
    }

    /**
     * Besides toggling the loading frame, each call reloads imgPath into ivOriginal with center
     * crop.
     */
    fun setLoadingHidden(hidden: Boolean) {
        binding.frameLayoutLoading.setVisible(hidden)
        com.bumptech.glide.Glide.with(this).load(imgPath)
            .centerCrop()
            .into(binding.ivOriginal)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Ads start loading before the extras are read, so they run even when the screen finishes
        // for missing data.
        interstitialAd.load(this)
        bannerAd.requestBanner(this, binding.flAdContainer)
        intent?.let { intent ->
            cardItemInfo = intent.getParcelableExtra<CardItemInfo>("args_card_item_info")
            materialInfo = intent.getParcelableArrayListExtra<FunctionInfo>("args_material_info_array")
            // A missing image path becomes an empty string rather than null.
            imgPath = intent.getStringExtra("args_img_path") ?: ""

        }

        // A toast and finish follow when materialInfo is null or has no item with
        // DEMO_FUNCTION_ID. They also follow when that item's first tab has no resource with the
        // matched name, because each case leaves the let chain null. finish() does not end
        // onCreate, so the observer and listeners below are still set up.
        materialInfo?.find { it.id == AppSettings.DEMO_FUNCTION_ID }
            ?.let { function ->

                function.tabs.firstOrNull()
                    ?.resources
                    ?.find { it.name == "乌梅子酱" }
                    ?.also {
                        // The matched resource's remark and more fields become videoCode and
                        // pagUrl, which go with imgPath to the view model.
                        videoCode = it.remark

                        pagUrl = it.more
                        viewModel.exec(this, imgPath, videoCode, pagUrl)
                    }
            } ?: run {
            ToastUtils.showResource(R.string.DC_request_fail)
            finish()
        }
        val state = viewModel.uiState

        // State changes go to DorbeRenStateObserver, which receives this activity.
        state.observe(
            this,
            DorbeRenStateObserver(this)
        )

        // Each listener receives this activity, except the save button, which uses the shared
        // INSTANCE.
        binding.run {
            ivClose.setOnClickListener(DorbeRenPick1Listener(this@DemoDorbeRenActivity))

            ivSave.setOnClickListener(DorbeRenEmptyListener.INSTANCE)

            llContainer.setOnClickListener(DorbeRenPick3Listener(this@DemoDorbeRenActivity))

            lavLoading.setOnClickListener(DorbeRenPick4Listener(this@DemoDorbeRenActivity))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.resume()
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    /** The composed result video, set when generation succeeds. */
    @JvmField
    var resultPath: String = ""

    /**
     * Public accessor for the private lazy binding.
     */
    fun getBinding() = binding

    /**
     * Only records the loading-result statistic; it delegates straight to logLoadingResult.
     */
    fun showProgress(isSuccess: Boolean, info: String?) = logLoadingResult(isSuccess, info)

    /** Shows (true) or hides the loading frame of this screen. */
    override fun setLoading(loading: Boolean) = setLoadingHidden(loading)
}
