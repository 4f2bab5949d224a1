/*
 * Shows a centered popup that takes a phone number for a subscription order, checks it against a
 * mobile-number pattern and uploads it with a "+86" prefix. The show overload stores the activity,
 * order and dismiss callback, and these must be set before a confirm click reads them. It then
 * configures and displays the popup. Confirming hides the keyboard and starts a callback-based
 * upload in the activity's lifecycle scope, capped at 30 seconds. The outcome comes back on the
 * main thread as an UploadState that decides whether to close, toast or refocus the input.
 */
package com.cs.bd.jaltanor.func.user.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.ad.monet.util.NetworkUtils
import com.cs.bd.jaltanor.data.AccountCenter
import com.cs.bd.jaltanor.data.bean.subscribe.SubTranOrder
import com.cs.bd.jaltanor.databinding.DialogUserPhoneBinding
import app.logging.Logger2 as LogUtils
import app.subscribe.callback.ResultError
import com.cs.bd.jaltanor.purchase.subscribe.SubscribeApiManager
import app.stats.StatsLogger
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.jaltanor.editor.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class UserPhoneDialog(context: Context) : CenterPopupView(context) {

    private lateinit var tranOrder: SubTranOrder

    private lateinit var baseActivity: BaseActivity

    private var binding: DialogUserPhoneBinding? = null

    private var onDismissListener: (() -> Unit)? = null

    fun show(
        baseActivity: BaseActivity,
        tranOrder: SubTranOrder,
        onDismissListener: (() -> Unit)?,
    ) {
        StatsLogger.logOperation("phone_view")
        this.baseActivity = baseActivity
        this.tranOrder = tranOrder
        this.onDismissListener = onDismissListener
        // Back press and outside touches are disabled, so the popup closes only through the close
        // image or a successful upload. It is destroyed once dismissed.
        popupInfo = PopupInfo().apply {
            hasShadowBg = true
            shadowBgColor = Color.parseColor("#B3000000")
            isDismissOnBackPressed = false
            isDismissOnTouchOutside = false
            isDestroyOnDismiss = true
        }
        show()
    }

    override fun getImplLayoutId() = R.layout.dialog_user_phone

    override fun onCreate() {
        binding = DialogUserPhoneBinding.bind(popupImplView)
        binding!!.imageViewClose.setOnClickListener { dismiss() }
        binding!!.textViewConfirm.setOnClickListener(::onConfirmClick)
    }

    override fun onDismiss() {
        // The caller's callback runs before the binding is cleared, so every dismissal path
        // notifies it.
        onDismissListener?.invoke()
        binding = null
    }

    private fun onConfirmClick(v: View) {
        StatsLogger.logOperation("phone_click")
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            )?.hideSoftInputFromWindow(baseActivity.window.decorView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        // Without a logged-in user the click ends here silently, after the keyboard has already
        // been hidden.
        val userId = AccountCenter.loadUserInfo()?.userId ?: return
        val loginPhone = binding!!.editTextPhoneNumber.text.toString()
        // mainland China mobile number
        val correct = Pattern.compile("^1(3[0-9]|4[01456879]|5[0-35-9]|6[2567]|7[0-8]|8[0-9]|9[0-35-9])\\d{8}$").matcher(loginPhone).matches()
        LogUtils.d("DeviceUtil") { "verifyPhoneNumber: $correct" }
        // Invalid input keeps the dialog open and only shows a toast, so the user can correct the
        // number.
        if (!correct) {
            NetworkUtils.showToast(context, resources.getString(R.string.phone_number_input_error_message), false)
            return
        }
        StatsLogger.logOperation("phone_click_correct")
        // For example, "13800000000" becomes "+8613800000000".
        val phone = "+86$loginPhone"
        // The activity and order are copied to locals so the coroutine works with the values that
        // were current at the moment of the click.
        val activity = baseActivity
        val order = tranOrder
        activity.showLoading(true)
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // If no callback arrives within 30000 ms, withTimeoutOrNull cancels the suspended wait
            // and returns null, which maps to Timeout2.
            val result = withTimeoutOrNull(30000L) {
                return@withTimeoutOrNull suspendCancellableCoroutine<UploadState> { continuation ->
                    SubscribeApiManager.uploadPhoneNumber(
                        this@UserPhoneDialog.context,
                        userId,
                        order,
                        phone
                    ) {
                        continuation.resume(it)
                    }
                }
            } ?: UploadState.Timeout2
            // Toasts, loading state and dismissal must run on the main thread, while the upload
            // wait ran on IO.
            withContext(Dispatchers.Main) {
                activity.showLoading(false)
                when (result) {
                    UploadState.Success -> {
                        StatsLogger.logOperation("phone_upload", entrance = "1")
                        NetworkUtils.showToast(this@UserPhoneDialog.context, resources.getString(R.string.phone_number_upload_success), false)
                        dismiss()
                    }
                    is UploadState.Failed -> {
                        StatsLogger.logOperation("phone_upload", entrance = "2")
                        NetworkUtils.showToast(this@UserPhoneDialog.context, resources.getString(R.string.phone_number_upload_failed), false)
                    }
                    // A timeout shows no toast. It only moves focus back to the input so the user
                    // can retry.
                    UploadState.Timeout2 -> {
                        StatsLogger.logOperation("phone_upload", entrance = "2")
                        focusPhoneInput()
                    }
                }
            }
        }
    }

    private fun focusPhoneInput() {
        // The binding is null if the dialog was dismissed while the upload was pending, and then
        // nothing happens.
        binding?.editTextPhoneNumber?.let {
            // The 100 ms delay lets the loading overlay clear before the field takes focus.
            it.postDelayed({ it.requestFocus() }, 100L)
        }
    }

    /**
     * These are the three outcomes of an upload. Failed carries the error code and data from the
     * API callback.
     */
    sealed class UploadState {
        object Success : UploadState()

        data class Failed(val errorCode: Int, val errorData: ResultError) : UploadState()

        object Timeout2 : UploadState()
    }

    companion object {
        const val STATE_NONE = 0
    }
}
