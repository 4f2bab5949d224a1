/*
 * Records a cartoon item click: it stamps the load start time on the function, clears trail tips
 * and logs an edit-entrance click. For a non-null item it also logs an operation statistic with
 * the item's resource id and type.
 */
package app.cartoon.listeners

import app.editor.share.EntranceStats
import app.stats.StatsLogger
import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonAdapter
import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonFunction
import com.cs.bd.jaltanor.statistics.Keys104

internal class CartoonSelectionListener(private val function: CartoonFunction) : CartoonAdapter.CartoonClickListener {

    override fun onItemClicked(item: CartoonAdapter.CartoonItemData?) {
        function.loadStartTime = System.currentTimeMillis()
        function.removeTrailTips()
        EntranceStats.logEditClick(5)
        // A null item still updates the timestamp and the entrance stat; only the operation log is
        // skipped.
        if (item != null) {
            StatsLogger.logOperation(
                Keys104.Cartoon.cartoon_effect_cli.name,
                null,
                item.resource.id.toString(),
                function.statsId,
                item.resource.type.toString()
            )
        }
    }
}
