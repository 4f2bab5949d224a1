/*
 * Reports a tap on one child row to the adapter's onItemClick callback. It passes the adapter's
 * scene, the row position and the item at that position.
 */
package talmeren.scene.adapter;

import android.view.View;

import com.cs.bd.jaltanor.func.calbetor.adapter.JalvoLinSceneChildAdapter;

public final class SceneChildClickListener implements View.OnClickListener {
    public final JalvoLinSceneChildAdapter adapter;
    public final int position;

    public SceneChildClickListener(JalvoLinSceneChildAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // The position is fixed when the listener is built, but the scene and items are read from
        // the adapter at click time.
        adapter.onItemClick.invoke(adapter.scene, position, adapter.items.get(position));
    }
}
