/*
 * Shows a centred XPopup dialog that plays a bundled demo video for the function named by
 * materialId and logs view and click events keyed by that id. onCreate logs the view, starts the
 * video in the layout's video view and wires two click listeners that each receive the dialog
 * itself. onDismiss releases the player. The binding is created lazily from popupImplView, so it
 * is valid only after XPopup has inflated getImplLayoutId.
 */
package com.cs.bd.jaltanor.func.demo.dialog

import android.annotation.SuppressLint
import android.content.Context
import app.jaltanor.core.business.config.AppSettings
import app.demo.guide.DemoGuideManager
import app.demo.guide.listeners.AlbumJumpClickListener
import app.demo.guide.listeners.GuideStartClickListener
import app.editor.listener.VideoPlayer
import app.stats.StatsLogger
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.databinding.DialogFunctionGuideBinding
import com.cs.bd.jaltanor.statistics.Keys104
import com.kk.taurus.playerbase.entity.DataSource
import com.jaltanor.editor.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Lint's ViewConstructor check is suppressed because this view has no standard View constructors,
 * only the three-argument one.
 */
@SuppressLint("ViewConstructor")
class DemoGuideDialog(
        context: Context,
        @JvmField val materialId: Long,
        @JvmField val materialInfo: ArrayList<FunctionInfo>) : CenterPopupView(context) {
    private val binding by lazy {
        DialogFunctionGuideBinding.bind(popupImplView)
    }

    override fun getImplLayoutId() = R.layout.dialog_function_guide

    private val player: VideoPlayer = VideoPlayer(true)

    /**
     * Unknown ids fall back to the sing clip, so every id plays something; the paths point into
     * the app's assets.
     */
    private fun setupIntroVideo(id: Long) {
        val dataSource = DataSource()
        val guideVideoPath = when (id) {
            AppSettings.FUNC_SING -> "demo/sing.mp4"
            AppSettings.FUNC_YOUNG -> "demo/young.mp4"
            AppSettings.FUNC_AGING -> "demo/aging.mp4"
            AppSettings.FUNC_CARTOON -> "demo/cartoon.mp4"
            AppSettings.FUNC_HAIR -> "demo/hair.mp4"
            AppSettings.FUNC_ANIMAL -> "demo/animal.mp4"
            else -> "demo/sing.mp4"
        }
        dataSource.setUri(DataSource.buildAssetsUri(guideVideoPath))
        player.setup(binding.videoView, dataSource)
        player.start()
    }

    /**
     * Gives the code sent as extraOne, for example FUNC_HAIR gives "5". Any id outside the six
     * known functions gives "-1".
     */
    fun statCode(id: Long): String {
        return when (id) {
            AppSettings.FUNC_SING -> "1"
            AppSettings.FUNC_YOUNG -> "2"
            AppSettings.FUNC_AGING -> "3"
            AppSettings.FUNC_CARTOON -> "4"
            AppSettings.FUNC_HAIR -> "5"
            AppSettings.FUNC_ANIMAL -> "6"
            else -> "-1"
        }
    }

    /**
     * Logs "2" when startCreate is true and "1" otherwise, together with the function's code.
     */
    fun reportCartClick(startCreate: Boolean) {
        StatsLogger.logOperation(Keys104.DemoGuide.jy_video_cart_click.name,
                if (startCreate) "2" else "1",
                extraOne = statCode(materialId)
        )
    }

    override fun onCreate() {
        StatsLogger.logOperation(Keys104.DemoGuide.jy_video_cart_view.name, extraOne = statCode(materialId))
        val binding = binding
        setupIntroVideo(materialId)

        binding.imageViewClose.setOnClickListener(GuideStartClickListener(this))
        binding.imageViewStroke.setOnClickListener(AlbumJumpClickListener(this))
    }

    /** The guide's close button: the guide is dismissed and the user stays on the home page. */
    fun startGuide() {
        DemoGuideManager.dismissGuide()
    }

    override fun onDismiss() {
        // Frees the player that setupIntroVideo set up and started.
        player.release()
    }
}
