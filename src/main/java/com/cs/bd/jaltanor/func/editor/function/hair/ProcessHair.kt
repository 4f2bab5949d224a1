/*
 * Awaits the placer's suspending placeHair with the given arguments, and prints any Exception's
 * stack trace instead of rethrowing it.
 */
package com.cs.bd.jaltanor.func.editor.function.hair

import app.editor.hair.listener.HairPlacer

suspend fun processHair(placer: HairPlacer, args: HairPlacer.HairArgs) {
    try {
        placer.placeHair(args)
    } catch (e: Exception) {
        // Failures are only logged
        e.printStackTrace()
    }
}
