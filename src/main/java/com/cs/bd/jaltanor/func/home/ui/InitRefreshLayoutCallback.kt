/*
 * Used as a (Boolean) -> Unit callback: it finishes the refresh on the layout, passing the flag as
 * the success result, then after 500 ms posts a HomeFirstItemRunnable for the activity's card
 * list.
 */
package com.cs.bd.jaltanor.func.home.ui

import app.home.click.HomeFirstItemRunnable
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

internal class InitRefreshLayoutCallback(
        private val refreshLayout: RefreshLayout,
        private val activity: HomeActivity
) : (Boolean) -> Unit {

    override fun invoke(render: Boolean) {
        (refreshLayout as SmartRefreshLayout).finishRefresh(render)
        activity.run {
            binding.videoRecycler.run {
                this.postDelayed(
                        HomeFirstItemRunnable(activity, this),
                        500L
                )
            }
        }
    }

}
