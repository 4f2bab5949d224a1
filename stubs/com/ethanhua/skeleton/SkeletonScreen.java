// Stand-in for Skeleton (com.ethanhua.skeleton, ethanhua/Skeleton): a placeholder that stands in a
// view's place while its data loads.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
