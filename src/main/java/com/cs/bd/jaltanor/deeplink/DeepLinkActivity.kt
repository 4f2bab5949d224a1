/*
 * Entry activity for incoming deep links. The first link that carries data marks the campaign
 * state ready. When the btn_name query parameter equals one fixed source value, the activity also
 * turns on debug mode, stores any non-empty backurl parameter and saves a flag in MMKV. In every
 * case where the activity is not already ready, it then opens the splash screen after a short
 * delay and closes itself.
 */
package com.cs.bd.jaltanor.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import d.m.a.h.campaign.CampaignFlags
import d.m.a.h.campaign.config.BackUrlConstants
import com.cs.bd.jaltanor.func.splash.SplashActivity
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.cs.bd.jaltanor.util.kit.StoreKit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeepLinkActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once ready has been set, later launches finish at once and do not reopen the splash
        // screen.
        if (CampaignFlags.isReady) {
            finish()
            return
        }
        intent?.let { intent ->
            val uri = intent.data
            if (uri != null) {
                // Set for any link with data, even one without btn_name. An intent with no data
                // leaves the flag unset.
                CampaignFlags.isReady = true
                val btnName = uri.getQueryParameter("btn_name")
                // 来自快手的跳转
                if (!btnName.isNullOrEmpty() && btnName == "快手") {
                    CampaignFlags.isDebugMode = true
                    // 检测快手返回链接
                    val backUrl = uri.getQueryParameter("backurl")
                    if (!backUrl.isNullOrEmpty()) {
                        BackUrlConstants.backUrl = backUrl
                    }
                    StoreKit.mmkv.putBoolean("key_is_kwai_user", true)
                }
            }
        }
        lifecycleScope.launch {
            // Waits 200 ms on the lifecycle scope. If the activity is destroyed first, the launch
            // is cancelled.
            delay(200)
            startActivity(Intent(this@DeepLinkActivity, SplashActivity::class.java))
            finish()
        }
    }
}
