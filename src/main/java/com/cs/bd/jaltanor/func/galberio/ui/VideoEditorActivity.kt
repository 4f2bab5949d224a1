package com.cs.bd.jaltanor.func.galberio.ui

import android.animation.ValueAnimator
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.navigation.EditorResources
import app.galberio.editor.ui.DurationTextObserver
import app.galberio.editor.ui.MuteToggleListener
import app.galberio.editor.ui.PlayPauseClickListener
import app.galberio.editor.ui.SeekBarChangeListener
import app.galberio.editor.ui.TrimSetupObserver
import app.galberio.editor.ui.VideoClipClickListener
import app.galberio.editor.ui.VideoCloseClickListener
import app.galberio.editor.ui.VideoPlayerSurfaceListener
import com.cs.bd.jaltanor.databinding.ActivityVideoEditorBinding
import com.cs.bd.jaltanor.func.galberio.third_party.adapter.TrimVideoAdapter
import com.cs.bd.jaltanor.func.galberio.third_party.model.VideoEditInfo
import com.cs.bd.jaltanor.func.galberio.third_party.view.RangeSeekBar
import com.cs.bd.jaltanor.func.galberio.viewModel.VideoEditorViewModel
import com.cs.bd.jaltanor.uiBase.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import video.thumb.AppResourceUtil
import video.thumb.VideoFrameThread
import videokit.clip.ClipTask
import java.lang.ref.WeakReference

/**
 * Video face check, started from the album with the extra "videoPath": the video plays on a
 * texture with a trim bar (at least 3 s) over a thumbnail strip. The action button clips the
 * selection (ClipTask), the clip is uploaded and checked for faces on the server; with faces the
 * face swap editor opens, otherwise a toast says so.
 */
class VideoEditorActivity : BaseActivity() {

    companion object {
        /** Space before the first and after the last thumbnail, in px. */
        @JvmField
        val CODE = AppResourceUtil.dp(56)

        const val REQUEST_CODE = 1001
    }

    @JvmField var binding: ActivityVideoEditorBinding? = null
    lateinit var videoEditorViewModel: VideoEditorViewModel
    lateinit var videoPath: String
    @JvmField var outputPath = EditorResources.getTempFilePath("video_editor_clip_${System.currentTimeMillis()}.mp4")
    lateinit var mediaPlayer: MediaPlayer
    lateinit var mediaMetadataRetriever: MediaMetadataRetriever
    lateinit var animator: ValueAnimator
    lateinit var seekBar: RangeSeekBar
    lateinit var thumbnailOutputFolderPath: String
    @JvmField val seekBarChangeListener: RangeSeekBar.OnRangeChangedListener = SeekBarChangeListener(this)
    @JvmField val thumbHandler = ThumbHandler(this)
    @JvmField var frameExtractThread: VideoFrameThread? = null
    @JvmField var clipRequest: ClipTask? = null
    @JvmField var videoEditAdapter: TrimVideoAdapter? = null

    /** Trim bounds in the video (ms) as the bar and the strip's scroll offset give them. */
    @JvmField var offset = 0L
    @JvmField var leftProgress = 0L
    @JvmField var rightProgress = 0L
    @JvmField var videoDuration = 0L
    @JvmField var thumbListWidth = 0
    @JvmField var msPerPx = 0f
    @JvmField var pxPerMs = 0f

    @JvmField var seeking = false
    @JvmField var wasPlaying = false
    @JvmField var isDragging = false
    @JvmField var isPlaying = false
    @JvmField var isMuted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityVideoEditorBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        videoEditorViewModel = getViewModel(VideoEditorViewModel::class.java)
        videoPath = intent.getStringExtra("videoPath") ?: ""
        mediaMetadataRetriever = MediaMetadataRetriever()
        thumbListWidth = AppResourceUtil.getScreenWidth() - CODE * 2
        animator = ValueAnimator.ofInt(0, 1)

        binding.apply {
            closeIcon.setOnClickListener(PlayPauseClickListener(this@VideoEditorActivity, this))
            backIcon.setOnClickListener(MuteToggleListener(this@VideoEditorActivity, this))
            playIcon.setOnClickListener(VideoCloseClickListener(this@VideoEditorActivity))
            actionButton.setOnClickListener(VideoClipClickListener(this, this@VideoEditorActivity))
            videoEditAdapter = TrimVideoAdapter(this@VideoEditorActivity, thumbListWidth / 8)
            effectList.layoutManager = LinearLayoutManager(this@VideoEditorActivity, RecyclerView.HORIZONTAL, false)
            effectList.adapter = videoEditAdapter
            videoView.init(VideoPlayerSurfaceListener(this@VideoEditorActivity))
        }
        videoEditorViewModel.startTime.observe(this, TrimSetupObserver(this))
        videoEditorViewModel.endTime.observe(this, DurationTextObserver(this))
        try {
            mediaMetadataRetriever.setDataSource(videoPath)
            lifecycleScope.launch(Dispatchers.IO) { CollectArgumentDurationLoader(this@VideoEditorActivity)() }
        } catch (e: RuntimeException) {
            // Not a readable video: nothing to trim.
            finish()
        }
    }

    /** Plays on and runs the indicator from the player's position (at least the selection's start) to the selection's end. */
    fun startPlayback() {
        if (!this::mediaPlayer.isInitialized) return
        mediaPlayer.start()
        isPlaying = true
        if (animator.isRunning) animator.cancel()
        val from = mediaPlayer.currentPosition.toLong().coerceAtLeast(leftProgress)
        animator = ValueAnimator.ofInt(
            ((from - offset) * pxPerMs + CODE).toInt(),
            ((rightProgress - offset) * pxPerMs + CODE).toInt()
        ).setDuration((rightProgress - from).coerceAtLeast(0L)).apply {
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun pausePlayback() {
        if (this::mediaPlayer.isInitialized && mediaPlayer.isPlaying) mediaPlayer.pause()
        isPlaying = false
        if (animator.isRunning) animator.cancel()
    }

    /** After a trim change: jump to the selection's start and play it again. */
    fun updatePlayback() {
        if (!this::mediaPlayer.isInitialized) return
        pausePlayback()
        mediaPlayer.seekTo(leftProgress.toInt())
    }

    fun dismissLoading() = showLoading(false)

    fun hideProgress() {
        binding?.flVideoFaceDetect?.visibility = View.GONE
    }

    /** The clip is sent on as it is; its path starts the upload (CompressOutputObserver). */
    suspend fun compressVideo() {
        withContext(Dispatchers.Main) {
            binding?.flVideoFaceDetect?.visibility = View.VISIBLE
            bindCompressOutput()
        }
    }

    suspend fun checkVideoFace(ossVideoUrl: String) = VideoFaceCheckCoroutine(this, ossVideoUrl)()

    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        frameExtractThread?.saver?.stopped = true
        thumbHandler.removeCallbacksAndMessages(null)
        clipRequest?.cancel()
        if (this::mediaPlayer.isInitialized) mediaPlayer.release()
        mediaMetadataRetriever.release()
        binding = null
    }

    /** Receives the frames of VideoFrameThread (message 0) for the thumbnail strip. */
    class ThumbHandler(activity: VideoEditorActivity) : Handler(Looper.getMainLooper()) {
        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val adapter = activityRef.get()?.videoEditAdapter ?: return
            if (msg.what == 0) {
                adapter.videoEditInfoList.add(msg.obj as VideoEditInfo)
                adapter.notifyItemInserted(adapter.videoEditInfoList.size - 1)
            }
        }
    }
}
