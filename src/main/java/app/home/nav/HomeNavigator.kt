/*
 * Starts one of four home activity variants and passes the entry source as the "key_from" extra. A
 * single fixed page style decides which variant opens.
 */
package app.home.nav

import android.content.Context
import android.content.Intent
import com.cs.bd.jaltanor.func.home.ui.HomeActivity
import com.cs.bd.jaltanor.func.home.ui.HomeCoordinatorActivity
import com.cs.bd.jaltanor.func.home.ui.HomeNestedScrollActivity
import com.cs.bd.jaltanor.func.home.ui.HomeWaterfallActivity
import com.cs.bd.jaltanor.func.home.util.HomePageType

object HomeNavigator {

    /**
     * Every call takes the branch matching this constant's ordinal, so switching variants means
     * changing this value.
     */
    private val defaultStyle = HomePageType.NESTEDSCROLL

    /**
     * JvmOverloads lets Java callers leave out from, which defaults to 3, and isTestFrom, which
     * defaults to false.
     */
    @JvmOverloads
    fun startHome(context: Context, from: Int = 3, isTestFrom: Boolean = false) {
        // Pick the home screen variant by the style's ordinal
        when (defaultStyle.ordinal) {
            0 -> {
                val intent = Intent(context, HomeActivity::class.java)
                intent.putExtra("key_from", from)
                context.startActivity(intent)
            }

            1 -> {
                val intent = Intent(context, HomeWaterfallActivity::class.java)
                intent.putExtra("key_from", from)
                context.startActivity(intent)
            }

            2 -> {
                val intent = Intent(context, HomeCoordinatorActivity::class.java)
                intent.putExtra("key_from", from)
                context.startActivity(intent)
            }

            3 -> {
                val intent = Intent(context, HomeNestedScrollActivity::class.java)
                intent.putExtra("key_from", from)
                // Only the nested-scroll variant receives the test-start flag; the other three get
                // just the source.
                intent.putExtra("key_from_start_process", isTestFrom)
                context.startActivity(intent)
            }
        }
    }
}
