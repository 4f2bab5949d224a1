/*
 * Supplies the duration given at construction each time it is invoked.
 */
package com.cs.bd.jaltanor.func.galberio.ui.fragment.editor

class DurationLambda(private val duration: Long) : () -> Long {
    override fun invoke(): Long {
        return duration
    }

}
