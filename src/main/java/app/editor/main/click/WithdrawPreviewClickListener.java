/*
 * Handles one of the two withdraw controls in preview. It logs withdraw_photo_cli with the value
 * 2, then asks NavigationManager for ArgsPicture and hands over a PreviewRedoLambda built on the
 * editor.
 */
package app.editor.main.click;

import android.view.View;

import app.editor.navigation.NavigationManager;
import app.stats.StatsLogger;

import com.cs.bd.jaltanor.func.editor.function.main.MainFunction;
import com.cs.bd.jaltanor.func.editor.function.main.PreviewRedoLambda;
import com.cs.bd.jaltanor.statistics.Keys104;

public final class WithdrawPreviewClickListener implements View.OnClickListener {
    public final MainFunction mainFunction;

    public WithdrawPreviewClickListener(MainFunction mainFunction) {
        this.mainFunction = mainFunction;
    }

    @Override
    public final void onClick(View view) {
        // This 2, against the 1 in WithdrawPreviewFirstClickListener, is the only difference
        // between the two logged events.
        StatsLogger.logOperation(Keys104.PicEdit.withdraw_photo_cli.name(), null, "2", null);
        NavigationManager.INSTANCE.requireArg("ArgsPicture", new PreviewRedoLambda(mainFunction));
    }
}
