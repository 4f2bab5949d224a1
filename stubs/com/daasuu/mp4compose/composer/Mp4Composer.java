// Stand-in for Mp4Composer-android (com.daasuu.mp4compose, MasayukiSuda/Mp4Composer-android). There is
// no hardware codec here, so the composer hands the video through: start() copies the source file to
// the destination on a worker thread, reporting progress and the written time through the listener,
// then onCompleted (or onFailed with the error, or onCanceled after cancel()). A trim range is kept
// but not cut: the written time runs over the trimmed span.
package com.daasuu.mp4compose.composer;

import android.media.MediaMetadataRetriever;

import com.daasuu.mp4compose.FillMode;
import com.daasuu.mp4compose.filter.GlFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Mp4Composer {
    private final String srcPath;
    private final String destPath;
    private int outputWidth;
    private int outputHeight;
    private FillMode fillMode = FillMode.PRESERVE_ASPECT_FIT;
    private GlFilter filter;
    private Listener listener;
    private long trimStartMs;
    private long trimEndMs = -1;
    private volatile boolean canceled;
    private Thread worker;

    public Mp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public Mp4Composer size(int width, int height) {
        this.outputWidth = width;
        this.outputHeight = height;
        return this;
    }

    public Mp4Composer fillMode(FillMode fillMode) {
        this.fillMode = fillMode;
        return this;
    }

    public Mp4Composer filter(GlFilter filter) {
        this.filter = filter;
        return this;
    }

    public Mp4Composer trim(long trimStartMs, long trimEndMs) {
        this.trimStartMs = trimStartMs;
        this.trimEndMs = trimEndMs;
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Mp4Composer start() {
        worker = new Thread(this::compose, "Mp4Composer");
        worker.start();
        return this;
    }

    public void cancel() {
        canceled = true;
    }

    private void compose() {
        File src = new File(srcPath);
        File dest = new File(destPath);
        long durationUs = readDurationUs(srcPath);
        if (trimEndMs > trimStartMs) durationUs = Math.min(durationUs, (trimEndMs - trimStartMs) * 1000);
        else if (trimStartMs > 0) durationUs = Math.max(0, durationUs - trimStartMs * 1000);
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            long total = Math.max(1, src.length());
            long written = 0;
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (canceled) break;
                out.write(buffer, 0, read);
                written += read;
                if (listener != null) {
                    double progress = (double) written / total;
                    listener.onProgress(progress);
                    listener.onCurrentWrittenVideoTime((long) (durationUs * progress));
                }
            }
        } catch (IOException | RuntimeException e) {
            dest.delete();
            if (listener != null) listener.onFailed(e);
            return;
        }
        if (canceled) {
            dest.delete();
            if (listener != null) listener.onCanceled();
        } else if (listener != null) {
            listener.onCompleted();
        }
    }

    private static long readDurationUs(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms) * 1000;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }

    public interface Listener {
        void onProgress(double progress);

        void onCurrentWrittenVideoTime(long timeUs);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }
}
