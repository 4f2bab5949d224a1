/*
 * One shared, stateless instance sets the clicked view to GONE but leaves it in its parent, so it
 * can be made visible again.
 */
package app.album.launch;

import android.view.View;

import com.cs.bd.jaltanor.func.album.AlbumActivity;

// 隐藏视图点击监听
public final class HideViewClickListener implements View.OnClickListener {
    public static final HideViewClickListener INSTANCE = new HideViewClickListener();

    @Override
    public final void onClick(View view) {
        int zeroValue = AlbumActivity.ZERO_VALUE;
        view.setVisibility(View.GONE);
    }
}
