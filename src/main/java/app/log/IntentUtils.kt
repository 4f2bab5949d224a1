/*
 * Builds Intents from an optional component, action and category, and falls back to this app's
 * system details settings page if building throws.
 */
package app.log

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class IntentUtils {
    companion object {
        fun buildIntent(
            context: Context,
            name: ComponentName? = null,
            action: String? = null,
            category: String? = null
        ): Intent {
            return try {
                // The package name passed to the constructor is replaced at once by setAction, so
                // the final action is the given one, possibly null; flags are reset to none.
                Intent(context.packageName).apply {
                    setAction(action)
                    setFlags(0)
                    name?.let { component = it }
                    category?.let { addCategory(it) }
                }
            } catch (e: Exception) {
                appDetailsIntent(context)
            }
        }

        fun appDetailsIntent(context: Context): Intent {
            val appId = context.packageName
            // The package:<packageName> URI tells the settings screen which app to show.
            val data = Uri.parse("package:$appId")
            return Intent().apply {
                setData(data)
                setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                setFlags(0)
            }
        }
    }
}
