package d.m.a.h.event

/**
 * 强制结束相册页面的事件
 *
 */
data class FinishAlbumActivityEvent(var finish: Boolean)
