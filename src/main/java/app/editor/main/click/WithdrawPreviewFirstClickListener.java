/*
 * Handles the other withdraw control in preview. It logs withdraw_photo_cli with the value 1, then
 * asks NavigationManager for ArgsPicture and hands over a PreviewUndoLambda built on the editor.
 */
package app.editor.main.click;

import android.view.View;

import app.editor.navigation.NavigationManager;
import app.stats.StatsLogger;

import com.cs.bd.jaltanor.func.editor.function.main.MainFunction;
import com.cs.bd.jaltanor.func.editor.function.main.PreviewUndoLambda;
import com.cs.bd.jaltanor.statistics.Keys104;

public final class WithdrawPreviewFirstClickListener implements View.OnClickListener {
    public final MainFunction mainFunction;

    public WithdrawPreviewFirstClickListener(MainFunction mainFunction) {
        this.mainFunction = mainFunction;
    }

    @Override
    public final void onClick(View view) {
        // Passes 1 as the third argument where the redo listener passes 2. Entrance is left null
        // here, unlike the save and exit events.
        StatsLogger.logOperation(Keys104.PicEdit.withdraw_photo_cli.name(), null, "1", null);
        NavigationManager.INSTANCE.requireArg("ArgsPicture", new PreviewUndoLambda(mainFunction));
    }
}
