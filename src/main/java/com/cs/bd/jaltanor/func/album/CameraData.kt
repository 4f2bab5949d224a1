/*
 * Pairs a bitmap with a Len value: FRONT, BACK or VIDEO.
 */
package com.cs.bd.jaltanor.func.album

import android.graphics.Bitmap

class CameraData (var cameraId: Len, var bitmap: Bitmap) {

    enum class Len {
        FRONT, BACK, VIDEO
    }
}
