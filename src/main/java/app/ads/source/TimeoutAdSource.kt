/*
 * Loads an ad of a given type and optional size by handing off to GroMoreAdLoader when the vendor
 * is 70. Before handing off, it copies AdEventHub's field a from itself onto the loader by
 * reflection. A collected context finishes the load with null, and any other vendor fails with
 * code 21.
 */
package app.ads.source

import android.content.Context
import android.util.Size
import ad.gromore.adapter.GroMoreAdLoader
import app.ads.core.loader.AdEventHub

internal class TimeoutAdSource constructor(
    context: Context,
    private val adType: Int,
    private val adSize: Size?
): ContextAdSource(context) {

    override fun load(sdkAdSourceListener: AdEventHub.AdEventListener) {
        val context = context
        // The weakly held context may already be gone; in that case the load finishes with null
        // rather than failing.
        if (context == null) {
            sdkAdSourceListener.onLoadFinished(null)
            return
        }

        when (getAdVendor()) {

            70 -> {
                val loader = GroMoreAdLoader(context, adType, adSize)
                // Copy the base class's field "a" from this source onto the loader
                if (FieldHolder.field == null) {
                    try {
                        // The Field is looked up once and kept in FieldHolder so later loads skip
                        // the reflection lookup.
                        val declaredField = AdEventHub::class.java.getDeclaredField("a")
                        declaredField.isAccessible = true
                        FieldHolder.field = declaredField
                    } catch (e: NoSuchFieldException) {
                        e.printStackTrace()
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }
                }
                val hubField = FieldHolder.field
                // If the lookup failed, the copy is skipped and the loader still loads. The lookup
                // is tried again on the next load, since the holder stays null.
                if (hubField != null) {
                    try {
                        hubField.set(loader, hubField.get(this))
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                }
                loader.load(sdkAdSourceListener)
            }

            else -> sdkAdSourceListener.onLoadFailed(21)
        }




    }

}
