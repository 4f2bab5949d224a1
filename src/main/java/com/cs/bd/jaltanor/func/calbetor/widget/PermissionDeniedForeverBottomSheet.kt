/*
 * Bottom popup shown when a permission has been refused for good. It binds
 * dialog_permission_denied_forever after the base popup content is set up. Tapping the navigate
 * text calls onNavSetting, and does nothing if that callback is null.
 */
package com.cs.bd.jaltanor.func.calbetor.widget

import android.content.Context
import com.cs.bd.jaltanor.databinding.DialogPermissionDeniedForeverBinding
import com.jaltanor.editor.R
import com.lxj.xpopup.core.BottomPopupView

class PermissionDeniedForeverBottomSheet(context: Context) : BottomPopupView(context) {

    private lateinit var binding: DialogPermissionDeniedForeverBinding

    /**
     * Looked up at tap time, so assigning it after the popup is built still takes effect.
     */
    var onNavSetting: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_permission_denied_forever

    override fun initPopupContent() {
        super.initPopupContent()
        // 绑定布局
        binding = DialogPermissionDeniedForeverBinding.bind(bottomPopupContainer.getChildAt(0))
        binding.tvPermissionNavigate.setOnClickListener {
            onNavSetting?.invoke()
        }
    }
}
