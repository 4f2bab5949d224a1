// Stand-in for com.tencent.mm.opensdk.openapi.IWXAPI of the WeChat OpenSDK (the members the app calls).
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
  boolean isWXAppInstalled();

  boolean registerApp(String appId);

  boolean sendReq(BaseReq req);

  boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
