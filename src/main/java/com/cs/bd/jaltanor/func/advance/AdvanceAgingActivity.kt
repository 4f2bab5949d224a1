/*
 * Unlock screen for the aging effect. It plays an asset video, logs a page view with entrance "2"
 * and hands the unlock button a click listener built with this activity. As an AdvanceView it lets
 * an AdvanceBusiness drive its loading indicator and where it goes after the ad.
 */
package com.cs.bd.jaltanor.func.advance

import android.os.Bundle
import app.ui.advance.listener.AgingUnlockClickListener
import app.album.launch.AlbumLauncher
import app.home.nav.HomeNavigator
import app.stats.StatsLogger
import com.cs.bd.jaltanor.databinding.ActivityAdvancedAgingBinding
import com.cs.bd.jaltanor.statistics.Keys104

class AdvanceAgingActivity : AbsAdvanceActivity(), AdvanceBusiness.AdvanceView {

    private val binding by lazy {
        ActivityAdvancedAgingBinding.inflate(layoutInflater)
    }
    private val adUnitId = "-1"
    /**
     * The field holds the Lazy itself, so callers read business.value, and the AdvanceBusiness
     * with entrance "9" is built on that first read.
     */
    @JvmField val business = lazy {
        AdvanceBusiness(this, adUnitId, "9", this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.btnUnlock.setOnClickListener(AgingUnlockClickListener(this))

        playAssetVideo(binding.videoContainer, "video/advance_aging.mp4")

        StatsLogger.log(Keys104.Preunlock.preunlock_page_show.name, entrance = "2")
    }

    override fun showLoading(show: Boolean) {
        setLoading(show)
    }

    override fun onRewardClosed() {
        // This runs only after a rewarded ad closes. finish() removes this screen from the back
        // stack, so leaving the album does not land back here.
        AlbumLauncher.startAlbumForMode(this, 2)
        finish()
    }

    override fun onRequestFailed() {
        // This runs once AdvanceBusiness has counted its second load failure, and it sends the
        // user home with value 3.
        HomeNavigator.startHome(this, 3)
        finish()
    }
}
