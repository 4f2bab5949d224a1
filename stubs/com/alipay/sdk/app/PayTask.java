// Stand-in for com.alipay.sdk.app.PayTask of the Alipay SDK (com.alipay.sdk:alipaysdk-android): the
// real payV2 blocks until the Alipay app or its web page has taken the payment. Here no payment can
// be taken, so payV2 answers as when the user backs out ("6001", not paid), unless a test has set
// the answer with setTestResult.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
  private static Map<String, String> testResult;

  private final Activity activity;

  public PayTask(Activity activity) {
    this.activity = activity;
  }

  /** For tests only: the answer the next payV2 calls give; null restores "not paid". */
  public static synchronized void setTestResult(Map<String, String> result) {
    testResult = result == null ? null : new HashMap<>(result);
  }

  public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
    synchronized (PayTask.class) {
      if (testResult != null) {
        return new HashMap<>(testResult);
      }
    }
    Map<String, String> result = new HashMap<>();
    result.put("resultStatus", "6001");
    result.put("result", "");
    result.put("memo", "用户中途取消");
    return result;
  }
}
