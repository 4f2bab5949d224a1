package com.vivo.push;

/**
 * Stand-in for the vivo push action callback (com.vivo.push.IPushActionListener): state 0 is
 * success, other states are error codes ({@link PushClient#STATE_NOT_SUPPORTED}).
 */
public interface IPushActionListener {
    void onStateChanged(int state);
}
