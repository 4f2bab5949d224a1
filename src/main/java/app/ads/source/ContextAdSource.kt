/*
 * Base ad source that holds its context only weakly, so subclasses see null once the context is
 * collected. getTimeout returns 15000.
 */
package app.ads.source

import android.content.Context
import app.ads.core.loader.AdEventHub
import java.lang.ref.Reference
import java.lang.ref.WeakReference

abstract class ContextAdSource constructor(context: Context): AdEventHub() {

    internal val context: Context? get() = this.contextRef.get()
    private val contextRef: Reference<Context> = WeakReference(context)

    override fun getTimeout(): Long {
        return 15000L
    }
}
