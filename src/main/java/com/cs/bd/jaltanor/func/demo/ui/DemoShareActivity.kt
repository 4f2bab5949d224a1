/*
 * Shows the demo result picture with a module title, an interstitial and a banner, and leads
 * either back into the album or out of the guide. launch writes the "args_picture" and
 * "args_card_item" extras that onCreate reads back. Click listeners are built around the activity,
 * and navigateToAlbum shows the preloaded interstitial before it starts the album and finishes
 * this screen.
 */
package com.cs.bd.jaltanor.func.demo.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cs.bd.jaltanor.ad.funcproxy.DemoResultBannerAdProxy
import ads.interstitial.InterstitialPreloader
import app.jaltanor.core.business.config.AppSettings
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.databinding.ActivityDemoShareBinding
import app.album.launch.AlbumLauncher
import com.cs.bd.jaltanor.func.album.util.AlbumStartType
import app.demo.guide.DemoGuideManager
import com.cs.bd.jaltanor.statistics.Keys104
import app.stats.StatsLogger
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.jaltanor.editor.R
import com.bumptech.glide.Glide
import app.demo.guide.confirm.SharePreviewClickListener
import app.demo.guide.confirm.ShareResultClick1Listener
import app.demo.guide.confirm.ShareResultClick2Listener

class DemoShareActivity : BaseActivity() {

    companion object {

        const val DEFAULT_FLAG = 0

        fun launch(
            context: Context,
            picturePath: String,
            info: CardItemInfo?,
        ) {
            context.startActivity(
                Intent(context, DemoShareActivity::class.java)
                    .putExtra("args_picture", picturePath)
                    .putExtra("args_card_item", info)
            )
        }
    }

    private val viewBindingLazy = lazy { ActivityDemoShareBinding.inflate(layoutInflater) }

    /**
     * Public JVM fields, so classes built around this activity can reach the ad loader and the
     * card item directly.
     */
    @JvmField val interstitialAdLazy = lazy { InterstitialPreloader() }
    private val bannerAdLazy = lazy { DemoResultBannerAdProxy() }

    private var picturePath:String? = null
    @JvmField var cardItem: CardItemInfo? = null

    private val viewBinding: ActivityDemoShareBinding
        get() = viewBindingLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(viewBinding.root)

        intent?.let { it ->
            picturePath = it.getStringExtra("args_picture")
            cardItem = it.getParcelableExtra("args_card_item")
        }

        // Logs the result view; extraOne is the guide type code of the card's top module, or null
        // when there is no card item.
        StatsLogger.logOperation(
            Keys104.DemoGuide.jy_result_view.name,
            extraOne = cardItem?.topModuleId?.let {
                DemoGuideManager.getGuideTypeCode(it)
            }
        )

        viewBinding.apply {

            Glide.with(this@DemoShareActivity)
                .load(picturePath)
                .centerCrop()
                .into(imageSaveContent)

            val moduleId = cardItem?.topModuleId
            if (moduleId != null) {
                // No else branch, so any other module id keeps the title set in the layout.
                when (moduleId) {
                    AppSettings.hairModuleId -> tvTitle.setText(R.string.home_entrance_hair)
                    AppSettings.cartoonModuleId -> tvTitle.setText(R.string.home_entrance_cartoon)
                }
            }

            ivBack.setOnClickListener(SharePreviewClickListener(this@DemoShareActivity))
            tvUseOtherDemo.setOnClickListener(ShareResultClick2Listener(this@DemoShareActivity))
            tvUseSelfPhoto.setOnClickListener(ShareResultClick1Listener(this@DemoShareActivity))

            // The interstitial is loaded up front so it can be ready by the time navigateToAlbum
            // shows it.
            interstitialAdLazy.value.load(this@DemoShareActivity)
            bannerAdLazy.value.requestBanner(this@DemoShareActivity, flAdContainer)
        }
    }

    fun navigateToAlbum(switchArgs: Boolean) {

        val guideType = cardItem?.topModuleId
        // For example, switchArgs = true yields DEMO_PROCESS's type id, and false yields NORMAL's.
        val startType =
            if (switchArgs) AlbumStartType.DEMO_PROCESS.typeId else AlbumStartType.NORMAL.typeId

        // The album opens once the interstitial has been handled.
        interstitialAdLazy.value.showWithCallback(this) {
            DemoGuideManager.dismissGuide()

            AlbumLauncher.startAlbum(
                context = this@DemoShareActivity,
                cardItemInfo = cardItem,
                detectFace = DemoGuideManager.isValidGuideType(guideType),
                startTypeId = startType
            )
            // finish runs inside the ad callback, so this screen stays open until the interstitial
            // has been handled.
            finish()
        }
    }

    /**
     * Back is ignored; ShareResultExitAction finishes the activity instead.
     */
    override fun onBackPressed() = Unit
}
