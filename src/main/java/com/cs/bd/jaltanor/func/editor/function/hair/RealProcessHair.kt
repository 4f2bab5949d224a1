/*
 * Wraps an already scaled bitmap in an ImageView sized to that bitmap. It then calls
 * removeAllPasteViews on the container before adding the view through addPasteView. Finally it
 * applies the given rotation and offset and returns the resulting PasteView. The bitmap is never
 * resized here, so the caller must pass it at its final size.
 */
package com.cs.bd.jaltanor.func.editor.function.hair

import android.graphics.Bitmap
import android.graphics.PointF
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import app.editor.hair.listener.HairPlacer
import com.cs.bd.jaltanor.widget.pasteview.PasteView

fun realProcessHair(args: HairPlacer.HairArgs, scaleBitmap: Bitmap, imageRotation: Float, imageOffset: PointF): PasteView {
    val view = ImageView(args.container.context)
    view.setImageBitmap(scaleBitmap)
    // The layout size equals the bitmap's pixel size, so a 200×300 bitmap yields a 200×300 pixel
    // view.
    view.layoutParams = ViewGroup.LayoutParams(scaleBitmap.width, scaleBitmap.height)
    args.container.removeAllPasteViews()
    // Falls back to centred wrap-content params when the view has none
    val pasteView = args.container.addPasteView(
        view,
        view.layoutParams ?: FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).also {
            it.gravity = Gravity.CENTER
        }, true, -1)
    // Rotation and translation are set on the returned PasteView, not the inner ImageView, with
    // the offsets in pixels from its laid-out position.
    pasteView.rotation = imageRotation
    pasteView.translationX = imageOffset.x
    pasteView.translationY = imageOffset.y
    return pasteView
}
