package app.framework.android.ext.view

import android.view.View

/**
 * Finds a child view by its id's resource name, or null when no such id or view exists.
 */
fun <T : View> View.findViewByIdName(name: String): T? {
    val id = resources.getIdentifier(name, "id", context.packageName)
    return if (id == 0) null else findViewById(id)
}
