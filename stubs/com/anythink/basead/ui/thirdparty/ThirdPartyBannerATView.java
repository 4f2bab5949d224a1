/* Stand-in for internals of the TopOn (AnyThink) ad SDK that app.common.TextFormatUtils names by their obfuscated SDK names. */
package com.anythink.basead.ui.thirdparty;

import android.content.Context;
import android.widget.FrameLayout;

/** The SDK's banner view for third-party creatives. */
public class ThirdPartyBannerATView extends FrameLayout {
    public ThirdPartyBannerATView(Context context) {
        super(context);
    }
}
