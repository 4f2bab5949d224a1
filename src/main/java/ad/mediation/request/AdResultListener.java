/*
 * Per-loader result callback: a loaded bean, or an error code and message.
 */
package ad.mediation.request;

import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;

public interface AdResultListener {

    void onSuccess(BaseModuleDataItemBean bean);

    void onFail(int errorCode, String errorMsg);

}
