/*
 * Reacts to the style-3 agreement checkbox. It reports the new checked state, stores it on the
 * activity as autoConfirmed and recolours the member service agreement text to match.
 */
package app.purchase.listeners;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.cs.bd.jaltanor.databinding.ActivityPurchaseStyle3Binding;
import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle3Activity;

import kotlin.jvm.internal.Intrinsics;

public final class Style3CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PurchaseStyle3Activity activity;
    public final ActivityPurchaseStyle3Binding binding;

    public Style3CheckedChangeListener(PurchaseStyle3Activity purchaseStyle3Activity, ActivityPurchaseStyle3Binding activityPurchaseStyle3Binding) {
        this.activity = purchaseStyle3Activity;
        this.binding = activityPurchaseStyle3Binding;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PurchaseStyle3Activity this$0 = this.activity;
        ActivityPurchaseStyle3Binding this_apply = this.binding;
        int i2 = PurchaseStyle3Activity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        // The report is made on every change, both when the box is ticked and when it is cleared.
        this$0.getCoreLogic().reportProtocolClick(z);
        // autoConfirmed always holds the latest checked state.
        this$0.autoConfirmed = z;
        // A ticked box gives opaque white (#FFFFFFFF). A cleared box gives the same white at alpha
        // 0x73, which is 115 of 255 or about 45% opacity, so the text looks dimmed.
        this_apply.textViewMemberServiceAgreement.setTextColor(z ? Color.parseColor("#FFFFFFFF") : Color.parseColor("#73FFFFFF"));
    }
}
