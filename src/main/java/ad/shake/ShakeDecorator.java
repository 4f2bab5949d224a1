/*
 * Builds a shake-to-interact prompt inside a host container and arms a sensor detector that
 * reports shakes to the controller. The caller fills the public fields (context, style, container,
 * shake, controller) and then calls the static setUp. setUp inflates one of three layouts, wires
 * its click listeners and starts that layout's animation, then reads the shake thresholds and
 * registers one ShakeDetector for two sensors. Styles 1 and 2 replay createShakeAnimation on the
 * shared scheduler. Style 3 instead hands a per-second tick to ShakeHandler, which reads the views
 * and counter stored here. Shakes reach ShakeDetectorListener through the detector.
 */
package ad.shake;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import app.report.ErrorReporter;
import app.alliance.usage.AppConfig2;
import ad.usage.ThreadPools;
import com.alliance.ssp.ad.R;
import com.alliance.ssp.ad.bean.Shake;
import com.alliance.ssp.ad.utils.ShakeDetector;
import app.common.TextFormatUtils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ShakeDecorator {
    public Context context;
    public int style;
    /**
     * Host that receives rootView; when it is null, setUp builds no views but still arms the
     * detector if context, shake and controller are set.
     */
    public ViewGroup container;
    public View rootView;
    /**
     * Set only by setUp: bodyView and backgroundView for every style, textView only for style 2,
     * toastView only for style 3; ShakeHandler stops ticking when toastView is null.
     */
    public ImageView bodyView;
    public ImageView backgroundView;
    public ImageView toastView;
    public ImageView textView;

    /**
     * Must be an AdHolderListener, because ShakeDetectorListener casts it to that type to reach
     * the ad; a null controller keeps setUp from arming the detector.
     */
    public Controller controller;
    public Callback listener;

    public ShakeDetector detector = null;
    public SensorManager sensorManager = null;
    public ShakeDetector.OnShakeListener detectorListener = null;

    public Shake shake;
    /**
     * Thresholds passed to the detector, copied from shake or defaulted in setUp; operationTime is
     * held in milliseconds.
     */
    public Double acceleration;
    public Double rotationAngle;
    public Double operationTime;
    /**
     * Tick count read and advanced by ShakeHandler, starting at 0; nothing here resets it.
     */
    public volatile AtomicInteger counter = new AtomicInteger(0);

    /**
     * Created in setUp only for style 3, on the main looper, so its ticks run on the UI thread.
     */
    public Handler handler;

    /**
     * Sets no field; callers assign the public fields before calling setUp.
     */
    public ShakeDecorator(byte b) {
    }

    /**
     * Views are built first and the detector second; a failure while building views is reported
     * and swallowed, so detection is still armed afterwards.
     */
    public static void setUp(ShakeDecorator shakeDecorator) {
        if (shakeDecorator.container == null) {
            String str = AppConfig2.TAG;
        } else {
            String str2 = AppConfig2.TAG;
            try {
                // Style 1: black layout, 2: white layout, 3: passenger layout; any other style shows nothing
                int i = shakeDecorator.style;
                if (i == 3) {
                    shakeDecorator.rootView = LayoutInflater.from(shakeDecorator.context).inflate(R.layout.layout_nmssp_style_shake_passenger, null, false);
                    View view = shakeDecorator.rootView;
                    if (view != null) {
                        shakeDecorator.bodyView = (ImageView) view.findViewById(R.id.xml_shake_iv_body);
                        shakeDecorator.backgroundView = (ImageView) shakeDecorator.rootView.findViewById(R.id.xml_shake_iv_background);
                        ImageView imageView = (ImageView) shakeDecorator.rootView.findViewById(R.id.xml_shake_iv_toast);
                        shakeDecorator.toastView = imageView;
                        // All three views must be found; otherwise the root is still added to the
                        // container, but nothing is wired or animated.
                        if (!(shakeDecorator.bodyView == null || shakeDecorator.backgroundView == null || imageView == null)) {
                            shakeDecorator.bodyView.setImageResource(R.drawable.nmadssp_icon_shake);
                            shakeDecorator.backgroundView.setImageResource(R.drawable.nmadssp_icon_shake_background);
                            // 4 is View.INVISIBLE: icon and background keep their space but stay
                            // hidden until ShakeHandler shows them on its third tick.
                            shakeDecorator.bodyView.setVisibility(4);
                            shakeDecorator.backgroundView.setVisibility(4);
                            shakeDecorator.bodyView.setOnClickListener(new PassengerBodyClickListener(shakeDecorator));
                            shakeDecorator.backgroundView.setOnClickListener(new PassengerBackgroundClickListener(shakeDecorator));
                            shakeDecorator.toastView.setOnClickListener(new PassengerToastClickListener(shakeDecorator));
                            // The first tick comes 1000 ms later, and ShakeHandler then reposts
                            // itself every 1000 ms.
                            shakeDecorator.handler = new ShakeHandler(shakeDecorator, Looper.getMainLooper());
                            shakeDecorator.handler.removeCallbacksAndMessages((Object) null);
                            shakeDecorator.handler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                } else if (i == 2) {
                    shakeDecorator.rootView = LayoutInflater.from(shakeDecorator.context).inflate(R.layout.layout_nmssp_style_shake_white, null, false);
                    View view2 = shakeDecorator.rootView;
                    if (view2 != null) {
                        shakeDecorator.bodyView = (ImageView) view2.findViewById(R.id.xml_shake_iv_body);
                        shakeDecorator.backgroundView = (ImageView) shakeDecorator.rootView.findViewById(R.id.xml_shake_iv_background);
                        ImageView imageView2 = (ImageView) shakeDecorator.rootView.findViewById(R.id.xml_shake_iv_text);
                        shakeDecorator.textView = imageView2;
                        if (!(shakeDecorator.bodyView == null || shakeDecorator.backgroundView == null || imageView2 == null)) {
                            shakeDecorator.bodyView.setImageResource(R.drawable.nmadssp_shake_mobile);
                            shakeDecorator.backgroundView.setImageResource(R.drawable.nmadssp_shake_arr);
                            shakeDecorator.textView.setImageResource(R.drawable.nmadssp_shake_white_text);
                            AnimationSet createShakeAnimation = createShakeAnimation();
                            // Replays the 1200 ms swing every 1600 ms from the shared scheduler,
                            // first after 400 ms, so each cycle ends with a 400 ms pause.
                            ThreadPools.instance.scheduler.scheduleAtFixedRate(new WhiteShakeAnimationTask(shakeDecorator, createShakeAnimation), 400, 1600, TimeUnit.MILLISECONDS);
                            shakeDecorator.bodyView.setOnClickListener(new WhiteBodyClickListener(shakeDecorator));
                            shakeDecorator.backgroundView.setOnClickListener(new WhiteBackgroundClickListener(shakeDecorator));
                            shakeDecorator.textView.setOnClickListener(new WhiteTextClickListener(shakeDecorator));
                        }
                    }
                } else if (i == 1) {
                    shakeDecorator.rootView = LayoutInflater.from(shakeDecorator.context).inflate(R.layout.layout_nmssp_style_shake_black, null, false);
                    View view3 = shakeDecorator.rootView;
                    if (view3 != null) {
                        shakeDecorator.bodyView = (ImageView) view3.findViewById(R.id.xml_shake_iv_body);
                        ImageView imageView3 = (ImageView) shakeDecorator.rootView.findViewById(R.id.xml_shake_iv_background);
                        shakeDecorator.backgroundView = imageView3;
                        // Style 1 needs only the body and the background.
                        if (!(shakeDecorator.bodyView == null || imageView3 == null)) {
                            shakeDecorator.bodyView.setImageResource(R.drawable.nmadssp_icon_shake);
                            shakeDecorator.backgroundView.setImageResource(R.drawable.nmadssp_icon_shake_background);
                            AnimationSet createShakeAnimation2 = createShakeAnimation();
                            ThreadPools.instance.scheduler.scheduleAtFixedRate(new BlackShakeAnimationTask(shakeDecorator, createShakeAnimation2), 400, 1600, TimeUnit.MILLISECONDS);
                            shakeDecorator.bodyView.setOnClickListener(new BlackBodyClickListener(shakeDecorator));
                            shakeDecorator.backgroundView.setOnClickListener(new BlackBackgroundClickListener(shakeDecorator));
                        }
                    }
                }
            } catch (Exception e2) {
                e2.getMessage();
                ErrorReporter errorReporter = new ErrorReporter();
                // Hands the exception, a message builder started with this prefix, a new
                // ErrorReporter and the code 004 to TextFormatUtils; execution then continues
                // below.
                TextFormatUtils.reportMessage(e2, new StringBuilder("ShakeDecorator 001: "), errorReporter, "004", e2);
            }
            View view4 = shakeDecorator.rootView;
            if (view4 != null) {
                // Runs after the try block, so a root that was inflated before an exception is
                // still made clickable and added to the container.
                view4.setOnClickListener(new RootClickListener(shakeDecorator));
                shakeDecorator.container.addView(shakeDecorator.rootView);
            }
        }
        // Detection needs context, shake and controller; if any is null it is skipped, leaving
        // only the views.
        if (shakeDecorator.context == null || shakeDecorator.shake == null || shakeDecorator.controller == null) {
            String str3 = AppConfig2.TAG;
            return;
        }
        Double d2 = shakeDecorator.shake.acceleration;
        shakeDecorator.acceleration = d2;
        if (d2 == null) {
            // Defaults: acceleration 15.0, rotation angle 25.0, operation time 2000 ms.
            shakeDecorator.acceleration = 15.0d;
        }
        Double d3 = shakeDecorator.shake.rotationAngle;
        shakeDecorator.rotationAngle = d3;
        if (d3 == null) {
            shakeDecorator.rotationAngle = Double.valueOf(25.0d);
        }
        Double d4 = shakeDecorator.shake.operationTime;
        shakeDecorator.operationTime = d4;
        if (d4 == null) {
            shakeDecorator.operationTime = Double.valueOf(2000.0d);
        } else {
            // shake.operationTime is given in seconds and is scaled to milliseconds, e.g. 1.5
            // becomes 1500.0; only the default skips this step.
            shakeDecorator.operationTime = Double.valueOf(d4.doubleValue() * 1000.0d);
        }
        // The listener is kept in detectorListener as well as handed to the detector.
        ShakeDetectorListener shakeDetectorListener = new ShakeDetectorListener(shakeDecorator);
        shakeDecorator.detectorListener = shakeDetectorListener;
        shakeDecorator.detector = new ShakeDetector(shakeDetectorListener, shakeDecorator.context, shakeDecorator.acceleration, shakeDecorator.rotationAngle, shakeDecorator.operationTime);
        SensorManager sensorManager2 = (SensorManager) shakeDecorator.context.getSystemService("sensor");
        shakeDecorator.sensorManager = sensorManager2;
        // Sensor type 1 is the accelerometer, type 4 the gyroscope
        sensorManager2.registerListener(shakeDecorator.detector, sensorManager2.getDefaultSensor(1), 3);
        SensorManager sensorManager3 = shakeDecorator.sensorManager;
        // Rate 3 is SensorManager.SENSOR_DELAY_NORMAL; one detector receives both sensor streams.
        sensorManager3.registerListener(shakeDecorator.detector, sensorManager3.getDefaultSensor(4), 3);
    }

    public interface Callback {
        void onPromptClick();
    }

    public interface Controller {
    }

    /**
     * Builds a 1200 ms swing about the view's centre, where pivot type 1 is RELATIVE_TO_SELF at
     * 0.5, 0.5. The steps run 0→20° over 0–150 ms, 20→-20° over 150–450, -20→20° over 450–750,
     * 20→-20° over 750–1050 and -20→0° over 1050–1200. Each step starts where the previous one
     * ends, so offsets must stay in step with durations. A new set is returned on each call.
     */
    public static AnimationSet createShakeAnimation() {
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
        // false: each child keeps its own interpolator rather than sharing one from the set.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(rotateAnimation2);
        animationSet.addAnimation(rotateAnimation3);
        animationSet.addAnimation(rotateAnimation4);
        animationSet.addAnimation(rotateAnimation5);
        return animationSet;
    }
}
