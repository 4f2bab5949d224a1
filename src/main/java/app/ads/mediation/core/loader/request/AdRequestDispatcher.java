package app.ads.mediation.core.loader.request;

import ad.mediation.request.AdResultListener;
import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;

/** Hands a mediation request to its loader; the loader reports through an {@link AdLoadCallback}. */
public class AdRequestDispatcher {

    /** The result listener a loader gets, with the start of the request and a load failure. */
    public interface AdLoadCallback extends AdResultListener {

        void onLoadStart(BaseModuleDataItemBean bean);

        default void onLoadFailed(int errorCode, String errorMsg) {
            onFail(errorCode, errorMsg);
        }
    }
}
