/* Stand-in for internals of the TopOn (AnyThink) ad SDK that app.common.TextFormatUtils names by their obfuscated SDK names. */
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

/** The SDK's own banner view. */
public class SdkBannerATView extends FrameLayout {
    public SdkBannerATView(Context context) {
        super(context);
    }
}
