/*
 * Full-screen form of TopDialogFragment whose show and dismiss do nothing when the manager cannot
 * take them. show skips when the manager has saved state or the dialog or tag is already present.
 * dismiss skips when the parent's manager has saved state. Exceptions in either are swallowed.
 */
package com.cs.bd.jaltanor.uiBase

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager

open class FullScreenDialogFragment : TopDialogFragment() {

    private val cachedViews = mutableMapOf<Int, View>()

    private fun checkManagerState(): Boolean {
        val parent = parentFragment
        val parentFragmentManager = parent?.fragmentManager
        // False when there is no parent fragment, so top-level dialogs always try to dismiss.
        return parent != null && parentFragmentManager?.isStateSaved == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, com.jaltanor.editor.R.style.DialogFullScreen)
    }

    override fun dismiss() {
        try {
            val isDestroyed = checkManagerState()
            if (isDestroyed) return
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (manager.isStateSaved) return
            // Prevents a second copy being added under the same tag.
            if (isAdded || manager.findFragmentByTag(tag) != null) return
            super.show(manager, tag)
        } catch (e: Exception) {
        }
    }

    /**
     * Clears this class's own private map, separate from the one in TopDialogFragment.
     */
    override fun clearViews() {
        cachedViews.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

}
