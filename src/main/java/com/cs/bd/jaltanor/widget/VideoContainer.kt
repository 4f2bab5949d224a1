package com.cs.bd.jaltanor.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The view a video player renders into (see app.editor.listener.VideoPlayer). */
class VideoContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
