package app.cartoon.listeners;

import android.view.View;

import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonFunction;
import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonFunction$clearSelectedEffect$1$1;
import com.cs.bd.jaltanor.widget.AutoImageView;

import app.imaging.loader.ImageLoader;
import app.imaging.loader.ImageRequestBuilder;
import app.imaging.loader.util.CallbackExecutors;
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
        // Clears the selection and puts the original source image back in the preview, then hides
        // and drops the current result.
        cartoonFunction.adapter.resetSelectedItem(null);
        AutoImageView autoImageView = cartoonFunction.getPreviewBinding().ivOriginal;
        // Loading from sourceUrl shows the picture without any effect applied.
        ImageRequestBuilder requestBuilder = (ImageRequestBuilder) ImageLoader.with(autoImageView.getContext()).asBitmap().load(cartoonFunction.sourceUrl).applyDefaultOptions();
        Intrinsics.checkNotNullExpressionValue(autoImageView, "this");
        CartoonFunction$clearSelectedEffect$1$1 callback = new CartoonFunction$clearSelectedEffect$1$1(autoImageView);
        requestBuilder.into(new BitmapViewTarget(autoImageView, callback), null, requestBuilder, CallbackExecutors.DEFAULT_EXECUTOR);
        cartoonFunction.showResult(false);
        cartoonFunction.selectedItem = null;
        cartoonFunction.clearResult();
    }
}
