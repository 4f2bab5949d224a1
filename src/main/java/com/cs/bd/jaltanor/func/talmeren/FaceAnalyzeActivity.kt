package com.cs.bd.jaltanor.func.talmeren

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ads.interstitial.AdSlot2
import app.log.ToastUtils
import app.solrelin.SolreLinCounter
import app.talmeren.click.BackClickListener
import app.talmeren.click.FaceAnalyzeRetryListener
import app.talmeren.click.FaceAnalyzeStepListener
import app.talmeren.click.UnlockAdClickListener
import com.bumptech.glide.Glide
import com.cs.bd.jaltanor.ad.funcproxy.TalmeRenAnalyzeAdProxy
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.databinding.ActivityFaceAnalyzeBinding
import com.cs.bd.jaltanor.dialog.CommonConfirmDialog
import com.cs.bd.jaltanor.purchase.PurchaseLauncher
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.facesdk.bean.FaceFeatures
import com.jaltanor.editor.R
import d.m.a.h.event.FinishFaceAnalyzeActivityEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * Aging analysis screen, started by the album with "args_img_path", "args_is_in_advance_step" and
 * "args_card_item_info". A subscriber, or a user with a free try left (SolreLinCounter slot 1), is
 * analysed at once; anyone else goes through the paywall, or a rewarded ad from the retry dialog.
 * The analysis finds the face's gender and the aged (50) image, then opens [TalmeRenActivity].
 */
class FaceAnalyzeActivity : BaseActivity() {

    companion object {
        /** Paywall scene of the aging analysis. */
        const val PURCHASE_SCENE = "15"

        /** Placeholder ad unit of the rewarded unlock, as the other unlock proxies use. */
        const val AD_UNIT_ID = "-1"

        /** Runs the analysis again once the user is entitled to it; otherwise offers the unlock again. */
        fun retryAnalyze(activity: FaceAnalyzeActivity) {
            if (activity.isUnlocked()) activity.analyze() else activity.showRetryDialog()
        }

        /** The unlock step ended: a subscriber is analysed, anyone else leaves with a toast. */
        fun onAnalyzeFailed(activity: FaceAnalyzeActivity) {
            if (PurchaseManager.isSubscribed()) {
                activity.analyze()
            } else {
                ToastUtils.show(activity.getString(R.string.DC_request_fail))
                activity.finish()
            }
        }
    }

    private val binding by lazy { ActivityFaceAnalyzeBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this)[TalmeRenResultViewModel::class.java] }

    @JvmField
    var shouldGoHome = false

    /** Unlocked by a watched rewarded ad. */
    private var adUnlocked = false

    private val adSlot = object : AdSlot2 {
        override fun getContext(): Context = this@FaceAnalyzeActivity

        override fun setVisible(visible: Boolean) {
            showLoading(visible)
        }

        override fun release() {
            showLoading(false)
        }

        override fun show() {
            showRetryDialog()
        }

        override fun hide() {
            adUnlocked = true
            analyze()
        }
    }

    @JvmField
    val analyzeAdProxy = TalmeRenAnalyzeAdProxy(adSlot, AD_UNIT_ID, this)

    private var imagePath = ""
    private var isInAdvanceStep = false
    private var cardItemInfo: CardItemInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        imagePath = intent.getStringExtra("args_img_path") ?: ""
        isInAdvanceStep = intent.getBooleanExtra("args_is_in_advance_step", false)
        cardItemInfo = intent.getParcelableExtra("args_card_item_info")
        shouldGoHome = isInAdvanceStep
        Glide.with(this).load(File(imagePath)).into(binding.faceImage)
        binding.backButton.setOnClickListener(BackClickListener(this))
        if (isUnlocked() || SolreLinCounter.markTried(1)) {
            analyze()
        } else {
            PurchaseLauncher.launch(this, PURCHASE_SCENE, FaceAnalyzeRetryListener(this))
        }
    }

    fun isUnlocked(): Boolean = adUnlocked || PurchaseManager.isSubscribed()

    /** Detects the face's gender and generates the 50-year result, then opens the result page. */
    fun analyze() {
        showLoading(true)
        lifecycleScope.launch {
            val features = viewModel.detectFaceFeature(this@FaceAnalyzeActivity, imagePath)
            if (features == null) {
                showLoading(false)
                ToastUtils.show(getString(R.string.DC_SpecialEffects_scanFaceError))
                finish()
                return@launch
            }
            val resultPath = viewModel.fullGenerateAgingResult(this@FaceAnalyzeActivity, imagePath, 50)
            showLoading(false)
            if (resultPath == null) {
                showRetryDialog()
                return@launch
            }
            val intent = Intent(this@FaceAnalyzeActivity, TalmeRenActivity::class.java)
            intent.putExtra("args_origin_img_path", imagePath)
            intent.putExtra("args_result_img_path", resultPath)
            intent.putExtra("args_gender", (features.gender ?: FaceFeatures.Gender.Male).name.lowercase())
            intent.putExtra("args_is_in_advance_step", isInAdvanceStep)
            intent.putExtra("args_card_item_info", cardItemInfo)
            startActivity(intent)
        }
    }

    /**
     * Offers to try again: an entitled user is analysed again; otherwise the unlock is a rewarded
     * ad when ads are allowed, else the paywall.
     */
    fun showRetryDialog() {
        CommonConfirmDialog.show(
            this,
            R.layout.dialog_no_network_tips,
            getString(R.string.DC_face_fake_fail),
            getString(R.string.DC_request_fail),
            listener = object : CommonConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    when {
                        isUnlocked() -> analyze()
                        analyzeAdProxy.isAdAllowed() -> UnlockAdClickListener(this@FaceAnalyzeActivity).onClick(binding.root)
                        else -> PurchaseLauncher.launch(this@FaceAnalyzeActivity, PURCHASE_SCENE, FaceAnalyzeStepListener(this@FaceAnalyzeActivity))
                    }
                }

                override fun onCancel() {
                    finish()
                }
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: FinishFaceAnalyzeActivityEvent) {
        if (event.finish) finish()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
