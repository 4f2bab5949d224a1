/*
 * Open base class holding a loaded flag that starts false until a caller sets it.
 */
package app.ads.state

open class LoadState<T> {

    var loaded = false

}
