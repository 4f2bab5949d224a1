/*
 * Reward-unlock button handler: it logs the click with the selected effect's resource id and type
 * when an item is selected, then uses the function's CartoonAdProxy to request an ad. Only when
 * the ad for unit "-1" is not ready does it show the proxy's attach view, clear the rewarded flag,
 * start a preload with the proxy as listener and log the request; when the ad is already ready,
 * nothing more happens here.
 */
package app.cartoon.listeners;

import android.view.View;

import com.cs.bd.jaltanor.ad.AdManager;
import com.cs.bd.jaltanor.ad.funcproxy.CartoonAdProxy;
import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonAdapter;
import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonFunction;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.alliance.usage.CommonUtils;
import app.stats.StatsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class CartoonRewardClick implements View.OnClickListener {
    public final CartoonFunction function;

    public CartoonRewardClick(CartoonFunction cartoonFunction) {
        this.function = cartoonFunction;
    }

    @Override
    public final void onClick(View view) {
        CartoonFunction cartoonFunction = this.function;
        Intrinsics.checkNotNullParameter(cartoonFunction, "this$0");
        CartoonAdapter.CartoonItemData cartoonItemData = cartoonFunction.getSelectedItem();
        // With no selection the click goes unlogged, but the ad request below still proceeds.
        if (cartoonItemData != null) {
            String name = Keys104.Cartoon.cartoon_reward_unlock_cli.name();
            String statsId = cartoonFunction.getStatsId();
            StatsLogger.logOperation(name, null, String.valueOf(cartoonItemData.resource.getId()), statsId, String.valueOf(cartoonItemData.resource.getType()), null, null, null, null, null);
        }
        CartoonAdProxy cartoonAdProxy = cartoonFunction.getAdProxy();
        // adProxy is set when the panel is built; clicking before that throws
        // UninitializedPropertyAccessException.
        if (cartoonAdProxy == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCartoonAdProxy");
            throw null;
        }
        AdManager adManager = AdManager.getInstance();
        if (!AdManager.getInstance().isAdReady("-1")) {
            cartoonAdProxy.adUnitId = "-1";
            CommonUtils.setViewVisible(cartoonAdProxy.attachView, true);
            // Cleared before the preload so the flag starts false for this request.
            cartoonAdProxy.rewarded = false;
            AdManager.getInstance().preloadAdWithListener(cartoonAdProxy.attachView.getContext(), cartoonAdProxy.adUnitId, cartoonAdProxy);
            // The two stats fields encode the ad kind: a reward ad logs "0" and "0", any other "2"
            // and "1".
            StatsLogger.logOperation(Keys104.Reward.reward_ad_request.name(), null, cartoonAdProxy.isRewardAd ? "0" : "2", cartoonAdProxy.isRewardAd ? "0" : "1", null, null, null, null, null, null);
        }
    }
}
