/*
 * A fun interface, so one lambda can supply its Boolean back-press handler.
 */
package app.callback

fun interface OnBackPressedListener {
    fun onBackPressed(): Boolean
}
