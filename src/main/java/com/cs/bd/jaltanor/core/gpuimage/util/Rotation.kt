package com.cs.bd.jaltanor.core.gpuimage.util

/**
 * Rotation of the image texture on the renderer's quad, in quarter turns clockwise.
 */
enum class Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
