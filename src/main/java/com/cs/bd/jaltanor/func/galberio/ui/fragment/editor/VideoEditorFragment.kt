/*
 * Runs a video trim editor: a range seek bar picks a time window, a horizontal thumbnail strip
 * moves that window along longer videos, and a media player loops playback inside it. The video
 * comes from navigation arguments through the view model, and its observer opens the file and
 * reads the duration into startTime. The startTime observer sizes the strip, builds the seek bar
 * and starts the thumbnail task, whose frames reach the adapter through FragmentHandler. The
 * scroll listener writes leftProgress, rightProgress and scrollOffset, and startIndicator and
 * progressRunnable read them. Playback pauses in onPause and restarts from leftProgress in
 * onResume once mediaPlayer exists.
 */
package com.cs.bd.jaltanor.func.galberio.ui.fragment.editor

import app.util.DateUtils
import android.animation.ValueAnimator
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cs.bd.jaltanor.databinding.FragmentVideoEditorBinding
import com.cs.bd.jaltanor.func.galberio.data.model.VideoModel
import com.cs.bd.jaltanor.func.galberio.third_party.adapter.TrimVideoAdapter
import com.cs.bd.jaltanor.func.galberio.third_party.model.VideoEditInfo
import com.cs.bd.jaltanor.func.galberio.third_party.view.RangeSeekBar
import com.cs.bd.jaltanor.func.galberio.third_party.view.VideoThumbSpacingItemDecoration
import com.cs.bd.jaltanor.func.galberio.viewModel.VideoEditorViewModel
import com.cs.bd.jaltanor.uiBase.BaseFragment
import com.jaltanor.editor.R
import app.editor.animation.DurationObserver
import app.editor.animation.EditorSurfaceListener
import app.editor.animation.IndicatorMarginListener
import app.editor.animation.SeekBarChangeListener
import app.editor.navigation.EditorResources
import app.logging.Logger2
import video.thumb.AppResourceUtil
import video.thumb.ThumbCacheUtil
import video.thumb.VideoFrameThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

class VideoEditorFragment : BaseFragment() {

    private val args: VideoEditorFragmentArgs by navArgs()
    lateinit var videoEditorViewModel: VideoEditorViewModel
    lateinit var currentVideo: VideoModel
    /**
     * Set in onCreateView and cleared in onDestroy.
     */
    @JvmField var binding: FragmentVideoEditorBinding? = null
    lateinit var mediaMetadataRetriever: MediaMetadataRetriever
    /**
     * Width in pixels between the two thumbPadding margins; one tenth of it is one thumbnail's
     * width.
     */
    var trimAreaWidth = 0
    var currentPosition = 0L
    var thumbnailTask: VideoFrameThread? = null
    lateinit var seekBar: RangeSeekBar
    @JvmField var userScrolling = false
    /**
     * Milliseconds the thumbnail strip has been scrolled past its start; leftProgress and
     * rightProgress are the seek bar selection plus this value.
     */
    @JvmField var scrollOffset = 0L
    /**
     * Milliseconds of video per pixel of the whole thumbnail strip, used to turn scroll distance
     * into scrollOffset.
     */
    var pixelToTimeRatio = 0f
    lateinit var videoPath: String
    /**
     * Pixels of the trim area per millisecond of the visible window, used to place the indicator.
     */
    var pixelsPerMs = 0f
    /**
     * Start and end of the selected window in milliseconds of the whole video; playback loops
     * between them.
     */
    @JvmField var leftProgress = 0L
    @JvmField var rightProgress = 0L
    lateinit var mediaPlayer: MediaPlayer
    lateinit var animator: ValueAnimator
    lateinit var videoEditAdapter: TrimVideoAdapter
    /**
     * Scroll distance at the last accepted scroll event.
     */
    var lastOffset = 0
    var touchSlop = 0
    /**
     * True while the last scroll event moved at least touchSlop, so a new drag pauses playback.
     */
    var scrollSeeking = false
    lateinit var thumbnailOutputFolderPath: String
    /**
     * Passed to the thumbnail task; it exists from construction, before any view.
     */
    val fragmentHandler = FragmentHandler(this)

    init {
        EditorResources.getTempFilePath(mp4OutputPrefix)
        EditorResources.getTempFilePath(compressOutputPrefix)
    }

    /**
     * Animates an integer pixel position across the selection at playback speed, applied through
     * IndicatorMarginListener. Subtracting scrollOffset makes positions relative to the visible
     * window, and the two offsets cancel in the duration: with leftProgress 2000, rightProgress
     * 7000, scrollOffset 0, pixelsPerMs 0.1 and thumbPadding 150 px it runs from 350 to 850 over
     * 5000 ms.
     */
    private fun startIndicator() {
        val indicatorGuide = binding!!.ivIndicatorVideoEditor
        if (indicatorGuide.visibility == View.GONE) {
            indicatorGuide.visibility = View.VISIBLE
        }
        val indicatorParams = indicatorGuide.layoutParams as FrameLayout.LayoutParams
        animator = ValueAnimator.ofInt(
            ((leftProgress - scrollOffset) * pixelsPerMs + thumbPadding).toInt(),
            ((rightProgress - scrollOffset) * pixelsPerMs + thumbPadding).toInt()
        ).setDuration((rightProgress - scrollOffset) - (leftProgress - scrollOffset)).apply {
            interpolator = LinearInterpolator()
            addUpdateListener(IndicatorMarginListener(indicatorParams, indicatorGuide))
            start()
        }
    }

    /**
     * Stops the player, the position check and the indicator, and clears userScrolling. Each step
     * checks its own state, so this can run before mediaPlayer or animator has been set.
     */
    fun pausePlayback() {
        userScrolling = false
        if (this::mediaPlayer.isInitialized && mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            playbackHandler.removeCallbacks(progressRunnable)
        }
        if (binding!!.ivIndicatorVideoEditor.visibility == View.VISIBLE) {
            binding!!.ivIndicatorVideoEditor.visibility = View.GONE
        }
        binding!!.ivIndicatorVideoEditor.clearAnimation()
        if (this::animator.isInitialized && animator.isRunning) {
            animator.cancel()
        }
    }

    /**
     * Requires mediaPlayer to be initialized. Removing progressRunnable before posting keeps a
     * single check loop however often this is called.
     */
    fun resumePlayback() {
        mediaPlayer.start()
        binding!!.ivIndicatorVideoEditor.clearAnimation()
        if (this::animator.isInitialized && animator.isRunning) {
            animator.cancel()
        }
        startIndicator()
        playbackHandler.removeCallbacks(progressRunnable)
        playbackHandler.post(progressRunnable)
    }

    /**
     * Main-looper handler for progressRunnable, created on first use.
     */
    val playbackHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Loops playback within the selection: once the player reaches rightProgress it seeks back to
     * leftProgress and restarts the indicator. Because it checks once a second, playback can run
     * up to about a second past rightProgress before the seek.
     */
    val progressRunnable = object : Runnable {
        override fun run() {
            if (mediaPlayer.currentPosition >= rightProgress) {
                mediaPlayer.seekTo(leftProgress.toInt()) // Reset to beginning of selection
                binding!!.ivIndicatorVideoEditor.clearAnimation()
                if (animator.isRunning) {
                    animator.cancel()
                }
                startIndicator()
            }
            playbackHandler.postDelayed(this, 1000) // Periodically check playback position every second
        }
    }

    val seekBarChangeListener: RangeSeekBar.OnRangeChangedListener = SeekBarChangeListener(this)

    val rvScrollListener = object : RecyclerView.OnScrollListener() {
        // When the strip settles, playback resumes; when it starts moving, playback pauses only if
        // the previous scroll event passed the touch slop.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                userScrolling = false
                resumePlayback()
            } else {
                userScrolling = true
                if (scrollSeeking) {
                    pausePlayback()
                }
            }
        }

        // Turns the strip's scroll into a new window. The distance assumes equal item widths:
        // first visible position 3, width 100 px and left -40 px give 340 px.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            userScrolling = false
            val layoutManager = binding!!.rvThumbVideoEditor.layoutManager as LinearLayoutManager
            val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
            val firstItemView = layoutManager.findViewByPosition(firstItemPosition)
            val firstItemWidth = firstItemView!!.width
            // Horizontal scroll distance of the thumbnail strip
            val distance = firstItemWidth * firstItemPosition - firstItemView.left

            // Moves under touchSlop return without updating lastOffset, so small moves add up
            // until they pass it.
            val diff = abs(lastOffset - distance)
            if (diff < touchSlop) {
                scrollSeeking = false
                return
            } else {
                scrollSeeking = true
            }

            // A distance of -thumbPadding is taken as the unscrolled start, where the window is
            // the seek bar selection itself.
            if (distance == -thumbPadding) {
                scrollOffset = 0L
                leftProgress = seekBar.selectedMinValue
                rightProgress = seekBar.selectedMaxValue
            } else {
                pausePlayback()
                userScrolling = true
                // With pixelToTimeRatio 10 ms per pixel, thumbPadding 150 and distance 340,
                // scrollOffset is 4900 ms, so a 0 to 10000 selection becomes 4900 to 14900.
                scrollOffset = (pixelToTimeRatio * (thumbPadding + distance)).toLong()
                leftProgress = seekBar.selectedMinValue + scrollOffset
                rightProgress = seekBar.selectedMaxValue + scrollOffset
                mediaPlayer.seekTo(leftProgress.toInt())
                Logger2.debug("Video-Progress") { "leftProgress: $leftProgress, rightProgress: $rightProgress" }
            }
            lastOffset = distance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model holds the video and its duration; the video comes from the navigation
        // arguments.
        videoEditorViewModel = fragmentViewModelProvider.get(VideoEditorViewModel::class.java)
        videoEditorViewModel.video.value = args.currentVideo
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_video_editor, container, false)
        binding = FragmentVideoEditorBinding.bind(view)

        // The setup below runs only if the video's local path is an existing file.
        videoEditorViewModel.video.observe(viewLifecycleOwner) {
            currentVideo = it
            if (File(currentVideo.localPath).isFile) {
                videoPath = currentVideo.localPath
                mediaMetadataRetriever = MediaMetadataRetriever()
                mediaMetadataRetriever.setDataSource(File(videoPath).absolutePath)

                trimAreaWidth = AppResourceUtil.getScreenWidth() - thumbPadding * 2
                touchSlop = ViewConfiguration.get(requireContext()).scaledTouchSlop
                // Reads the duration in ms on the IO dispatcher and stores it on the main thread,
                // only when startTime has no value yet. The !! throws if the file has no duration
                // metadata.
                if (videoEditorViewModel.startTime.value == null) lifecycleScope.launch(Dispatchers.IO) {
                    val duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
                    withContext(Dispatchers.Main) {
                        videoEditorViewModel.startTime.value = duration
                    }
                }
                // startTime holds the duration, rounded to whole seconds half up: 75400 ms gives
                // 75000, and 75500 gives 76000.
                videoEditorViewModel.startTime.observe(viewLifecycleOwner) { value ->
                    currentPosition = (BigDecimal((value / 1000.0f).toDouble()).setScale(
                        0,
                        RoundingMode.HALF_UP
                    ).toInt()) * 1000L
                    // mm:ss, with hours first from an hour on. 75 s shows " / 01:15".
                    binding!!.tvVideoEditorTotalDuration.text =
                        " / ${DateUtils.clockText((currentPosition / 1000).toInt())}"


                    var thumbnailCount = 10
                    var useScroll = false
                    var totalThumbWidth: Int = trimAreaWidth
                    // range seekbar
                    if (currentPosition > 10 * 1000) {
                        // Videos over 10 s get ten thumbnails per 10 s and a scrolling strip:
                        // 75000 ms gives 75 thumbnails and, with trimAreaWidth 1000, a 7500 px
                        // strip. Shorter videos keep 10 thumbnails filling the trim area.
                        thumbnailCount = (currentPosition * 1.0f / (10 * 1000f) * 10).toInt()
                        totalThumbWidth = trimAreaWidth / 10 * thumbnailCount
                        useScroll = true
                    }
                    val spacingItemDecoration = VideoThumbSpacingItemDecoration(thumbPadding, thumbnailCount)
                    binding!!.rvThumbVideoEditor.addItemDecoration(spacingItemDecoration)

                    val durationMills = currentPosition
                    if (useScroll) {
                        // For a scrolling strip the seek bar spans only the first 10 s window;
                        // otherwise it spans the whole duration.
                        seekBar = RangeSeekBar(requireContext(), 0L, 10 * 1000L)
                        seekBar.selectedMinValue = 0L

                        seekBar.selectedMaxValue = 10 * 1000L
                    } else {
                        seekBar = RangeSeekBar(requireContext(), 0L, durationMills)
                        seekBar.selectedMinValue = 0L
                        seekBar.selectedMaxValue = durationMills
                    }
                    seekBar.setMin_cut_time(3 * 1000L)
                    seekBar.setNotifyWhileDragging(true)
                    seekBar.setOnRangeSeekBarChangeListener(seekBarChangeListener)
                    binding!!.llSeekBarVideoEditor.addView(seekBar)

                    // Milliseconds per strip pixel: 75000 / 7500 = 10 in the example above; for a
                    // short video it is the duration over trimAreaWidth.
                    pixelToTimeRatio = currentPosition * 1.0f / totalThumbWidth * 1.0f

                    // Same width as the adapter's thumbnails.
                    val thumbWidth = trimAreaWidth / 10
                    val thumbHeight = AppResourceUtil.dp(62)
                    thumbnailOutputFolderPath = ThumbCacheUtil.getThumbDir(requireContext())
                    // Extracts thumbnailCount frames over 0 to durationMills into the thumb cache
                    // folder, with fragmentHandler given for its results.
                    thumbnailTask = VideoFrameThread(
                        thumbWidth, fragmentHandler, videoPath, thumbnailOutputFolderPath, 0, durationMills, thumbnailCount
                    )
                    thumbnailTask!!.start()

                    // Starts on the first window; pixelsPerMs is trimAreaWidth over the window
                    // length: 1000 px over 10000 ms gives 0.1, or 0.125 for an 8 s video.
                    this@VideoEditorFragment.leftProgress = 0L
                    this@VideoEditorFragment.rightProgress = if (useScroll) 10 * 1000L else durationMills
                    this@VideoEditorFragment.pixelsPerMs = trimAreaWidth * 1.0f / (rightProgress - leftProgress)
                }
            }
        }

        val linearLayoutManger = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Item width is one tenth of the trim area, matching thumbWidth.
        videoEditAdapter = TrimVideoAdapter(requireContext(), (AppResourceUtil.getScreenWidth() - thumbPadding * 2) / 10)
        binding!!.rvThumbVideoEditor.apply {
            layoutManager = linearLayoutManger
            adapter = videoEditAdapter
            addOnScrollListener(rvScrollListener)
        }

        binding!!.svPreviewVideoEditor.init(EditorSurfaceListener(this))
        videoEditorViewModel.endTime.observe(viewLifecycleOwner, DurationObserver(this))

        return binding!!.root
    }

    /**
     * Releases the player and metadata reader if they were created and flags the thumbnail task's
     * saver as stopped. It then drops all pending messages and callbacks in both handlers before
     * binding is set to null.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::animator.isInitialized) {
            animator.cancel()
        }
        if (this::mediaPlayer.isInitialized) {
            mediaPlayer.release()
        }
        if (this::mediaMetadataRetriever.isInitialized) {
            mediaMetadataRetriever.release()
        }
        thumbnailTask?.saver?.stopped = true
        fragmentHandler.removeCallbacksAndMessages(null)
        playbackHandler.removeCallbacksAndMessages(null)
        binding = null
    }

    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        // Only once mediaPlayer exists: playback restarts from the start of the window.
        if (this::mediaPlayer.isInitialized) {
            mediaPlayer.seekTo(leftProgress.toInt())
            resumePlayback()
        }
    }

    companion object {
        /**
         * Pixel margin on each side of the trim area; also the scroll distance taken as the
         * strip's start.
         */
        @JvmField val thumbPadding = AppResourceUtil.dp(56)
        /**
         * Timestamps are taken once, when the companion is first used, so every instance in the
         * process shares these prefixes.
         */
        val mp4OutputPrefix = "video_editor_mp4composer_${System.currentTimeMillis()}"
        val compressOutputPrefix = "video_editor_compress_${System.currentTimeMillis()}"
    }

    /**
     * Handles messages on the looper of the thread that constructs the fragment. The weak
     * reference lets the fragment be collected while messages are pending.
     */
    class FragmentHandler(fragment: VideoEditorFragment) : Handler() {
        private val fragmentRef: WeakReference<VideoEditorFragment> = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            val fragment = fragmentRef.get()
            // Message 0 carries a newly extracted thumbnail frame
            if (fragment != null && msg.what == 0) {
                // Thumbnails are appended in arrival order and only the new row is announced;
                // messages arriving after the fragment is collected are dropped.
                val info = msg.obj as VideoEditInfo
                val adapter = fragment.videoEditAdapter
                adapter.videoEditInfoList.add(info)
                adapter.notifyItemInserted(adapter.videoEditInfoList.size - 1)
            }
        }
    }

}
