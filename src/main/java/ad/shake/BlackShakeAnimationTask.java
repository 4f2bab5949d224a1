package ad.shake;

import android.view.View;
import android.view.animation.AnimationSet;

/** One swing of the black-style prompt's icon; run repeatedly from the shared scheduler, it starts the animation on the view's own thread. */
public final class BlackShakeAnimationTask implements Runnable {
    public final ShakeDecorator sD;
    public final AnimationSet animation;

    public BlackShakeAnimationTask(ShakeDecorator shakeDecorator, AnimationSet animation) {
        this.sD = shakeDecorator;
        this.animation = animation;
    }

    @Override
    public final void run() {
        final View body = this.sD.bodyView;
        if (body != null) {
            body.post(() -> body.startAnimation(this.animation));
        }
    }
}
