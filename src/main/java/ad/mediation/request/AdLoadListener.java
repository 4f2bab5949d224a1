/*
 * Final outcome callback: a loaded bean on success, or a bare failure.
 */
package ad.mediation.request;

import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;

public interface AdLoadListener {

  void onAdLoaded(BaseModuleDataItemBean bean);

  void onAdLoadFailed();

}
