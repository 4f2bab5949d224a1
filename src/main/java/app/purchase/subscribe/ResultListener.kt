/*
 * Extends ResultCallback without adding members, giving this package its own listener type.
 */
package app.purchase.subscribe

import app.subscribe.callback.ResultCallback

interface ResultListener<T> : ResultCallback<T>
