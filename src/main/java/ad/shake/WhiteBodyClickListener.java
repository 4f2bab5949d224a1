package ad.shake;

import android.view.View;

/** A tap on one part of the shake prompt counts like a shake: it is passed to the decorator's listener. */
public final class WhiteBodyClickListener implements View.OnClickListener {
    public final ShakeDecorator sD;

    public WhiteBodyClickListener(ShakeDecorator shakeDecorator) {
        this.sD = shakeDecorator;
    }

    @Override
    public final void onClick(View view) {
        if (this.sD.listener != null) {
            this.sD.listener.onPromptClick();
        }
    }
}
