package com.heytap.msp.push.callback;

/**
 * Stand-in for the OPPO (HeyTap) push result callback
 * (com.heytap.msp.push.callback.ICallBackResultService): registration result (code 0 = success)
 * and errors.
 */
public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);

    void onError(int errorCode, String message);
}
