/*
 * When the bound view is clicked, starts the album picker from the first-open dialog's context. It
 * uses the same fixed arguments the home screen uses when it skips the dialog. The dialog itself
 * is not dismissed here.
 */
package video.dialog.click;

import java.util.ArrayList;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.album.launch.AlbumLauncher;

import com.cs.bd.jaltanor.func.galberio.widget.VideoFirstOpenDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogStoreClickListener implements View.OnClickListener {
    public final VideoFirstOpenDialog dialog;

    public DialogStoreClickListener(VideoFirstOpenDialog videoFirstOpenDialog) {
        this.dialog = videoFirstOpenDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FrameLayout videoFirstOpenDialog = this.dialog;
        Intrinsics.checkNotNullParameter(videoFirstOpenDialog, "this$0");
        AlbumLauncher launcher = AlbumLauncher.INSTANCE;
        Context context = videoFirstOpenDialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The last argument is read from AlbumLauncher on each click rather than stored.
        launcher.startAlbum(context, 1, null, new ArrayList<>(), -1, false, true, true, false, true, false, true, false, AlbumLauncher.INSTANCE.getDefaultStartTypeId());
    }
}
