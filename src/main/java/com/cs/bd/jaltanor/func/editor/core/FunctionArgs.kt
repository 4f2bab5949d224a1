package com.cs.bd.jaltanor.func.editor.core

import app.editor.navigation.FilterHistory
import app.editor.navigation.NavigationManager

/**
 * The editor's shared arguments (NavigationManager's params) as the hair page reads and writes
 * them: the picture history under "ArgsPicture" and the last result path.
 */
object FunctionArgs {

    /** A page that follows the arguments; pages register and remove themselves. */
    interface OnArgsChangedListener

    private val listeners = mutableSetOf<OnArgsChangedListener>()

    fun removeListener(listener: OnArgsChangedListener) {
        listeners.remove(listener)
    }

    fun putArg(name: String, value: Any) {
        NavigationManager.putParam(name, value)
    }

    /** Runs block on the picture history held under name; nothing runs while there is none. */
    fun getResourceNotNull(name: String, block: PictureArg.() -> Unit) {
        NavigationManager.withParam<FilterHistory>(name) { PictureArg(it).block() }
    }

    /** image is the history's newest entry; updatePath adds a newer one. */
    class PictureArg(private val history: FilterHistory) {
        val image: FilterHistory.FilterResultNode get() = history.tail

        fun updatePath(path: String) {
            history.push(path)
        }
    }
}
