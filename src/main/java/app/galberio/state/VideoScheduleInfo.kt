/*
 * Pairs a playback position with the total length, both starting at zero.
 */
package app.galberio.state

data class VideoScheduleInfo(val current: Int = 0, val duration: Int = 0)
