/*
 * Base for frameless, full-screen dialogs that the user cannot cancel. Subclasses return their
 * view from inflateView and set it up in initViews, which runs once the view exists. viewCache is
 * emptied when the view is destroyed.
 */
package com.cs.bd.jaltanor.uiBase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.jaltanor.editor.R

abstract class BaseDialogFragment:DialogFragment() {

    protected val viewCache = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate; setStyle only needs to precede dialog creation, which happens
        // later.
        setCancelable(false)
        arguments.let {
            super.onCreate(savedInstanceState)
        }
        setStyle(STYLE_NO_FRAME, R.style.Dialog_FullScreen)
    }

    abstract fun inflateView(inflater:LayoutInflater): View

    abstract fun initViews(savedInstanceState: Bundle?)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateView(inflater)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Assumes the dialog and its window exist by onStart, otherwise !! throws. The same
        // attributes object is assigned back to the window.
        val window = dialog!!.window
        val attributes = window!!.attributes
        window.attributes = attributes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached view references so they do not outlive the destroyed view.
        viewCache.clear()
    }
}
