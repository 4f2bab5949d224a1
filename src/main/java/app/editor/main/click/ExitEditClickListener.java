/*
 * Leaves the editor when the exit control is tapped, first logging exit_edit_photo_cli together
 * with the editor's entrance value.
 */
package app.editor.main.click;

import android.view.View;

import app.stats.StatsLogger;

import com.cs.bd.jaltanor.func.editor.function.main.MainFunction;
import com.cs.bd.jaltanor.statistics.Keys104;

public final class ExitEditClickListener implements View.OnClickListener {
    public final MainFunction mainFunction;

    public ExitEditClickListener(MainFunction mainFunction) {
        this.mainFunction = mainFunction;
    }

    @Override
    public final void onClick(View view) {
        // entrance is read before exitEditor runs, so the logged value is the one in place at the
        // moment of the tap.
        StatsLogger.logOperation(Keys104.PicEdit.exit_edit_photo_cli.name(), null, null, mainFunction.entrance);
        mainFunction.exitEditor();
    }
}
