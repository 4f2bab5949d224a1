/*
 * Forwards a home banner click to the adapter's item-click callback, passing the banner model
 * captured when this listener was built.
 */
package app.home.card;

import android.view.View;

import app.home.banner.HomeBannerModel;

import com.cs.bd.jaltanor.func.home.adapter.HomeBannerAdapter;

import kotlin.jvm.functions.Function1;

public final class BannerClickListener implements View.OnClickListener {
    public final HomeBannerAdapter adapter;
    public final HomeBannerModel data;

    public BannerClickListener(HomeBannerAdapter homeBannerAdapter, HomeBannerModel homeBannerModel) {
        this.adapter = homeBannerAdapter;
        this.data = homeBannerModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The callback is read at click time, so one set after binding still applies. When it is
        // null, the click is ignored.
        Function1 onItemClick = this.adapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(this.data);
        }
    }
}
