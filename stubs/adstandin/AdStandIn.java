/*
 * Shared helper of the ad SDK stand-ins in stubs/ (Pangle/GroMore, TopOn, Alliance SSP, AppLovin,
 * Chartboost Helium, Amazon APS, MoPub, AppMonet): posts SDK callbacks on the main looper and
 * draws the plain "Ad" box that stands for a rendered banner/native/splash ad. No network.
 */
package adstandin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdStandIn {
    private static Handler mainHandler;

    private AdStandIn() {
    }

    /** Fixed eCPM (in cents) that a stand-in ad of the custom-network adapters reports as its own price. */
    public static final double ECPM = 100.0;

    /** eCPM (cents, as text) of each Pangle code id still to load, as the ad SDK's module config gives it. */
    private static final Map<String, String> PRICES = new ConcurrentHashMap<>();

    /** The ad SDK stand-in gives the price of the module a code id loads for. */
    public static void setPrice(String codeId, String ecpm) {
        if (codeId != null && ecpm != null) {
            PRICES.put(codeId, ecpm);
        }
    }

    /** The price of the code id, for the one ad loaded with it; null when none was given. */
    public static String takePrice(String codeId) {
        return codeId == null ? null : PRICES.remove(codeId);
    }

    private static synchronized Handler handler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Runs the callbacks in order, each as its own message on the main looper. */
    public static void post(Runnable... steps) {
        for (Runnable step : steps) {
            handler().post(step);
        }
    }

    /** A plain coloured box with the word "Ad". */
    public static TextView adView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(96, 125, 139));
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /** Runs onShown once, when the view is first attached to a window (= the ad is on screen). */
    public static void onFirstAttach(final View view, final Runnable onShown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(onShown);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
