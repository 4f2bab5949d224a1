/*
 * Saves the edited picture when the save control is tapped. It logs t000_save_photo with the
 * editor's entrance value, then asks NavigationManager for the ArgsPicture argument. With that
 * request it passes a SaveHistoryLambda built from the editor, its attach view and the title view.
 */
package app.editor.main.click;

import android.view.View;

import app.editor.task.AttachView;
import app.editor.navigation.NavigationManager;
import app.stats.StatsLogger;

import com.cs.bd.jaltanor.func.editor.core.widget.FilterTitleView;
import com.cs.bd.jaltanor.func.editor.function.main.MainFunction;
import com.cs.bd.jaltanor.func.editor.function.main.SaveHistoryLambda;
import com.cs.bd.jaltanor.statistics.Keys104;

public final class SaveClickListener implements View.OnClickListener {
    public final FilterTitleView titleView;
    public final AttachView attachView;
    public final MainFunction mainFunction;

    public SaveClickListener(MainFunction mainFunction, AttachView attachView, FilterTitleView titleView) {
        this.mainFunction = mainFunction;
        this.attachView = attachView;
        this.titleView = titleView;
    }

    @Override
    public final void onClick(View view) {
        StatsLogger.logOperation(Keys104.PicEdit.t000_save_photo.name(), null, null, mainFunction.entrance);
        // The listener does no saving of its own; it only hands the three objects it captured at
        // construction to SaveHistoryLambda through this requireArg call.
        NavigationManager.INSTANCE.requireArg("ArgsPicture",
                new SaveHistoryLambda(mainFunction, attachView, titleView));
    }
}
