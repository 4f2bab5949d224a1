/*
 * Shows a centered popup with a randomly chosen demo photo, the caller's text as its title and a
 * retry button labelled for album or camera use. newInstance is the entry point: it builds the
 * dialog, sets its PopupInfo and shows it. The dialog can't be closed by the back key or an
 * outside tap, so it closes only through dismiss(), e.g. via dismissDialog(). Both buttons get
 * click listeners built from the dialog itself.
 */
package com.cs.bd.jaltanor.func.album

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import app.album.launch.CancelClickListener
import app.album.launch.ConfirmClickListener
import com.cs.bd.jaltanor.databinding.DialogModelConfirmationBinding
import com.cs.bd.jaltanor.util.AssetsUtil
import com.lxj.xpopup.core.CenterPopupView
import com.jaltanor.editor.R
import com.lxj.xpopup.core.PopupInfo

@SuppressLint("ViewConstructor")
class ModelConfirmationDialog(
    context: Context,
    val isFromAlbum: Boolean,
    val content: String,
    @JvmField val onChooseModelClick: (String) -> Unit,
    @JvmField val onRetryClick: () -> Unit
) :
    CenterPopupView(context) {
    /**
     * Binds lazily to popupImplView, so the first access must come after the popup has inflated
     * its layout, as it does in onCreate.
     */
    private val binding: DialogModelConfirmationBinding by lazy {
        DialogModelConfirmationBinding.bind(
            popupImplView
        )
    }

    /**
     * Assigned only in onCreate(); reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var currentImagePath: String

    override fun onCreate() {
        val images =
            listOf(
                "${AssetsUtil.externalDir}/demo/demo1.jpg",
                "${AssetsUtil.externalDir}/demo/demo2.jpg",
                "${AssetsUtil.externalDir}/demo/demo3.jpg",
                "${AssetsUtil.externalDir}/demo/demo4.jpg",
                "${AssetsUtil.externalDir}/demo/demo5.jpg",
                "${AssetsUtil.externalDir}/demo/demo6.jpg",
                "${AssetsUtil.externalDir}/demo/demo7.jpg",
                "${AssetsUtil.externalDir}/demo/demo8.jpg",
                "${AssetsUtil.externalDir}/demo/demo9.jpg",
                "${AssetsUtil.externalDir}/demo/demo10.jpg",
                "${AssetsUtil.externalDir}/demo/demo11.jpg"
            )
        // Picks one of the eleven paths each time onCreate runs. If the file can't be decoded,
        // decodeFile returns null and the image view is left empty.
        currentImagePath = images.random()
        binding.ivModel.setImageBitmap(BitmapFactory.decodeFile(currentImagePath))
        binding.tvTitle.text = content
        // The retry label reflects where the photo came from: reselect for the album, retake for
        // the camera.
        binding.tvRetry.text = if (isFromAlbum) {
            context.getString(R.string.model_confirmation_retry_select)
        } else {
            context.getString(R.string.model_confirmation_retake_picture)
        }
        // Both listeners receive this dialog rather than the callbacks directly.
        binding.tvChooseModel.setOnClickListener(ConfirmClickListener(this))
        binding.tvRetry.setOnClickListener(CancelClickListener(this))
    }

    /**
     * CenterPopupView inflates this layout, and binding then binds to the inflated view.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_model_confirmation
    }

    /** The button listeners' name for dismiss(). */
    fun dismissDialog() = dismiss()

    companion object {
        const val initialValue = 0

        @JvmStatic
        fun newInstance(
            context: Context,
            isFromAlbum: Boolean,
            content: String,
            onChooseModelClick: (String) -> Unit,
            onRetryClick: () -> Unit
        ): ModelConfirmationDialog {
            // newInstance configures the popup and calls show() before returning it, so construct
            // through here.
            val popup =
                ModelConfirmationDialog(context, isFromAlbum, content, onChooseModelClick, onRetryClick)
            // popupInfo must be set before show() so the shadow and dismiss rules take effect.
            // isDestroyOnDismiss releases the popup once it closes.
            popup.popupInfo = PopupInfo().apply {
                hasShadowBg = true
                shadowBgColor = 0xB3000000.toInt()
                isDismissOnBackPressed = false
                isDismissOnTouchOutside = false
                isDestroyOnDismiss = true
            }
            popup.show()
            return popup
        }
    }
}
