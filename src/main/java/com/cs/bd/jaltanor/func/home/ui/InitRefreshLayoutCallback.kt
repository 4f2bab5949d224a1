package com.cs.bd.jaltanor.func.home.ui

import app.home.click.HomeFirstItemRunnable
import app.refresh.api.RefreshControl
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Handles the refresh result, then schedules the first-item runnable.
 */
internal class InitRefreshLayoutCallback(
        private val refreshLayout: RefreshControl,
        private val activity: HomeActivity
) : (Boolean) -> Unit {

    /**
     * Throws ClassCastException if refreshLayout is not a SmartRefreshLayout.
     */
    override fun invoke(render: Boolean) {
        (refreshLayout as SmartRefreshLayout).j(render)
        activity.run {
            binding.videoRecycler.run {
                // Runs 500ms later on the recycler.
                this.postDelayed(
                        HomeFirstItemRunnable(activity, this),
                        500L
                )
            }
        }
    }

}
