/*
 * Shows a full-screen tip dialog whose bottom panel slides in and out. onCreateView inflates the
 * binding and focuses the root so that its key listener receives key presses. onViewCreated
 * schedules a ShowTipRunnable 500 ms later and wires the OK button to a TipHideClickListener.
 * animateVisibility needs the binding to be set first, and it dismisses the dialog once the exit
 * slide ends.
 */
package com.cs.bd.jaltanor.func.album

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.album.launch.BackKeyListener
import app.album.launch.ShowTipRunnable
import app.album.launch.TipHideClickListener
import com.cs.bd.jaltanor.databinding.FragmentAlbumEnterTipBinding
import app.ui.util.setVisible
import com.cs.bd.jaltanor.uiBase.FullScreenDialogFragment
import com.jaltanor.editor.R

class AlbumTipDialogFragment : FullScreenDialogFragment() {
    lateinit var binding: FragmentAlbumEnterTipBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val inflate = FragmentAlbumEnterTipBinding.inflate(inflater, container, false)
        binding = inflate
        val root = binding.root
        // Without touch-mode focus the root would not receive key events, so the back-key listener
        // set below would never fire.
        root.isFocusableInTouchMode = true
        root.requestFocus()
        root.setOnKeyListener(BackKeyListener.instance)
        return root
    }

    fun animateVisibility(context: Context, show: Boolean) {
        val enterRes = R.anim.slide_bottom_to_enter
        val enterAnim = AnimationUtils.loadAnimation(context, enterRes)
        val exitRes = R.anim.slide_bottom_to_exit
        val exitAnim = AnimationUtils.loadAnimation(context, exitRes)
        // Only the exit animation has a listener, so hiding ends in dismiss() after the slide
        // finishes, while showing leaves the dialog open.
        exitAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                dismiss()
            }

            override fun onAnimationRepeat(p0: Animation?) {}

            override fun onAnimationStart(p0: Animation?) {}
        })
        val binding = this.binding
        val root = binding.bottomLayout
        root.startAnimation(if (show.not()) exitAnim else enterAnim)
        root.setVisible(show)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The runnable runs 500 ms after the view exists, and by then onCreateView has already set
        // binding.
        mainHandler.postDelayed(ShowTipRunnable(this, view), 500)

        binding.tvOk.setOnClickListener(TipHideClickListener(this))
    }

    companion object {
        const val defaultValue = 0
    }
}
