/* Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): loads without network and reports through the registered listeners on the main looper. */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    private final int dismissType;

    public ATSplashAdExtraInfo(int dismissType) {
        this.dismissType = dismissType;
    }

    public int getDismissType() {
        return dismissType;
    }
}
