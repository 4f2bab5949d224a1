/*
 * Shows a centered popup whose single label displays the string resource textResId, then starts a
 * CopySuccessTimer that receives this dialog. textResId, or its alias messageRes, must be set
 * before the dialog is created, because the label is filled once in onCreate. The default of 0 is
 * not a valid resource id, so getText would throw.
 */
package com.cs.bd.jaltanor.func.setting.dialog

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.cs.bd.jaltanor.databinding.DialogContactUsCopySuccessBinding
import app.setting.dialog.CopySuccessTimer
import com.jaltanor.editor.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * “联系我们”页面复制成功或失败的弹窗
 */
class CopySuccessDialog(context: Context): CenterPopupView(context) {

    @JvmField
    var _binding: DialogContactUsCopySuccessBinding? = null

    private val binding: DialogContactUsCopySuccessBinding
        get() = _binding!!

    /**
     * The StringRes annotation lets lint flag assignments that are not string resource ids.
     */
    @StringRes
    @JvmField
    var textResId: Int = 0

    /**
     * Reads and writes the same field as textResId, so either name can be used before showing.
     */
    var messageRes: Int
        get() = textResId
        set(value) {
            textResId = value
        }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_contact_us_copy_success
    }

    override fun onCreate() {
        val implView = popupImplView
        val labelView = implView.findViewById<TextView>(R.id.textView_label)
        if (labelView == null) {
            val resourceName = implView.resources.getResourceName(R.id.textView_label)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        _binding = DialogContactUsCopySuccessBinding(implView as LinearLayout, labelView)

        binding.textViewLabel.text = resources.getText(textResId)

        // A new timer is started on every onCreate and is given this dialog with the two values.
        val timer = CopySuccessTimer(this, 2000, 1000)
        timer.start()
    }

    /**
     * Drops the view references; binding throws if it is read after this.
     */
    override fun onDismiss() {
        _binding = null
    }
}
