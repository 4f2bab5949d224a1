/*
 * Describes one item kind: isForViewType claims an item, and convert binds it.
 */
package app.adapter.delegate

import com.lxj.easyadapter.ViewHolder

interface ItemViewDelegate<T> {
    val layoutId: Int

    fun isForViewType(item: T, position: Int): Boolean

    fun convert(holder: ViewHolder, item: T, position: Int)
}
