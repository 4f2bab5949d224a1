/*
 * Hosts the photo editor. start packs a picture path, an entry name, a parcelable and an
 * advance-step flag into the intent. onCreate copies these into FunctionManager params, registers
 * the editor functions, then either opens a purchase flow or builds the function stack through
 * handleNavigation. Back presses pass through the sharing state, FunctionManager's back listener
 * and its goBack before reaching the activity itself. Lifecycle callbacks drive the VideoPlayer
 * host, the banner ad proxy and network monitoring, and shares from the fragment go through
 * writeToFile into a LiveData observed by EditorShareObserver.
 */
package com.cs.bd.jaltanor.func.editor

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.ad.funcproxy.EditorAdBannerProxy
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.databinding.ActivityEditorBinding
import app.album.launch.AlbumLauncher
import app.editor.navigation.EditorResources
import app.editor.navigation.EndCallbackListener
import app.editor.navigation.FilterHistory
import app.editor.navigation.NavigationManager as FunctionManager
import app.editor.navigation.ShareBean
import app.editor.share.EditorCallback
import app.editor.share.EditorShareObserver
import app.editor.task.AttachView
import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonFunction
import com.cs.bd.jaltanor.func.editor.function.effect.EffectFunction
import com.cs.bd.jaltanor.func.editor.function.filters.FiltersFunction
import com.cs.bd.jaltanor.func.editor.function.hair.HairFunction
import com.cs.bd.jaltanor.func.editor.function.main.MainFunction
import com.cs.bd.jaltanor.func.editor.function.sticker.StickerFunction
import com.cs.bd.jaltanor.func.dorberen.DorbeRenFunction
import app.home.nav.HomeNavigator
import app.editor.listener.VideoPlayer
import com.cs.bd.jaltanor.func.home.viewmodel.HomeViewModel
import com.cs.bd.jaltanor.func.share.ShareFragment
import com.cs.bd.jaltanor.networkmonitor.NetworkMonitorManager
import com.cs.bd.jaltanor.purchase.PurchaseLauncher
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104.BannerAd
import com.cs.bd.jaltanor.statistics.Keys104.PicEdit
import com.cs.bd.jaltanor.statistics.Keys104.PicEditEffect
import com.cs.bd.jaltanor.statistics.Keys104.PicEditFilter
import com.cs.bd.jaltanor.statistics.Keys104.PicEditHairstyle
import com.cs.bd.jaltanor.statistics.Keys104.PicEditSticker
import app.stats.StatsLogger
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.cs.bd.jaltanor.util.ViewAttr
import app.ui.util.setGone
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.kk.taurus.playerbase.entity.DataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * 编辑页
 *
 * 不同入口都是共用的同一个 EditorActivity
 */
class EditorActivity : BaseActivity(), AttachView, ShareFragment.ShareCallback {

    companion object {

        /**
         * Intent extra keys written by start and read back in onCreate and handleNavigation.
         */
        private const val FROM_IMAGE = "FROM_IMAGE"

        private const val FROM_NAVIGATION = "FROM_NAVIGATION"

        private const val FROM_DATA = "FROM_DATA"

        private const val key_is_advance_step = "key_is_advance_step"

        /**
         * Names under which onCreate stores intent values with FunctionManager.putParam.
         */
        private const val ArgsData = "ArgsData"
        private const val ArgsPicture = "ArgsPicture"
        private const val ArgsIsAdvanceStep = "ArgsIsAdvanceStep"

        /**
         * No extra is checked here; a null whereFromNav later makes handleNavigation open only
         * FuncMain.
         */
        fun start(
            context: Context,
            picturePath: String,
            whereFromNav: String?,
            data: Parcelable?,
            advanceStep: Boolean,
        ) {
            val bundle = Bundle().apply {
                putString(FROM_IMAGE, picturePath)
                putString(FROM_NAVIGATION, whereFromNav)
                putParcelable(FROM_DATA, data)
                putBoolean(key_is_advance_step, advanceStep)
            }
            val intent =
                Intent(context, EditorActivity::class.java).apply { putExtras(bundle) }
            // A context that is not an Activity has no task to launch into, so startActivity needs
            // FLAG_ACTIVITY_NEW_TASK there.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }

    /**
     * Starts true, is changed only by setSkeletonEnabled and is read back through isRunning.
     */
    private var canGoBack = true

    /**
     * While true, onBackPressed only calls onBack, which sets it back to false; isResumed also
     * reports this value.
     */
    @JvmField var isSharing = false

    @JvmField var shareFragment: ShareFragment? = null

    @JvmField var isAdvanceStep = false

    @JvmField var cardItemInfo: CardItemInfo? = null

    @JvmField val viewAttr = ViewAttr()
    @JvmField var dataSource = DataSource()
    private val viewModel by lazy { getViewModel(HomeViewModel::class.java) }
    private var imagePath = ""
    @JvmField var functionHost = VideoPlayer(true)
    @JvmField var urlTag = ""
    /**
     * Lazy, so it is first built in onCreate by loadAdvert; it reads mViewBinding, which inflates
     * the layout at that point if that has not already happened.
     */
    val adProxy by lazy { EditorAdBannerProxy(this, mViewBinding.flAdContainer) }
    val mViewBinding by lazy { ActivityEditorBinding.inflate(layoutInflater) }
    override val isRunning: Boolean get() = canGoBack
    /**
     * Reports isSharing, not whether the activity is in the resumed state.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("isHostResumed") // Activity.isResumed() is final
    override val isResumed: Boolean get() = isSharing
    private val shareResult = MutableLiveData<ShareBean>()

    init {
        // Observing in the initializer binds the observer to this activity's lifecycle, so values
        // posted by writeToFile are delivered only while it is at least started.
        shareResult.observe(this, EditorShareObserver(this))
    }

    override fun initWindow() {
        // 不执行基类的默认实现
    }

    override val lifecycleOwner: LifecycleOwner get() = this
    override val context: Context get() = this

    /**
     * 获取卡片 id，用于日志统计
     */
    private fun getCardItemId(): String {
        // Falls back to 1 when the intent carried no card info, so a null cardItemInfo logs "1".
        return (cardItemInfo?.topModuleId ?: 1).toString()
    }

    /**
     * 跳转到打开时点击的功能
     */
    fun handleNavigation() {
        val fromNavigation = intent.getStringExtra(FROM_NAVIGATION)
        // With no entry name, only FuncMain is passed to FunctionManager's get operator, and no
        // page event is logged.
        if (fromNavigation == null) {
            FunctionManager["FuncMain"]
            return
        }

        // Only these four names log a page event; FuncCartoon, FuncDorbeRen and unknown names
        // still navigate but log nothing.
        when (fromNavigation) {
            "FuncEffect" ->
                StatsLogger.logOperation(PicEditEffect.f000_effect_page.name, extraTwo = getCardItemId())
            "FuncFilter" ->
                StatsLogger.logOperation(PicEditFilter.f000_filter_page.name, extraTwo = getCardItemId())
            "FuncSticker" ->
                StatsLogger.logOperation(PicEditSticker.f000_sticker_page.name, extraTwo = getCardItemId())
            "FuncHair" ->
                StatsLogger.logOperation(PicEditHairstyle.f000_hairstyle_page.name, extraTwo = getCardItemId())
        }

        // 依次压入主功能和目标功能，只有最后一个执行进入动画
        val names = arrayOf("FuncMain", fromNavigation)
        // LinkedHashMap keeps FuncMain ahead of the target so the target ends up on top. Names
        // without a registered entry are skipped, and an entry name of "FuncMain" leaves a single
        // entry.
        val functions = LinkedHashMap<String, FunctionManager.NavigationFunction>()
        for (name in names) {
            val entry = FunctionManager.functions[name]
            if (entry != null) {
                functions[name] = entry
            }
        }
        if (functions.isNotEmpty()) {
            val lastIndex = functions.size - 1
            // Each function is pushed as a node linked to the previous current one and hidden. For
            // "FuncHair", index 0 builds FuncMain, and index 1 builds FuncHair and is the only one
            // to run transitionTo.
            functions.entries.forEachIndexed { index, entry ->
                val previous = FunctionManager.current
                val function = entry.value.create()
                FunctionManager.current = FunctionManager.NavigationNode(entry.key, function, previous)
                function.onHide()
                if (index == lastIndex) {
                    val animator: android.animation.Animator? = function.transitionTo(null)
                    // With no animator, all three enter steps run at once, in the same order as
                    // the animated path. With an animator, onPause is left to
                    // EndCallbackListener.
                    if (animator == null) {
                        function.onEnter()
                        function.onExit()
                        function.onPause()
                    } else {
                        function.onEnter()
                        function.onExit()
                        val set = AnimatorSet()
                        set.play(animator)
                        set.addListener(EndCallbackListener(function))
                        set.start()
                    }
                }
            }
        }
    }

    override fun close() {
        // In the advance step, home is started with argument 1 before this activity finishes;
        // otherwise it just finishes.
        if (isAdvanceStep) {
            // 返回首页
            HomeNavigator.startHome(this, 1)
            finish()
        } else {
            finish()
        }
    }

    override fun setSkeletonEnabled(enable: Boolean) {
        // Records the flag that isRunning returns.
        canGoBack = enable
    }

    override val fadeContainer: ViewGroup get() = mViewBinding.flPreviewContainer
    override val lowerContainer: ViewGroup get() = mViewBinding.flFunctionContainer
    override val upperContainer: ViewGroup get() = mViewBinding.flTitleContainer
    override fun onBackPressed() {
        // Back is ignored while loading; while sharing, it only closes the share fragment.
        if (isLoading) return
        if (isSharing) return onBack()

        // 第 1 层返回控制
        FunctionManager.backListener?.onBack()?.let {
            // A null listener or a false result falls through to goBack.
            if (it) return // 被拦截
        }

        // 第 2 层跳转返回
        if (FunctionManager.goBack()) return

        // 第 3 层返回页面的返回
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        // FunctionManager is reached statically, so reset clears nodes and params left by an
        // earlier editor before new params are stored.
        FunctionManager.reset()
        // The picture path is stored wrapped in a FilterHistory rather than as a plain string.
        intent.getStringExtra(FROM_IMAGE)?.let { FunctionManager.putParam(ArgsPicture, FilterHistory(it)) }
        intent.getParcelableExtra<Parcelable>(FROM_DATA)?.let { FunctionManager.putParam(ArgsData, it) }
        // The same FROM_DATA extra feeds both the navigation param and cardItemInfo.
        cardItemInfo = intent.getParcelableExtra(FROM_DATA)
        isAdvanceStep = intent.getBooleanExtra(key_is_advance_step, false)

        // Only sets the stored flag; nothing here clears it.
        if (isAdvanceStep) StoreKit.mmkv.putBoolean("key_is_showed_advance", true) // false -> true

        FunctionManager.putParam(ArgsIsAdvanceStep, isAdvanceStep)
        StatsLogger.logOperation(PicEdit.f000_edit_photo.name, extraTwo = getCardItemId())

        // FuncMain is registered as an instance built now, and the rest as lambdas that are called
        // by create() in handleNavigation. Every registration must come before handleNavigation,
        // which reads FunctionManager.functions.
        FunctionManager.registerFunction("FuncMain", MainFunction(this, getCardItemId()))
        FunctionManager.registerFunction("FuncFilter") { FiltersFunction(this, cardItemInfo) }
        FunctionManager.registerFunction("FuncEffect") { EffectFunction(this, cardItemInfo) }
        FunctionManager.registerFunction("FuncHair") { HairFunction(this, cardItemInfo) }
        FunctionManager.registerFunction("FuncSticker") { StickerFunction(this, cardItemInfo) }
        FunctionManager.registerFunction("FuncCartoon") { CartoonFunction(this, cardItemInfo) }
        FunctionManager.registerFunction("FuncDorbeRen") { DorbeRenFunction(this, cardItemInfo) }
        // When the advance step needs purchase "3", handleNavigation is not called here; the
        // purchase flow gets an EditorCallback holding this activity.
        if (isAdvanceStep && PurchaseManager.isPurchaseNeeded("3")) {
            PurchaseLauncher.launchDefault(this, "3", EditorCallback(this))
        } else {
            handleNavigation()
        }
        // 广告
        adProxy.loadAdvert()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Undoes the register done in onStart.
        NetworkMonitorManager.getInstance().unregister(this)
        functionHost.release()
        FunctionManager.reset()
        // 删除临时文件，遇到删除失败即停止
        CoroutineScope(Dispatchers.IO).launch {
            val temp = File(EditorResources.getTempDirectory())
            if (temp.exists() && temp.isDirectory) {
                temp.listFiles()?.forEach { file ->
                    if (!file.delete()) return@launch
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback in the function host follows the activity's pause and resume.
        functionHost.pause()
    }

    override fun onResume() {
        super.onResume()
        functionHost.resume()
        // For subscribers the banner is hidden on resume. onStart clears isStopped, so after a
        // normal start this branch runs.
        if (PurchaseManager.isSubscribed()) {
            val proxy = adProxy
            if (!proxy.isStopped) {
                proxy.isAdHidden = true
                proxy.adContainer.setGone(true)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        adProxy.isStopped = false
        NetworkMonitorManager.getInstance().register(this)
    }

    override fun onStop() {
        super.onStop()
        val proxy = adProxy
        // Marking the proxy stopped keeps onResume from hiding the container until onStart clears
        // the flag.
        proxy.isStopped = true
        val manager = AdManager.instance
        val adUnitId = proxy.adId.toString()
        val ad = manager.getAdHolder().getFreshAdData(adUnitId)
        // Only when the holder still has fresh data for this ad id is a close event logged and
        // that data dropped.
        if (ad != null) {
            StatsLogger.logOperation(BannerAd.banner_ad_close.name, entrance = "2", extraTwo = proxy.getStatsRemark())
            AdManager.instance.getAdHolder().removeAdData(proxy.adId.toString())
        }
    }

    override fun writeToFile(file: File, shareType: String) {
        // postValue may be called from any thread; several posts before delivery leave only the
        // last value for the observer.
        shareResult.postValue(ShareBean(file, shareType))
    }

    override fun onChangePic() {
        // In the advance step the album opens in mode 0 before this activity finishes; otherwise
        // it only finishes.
        if (isAdvanceStep) {
            AlbumLauncher.startAlbumForMode(this, 0)
        }
        finish()
    }

    override fun showLoading(show: Boolean, delay: Long?, callback: (() -> Unit)?) {
        super.showLoading(show, delay, callback)
    }

    /**
     * Passes flag as show and time as delay to showLoading.
     */
    override fun requestWithCallback(flag: Boolean, time: Long?, callback: () -> Unit) = showLoading(flag, time, callback)

    override fun onShare() {}

    override fun onBack() {
        // Does nothing when no share fragment is set. Otherwise it clears isSharing, updates the
        // preview position, removes the fragment, stops the host playback and hides the video
        // preview container.
        shareFragment?.let {
            isSharing = false
            it.updatePreviewPosition()
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commit()
            functionHost.stop()

            mViewBinding.videoPreviewContainer.setGone(true)
        }
    }
}
