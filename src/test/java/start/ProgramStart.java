package start;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.cs.bd.jaltanor.MainApplication;

/**
 * The start command (README): Robolectric boots the application class of the manifest (MainApplication); this
 * starts the launcher activity, prints the texts of the visible screen and writes target/start-screen.png. Says
 * how far the start gets. Not a test of its own (its name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        localserver.LocalServer server = localserver.LocalServer.start();
        // Robolectric's StatFs reports no free space; the download engine checks it: the space a phone has.
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 8_000_000, 4_000_000, 4_000_000);
        System.out.println("[start] the app's servers answer at " + System.getProperty("jaltanor.server"));
        Application app = RuntimeEnvironment.getApplication();
        installProviders(app);
        System.out.println("[start] " + app.getClass().getName() + ".onCreate ran (MainApplication.getInstance() is the running application: "
                + (MainApplication.getInstance() == app) + ")");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        PackageManager pm = app.getPackageManager();
        List<ResolveInfo> found = pm.queryIntentActivities(main, 0);
        String launcher = found.isEmpty() ? "com.cs.bd.jaltanor.func.splash.SplashActivity" : found.get(0).activityInfo.name;
        System.out.println("[start] launcher activity: " + launcher);
        Class<? extends Activity> cls = Class.forName(launcher).asSubclass(Activity.class);
        Activity activity;
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, main.setClassName(app, launcher));
            controller.setup();
            ShadowLooper.idleMainLooper();
            activity = controller.get();
        } catch (Throwable t) {
            System.out.println("[start] " + launcher + " failed to start: " + rootCause(t));
            return;
        }
        show(activity, "start-screen.png");
        int agreeId = app.getResources().getIdentifier("tv_agree", "id", app.getPackageName());
        View agree = agreeId == 0 ? null : activity.findViewById(agreeId);
        if (agree == null || !agree.isShown()) {
            System.out.println("[start] no agreement panel (agreed before)");
        } else {
            System.out.println("[start] clicking \"" + ((TextView) agree).getText() + "\"");
            agree.performClick();
        }
        // The splash flow waits for the A/B config and the buy-channel info (local server, at most 6 s), then opens the next screen.
        Intent next = nextStarted(activity, 30_000);
        if (next == null) {
            System.out.println("[start] the splash flow opened no next screen within 30 s");
            return;
        }
        System.out.println("[start] the splash flow opened " + next.getComponent().getClassName());
        try {
            Activity following = open(next);
            // the screen's pictures (the feed's covers) arrive from the local server in the background
            pass(2_000);
            show(following, "next-screen.png");
            closePaywall(app, activity, following);
        } catch (Throwable t) {
            System.out.println("[start] " + next.getComponent().getClassName() + " failed to start: " + rootCause(t));
        }
        Activity second = Robolectric.buildActivity(cls, main).setup().get();
        System.out.println("[start] second launch shows the agreement panel: " + (agreeId != 0 && second.findViewById(agreeId).isShown()));
    }

    /**
     * When the next screen is the first-launch paywall, closes it as a user does (its close button, then the retain
     * offer's), waits for the splash flow to open Home and prints and draws it into target/home-screen.png.
     */
    private static void closePaywall(Application app, Activity splash, Activity paywall) throws Exception {
        View close = paywall.findViewById(app.getResources().getIdentifier("imageView_close", "id", app.getPackageName()));
        if (close == null || !close.isShown()) return;
        System.out.println("[start] closing the paywall");
        close.performClick();
        ShadowLooper.idleMainLooper();
        View retainClose = paywall.getWindow().getDecorView().findViewById(app.getResources().getIdentifier("iv_close", "id", app.getPackageName()));
        if (retainClose != null && retainClose.isShown()) {
            System.out.println("[start] the retain offer shows; closing it");
            retainClose.performClick();
        }
        Intent home = nextStarted(splash, 10_000);
        if (home == null) {
            System.out.println("[start] no screen followed the paywall within 10 s");
            return;
        }
        System.out.println("[start] then the splash flow opened " + home.getComponent().getClassName());
        Activity shown = open(home);
        // the feed and its covers arrive from the local server in the background, for the items the drawing shows
        View root = shown.getWindow().getDecorView();
        for (long end = System.currentTimeMillis() + 6_000; System.currentTimeMillis() < end; ) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            pass(100);
        }
        show(shown, "home-screen.png");
    }

    /** The next activity {@code from} starts, waiting up to {@code millis} ms (see {@link #pass}); null when none. */
    private static Intent nextStarted(Activity from, long millis) throws InterruptedException {
        Intent next = null;
        for (long end = System.currentTimeMillis() + millis; next == null && System.currentTimeMillis() < end; ) {
            pass(100);
            next = Shadows.shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Waits {@code millis} ms while the app's clock runs with the wall clock: Robolectric's clock stands still unless
     * advanced, so each step advances it as far as the step waited and runs the main thread's work that came due
     * (posted and delayed messages, coroutine delays), as the phone's main thread would in that time.
     */
    private static void pass(long millis) throws InterruptedException {
        long last = System.currentTimeMillis(), end = last + millis;
        while (last < end) {
            Thread.sleep(50);
            long now = System.currentTimeMillis();
            ShadowLooper.idleMainLooper(now - last, TimeUnit.MILLISECONDS);
            last = now;
        }
    }

    /** Creates, starts and resumes the activity the intent names. */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Creates the content providers the manifest declares (lifecycle-process's initializer among them), as Android
     * does when the app's process starts; Robolectric leaves that step out.
     */
    public static void installProviders(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    /** Prints the texts of the activity's visible views and draws it into target/NAME. */
    private static void show(Activity shown, String name) throws Exception {
        View root = shown.getWindow().getDecorView();
        System.out.println("[start] screen of " + shown.getClass().getName() + ":");
        printTexts(root);
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(new File("../target").isDirectory() ? "../target" : "target", name).getAbsoluteFile();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("[start] wrote " + out);
    }

    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) System.out.println("  " + t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }

    static String rootCause(Throwable t) {
        while (t.getCause() != null && t.getCause() != t) t = t.getCause();
        return t.toString();
    }
}
