/*
 * Gives PurchaseVideoActivity banner type 8 and the video_sub_style8.mp4 assets URI, built on each
 * read.
 */
package com.cs.bd.jaltanor.func.purchase.ui

import android.net.Uri
import com.kk.taurus.playerbase.entity.DataSource

class PurchaseStyle8Activity : PurchaseVideoActivity() {

    override val bannerType get() = 8

    override val videoUri: Uri
        get() = DataSource.buildAssetsUri("video/video_sub_style8.mp4")
}
