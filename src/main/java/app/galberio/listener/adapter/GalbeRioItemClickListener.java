/*
 * Click listener for one row of the adapter. It passes the position captured when the listener was
 * built to the adapter's uploadUserFace function, boxed as an Integer. The view argument is
 * ignored, and the handler does nothing else.
 */
package app.galberio.listener.adapter;

import android.view.View;

import com.cs.bd.jaltanor.func.galberio.ui.adapter.GalbeRioRVAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class GalbeRioItemClickListener implements View.OnClickListener {
    public final GalbeRioRVAdapter this$0;
    public final int $position;

    public GalbeRioItemClickListener(GalbeRioRVAdapter galbeRioRVAdapter, int position) {
        this.this$0 = galbeRioRVAdapter;
        this.$position = position;
    }

    @Override
    public final void onClick(View view) {
        GalbeRioRVAdapter galbeRioRVAdapter = this.this$0;
        int position = this.$position;
        Intrinsics.checkNotNullParameter(galbeRioRVAdapter, "this$0");
        galbeRioRVAdapter.uploadUserFace.invoke(Integer.valueOf(position));
    }
}
