/*
 * Holds one shared loading-cover view reachable through a mutable companion instance.
 */
package app.editor.listener

import app.cover.loading.CoverLoadingView

class PlayerHolder {
    var loadingCover: CoverLoadingView? = null

    companion object {
        var instance: PlayerHolder? = null
    }
}
