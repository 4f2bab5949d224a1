/*
 * View helpers for switching visibility and testing screen points, with plain-function forms.
 */
@file:JvmName("ViewUtilsKt")

package app.ui.util

import android.view.View

fun View.setGone(gone:Boolean) {
    // GONE frees the layout space; INVISIBLE in setVisible keeps it.
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.setVisible(visible:Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** The same helpers called as plain functions. */
@JvmName("setGoneOf")
fun setGone(view: View, hide: Boolean) = view.setGone(hide)

/**
 * Needs its own JVM name, since the extension already compiles to setVisible(View, Boolean).
 */
@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

/**
 * 返回view是否包含指定的点
 *
 * @param x 横坐标
 * @param y 纵坐标
 * @return true 表示view范围中有该点，否则没有
 */
fun View.isPointInView(x:Int, y:Int): Boolean {
    val location = IntArray(2)
    this.getLocationOnScreen(location)
    val left = location[0]
    val top = location[1]
    val right = left + this.measuredWidth
    val bottom = top + this.measuredHeight

    // Ranges are inclusive, so at left 0 and width 100, x 100 still counts.
    if (y in top..bottom && x in left..right) {
        return true
    }

    return false
}
