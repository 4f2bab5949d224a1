// Stand-in for PlayerBase (com.kk.taurus.playerbase, jiajunhui/PlayerBase): events a receiver sends to its host.
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

public interface OnReceiverEventListener {
    void onReceiverEvent(int eventCode, Bundle bundle);
}
