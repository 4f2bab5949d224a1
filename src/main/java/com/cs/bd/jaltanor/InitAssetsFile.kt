package com.cs.bd.jaltanor

import android.app.Application
import com.cs.bd.jaltanor.util.AssetsUtil

/**
 * Copies the demo, dorritix and video asset folders to device storage, in that order.
 */
fun initAssetsFile(application: Application) {
    AssetsUtil.copyAssetsDirToPhone(application, "demo")
    AssetsUtil.copyAssetsDirToPhone(application, "dorritix")
    AssetsUtil.copyAssetsDirToPhone(application, "video")
}
