/*
 * Hands an Alipay pre-order to a SubscribeProxyFragment attached under a fixed tag in the given
 * FragmentManager. The call parameters and pre-order go into the shared pendingOrders map, keyed
 * by the fragment's hashCode; AlipayResultCallback later finds them there. A proxy fragment
 * already under the tag is reused and told to launch payment at once. Otherwise a new proxy
 * replaces whatever fragment holds the tag.
 */
package app.purchase.subscribe.alipay;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cs.bd.jaltanor.data.bean.subscribe.SubPreOrderDTO;
import com.cs.bd.jaltanor.purchase.subscribe.logic.AlipayLogic;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class AlipayPreOrderRunnable implements Runnable {

    public final FragmentManager manager;
    public final AlipayLogic.CallParams params;
    public final SubPreOrderDTO preOrder;

    public AlipayPreOrderRunnable(FragmentManager fragmentManager, AlipayLogic.CallParams callParams, SubPreOrderDTO subPreOrderDTO) {
        this.manager = fragmentManager;
        this.params = callParams;
        this.preOrder = subPreOrderDTO;
    }

    @Override
    public final void run() {
        FragmentManager fragmentManager = this.manager;
        AlipayLogic.CallParams callParams = this.params;
        SubPreOrderDTO subPreOrderDTO = this.preOrder;
        Intrinsics.checkNotNullParameter(fragmentManager, "$manager");
        Intrinsics.checkNotNullParameter(callParams, "$params");
        Intrinsics.checkNotNullParameter(subPreOrderDTO, "$preOrder");
        Fragment existing = fragmentManager.findFragmentByTag("subscribe.logic.report_fragment_tag");
        // On the reuse path, the new entry overwrites any earlier pending order stored for this
        // same fragment before launchPayment runs.
        if (existing instanceof AlipayLogic.SubscribeProxyFragment) {
            AlipayLogic.SubscribeProxyFragment.pendingOrders.put(Integer.valueOf(existing.hashCode()), new Pair<>(callParams, subPreOrderDTO));
            ((AlipayLogic.SubscribeProxyFragment) existing).launchPayment();
            return;
        }
        AlipayLogic.SubscribeProxyFragment subscribeProxyFragment = new AlipayLogic.SubscribeProxyFragment();
        // The entry is registered before the transaction, so it already exists when the new
        // fragment is attached.
        AlipayLogic.SubscribeProxyFragment.pendingOrders.put(Integer.valueOf(subscribeProxyFragment.hashCode()), new Pair<>(callParams, subPreOrderDTO));
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (existing != null) {
            transaction.remove(existing);
        }
        transaction.add(subscribeProxyFragment, "subscribe.logic.report_fragment_tag").commit();
        // Runs the committed transaction now rather than on a later main-loop pass, so the
        // fragment is attached by the time run returns.
        fragmentManager.executePendingTransactions();
    }
}
