/*
 * On click, starts aging to 70 unless the activity's currentAge is already 70.
 */
package app.demo.guide.confirm;

import android.view.View;

import com.cs.bd.jaltanor.func.demo.ui.DemoTalmeRenActivity;

/**
 * 选择70岁时点击时的监听器
 */
public final class TalmeRenLevel70Listener implements View.OnClickListener {
    public final DemoTalmeRenActivity activity;

    @Override
    public final void onClick(View view) {
        DemoTalmeRenActivity activity = this.activity;
        int zero = DemoTalmeRenActivity.ZERO;
        // The guard makes a repeated tap on the level already applied do nothing, so the same age
        // is not processed twice.
        if (activity.currentAge != 70) {
            activity.startAging(70);
        }
    }

    public TalmeRenLevel70Listener(DemoTalmeRenActivity activity) {
        this.activity = activity;
    }
}
