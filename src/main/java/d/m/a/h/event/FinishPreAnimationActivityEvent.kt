package d.m.a.h.event

/**
 * 用于强制结束转场动画页的事件
 *
 */
data class FinishPreAnimationActivityEvent(var finish: Boolean)
