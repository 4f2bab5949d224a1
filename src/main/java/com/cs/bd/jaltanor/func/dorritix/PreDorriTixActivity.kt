package com.cs.bd.jaltanor.func.dorritix

import android.content.Intent
import android.os.Bundle
import app.dorritix.listener.PreDorriTixCallback
import app.dorritix.listener.PreDorriTixCloseClickListener
import app.dorritix.listener.PreDorriTixUnlockClickListener
import app.solrelin.SolreLinCounter
import com.bumptech.glide.Glide
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.databinding.ActivityPreDorriTixBinding
import com.cs.bd.jaltanor.purchase.PurchaseLauncher
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.uiBase.BaseActivity
import java.io.File

/**
 * Unlock page of the animal morph, started by the album with "params_image_path" and
 * "card_item_info". A subscriber, or a user with a free try left (SolreLinCounter slot 2), goes
 * straight on to [DorriTixActivity]; anyone else sees the page, whose unlock button opens the
 * paywall ([PreDorriTixCallback] decides after it).
 */
class PreDorriTixActivity : BaseActivity() {

    companion object {
        const val INITIAL_STATE = 0

        /** Paywall scene of the animal unlock page. */
        const val PURCHASE_SCENE = "13"
    }

    private val binding by lazy { ActivityPreDorriTixBinding.inflate(layoutInflater) }

    private var imagePath: String? = null
    private var cardItemInfo: CardItemInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imagePath = intent.getStringExtra("params_image_path")
        cardItemInfo = intent.getParcelableExtra("card_item_info")
        if (PurchaseManager.isSubscribed() || SolreLinCounter.markTried(2)) {
            navigateToDorriTix()
            return
        }
        setContentView(binding.root)
        imagePath?.let { Glide.with(this).load(File(it)).into(binding.imageView) }
        binding.backButton.setOnClickListener(PreDorriTixCloseClickListener(this))
        binding.container.setOnClickListener {
            PreDorriTixUnlockClickListener.instance.onClick(it)
            PurchaseLauncher.launch(this, PURCHASE_SCENE, PreDorriTixCallback(this))
        }
    }

    fun navigateToDorriTix() {
        val intent = Intent(this, DorriTixActivity::class.java)
        intent.putExtra("params_image_path", imagePath)
        intent.putExtra("card_item_info", cardItemInfo)
        startActivity(intent)
        finish()
    }
}
