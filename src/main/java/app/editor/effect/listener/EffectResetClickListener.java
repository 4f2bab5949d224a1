/*
 * Undoes the effect preview on a reset click, hides the panel and drops the selected item.
 */
package app.editor.effect.listener;

import android.view.View;

import com.cs.bd.jaltanor.func.editor.function.effect.EffectFunction;

public final class EffectResetClickListener implements View.OnClickListener {

    public final EffectFunction function;


    @Override
    public final void onClick(View view) {
        EffectFunction.resetPreview(function, true);
        function.panel.hide();
        // The selection is cleared after the preview reset and panel hide.
        function.selectedItem = null;
    }

    public EffectResetClickListener(EffectFunction effectFunction) {
        this.function = effectFunction;
    }

}
