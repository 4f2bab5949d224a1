package app.ads.core.loader;

import app.ads.core.result.ParamList;
import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;

/**
 * Base of an ad source: holds the module config and request id of one request, loads through
 * {@link #load} and reports to an {@link AdEventListener}.
 */
public abstract class AdEventHub {

    /** The request this source serves; TimeoutAdSource copies this field onto its loader. */
    private Request a = new Request(null, null);

    public abstract void load(AdEventListener listener);

    public long getTimeout() {
        return 15000L;
    }

    public void setRequest(BaseModuleDataItemBean bean, String requestId) {
        a = new Request(bean, requestId);
    }

    public BaseModuleDataItemBean getBean() {
        return a.bean;
    }

    public String getRequestId() {
        return a.requestId;
    }

    /** The ad platform of the config (70 = GroMore); -1 without config. */
    public int getAdVendor() {
        BaseModuleDataItemBean bean = a.bean;
        return bean == null ? -1 : bean.getAdvDataSource();
    }

    static final class Request {
        final BaseModuleDataItemBean bean;
        final String requestId;

        Request(BaseModuleDataItemBean bean, String requestId) {
            this.bean = bean;
            this.requestId = requestId;
        }
    }

    /** Load result and the events of the shown ad. */
    public interface AdEventListener {
        void onLoaded(ParamList result);

        default void onLoadFinished(ParamList result) {
            onLoaded(result);
        }

        void onFailed(int code);

        default void onLoadFailed(int code) {
            onFailed(code);
        }

        AdCallback getAdCallback();

        default AdCallback getCallback() {
            return getAdCallback();
        }

        default AdCallback getTarget() {
            return getAdCallback();
        }
    }

    /** Events of a shown ad; the argument is the platform's ad object. */
    public interface AdCallback {
        void onAdShowed(Object ad);

        void onAdClicked(Object ad);

        void onAdClosed(Object ad);

        default void onAdShown(Object ad) {
            onAdShowed(ad);
        }

        default void onShow(Object ad) {
            onAdShowed(ad);
        }

        default void onVideoBarClick(Object ad) {
            onAdClicked(ad);
        }

        default void onClose(Object ad) {
            onAdClosed(ad);
        }
    }
}
