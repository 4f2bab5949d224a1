/*
 * Forwards a tap on the permanently-denied permission sheet to the sheet's onNavSetting callback.
 */
package talmeren.permission.sheet;

import android.view.View;

import com.cs.bd.jaltanor.func.calbetor.widget.PermissionDeniedForeverBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionDeniedForeverClickListener implements View.OnClickListener {
    public final PermissionDeniedForeverBottomSheet sheet;

    public PermissionDeniedForeverClickListener(PermissionDeniedForeverBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View it) {
        // The callback is read at click time, so one assigned after this listener was created
        // still takes effect.
        Function0<Unit> callback = sheet.getOnNavSetting();
        // When no callback is set, the tap does nothing.
        if (callback != null) {
            callback.invoke();
        }
    }
}
