// Stand-in for com.tencent.mm.opensdk.openapi.WXAPIFactory of the WeChat OpenSDK
// (com.tencent.mm.opensdk:wechat-sdk-android), the sign-in and payment SDK. The real SDK hands each request
// to the WeChat app, which answers by starting the app's <package>.wxapi.WXEntryActivity (sign-in) or
// WXPayEntryActivity (payment). Here:
// - WeChat counts as installed when a package com.tencent.mm is installed on the device (none is, unless a
//   test installs one); without it registerApp and sendReq refuse.
// - No payment or sign-in can be taken, so the answer to a request is the one WeChat gives when the user
//   backs out (ERR_USER_CANCEL), unless a test has set the answer with setTestResponse.
// - The answer goes to the entry activity in the Intent extras, and handleIntent reads it back.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {
  static final String WECHAT_PACKAGE = "com.tencent.mm";
  private static final String EXTRA_TYPE = "wx_standin_command_type";
  private static final String EXTRA_ERR_CODE = "wx_standin_err_code";
  private static final String EXTRA_ERR_STR = "wx_standin_err_str";
  private static final String EXTRA_CODE = "wx_standin_auth_code";
  private static final String EXTRA_STATE = "wx_standin_state";

  private static Integer testErrCode;
  private static String testAuthCode;

  private WXAPIFactory() {
  }

  /** For tests only: the answer WeChat gives to the next requests; null restores "user backed out". */
  public static synchronized void setTestResponse(Integer errCode, String authCode) {
    testErrCode = errCode;
    testAuthCode = authCode;
  }

  public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
    return new Api(context, appId);
  }

  private static final class Api implements IWXAPI {
    private final Context context;
    private String appId;

    Api(Context context, String appId) {
      this.context = context;
      this.appId = appId;
    }

    @Override
    public boolean isWXAppInstalled() {
      try {
        return context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0) != null;
      } catch (PackageManager.NameNotFoundException e) {
        return false;
      }
    }

    @Override
    public boolean registerApp(String appId) {
      if (!isWXAppInstalled()) {
        return false;
      }
      this.appId = appId;
      return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
      if (req == null || !isWXAppInstalled()) {
        return false;
      }
      String entry;
      if (req.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
        entry = ".wxapi.WXPayEntryActivity";
      } else if (req.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
        entry = ".wxapi.WXEntryActivity";
      } else {
        return false;
      }
      int errCode;
      String code;
      synchronized (WXAPIFactory.class) {
        errCode = testErrCode == null ? BaseResp.ErrCode.ERR_USER_CANCEL : testErrCode;
        code = testErrCode == null ? null : testAuthCode;
      }
      Intent answer = new Intent()
          .setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + entry))
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          .putExtra(EXTRA_TYPE, req.getType())
          .putExtra(EXTRA_ERR_CODE, errCode)
          .putExtra(EXTRA_ERR_STR, errCode == BaseResp.ErrCode.ERR_OK ? null : "stand-in: no WeChat payment or sign-in")
          .putExtra(EXTRA_CODE, errCode == BaseResp.ErrCode.ERR_OK ? code : null)
          .putExtra(EXTRA_STATE, req instanceof SendAuth.Req ? ((SendAuth.Req) req).state : null);
      context.startActivity(answer);
      return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
      if (intent == null || handler == null || !intent.hasExtra(EXTRA_TYPE)) {
        return false;
      }
      BaseResp resp;
      int type = intent.getIntExtra(EXTRA_TYPE, 0);
      if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
        resp = new PayResp();
      } else if (type == ConstantsAPI.COMMAND_SENDAUTH) {
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = intent.getStringExtra(EXTRA_CODE);
        auth.state = intent.getStringExtra(EXTRA_STATE);
        resp = auth;
      } else {
        return false;
      }
      resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
      resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
      handler.onResp(resp);
      return true;
    }
  }
}
