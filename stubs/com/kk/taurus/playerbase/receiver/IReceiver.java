// Stand-in for PlayerBase (com.kk.taurus.playerbase, jiajunhui/PlayerBase): a receiver of the player's events.
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

public interface IReceiver {
    void bindGroup(ReceiverGroup receiverGroup);

    void onReceiverBind();

    void onReceiverUnBind();

    void bindStateGetter(StateGetter stateGetter);

    void bindReceiverEventListener(OnReceiverEventListener listener);

    void onPlayerEvent(int eventCode, Bundle bundle);

    void onErrorEvent(int eventCode, Bundle bundle);

    void onReceiverEvent(int eventCode, Bundle bundle);

    String getKey();

    void setKey(String key);
}
