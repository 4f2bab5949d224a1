package app.cartoon.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonFunction;
import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonFunction$saveBitmap$1;
import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonFunction$saveBitmap$2;
import com.cs.bd.jaltanor.statistics.Keys104$Cartoon;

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
        String str = cartoonFunction.cachedPath;
        Bitmap bitmap = cartoonFunction.cachedBitmap;
        // The save stat is "1" when both the cached path and bitmap exist, otherwise "2".
        boolean z = str != null && bitmap != null;
        StatsLogger.Companion.logOperationDefaults$default(StatsLogger.companion, Keys104$Cartoon.cartoon_effect_save.name(), z ? "1" : "2", null, cartoonFunction.getStatsId(), null, null, null, null, null, null, 1012);
        // If either is missing, nothing is saved and the panel only hides with the default
        // arguments.
        if (str == null || bitmap == null) {
            SkeletonTransition.hideAfterDelay$default(cartoonFunction, null, 1, null);
        } else {
            NavigationManager navigationManager = NavigationManager.instance;
            // The path is passed under "ArgsPicture" before the preview shows the bitmap.
            navigationManager.withParam("ArgsPicture", new CartoonFunction$saveBitmap$1(str));
            cartoonFunction.getPreviewBinding().ivResult.setImageBitmap(bitmap);
            if (cartoonFunction.isAdvanceStep) {
                // In the advance step "ArgsPicture" is set a second time, and the panel stays
                // visible.
                navigationManager.withParam("ArgsPicture", new CartoonFunction$saveBitmap$2(cartoonFunction));
            } else {
                cartoonFunction.hideAfterDelay(2);
            }
        }
    }
}
