/*
 * Models one screen state as up to three optional views (upper, lower, fade), placed in the host
 * containers that an AttachView supplies, and builds the animation from a previous state's views
 * to this one's. transitionTo calls the overridable createTransition, which by default delegates
 * to buildTransition. buildTransition compares the previous and next view for each slot and
 * collects bounce, height, show, hide, slide or fade-timer animators into one 400 ms AnimatorSet,
 * which it returns without starting. All animators and listeners of one state share one
 * AnimateHelper. Separately, showSkeleton puts a shimmer placeholder on a RecyclerView and must
 * run before hideSkeleton.
 */
package app.editor.task

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.editor.navigation.NavigationManager
import app.animation.listeners.HelperCancelFlagListener
import app.animation.listeners.HelperCancelFlagRetainListener
import app.animation.listeners.HelperCancelFlagSecondListener
import app.animation.listeners.HelperCancelListener
import app.animation.listeners.HelperCancelThirdListener
import app.animation.listeners.HelperEndFlagListener
import app.animation.listeners.HelperEndFlagRetainListener
import app.animation.listeners.HelperEndFlagSecondListener
import app.animation.listeners.HelperEndListener
import app.animation.listeners.HelperStartFlagListener
import app.animation.listeners.HelperStartFlagRetainListener
import app.animation.listeners.HelperStartFlagSecondListener
import app.animation.listeners.HelperStartFlagThirdListener
import app.animation.listeners.HelperStartListener
import app.animation.listeners.TranslateEndActionListener
import app.animation.listeners.ViewTranslationResetListener
import com.cs.bd.jaltanor.func.editor.core.util.AnimateHelper
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import com.jaltanor.editor.R
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen

/**
 * Subclasses supply only the three views. The context, inflater and containers are read from
 * attachView once, during construction, so later changes on the host side are not seen here.
 */
abstract class SkeletonTransition(val attachView: AttachView) {

    /**
     * Holds the last set built by transitionTo. Nothing in this class clears it after the
     * animation ends or is cancelled.
     */
    var animator: Animator? = null

    /**
     * Assigned only by showSkeleton. Calling hideSkeleton before any showSkeleton call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSkeleton: RecyclerViewSkeletonScreen

    /**
     * One helper per transition. buildTransition passes this same instance into every helper-based
     * listener it registers.
     */
    val animateHelper = AnimateHelper()

    val context: Context = attachView.context
    val inflater = LayoutInflater.from(context)

    val upperContainer: ViewGroup = attachView.upperContainer
    val fadeContainer: ViewGroup = attachView.fadeContainer
    val lowerContainer: ViewGroup = attachView.lowerContainer

    /**
     * For example, 3 frames wait 48 ms before OwnerRefreshRunnable runs. Null, zero or
     * negative frames, including the default, go back through NavigationManager at once.
     */
    @JvmOverloads
    open fun hideAfterDelay(frames: Int? = 0) {
        // 按每帧16ms换算延迟
        if (frames != null && frames > 0)
            // frames * 16 is computed in Int before widening to Long, so the product wraps for
            // frames above 134217727. The runnable keeps a reference to this transition until it
            // runs.
            MainThreadKit.postDelayed(
                OwnerRefreshRunnable(this),
                (frames * 16).toLong()
            )
        else NavigationManager.goBack()
    }

    /**
     * Uses createTransition rather than buildTransition, so subclass overrides take effect. The
     * result is only stored and returned; the caller must start it.
     */
    fun transitionTo(preTransition: SkeletonTransition?): Animator {
        // The built animator is kept in the animator property, which stays null until the first
        // transitionTo call.
        return createTransition(preTransition).apply { this@SkeletonTransition.animator = this }
    }

    /**
     * 单个SkeletonTransition自身的变换
     */
    open fun createTransition(preTransition: SkeletonTransition?): Animator {
        // Uses every default flag: no roll container, full fade handling, isFastLowerOut,
        // isNewFadeUpdate and isMoveUpward true, byThisFadeTransition false, immediatelyAppend
        // true.
        return buildTransition(preTransition)
    }

    /**
     * 当目标视图是null，表示直接消失
     * 当起始视图是null，表示直接出现
     */
    fun buildTransition(
        preTransition: SkeletonTransition?,
        isRollContainer: Boolean = false,
        isOnlyShowFade: Boolean = false,
        isFastLowerOut: Boolean = true,
        isNewFadeUpdate: Boolean = true,
        isMoveUpward: Boolean = true,
        callback: (() -> Unit)? = null,
        byThisFadeTransition: Boolean = false,
        immediatelyAppend: Boolean = true
    ): Animator {

        // Filled with upper-slot animators first, then lower, then fade. All of them are played
        // together at the end, so this order does not affect timing.
        val animators = mutableListOf<Animator>()

        // 构建 upperContainer
        val currentUpper = preTransition?.upperView
        // With a null preTransition every "current" view is null, so the first transition takes
        // the paths where views only appear.
        val nextUpper = this.upperView
        val upperContainer = this.upperContainer

        val upperAnimators = mutableListOf<Animator>()

        // In roll mode, an unchanged upper view bounces if it already sits in upperContainer;
        // otherwise it is grown into place and shown. A changed view is only shown, and the old
        // one gets no hide animator. If nextUpper is null, nothing is added for this slot.
        if (isRollContainer) {
            when {
                currentUpper == nextUpper -> {
                    // Both views null: the upper slot gets no animator in roll mode.
                    if (currentUpper != null) {
                        if (currentUpper.parent == upperContainer) {
                            animateHelper.createBounceAnimator(
                                currentUpper,
                                upperContainer,
                                AnimateHelper.Direction.UP,
                                null
                            )?.let { upperAnimators.add(it) }
                        } else {
                            animateHelper.createHeightAnimator(upperContainer, currentUpper)
                                ?.let { upperAnimators.add(it) }
                            animateHelper.createShowAnimator(
                                currentUpper,
                                upperContainer,
                                AnimateHelper.Direction.UP,
                                isFastLowerOut
                            )?.let { upperAnimators.add(it) }
                        }
                    }
                }

                else -> {
                    if (nextUpper != null) {

                        // The container height animates only when it must grow. For example, old
                        // 200 px and new 300 px adds a height animator, while old 300 and new 200
                        // keeps the current height.
                        if (animateHelper.measureHeight(
                                currentUpper,
                                upperContainer
                            ) < animateHelper.measureHeight(nextUpper, upperContainer)
                        ) {
                            animateHelper.createHeightAnimator(upperContainer, nextUpper)
                                ?.let { upperAnimators.add(it) }
                        }
                        animateHelper.createShowAnimator(
                            nextUpper,
                            upperContainer,
                            AnimateHelper.Direction.UP,
                            isFastLowerOut
                        )?.let { upperAnimators.add(it) }
                    }
                }
            }
        } else {
            when {
                // Equal views, including both null, request one bounce. The helper returns a
                // nullable result, so the slot may add nothing.
                currentUpper == nextUpper -> {
                    animateHelper.createBounceAnimator(
                        currentUpper,
                        upperContainer,
                        AnimateHelper.Direction.UP,
                        null
                    )?.let { upperAnimators.add(it) }
                }

                else -> {
                    // nextUpper may be null here, which is the case where the upper slot empties.
                    // The height animator is then requested with a null target.
                    animateHelper.createHeightAnimator(upperContainer, nextUpper)
                        ?.let { upperAnimators.add(it) }
                    when {
                        // Exactly one side is null here, because both null is caught by the
                        // equality case above. Both show and hide are requested with the null side
                        // included, and only non-null results are added.
                        currentUpper == null || nextUpper == null -> {
                            animateHelper.createShowAnimator(
                                nextUpper,
                                upperContainer,
                                AnimateHelper.Direction.UP,
                                isFastLowerOut
                            )?.let { upperAnimators.add(it) }
                            animateHelper.createHideAnimator(
                                currentUpper,
                                nextUpper,
                                upperContainer,
                                AnimateHelper.Direction.UP,
                            )?.let { upperAnimators.add(it) }
                        }

                        // Both views exist and differ, so the old view slides out while the new
                        // one slides in within the same container.
                        currentUpper != null && nextUpper != null -> {
                            // 新视图滑入，旧视图按方向滑出
                            val direction = AnimateHelper.Direction.UP
                            val slideAnimators = mutableListOf<Animator>()
                            // direction is fixed to UP, so sign is -1 and all offsets point above
                            // the container.
                            val sign = if (direction == AnimateHelper.Direction.UP) -1 else 1
                            val currentHeight =
                                animateHelper.measureHeight(currentUpper, upperContainer).toFloat()
                            // This can be negative when the incoming view is shorter than the
                            // container's current laid-out height.
                            val heightOffset =
                                animateHelper.measureHeight(nextUpper, upperContainer)
                                    .toFloat() - upperContainer.height
                            val baseOffset = currentHeight * sign
                            // Example with old height 200, new height 300 and container height
                            // 250: baseOffset is -200 and heightOffset is 50, so inStart is -250
                            // and outEnd is -150.
                            val inStart = baseOffset - heightOffset
                            val outEnd = baseOffset + heightOffset

                            // Three evenly spaced keyframes hold inStart for the first half, then
                            // move to 0. With the set's 400 ms, the new view enters during the
                            // last 200 ms.
                            val inAnimator = ObjectAnimator.ofFloat(
                                nextUpper,
                                "translationY",
                                inStart,
                                inStart,
                                0f
                            )
                            inAnimator.addListener(
                                HelperStartFlagThirdListener(
                                    animateHelper,
                                    nextUpper,
                                    upperContainer,
                                    isFastLowerOut
                                )
                            )
                            inAnimator.addListener(ViewTranslationResetListener(nextUpper))
                            slideAnimators.add(inAnimator)

                            // The start value is read now, at build time. Mirroring the incoming
                            // view, the old view reaches outEnd in the first half and then holds
                            // there.
                            val outAnimator = ObjectAnimator.ofFloat(
                                currentUpper,
                                "translationY",
                                currentUpper.translationY,
                                outEnd,
                                outEnd
                            )
                            outAnimator.addListener(
                                TranslateEndActionListener(
                                    currentUpper,
                                    outEnd,
                                    animateHelper,
                                    upperContainer
                                )
                            )
                            outAnimator.addListener(
                                HelperCancelThirdListener(
                                    animateHelper,
                                    currentUpper,
                                    upperContainer
                                )
                            )
                            slideAnimators.add(outAnimator)
                            upperAnimators.addAll(slideAnimators)
                        }
                    }
                }
            }
        }
        animators.addAll(upperAnimators)

        val currentLower = preTransition?.lowerView
        val nextLower = this.lowerView
        val lowerContainer = this.lowerContainer

        val lowerAnimators: MutableList<Animator> = mutableListOf()
        // The lower slot uses the same equal/changed logic as the non-roll upper slot, but with no
        // slide case. Show receives isMoveUpward instead of isFastLowerOut, and hide is requested
        // even when both views exist.
        when {
            currentLower == nextLower -> {
                animateHelper.createBounceAnimator(
                    currentLower,
                    lowerContainer,
                    AnimateHelper.Direction.DOWN,
                    null
                )?.let { lowerAnimators.add(it) }
            }

            else -> {
                animateHelper.createHeightAnimator(lowerContainer, nextLower)
                    ?.let { lowerAnimators.add(it) }
                animateHelper.createShowAnimator(
                    nextLower,
                    lowerContainer,
                    AnimateHelper.Direction.DOWN,
                    isMoveUpward
                )?.let { lowerAnimators.add(it) }
                animateHelper.createHideAnimator(
                    currentLower,
                    nextLower,
                    lowerContainer,
                    AnimateHelper.Direction.DOWN
                )?.let { lowerAnimators.add(it) }
            }
        }
        animators.addAll(lowerAnimators)

        // 构建顶部覆盖新视图
        val currentFade: View? = preTransition?.fadeView
        val nextFade: View? = this.fadeView
        val fadeContainer: ViewGroup = this.fadeContainer
        // The fade slot uses a plain 0→1 ValueAnimator only as a timer for its listeners. It joins
        // the set only when a branch below creates it.
        var fadeAnimator: ValueAnimator? = null
        // In full mode, the old fade view is handled as well as the new one.
        if (!isOnlyShowFade) {
            when {
                // The same instance, or both null, creates no fade animator at all.
                currentFade == nextFade -> {
                    // 这时复用的是对象，不需要任何操作
                }

                // Applies only when there is no previous fade view and the new one has no parent
                // yet. byThisFadeTransition picks which listener classes are registered: an end
                // and cancel pair, or a single start listener.
                currentFade == null && (nextFade != null && nextFade.parent == null) -> {
                    fadeAnimator = ValueAnimator.ofFloat(0f, 1f)
                    if (byThisFadeTransition) {
                        fadeAnimator.addListener(
                            HelperEndFlagSecondListener(
                                animateHelper,
                                nextFade,
                                fadeContainer,
                                isNewFadeUpdate
                            )
                        )
                        fadeAnimator.addListener(
                            HelperCancelFlagSecondListener(
                                animateHelper,
                                nextFade,
                                fadeContainer,
                                isNewFadeUpdate
                            )
                        )
                    } else {
                        fadeAnimator.addListener(
                            HelperStartFlagSecondListener(
                                animateHelper,
                                nextFade,
                                fadeContainer,
                                isNewFadeUpdate
                            )
                        )
                    }
                }

                else -> {
                    // This branch also catches a null currentFade with a nextFade that is already
                    // attached. That case yields a timer with no listeners, which still joins the
                    // set.
                    fadeAnimator = ValueAnimator.ofFloat(0f, 1f)
                    // The old fade view gets listeners only if it currently sits in fadeContainer.
                    // immediatelyAppend picks the end and cancel pair over the start listener.
                    if (currentFade != null && currentFade.parent == fadeContainer) {
                        if (immediatelyAppend) {
                            fadeAnimator.addListener(
                                HelperEndListener(
                                    animateHelper,
                                    currentFade,
                                    fadeContainer
                                )
                            )
                            fadeAnimator.addListener(
                                HelperCancelListener(
                                    animateHelper,
                                    currentFade,
                                    fadeContainer
                                )
                            )
                        } else {
                            fadeAnimator.addListener(
                                HelperStartListener(
                                    animateHelper,
                                    currentFade,
                                    fadeContainer
                                )
                            )
                        }
                    }
                    // The new fade view gets listeners only when it has no parent, so a view that
                    // is already attached elsewhere is left alone.
                    if (nextFade != null && nextFade.parent == null) {
                        if (byThisFadeTransition) {
                            fadeAnimator.addListener(
                                HelperEndFlagListener(
                                    animateHelper,
                                    nextFade,
                                    fadeContainer,
                                    isNewFadeUpdate
                                )
                            )
                            fadeAnimator.addListener(
                                HelperCancelFlagListener(
                                    animateHelper,
                                    nextFade,
                                    fadeContainer,
                                    isNewFadeUpdate
                                )
                            )
                        } else {
                            fadeAnimator.addListener(
                                HelperStartFlagListener(
                                    animateHelper,
                                    nextFade,
                                    fadeContainer,
                                    isNewFadeUpdate
                                )
                            )
                        }
                    }
                }
            }
        } else {
            // Show-only mode never registers listeners for the old fade view. A null or
            // already-attached nextFade produces no animator.
            when {
                currentFade == nextFade -> {
                    // Fade没有改变
                }

                nextFade != null -> {
                    if (nextFade.parent == null) {
                        fadeAnimator = ValueAnimator.ofFloat(0f, 1f)
                        if (byThisFadeTransition) {
                            fadeAnimator.addListener(
                                HelperEndFlagRetainListener(
                                    animateHelper,
                                    nextFade,
                                    fadeContainer,
                                    isNewFadeUpdate
                                )
                            )
                            fadeAnimator.addListener(
                                HelperCancelFlagRetainListener(
                                    animateHelper,
                                    nextFade,
                                    fadeContainer,
                                    isNewFadeUpdate
                                )
                            )
                        } else {
                            fadeAnimator.addListener(
                                HelperStartFlagRetainListener(
                                    animateHelper,
                                    nextFade,
                                    fadeContainer,
                                    isNewFadeUpdate
                                )
                            )
                        }
                    }
                }
            }
        }
        fadeAnimator?.let(animators::add)
        // AnimatorSet.setDuration applies 400 ms to every child, replacing any durations the
        // helper set. An empty list still yields a valid set with no children.
        val al: Animator = AnimatorSet().apply {
            duration = 400
            playTogether(animators)
        }

        return al
    }

    /**
     * color is a color resource id, resolved through the RecyclerView's context. Each call
     * replaces mSkeleton with the newly shown screen and does not hide an earlier one.
     */
    fun showSkeleton(
        recyer: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        decor: RecyclerView.ItemDecoration,
        color: Int,
        skeletonLayoutRes: Int = R.layout.item_editor_skeleton
    ) {
        val skeletonBuilder = RecyclerViewSkeletonScreen.Builder(recyer)
        skeletonBuilder.adapter(adapter)
        skeletonBuilder.itemDecoration(decor)
        skeletonBuilder.shimmer(true)
        skeletonBuilder.angle(30)
        // The shimmer runs at a 30 degree angle over a 1300 ms cycle, and frozen(true) is passed
        // through to the skeleton builder.
        skeletonBuilder.frozen(true)
        skeletonBuilder.duration(1300)
        skeletonBuilder.color(ContextCompat.getColor(recyer.context, color))
        skeletonBuilder.load(skeletonLayoutRes)
        mSkeleton = skeletonBuilder.show()
    }

    fun hideSkeleton() {
        // Only the most recent screen from showSkeleton is hidden.
        mSkeleton.hide()
    }

    /**
     * buildTransition reads these from both this state and the previous one. Returning the same
     * instance from both makes a slot bounce or stay instead of swapping.
     */
    abstract val upperView : View?
    abstract val lowerView : View?
    abstract val fadeView : View?

    open fun onEnter() { }
    /**
     * Empty default hooks for subclasses. This class calls none of them itself, so the order in
     * which they run is set by whoever drives the transitions.
     */
    open fun onTransitionIn(preTransitionFromPre: SkeletonTransition?) {}
    open fun onShow() {}

    open fun onExit() {}
    open fun onTransitionOut(nextTransitionFromNext: SkeletonTransition?) {}
    open fun onHide() {}

    /**
     * onDestroy and onPause also default to no-ops.
     */
    open fun onDestroy() {}
    open fun onPause() {}
}
