/*
 * Receives the result of the payment screen launched from a SubscribeProxyFragment and reports it
 * to AlipayLogic.onPayFinished. It takes the pending order that AlipayPreOrderRunnable stored
 * under the fragment's hashCode and removes it, so each stored order is reported at most once;
 * with no entry, nothing happens. Sign data comes from SubscribeCache, and only when the order's
 * tran_id equals SubscribeCache.lastAccount.
 */
package app.purchase.subscribe.alipay;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.cs.bd.jaltanor.data.bean.subscribe.SubPreOrderDTO;
import com.cs.bd.jaltanor.purchase.subscribe.logic.AlipayLogic;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.Pair;

public final class AlipayResultCallback implements ActivityResultCallback<ActivityResult> {

    public final AlipayLogic.SubscribeProxyFragment proxyFragment;

    public AlipayResultCallback(AlipayLogic.SubscribeProxyFragment subscribeProxyFragment) {
        this.proxyFragment = subscribeProxyFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        Fragment fragment = this.proxyFragment;
        ActivityResult activityResult = (ActivityResult) obj;
        AlipayLogic.SubscribeProxyFragment.Companion companion = AlipayLogic.SubscribeProxyFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(activityResult, "it");
        AlipayLogic alipayLogic = AlipayLogic.INSTANCE;
        Pair<AlipayLogic.CallParams, SubPreOrderDTO> pending = AlipayLogic.SubscribeProxyFragment.pendingOrders.remove(Integer.valueOf(fragment.hashCode()));
        if (pending != null) {
            SubscribeCache subscribeCache = SubscribeCache.INSTANCE;
            String tran_id = pending.getSecond().getTran_id();
            Map<String, String> map = null;
            if (tran_id != null) {
                // For example, tran_id "t1" with lastAccount "t1" takes and removes cache["t1"].
                // If lastAccount holds any other value, the cache entry stays and no sign data is
                // passed on.
                boolean matches = Intrinsics.areEqual(tran_id, SubscribeCache.lastAccount.get());
                if (matches) {
                    map = SubscribeCache.cache.remove(tran_id);
                }
            }
            boolean empty = true;
            if (map != null && !map.isEmpty()) {
                empty = false;
            }
            // A missing map and an empty map are both reported as a null SignResult, so
            // onPayFinished cannot tell them apart.
            if (empty) {
                alipayLogic.onPayFinished(pending.getFirst(), pending.getSecond().getTran_id(), null);
            } else {
                alipayLogic.onPayFinished(pending.getFirst(), pending.getSecond().getTran_id(), new AlipayLogic.SignResult(map));
            }
        }
    }
}
