/*
 * Builds a log message for a video detail click, with the player's current data source URI, or
 * "null" when there is none.
 */
package com.cs.bd.jaltanor.func.home.ui.fragment

class HasVideoUriLambda(val fragment: VideoDetailFragment) :  () -> String{
    override fun invoke(): String {
        return "detail video click[" +
                ( fragment.player?.dataSource?.uri ?: "null") +
                "]"
    }
}
