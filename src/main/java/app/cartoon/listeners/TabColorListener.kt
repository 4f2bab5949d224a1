/*
 * Colours tab labels: a selected tab's text turns white and an unselected tab's text turns gray,
 * while reselecting leaves it unchanged.
 */
package app.cartoon.listeners

import android.widget.TextView
import app.editor.navigation.EditorResources
import com.google.android.material.tabs.TabLayout

internal class TabColorListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Each tab's custom view must be a TextView, or the cast throws.
        val v = tab.customView as TextView
        v.setTextColor(EditorResources.white)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val v = tab.customView as TextView
        v.setTextColor(EditorResources.gray)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
