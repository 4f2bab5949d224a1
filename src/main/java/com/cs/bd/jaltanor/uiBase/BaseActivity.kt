/*
 * Base for screens. It provides activity-scoped ViewModels, a main-thread Handler, a loading popup
 * that can block input and can time out, and back handling that offers the press to visible
 * fragments first. On Android 8.0, onCreate adjusts the orientation for translucent themes, then
 * fixes the screen to portrait and calls initWindow so subclasses can style the window. isLoading
 * is shared by the loading code and both back paths.
 */
package com.cs.bd.jaltanor.uiBase

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import app.callback.OnBackPressedListener
import com.lxj.xpopup.core.PopupInfo
import com.jaeger.library.StatusBarUtil
import java.util.Timer
import java.util.TimerTask

open class BaseActivity : AppCompatActivity() {

    /**
     * Created lazily on first use, after the activity exists; get() returns the same instance each
     * time for a given class.
     */
    private val viewModelProvider by lazy { ViewModelProvider(this) }

    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private var loadingPopup: BasePopupView? = null
    /**
     * Written by setLoadingStatus and by the timeout task, and read by onBackPressed and
     * onKeyDown.
     */
    protected var isLoading = false
        private set
    private var timeoutTimer: Timer? = null

    protected val cachedViews = mutableMapOf<Int, View>()

    /**
     * Walks the fragments from the last added to the first and stops at the first visible
     * OnBackPressedListener that returns true.
     */
    private fun dispatchBackToFragments(): Boolean {
        val handledBack = supportFragmentManager.fragments.let {
            it.reversed().any { fragment -> fragment is OnBackPressedListener && fragment.isVisible && fragment.onBackPressed() }
        }
        return handledBack
    }

    fun <T: ViewModel> getViewModel(modelClass: Class<T>): T {
        return viewModelProvider.get(modelClass)
    }

    /**
     * Showing dismisses any earlier popup before building a new one, so only one reference is
     * kept. If the activity is finishing or destroyed, no popup is made, but isLoading still
     * becomes true.
     */
    protected open fun setLoadingStatus(
        loading: Boolean,
        timeout:Long? = null,
        outTimeCallback:(()->Unit)? = null
    ) {
        isLoading = loading
        if (loading) {
            loadingPopup?.dismiss()
            loadingPopup = if (!isFinishing && !isDestroyed) {
                val dialogParams = PopupInfo()
                dialogParams.isDismissOnBackPressed = false
                dialogParams.hasShadowBg = false
                dialogParams.isDismissOnTouchOutside = false
                // The popup is destroyed once dismissed, so each show builds a fresh view.
                dialogParams.isDestroyOnDismiss = true
                val loadingView = LoadingPopupView(this, com.jaltanor.editor.R.layout.custom_center_impl_loading)
                loadingView.setTitle("")
                loadingView.popupInfo = dialogParams
                loadingView.show()
                loadingView
            } else null
            if (timeout!=null){
                // A new timeout cancels the earlier timer, so only the latest deadline fires.
                timeoutTimer?.cancel()
                timeoutTimer = Timer().apply {
                    schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the Timer's own thread, so the work is moved to
                            // the main thread. outTimeCallback runs before the popup is dismissed.
                            MainThreadKit.runOnMainThread {
                                outTimeCallback?.invoke()
                                loadingPopup?.dismiss()
                                isLoading = false
                                timeoutTimer = null
                            }
                        }
                    },timeout)
                }
            }
        }
        else {
            // Hiding cancels the pending timeout, so its callback cannot fire after loading has
            // ended.
            timeoutTimer?.cancel()
            timeoutTimer = null
            loadingPopup?.dismiss()
        }
    }

    /** Shows or hides the loading popup; [timeout] (ms) runs [callback] if still loading then. */
    open fun showLoading(show: Boolean, timeout: Long? = null, callback: (() -> Unit)? = null) =
        setLoadingStatus(show, timeout, callback)

    /**
     * Shows or hides the popup with no timeout.
     */
    open fun setLoading(loading: Boolean) = showLoading(loading)

    /**
     * Read by both back paths: returning true lets back proceed while loading.
     */
    open protected fun isBackPressBlocked(): Boolean = false

    /** Screens override it (DorriTixActivity answers true); nothing in the sources reads it. */
    open fun getDefaultFlags(): Boolean = false

    @Suppress("DEPRECATION")
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Android 8.0 rejects a fixed orientation for translucent or floating activities. The
        // theme is therefore checked through the hidden isTranslucentOrFloating. If it matches,
        // the stored orientation is reset to unspecified before super.onCreate, where that check
        // runs.
        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            var isTranslucentOrFloating = false
            try {
                val styleableClass = Class.forName("com.android.internal.R\$styleable")
                val windowStyleable = styleableClass.getField("Window")[null]
                val windowStyle = obtainStyledAttributes(windowStyleable as IntArray)
                val method = ActivityInfo::class.java.getMethod(
                    "isTranslucentOrFloating",
                    TypedArray::class.java
                )
                method.isAccessible = true
                // The method is static, so it is invoked with a null receiver; any reflection
                // failure leaves the flag false.
                isTranslucentOrFloating = method.invoke(null, windowStyle) as Boolean
                method.isAccessible = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (isTranslucentOrFloating) {
                try {
                    val field = Activity::class.java.getDeclaredField("mActivityInfo")
                    field.isAccessible = true
                    val o = field.get(this) as ActivityInfo
                    o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    field.isAccessible = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        super.onCreate(savedInstanceState)
        // Must run before any content is set on the window.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        initWindow()
    }

    /** Colours the status bar; a screen that draws its own window overrides this. */
    protected open fun initWindow() {
        StatusBarUtil.setColor(this, resources.getColor(com.jaltanor.editor.R.color.mainThemeColor), 0)
    }

    override fun onBackPressed() {
        // While loading, with isBackPressBlocked at its default false, the press is dropped
        // entirely. A subclass that answers true lets back through.
        if (isLoading && !isBackPressBlocked()){
            return
        }
        // Falls back to the default behaviour only when no fragment consumed the press.
        if (!dispatchBackToFragments()){
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending timeout from touching the activity after it is destroyed.
        timeoutTimer?.cancel()
        timeoutTimer = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var handled = false
        // Uses the same loading guard as onBackPressed. If no fragment consumes the key, it goes
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !(isLoading && !isBackPressBlocked())){
            handled = dispatchBackToFragments()
        }
        return if (handled) true else super.onKeyDown(keyCode, event)
    }

}
