/*
 * Dialog base that records its AppCompatActivity host on attach and answers back presses with
 * false, so it never consumes them. It clears its view cache when the view is destroyed. show uses
 * its own transaction: it adds this dialog under tag, or shows the fragment that already has that
 * tag. The commit allows state loss, so it does not throw after state is saved.
 */
package com.cs.bd.jaltanor.uiBase

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.callback.OnBackPressedListener

open class TopDialogFragment : DialogFragment(), OnBackPressedListener {

    private val cachedViews = mutableMapOf<Int, View>()

    lateinit var hostActivity: AppCompatActivity

    /**
     * Lazy, so it needs hostActivity to be set by onAttach before first use.
     */
    private val activityViewModelProvider by lazy { ViewModelProvider(hostActivity) }

    private val fragmentViewModelProvider by lazy { ViewModelProvider(this) }

    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as AppCompatActivity
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        val prevFragment = manager.findFragmentByTag(tag)
        // True when no fragment has this tag; this local shadows the Fragment property of the same
        // name.
        val isAdded = prevFragment == null
        if (isAdded) ft.add(this, tag) else ft.show(prevFragment!!)
        // With state loss allowed, the transaction can be lost if the activity is later restored
        // from saved state.
        ft.commitAllowingStateLoss()
    }

    open fun clearViews() {
        cachedViews.clear()
    }

    override fun onBackPressed(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
