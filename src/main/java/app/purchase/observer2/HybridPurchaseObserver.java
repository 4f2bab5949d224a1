/*
 * Feeds one source into a HybridPurchaseManager.CombinedLiveData. Each change stores that source's
 * latest value under its index in valuesByIndex, then recomputes the combined value by passing the
 * whole map to onCreateNewValue and setting the result on the owner.
 */
package app.purchase.observer2;

import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.purchase.hybrid.HybridPurchaseManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HybridPurchaseObserver implements Observer {

    public final HybridPurchaseManager.CombinedLiveData owner;
    public final int index;
    public final Function1 onCreateNewValue;

    public HybridPurchaseObserver(HybridPurchaseManager.CombinedLiveData combinedLiveData, int i, Function1 function1) {
        this.owner = combinedLiveData;
        this.index = i;
        this.onCreateNewValue = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        HybridPurchaseManager.CombinedLiveData combinedLiveData = this.owner;
        int i = this.index;
        Function1 function1 = this.onCreateNewValue;
        Intrinsics.checkNotNullParameter(combinedLiveData, "this$0");
        Intrinsics.checkNotNullParameter(function1, "$onCreateNewValue");
        // This overwrites the previous value for this index, so the map holds one value per source
        // and the combiner sees the last values of the other sources.
        combinedLiveData.valuesByIndex.put(i, obj);
        combinedLiveData.setValue(function1.invoke(combinedLiveData.valuesByIndex));
    }
}
