/*
 * A stateless click listener whose onClick takes no action, shared through the INSTANCE field.
 */
package app.demo.guide.confirm;

import android.view.View;

import com.cs.bd.jaltanor.func.demo.ui.DemoDorbeRenActivity;

/**
 * 空的点击监听器
 */
public final class DorbeRenEmptyListener implements View.OnClickListener {
    /**
     * A single shared instance is enough because the class holds no state.
     */
    public static final DorbeRenEmptyListener INSTANCE = new DorbeRenEmptyListener();

    @Override
    public final void onClick(View view) {
        DemoDorbeRenActivity.Companion companion = DemoDorbeRenActivity.Companion;
    }
}
