/*
 * Runs a login screen: the view model emits login states, and those states drive the UI, a
 * purchase subscription and the shared login callback held by AccountCenter. onCreate inflates and
 * checks the layout, reads the scene id from the intent, and hands the checkbox and two text views
 * to listener objects that receive this activity or the binding. States are collected only while
 * the activity is resumed. The idle state marks a login as pending, and the next onPause turns
 * that mark into a single ResumeState dispatch. Each state that settles the login reports to
 * AccountCenter.loginCallback and then sets it to null, and some of them also close the activity.
 */
package com.cs.bd.jaltanor.func.user

import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.ad.monet.util.NetworkUtils
import com.lxj.xpopup.core.PopupInfo
import app.logging.Logger2
import app.stats.StatsLogger
import app.user.login.LoginAcceptClickListener
import app.user.login.LoginCallback
import app.user.login.LoginCheckboxToggleListener
import app.user.login.MembershipCheckedListener
import app.user.login.state.LoginFlowState
import app.user.login.state.LoginState
import com.cs.bd.jaltanor.data.AccountCenter
import com.cs.bd.jaltanor.databinding.ActivityLoginBinding
import com.cs.bd.jaltanor.func.setting.dialog.NotInstallDialog
import com.cs.bd.jaltanor.func.user.viewmodel.LoginViewModel
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.jaltanor.editor.R
import kotlinx.coroutines.flow.collect

open class LoginActivity : BaseActivity() {

    companion object {

        const val DEFAULT_INT = 0
    }

    val viewModel: LoginViewModel by viewModels()

    var waitingForLogin = false

    @JvmField var confirmChecked = false

    // Binds the required views, failing with the ID of the first missing one
    private val binding: ActivityLoginBinding by lazy {
        // The layout is inflated with no parent and becomes the content view in onCreate. Before
        // each lookup, id is set to that view's ID, so id always names the lookup that failed.
        val view = layoutInflater.inflate(R.layout.activity_login, null, false)
        var id = R.id.checkBox_user_confirm
        val checkBox = view.findViewById<CheckBox>(R.id.checkBox_user_confirm)
        if (checkBox != null) {
            id = R.id.imageView_logo
            val imageView = view.findViewById<ImageView>(R.id.imageView_logo)
            if (imageView != null) {
                id = R.id.textView_login
                val loginText = view.findViewById<TextView>(R.id.textView_login)
                if (loginText != null) {
                    id = R.id.textView_login_desc
                    val descText = view.findViewById<TextView>(R.id.textView_login_desc)
                    if (descText != null) {
                        id = R.id.textView_title
                        val titleText = view.findViewById<TextView>(R.id.textView_title)
                        if (titleText != null) {
                            // Reached only when all five lookups return a view. The cast throws
                            // ClassCastException if the layout root is not a ConstraintLayout.
                            return@lazy ActivityLoginBinding(
                                view as ConstraintLayout,
                                checkBox,
                                imageView,
                                loginText,
                                descText,
                                titleText
                            )
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its full resource name so the exception
        // message is readable.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Failure is reported and the callback cleared only when isLoading is false. A back press
        // during loading leaves the callback for the state collector to settle.
        if (!isLoading) {
            AccountCenter.loginCallback?.onFailed()
            AccountCenter.loginCallback = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lazy, so this first access inflates and checks the views, and a missing view
        // throws here.
        setContentView(binding.root)
        intent?.let { intent ->
            Logger2.debug("LoginActivity") {
                "sceneId: ${viewModel.sceneId}"
            }
            // When the extra is absent, the string template stores the text "null", not a null
            // value.
            viewModel.sceneId = "${intent.getStringExtra("key_scene_id")}"
        }
        with(binding) {
            // This listener gets both the activity and the binding, while the other two get only
            // one of them.
            checkBox.setOnCheckedChangeListener(
                MembershipCheckedListener(
                    this@LoginActivity,
                    this
                )
            )
            textSecond.setOnClickListener(LoginCheckboxToggleListener(this))
            textFirst.setOnClickListener(LoginAcceptClickListener(this@LoginActivity))
        }
        // Collection is suspended whenever the activity is not resumed and continues when it is
        // resumed again.
        lifecycleScope.launchWhenResumed {
            viewModel.loginState.collect {
                when (it) {
                    is LoginState.IdleState -> {
                        showLoading(true)
                        // This flag is read by onPause, which converts it into a ResumeState
                        // dispatch.
                        waitingForLogin = true
                    }
                    is LoginState.CancelledState -> {
                        Logger2.debug("LoginActivity") { "onLoginSuccess" }
                        showLoading(false)
                    }
                    is LoginState.SuccessState -> {
                        val userInfo = it.userInfo
                        Logger2.debug("LoginActivity") { "onLoginSuccess" }
                        // The subscription result goes to a LoginCallback built from the user info
                        // and this activity. This branch neither finishes the activity nor clears
                        // AccountCenter.loginCallback.
                        PurchaseManager.subscribe(
                            this@LoginActivity,
                            userInfo.userId,
                            LoginCallback(userInfo, this@LoginActivity)
                        )
                    }
                    is LoginState.DismissedState -> {
                        Logger2.debug("LoginActivity") { "onNotInstall" }
                        showLoading(false)
                        // The dialog can be dismissed by back, outside touch or automatically, and
                        // has no shadow background. The activity stays open afterwards.
                        NotInstallDialog(this@LoginActivity)
                            .apply {
                                textResId = R.string.please_install_wechat_first
                                popupInfo = PopupInfo().apply {
                                    isDismissOnBackPressed = true
                                    isDismissOnTouchOutside = true
                                    autoDismiss = true
                                    hasShadowBg = false
                                }
                            }
                            .show()
                        // onStart is called before clearing, so each callback is notified at most
                        // once here.
                        AccountCenter.loginCallback?.onStart()
                        AccountCenter.loginCallback = null
                    }
                    is LoginState.LoadingState -> {
                        Logger2.debug("LoginActivity") { "onLoginCancel" }
                        // This branch shows a toast, calls onStart, clears the callback and closes
                        // the screen.
                        NetworkUtils.showToast(this@LoginActivity, getString(R.string.login_fail_user_cancel), false)
                        AccountCenter.loginCallback?.onStart()
                        AccountCenter.loginCallback = null
                        finish()
                    }
                    is LoginState.TimeoutState -> {
                        Logger2.debug("LoginActivity") { "onLoginAuthDenied" }
                        // Unlike the previous branch, this one reports onFailed before clearing
                        // the callback and finishing.
                        NetworkUtils.showToast(this@LoginActivity, getString(R.string.login_fail_user_denied), false)
                        AccountCenter.loginCallback?.onFailed()
                        AccountCenter.loginCallback = null
                        finish()
                    }
                    is LoginState.ErrorState -> {
                        val code = it.code
                        val msg = it.msg
                        Logger2.debug("LoginActivity") { "onLoginError code: $code, msg: $msg" }
                        // A null code or msg is shown as "unkown" in the formatted message.
                        NetworkUtils.showToast(this@LoginActivity, getString(R.string.login_fail_login_error, code?.toString() ?: "unkown", msg ?: "unkown"), false)
                        AccountCenter.loginCallback?.onFailed()
                        AccountCenter.loginCallback = null
                        finish()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The close event is logged with the scene id before super.onDestroy runs.
        StatsLogger.logOperation("log_close", entrance = viewModel.sceneId)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The flag is reset before dispatching, so each idle state yields at most one ResumeState,
        // even across repeated pauses.
        if (waitingForLogin) {
            waitingForLogin = false
            viewModel.dispatch(LoginFlowState.ResumeState)
        }
    }
}
