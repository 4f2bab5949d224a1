// Stand-in for PlayerBase's ExoPlayer decoder (com.kk.taurus.exoplayer, jiajunhui/PlayerBase exoplayer module): the
// class that a decoder plan names. The stand-in AVPlayer plays every plan with Android's MediaPlayer, so this class
// only carries its name into PlayerConfig.
package com.kk.taurus.exoplayer;

public class ExoMediaPlayer {
}
