// Stand-in for com.tencent.mm.opensdk.modelbase.BaseReq of the WeChat OpenSDK: a request the app sends to
// WeChat; its type is one of ConstantsAPI's commands.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
  public String transaction;

  public abstract int getType();
}
