/*
 * Builds a fixed title bar: a full-width FrameLayout with white 15sp title text centred in it and
 * two 32dp buttons with drawable backgrounds, pinned to the start and end edges. Kotlin runs the
 * init block after the super call of whichever secondary constructor is used, so all three
 * constructors build the same children. The attrs and defStyleAttr values only reach FrameLayout.
 * The three views are public and assigned once in init, so callers set the text and click
 * listeners on them directly.
 */
package com.cs.bd.jaltanor.func.editor.core.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.util.dpToPx
import com.jaltanor.editor.R

// 自定义的 Title
class FilterTitleView : FrameLayout {
    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    val titleTextView: TextView

    val leftButton: Button

    val rightButton: Button

    init {
        // Gives 20dp padding on top and 6dp below; the buttons are centred vertically within the
        // padded area, not the whole height.
        setPadding(0, dpToPx(20f).toInt(), 0, dpToPx(6f).toInt())
        // Presets full-width, wrap-height params so that addView(view) without params uses them;
        // params passed by a parent replace these.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // 标题
        titleTextView = TextView(context)
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        titleTextView.setTextColor(Color.parseColor("#FFFFFF"))
        val titleLayoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        titleLayoutParams.gravity = Gravity.CENTER
        addView(titleTextView, titleLayoutParams)

        // 左边按钮
        leftButton = Button(context)
        leftButton.setBackgroundResource(R.drawable.btn_edit_nav_close)
        val leftButtonParams = LayoutParams(dpToPx(32f).toInt(), dpToPx(32f).toInt())
        // Gravity.START and END follow layout direction, so under right-to-left layout the two
        // buttons swap sides.
        leftButtonParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        leftButtonParams.leftMargin = dpToPx(18f).toInt()
        addView(leftButton, leftButtonParams)

        // 右边按钮
        rightButton = Button(context)
        rightButton.setBackgroundResource(R.drawable.btn_edit_nav_save)
        val rightButtonParams = LayoutParams(dpToPx(32f).toInt(), dpToPx(32f).toInt())
        rightButtonParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        rightButtonParams.rightMargin = dpToPx(18f).toInt()
        addView(rightButton, rightButtonParams)
    }
}
