/*
 * Turns a click on a recent item into a call to the adapter's function callback with the string
 * stored at that item's position.
 */
package app.album.adapter.listener;

import android.view.View;

import com.cs.bd.jaltanor.func.album.adapter.RecentRVAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class RecentItemClickListener implements View.OnClickListener {
    public final RecentRVAdapter adapter;
    public final int position;

    public RecentItemClickListener(RecentRVAdapter recentRVAdapter, int position) {
        this.adapter = recentRVAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final RecentRVAdapter recentRVAdapter = this.adapter;
        final int position = this.position;
        Intrinsics.checkNotNullParameter(recentRVAdapter, "this$0");
        // The position is captured when the listener is built, so items must still have an entry
        // at that index at click time.
        String str = recentRVAdapter.items.get(position);
        recentRVAdapter.getFunction().invoke(str);
    }
}
