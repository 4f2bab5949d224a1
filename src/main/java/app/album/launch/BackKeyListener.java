/*
 * Consumes the release of the back key and lets every other key event through, including the press
 * of the back key.
 */
package app.album.launch;

import android.view.KeyEvent;
import android.view.View;

import com.cs.bd.jaltanor.func.album.AlbumTipDialogFragment;

public final class BackKeyListener implements View.OnKeyListener {
    public static final BackKeyListener instance = new BackKeyListener();

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        int defaultValue = AlbumTipDialogFragment.defaultValue;
        // Action 1 is ACTION_UP and key code 4 is KEYCODE_BACK.
        return event.getAction() == 1 && keyCode == 4;
    }
}
