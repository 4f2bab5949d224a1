/*
 * Shows a centered popup built from the layout named in getImplLayoutId. onCreate binds that view,
 * sets a fixed title and gives both buttons listeners that hold the dialog. onDestroy then drops
 * the binding.
 */
package com.cs.bd.jaltanor.func.galberio.widget

import android.content.Context

import com.cs.bd.jaltanor.databinding.DialogVideoFirstOpenBinding
import com.jaltanor.editor.R
import com.lxj.xpopup.core.CenterPopupView
import video.dialog.click.DialogCloseClickListener
import video.dialog.click.DialogStoreClickListener

/**
 * Back dismisses the dialog; upload opens the video album.
 */
class VideoFirstOpenDialog(context: Context): CenterPopupView(context) {
    private var _binding: DialogVideoFirstOpenBinding? = null
    /**
     * Non-null accessor that throws if read before onCreate binds the view or after onDestroy
     * clears _binding.
     */
    private val binding: DialogVideoFirstOpenBinding  get() = _binding!!

    override fun getImplLayoutId(): Int
       =R.layout.dialog_video_first_open

    override fun onCreate(){
        _binding = DialogVideoFirstOpenBinding.bind(getPopupImplView())
        binding.tvTitleDialogVideo.text="How to Make High Quality Video"
        binding.btnVideoFirstDialogBack.setOnClickListener(DialogCloseClickListener(this))
        binding.btnVideoFirstDialogUpload.setOnClickListener(DialogStoreClickListener(this))
    }
    override fun onDestroy() {
        super.onDestroy()
        _binding=null
    }
}
