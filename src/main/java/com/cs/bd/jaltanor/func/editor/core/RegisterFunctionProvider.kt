/*
 * Wraps a SkeletonTransition as a function that returns it on each call.
 */
package com.cs.bd.jaltanor.func.editor.core

import app.editor.task.SkeletonTransition

class RegisterFunctionProvider(
    private val function: SkeletonTransition
): ()-> SkeletonTransition {
    override fun invoke(): SkeletonTransition {
        return function
    }
}
