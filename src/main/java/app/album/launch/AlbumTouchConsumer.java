/*
 * One shared, stateless instance returns true for every touch event, so any view it is attached to
 * claims all of its gestures.
 */
package app.album.launch;

import android.view.MotionEvent;
import android.view.View;

import com.cs.bd.jaltanor.func.album.AlbumActivity;

// 阻断下层视图的触摸
public final class AlbumTouchConsumer implements View.OnTouchListener {
    public static final AlbumTouchConsumer INSTANCE = new AlbumTouchConsumer();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int zeroValue = AlbumActivity.ZERO_VALUE;
        return true;
    }
}
