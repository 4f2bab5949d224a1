/*
 * Runs a purchase page that plays a background video behind an auto-scrolling feature banner,
 * shows the selected product's price, and sends close, restore, purchase, retry and agreement taps
 * to listener objects. Subclasses supply the video and the banner style. onCreate inflates the
 * binding, wires every click, decides whether the agreement checkbox is needed, and then calls
 * requestWithTimeout. onProductsUpdated later fills in the price text or shows the retry row. A
 * purchase goes ahead only once autoConfirmed is true, and the player follows the activity: paused
 * in onPause, resumed in onResume, released in onDestroy.
 */
package com.cs.bd.jaltanor.func.purchase.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import app.editor.listener.VideoPlayer
import app.purchase.countdown.PurchaseStyle
import app.purchase.listeners.*
import app.ad.monet.util.NetworkUtils
import com.cs.bd.jaltanor.databinding.ActivityPurchaseStyleVideoBinding
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct
import com.cs.bd.jaltanor.func.purchase.core.formattedPrice
import com.cs.bd.jaltanor.func.purchase.core.introUnitLabel
import com.cs.bd.jaltanor.func.purchase.core.periodLabel
import com.cs.bd.jaltanor.func.purchase.ui.adapter.Style1BannerAdapter
import com.cs.bd.jaltanor.func.purchase.ui.base.BasePurchaseActivity
import com.kk.taurus.playerbase.entity.DataSource
import com.jaltanor.editor.R

abstract class PurchaseVideoActivity : BasePurchaseActivity() {
    /**
     * The Lazy itself is public, while the binding it yields is reached here only through the
     * private delegate below; inflation happens on first access, which onCreate forces before
     * setContentView.
     */
    val bindingLazy = lazy {
        ActivityPurchaseStyleVideoBinding.inflate(layoutInflater)
    }
    private val binding: ActivityPurchaseStyleVideoBinding by bindingLazy

    /**
     * Wrapped in a DataSource and handed to the player in onCreate.
     */
    abstract val videoUri: Uri

    /**
     * Passed to PurchaseStyle.listForStyle to pick the banner pages.
     */
    abstract val bannerType: Int

    @JvmField var autoConfirmed = false

    // Set once the page starts closing
    var closed = false

    /**
     * The flag is set before delegating so the close button's handler, which checks it, turns
     * later taps into no-ops.
     */
    fun closeFrom(source: String) {
        closed = true
        VideoActionClickListener2(this).onClick(binding.imageViewClose)
    }

    fun restoreFrom(source: String) = VideoActionClickListener(this, this).onClick(binding.textViewRestorePurchase)

    /**
     * Debounce example: clicks at 1000 and 1300 ms keep only the first, since 300 is not over 500,
     * and lastClickTime stays 1000, so a click at 1600 passes.
     */
    fun purchaseFrom(source: String) {
        val currentTime = System.currentTimeMillis()
        // Clicks within 500 ms of the last accepted click are ignored.
        if (currentTime - lastClickTime > 500) {
            lastClickTime = currentTime
            // Unconfirmed taps only get a toast, but the protocol-click report below still runs in
            // both cases whenever isAvailable is true.
            if (autoConfirmed) {
                coreLogic.selectedProduct?.let { purchaseProduct(it) }
            } else {
                NetworkUtils.showToast(this, getString(R.string.purchase_toast_config_user_agreement), false)
            }
            if (isAvailable()) coreLogic.reportProtocolClickUser(autoConfirmed)
        }
    }

    /**
     * onCreate uses this to show the checkbox or to skip confirmation entirely.
     */
    fun needUserConfirm(): Boolean = isAvailable()

    fun showServiceAgreement() = VideoAgreeClickListener(binding, this).onClick(binding.textViewMemberServiceAgreement)

    /**
     * One player instance is shared by onCreate, onPause, onResume and onDestroy.
     */
    private val player = VideoPlayer(true)

    override fun onProductsUpdated(products: List<PurchaseProduct>) {
        super.onProductsUpdated(products)

        val binding = binding
        val product = coreLogic.selectedProduct
        // With no selected product the retry row is shown and the price text keeps its previous
        // value; a later update that has a product hides the row again.
        if (product == null) {
            binding.linearLayoutRetry.visibility = View.VISIBLE
            return
        } else {
            binding.linearLayoutRetry.visibility = View.GONE
        }

        // paymentType "1" picks the one-time wording with just the price; otherwise subscriptions
        // get the trial wording with intro count, intro unit, price and period, and other products
        // get price and period.
        binding.textViewPriceDesc.text = if (paymentType == "1") {
            resources.getString(
                R.string.purchase_price_desc_2_buy,
                product.formattedPrice,
            )
        } else {
            if (product.isSubscription) {
                resources.getString(
                    R.string.purchase_price_desc_2_sub_trail,
                    product.introPeriodCount.toString(),
                    product.introUnitLabel,
                    product.formattedPrice,
                    product.periodLabel,
                )
            } else {
                resources.getString(
                    R.string.purchase_price_desc_2_sub,
                    product.formattedPrice,
                    product.periodLabel,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding
        setContentView(binding.root)

        // Each opacity override applies only when present; a null leaves the layout's own alpha.
        closeOpacity?.toFloat()?.let {
            binding.imageViewClose.alpha = it
        }
        priceOpacity?.toFloat()?.let {
            binding.textViewPriceDesc.alpha = it
            binding.textViewPriceDescSubtitle.alpha = it
        }

        //初始还播放背景视频
        player.play(binding.videoContainer, DataSource().also {
            it.uri = videoUri
        })

        binding.banner.adapter = Style1BannerAdapter(
            PurchaseStyle.listForStyle(bannerType)
        )
        binding.banner.run {
            // Auto-play interval 1500.0, centre item left unscaled at 1, item spacing 12.
            autoPlayDuration = 1500.0
            centerScale = 1f
            isAutoPlaying = true
            itemSpace = 12
        }
        binding.textViewPriceDescSubtitle.text =
            if (paymentType == "1") {
                getString(R.string.purchase_price_desc_subtitle_2)
            } else {
                getString(R.string.purchase_price_desc_subtitle_1)
            }

        binding.imageViewClose.setOnClickListener {
            if (!closed) {
                closeFrom("btn")
            }
        }
        binding.textViewRestorePurchase.setOnClickListener {
            restoreFrom("btn")
        }
        binding.linearLayoutPurchase.setOnClickListener {
            purchaseFrom("btn")
        }
        binding.linearLayoutRetry.setOnClickListener {
            VideoHideClickListener(this).onClick(it)
        }

        // When no confirmation is needed, autoConfirmed is forced true so purchaseFrom skips the
        // toast; otherwise it follows the checkbox and starts false.
        if (needUserConfirm()) {
            binding.checkBoxUserConfirm.visibility = View.VISIBLE
            binding.checkBoxUserConfirm.setOnCheckedChangeListener { _, isChecked ->
                autoConfirmed = isChecked
            }
        } else {
            binding.checkBoxUserConfirm.visibility = View.GONE
            autoConfirmed = true
        }
        binding.textViewMemberServiceAgreement.setOnClickListener {
            showServiceAgreement()
        }

        // Called only after all views and listeners are in place.
        requestWithTimeout()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onResume() {
        super.onResume()
        // 4: the player is paused
        if (player.currentState() == 4) {
            player.resume()
        }
    }

    //region const
    companion object {
        const val DEFAULT_VALUE = 0
    }

    //endregion
}
