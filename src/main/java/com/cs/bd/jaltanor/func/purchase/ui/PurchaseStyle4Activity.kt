/*
 * Gives PurchaseVideoActivity banner type 4 and the video_sub_style4.mp4 assets URI, built on each
 * read.
 */
package com.cs.bd.jaltanor.func.purchase.ui

import android.net.Uri
import com.kk.taurus.playerbase.entity.DataSource

class PurchaseStyle4Activity : PurchaseVideoActivity() {

    override val bannerType get() = 4

    override val videoUri: Uri
        get() = DataSource.buildAssetsUri("video/video_sub_style4.mp4")
}
