/*
 * Unlock screen variant that reuses the cartoon asset video and the page-view log with entrance
 * "1". It has no AdvanceBusiness; the unlock button gets a CartoonSubUnlockClickListener built
 * with this activity. Video pause, resume and destroy come from AbsAdvanceActivity.
 */
package com.cs.bd.jaltanor.func.advance

import android.os.Bundle
import app.ui.advance.listener.CartoonSubUnlockClickListener
import app.stats.StatsLogger
import com.cs.bd.jaltanor.databinding.ActivityAdvanceCartoonSubBinding
import com.cs.bd.jaltanor.statistics.Keys104

class AdvanceCartoonSubActivity : AbsAdvanceActivity() {

    private val binding by lazy {
        ActivityAdvanceCartoonSubBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.btnUnlock.setOnClickListener(CartoonSubUnlockClickListener(this))

        playAssetVideo(binding.videoContainer, "video/advance_cartoon.mp4")

        StatsLogger.log(Keys104.Preunlock.preunlock_page_show.name, entrance = "1")
    }

    /**
     * The empty companion object gives the class a Companion instance that other code can refer
     * to.
     */
    companion object
}
