/*
 * Runs the sharing screen shown after a result is made. onCreateView reads the fragment arguments,
 * wires every button to onClick, logs a show event and starts a banner ad in the ad container. The
 * share buttons build an ACTION_SEND intent with the stored MIME type and pass it, together with
 * urlTag, to a VideoShareTask or to ShareIntents. Back, share and change-picture taps are reported
 * through ShareCallback, while the home button may request an interstitial through ShareAdProxy.
 * isAdLoading blocks repeat home taps and back presses while that request runs, and backPressed
 * tells onPause whether to leave the player running.
 */
package com.cs.bd.jaltanor.func.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.ad.funcproxy.ShareAdProxy
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.databinding.FragmentShareBinding
import com.cs.bd.jaltanor.func.home.viewmodel.HomeViewModel
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.uiBase.BaseFragment
import com.cs.bd.jaltanor.util.ViewAttr
import com.jaltanor.editor.R

import app.abtest.config.Ab1194Config
import ads.interstitial.BannerAd
import app.editor.listener.VideoPlayer
import app.share.ui.ConsumeTouchListener
import app.share.ui.ShareAnimationRunnable
import app.share.ui.ShareChooserCallback
import app.share.ui.ShareIntents
import app.share.ui.ShareLoadingCallback
import app.share.ui.SharePreDrawListener
import app.log.VideoShareTask
import app.home.nav.HomeNavigator
import app.stats.StatsLogger
import app.ui.util.setGone
import d.m.a.h.event.FinishAlbumActivityEvent
import d.m.a.h.event.FinishEditorActivityEvent
import app.ui.statusbar.StatusBarTint
import lib.events.bus.EventBusHolder

class ShareFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set to true when a home tap starts the ad flow. While it is true, onBackPressed swallows the
     * back press and later home taps do nothing. onCreateView resets it to false.
     */
    var isAdLoading = false
    private var isShowChangePic = false
    var cardItem: CardItemInfo? = null
    private val viewModel: HomeViewModel by lazy { getViewModel(HomeViewModel::class.java) }
    private lateinit var fromSource: String
    var player: VideoPlayer? = null
    @JvmField var viewAttr = ViewAttr()
    lateinit var binding: FragmentShareBinding
    var callback: ShareCallback? = null

    private lateinit var adProxy: ShareAdProxy
    private var nativeAd: BannerAd? = null
    /**
     * Set by the back button and by system back so that the next onPause skips pausing the player.
     * onPause clears it every time.
     */
    internal var backPressed = false
    /**
     * Used as the share target by every share branch. It is empty when the argument is missing.
     */
    var urlTag : String = ""
    var shareType : String = "video/*"
    /**
     * Changes the stats ids, the BannerAd flag and the entrance number that exitShare passes to
     * the home screen.
     */
    private var isAdvanceStep : Boolean = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentShareBinding.inflate(inflater, container, false)
        cardItem = arguments?.getParcelable("card_item_info")
        fromSource = arguments?.getString("from") ?: "from_editor"
        viewAttr = arguments?.getParcelable<ViewAttr>("attr_tag") ?: ViewAttr()
        urlTag = arguments?.getString("url_tag") ?: ""
        shareType = arguments?.getString("share_type") ?: "video/*"
        isAdvanceStep = arguments?.getBoolean("is_advance_step") ?: false
        isShowChangePic = arguments?.getBoolean("is_show_change_pic") ?: false
        // Taken from the shared HomeViewModel and may be null. Every player call is null-safe.
        player = viewModel.streamAdapter
        binding.back.setOnClickListener(this)
        binding.navHome.setOnClickListener(this)
        binding.facebookShare.setOnClickListener(this)
        binding.instagramShare.setOnClickListener(this)
        binding.tiktokShare.setOnClickListener(this)
        binding.otherShare.setOnClickListener(this)
        binding.flShare.setOnClickListener(this)
        binding.root.setOnTouchListener(ConsumeTouchListener.INSTANCE)
        binding.flChangePic.setOnClickListener(this)
        // The change-picture button stays hidden unless the caller passed is_show_change_pic =
        // true.
        binding.flChangePic.setGone(!isShowChangePic)
        StatsLogger.logOperation(operationCode = Keys104.Share.share_show.name, extraOne = getCardId(), entrance = getFromSource())
        binding.containerLayout.viewTreeObserver.addOnPreDrawListener(SharePreDrawListener(this))
        // Destroys any earlier banner before replacing it, in case the view is rebuilt while this
        // fragment instance is kept.
        nativeAd?.destroyAd()
        nativeAd = BannerAd(requireContext(), 3, isAdvanceStep, binding.flAdContainer)
        nativeAd?.loadAd()
        isAdLoading = false
        // Built anew with each view. Only the nav_home branch uses it, and as a lateinit it throws
        // if read before onCreateView.
        adProxy = ShareAdProxy(ShareLoadingCallback(this), "-1", 1)
        return binding.root
    }

    /**
     * 获取当前合成的模板
     */
    fun getCardId(): String {
        // Examples: a normal step with topModuleId 12 gives "12", a missing card or id gives "1",
        // and an advance step always gives "0".
        return if (!isAdvanceStep) {
            cardItem?.topModuleId?.toString() ?: "1"
        } else {
            "0"
        }
    }

    fun getFromSource(): String? {
        // Cases: editor with a normal step gives "1", editor with an advance step gives null, and
        // any other source gives "2".
        return if (fromSource == "from_editor") {
            if (isAdvanceStep) {
                null
            } else {
                "1"
            }
        } else {
            "2"
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tints the status bar at alpha 255 while attached. onDetach resets the alpha to UNSET
        // (0).
        StatusBarTint.setColor(requireActivity(), resources.getColor(R.color.mainThemeColor), 255)
        // On the first attach nativeAd is still null, since it is only created in onCreateView, so
        // this only matters on a later re-attach.
        nativeAd?.shown = false
    }

    override fun onDetach() {
        super.onDetach()
        StatusBarTint.setColor(requireActivity(), resources.getColor(R.color.mainThemeColor), UNSET)
        nativeAd?.destroyAd()
    }

    override fun onPause() {
        super.onPause()
        // Leaving through back keeps the player running. Any other pause, such as going into the
        // background or opening a share chooser, pauses it.
        if (!backPressed) {
            player?.pause()
        }
        backPressed = false
    }

    override fun onResume() {
        super.onResume()
        player?.resume()
    }

    fun setButtonsAlpha(visible: Boolean) {
        // Fades six header views over 400 ms. Only alpha changes, so visibility and layout stay
        // the same.
        val alpha = if (visible) 1.0f else 0.0f
        binding.back.animate().alpha(alpha).setDuration(400)
        binding.tvTitle.animate().alpha(alpha).setDuration(400)
        binding.ivTitleIcon.animate().alpha(alpha).setDuration(400)
        binding.line1.animate().alpha(alpha).setDuration(400)
        binding.line2.animate().alpha(alpha).setDuration(400)
        binding.tvMsg.animate().alpha(alpha).setDuration(400)
    }

    fun updatePreviewPosition() {
        // Reads the container's screen position now and posts it to the runnable, which runs in a
        // later message-loop pass.
        val location = IntArray(2)
        binding.containerLayout.getLocationOnScreen(location)
        binding.containerLayout.post(ShareAnimationRunnable(this, location))
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press while an interstitial request is in progress.
        if (isAdLoading) {
            return true
        }
        backPressed = true
        return super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                StatsLogger.logOperation(operationCode = Keys104.Share.share_back_cli.name, extraOne = getCardId(), entrance = getFromSource())
                backPressed = true
                callback?.onBack()
            }
            R.id.fl_share -> {
                StatsLogger.logOperation(operationCode = Keys104.Share.share_cli.name, extraOne = getCardId(), entrance = getFromSource())
                callback?.onShare()
                // Assumes the fragment is attached to an Activity; the cast throws otherwise.
                val activity = context as Activity
                val title = requireContext().getString(R.string.DC_ShareView_title)
                val intent = Intent(Intent.ACTION_SEND)
                // The URI grants let the receiving app open the shared content. NEW_TASK lets the
                // intent start outside the caller's task.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setType(shareType)
                // AsyncTask.execute runs the task on the shared serial background executor. The
                // callback holds the prepared intent and the chooser title.
                AsyncTask.execute(VideoShareTask(urlTag, activity, ShareChooserCallback(intent, activity, title)))
            }
            R.id.other_share -> {
                val activity = context as Activity
                val intent = Intent(Intent.ACTION_SEND)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setType(shareType)
                // Same intent as fl_share, but with no stats, no ShareCallback call and a fixed
                // chooser title.
                AsyncTask.execute(VideoShareTask(urlTag, activity, ShareChooserCallback(intent, activity, "分享")))
            }
            R.id.facebook_share -> {
                // The platform branches pass the same type, urlTag and title and differ only in
                // the target platform.
                ShareIntents.shareToPlatform(context as Activity, shareType, urlTag, "分享", ShareSource.SharePlatform.FACEBOOK)
            }
            R.id.instagram_share -> {
                ShareIntents.shareToPlatform(context as Activity, shareType, urlTag, "分享", ShareSource.SharePlatform.INS)
            }
            R.id.tiktok_share -> {
                ShareIntents.shareToPlatform(context as Activity, shareType, urlTag, "分享", ShareSource.SharePlatform.TIK_TOK)
            }
            R.id.fl_change_pic -> {
                StatsLogger.logOperation(operationCode = Keys104.Share.share_exchange_click.name, extraOne = getCardId(), entrance = getFromSource())
                callback?.onChangePic()
            }
            // Uses run so that return@run leaves only this branch of the when.
            R.id.nav_home -> run {
                StatsLogger.logOperation(operationCode = Keys104.Share.share_home_cli.name, extraOne = getCardId(), entrance = getFromSource())
                //通知页面关闭
                EventBusHolder.getInstance().post(FinishAlbumActivityEvent(true))
                if (isAdLoading) {
                    return@run
                }
                // Set before the request so that further taps and back presses are ignored until
                // something resets it.
                isAdLoading = true
                val proxy = adProxy
                // 非付费用户且配置允许时先请求插屏广告，否则直接结束
                if (!PurchaseManager.isVip() && Ab1194Config.isEntranceEnabled(-1L)) {
                    // Clears hasShown so a new ad can be shown. The ad id "-1" and position 1 come
                    // from the constructor call in onCreateView.
                    proxy.hasShown = false
                    proxy.callback.setVisible(true)
                    AdManager.instance.loadAd(proxy.callback.getContext(), proxy.adId, proxy)
                    StatsLogger.logOperation(Keys104.interAd.inter_ad_request.name, entrance = proxy.adPosition.toString())
                } else {
                    // Skips the ad request and calls hide on the callback directly.
                    proxy.callback.hide()
                }
            }
        }
    }


    /**
     * Lets the host react to back, share and change-picture taps. Only onClick calls it, and a
     * null callback means these taps only log stats.
     */
    interface ShareCallback {
        fun onShare()
        fun onBack()
        fun onChangePic()
    }

    companion object {
        const val UNSET = 0

        @JvmStatic
        fun exitShare(fragment: ShareFragment) {
            // Does nothing once the fragment is detached. Otherwise it posts the finish-editor
            // event, opens home with entrance 1 for an advance step or 3 otherwise, then finishes
            // the host activity.
            val context = fragment.context ?: return
            val from = (if (fragment.isAdvanceStep) 1 else 3)
            EventBusHolder.getInstance().post(FinishEditorActivityEvent(true))
            HomeNavigator.startHome(context, from)
            fragment.activity?.finish()
        }
    }
}
