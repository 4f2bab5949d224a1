/*
 * Declares a tools screen whose binding covers ad, purchase, login, countdown and advance debug
 * controls. Its onCreate closes the activity right after the superclass call and sets no content
 * view, so launching it returns the user to the previous screen without showing anything.
 */
package com.cs.bd.jaltanor.func.setting

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cs.bd.jaltanor.databinding.ActivityToolsBinding
import com.cs.bd.jaltanor.func.purchase.ui.view.CountdownTimerView
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.jaltanor.editor.R

class ToolsActivity : BaseActivity() {

    /**
     * Private and lazy: the layout is inflated only on the first read of binding, and a missing
     * view throws at that moment with the id's resource name in the message.
     */
    private val binding: ActivityToolsBinding
            by lazy {
                val view = layoutInflater.inflate(R.layout.activity_tools, null, false)

                // 查找布局中的控件，缺少时抛出异常
                fun <T : View> requireView(id: Int): T =
                    view.findViewById<T>(id)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(id)
                        )

                // The cast requires activity_tools to have a FrameLayout as its top element.
                // Arguments bind to the binding constructor's parameters by position, so their
                // order must match it exactly.
                ActivityToolsBinding(
                    view as FrameLayout,
                    requireView<CountdownTimerView>(R.id.countdownTimerView),
                    requireView<FrameLayout>(R.id.fl_ad_container),
                    requireView<ImageView>(R.id.imageView_back),
                    requireView<LinearLayout>(R.id.linearLayout_debug_ad),
                    requireView<LinearLayout>(R.id.linearLayout_debug_advance),
                    requireView<LinearLayout>(R.id.linearLayout_debug_ai_aging),
                    requireView<LinearLayout>(R.id.linearLayout_debug_countdown),
                    requireView<LinearLayout>(R.id.linearLayout_debug_login),
                    requireView<LinearLayout>(R.id.linearLayout_debug_logout),
                    requireView<LinearLayout>(R.id.linearLayout_debug_user_phone),
                    requireView<TextView>(R.id.textView_debug_ad_info),
                    requireView<TextView>(R.id.textView_debug_ad_interstitial_full),
                    requireView<TextView>(R.id.textView_debug_ad_test_tools),
                    requireView<TextView>(R.id.textView_debug_advance_1),
                    requireView<TextView>(R.id.textView_debug_advance_2),
                    requireView<TextView>(R.id.textView_debug_advance_3),
                    requireView<TextView>(R.id.textView_debug_purchase),
                    requireView<TextView>(R.id.textView_function_guide)
                )
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The superclass call must come first, as Activity requires. When finish is called inside
        // onCreate, Android goes straight to onDestroy and skips onStart and onResume.
        super.onCreate(savedInstanceState)

        // 直接关闭页面
        finish()
    }
}
