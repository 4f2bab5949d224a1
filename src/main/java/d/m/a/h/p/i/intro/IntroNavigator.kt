/*
 * Drives the intro flow as a fixed sequence of steps: navigateNext finds the current step's
 * neighbour in enabledSteps, and navigateToStep turns a step into an activity launch or hands off
 * to the purchase or album screens. The purchase steps first ask PurchaseManager whether scenes 22
 * and 24 need a purchase and remember that they asked in scene22Checked and scene24Checked. They
 * then save the current step through IntroStateStore and let a listener continue the flow when the
 * purchase page reports back. restoreStep resumes a saved step, and the final step reads
 * IntroStateStore.state to open the result screen.
 */
package d.m.a.h.p.i.intro

import android.content.Context
import android.content.Intent
import app.abtest.config.PageConfig
import app.album.launch.AlbumLauncher
import app.purchase.PurchaseFlags
import app.subscribe.listener.CombinedListener
import app.alliance.usage.CommonUtils
import com.cs.bd.jaltanor.func.album.util.AlbumStartType
import com.cs.bd.jaltanor.func.calbetor.JalvoLinResultActivity
import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing10IntroActivity
import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing12Loading2Activity
import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing1HighRatingActivity
import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing2IntroActivity
import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing3GenderActivity
import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing4AgeActivity
import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing5SceneActivity
import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing6RatingActivity
import com.cs.bd.jaltanor.func.calbetor_intro.PortraitZeroShotMixing8Loading1Activity
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroNavigator.requestAgingFuseFaceResult
import com.cs.bd.jaltanor.func.calbetor_intro.util.FaceGenderResult
import com.cs.bd.jaltanor.purchase.PurchaseLauncher
import com.cs.bd.jaltanor.purchase.PurchaseManager
import kotlinx.coroutines.runBlocking

/**
 * 引导流程导航器，按步骤顺序导向各页面。
 */
object IntroNavigator {
    /**
     * Set once scene 22 has been checked, so later visits to step 7 or 9 skip the purchase check
     * and navigate directly; it lives only in memory for the lifetime of this object.
     */
    var scene22Checked = false
    /**
     * Plays the same role for scene 24 at step 11; SubscribeNavigationCallback also sets it when
     * it jumps straight to step 12.
     */
    var scene24Checked = false
    /**
     * The insertion order of this map is the flow order; isAgeStepEnabled and isGenderStepEnabled
     * write their results into this map, not into enabledSteps.
     */
    val defaultEnabledSteps = mutableMapOf<PortraitZeroShotMixingIntroStep, Boolean>(
        PortraitZeroShotMixingIntroStep.STEP_1_HIGH_RATING to true,
        PortraitZeroShotMixingIntroStep.STEP_2_INTRO_1 to true,
        PortraitZeroShotMixingIntroStep.STEP_3_GENDER to true,
        PortraitZeroShotMixingIntroStep.STEP_4_AGE to true,
        PortraitZeroShotMixingIntroStep.STEP_5_SCENE to true,
        PortraitZeroShotMixingIntroStep.STEP_6_RATING to true,
        PortraitZeroShotMixingIntroStep.STEP_7_CAMERA to true,
        PortraitZeroShotMixingIntroStep.STEP_8_LOADING_1 to true,
        PortraitZeroShotMixingIntroStep.STEP_9_SUBSCRIBE_1 to true,
        PortraitZeroShotMixingIntroStep.STEP_10_INTRO_2 to true,
        PortraitZeroShotMixingIntroStep.STEP_11_SUBSCRIBE_2 to true,
        PortraitZeroShotMixingIntroStep.STEP_12_LOADING2 to true,
        PortraitZeroShotMixingIntroStep.STEP_13_FINISH to true,
    )
    /**
     * Starts as a copy of defaultEnabledSteps; the splash refills it with the enabled steps only.
     */
    var enabledSteps: MutableMap<PortraitZeroShotMixingIntroStep, Boolean> = LinkedHashMap(defaultEnabledSteps)

    /**
     * Returns true unless the first PageConfig item's ageSelectPage is exactly "0"; a null item
     * also gives true, because null != "0". The result is recorded under STEP_4_AGE in
     * defaultEnabledSteps.
     */
    fun isAgeStepEnabled(): Boolean {
        val enable = PageConfig.firstItem?.ageSelectPage != "0"
        defaultEnabledSteps[PortraitZeroShotMixingIntroStep.STEP_4_AGE] = enable
        return enable
    }

    fun isPreSubscribePageEnabled(): Boolean {
        val preSubLocation = PageConfig.isSubLocation()
        return preSubLocation
    }

    /**
     * Applies the same rule as isAgeStepEnabled to sexSelectPage and records the result under
     * STEP_3_GENDER.
     */
    fun isGenderStepEnabled(): Boolean {
        val enable = PageConfig.firstItem?.sexSelectPage != "0"
        defaultEnabledSteps[PortraitZeroShotMixingIntroStep.STEP_3_GENDER] = enable
        return enable
    }

    fun navigateNext(
        context: Context,
        currentStep: PortraitZeroShotMixingIntroStep,
        isRight: Boolean = true
    ) {
        // Every key in enabledSteps is walked in map order; the Boolean values are not read here,
        // so a step takes part as long as it is a key.
        val enabledStepList = enabledSteps.toList()
        val currentIndex = enabledStepList.indexOfFirst { it.first == currentStep }
        val nextStep =
            if (isRight) {
                // At the last entry, moving forward stays on it, so calling navigateNext from
                // STEP_13_FINISH reopens the finish step; for a step that is not a key the index
                // is -1, so moving forward lands on the first entry.
                if (currentIndex + 1 >= enabledStepList.size) enabledStepList[currentIndex].first else enabledStepList[currentIndex + 1].first
            } else {
                // At the first entry, moving back stays on it.
                if (currentIndex - 1 < 0) enabledStepList[currentIndex].first else enabledStepList[currentIndex - 1].first
            }
        navigateToStep(context, nextStep)
    }

    fun navigateToStep(context: Context, targetStep: PortraitZeroShotMixingIntroStep) {
        when (targetStep) {
            PortraitZeroShotMixingIntroStep.STEP_1_HIGH_RATING -> {
                context.startActivity(Intent(context, PortraitZeroShotMixing1HighRatingActivity::class.java))
            }

            PortraitZeroShotMixingIntroStep.STEP_2_INTRO_1 -> {
                context.startActivity(Intent(context, PortraitZeroShotMixing2IntroActivity::class.java))
            }

            PortraitZeroShotMixingIntroStep.STEP_3_GENDER -> {
                context.startActivity(Intent(context, PortraitZeroShotMixing3GenderActivity::class.java))
            }

            PortraitZeroShotMixingIntroStep.STEP_4_AGE -> {
                context.startActivity(Intent(context, PortraitZeroShotMixing4AgeActivity::class.java))
            }

            PortraitZeroShotMixingIntroStep.STEP_5_SCENE -> {
                context.startActivity(Intent(context, PortraitZeroShotMixing5SceneActivity::class.java))
            }

            PortraitZeroShotMixingIntroStep.STEP_6_RATING -> {
                context.startActivity(Intent(context, PortraitZeroShotMixing6RatingActivity::class.java))
            }

            PortraitZeroShotMixingIntroStep.STEP_7_CAMERA -> {
                // This flag is set by navigateToAlbumIntro, so a return to step 7 after the album
                // was opened goes back to the album instead of through the scene 22 check.
                val isFromAlbum =
                    CommonUtils.getLocalPrefs()
                        .getBoolean("key_is_truly_from_album", false)
                // Step 7 involves scene 22 only when pre-subscribe is enabled; otherwise the album
                // opens directly.
                if (isPreSubscribePageEnabled()) {
                    if (scene22Checked) {
                        // 已经检查过场景22，直接进入相册引导
                        navigateToAlbumIntro(context)
                    } else {
                        if (isFromAlbum) {
                            // 没有检查过场景22，但是从相册进入，直接进入相册引导
                            navigateToAlbumIntro(context)
                            // navigateToAlbumIntro has just set the flag to true, so clearing it
                            // after the call leaves it false and this shortcut is taken only once.
                            CommonUtils.getLocalPrefs()
                                .edit().putBoolean("key_is_truly_from_album", false).apply()
                        } else {
                            // 没有检查过场景22，直接检测订阅
                            subscribeScene22AndNavigate(context, true)
                        }
                    }
                } else {
                    // 相册引导
                    navigateToAlbumIntro(context)
                }
            }

            PortraitZeroShotMixingIntroStep.STEP_8_LOADING_1 -> {
                context.startActivity(Intent(context, PortraitZeroShotMixing8Loading1Activity::class.java))
            }

            // With pre-subscribe enabled, openCamera is true and the flow goes to step 7 after the
            // scene 22 check; otherwise it continues to the step after 9.
            PortraitZeroShotMixingIntroStep.STEP_9_SUBSCRIBE_1 -> subscribeScene22AndNavigate(
                context,
                isPreSubscribePageEnabled()
            )

            PortraitZeroShotMixingIntroStep.STEP_10_INTRO_2 -> {
                context.startActivity(Intent(context, PortraitZeroShotMixing10IntroActivity::class.java))
            }

            PortraitZeroShotMixingIntroStep.STEP_11_SUBSCRIBE_2 -> {
                if (scene24Checked) {
                    // 已经检查过场景24，直接导向下一步骤
                    navigateNext(context, PortraitZeroShotMixingIntroStep.STEP_11_SUBSCRIBE_2)
                } else {
                    // 检查订阅24
                    val subscribeAb = PurchaseManager.isPurchaseNeeded("24")
                    // Marked before the purchase page opens, so a later return to step 11 moves
                    // straight on instead of checking again.
                    scene24Checked = true
                    if (subscribeAb) {
                        // The step is saved before launching so that restoreStep can resume at
                        // step 11; if state is null, the copy is null and save does nothing.
                        IntroStateStore.state = IntroStateStore.state?.copy(
                            currentStep = PortraitZeroShotMixingIntroStep.STEP_11_SUBSCRIBE_2.stepId
                        )
                        IntroStateStore.save()
                        PurchaseLauncher.launchDefault(
                            context,
                            "24",
                            PurchaseRedirectCallback(context)
                        )
                    } else {
                        navigateNext(context, PortraitZeroShotMixingIntroStep.STEP_11_SUBSCRIBE_2)
                    }
                }
            }

            PortraitZeroShotMixingIntroStep.STEP_12_LOADING2 -> {
                context.startActivity(Intent(context, PortraitZeroShotMixing12Loading2Activity::class.java))
            }

            PortraitZeroShotMixingIntroStep.STEP_13_FINISH -> {
                // 完成页面：跳转到衰老结果页
                val state = IntroStateStore.state
                // With no saved state, nothing is started and the flow stops here.
                if (state != null) {
                    // 未选择性别时使用检测到的性别
                    val selectedGenderValue = state.selectedGender
                        .takeIf { it != FaceGenderResult.UNKNOWN.genderId }
                        ?: state.detectGender
                    // Missing paths are passed on as empty strings rather than null.
                    val localImagePath = state.localImageCachePath ?: ""
                    val agingFaceResult = state.fuseFaceResultPath ?: ""

                    // 将Int性别值映射到FaceGenderResult
                    val genderResult = when (selectedGenderValue) {
                        // Example: a selectedGender equal to UNKNOWN's id with detectGender 1
                        // gives FEMALE and a genderStr of "female"; any value other than 0 or 1
                        // yields UNKNOWN, which is sent as "unknown".
                        0 -> FaceGenderResult.MALE
                        1 -> FaceGenderResult.FEMALE
                        else -> FaceGenderResult.UNKNOWN
                    }
                    val genderStr = genderResult.name.lowercase()

                    JalvoLinResultActivity.start(
                        context,
                        true,
                        localImagePath,
                        agingFaceResult,
                        genderStr,
                        false,
                        null,
                        state.selectedSceneIndex,
                        state.selectedAge
                    )
                }
            }
        }
    }

    /**
     * Resumes at a saved step. Without pre-subscribe, a previousStep whose stepId is greater than
     * STEP_8_LOADING_1's first triggers a request for the fuse result; earlier steps navigate
     * immediately.
     */
    fun restoreStep(context: Context, previousStep: PortraitZeroShotMixingIntroStep) {
        // 非前置订阅且已过生成加载1步骤时，先请求生成结果
        if (!isPreSubscribePageEnabled() && previousStep.stepId > PortraitZeroShotMixingIntroStep.STEP_8_LOADING_1.stepId) {
            val state = IntroStateStore.state
            if (state != null) {
                // runBlocking holds the calling thread until requestAgingFuseFaceResult returns,
                // so the request finishes before the restored step's screen is started.
                runBlocking {
                    requestAgingFuseFaceResult(context, state)
                }
            }
        }
        navigateToStep(context, previousStep)
    }

    /**
     * Sets the album flag and records step 7 as current, so a restore reopens the album. It then
     * opens the album with one selection allowed, without the camera first, and with the intro
     * start type.
     */
    private fun navigateToAlbumIntro(context: Context) {
        // 从相册引导进入
        CommonUtils.getLocalPrefs()
            .edit().putBoolean("key_is_truly_from_album", true).apply()
        IntroStateStore.state = IntroStateStore.state?.copy(
            currentStep = PortraitZeroShotMixingIntroStep.STEP_7_CAMERA.stepId
        )
        IntroStateStore.save()
        AlbumLauncher.startAlbum(
            context,
            maxSelected = 1,
            cameraFirst = false,
            startTypeId = AlbumStartType.INTRO_PROCESS.typeId
        )
    }

    /**
     * Checks scene 22 at most once while scene22Checked stays false. When no purchase is needed,
     * openCamera picks the destination: true goes to step 7, false to the step after 9. When a
     * purchase is needed, the step is saved as 9 and SubscribeNavigationCallback picks the
     * destination instead.
     */
    private fun subscribeScene22AndNavigate(context: Context, openCamera: Boolean) {
        if (scene22Checked) {
            // 已经检查过场景22，直接导航到相应页面
            if (openCamera) {
                navigateToStep(context, PortraitZeroShotMixingIntroStep.STEP_7_CAMERA)
            } else {
                navigateNext(context, PortraitZeroShotMixingIntroStep.STEP_9_SUBSCRIBE_1)
            }
        } else {
            val subscribeAb = PurchaseManager.isPurchaseNeeded("22")
            scene22Checked = true
            if (subscribeAb) {
                IntroStateStore.state = IntroStateStore.state?.copy(
                    currentStep = PortraitZeroShotMixingIntroStep.STEP_9_SUBSCRIBE_1.stepId
                )
                IntroStateStore.save()
                // If state is null here, scene22Checked is already true and the method returns
                // without launching anything or navigating.
                val state = IntroStateStore.state ?: return
                val selectedGenderValue = state.selectedGender
                    .takeIf { it != FaceGenderResult.UNKNOWN.genderId }
                    ?: state.detectGender
                // The chosen gender wins over the detected one unless it equals UNKNOWN's id;
                // PurchaseFlags.enabled ends up true only when the result equals MALE's id.
                PurchaseFlags.enabled = selectedGenderValue == FaceGenderResult.MALE.genderId
                PurchaseLauncher.launchDefault(
                    context,
                    "22",
                    SubscribeNavigationCallback(openCamera, context)
                )
            } else {
                // 不需要订阅，根据openCamera直接导航
                if (openCamera) {
                    navigateToStep(context, PortraitZeroShotMixingIntroStep.STEP_7_CAMERA)
                } else {
                    navigateNext(context, PortraitZeroShotMixingIntroStep.STEP_9_SUBSCRIBE_1)
                }
            }
        }
    }

    /**
     * Listener for the scene 22 purchase page; openCamera has the same meaning as in
     * subscribeScene22AndNavigate.
     */
    private class SubscribeNavigationCallback(
        private val openCamera: Boolean,
        private val context: Context,
    ) : CombinedListener {
        override fun onStateChanged(newState: Int) {
            super.onStateChanged(newState)
        }

        /**
         * On the non-camera path it marks scene 24 as checked and jumps directly to step 12, so
         * steps 10 and 11 are not visited.
         */
        override fun onOpen() {
            super.onOpen()
            if (openCamera) {
                navigateToStep(context, PortraitZeroShotMixingIntroStep.STEP_7_CAMERA)
            } else {
                // 记录订阅24已经检测过，跳转到生成加载2
                scene24Checked = true
                navigateToStep(context, PortraitZeroShotMixingIntroStep.STEP_12_LOADING2)
            }
        }

        /**
         * The camera path still goes to step 7; otherwise the flow continues after step 9, as it
         * would if no purchase were needed.
         */
        override fun onClose() {
            super.onClose()
            if (openCamera) {
                navigateToStep(context, PortraitZeroShotMixingIntroStep.STEP_7_CAMERA)
            } else {
                // 从订阅页1导向下一步骤
                navigateNext(context, PortraitZeroShotMixingIntroStep.STEP_9_SUBSCRIBE_1, true)
            }
        }

        override fun onReset() {
            super.onReset()
        }
    }
}
