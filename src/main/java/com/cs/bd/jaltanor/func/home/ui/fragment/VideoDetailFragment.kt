/*
 * Shows a detail page for one card's video and lets the user continue to album selection.
 * onCreateView reads the title, view attributes, card and material list from the arguments, logs a
 * show event, and takes the player from HomeViewModel's streamAdapter. It then registers the
 * fragment as that player's event and error listener, and onDetach removes those listeners.
 * playVideo plays a cached local file when one exists, otherwise a proxy URL. Player events and
 * errors switch the cover and the failure views. The backPressed flag tells the next onPause not
 * to pause the player.
 */
package com.cs.bd.jaltanor.func.home.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.main.base.core.ad.AdShowingState
import app.ad.ecpm.UnlockCallback
import app.album.launch.AlbumLauncher
import app.alliance.usage.CommonUtils
import app.jaltanor.core.business.config.AppSettings
import app.editor.listener.VideoCacheManager
import app.editor.listener.VideoPlayer
import app.log.FileNameUtils
import app.log.ToastUtils
import app.logging.Logger2
import app.stats.StatsLogger
import app.ui.util.setGone
import app.video.detail.animation.ConsumeTouchListener
import app.video.detail.animation.VideoDetailPreDrawListener
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.databinding.FragmentVideoDetailBinding
import com.cs.bd.jaltanor.dialog.CommonConfirmDialog
import com.cs.bd.jaltanor.dialog.WatchAdToUnlockDialog
import com.cs.bd.jaltanor.func.home.viewmodel.HomeViewModel
import com.cs.bd.jaltanor.networkmonitor.NetworkMonitorManager
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.uiBase.BaseFragment
import com.cs.bd.jaltanor.util.ViewAttr
import com.kk.taurus.playerbase.entity.DataSource
import com.jaltanor.editor.R
import com.kk.taurus.playerbase.event.OnErrorEventListener
import com.kk.taurus.playerbase.event.OnPlayerEventListener
import java.io.File

/**
 * 视频详情页
 */
class VideoDetailFragment : BaseFragment(), View.OnClickListener, OnErrorEventListener,
    OnPlayerEventListener {

    /**
     * Emptied by clearViews, which onDestroyView calls.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private val viewModel by lazy {
        getViewModel(HomeViewModel::class.java)
    }

    /**
     * Directory under the app's external Movies folder. playVideo looks here for a file named by
     * FileNameUtils.getFileName(url). If getExternalFilesDir returns null, this resolves to the
     * relative path "video".
     */
    private val cacheFile = File(
        CommonUtils.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "video"
    )

    /**
     * Proxy URL from the first successful lookup in playVideo, reused by later calls. It stays
     * empty until a proxy URL is obtained, and onDetach resets it.
     */
    private var cachedUrl = ""

    lateinit var binding: FragmentVideoDetailBinding

    /**
     * Set by playVideo and cleared by the prepare event, an error or onDetach. While it is true,
     * refresh clicks are ignored.
     */
    private var loading = false
    var handler = Handler(Looper.getMainLooper())

    var viewAttr = ViewAttr()

    /**
     * Internal so that HasVideoUriLambda can read its data source.
     */
    internal var player: VideoPlayer? = null

    /**
     * Set on each back path and when unlocking is declined, so that the next onPause skips
     * pausing. onPause then resets it.
     */
    private var backPressed = false

    var cardInfo: CardItemInfo? = null
    private var materialInfos: ArrayList<FunctionInfo> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoDetailBinding.inflate(inflater, container, false)

        // Falls back to a default ViewAttr when the argument is missing.
        viewAttr =
            arguments?.getParcelable("tag_attr") ?: ViewAttr()

        val url = arguments?.getString("tag_url")
        val title = arguments?.getString("tag_title") ?: ""
        binding.tvTitle.text = title

        val attach = arguments?.getBoolean("tag_attach") ?: false

        cardInfo = arguments?.getParcelable("tag_card_info")
        StatsLogger.upload(
            Keys104.Home.detail_card_show.name,
            cardId = getCardId())

        materialInfos =
            arguments?.getParcelableArrayList("tag_material_info") ?: arrayListOf()

        // Must be assigned before initListener, because that call registers this fragment on the
        // player.
        player = viewModel.streamAdapter

        initViewListener()

        initListener(url, attach)

        return binding.root
    }

    /**
     * Returns the card's topModuleId as text, or an empty string when there is no card.
     */
    private fun getCardId(): String {
        return cardInfo?.let { it.topModuleId.toString() } ?: ""
    }

    private fun initViewListener() {
        binding.back.setOnClickListener(this)
        binding.imageVideoCover.setOnClickListener(this)
        binding.tvApply.setOnClickListener(this)
        binding.root.setOnTouchListener(ConsumeTouchListener.INSTANCE)
        binding.lavRefreshVideo.setOnClickListener(this)
    }

    private fun initListener(url: String?, attach: Boolean) {
        player?.register(this)
        player?.setErrorListener(this)
        // Attaches a pre-draw listener that holds this fragment.
        binding.containerLayout.viewTreeObserver.addOnPreDrawListener(
            VideoDetailPreDrawListener(
                this
            )
        )
    }


    override fun clearViews() {
        viewCache.clear()
    }

    override fun onBackPressed(): Boolean {
        // While an ad is on screen, back is swallowed and backPressed stays false.
        if (AdShowingState.isShowing) {
            return true
        }
        // Set before super so that the onPause that follows leaves the player running.
        backPressed = true
        return super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                backPressed = true
                // Drops every pending callback and message on the handler before leaving.
                handler.removeCallbacksAndMessages(null)
                binding.rlLoadFail.setGone(true)
                requireActivity().onBackPressed()
            }
            R.id.lav_refresh_video -> {
                // Refresh order: with no network it shows a dialog and stops; while loading it
                // ignores the tap; otherwise it starts playback.
                if (!NetworkMonitorManager.getInstance().networkAvailable) {
                    requireActivity().let {
                        CommonConfirmDialog.show(
                            it,
                            R.layout.dialog_no_network_tips,
                            it.getString(R.string.DC_MainEditor_no_network_and_check),
                        )
                    }
                    return
                }
                if (loading) {
                    return
                }
                playVideo()
            }
            R.id.tv_apply -> {
                StatsLogger.upload(
                    Keys104.Home.detail_card_cli.name,
                    cardId = getCardId())
                // Effect-category cards must be unlocked first. When there is no card, the
                // comparison is against null.
                val isEffect = AppSettings.EFFECT_CATEGORY_ID == cardInfo?.defaultCategoryId
                if (isEffect) {
                    showUnlockDialog {
                        if (it) {
                            AlbumLauncher.startAlbumFromFragment(
                                fragment = this,
                                cardItemInfo = cardInfo,
                                materialInfo = materialInfos,
                                detectFaceView = true
                            )
                        } else {
                            // Declining to unlock marks the next pause as not needing to pause the
                            // player.
                            backPressed = true
                        }
                    }
                } else {
                    // With a null card the flags default to detectFaceView false, singleFace true,
                    // detectFace false and cameraFirst false.
                    AlbumLauncher.startAlbumFromFragment(
                        fragment = this,
                        cardItemInfo = cardInfo,
                        materialInfo = materialInfos,
                        detectFaceView = cardInfo?.isPlayableModule ?: false,
                        singleFace = cardInfo?.isNotDefaultModule ?: true,
                        detectFace = cardInfo?.isSpecialModule ?: false,
                        cameraFirst = cardInfo?.isTopModuleExcluded == true,
                    )
                }
            }
        }

    }

    /**
     * Subscribers get onUnlock(true) at once, synchronously. Everyone else gets the ad dialog,
     * which receives the lambda wrapped in an UnlockCallback.
     */
    private fun showUnlockDialog(onUnlock: (Boolean) -> Unit) {
        val context = requireActivity()
        if (PurchaseManager.isSubscribed()) {
            onUnlock(true)
        } else {
            WatchAdToUnlockDialog.createAndShow(context, 1, "-1", UnlockCallback(onUnlock))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Stops the loading animation, forgets the proxy URL and takes this fragment off the player's
     * two listener lists, undoing initListener.
     */
    override fun onDetach() {
        super.onDetach()
        setLoading(false)
        cachedUrl = ""
        player?.errorEventListeners?.remove(this)
        player?.playerEventListeners?.remove(this)
    }

    override fun onPause() {
        super.onPause()
        // A pause that follows a back action leaves playback alone. Any other pause pauses the
        // player.
        if (!backPressed) {
            player?.pause()
        }
        backPressed = false
    }

    override fun onResume() {
        super.onResume()
        player?.resume()
    }

    override fun onPlayerEvent(eventCode: Int, extras: Bundle?) {
        // Only this one event code is handled. It ends loading and hides both the failure layout
        // and the cover.
        if (eventCode == -99018) {
            setLoading(false)
            Logger2.debug("AAAAAA") { "准备开始播放" }
            binding.rlLoadFail.setGone(true)
            binding.imageVideoCover.setGone(true)
        }
    }

    /**
     * Every error code is handled the same way. The toast text depends only on whether the network
     * is available.
     */
    override fun onErrorEvent(errorCode: Int, extras: Bundle?) {
        setLoading(false)
        ToastUtils.show(
            if (NetworkMonitorManager.getInstance().networkAvailable) {
                "Failed to load the video, please try again"
            } else {
                requireContext().getString(R.string.DC_MainEditor_no_network_and_check)
            },
            Toast.LENGTH_LONG,
            Gravity.CENTER
        )
        binding.imageVideoCover.setGone(false)
        binding.rlLoadFail.setGone(false)
        binding.tvFailTips.setGone(false)
    }

    /**
     * Source order: the local file in cacheFile if it exists, else the remembered cachedUrl, else
     * a fresh proxy URL. For example, after a first proxy lookup, a second call reuses cachedUrl
     * without asking VideoCacheManager again.
     */
    fun playVideo() {
        val url: String? = cardInfo?.videoUrl
        val sourcePath = cacheFile.absolutePath + "/" + FileNameUtils.getFileName(url)
        Logger2.debug("AAAAA") {
            "videoDetail cardInfo.videoUrl[$url] " +
                    "缓存路径 $sourcePath"
        }
        setLoading(true)
        val dataSource = DataSource()
        // This local shadows the cacheFile field; it points at the specific file, not the
        // directory.
        val cacheFile = File(sourcePath)
        if (cacheFile.exists() && cacheFile.isFile) {
            val f = File(sourcePath)
            dataSource.setUri(Uri.fromFile(f))
        } else {
            if (cachedUrl.isNotEmpty()) {
                dataSource.setData(cachedUrl)
            } else {
                try {
                    val proxyServer = VideoCacheManager.getProxyServer()
                    // If the proxy server is null, the data is set to null and cachedUrl stays
                    // empty, so the next call looks the proxy up again.
                    val proxyUrl = proxyServer?.getProxyUrl(url)
                    dataSource.setData(proxyUrl)
                    cachedUrl = proxyUrl ?: ""
                } catch (e: Exception) {
                    // On an exception the data source keeps no data, and play is still called with
                    // it.
                    e.printStackTrace()
                }
            }
        }
        player?.play(binding.videoDetailContainer, dataSource)
    }

    /**
     * Keeps the loading flag and the refresh animation in step.
     */
    private fun setLoading(isLoading: Boolean) {
        loading = isLoading
        if (isLoading) {
            binding.lavRefreshVideo.playAnimation()
        } else {
            binding.lavRefreshVideo.pauseAnimation()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
