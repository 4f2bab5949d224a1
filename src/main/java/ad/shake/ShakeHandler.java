/*
 * Drives the timed reveal of the style 3 prompt on the main looper, reading the views, counter and
 * handler held by ShakeDecorator.
 */
package ad.shake;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import app.alliance.usage.AppConfig2;

public final class ShakeHandler extends Handler {
    public final ShakeDecorator sD;

    public ShakeHandler(ShakeDecorator shakeDecorator, Looper looper) {
        super(looper);
        this.sD = shakeDecorator;
    }

    // Ticks once a second: the shake icon appears on the third tick, the toast replaces it on the sixth
    @Override
    public final void handleMessage(Message message) {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        super.handleMessage(message);
        ShakeDecorator shakeDecorator = this.sD;
        // With both views missing, or with no toast, the tick does nothing and is not reposted, so
        // the cycle ends.
        if (shakeDecorator.bodyView == null && shakeDecorator.backgroundView == null) {
            String str = AppConfig2.TAG;
        } else if (shakeDecorator.toastView == null) {
            String str2 = AppConfig2.TAG;
        } else {
            // The first tick comes 1 s after setUp and gives 1, so the icon shows near 3 s and the
            // toast near 6 s; later values do nothing but keep the loop going.
            int incrementAndGet = shakeDecorator.counter.incrementAndGet();
            if (incrementAndGet != 3) {
                if (incrementAndGet == 6) {
                    this.sD.bodyView.clearAnimation();
                    this.sD.bodyView.setVisibility(View.GONE);
                    this.sD.backgroundView.setVisibility(View.GONE);
                    this.sD.toastView.setVisibility(View.VISIBLE);
                    ImageView imageView = this.sD.toastView;
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation.setDuration(500);
                    imageView.startAnimation(alphaAnimation);
                    // Replaces the toast click listener that setUp installed.
                    this.sD.toastView.setOnClickListener(new ToastClickListener(this));
                }
            } else {
                this.sD.bodyView.setVisibility(View.VISIBLE);
                this.sD.backgroundView.setVisibility(View.VISIBLE);
                // Swings from 20° to -20° about the centre; REVERSE with INFINITE rocks it back
                // and forth every 600 ms until clearAnimation runs on the sixth tick.
                RotateAnimation rotateAnimation = new RotateAnimation(20.0f, -20.0f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setDuration(600);
                rotateAnimation.setRepeatMode(Animation.REVERSE);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(rotateAnimation);
                this.sD.bodyView.startAnimation(animationSet);
            }
            // Reposts on every tick that reaches here, including ticks after the sixth, so the
            // loop runs until the views go null or the messages are removed.
            this.sD.handler.sendEmptyMessageDelayed(0, 1000);
        }
    }
}
