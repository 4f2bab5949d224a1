/*
 * Runnable that turns a video file path into a shareable content Uri and hands it to the callback
 * on the main thread. It first looks the path up in the external video media store by the _data
 * column and builds a media Uri from the matched _id. With no match or a failed lookup, it builds
 * a FileProvider Uri under the authority of the package name plus ".provider".
 */
package app.log;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.cs.bd.jaltanor.util.SharePathAction;
import com.cs.bd.jaltanor.util.kit.MainThreadKit;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class VideoShareTask implements Runnable {
    public final Context context;
    public final PickResultCallback listener;
    public final String path;

    public VideoShareTask(String path, Context context, PickResultCallback pickResultCallback) {
        this.path = path;
        this.context = context;
        this.listener = pickResultCallback;
    }

    @Override
    public final void run() {
        Uri uri;
        String path = this.path;
        Context context = this.context;
        PickResultCallback pickResultCallback = this.listener;
        Intrinsics.checkNotNullParameter(path, "$path");
        Intrinsics.checkNotNullParameter(context, "$context");
        File file = new File(path);
        Uri mediaUri = null;
        Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // The query runs on whatever thread executes this task; only the final callback is moved
        // to the main thread.
        Cursor query = context.getContentResolver().query(contentUri, new String[]{"_id"}, "_data=?", new String[]{path}, null);
        if (query != null && query.moveToFirst()) {
            try {
                mediaUri = Uri.withAppendedPath(contentUri, "" + query.getInt(query.getColumnIndex("_id")));
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // The cursor is closed on both branches, matched or not.
                query.close();
            }
            uri = mediaUri;
        } else {
            if (query != null) {
                query.close();
            }
            uri = null;
        }

        // fall back to the app's FileProvider when the video is not in the media store
        Uri uriForFile = uri == null ? FileProvider.getUriForFile(context, Intrinsics.stringPlus(context.getPackageName(), ".provider"), file) : uri;
        // FileProvider.getUriForFile throws IllegalArgumentException for a path outside the
        // provider's configured roots, and then nothing is posted.
        MainThreadKit.INSTANCE.runOnMainThread(new SharePathAction(uriForFile, pickResultCallback));
    }
}
