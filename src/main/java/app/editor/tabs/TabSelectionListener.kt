/*
 * Tab listener that colours the selected tab's text white and the unselected tab's text gray, then
 * passes each event to an optional callback.
 */
package app.editor.tabs

import android.widget.TextView
import app.editor.navigation.EditorResources
import com.google.android.material.tabs.TabLayout

class TabSelectionListener(
    val onSelected: ((TabLayout.Tab) -> Unit)?,
    val onUnselected: ((TabLayout.Tab) -> Unit)?,
    val onReselected: ((TabLayout.Tab) -> Unit)?
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
        onReselected?.invoke(tab)
    }

    /**
     * Each tab's custom view must be a TextView, or the cast throws.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        (tab.customView as TextView).setTextColor(EditorResources.white)
        onSelected?.invoke(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        (tab.customView as TextView).setTextColor(EditorResources.gray)
        onUnselected?.invoke(tab)
    }
}
