/*
 * Routes a plan code to a feature screen: "1" opens the cartoon activity, "2" the aging activity
 * and "3" the album in mode 0, and each of these then calls onLaunch. Any other code starts
 * nothing and calls only onSkip.
 */
package app.advance.launch

import android.app.Activity
import android.content.Intent
import app.album.launch.AlbumLauncher
import com.cs.bd.jaltanor.func.advance.AdvanceAgingActivity
import com.cs.bd.jaltanor.func.advance.AdvanceCartoonActivity

fun launchAdvance(
    activity: Activity,
    plan: String,
    onLaunch: () -> Unit,
    onSkip: () -> Unit,
) {
    when (plan) {
        "2" -> {
            val intent = Intent(activity, AdvanceAgingActivity::class.java)
            activity.startActivity(intent)
            onLaunch()
        }

        "1" -> {
            val intent = Intent(activity, AdvanceCartoonActivity::class.java)
            activity.startActivity(intent)
            onLaunch()
        }

        "3" -> {
            AlbumLauncher.startAlbumForMode(activity, 0)
            onLaunch()
        }

        else -> {
            onSkip()
        }
    }
}

/** The advance-page launcher as the splash calls it (see the top-level [launchAdvance]). */
object AdvanceLauncher {
    /**
     * The fully qualified name is needed here, because an unqualified launchAdvance would resolve
     * to this member and call itself forever.
     */
    fun launchAdvance(activity: Activity, plan: String, onLaunch: () -> Unit, onSkip: () -> Unit) =
        app.advance.launch.launchAdvance(activity, plan, onLaunch, onSkip)
}
