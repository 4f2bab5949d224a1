/*
 * Holds item delegates in a SparseArray keyed by int.
 */
package app.adapter.delegate

import android.util.SparseArray

internal class ItemViewDelegateManager<T> {

    private val delegates = SparseArray<ItemViewDelegate<T>>()
}
