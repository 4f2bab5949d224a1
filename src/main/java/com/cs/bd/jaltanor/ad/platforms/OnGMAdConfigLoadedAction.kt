/*
 * When invoked, subscribes the observer to GroMoreSdkState.initResult with observeForever, so no
 * lifecycle owner is needed.
 */
package com.cs.bd.jaltanor.ad.platforms

import ad.gromore.adapter.GroMoreSdkState

internal class OnGMAdConfigLoadedAction(
    private val observer: OnGMAdConfigObserver
) : () -> Unit {

    override fun invoke() {
        GroMoreSdkState.initResult.observeForever(observer)
    }

}
