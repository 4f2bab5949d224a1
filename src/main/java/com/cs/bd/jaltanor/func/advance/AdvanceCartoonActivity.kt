/*
 * Unlock screen for the cartoon effect. It plays the cartoon asset video, logs a page view with
 * entrance "1" and gives the unlock button a listener built with this activity. As an AdvanceView
 * it takes loading and navigation callbacks from a lazily built AdvanceBusiness.
 */
package com.cs.bd.jaltanor.func.advance

import android.os.Bundle
import app.ui.advance.listener.CartoonUnlockClickListener
import app.album.launch.AlbumLauncher
import app.home.nav.HomeNavigator
import app.stats.StatsLogger
import com.cs.bd.jaltanor.databinding.ActivityAdvancedCartoonBinding
import com.cs.bd.jaltanor.statistics.Keys104

class AdvanceCartoonActivity : AbsAdvanceActivity(), AdvanceBusiness.AdvanceView {

    private val binding by lazy {
        ActivityAdvancedCartoonBinding.inflate(layoutInflater)
    }
    private val adUnitId = "-1"
    /**
     * Callers get the Lazy and must read business.value, and the AdvanceBusiness with entrance "9"
     * is created on that first read.
     */
    @JvmField val business = lazy {
        AdvanceBusiness(this, adUnitId, "9", this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.btnUnlock.setOnClickListener(CartoonUnlockClickListener(this))

        playAssetVideo(binding.videoContainer, "video/advance_cartoon.mp4")

        StatsLogger.log(Keys104.Preunlock.preunlock_page_show.name, entrance = "1")
    }

    override fun showLoading(show: Boolean) {
        setLoading(show)
    }

    override fun onRewardClosed() {
        // The album opens in mode 0, unlike the aging screen's mode 2. finish() keeps back
        // navigation from returning here.
        AlbumLauncher.startAlbumForMode(this, 0)
        finish()
    }

    override fun onRequestFailed() {
        // Reached after the second load failure; it goes home with value 1 and closes this screen.
        HomeNavigator.startHome(this, 1)
        finish()
    }
}
