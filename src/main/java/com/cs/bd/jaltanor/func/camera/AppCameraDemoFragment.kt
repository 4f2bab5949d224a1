/*
 * Demo-guide variant of the camera screen that shows a still image from the key_photo_data
 * argument in place of a live preview, loading it with Glide into the preview container and hiding
 * lens switching and face alignment. Taps on capture, back and album each log jy_takephoto_click
 * with source "1", "2" or "3" and the guide type code for topModuleId, then invoke the matching
 * callback set by the host. A guide overlay is shown only on the first view, tracked by an MMKV
 * flag.
 */
package com.cs.bd.jaltanor.func.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import app.callback.OnBackPressedListener
import com.cs.bd.jaltanor.databinding.FragmentAppCameraBinding
import app.demo.guide.DemoGuideManager
import com.cs.bd.jaltanor.statistics.Keys104
import app.stats.StatsLogger
import com.cs.bd.jaltanor.uiBase.BaseFragment
import com.cs.bd.jaltanor.util.kit.StoreKit
import app.ui.util.setVisible
import com.jaltanor.editor.R

class AppCameraDemoFragment : BaseFragment(), View.OnClickListener, OnBackPressedListener {

    private lateinit var binding: FragmentAppCameraBinding
    /**
     * Both fields are filled from arguments in onViewCreated and keep their defaults when
     * arguments is null.
     */
    private var photoData: String = ""
    private var topModuleId: Long = 0L
    /**
     * Hooks set by the host; when one is null, the click is logged but nothing else happens.
     */
    var captureCallback: (() -> Unit)? = null
    var backCallback: (() -> Unit)? = null
    var albumCallback: (() -> Unit)? = null

    override fun onBackPressed(): Boolean {
        backCallback?.invoke()
        // Returns false whether or not backCallback is set, so the press is never reported as
        // consumed.
        return false
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_capture -> {
                StatsLogger.logOperation(operationCode = Keys104.DemoGuide.jy_takephoto_click.name,
                    source = "1",
                    extraOne = DemoGuideManager.getGuideTypeCode(topModuleId))
                captureCallback?.invoke()
            }
            R.id.nav_back -> {
                StatsLogger.logOperation(operationCode = Keys104.DemoGuide.jy_takephoto_click.name,
                    source = "2",
                    extraOne = DemoGuideManager.getGuideTypeCode(topModuleId))
                backCallback?.invoke()
            }
            R.id.iv_album -> {
                StatsLogger.logOperation(operationCode = Keys104.DemoGuide.jy_takephoto_click.name,
                    source = "3",
                    extraOne = DemoGuideManager.getGuideTypeCode(topModuleId))
                albumCallback?.invoke()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit and must be assigned here, before onViewCreated reads it.
        binding = FragmentAppCameraBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read first because topModuleId feeds the guide type code in the stats calls below.
        arguments?.apply {
            topModuleId = getLong("func_top_module_id", 0L)
            photoData = getString("key_photo_data", "")
        }

        binding.ivAlbum.setOnClickListener(this)
        binding.ivCapture.setOnClickListener(this)
        binding.navBack.setOnClickListener(this)
        StatsLogger.logOperation(operationCode = Keys104.DemoGuide.jy_takephoto_view.name,
            extraOne = DemoGuideManager.getGuideTypeCode(topModuleId))

        binding.ivChange.setVisible(false)
        binding.navBack.setVisible(true)
        binding.flFaceAlign.setVisible(false)

        // -1 is LayoutParams.MATCH_PARENT, so the center-cropped image fills the container in both
        // directions.
        binding.flContainer.addView(ImageView(binding.root.context).also {
            Glide.with(it.context)
                .load(photoData)
                .centerCrop()
                .into(it)
        }, FrameLayout.LayoutParams(-1, -1))

        // The flag is cleared before the overlay is shown, so the overlay appears only once even
        // if the screen closes before it is tapped.
        if (StoreKit.mmkv.getBoolean("key_demo_album_photo_guild", true)) {
            StoreKit.mmkv.putBoolean("key_demo_album_photo_guild", false)
            binding.flGuild.setOnClickListener(GuildClickCallbacks.guildClick)
            binding.flGuild.setVisible(true)
        }

    }

}
