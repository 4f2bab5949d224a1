/*
 * Touch handler for the compare-original control. It calls updateOriginalAlpha(false) while a
 * finger is down or moving and calls it with true on any other action; a press also logs a
 * contrast click.
 */
package app.editor.filter.listener;

import android.view.MotionEvent;
import android.view.View;

import com.cs.bd.jaltanor.func.editor.function.filters.FiltersFunction;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.stats.StatsLogger;

public final class FilterTouchListener implements View.OnTouchListener {

    public final FiltersFunction function;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Every path returns true, so the view consumes all touch events.
        boolean status = true ;
        // With no current filter, the event is consumed without changing anything.
        if (function.currentFilter == null) {
            return status;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                function.updateOriginalAlpha(false);

                // 对比度按钮被点击
                StatsLogger.logOperation(Keys104.PicEdit.contrast_photo_cli.name(), null, null, "2");

                break;

            case MotionEvent.ACTION_MOVE:
                function.updateOriginalAlpha(false);
                break;

            // Up, cancel and any other masked action land here and restore with true.
            default:
                function.updateOriginalAlpha(true);
                break;
        }
        return status;
    }

    public FilterTouchListener(FiltersFunction function) {
        this.function = function;
    }

}
