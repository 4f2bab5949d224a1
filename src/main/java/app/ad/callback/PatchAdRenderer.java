package app.ad.callback;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alliance.ssp.ad.api.SAAllianceAdParams;

/**
 * Renders a patch (in-video) ad into its container: the full-screen and exit buttons resize the
 * container; the ad's click, show, skip and error events reach the controller's listener on the main
 * thread (AdClickTask, AdShowTask, AdSkipTask, AdInitErrorTask, AdLinkErrorTask).
 */
public class PatchAdRenderer {

    public interface PatchAdListener {
        void onAdClick();

        void onAdShow();

        void onAdSkip();

        void onAdError(int code, String message);
    }

    public static class Controller {
        public PatchAdListener listener;
    }

    public final Controller controller = new Controller();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SAAllianceAdParams adParams;
    public ViewGroup adContainer;
    public ViewGroup.LayoutParams containerLayoutParams;
    public View fullScreenButton;
    public View exitFullScreenButton;

    /** The ad was clicked. */
    public class ClickCallback {
        public final PatchAdRenderer owner;

        public ClickCallback(PatchAdRenderer owner) {
            this.owner = owner;
        }

        public void onClick() {
            handler.post(new AdClickTask(this));
        }
    }

    /** The ad came on screen. */
    public class ShowCallback {
        public final PatchAdRenderer owner;

        public ShowCallback(PatchAdRenderer owner) {
            this.owner = owner;
        }

        public void onShow() {
            handler.post(new AdShowTask(this));
        }
    }
}
