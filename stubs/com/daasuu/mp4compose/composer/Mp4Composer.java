// Stand-in for Mp4Composer-android (com.daasuu.mp4compose, MasayukiSuda/Mp4Composer-android). There is
// no hardware codec here: on a worker thread, start() cuts a trimmed source to its range with jcodec
// (the H.264 frames from the range's start to its end, decoded and encoded again at the source's frame
// rate; no sound) and hands an untrimmed one through as it is, reporting progress and the written time
// through the listener, then onCompleted (or onFailed with the error, or onCanceled after cancel()).
package com.daasuu.mp4compose.composer;

import android.media.MediaMetadataRetriever;

import com.daasuu.mp4compose.FillMode;
import com.daasuu.mp4compose.filter.GlFilter;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.JCodecException;
import org.jcodec.api.PictureWithMetadata;
import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.Codec;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.Format;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;
import org.jcodec.scale.ColorUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The setters only store options, and start() runs compose on a new thread. On failure or cancel
 * that thread deletes the output before reporting onFailed or onCanceled.
 */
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

    /**
     * The size is stored but never read, so the output keeps the source's frame size, while
     * Mp4Composer-android scales frames to it.
     */
    public Mp4Composer size(int width, int height) {
        this.outputWidth = width;
        this.outputHeight = height;
        return this;
    }

    /**
     * The fill mode is stored but no frame is fitted or cropped by it, unlike Mp4Composer-android.
     */
    public Mp4Composer fillMode(FillMode fillMode) {
        this.fillMode = fillMode;
        return this;
    }

    /**
     * The filter is never applied here, whereas Mp4Composer-android draws each frame through the
     * GlFilter.
     */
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
        try {
            if (trimStartMs > 0 || trimEndMs >= 0) {
                cut(src, dest);
            } else {
                copy(src, dest);
            }
        } catch (IOException | JCodecException | RuntimeException e) {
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

    private void copy(File src, File dest) throws IOException {
        long durationUs = readDurationUs(srcPath);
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
        }
    }

    /** The source's frames from trimStartMs up to trimEndMs (the end when none), encoded again. */
    private void cut(File src, File dest) throws IOException, JCodecException {
        try (SeekableByteChannel in = NIOUtils.readableChannel(src); SeekableByteChannel out = NIOUtils.writableChannel(dest)) {
            FrameGrab grab = FrameGrab.createFrameGrab(in);
            DemuxerTrackMeta meta = grab.getVideoTrack().getMeta();
            long durationMs = Math.round(meta.getTotalDuration() * 1000);
            long endMs = trimEndMs > trimStartMs ? Math.min(trimEndMs, durationMs) : durationMs;
            Rational fps = Rational.R((int) Math.round(meta.getTotalFrames() * 1000.0 / meta.getTotalDuration()), 1000);
            // Only video is written and the source's audio track is dropped, while
            // Mp4Composer-android keeps the audio.
            SequenceEncoder encoder = new SequenceEncoder(out, fps, Format.MOV, Codec.H264, null);
            for (PictureWithMetadata frame; !canceled && (frame = grab.getNativeFrameWithMetadata()) != null; ) {
                long atMs = Math.round(frame.getTimestamp() * 1000);
                if (atMs >= endMs) break;
                if (atMs < trimStartMs) continue;
                Picture yuv = frame.getPicture().cropped();
                Picture rgb = Picture.create(yuv.getWidth(), yuv.getHeight(), ColorSpace.RGB);
                ColorUtil.getTransform(yuv.getColor(), ColorSpace.RGB).transform(yuv, rgb);
                encoder.encodeNativeFrame(rgb);
                if (listener != null) {
                    listener.onProgress((double) (atMs - trimStartMs) / Math.max(1, endMs - trimStartMs));
                    listener.onCurrentWrittenVideoTime((atMs - trimStartMs) * 1000);
                }
            }
            encoder.finish();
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
