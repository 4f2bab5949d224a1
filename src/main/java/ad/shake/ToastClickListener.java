package ad.shake;

import android.view.View;

/** A tap on the passenger-style toast, shown from the sixth tick on, is passed to the decorator's listener. */
public final class ToastClickListener implements View.OnClickListener {
    public final ShakeHandler handler;

    public ToastClickListener(ShakeHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        if (this.handler.sD.listener != null) {
            this.handler.sD.listener.onPromptClick();
        }
    }
}
