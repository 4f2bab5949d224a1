// Stand-in for PlayerBase (com.kk.taurus.playerbase, jiajunhui/PlayerBase): how the video is fitted into its view.
package com.kk.taurus.playerbase.render;

public enum AspectRatio {
    AspectRatio_16_9, AspectRatio_4_3, AspectRatio_MATCH_PARENT, AspectRatio_FILL_PARENT, AspectRatio_FIT_PARENT,
    AspectRatio_ORIGIN, AspectRatio_FILL_WIDTH, AspectRatio_FILL_HEIGHT
}
