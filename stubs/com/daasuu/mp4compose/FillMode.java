// Stand-in for Mp4Composer-android (com.daasuu.mp4compose, MasayukiSuda/Mp4Composer-android): how the
// input frame fills the output size.
package com.daasuu.mp4compose;

public enum FillMode {
    PRESERVE_ASPECT_FIT, PRESERVE_ASPECT_CROP, CUSTOM
}
