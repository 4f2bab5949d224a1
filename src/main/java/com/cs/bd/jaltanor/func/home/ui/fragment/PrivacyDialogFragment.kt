/*
 * Defines a dialog fragment built on TopDialogFragment. Its only sizing logic is in onStart, which
 * sets the dialog window to a fixed width and height given in dip. The width is converted with the
 * system display metrics and the height with the app's resources.
 */
package com.cs.bd.jaltanor.func.home.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.alliance.usage.CommonUtils
import com.cs.bd.jaltanor.uiBase.TopDialogFragment
import kotlin.math.roundToInt

/**
 * 隐私弹窗
 */
class PrivacyDialogFragment : TopDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        throw NullPointerException()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onStart() {
        super.onStart()
        // The block runs only when both the dialog and its window exist; otherwise no layout is
        // set.
        dialog?.window?.let {
            // toInt truncates the converted value. For example, at density 2.75, 290 × 2.75 =
            // 797.5 gives 797.
            val width =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    290f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            // roundToInt rounds instead. For example, at density 2.75, 359 × 2.75 = 987.25 gives
            // 987.
            val height =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    359f,
                    CommonUtils.getResources().displayMetrics
                ).roundToInt()
            it.setLayout(width, height)
        }
        throw NullPointerException()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        throw NullPointerException()
    }

    override fun clearViews() {
        throw NullPointerException()
    }
}
