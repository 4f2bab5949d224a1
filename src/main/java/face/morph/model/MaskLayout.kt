package face.morph.model

import android.graphics.PointF
import android.util.SizeF

/**
 * Where one face mask sits in a morph step: scaleX is the rotation in radians, scaleY the scale,
 * maskPoint the point they turn and scale about, size the mask image size, offset the shift.
 */
class MaskLayout(
    var scaleX: Float,
    var scaleY: Float,
    var maskPoint: PointF,
    var size: SizeF,
    var offset: PointF
)
