/*
 * Base screen for the unlock pages, holding one asset video player per screen. A subclass calls
 * playAssetVideo from onCreate to create the player. After that, the lifecycle overrides pause it
 * in onPause, resume it in onResume and destroy it in onDestroy. Each override checks
 * isInitialized first, so a screen that never started a video does not throw.
 */
package com.cs.bd.jaltanor.func.advance

import android.view.ViewGroup
import app.editor.listener.VideoPlayer
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.kk.taurus.playerbase.entity.DataSource

abstract class AbsAdvanceActivity : BaseActivity() {

    lateinit var assistPlayer: VideoPlayer

    /**
     * 防止点back退出
     */
    override fun onBackPressed() {

    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::assistPlayer.isInitialized) {
            assistPlayer.destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        if (this::assistPlayer.isInitialized) {
            assistPlayer.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (this::assistPlayer.isInitialized) {
            // The player is resumed only when it reports state 4; in any other state it is left as
            // it is when the screen returns to the foreground.
            if (assistPlayer.getState() == 4) {
                assistPlayer.resume()
            }
        }
    }

    /**
     * 播放资产目录中的视频
     */
    fun playAssetVideo(container: ViewGroup, path: String) {
        val videoDatasource = DataSource()
        videoDatasource.uri = DataSource.buildAssetsUri(path)

        // Each call builds a new player and replaces the field, so only the latest player is
        // reached by the lifecycle callbacks above.
        assistPlayer = VideoPlayer(true)
        assistPlayer.play(container, videoDatasource)
    }
}
