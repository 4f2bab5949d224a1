// Stand-in for com.tencent.mm.opensdk.constants.ConstantsAPI of the WeChat OpenSDK
// (com.tencent.mm.opensdk:wechat-sdk-android): the command types of requests and responses.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
  public static final int COMMAND_SENDAUTH = 1;
  public static final int COMMAND_PAY_BY_WX = 5;

  private ConstantsAPI() {
  }
}
