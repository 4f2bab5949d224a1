/*
 * Keeps one app-wide back stack of screens as NavigationNode links, each pointing at the node it
 * was opened over. get builds a screen from the factory registered under a name, pushes it and
 * runs the lifecycle calls on the new and outgoing screens, leaving the last calls to a listener
 * when transitionTo returns an animator. goBack pops with the mirrored sequence; at the root, like
 * release, it closes the top screen and clears all state.
 */
package app.editor.navigation

import android.animation.Animator
import android.animation.AnimatorSet
import app.editor.task.SkeletonTransition

object NavigationManager {
    val functions = mutableMapOf<String, NavigationFunction>()
    /**
     * Top of the stack; null before the first get and after release or reset.
     */
    var current: NavigationNode? = null

    var backListener: NavigationBackListener? = null

    val params = mutableMapOf<String, Any>()

    fun goBack(useAnimator: Boolean = true): Boolean {
        // current steps back to the previous node before any callbacks run, and the old top's
        // running animator is cancelled and cleared first.
        val wentBack = current?.let { dcMemberPrevious ->
            dcMemberPrevious.previous?.let { document2 ->
                current = document2

                val curDoc = dcMemberPrevious.function

                val prevDoc = document2.function
                curDoc.animator?.cancel()
                curDoc.animator = null
                prevDoc.onHide()
                // The screen returned to builds the transition toward the one left; null means no
                // animation, so the calls TransitionListener would make run inline.
                val animator = prevDoc.transitionTo(curDoc)
                prevDoc.animator = animator

                if (animator != null) {
                    prevDoc.onEnter()
                    prevDoc.onExit()
                    curDoc.onDestroy()
                    curDoc.onTransitionIn(prevDoc)

                    AnimatorSet().apply {
                        play(animator)
                        addListener(TransitionListener(prevDoc, curDoc))
                        start()
                    }
                } else {
                    prevDoc.onEnter()
                    prevDoc.onExit()
                    curDoc.onDestroy()
                    curDoc.onTransitionIn(prevDoc)
                    prevDoc.onPause()
                    curDoc.onShow()
                    curDoc.onTransitionOut(prevDoc)
                }
                true
            }
        }
        if (wentBack != null) {
            return wentBack
        }

        // Already at the root: tear the whole stack down when allowed
        if (useAnimator) {
            current?.let { node ->
                node.function.onDestroy()
                node.function.onTransitionIn(null)
                node.function.onShow()
                node.function.attachView.close()

                params.clear()
                functions.clear()
                current = null
                return true
            }
        }
        return false
    }


    operator fun get(name: String): Boolean {
        val r1 = current
        // Opening the name already on top is a no-op returning false, as is a name with no
        // registered factory.
        if (r1?.name == name) {
            return false
        }

        functions[name]?.run {
            val prev = r1?.function
            val r1Member = create()
            // The old top becomes previous, so goBack returns to it; the same name may appear
            // several times deeper in the chain.
            current = NavigationNode(name, r1Member, r1)

            prev?.apply {
                animator?.cancel()
                animator = null
            }

            r1Member.onHide()
            // prev is null on the first navigation, so the new screen's transitionTo gets null and
            // the ?. calls are skipped.
            val d2 = r1Member.transitionTo(prev)
            r1Member.animator = d2

            if (d2 != null) {
                r1Member.onEnter()
                r1Member.onExit()
                prev?.onDestroy()
                prev?.onTransitionIn(r1Member)

                AnimatorSet().apply {
                    play(d2)
                    addListener(
                        NodeAnimatorListener(
                            r1Member,
                            prev
                        )
                    )
                    start()
                }
            } else {
                r1Member.onEnter()
                r1Member.onExit()
                prev?.onDestroy()
                prev?.onTransitionIn(r1Member)

                r1Member.onPause()
                prev?.onShow()
            }
            return true
        } ?: return false
    }

    @JvmName("putBackListener")
    fun setBackListener(listener: NavigationBackListener) {
        backListener = listener
    }


    fun putParam(name: String, value: Any) {
        params[name] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getParam(name: String): T? {
        return try {
            params[name] as T
        } catch (e: Exception) {
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> withParam(name: String, block: (T) -> Unit) {
        // Throws NullPointerException when name was never put.
        val value = params[name]!!
        block(value as T)
    }

    fun release(): Boolean {
        // Closes only the top screen's attachView, whatever the depth, then drops the whole stack;
        // false when nothing is open.
        return current
            ?.let {
                with(it.function) {
                    onDestroy()
                    onTransitionIn(null)
                    onShow()
                    attachView.close()
                }

                params.clear()
                functions.clear()
                current = null
                true
            } ?: false
    }

    fun registerFunction(name: String, block: () -> SkeletonTransition) {
        // block runs on every get of this name, so each visit builds a fresh screen, while the
        // overload below hands back the same instance each time.
        functions[name] = BlockNavigationFunction(block)
    }

    /** Registers an already made function under [name]. */
    fun registerFunction(name: String, function: SkeletonTransition) {
        functions[name] = BlockNavigationFunction { function }
    }

    fun reset() {
        // Unlike release, calls no lifecycle methods and closes no view.
        params.clear()
        functions.clear()
        current = null
    }

    class BlockNavigationFunction(
        private val block: () -> SkeletonTransition
    ) : NavigationFunction {
        override fun create(): SkeletonTransition {
            return block()
        }
    }

    interface NavigationFunction {
        fun create(): SkeletonTransition
    }

    data class NavigationNode(
        val name: String,
        val function: SkeletonTransition,
        val previous: NavigationNode?
    )

    /**
     * Finishes an animated get: the new screen gets onPause and the outgoing one, if any, onShow,
     * as the inline branch does.
     */
    class NodeAnimatorListener(
        private val current: SkeletonTransition,
        private val previous: SkeletonTransition?
    ) : Animator.AnimatorListener {


        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            current.onPause()
            previous?.onShow()
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }

    interface NavigationBackListener {
        fun onBack(): Boolean
    }

    /** Runs [block] on the param [name] (which must have been put), as its receiver. */
    fun <T> getResourceNotNull(name: String, block: T.() -> Unit) = withParam(name, block)

    /** Opens the function registered as [name] (see [get]). */
    fun navigate(name: String) = get(name)

    /** Runs [block] with the param [name] when it is set. */
    fun <T> requireArg(name: String, block: (T) -> Unit) = withParam(name, block)
}
