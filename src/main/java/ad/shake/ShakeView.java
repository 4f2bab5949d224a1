/*
 * Builds a self-contained shake prompt as a FrameLayout in code, sized from a dp value, and arms a
 * ShakeDetector that forwards shakes to a ShakeCallback. The constructor picks one of three
 * layouts by whichKind, starts the repeating swing on the animated child through animateView, and
 * then calls startDetection. pause and resume unregister and re-register the detector with the
 * sensor manager, and resume also clears the detector's partial progress. triggerAction and stop
 * both route to pause. Callers read the built prompt from the view field.
 */
package ad.shake;

import android.content.Context;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.alliance.usage.AppConfig2;
import ad.usage.ThreadPools;
import com.alliance.ssp.ad.R;
import com.alliance.ssp.ad.bean.Shake;
import com.alliance.ssp.ad.utils.ShakeDetector;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ShakeView {
    public Context context;
    public ShakeDetector detector = null;
    public SensorManager sensorManager = null;
    public ShakeDetector.OnShakeListener detectorListener = null;
    /**
     * Side of the square prompt in pixels, converted in the constructor from the size given in dp.
     */
    public int viewSize;

    public Shake shake;
    public ShakeCallback callback;
    public Double acceleration;
    public Double rotationAngle;
    public Double operationTime;

    /**
     * Stays null when whichKind is not 1, 2 or 3; in that case no detection is started either.
     */
    public View view;

    public interface ShakeCallback {
        void onShake();
    }

    /** Hears what was done on the prompt: 1 and 5 a click, 2 and 3 the ad's other actions, 4 a finished download. */
    public interface ActionListener {
        void onAction(int type, boolean isForceReport);
    }

    /** Shows a download's progress on the prompt (see ShakeProgressBridge). */
    public interface ProgressCallback {
    }

    public static ShakeView create(Context context, int whichKind, int size, Shake shake, ShakeCallback callback) {
        return new ShakeView(context, whichKind, size, shake, callback);
    }

    public ShakeView(Context context, int whichKind, int size, Shake shake, ShakeCallback callback) {
        this.context = context;
        float scaledSize = size;
        if (context == null) {
            String str = AppConfig2.TAG;
        } else {
            // Converts dp to px with rounding: size 100 at density 2.75 gives 275.5, which
            // truncates to 275. Without a context, the size is used as pixels.
            scaledSize = scaledSize * context.getResources().getDisplayMetrics().density + 0.5f;
        }
        this.viewSize = (int) scaledSize;
        this.shake = shake;
        this.callback = callback;
        if (whichKind == 2) {
            FrameLayout frameLayout = new FrameLayout(this.context);
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(this.viewSize, this.viewSize));

            ImageView body = new ImageView(this.context);
            // The icon is 43.5% of the side and lifted 37% from the bottom; for viewSize 300 that
            // is 130 px square with a 111 px margin.
            int bodySize = (int) (this.viewSize * 0.435);
            FrameLayout.LayoutParams bodyLayoutParams = new FrameLayout.LayoutParams(bodySize, bodySize);
            // 81 is Gravity.BOTTOM | CENTER_HORIZONTAL (80 | 1), so margins count up from the
            // bottom edge.
            bodyLayoutParams.gravity = 81;
            bodyLayoutParams.bottomMargin = (int) (this.viewSize * 0.37);
            body.setLayoutParams(bodyLayoutParams);
            body.setImageResource(R.drawable.nmadssp_icon_shake);

            TextView text = new TextView(this.context);
            FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textLayoutParams.gravity = 81;
            text.setTextColor(Color.WHITE);
            text.setText("摇一摇");
            text.setTextSize(12);
            // Starts at 12 sp and shrinks for smaller prompts by viewSize in px: up to 180 gives
            // 9, up to 240 gives 10, up to 300 gives 11; e.g. 275 gives 11, while 301 keeps 12.
            if (this.viewSize <= 180) {
                text.setTextSize(9);
            } else if (this.viewSize <= 240) {
                text.setTextSize(10);
            } else if (this.viewSize <= 300) {
                text.setTextSize(11);
            }
            textLayoutParams.bottomMargin = (int) (this.viewSize * 0.12);
            text.setLayoutParams(textLayoutParams);
            // Children stack in the order they are added, later ones on top.
            frameLayout.addView(body);
            frameLayout.addView(text);
            this.view = frameLayout;

            // Only the icon swings; the label stays still.
            animateView(body);
            startDetection();
        } else if (whichKind == 1) {
            FrameLayout frameLayout2 = new FrameLayout(this.context);
            frameLayout2.setLayoutParams(new FrameLayout.LayoutParams(this.viewSize, this.viewSize));

            ImageView background = new ImageView(this.context);
            background.setImageResource(R.drawable.nmadssp_icon_shake_background);
            // The background fills the whole square, and body2 is added after it so it draws on
            // top.
            background.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ImageView body2 = new ImageView(this.context);
            int bodySize2 = (int) (this.viewSize * 0.435);
            FrameLayout.LayoutParams body2LayoutParams = new FrameLayout.LayoutParams(bodySize2, bodySize2);
            body2LayoutParams.gravity = 81;
            body2LayoutParams.bottomMargin = (int) (this.viewSize * 0.37);
            body2.setLayoutParams(body2LayoutParams);
            body2.setImageResource(R.drawable.nmadssp_icon_shake);

            frameLayout2.addView(background);
            frameLayout2.addView(body2);
            this.view = frameLayout2;

            animateView(body2);
            startDetection();
        } else if (whichKind == 3) {
            FrameLayout frameLayout3 = new FrameLayout(this.context);
            frameLayout3.setLayoutParams(new FrameLayout.LayoutParams(this.viewSize, this.viewSize));

            ImageView arr = new ImageView(this.context);
            // Sizes for viewSize 300: arrow 223×77 px at a 163 px margin, phone 81×128 at 136,
            // text image 300×101 resting on the bottom edge.
            FrameLayout.LayoutParams arrLayoutParams = new FrameLayout.LayoutParams((int) (this.viewSize * 0.746), (int) (this.viewSize * 0.259));
            arrLayoutParams.gravity = 81;
            arrLayoutParams.bottomMargin = (int) (this.viewSize * 0.545);
            arr.setLayoutParams(arrLayoutParams);
            arr.setImageResource(R.drawable.nmadssp_shake_arr);

            ImageView mobile = new ImageView(this.context);
            FrameLayout.LayoutParams mobileLayoutParams = new FrameLayout.LayoutParams((int) (this.viewSize * 0.272), (int) (this.viewSize * 0.428));
            mobileLayoutParams.gravity = 81;
            mobileLayoutParams.bottomMargin = (int) (this.viewSize * 0.454);
            mobile.setLayoutParams(mobileLayoutParams);
            mobile.setImageResource(R.drawable.nmadssp_shake_mobile);

            ImageView text2 = new ImageView(this.context);
            FrameLayout.LayoutParams text2LayoutParams = new FrameLayout.LayoutParams(this.viewSize, (int) (this.viewSize * 0.337));
            text2LayoutParams.gravity = 81;
            text2.setLayoutParams(text2LayoutParams);
            text2.setImageResource(R.drawable.nmadssp_shake_white_text);

            frameLayout3.addView(arr);
            frameLayout3.addView(mobile);
            frameLayout3.addView(text2);
            this.view = frameLayout3;

            // Only the phone image swings; the arrow and the text stay still.
            animateView(mobile);
            startDetection();
        }
    }

    /**
     * Plays the same 1200 ms swing as ShakeDecorator.createShakeAnimation. It replays every 1600
     * ms from the shared scheduler, starting 400 ms after the view is attached to a window, and
     * stops when the view is detached.
     */
    public static void animateView(View view) {
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 20.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(150);
        rotateAnimation.setStartOffset(0);
        RotateAnimation rotateAnimation2 = new RotateAnimation(20.0f, -20.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation2.setDuration(300);
        rotateAnimation2.setStartOffset(150);
        RotateAnimation rotateAnimation3 = new RotateAnimation(-20.0f, 20.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation3.setDuration(300);
        rotateAnimation3.setStartOffset(450);
        RotateAnimation rotateAnimation4 = new RotateAnimation(20.0f, -20.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation4.setDuration(300);
        rotateAnimation4.setStartOffset(750);
        RotateAnimation rotateAnimation5 = new RotateAnimation(-20.0f, 0.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation5.setDuration(150);
        rotateAnimation5.setStartOffset(1050);

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(rotateAnimation2);
        animationSet.addAnimation(rotateAnimation3);
        animationSet.addAnimation(rotateAnimation4);
        animationSet.addAnimation(rotateAnimation5);
        // One-element array, so the lambdas and the attach listener can share and replace the
        // running task.
        final ScheduledFuture<?>[] task = new ScheduledFuture<?>[1];
        // Each scheduler tick posts to the view, so startAnimation runs on the UI thread; every
        // tick restarts the same AnimationSet.
        final Runnable start = () -> task[0] = ThreadPools.instance.scheduler.scheduleAtFixedRate(() -> view.post(() -> view.startAnimation(animationSet)), 400, 1600, TimeUnit.MILLISECONDS);
        if (view.isAttachedToWindow()) {
            start.run();
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Prevents a second schedule when start already ran because the view was attached
                // at call time.
                if (task[0] == null) {
                    start.run();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (task[0] != null) {
                    // cancel(false) lets a tick that is running finish; clearing the slot lets a
                    // later attach start a new task.
                    task[0].cancel(false);
                    task[0] = null;
                }
            }
        });
    }

    /**
     * Sets the detector state to PAUSE and drops its sensor registrations; does nothing before
     * startDetection has built a detector.
     */
    public final void pause() {
        ShakeDetector sh = this.detector;
        if (sh != null) {
            sh.state = ShakeDetector.DETECTOR_STATE.PAUSE;
            SensorManager sensorManager = this.sensorManager;
            if (sensorManager != null) {
                sensorManager.unregisterListener(sh);
            }
        }
    }

    /**
     * Clears the reached flags and timestamps so that motion seen before the pause cannot complete
     * a shake, then registers for both sensors again at rate 3 (SENSOR_DELAY_NORMAL).
     */
    public final void resume() {
        ShakeDetector sh = this.detector;
        if (sh != null) {
            sh.state = ShakeDetector.DETECTOR_STATE.DOING;
            sh.accelerationReached = false;
            sh.rotationReached = false;
            sh.accelerationTimestamp = 0;
            sh.rotationTimestamp = 0;
            SensorManager sensorManager = this.sensorManager;
            if (sensorManager != null) {
                sensorManager.registerListener(sh, sensorManager.getDefaultSensor(1), 3);
                SensorManager sensorManager2 = this.sensorManager;
                sensorManager2.registerListener(sh, sensorManager2.getDefaultSensor(4), 3);
            }
        }
    }

    public final void startDetection() {
        // All three are needed; if any is null, detector stays null, which makes pause and resume
        // do nothing.
        if (this.context == null || this.shake == null || this.callback == null) {
            String str = AppConfig2.TAG;
            return;
        }
        String str2 = AppConfig2.TAG;
        Double d2 = this.shake.acceleration;
        this.acceleration = d2;
        if (d2 == null) {
            // Same defaults and seconds-to-milliseconds scaling as ShakeDecorator.setUp: an
            // operationTime of 2 becomes 2000.0.
            this.acceleration = 15.0d;
        }
        Double d3 = this.shake.rotationAngle;
        this.rotationAngle = d3;
        if (d3 == null) {
            this.rotationAngle = Double.valueOf(25.0d);
        }
        Double d4 = this.shake.operationTime;
        this.operationTime = d4;
        if (d4 == null) {
            this.operationTime = Double.valueOf(2000.0d);
        } else {
            this.operationTime = Double.valueOf(d4.doubleValue() * 1000.0d);
        }

        ShakeDetector.OnShakeListener shakeListener = new ShakeDetector.OnShakeListener() {
            @Override
            public final void onShake() {
                // Reads the callback field at each shake, so reassigning the field redirects later
                // shakes.
                callback.onShake();
            }
        };
        this.detectorListener = shakeListener;
        // Built from the resolved thresholds rather than the raw Shake values.
        this.detector = new ShakeDetector(shakeListener, this.context, this.acceleration, this.rotationAngle, this.operationTime);

        SensorManager sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        this.sensorManager = sensorManager;
        // Sensor type 1 is the accelerometer, type 4 the gyroscope
        sensorManager.registerListener(this.detector, sensorManager.getDefaultSensor(1), 3);
        SensorManager sensorManager2 = this.sensorManager;
        sensorManager2.registerListener(this.detector, sensorManager2.getDefaultSensor(4), 3);
    }

    /** The action of the given type was taken: the prompt has done its work and stops reacting to shakes. */
    public final void triggerAction(int type, Object extra) {
        pause();
    }

    /** Stops reacting to shakes (while a dialog is in front); resume() starts again. */
    public final void stop() {
        pause();
    }
}
