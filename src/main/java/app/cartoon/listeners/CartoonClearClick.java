/*
 * Click handler that discards the applied cartoon effect: it clears the adapter's selection,
 * reloads the source image from getSourceUrl() into the original preview through Glide, then hides
 * and clears the result on the CartoonFunction. The Glide load is asynchronous, so the bitmap
 * reaches the view later through BitmapViewTarget and ClearSelectedEffectCallback, while the
 * resets after it run at once.
 */
package app.cartoon.listeners;

import android.view.View;

import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonFunction;
import com.cs.bd.jaltanor.func.editor.function.cartoon.ClearSelectedEffectCallback;
import com.cs.bd.jaltanor.widget.AutoImageView;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.image.glide.BitmapViewTarget;

import kotlin.jvm.internal.Intrinsics;

public final class CartoonClearClick implements View.OnClickListener {
    public final CartoonFunction function;

    public CartoonClearClick(CartoonFunction cartoonFunction) {
        this.function = cartoonFunction;
    }

    @Override
    public final void onClick(View view) {
        CartoonFunction cartoonFunction = this.function;
        Intrinsics.checkNotNullParameter(cartoonFunction, "this$0");
        // The adapter's selection is reset with null before the function's own selected item is
        // cleared further down.
        cartoonFunction.getAdapter().resetSelectedItem(null);
        AutoImageView autoImageView = cartoonFunction.getPreviewBinding().ivOriginal;
        // dontAnimate turns off Glide's transition, so the original image replaces the cartoon
        // frame directly.
        RequestBuilder<Bitmap> requestBuilder = (RequestBuilder<Bitmap>) Glide.with(autoImageView.getContext()).asBitmap().load(cartoonFunction.getSourceUrl()).dontAnimate();
        Intrinsics.checkNotNullExpressionValue(autoImageView, "this");
        ClearSelectedEffectCallback callback = new ClearSelectedEffectCallback(autoImageView);
        requestBuilder.into(new BitmapViewTarget(autoImageView, callback));
        cartoonFunction.showResult(false);
        cartoonFunction.setSelectedItem(null);
        cartoonFunction.clearResult();
    }
}
