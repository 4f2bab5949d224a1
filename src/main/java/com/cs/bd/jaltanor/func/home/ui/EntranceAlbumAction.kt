/*
 * Entrance callback that opens the album through AlbumLauncher, with the home activity as context.
 */
package com.cs.bd.jaltanor.func.home.ui

import app.album.launch.AlbumLauncher

/**
 * 入口点击回调：打开相册。
 */
internal class EntranceAlbumAction(private val activity: HomeCoordinatorActivity) : () -> Unit {
    override fun invoke() {
        AlbumLauncher.startAlbum(activity)
    }
}
