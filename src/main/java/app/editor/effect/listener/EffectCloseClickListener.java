/*
 * Handles a click on the effect panel's close control by logging a close event for the selected
 * effect, if there is one, and then hiding the function and its panel.
 */
package app.editor.effect.listener;

import android.view.View;

import com.cs.bd.jaltanor.func.editor.function.effect.EffectAdapter;
import com.cs.bd.jaltanor.func.editor.function.effect.EffectFunction;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.editor.task.SkeletonTransition;
import app.stats.StatsLogger;

public final class EffectCloseClickListener implements View.OnClickListener {

    public final EffectFunction function;

    @Override
    public final void onClick(View view) {
        EffectAdapter.FilterItem selectedItem = function.selectedItem;
        // With nothing selected the log is skipped, but the hide calls below still run.
        if (selectedItem != null) {
            StatsLogger.logOperation(Keys104.PicEditEffect.t000_effect_close.name(), null, selectedItem.resource.getResourceId() + "",
                function.getCardIdText(), selectedItem.resource.getCardId() + "");
        }
        // The delay of 0 is passed here; the not-save listeners pass 2.
        function.hideAfterDelay(0);
        function.panel.hide();
    }

    public EffectCloseClickListener(EffectFunction effectFunction) {
        this.function = effectFunction;
    }
}
