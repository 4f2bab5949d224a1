/*
 * Turns a click on a demo item into a call to the adapter's onItemClick callback with that item's
 * image path.
 */
package app.album.adapter.listener;

import android.view.View;

import com.cs.bd.jaltanor.func.album.adapter.DemoRVAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DemoItemClickListener implements View.OnClickListener {
    public final DemoRVAdapter adapter;
    public final int position;

    public DemoItemClickListener(DemoRVAdapter demoRVAdapter, int position) {
        this.adapter = demoRVAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final DemoRVAdapter demoRVAdapter = this.adapter;
        final int position = this.position;
        Intrinsics.checkNotNullParameter(demoRVAdapter, "this$0");
        // The position is fixed at construction, so imagePaths must still have an entry at that
        // index when the click arrives.
        String str = demoRVAdapter.imagePaths.get(position);
        demoRVAdapter.getOnItemClick().invoke(str);
    }
}
