/*
 * Base fragment that records its host activity on attach. It hands out ViewModels scoped to that
 * activity through getViewModel, and a provider scoped to itself. Back presses are passed down to
 * visible child fragments that implement OnBackPressedListener, newest first. cachedViews is
 * cleared through the overridable clearViews when the view is destroyed.
 */
package com.cs.bd.jaltanor.uiBase

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callback.OnBackPressedListener

open class BaseFragment : Fragment(), OnBackPressedListener {

    protected val cachedViews= mutableMapOf<Int, View>()

    /**
     * Set in onAttach; reading it earlier throws, and the cast fails if the host is not an
     * AppCompatActivity.
     */
    lateinit var hostActivity :AppCompatActivity

    private val activityViewModelProvider by lazy { ViewModelProvider(hostActivity) }

    protected val fragmentViewModelProvider by lazy { ViewModelProvider(this) }

    /**
     * Scoped to the activity, so fragments of the same activity share one instance per class.
     */
    fun <T: ViewModel> getViewModel(modelClass: Class<T>) = activityViewModelProvider.get(modelClass)

    protected val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as AppCompatActivity
    }

    /**
     * Returns false when no child consumes the press, so the host can handle it.
     */
    override fun onBackPressed(): Boolean {
        val handledBack = childFragmentManager.fragments.let {
            it.asReversed().any { fragment -> fragment.isVisible && fragment is OnBackPressedListener && fragment.onBackPressed() }
        }
        return handledBack
    }

    open fun clearViews(){
        cachedViews.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

}
