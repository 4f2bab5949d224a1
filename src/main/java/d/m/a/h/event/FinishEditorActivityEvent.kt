package d.m.a.h.event

/**
 * 用于结束编辑页面的事件
 *
 */
data class FinishEditorActivityEvent(val finish: Boolean)
