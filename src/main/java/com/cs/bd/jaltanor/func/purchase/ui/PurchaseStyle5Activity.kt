/*
 * Gives PurchaseVideoActivity banner type 5 and the video_sub_style5.mp4 assets URI, built on each
 * read.
 */
package com.cs.bd.jaltanor.func.purchase.ui

import android.net.Uri
import com.kk.taurus.playerbase.entity.DataSource

class PurchaseStyle5Activity : PurchaseVideoActivity() {

    override val bannerType get() = 5

    override val videoUri: Uri
        get() = DataSource.buildAssetsUri("video/video_sub_style5.mp4")
}
