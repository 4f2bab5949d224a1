/*
 * Holds one frame's timestamp, its frame index and the total frame count.
 */
package app.card.model

class FrameTiming(
        val timestamp: Long,
        val frameIndex: Int,
        val frameCount: Int)
