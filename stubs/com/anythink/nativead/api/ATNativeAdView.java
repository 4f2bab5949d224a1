/* Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): loads without network and reports through the registered listeners on the main looper. */
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }
}
