/*
 * Builds the loader for a stream ad. It passes all its arguments to the base constructor, together
 * with the fixed strings "2" and "0", and then sets templateType to 2.
 */
package app.ad.callback;

import android.app.Activity;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.stream.SAStreamAdLoadListener;

import ad.load.callback.AdLoadController;

import app.report.AdReporter;

import java.lang.ref.WeakReference;

public class StreamAdLoader extends AdLoadController<SAStreamAdLoadListener> {

    /**
     * Starts at 0, and the constructor overwrites it with 2.
     */
    public int templateType = 0;

    public StreamAdLoader(WeakReference<Activity> a, String alId, String placementId_, SAAllianceAdParams adParams, SAStreamAdLoadListener listener, AdReporter errorReporter) {
        super(a, alId, placementId_, adParams, listener, errorReporter, "2", "0");
        this.templateType = 2;
    }
}
