package com.cs.bd.jaltanor.func.camera

import android.view.View

/**
 * Click handlers of the demo camera's one-time guide overlay.
 */
object GuildClickCallbacks {
    /** A tap on the guide overlay hides it. */
    val guildClick = View.OnClickListener { view -> view.visibility = View.INVISIBLE }
}
