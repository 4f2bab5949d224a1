/*
 * Sets up trimming once the video's length in milliseconds arrives. It rounds the length to whole
 * seconds and shows it as the total time. It chooses how many thumbnails to extract, builds and
 * adds a range seek bar, and starts a background thread that writes the thumbnails. It also sets
 * the activity's scale fields: msPerPx covers the whole thumbnail strip and pxPerMs covers the
 * initial selection. Finally it sets leftProgress and rightProgress.
 */
package app.galberio.editor.ui;

import app.util.DateUtils;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import video.thumb.AppResourceUtil;
import video.thumb.ThumbCacheUtil;
import video.thumb.VideoFrameThread;
import com.cs.bd.jaltanor.databinding.ActivityVideoEditorBinding;
import com.cs.bd.jaltanor.func.galberio.third_party.view.RangeSeekBar;
import com.cs.bd.jaltanor.func.galberio.third_party.view.VideoThumbSpacingItemDecoration;
import com.cs.bd.jaltanor.func.galberio.ui.VideoEditorActivity;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class TrimSetupObserver implements Observer {
    public final VideoEditorActivity activity;

    public TrimSetupObserver(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VideoEditorActivity activity = this.activity;
        Long duration = (Long) obj;
        int code = VideoEditorActivity.CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null value fails here with a NullPointerException when unboxed.
        float seconds = duration.longValue() / 1000.0f;
        // Rounds half-up to whole seconds: 2,499 ms becomes 2 s and 2,500 ms becomes 3 s.
        // videoDuration holds the rounded value, so 2,500 ms is stored as 3000.
        BigDecimal scale = new BigDecimal(seconds).setScale(0, RoundingMode.HALF_UP);
        int roundedSeconds = scale.intValue();
        activity.videoDuration = ((long) roundedSeconds) * 1000;
        // An hour or more adds an hours field, so 3,725 s shows as "01:02:05".
        String format = DateUtils.clockText(roundedSeconds);
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        String textTime = Intrinsics.stringPlus(" / ", format);
        ActivityVideoEditorBinding binding = activity.binding;
        Intrinsics.checkNotNull(binding);
        binding.durationText.setText(textTime);
        long durationMs = activity.videoDuration;
        // Videos over 10 s get proportionally more thumbnails and a 10 s selection range
        boolean longVideo = false;
        // Up to 10,000 ms gives 8 thumbnails. Above that the count scales with length and is
        // truncated, so 25,000 ms gives 20 and 12,345 ms gives 9.
        int thumbCount = durationMs <= 10000L ? 8 : (int) (((((float) durationMs) * 1.0f) / 10000.0f) * 8);
        if (durationMs > 10000L) {
            longVideo = true;
        }
        // A long video's strip is wider than thumbListWidth in proportion to the count. With a
        // width of 800, 20 thumbnails give (800 / 8) x 20 = 2000 px; the integer division drops
        // any remainder first.
        int totalThumbWidth = longVideo ? (activity.thumbListWidth / 8) * thumbCount : activity.thumbListWidth;
        ActivityVideoEditorBinding binding2 = activity.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.effectList.addItemDecoration(new VideoThumbSpacingItemDecoration(VideoEditorActivity.CODE, thumbCount));
        // A long video gets a bar from 0 to 10,000 ms with all of it selected. A short one gets a
        // bar over its whole rounded length.
        if (longVideo) {
            (activity.seekBar = new RangeSeekBar(activity, 0L, 10000L)).setSelectedMinValue(0L);
            RangeSeekBar rangeSeekBar2 = activity.seekBar;
            if (rangeSeekBar2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("seekBar");
                throw null;
            }
            rangeSeekBar2.setSelectedMaxValue(10000L);
        } else {
            (activity.seekBar = new RangeSeekBar(activity, 0L, durationMs)).setSelectedMinValue(0L);
            RangeSeekBar rangeSeekBar4 = activity.seekBar;
            if (rangeSeekBar4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("seekBar");
                throw null;
            }
            rangeSeekBar4.setSelectedMaxValue(durationMs);
        }
        RangeSeekBar rangeSeekBar5 = activity.seekBar;
        if (rangeSeekBar5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seekBar");
            throw null;
        }
        rangeSeekBar5.setMin_cut_time(3000L);
        RangeSeekBar rangeSeekBar6 = activity.seekBar;
        if (rangeSeekBar6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seekBar");
            throw null;
        }
        rangeSeekBar6.setNotifyWhileDragging(true);
        RangeSeekBar rangeSeekBar7 = activity.seekBar;
        if (rangeSeekBar7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seekBar");
            throw null;
        }
        rangeSeekBar7.setOnRangeSeekBarChangeListener(activity.seekBarChangeListener);
        ActivityVideoEditorBinding binding3 = activity.binding;
        Intrinsics.checkNotNull(binding3);
        LinearLayout linearLayout = binding3.bottomLayout;
        RangeSeekBar rangeSeekBar8 = activity.seekBar;
        if (rangeSeekBar8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seekBar");
            throw null;
        }
        linearLayout.addView(rangeSeekBar8);
        // msPerPx spreads the full video over the full strip, so 25,000 ms over 2000 px gives 12.5
        // ms per pixel.
        activity.msPerPx = (((float) activity.videoDuration) * 1.0f) / totalThumbWidth * 1.0f;
        // Each thumbnail is one eighth of thumbListWidth whatever the count. Eight thumbnails fill
        // that width, and any extra ones extend beyond it.
        int thumbWidth = activity.thumbListWidth / 8;
        AppResourceUtil.dp(62);
        String saveEditThumbnailDir = ThumbCacheUtil.getThumbDir(activity);
        Intrinsics.checkNotNullExpressionValue(saveEditThumbnailDir, "getSaveEditThumbnailDir(this)");
        activity.thumbnailOutputFolderPath = saveEditThumbnailDir;
        VideoEditorActivity.ThumbHandler thumbHandler = activity.thumbHandler;
        String videoPath = activity.videoPath;
        if (videoPath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoPath");
            throw null;
        }
        String outputDir = activity.thumbnailOutputFolderPath;
        if (outputDir == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thumbnailOutputFolderPath");
            throw null;
        }
        // The thread gets the thumbnail width, the handler, the video path, the output folder, 0,
        // the rounded length and the thumbnail count. It is started here and kept in
        // frameExtractThread.
        VideoFrameThread videoFrameThread = new VideoFrameThread(thumbWidth, thumbHandler, videoPath, outputDir, 0, durationMs, thumbCount);
        videoFrameThread.start();
        activity.frameExtractThread = videoFrameThread;
        activity.leftProgress = 0;
        // rightProgress ends the initial selection at 10,000 ms for a long video, or at the full
        // rounded length otherwise.
        activity.rightProgress = longVideo ? 10000 : durationMs;
        // pxPerMs maps the initial selection onto thumbListWidth, so 800 px over 10,000 ms gives
        // 0.08 px per ms.
        activity.pxPerMs = (activity.thumbListWidth * 1.0f) / ((float) (activity.rightProgress - 0));
    }
}
