/* Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): loads without network and reports through the registered listeners on the main looper. */
package com.anythink.core.api;

public class ATAdStatusInfo {
    private final boolean loading;
    private final boolean ready;
    private final ATAdInfo atTopAdInfo;

    public ATAdStatusInfo(boolean loading, boolean ready, ATAdInfo atTopAdInfo) {
        this.loading = loading;
        this.ready = ready;
        this.atTopAdInfo = atTopAdInfo;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isReady() {
        return ready;
    }

    public ATAdInfo getATTopAdInfo() {
        return atTopAdInfo;
    }
}
