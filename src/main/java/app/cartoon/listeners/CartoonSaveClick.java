/*
 * Save-button handler: it logs "1" when both the cached path and bitmap exist and "2" otherwise,
 * and with nothing cached it just calls hideAfterDelay(0). With a cached result it passes the path
 * to NavigationManager under "ArgsPicture", shows the cached bitmap in the result preview, and
 * then registers a SaveBitmapToFileCallback under the same key for an advance step, or else calls
 * hideAfterDelay(2).
 */
package app.cartoon.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonFunction;
import com.cs.bd.jaltanor.func.editor.function.cartoon.SaveBitmapPathCallback;
import com.cs.bd.jaltanor.func.editor.function.cartoon.SaveBitmapToFileCallback;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.editor.navigation.NavigationManager;
import app.editor.task.SkeletonTransition;
import app.stats.StatsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class CartoonSaveClick implements View.OnClickListener {
    public final CartoonFunction function;

    public CartoonSaveClick(CartoonFunction cartoonFunction) {
        this.function = cartoonFunction;
    }

    @Override
    public final void onClick(View view) {
        CartoonFunction cartoonFunction = this.function;
        Intrinsics.checkNotNullParameter(cartoonFunction, "this$0");
        String str = cartoonFunction.getCachedPath();
        Bitmap bitmap = cartoonFunction.getCachedBitmap();
        boolean z = str != null && bitmap != null;
        StatsLogger.logOperation(Keys104.Cartoon.cartoon_effect_save.name(), z ? "1" : "2", null, cartoonFunction.getStatsId(), null, null, null, null, null, null);
        if (str == null || bitmap == null) {
            cartoonFunction.hideAfterDelay(0);
        } else {
            NavigationManager navigationManager = NavigationManager.INSTANCE;
            navigationManager.withParam("ArgsPicture", new SaveBitmapPathCallback(str));
            cartoonFunction.getPreviewBinding().ivResult.setImageBitmap(bitmap);
            if (cartoonFunction.isAdvanceStep()) {
                // Uses the same "ArgsPicture" key as the path callback, and is registered after
                // it.
                navigationManager.withParam("ArgsPicture", new SaveBitmapToFileCallback(cartoonFunction));
            } else {
                cartoonFunction.hideAfterDelay(2);
            }
        }
    }
}
