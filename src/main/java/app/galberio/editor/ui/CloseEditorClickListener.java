/*
 * Closes the editor screen when the view carrying this listener is clicked, by calling finish() on
 * the activity given to the constructor; the handler saves or confirms nothing first.
 */
package app.galberio.editor.ui;

import android.app.Activity;
import android.view.View;

import com.cs.bd.jaltanor.func.galberio.ui.GalbeRioEditorActivity;
import kotlin.jvm.internal.Intrinsics;

public final  class CloseEditorClickListener implements View.OnClickListener {
    public final GalbeRioEditorActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int code = GalbeRioEditorActivity.CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        activity.finish();
    }

    public CloseEditorClickListener(GalbeRioEditorActivity activity) {
        this.activity = activity;
    }
}
