/*
 * On click, reports the card click with true and then starts the guide on the dialog, in that
 * order.
 */
package app.demo.guide.listeners;

import android.view.View;

import com.cs.bd.jaltanor.func.demo.dialog.DemoGuideDialog;

/**
 * 开始引导按钮点击时的监听器
 */
public final class GuideStartClickListener implements View.OnClickListener {
    public final DemoGuideDialog dialog;

    @Override
    public final void onClick(View view) {
        DemoGuideDialog dialog = this.dialog;
        // true marks the start-guide path; the album button reports false.
        dialog.reportCartClick(true);
        dialog.startGuide();
    }

    public GuideStartClickListener(DemoGuideDialog dialog) {
        this.dialog = dialog;
    }
}
