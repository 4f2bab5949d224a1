/*
 * Reacts to the style-2 agreement checkbox. It reports the new checked state, stores it on the
 * activity as autoConfirmed and recolours the member service agreement text to match.
 */
package app.purchase.listeners;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.cs.bd.jaltanor.databinding.ActivityPurchaseStyle2Binding;
import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle2Activity;

import kotlin.jvm.internal.Intrinsics;

public final class Style2CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PurchaseStyle2Activity activity;
    public final ActivityPurchaseStyle2Binding binding;

    public Style2CheckedChangeListener(PurchaseStyle2Activity purchaseStyle2Activity, ActivityPurchaseStyle2Binding activityPurchaseStyle2Binding) {
        this.activity = purchaseStyle2Activity;
        this.binding = activityPurchaseStyle2Binding;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PurchaseStyle2Activity this$0 = this.activity;
        ActivityPurchaseStyle2Binding this_apply = this.binding;
        int i2 = PurchaseStyle2Activity.INITIAL_VALUE;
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
