/*
 * Bottom popup shown after a permission is refused. It binds its layout once the popup content is
 * initialized. Tapping the request text calls onReqPermission, and does nothing if that callback
 * is null.
 */
package com.cs.bd.jaltanor.func.calbetor.widget

import android.content.Context
import com.cs.bd.jaltanor.databinding.DialogPermissionDeniedBinding
import com.jaltanor.editor.R
import com.lxj.xpopup.core.BottomPopupView

class PermissionDeniedBottomSheet(context: Context) : BottomPopupView(context) {

    private lateinit var binding: DialogPermissionDeniedBinding

    /**
     * Read at tap time, so it can be assigned any time before the user taps.
     */
    var onReqPermission: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_permission_denied

    override fun initPopupContent() {
        super.initPopupContent()
        // 绑定布局
        binding = DialogPermissionDeniedBinding.bind(bottomPopupContainer.getChildAt(0))
        binding.tvPermissionRequest.setOnClickListener {
            onReqPermission?.invoke()
        }
    }
}
