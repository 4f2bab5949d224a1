package com.common.util.ktx

import android.content.res.Resources

/** [dp] density-independent pixels in pixels of the screen, rounded. */
fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
