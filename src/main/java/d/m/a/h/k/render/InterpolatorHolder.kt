/*
 * Holds an interpolator, linear unless replaced, for subclasses such as CropRect.
 */
package d.m.a.h.k.render

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

/**
 * 插值器持有类
 */
open class InterpolatorHolder {
    var interpolator: Interpolator = LinearInterpolator()
}
