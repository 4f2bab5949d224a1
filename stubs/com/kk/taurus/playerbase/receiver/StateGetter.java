// Stand-in for PlayerBase (com.kk.taurus.playerbase, jiajunhui/PlayerBase): gives a receiver the player's state.
package com.kk.taurus.playerbase.receiver;

public interface StateGetter {
    PlayerStateGetter getPlayerStateGetter();
}
