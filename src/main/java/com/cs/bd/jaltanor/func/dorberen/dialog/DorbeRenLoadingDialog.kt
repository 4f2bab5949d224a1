/*
 * Shows a full-screen loading popup that names the model in progress and has a close icon.
 * onCreate binds the inflated view, fills in the caption and attaches the close handler. It then
 * moves the icon below the status bar by rewriting the icon's top constraint.
 */
package com.cs.bd.jaltanor.func.dorberen.dialog

import android.content.Context
import androidx.constraintlayout.widget.ConstraintSet
import com.cs.bd.jaltanor.databinding.LayoutDorbeRenLoadingBinding
import com.jaltanor.editor.R
import com.lxj.xpopup.impl.FullScreenPopupView
import dorberen.dialog.listener.DorbeRenLoadingDialogClickListener
import kotlin.math.ceil

class DorbeRenLoadingDialog(context: Context, private val modelName: String) :
        FullScreenPopupView(context) {

    lateinit var binding: LayoutDorbeRenLoadingBinding

    // 关闭过程处理
    lateinit var onCloseListener: () -> Unit

    override fun getImplLayoutId(): Int {
        return R.layout.layout_face_fake_loading
    }

    override fun onCreate() {
        binding = LayoutDorbeRenLoadingBinding.bind(contentView)

        binding.tvModelBeingDone.text = context.getString(R.string.DC_face_fake_being_done, modelName)

        binding.ivClose.setOnClickListener(DorbeRenLoadingDialogClickListener(this))

        // 获取状态栏高度，取不到时按 20dp 估算
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // An id of 0 means the dimension was not found, so -1 is used to trigger the fallback
        // below.
        val dimensionPixelSize = if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            -1
        }
        val statusBarHeight = if (dimensionPixelSize <= 0) {
            // The fallback is 20dp rounded up: density 2.625 gives 52.5, so 53 px.
            ceil((20f * context.resources.displayMetrics.density).toDouble()).toInt()
        } else {
            dimensionPixelSize
        }

        // 动态调整关闭按钮在状态栏范围内
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        val layoutParams = constraintSet.getParameters(R.id.iv_close)
        // Keeps the XML top margin read from the cloned set and adds the status bar height, so 16
        // px plus 53 px gives 69 px.
        constraintSet.connect(
                R.id.iv_close,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                layoutParams.layout.topMargin + statusBarHeight
        )
        constraintSet.applyTo(binding.root)
    }

    companion object {
        const val defaultValue = 0
    }
}
