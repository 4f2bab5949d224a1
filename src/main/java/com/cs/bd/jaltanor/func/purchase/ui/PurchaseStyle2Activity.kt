/*
 * Shows a purchase screen that checks its layout by hand, plays a video from the app's assets,
 * runs an auto-scrolling banner and shows a price text that follows the selected product. onCreate
 * must run first: it sets the content view from binding, applies the optional opacities, attaches
 * the video, sets the click listeners and calls requestWithTimeout last. onProductsUpdated later
 * reads coreLogic.selectedProduct and either shows the retry row or fills the price description.
 * The one video player is used by several lifecycle callbacks: onPause pauses it, onResume
 * restarts it only from one state, and onDestroy releases it.
 */
package com.cs.bd.jaltanor.func.purchase.ui

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.editor.listener.VideoPlayer
import app.purchase.countdown.PurchaseStyle
import app.purchase.listeners.Style2ActionClickListener
import app.purchase.listeners.Style2ActionClickListener2
import app.purchase.listeners.Style2AgreementClickListener
import app.purchase.listeners.Style2CheckedChangeListener
import app.purchase.listeners.Style2ClickListener
import app.purchase.listeners.Style2HideClickListener
import com.cs.bd.jaltanor.databinding.ActivityPurchaseStyle2Binding
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct
import com.cs.bd.jaltanor.func.purchase.core.getFormattedPrice
import com.cs.bd.jaltanor.func.purchase.core.getIntroUnitLabel
import com.cs.bd.jaltanor.func.purchase.core.getPeriodLabel
import com.cs.bd.jaltanor.func.purchase.ui.adapter.Style1BannerAdapter
import com.cs.bd.jaltanor.func.purchase.ui.base.BasePurchaseActivity
import com.cs.bd.jaltanor.func.purchase.ui.view.RecyclerBanner
import com.cs.bd.jaltanor.widget.VideoContainer
import com.kk.taurus.playerbase.entity.DataSource
import com.jaltanor.editor.R

/**
 * Every member below reaches its views through the lazily built binding, so the layout is inflated
 * on the first read of binding, which onCreate makes through setContentView.
 */
class PurchaseStyle2Activity : BasePurchaseActivity() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    // Inflates the layout and binds every required view; fails with the id of the first missing one
    private val bindingLazy: Lazy<ActivityPurchaseStyle2Binding> = lazy {
        // With a null parent and attachToRoot false, inflate returns the layout's own root, which
        // is later cast to ConstraintLayout; a root of any other type makes that cast throw
        // ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_purchase_style2, null, false)
        // id is updated before each lookup, so when one returns null the nested checks fall
        // through and the error names that view; for example, if banner is found but
        // checkBox_user_confirm is not, id is R.id.checkBox_user_confirm at the throw.
        var id = R.id.banner
        val banner = view.findViewById<RecyclerBanner>(R.id.banner)
        if (banner != null) {
            id = R.id.checkBox_user_confirm
            val checkBoxUserConfirm = view.findViewById<CheckBox>(R.id.checkBox_user_confirm)
            if (checkBoxUserConfirm != null) {
                id = R.id.imageView_close
                val imageViewClose = view.findViewById<ImageView>(R.id.imageView_close)
                if (imageViewClose != null) {
                    id = R.id.linearLayout_purchase
                    val linearLayoutPurchase = view.findViewById<LinearLayout>(R.id.linearLayout_purchase)
                    if (linearLayoutPurchase != null) {
                        id = R.id.linearLayout_retry
                        val linearLayoutRetry = view.findViewById<LinearLayout>(R.id.linearLayout_retry)
                        if (linearLayoutRetry != null) {
                            id = R.id.textView_member_service_agreement
                            val textViewMemberServiceAgreement =
                                view.findViewById<TextView>(R.id.textView_member_service_agreement)
                            if (textViewMemberServiceAgreement != null) {
                                id = R.id.textView_price_desc
                                val textViewPriceDesc = view.findViewById<TextView>(R.id.textView_price_desc)
                                if (textViewPriceDesc != null) {
                                    id = R.id.textView_price_desc_subtitle
                                    val textViewPriceDescSubtitle =
                                        view.findViewById<TextView>(R.id.textView_price_desc_subtitle)
                                    if (textViewPriceDescSubtitle != null) {
                                        id = R.id.textView_purchase
                                        val textViewPurchase = view.findViewById<TextView>(R.id.textView_purchase)
                                        if (textViewPurchase != null) {
                                            id = R.id.textView_restore_purchase
                                            val textViewRestorePurchase =
                                                view.findViewById<TextView>(R.id.textView_restore_purchase)
                                            if (textViewRestorePurchase != null) {
                                                id = R.id.textView_title
                                                val textViewTitle = view.findViewById<TextView>(R.id.textView_title)
                                                if (textViewTitle != null) {
                                                    id = R.id.videoContainer
                                                    val videoContainer =
                                                        view.findViewById<VideoContainer>(R.id.videoContainer)
                                                    if (videoContainer != null) {
                                                        // Reached only when all twelve lookups return a
                                                        // view; lazy then caches this binding for every
                                                        // later read.
                                                        return@lazy ActivityPurchaseStyle2Binding(
                                                            view as ConstraintLayout,
                                                            banner, checkBoxUserConfirm, imageViewClose,
                                                            linearLayoutPurchase, linearLayoutRetry,
                                                            textViewMemberServiceAgreement, textViewPriceDesc,
                                                            textViewPriceDescSubtitle, textViewPurchase,
                                                            textViewRestorePurchase, textViewTitle, videoContainer
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message;
        // because lazy does not cache a thrown exception, a later read of binding inflates and
        // checks again.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Each read goes through bindingLazy, so whichever read comes first pays for inflation and the
     * view checks.
     */
    val binding: ActivityPurchaseStyle2Binding get() = bindingLazy.value

    /**
     * Created with the activity, attached to the video container in onCreate and released in
     * onDestroy.
     */
    private val videoPlayer = VideoPlayer(true)

    /**
     * Reads coreLogic.selectedProduct after super has run; the products argument itself is never read
     * here.
     */
    override fun onProductsUpdated(products: List<PurchaseProduct>) {
        // Calling super before selectedProduct is read means the read sees whatever super changed.
        super.onProductsUpdated(products)

        binding.also { binding ->
            val product = coreLogic.selectedProduct

            // A null selection shows the retry row and leaves the previous price text in place.
            if (product == null) {
                binding.linearLayoutRetry.visibility = View.VISIBLE
            } else {
                binding.linearLayoutRetry.visibility = View.GONE

                // paymentType is compared as a string: only the exact value "1" picks
                // purchase_price_desc_2_buy with the formatted price alone; any other value takes
                // the else branch.
                binding.textViewPriceDesc.text = if (paymentType == "1") {
                    product.run {
                        resources.getString(
                            R.string.purchase_price_desc_2_buy, getFormattedPrice()
                        )
                    }
                } else {
                    // With isSubscription true the trial string gets four arguments in this order:
                    // intro period count as text, intro unit label, formatted price and period
                    // label; a count of 3 is passed as "3".
                    if (product.isSubscription) {
                        product.run {
                            resources.getString(
                                R.string.purchase_price_desc_2_sub_trail,
                                introPeriodCount.toString(),
                                getIntroUnitLabel(),
                                getFormattedPrice(),
                                getPeriodLabel(),
                            )
                        }
                    } else {
                        // Otherwise only the formatted price and the period label are passed, in
                        // that order.
                        product.run {
                            resources.getString(
                                R.string.purchase_price_desc_2_sub, getFormattedPrice(), getPeriodLabel()
                            )
                        }
                    }
                }
            }
        }
    }

    @JvmField var autoConfirmed = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first read of binding runs the inflation and view checks, so a missing view throws
        // here, right after super.onCreate.
        setContentView(binding.root)

        val binding = binding
        // Each opacity is optional; when it is null the view keeps the alpha from the layout, and
        // otherwise the value is converted with toFloat.
        closeOpacity?.let { binding.imageViewClose.alpha = it.toFloat() }
        // One priceOpacity value is applied to both price texts so they always match.
        priceOpacity?.let {
            binding.textViewPriceDesc.alpha = it.toFloat()
            binding.textViewPriceDescSubtitle.alpha = it.toFloat()
        }
        // The source is an assets URI, so the video is read from the app package rather than from
        // storage or the network.
        videoPlayer.attachTo(binding.videoContainer, DataSource().apply {
            uri = DataSource.buildAssetsUri("video/video_sub_style.mp4")
        })
        // Banner items come from PurchaseStyle.listForStyle(2); autoPlaying is set after the
        // duration, scale and spacing values it uses.
        binding.banner.apply {
            adapter = Style1BannerAdapter(PurchaseStyle.listForStyle(2))
            autoPlayDuration = 1500.0
            centerScale = 1.0f
            autoPlaying = true
            itemSpace = 12
        }

        // Uses the same paymentType test as the price text, "1" picking subtitle_2 and anything
        // else subtitle_1, but is set only once here and not in onProductsUpdated.
        binding.textViewPriceDescSubtitle.text = if (paymentType == "1") {
            getString(R.string.purchase_price_desc_subtitle_2)
        } else {
            getString(R.string.purchase_price_desc_subtitle_1)
        }

        // Every listener gets this activity; Style2ActionClickListener and
        // Style2AgreementClickListener get it for both parameters, and the checkbox and
        // agreement-text listeners also get the binding.
        binding.imageViewClose.setOnClickListener(Style2ActionClickListener2(this))
        binding.textViewRestorePurchase.setOnClickListener(Style2ActionClickListener(this, this))
        binding.linearLayoutPurchase.setOnClickListener(Style2AgreementClickListener(this, this))
        binding.linearLayoutRetry.setOnClickListener(Style2HideClickListener(this))

        // When isAvailable() is false the checkbox is hidden, no listener is set on it, and
        // autoConfirmed is set true instead.
        if(isAvailable()) {
            binding.checkBoxUserConfirm.visibility = View.VISIBLE
            binding.checkBoxUserConfirm.setOnCheckedChangeListener(Style2CheckedChangeListener(this, binding))
        } else {
            binding.checkBoxUserConfirm.visibility = View.GONE
            autoConfirmed = true
        }

        binding.textViewMemberServiceAgreement.setOnClickListener(Style2ClickListener(binding, this))
        // Called last, once every view and listener is in place.
        requestWithTimeout()
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs first and the player is released after it.
        videoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        // Playback restarts only when currentState() returns 4; in any other state onResume leaves
        // the player as it is.
        if (videoPlayer.currentState() == 4) videoPlayer.play()
    }
}
