/*
 * Centered XPopup confirmation dialog built on a shared base layout. It can add a caller-supplied
 * content layout inside the root, fills the title and content views found by id name, and wires
 * the confirm and cancel buttons. The companion show() builds it with no shadow background and
 * back-press dismissal turned off, then displays it. The optional showAction runs whenever the
 * popup is shown.
 */
package com.cs.bd.jaltanor.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.framework.android.ext.view.findViewByIdName
import app.ui.dialog.listener.ConfirmDialogNegativeClickListener
import app.ui.dialog.listener.ConfirmDialogPositiveClickListener
import com.cs.bd.jaltanor.databinding.DialogCommonConfirmBinding
import com.jaltanor.editor.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo

class CommonConfirmDialog(
    private val mContext: Context,
    @LayoutRes private val contentLayoutId: Int,
    private val title: String?,
    private val content: String?,
    @JvmField val listener: ConfirmListener?,
    private val showAction: (() -> Unit)?
) : CenterPopupView(mContext) {


    companion object {
        fun show(
            context: Context,
            @LayoutRes contentLayoutId: Int = -1,
            title: String? = null,
            content: String? = null,
            listener: ConfirmListener? = null,
            showAction: (() -> Unit)? = null
        ) = CommonConfirmDialog(context, contentLayoutId, title, content, listener, showAction)
            .apply {
                // Assigned before show(), so these settings are in place when the popup is
                // displayed.
                this.popupInfo = PopupInfo().apply {
                    this.hasShadowBg = false
                    this.isDismissOnBackPressed = false
                }
                this.show()
            }
    }


    private lateinit var binding: DialogCommonConfirmBinding

    /**
     * Holds the inflated custom layout. It is null until onCreate runs, and stays null when no
     * layout id is given.
     */
    var dialogView: View? = null

    interface ConfirmListener {
        fun onConfirm()
        fun onCancel()
    }

    override fun onCreate() {

        binding = DialogCommonConfirmBinding.bind(getPopupImplView())
        // -1 is the default and means no extra layout. In that case dialogView stays null.
        if (contentLayoutId != -1) {
            val inflater = LayoutInflater.from(mContext)
            // attachToRoot is false and addView follows, so the view gets the root's layout params
            // and is added only once.
            dialogView = inflater.inflate(contentLayoutId, binding.rootLayout, false)
            binding.rootLayout.addView(dialogView)
        }

        // Searches the whole popup, including the added view. A null or empty string keeps the
        // layout's own text.
        getPopupImplView()?.let {
            val tvTitle = it.findViewByIdName<TextView>("tv_title")
            if (!title.isNullOrEmpty() && tvTitle != null) {
                tvTitle.text = title
            }
            val tvContent = it.findViewByIdName<TextView>("tv_content")
            if (!content.isNullOrEmpty() && tvContent != null) {
                tvContent.text = content
            }
        }

        // Buttons are looked up only inside the added view, so with no custom layout no click
        // handlers are set. Missing ids are skipped.
        dialogView?.let {
            val tvConfirm = it.findViewByIdName<View>("tv_confirm")
            tvConfirm?.setOnClickListener(ConfirmDialogNegativeClickListener(this))
            val tvCancel = it.findViewByIdName<View>("tv_cancel")
            tvCancel?.setOnClickListener(ConfirmDialogPositiveClickListener(this))
        }
    }

    override fun onShow() {
        showAction?.invoke()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_confirm
    }
}
