package d.m.a.h.event

/**
 * 用于强制结束人脸分析页的事件
 *
 */
data class FinishFaceAnalyzeActivityEvent(var finish: Boolean)
