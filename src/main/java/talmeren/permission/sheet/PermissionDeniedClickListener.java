/*
 * Forwards a tap on the permission-denied sheet to the sheet's onReqPermission callback.
 */
package talmeren.permission.sheet;

import android.view.View;

import com.cs.bd.jaltanor.func.calbetor.widget.PermissionDeniedBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionDeniedClickListener implements View.OnClickListener {
    public final PermissionDeniedBottomSheet sheet;

    public PermissionDeniedClickListener(PermissionDeniedBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View it) {
        // The callback is read at click time, so one set after this listener was built is still
        // used.
        Function0<Unit> callback = sheet.getOnReqPermission();
        // When no callback is set, the tap does nothing.
        if (callback != null) {
            callback.invoke();
        }
    }
}
