/*
 * Shows an AI age-transformation result beside the original photo and lets the user pick other age
 * templates from a nested list to regenerate it. onCreate reads the launch extras, records
 * intro-completion state, wires the save, back and contrast listeners and builds the adapter;
 * initSceneData then loads templates from the network, falls back to bundled JSON when the list is
 * empty, and preselects the template matching the current one. Tapping a template regenerates
 * directly when its id is already in savedTemplateIds or no ad can be shown; otherwise it goes
 * through an interstitial flow handled by JalvoLinAdListener. Saving renders the result layout to
 * a PNG, and when storage permission is missing the bottom sheets let the user request it or open
 * settings, after which onResume retries the save.
 */
package com.cs.bd.jaltanor.func.calbetor

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.toColorInt
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cs.bd.prinerel.data.http.model.vrf.Event
import com.cs.bd.jaltanor.AppConfig
import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.ad.funcproxy.TalmeRenAdProxyLoadAction as TalmeRenAdProxyLoad
import com.cs.bd.jaltanor.components.http.BooleanTypeAdapter
import com.cs.bd.jaltanor.components.retrofit.BaseRequest
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.jalvolin.JalvoLinSceneParentItemDTO
import com.cs.bd.jaltanor.data.bean.jalvolin.FuseFaceTemplatesDTO
import com.cs.bd.jaltanor.databinding.ActivityCalbeTorBinding
import com.cs.bd.jaltanor.func.calbetor.adapter.JalvoLinSceneParentAdapter
import com.cs.bd.jaltanor.func.calbetor.util.JalvoLinSceneParentDiffCallback
import com.cs.bd.jaltanor.func.calbetor.viewmodel.FuseFaceTemplatesCallback as JalvoLinTemplatesCallback
import com.cs.bd.jaltanor.func.calbetor.viewmodel.JalvoLinViewModel
import com.cs.bd.jaltanor.func.calbetor.widget.PermissionDeniedBottomSheet
import com.cs.bd.jaltanor.func.calbetor.widget.PermissionDeniedForeverBottomSheet
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.google.gson.GsonBuilder
import com.jaltanor.editor.R
import ads.interstitial.ChainedInterstitialListener
import ads.interstitial.InterstitialAdLoader
import app.ad.cache.AdListener
import app.jalvolin.click.JalvoLinAdListener
import app.jalvolin.click.JalvoLinPermissionClickListener
import app.jalvolin.click.JalvoLinSaveClickListener
import app.jalvolin.click.JalvoLinTouchListener
import app.jalvolin.click.PermissionResultCallback
import app.jalvolin.click.ScrollToPositionRunnable
import d.m.a.h.p.i.intro.IntroStateStore
import app.network.request.ModuleSignedRequest
import app.network.request.ResultCallback
import app.jaltanor.core.business.config.DeviceInfo
import app.jaltanor.core.business.config.ProductIds
import app.stats.StatsLogger
import app.log.ImageSaver
import app.log.ToastUtils
import app.ui.util.TimerManager
import app.ui.util.setVisible
import app.prinerel.event.EventBroadcaster
import app.dialog.popup.params.DialogParams
import app.dialog.popup.params.dialogParams
import app.common.TextFormatUtils
import com.jaeger.library.StatusBarUtil as StatusBarUtils
import app.alliance.usage.CommonUtils
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Acts as the AdListener passed to InterstitialAdLoader; five callbacks are empty and the other
 * four forward their arguments to CommonUtils helpers.
 */
class JalvoLinResultActivity : BaseActivity(), AdListener {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every view reference
     * in this class goes through it.
     */
    private val binding by lazy {
        ActivityCalbeTorBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity through ViewModelProvider; it runs the generation, resolves the
     * initial template id and is also handed to the templates callback.
     */
    private val aiTalmeRenViewModel by lazy {
        ViewModelProvider(this)[JalvoLinViewModel::class.java]
    }

    /**
     * Path of the user's source photo: fed to every generation request and loaded into ivOrigin by
     * Glide; stays empty when the launch intent has no extras.
     */
    private var originPath: String = ""
    private var fromIntro: Boolean = false
    /**
     * Overwritten with the new file path when a generation succeeds and reset to empty when it
     * fails or times out.
     */
    private var resultPath: String = ""
    /**
     * Already lowercased by start(); initSceneData treats only "male" as the male fallback list,
     * and every other value gets the second list.
     */
    private var gender: String = "female"
    private var isInAdvanceStep: Boolean = false
    /**
     * The field starts at -1, but onCreate reads the extra with a default of 0 whenever extras
     * exist.
     */
    private var selectedTemplateId: Int = -1
    private var age: Int = 5
    /**
     * Template id resolved by the view model from gender, age and selectedTemplateId; it decides
     * the initial selection and seeds savedTemplateIds on the first tap.
     */
    private var preTemplateId = 0
    /**
     * Public JVM field so the click and permission helpers can read it directly; onResume and
     * showPermission both check or request this permission.
     */
    @JvmField val storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    private lateinit var storePermissionLauncher: ActivityResultLauncher<String>
    /**
     * Set just before the settings page opens and cleared on the next onResume, so the retry in
     * onResume runs once per visit to settings.
     */
    private var returningFromSettings = false

    /**
     * onCreate marks this index as shown in shownFlags.
     */
    private var selectedIndex = 5
    private lateinit var adapter: JalvoLinSceneParentAdapter
    private val shownFlags = mutableMapOf<Int, Boolean>()
    private var sceneItems: List<JalvoLinSceneParentItemDTO> = emptyList()
    lateinit var parentSceneRv: RecyclerView
    private lateinit var adProxy: InterstitialAdLoader
    /**
     * Comma-separated ids of templates already generated in this session. Example: preTemplateId
     * 909, user taps 925; the list becomes "909" on the tap, 925 is absent so the ad path runs,
     * and a successful generation makes it "909,925", so a later tap on 925 skips the ad.
     */
    private var savedTemplateIds = ""
    companion object {
        private const val ARGS_IS_FROM_INTRO = "args_is_from_intro"
        private const val ARGS_ORIGIN_IMG_PATH = "args_origin_img_path"
        private const val ARGS_RESULT_IMG_PATH = "args_result_img_path"
        private const val ARGS_GENDER = "args_gender"
        private const val ARGS_IS_IN_ADVANCE_STEP = "args_is_in_advance_step"
        private const val ARGS_CARD_ITEM_INFO = "args_card_item_info"
        private const val ARGS_SELECT_TEMPLATES_ID = "args_select_templates_id"
        private const val ARGS_AGE = "args_age"

        /**
         * Packs every argument into extras under the companion keys; gender is lowercased with the
         * default locale before it is stored, and the card info is read back as a Parcelable in
         * onCreate.
         */
        fun start(
            context: Context,
            fromIntro: Boolean,
            originImgPath: String,
            resultImgPath: String,
            gender: String,
            isInAdvanceStep: Boolean,
            cardItemInfo: CardItemInfo?,
            selectTemplatesId: Int,
            age: Int
        ) {
            val starter = Intent(context, JalvoLinResultActivity::class.java)
            starter.putExtra(ARGS_IS_FROM_INTRO, fromIntro)
            starter.putExtra(ARGS_ORIGIN_IMG_PATH, originImgPath)
            starter.putExtra(ARGS_RESULT_IMG_PATH, resultImgPath)
            starter.putExtra(ARGS_GENDER, gender.lowercase(Locale.getDefault()))
            starter.putExtra(ARGS_IS_IN_ADVANCE_STEP, isInAdvanceStep)
            starter.putExtra(ARGS_CARD_ITEM_INFO, cardItemInfo)
            starter.putExtra(ARGS_SELECT_TEMPLATES_ID, selectTemplatesId)
            starter.putExtra(ARGS_AGE, age)
            context.startActivity(starter)
        }
    }

    /**
     * Smooth-scrolls the outer list to the parent row, then posts ScrollToPositionRunnable so the
     * child scroll runs after the pending layout pass; it does nothing unless the layout manager
     * is a LinearLayoutManager, which onCreate installs.
     */
    private fun scrollToSelected(parentIndex: Int, childIndex: Int) {
        if (parentSceneRv.layoutManager !is LinearLayoutManager) return
        parentSceneRv.smoothScrollToPosition(parentIndex)
        parentSceneRv.post(ScrollToPositionRunnable(this, parentIndex, childIndex))
    }

    override fun onAdLoaded() {
    }

    override fun onAdLoadStarted(str: String) {
        CommonUtils.onAdClosed(this, str)
    }

    override fun onAdShown() {
    }
    override fun onAdClicked() {
    }

    override fun onAdError(i: Int, str: String) {
        CommonUtils.onEvent(this, str)
    }

    override fun onAdRewarded(str: String?) {
        CommonUtils.onAdClicked(this, str)
    }

    override fun onAdFailed(i: String, i1: Int, str: String) {
        CommonUtils.onAdEvent(this, i, str)
    }

    override fun onAdDislikeClicked(view: View?) {
    }

    override fun onAdClosed() {
    }
    /**
     * Only acts when returning from the settings page opened by the forever-denied sheet: it
     * rechecks the permission and either saves or shows the failure toast.
     */
    override fun onResume() {
        super.onResume()
        if (returningFromSettings) {
            returningFromSettings = false
            if (CommonUtils.hasPermissions(this, storagePermission)) {
                savePhotoWithAiTips()
            } else {
                // 授权后没生效，给点温柔提示
                ToastUtils.show("保存失败，需要存储权限")
            }
        }
    }


    /**
     * Shows loading, runs fullGenerateAgingResult in an async child of lifecycleScope and waits
     * for it for at most 30 s; on success it displays the file, logs the click, moves the adapter
     * selection and records the template id, and on failure it clears resultPath and shows the
     * request-failed toast.
     */
    fun generateAgingResult(age: Int, templateId: Int, parentPos: Int, childPos: Int
    ) {
        setLoading(true)
        lifecycleScope.launch {
            val resultAsync = async {
                aiTalmeRenViewModel.fullGenerateAgingResult(
                    context = this@JalvoLinResultActivity,
                    filePath = originPath,
                    targetAge = age,
                    fuseFaceTemplateId = templateId,
                    isFromIntroduce = fromIntro
                )
            }

            // path is null when the 30 000 ms limit passes before the result arrives, or if the
            // call itself returns null.
            val path = withTimeoutOrNull(30_000L) {
                resultAsync.await()
            }
            setLoading(false)
            if (path != null) {
                // 设置为 ImageView 的图片
                resultPath = path
                // Decoded on the main thread; decodeFile yields null for an unreadable file, which
                // clears the image.
                val bitmap = BitmapFactory.decodeFile(path)
                binding.ivResult.setImageBitmap(bitmap)
                binding.ivOrigin.setVisible(false)
                // Example: fromIntro true and template 925 log source "47_925" with position "1";
                // outside the intro the position is "2".
                StatsLogger.logOperation(
                    operationCode = "ai_age_result_page_click",
                    source = "47_" + templateId,
                    extraOne = "1",
                    position = (if (fromIntro) 1 else 2).toString()
                )
                // The selection is set before notifyDataSetChanged so the rebind highlights the
                // new item, and the scroll is posted so it runs after that rebind is laid out.
                adapter.selectedParentPosition = parentPos
                adapter.selectedChildPosition = childPos
                adapter.notifyDataSetChanged()
                parentSceneRv.post {
                    scrollToSelected(parentPos, childPos)
                }
                // Splitting on commas checks the whole id, so 92 is not found inside "925".
                if (!savedTemplateIds.split(",").contains(templateId.toString())) {
                    savedTemplateIds += "," + templateId
                }
            }else{
                resultPath = ""
                ToastUtils.showResource(R.string.DC_request_fail)
            }
        }
    }

    /** For the click helpers: the result belongs to the AI-age intro flow. */
    val isJalvoLin: Boolean get() = fromIntro
    /** For the click helpers: back goes home (the result was reached from an advance step). */
    val shouldGoHome: Boolean get() = isInAdvanceStep
    /**
     * Thin wrappers used by the click helpers, which reach the activity only through these public
     * names.
     */
    fun saveImage() = savePhotoWithAiTips()
    fun updatePreview(visible: Boolean) = setResultVisible(visible)
    fun showPermissionDialog(hasForever: Boolean) = showPermission(hasForever)

    /**
     * Renders rlResult, the result image together with its tips, to a PNG named design_<current
     * millis> in the MyAppScreenshots folder on the IO dispatcher.
     */
    fun savePhotoWithAiTips() {
        // 先显示loading

        setLoading(true)
        // 启动协程在后台线程执行保存逻辑
        lifecycleScope.launch(Dispatchers.IO) {
            ImageSaver.saveViewAsImage(
                this@JalvoLinResultActivity,
                binding.rlResult,
                "MyAppScreenshots",
                "design_${System.currentTimeMillis()}",
                Bitmap.CompressFormat.PNG
            )
            // Keeps the loading indicator up for a further second after the save before the
            // success toast shows on the main thread.
            delay(1000L)
            withContext(Dispatchers.Main) {
                setLoading(false)
                ToastUtils.show(getString(R.string.DC_save_success), Toast.LENGTH_LONG, Gravity.CENTER)
            }
        }
    }
    /**
     * The result layout and its tips text are shown together while the original image is hidden,
     * and the reverse; updatePreview delegates here.
     */
    fun setResultVisible(visible: Boolean) {
        binding.ivOrigin.setVisible(!visible)
        binding.rlResult.setVisible(visible)
        binding.tvAiTips2.setVisible(visible)
    }
    /**
     * hasForever true offers a sheet that opens the system page from
     * CommonUtils.getAutoStartIntent and arms returningFromSettings; false offers a sheet that
     * runs the runtime request, whose result goes to PermissionResultCallback.
     */
    fun showPermission(hasForever:Boolean) {
        if (hasForever){
            val sheet = PermissionDeniedForeverBottomSheet(this)
            sheet.onNavSetting = {
                // 标记状态：我们要去系统页了
                returningFromSettings = true

                // 去系统设置页
                val intent = CommonUtils.getAutoStartIntent(this)
                startActivity(intent)
                sheet.dismiss()
            }
            // Both sheets share the same cancelable, dimmed setup with a black mask at alpha B3.
            sheet.dialogParams = DialogParams().apply {
                cancelable = true
                maskColor = "#B3000000".toColorInt()
                isDimBackground = true
            }
            sheet.show()
        } else {
            val sheet = PermissionDeniedBottomSheet(this)
            sheet.onReqPermission = {
                // 真正动手申请系统权限
                storePermissionLauncher.launch(storagePermission)
                sheet.dismiss()
            }

            sheet.dialogParams = DialogParams().apply {
                cancelable = true
                maskColor = "#B3000000".toColorInt()
                isDimBackground = true
            }
            sheet.show()
        }
    }
    /**
     * Suspends on the IO dispatcher until the templates callback resumes it, falls back to bundled
     * data when the result is empty, fills the adapter, finds the position of preTemplateId and
     * scrolls to it once the list has laid out.
     */
    private fun initSceneData() {
        lifecycleScope.launch{
            withContext(Dispatchers.IO){
                // The coroutine resumes from JalvoLinTemplatesCallback, which also receives gender
                // and the view model. The request's own timeout is 30 s.
                sceneItems = suspendCancellableCoroutine { cont ->
                    val mStartTime = Ref.LongRef()
                    // Start time and first-request flag live in Ref holders, so the callback can
                    // read and update the same values.
                    mStartTime.element = System.currentTimeMillis()
                    var isFirstRequest = Ref.BooleanRef()
                    isFirstRequest.element = true
                    val callbackListener = JalvoLinTemplatesCallback(mStartTime, isFirstRequest, cont, gender, aiTalmeRenViewModel)
                    // DeviceInfo.buildUrl builds the full address, and the bare path is passed to
                    // the request as well.
                    val url = DeviceInfo.buildUrl("/public/api/v1/config/fuse_face/templates")
                    val callback =
                        ResultCallback(
                            Array<FuseFaceTemplatesDTO>::class.java,
                            callbackListener
                        )
                        val request: ModuleSignedRequest = ModuleSignedRequest(
                        url,
                        BaseRequest.Method.get,
                        "/public/api/v1/config/fuse_face/templates",
                        timeoutSeconds = 30L
                    )
                    request.callback = callback
                    // Enqueued with the activity as context; the coroutine stays suspended until
                    // the callback resumes cont.
                    request.enqueue(this@JalvoLinResultActivity)
                }
            }

            // 离开协程后再判空
            if (sceneItems.isEmpty()) {
                // Each fallback is one parent with three children aged 5, 10 and 18 for module 47;
                // gender alone chooses between the m list and the w list.
                val localMock = if (gender.lowercase(Locale.ROOT) == "male") {
                    "[{\"childItems\":[{\"age\":5,\"create_date\":1720765300000,\"description\":\"age5;m\",\"gender\":\"m\",\"image_resource\":\"http://cdn.example/2024-07-17/material/7wt2/u3hLluE8.png\",\"isNewFuseFace\":false,\"module_id\":47,\"origin_image\":\"http://cdn.example/2024-07-12/material/774H/03vJj6pm.png\",\"provider\":4,\"template_id\":901,\"template_name\":\"\u7537-5-4\"},{\"age\":10,\"create_date\":1720765332000,\"description\":\"age10;m\",\"gender\":\"m\",\"image_resource\":\"http://cdn.example/2024-07-17/material/xbxL/pd16P3f8.png\",\"isNewFuseFace\":false,\"module_id\":47,\"origin_image\":\"http://cdn.example/2024-07-12/material/eVXs/lfznR1xi.png\",\"provider\":4,\"template_id\":909,\"template_name\":\"\u7537-10-4\"},{\"age\":18,\"create_date\":1720765352000,\"description\":\"age18;m\",\"gender\":\"m\",\"image_resource\":\"http://cdn.example/2024-07-17/material/QmVQ/hejPszmp.png\",\"isNewFuseFace\":false,\"module_id\":47,\"origin_image\":\"http://cdn.example/2024-07-12/material/jlEI/PYJcQS6S.png\",\"provider\":4,\"template_id\":917,\"template_name\":\"\u7537-18-4\"}],\"title\":\"\"}]"
                } else {
                    "[{\"childItems\":[{\"age\":5,\"create_date\":1720765459000,\"description\":\"age5;w\",\"gender\":\"w\",\"image_resource\":\"http://cdn.example/2024-07-17/material/J6wC/ASy8SaL4.png\",\"isNewFuseFace\":false,\"module_id\":47,\"origin_image\":\"http://cdn.example/2024-07-12/material/4XR0/0rNzVwGG.png\",\"provider\":4,\"template_id\":925,\"template_name\":\"\u5973-5-4\"},{\"age\":10,\"create_date\":1720765478000,\"description\":\"age10;w\",\"gender\":\"w\",\"image_resource\":\"http://cdn.example/2024-07-17/material/ZIBw/yk5D2GvS.png\",\"isNewFuseFace\":false,\"module_id\":47,\"origin_image\":\"http://cdn.example/2024-07-12/material/NePA/CVASljxs.png\",\"provider\":4,\"template_id\":933,\"template_name\":\"\u5973-10-1\"},{\"age\":18,\"create_date\":1720765497000,\"description\":\"age18;w\",\"gender\":\"w\",\"image_resource\":\"http://cdn.example/2024-07-17/material/vfDC/JsZGoFom.png\",\"isNewFuseFace\":false,\"module_id\":47,\"origin_image\":\"http://cdn.example/2024-07-12/material/t7le/B0j2ufHl.png\",\"provider\":4,\"template_id\":941,\"template_name\":\"\u5973-18-4\"}],\"title\":\"\"}]"
                }
                // Primitive boolean fields such as isNewFuseFace are parsed through
                // BooleanTypeAdapter rather than Gson's default handling.
                val gson = GsonBuilder()
                    .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanTypeAdapter())
                    .create()
                sceneItems = gson.fromJson(localMock, Array<JalvoLinSceneParentItemDTO>::class.java).asList()
            }
            // Ends the loading started in onCreate, whether the data came from the network or from
            // the fallback.
            setLoading(false)
            adapter.parentItems = sceneItems
            adapter.notifyDataSetChanged()
            val newTemplates = sceneItems
            // 设置新模板数据给适配器
            val diffCallback = JalvoLinSceneParentDiffCallback(
                adapter.parentItems,
                newTemplates
            )
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            adapter.parentItems = newTemplates

            diffResult.dispatchUpdatesTo(adapter)
            // Resolved only after sceneItems is known, because the search below looks for this id
            // among its children.
            preTemplateId = aiTalmeRenViewModel.getTemplateId(gender,age,selectedTemplateId)

            // The last matching child wins; when nothing matches both stay 0, so the first child
            // of the first parent is selected. Example: preTemplateId 933 in the female fallback
            // gives parentPos 0, childPos 1.
            var parentPos = 0
            var childPos = 0
            sceneItems.forEachIndexed { pIndex, parent ->
                parent.childItems.forEachIndexed { cIndex, child ->
                    if (child.templateId == preTemplateId) {
                        childPos = cIndex
                        parentPos = pIndex
                    }
                }
            }

            adapter.selectedParentPosition = parentPos
            adapter.selectedChildPosition = childPos
            adapter.notifyDataSetChanged()
            // Waits until a first completely visible item exists, meaning the list has laid out,
            // then scrolls to the selection once and unregisters itself.
            parentSceneRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The cast relies on the LinearLayoutManager installed in onCreate.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisible =
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (firstVisible != RecyclerView.NO_POSITION) {
                        scrollToSelected(parentPos, childPos)
                        recyclerView.removeOnScrollListener(this)
                    }
                }
            })
        }
    }

    /**
     * Routes all loading toggles in this class to BaseActivity's showLoading.
     */
    override fun setLoading(loading: Boolean) {
        showLoading(loading)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        // Without extras every field keeps its declared default, such as gender "female" and age
        // 5.
        val bundles = getIntent().getExtras()
        if (bundles != null) {
            originPath = bundles.getString(ARGS_ORIGIN_IMG_PATH, "")
            fromIntro = bundles.getBoolean(ARGS_IS_FROM_INTRO, false)
            resultPath = bundles.getString(ARGS_RESULT_IMG_PATH, "")
            gender = bundles.getString(ARGS_GENDER, "female")
            isInAdvanceStep = bundles.getBoolean(ARGS_IS_IN_ADVANCE_STEP, false)
            val cardInfo = bundles.getParcelable<CardItemInfo?>(ARGS_CARD_ITEM_INFO)
            selectedTemplateId = bundles.getInt(ARGS_SELECT_TEMPLATES_ID, 0)
            age = bundles.getInt(ARGS_AGE, 5)
        }
        shownFlags[selectedIndex] = true
        // Persists that the advance step result has been shown.
        if (isInAdvanceStep) {
            StoreKit.mmkv.putBoolean("key_is_showed_advance", true)
        }
        StatsLogger.logOperation(
            operationCode = "ai_age_result_page_view",
            position = (if (fromIntro) 1 else 2).toString()
        )
        // Registered in onCreate because the Activity Result API needs registration before the
        // activity reaches STARTED; showPermission launches it later.
        storePermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(this)
        )
        // ProductIds.selectId picks one of the two ids for the interstitial loader, and this
        // activity receives its AdListener callbacks.
        adProxy = InterstitialAdLoader(ProductIds.selectId(
            ProductIds.primaryId, ProductIds.backupId), this)
        if (fromIntro) {
            // Sends a single "register" event when the app's first start was under 172 800 000 ms
            // (48 h) ago; a first start 10 h earlier sends it and sets the flag so it never
            // repeats.
            if (!StoreKit.mmkv.getBoolean("key_is_already_upload_register_in_48h", false)) {
                val key = AppConfig.getFirstStartTime()
                val currentTimeMillis = System.currentTimeMillis() - key
                if (currentTimeMillis < 172800000) {
                    StoreKit.putBoolean("key_is_already_upload_register_in_48h", true)
                    val build = Event.Builder("register")
                        .setTimestamp(System.currentTimeMillis()).build()
                    EventBroadcaster.sendInsertBroadcast(
                        CommonUtils.getApplication(), build, false
                    )
                }
            }
            // 先写回本地
            val finalStepId = PortraitZeroShotMixingIntroStep.STEP_13_FINISH.stepId
            val introModel = IntroStateStore.state
            if (introModel != null) {
                IntroStateStore.state = introModel.copy(currentStep = finalStepId)
                IntroStateStore.prefs?.let { prefs ->
                    IntroStateStore.state?.let { TextFormatUtils.toJson2(it) }
                        ?.let { prefs.edit()?.putString("key_portrait_zero_shot_mixing_intro", it)?.apply() }
                }
            }
            IntroStateStore.prefs?.edit()?.putBoolean("key_is_portrait_zero_shot_mixing_finished", true)?.apply()
        }
        StatusBarUtils.setColor(this, this.getResources().getColor(R.color.face_ai_aging_bg), 0)
        // Shows the result passed in at launch; an empty or unreadable path decodes to null, which
        // leaves the view empty.
        binding.ivResult.setImageBitmap((BitmapFactory.decodeFile(resultPath)))
        // Original photo loads asynchronously with a loading placeholder; it is the image shown
        // when the result is hidden.
        Glide.with(this)
            .load(File(originPath))
            .placeholder(R.mipmap.pic_loading_2)
            .into(binding.ivOrigin)
        binding.btnSave.setOnClickListener(JalvoLinPermissionClickListener(this))
        // Note that btnBack is given JalvoLinSaveClickListener, while btnSave goes through the
        // permission listener.
        binding.btnBack.setOnClickListener(JalvoLinSaveClickListener(this))
        // The contrast button's touch listener drives the result/original switch through
        // updatePreview.
        binding.ivContrast.setOnTouchListener(JalvoLinTouchListener(this))
        // 初始化 RecyclerView
        parentSceneRv = binding.rvScene
        // scrollToSelected and the scroll listener in initSceneData both depend on this being a
        // LinearLayoutManager.
        parentSceneRv.layoutManager = LinearLayoutManager(this)
        // Tap handler for child templates: taps closer than adapter.durationMs after the last
        // accepted one are ignored, already generated ids regenerate directly, and new ids go
        // through the ad flow when an ad can be shown.
        adapter = JalvoLinSceneParentAdapter(emptyList()) { parentPos, childPos, data ->
            val currentTime = System.currentTimeMillis()
            if (currentTime - adapter.lastBindTime > adapter.durationMs) {
                adapter.lastBindTime = currentTime
                if (savedTemplateIds.isEmpty()) {
                    savedTemplateIds = preTemplateId.toString()
                }
                if (savedTemplateIds.split(",").contains(data.templateId.toString())){
                    generateAgingResult(data.age, data.templateId, parentPos, childPos)
                }else{
                    // Subscribers skip the ad by calling onAdClosed on the callback at once;
                    // otherwise the holder is reset, a 30 s "timer_ad" task is scheduled, the
                    // request is logged with extraOne "7" and the ad is preloaded with a chained
                    // listener.
                    if (adProxy.canShowAd()){
                        val adCallback = JalvoLinAdListener(this, data, parentPos, childPos)
                        if (PurchaseManager.isSubscribed()) {
                            adCallback.onAdClosed()
                        } else if (adProxy.canShowAd()) {
                            adProxy.resultHolder.value = false
                            TimerManager.scheduleTask("timer_ad", TalmeRenAdProxyLoad(adProxy, adCallback), 30_000L)
                            StatsLogger.logOperation(operationCode = Keys104.InterstitialAd.ad_inter_request.name,
                                extraOne = "7")
                            AdManager.instance.preloadAdWithListener(
                                this,
                                adProxy.adUnitId,
                                ChainedInterstitialListener(this, adProxy, adCallback)
                            )
                        }
                    } else {
                        // No ad available, so the new template is generated straight away.
                        generateAgingResult(data.age, data.templateId, parentPos, childPos)
                    }
                }
            }
        }
        parentSceneRv.adapter = adapter
        // The loading started here lasts until initSceneData has filled the list.
        setLoading(true)
        initSceneData()
    }

    /**
     * Leaving this screen goes through btnBack's listener instead of the system back action.
     */
    override fun onBackPressed() {
        //禁用返回键
    }
}
