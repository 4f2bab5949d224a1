/*
 * Centered popup telling the user an app is missing. It shows the string resource textResId in one
 * label and then starts a NotInstallTimer with this dialog. textResId has no alias here, so
 * callers set the field directly before showing. The text is read only once, at creation.
 */
package com.cs.bd.jaltanor.func.setting.dialog

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.cs.bd.jaltanor.databinding.DialogNotInstallBinding
import app.setting.dialog.NotInstallTimer
import com.jaltanor.editor.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * “联系我们”页面提示未安装应用的弹窗
 */
class NotInstallDialog(context: Context): CenterPopupView(context) {

    @JvmField
    var _binding: DialogNotInstallBinding? = null

    private val binding: DialogNotInstallBinding
        get() = _binding!!

    @StringRes
    @JvmField
    var textResId: Int = 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_not_install
    }

    override fun onCreate() {
        val implView = popupImplView
        // If the layout lacks textView_label, the dialog fails at creation with the resource name
        // in the message.
        val labelView = implView.findViewById<TextView>(R.id.textView_label)
        if (labelView == null) {
            val resourceName = implView.resources.getResourceName(R.id.textView_label)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast requires dialog_not_install to have a LinearLayout root.
        _binding = DialogNotInstallBinding(implView as LinearLayout, labelView)

        binding.textViewLabel.text = resources.getText(textResId)

        val timer = NotInstallTimer(this, 2000, 1000)
        timer.start()
    }

    override fun onDismiss() {
        _binding = null
    }
}
