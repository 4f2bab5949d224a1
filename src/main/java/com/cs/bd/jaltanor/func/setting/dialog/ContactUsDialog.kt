/*
 * Shows a centered XPopup dialog built from dialog_contact_us. When it is created, it finds six
 * child views by id and wraps them, with the CardView root, in a DialogContactUsBinding. It then
 * sets the WeChat id text and attaches listeners to the cancel and confirm buttons. The binding
 * exists only from onCreate to onDismiss. The copyPending flag, also reachable through
 * isCopySuccess, outlives each showing.
 */
package com.cs.bd.jaltanor.func.setting.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.cs.bd.jaltanor.databinding.DialogContactUsBinding
import app.setting.dialog.ContactClickListener
import app.setting.dialog.CopyWechatClickListener
import com.jaltanor.editor.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 点击“联系我们”页面弹窗
 */
class ContactUsDialog(context: Context): CenterPopupView(context) {
    /**
     * Public JVM field, null before onCreate and after onDismiss; every other member reads it
     * through binding.
     */
    @JvmField
    var _binding: DialogContactUsBinding? = null

    /**
     * The double-bang makes any use outside the onCreate to onDismiss window throw
     * NullPointerException instead of returning null.
     */
    private val binding: DialogContactUsBinding
        get() = _binding!!

    /**
     * Starts false and is never reset in onDismiss, so its value survives when the same instance
     * is shown again.
     */
    @JvmField
    var copyPending: Boolean = false

    /** Whether the last copy of the WeChat id succeeded (the copy listener sets it). */
    var isCopySuccess: Boolean
        get() = copyPending
        set(value) {
            copyPending = value
        }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * XPopup inflates this layout, and the result is what popupImplView returns in onCreate.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_contact_us
    }

    override fun onCreate() {
        val implView = popupImplView
        // Id of the view that was checked last, reported if it is missing
        var missingId = R.id.imageView2
        // Each lookup runs only if the one before it found its view, and missingId is advanced
        // first. For example, if imageView2 and linearLayout_wechat_id exist but textView_cancel
        // does not, missingId ends as textView_cancel and control falls through to the throw.
        val imageView = implView.findViewById<ImageView>(R.id.imageView2)
        if (imageView != null) {
            missingId = R.id.linearLayout_wechat_id
            val wechatIdLayout = implView.findViewById<LinearLayout>(R.id.linearLayout_wechat_id)
            if (wechatIdLayout != null) {
                missingId = R.id.textView_cancel
                val cancelView = implView.findViewById<TextView>(R.id.textView_cancel)
                if (cancelView != null) {
                    missingId = R.id.textView_confirm
                    val confirmView = implView.findViewById<TextView>(R.id.textView_confirm)
                    if (confirmView != null) {
                        missingId = R.id.textView_contact_us_desc
                        val descView = implView.findViewById<TextView>(R.id.textView_contact_us_desc)
                        if (descView != null) {
                            missingId = R.id.textView_wechat_id
                            val wechatIdView = implView.findViewById<TextView>(R.id.textView_wechat_id)
                            if (wechatIdView != null) {
                                // The cast needs the layout root to be a CardView; any other root
                                // type throws ClassCastException here.
                                _binding = DialogContactUsBinding(implView as CardView, imageView, wechatIdLayout,
                                        cancelView, confirmView, descView, wechatIdView)

                                binding.textViewWechatId.text = "demo_wechat_id"
                                // Both listeners receive this dialog instance, so they can act on
                                // it when clicked.
                                binding.textViewCancel.setOnClickListener(ContactClickListener(this))
                                binding.textViewConfirm.setOnClickListener(CopyWechatClickListener(this))
                                // Returning here means the throw below runs only when one of the
                                // lookups returned null.
                                return
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the package:type/entry form of the id, which makes the message
        // point to the layout element.
        val resourceName = implView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Clearing the field lets the views be collected; any later use of binding fails fast.
     */
    override fun onDismiss() {
        _binding = null
    }
}
