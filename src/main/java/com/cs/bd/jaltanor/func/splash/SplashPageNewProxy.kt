/*
 * Runs the startup intro flow when the splash activity's lifecycle reaches onCreate. It reads
 * remote page switches into IntroNavigator's default step map and rebuilds enabledSteps from only
 * the switched-on steps. It then loads the saved intro state from preferences as JSON, or creates
 * a fresh state at the first enabled step. Finally it either opens home when the saved finished
 * flag is set, or resumes at the saved step, and closes the splash activity in both cases.
 */
package com.cs.bd.jaltanor.func.splash

import app.logging.ext.log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.common.base.util.prefs.PrefsProvider
import app.abtest.config.PageConfig
import app.home.nav.HomeNavigator
import d.m.a.h.p.i.intro.IntroNavigator
import d.m.a.h.p.i.intro.IntroStateStore
import app.portrait.state.PortraitZeroShotMixingIntroModel
import app.splash.flow.SplashBindingProvider
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep.*
import com.cs.bd.jaltanor.func.calbetor_intro.util.FaceGenderResult
import com.google.gson.Gson

/**
 * 新流程启动页：按配置确定引导流程中开启的页面，并跳转到对应步骤
 */
class SplashPageNewProxy(val activity: AppCompatActivity, val splashView: SplashBindingProvider, noAdSplash: Boolean) :
    DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        MainApplication.getLifecycleManager().onHomePageCreate()
        //高分页面是否开启
        val highPage = PageConfig.firstItem?.highScorePage != "0"
        highPage.log("[Ai引导流程] 评分页是否开启：")
        IntroNavigator.defaultEnabledSteps[STEP_1_HIGH_RATING] = highPage

        //介绍页1是否开启
        val intro1 = PageConfig.firstItem?.introductPage1 != "0"
        intro1.log("[Ai引导流程] 介绍页1是否开启：")
        IntroNavigator.defaultEnabledSteps[STEP_2_INTRO_1] = intro1

        //性别页
        IntroNavigator.isGenderStepEnabled()
        //年龄页
        IntroNavigator.isAgeStepEnabled()

        //场景页
        val scene = PageConfig.firstItem?.sceneSelectPage != "0"
        scene.log("[Ai引导流程] 场景选择页是否开启：")
        IntroNavigator.defaultEnabledSteps[STEP_5_SCENE] = scene
        //评分页
        val comment = PageConfig.firstItem?.remarksPage != "0"
        comment.log("[Ai引导流程] 评论页是否开启：")
        IntroNavigator.defaultEnabledSteps[STEP_6_RATING] = comment
        //介绍页2
        val intro2 = PageConfig.firstItem?.introductPage2 != "0"
        intro2.log("[Ai引导流程] 介绍页2是否开启：")
        IntroNavigator.defaultEnabledSteps[STEP_10_INTRO_2] = intro2

        IntroNavigator.isPreSubscribePageEnabled()

        //过滤掉关闭那些页面
        IntroNavigator.enabledSteps.clear()
        val map = mutableMapOf<PortraitZeroShotMixingIntroStep, Boolean>()
        // Only entries whose value is true are copied. Every value in enabledSteps is therefore
        // true, and disabled steps are absent.
        IntroNavigator.defaultEnabledSteps.entries.filter { it.value }.onEach { entry ->
            map[entry.key] = entry.value
        }
        IntroNavigator.enabledSteps.putAll(map)

        map.log("[Ai引导流程] 过滤仅保留开启页面：")
        //跳过没开启步骤
        val queue = IntroNavigator.enabledSteps.toList()
        // first() throws when no step is enabled, so at least one page switch must stay on.
        val first = queue.first().first


        val portraitZeroShotMixingIntroDataPrefs = PrefsProvider.getIntroPreferences()
        // Without preferences, IntroStateStore.state is not assigned here, and isFinished below
        // evaluates to null.
        if (portraitZeroShotMixingIntroDataPrefs != null) {
            IntroStateStore.prefs = portraitZeroShotMixingIntroDataPrefs
            val json = portraitZeroShotMixingIntroDataPrefs.getString(
                "key_portrait_zero_shot_mixing_intro", null
            )
            // With no saved JSON, a fresh state starts at the first enabled step's stepId instead
            // of a fixed step.
            if (json == null) {
                //没有存储信息
                IntroStateStore.state = PortraitZeroShotMixingIntroModel(
                    first.stepId,
                    FaceGenderResult.UNKNOWN.genderId,
                    5,
                    -1,
                    0,
                    FaceGenderResult.UNKNOWN.genderId,
                    null,
                    null,
                    null,
                    false,
                    null
                )
            } else {
                // Saved progress is restored as is and is not re-filtered against the current page
                // switches.
                IntroStateStore.state =
                    Gson().fromJson(json, PortraitZeroShotMixingIntroModel::class.java)
                IntroStateStore.state.log("[Ai引导流程] 取出最新流程信息：")
            }
        }

        val isFinished = IntroStateStore.prefs?.getBoolean(
            "key_is_portrait_zero_shot_mixing_finished", false
        )

        // isFinished is nullable, so only an explicit true counts as finished. A null value takes
        // the resume path.
        if (isFinished == true) {
            //流程已结束
            HomeNavigator.startHome(activity, 3, true)
            activity.finish()
        } else {
            //流程未结束
            IntroStateStore.state?.also {
                // Maps the stored number to a step. For example, 4 gives STEP_4_AGE, while 0 or 13
                // fall back to STEP_1_HIGH_RATING.
                val step = when (it.currentStep) {
                    1 -> STEP_1_HIGH_RATING
                    2 -> STEP_2_INTRO_1
                    3 -> STEP_3_GENDER
                    4 -> STEP_4_AGE
                    5 -> STEP_5_SCENE
                    6 -> STEP_6_RATING
                    7 -> STEP_7_CAMERA
                    8 -> STEP_8_LOADING_1
                    9 -> STEP_9_SUBSCRIBE_1
                    10 -> STEP_10_INTRO_2
                    11 -> STEP_11_SUBSCRIBE_2
                    12 -> STEP_12_LOADING2
                    else -> STEP_1_HIGH_RATING
                }
                IntroNavigator.restoreStep(activity, step)
                // The splash activity is closed only when a state exists. If state is null,
                // nothing is opened and the splash stays visible.
                activity.finish()
            }
        }
    }

}
