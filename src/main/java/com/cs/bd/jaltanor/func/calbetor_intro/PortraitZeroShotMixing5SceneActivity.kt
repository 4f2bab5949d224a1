/*
 * Shows four scene cards picked from the stored target age and gender, records that the intro has
 * reached the scene step, and then passes control to IntroNavigator. All intro state lives in the
 * shared IntroStateStore. onCreate writes the current step and reads the age and gender from it.
 * The public methods update the store's age and scene fields for the click listeners built with
 * this activity. Both exits call navigateNext with initialStep and then finish. The back press
 * passes false and closeWithIntroResult passes true.
 */
package com.cs.bd.jaltanor.func.calbetor_intro

import com.cs.bd.jaltanor.func.calbetor.viewmodel.JalvoLinViewModel
import android.os.Bundle
import android.view.View
import app.alliance.usage.CommonUtils as JsonUtils
import talmeren.intro.listener.Scene1ClickListener
import talmeren.intro.listener.Scene2ClickListener
import talmeren.intro.listener.Scene3ClickListener
import talmeren.intro.listener.Scene4ClickListener
import talmeren.intro.listener.SceneBackClickListener
import d.m.a.h.p.i.intro.IntroNavigator
import d.m.a.h.p.i.intro.IntroStateStore
import app.stats.StatsLogger
import com.cs.bd.jaltanor.databinding.ActivityPortraitZeroShotMixing5SceneBinding
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep
import com.cs.bd.jaltanor.func.calbetor_intro.util.FaceGenderResult
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.jaltanor.editor.R

/**
 * 人像多人融合 - Scene 展示页
 *
 * 根据目标年龄和性别展示四个场景。
 */
class PortraitZeroShotMixing5SceneActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every view reference
     * below goes through this one instance.
     */
    val binding: ActivityPortraitZeroShotMixing5SceneBinding by lazy {
        ActivityPortraitZeroShotMixing5SceneBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Passed to navigateNext on both exit paths, so the navigator knows which step is being
         * left.
         */
        val initialStep = PortraitZeroShotMixingIntroStep.STEP_5_SCENE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 打点：页面曝光
        StatsLogger.logOperation("ai_age_lead_page5_view")

        // 更新当前步骤并保存
        val targetStep = PortraitZeroShotMixingIntroStep.STEP_5_SCENE
        // The step is saved only when a state already exists. The whole state is serialized to
        // JSON under the same key that saveTargetAge writes. With a null state, nothing is updated
        // or saved.
        IntroStateStore.state?.let { state ->
            IntroStateStore.state = state.copy(currentStep = targetStep.stepId)
            IntroStateStore.preferences?.let { preferences ->
                IntroStateStore.state?.let { JsonUtils.toJson(it) }?.let { json ->
                    preferences.edit()?.putString("key_portrait_zero_shot_mixing_intro", json)?.apply()
                }
            }
        }

        // 获取当前年龄
        val introState = IntroStateStore.state
        // When there is no state, the page falls back to age 5 and the female gender id.
        val currentSelectedAge = introState?.selectedAge ?: 5
        val currentGender = introState?.selectedGender ?: FaceGenderResult.FEMALE.genderId
        // Maps the stored id to the enum. An id of -1, or any other id such as 2, becomes UNKNOWN,
        // which the branches below display with the female images.
        val genderResult = when (currentGender) {
            -1 -> FaceGenderResult.UNKNOWN
            0 -> FaceGenderResult.MALE
            1 -> FaceGenderResult.FEMALE
            else -> FaceGenderResult.UNKNOWN
        }

        // The age is inserted into the title as text, so age 10 fills the format argument with
        // "10".
        binding.textViewTitle.text = getString(R.string.portrait_zero_shot_mixing_step_5_title, currentSelectedAge.toString())

        // 根据年龄设置对应的场景
        when (currentSelectedAge) {
            // Only ages 10 and 18 have their own labels and images. Age 5 and any other age, for
            // example 30, get the park, seaside, playground and grassland set.
            5 -> {
                setSceneImagesForGender(genderResult)
            }
            10 -> {
                binding.tvDynamicScene1.text = getString(R.string.school)
                binding.tvDynamicScene2.text = getString(R.string.music_festival)
                binding.tvDynamicScene3.text = getString(R.string.fram)
                binding.tvDynamicScene4.text = getString(R.string.photo_studio)

                // UNKNOWN shares the female images, so there are only two image sets for each age.
                when (genderResult) {
                    FaceGenderResult.MALE -> {
                        binding.imageViewScene1.setImageResource(R.mipmap.ic_male_10_1)
                        binding.imageViewScene2.setImageResource(R.mipmap.ic_male_10_2)
                        binding.imageViewScene3.setImageResource(R.mipmap.ic_male_10_3)
                        binding.imageViewScene4.setImageResource(R.mipmap.ic_male_10_4)
                    }
                    FaceGenderResult.UNKNOWN, FaceGenderResult.FEMALE -> {
                        binding.imageViewScene1.setImageResource(R.mipmap.ic_female_10_1)
                        binding.imageViewScene2.setImageResource(R.mipmap.ic_female_10_2)
                        binding.imageViewScene3.setImageResource(R.mipmap.ic_female_10_3)
                        binding.imageViewScene4.setImageResource(R.mipmap.ic_female_10_4)
                    }
                }
            }
            18 -> {
                binding.tvDynamicScene1.text = getString(R.string.school)
                binding.tvDynamicScene2.text = getString(R.string.exercise)
                binding.tvDynamicScene3.text = getString(R.string.club_activity)
                binding.tvDynamicScene4.text = getString(R.string.photo_studio)

                when (genderResult) {
                    FaceGenderResult.MALE -> {
                        binding.imageViewScene1.setImageResource(R.mipmap.ic_male_18_1)
                        binding.imageViewScene2.setImageResource(R.mipmap.ic_male_18_2)
                        binding.imageViewScene3.setImageResource(R.mipmap.ic_male_18_3)
                        binding.imageViewScene4.setImageResource(R.mipmap.ic_male_18_4)
                    }
                    FaceGenderResult.UNKNOWN, FaceGenderResult.FEMALE -> {
                        binding.imageViewScene1.setImageResource(R.mipmap.ic_female_18_1)
                        binding.imageViewScene2.setImageResource(R.mipmap.ic_female_18_2)
                        binding.imageViewScene3.setImageResource(R.mipmap.ic_female_18_3)
                        binding.imageViewScene4.setImageResource(R.mipmap.ic_female_18_4)
                    }
                }
            }
            else -> {
                setSceneImagesForGender(genderResult)
            }
        }

        // 条件不满足时隐藏返回按钮
        if (!IntroNavigator.isAgeStepEnabled()) {
            // The view is hidden rather than detached, so the click listener set below stays
            // attached but cannot be reached by a tap.
            binding.imageViewBack.visibility = View.GONE
        }

        // Every listener receives this activity, which gives it access to the public methods
        // below.
        binding.imageViewBack.setOnClickListener(SceneBackClickListener(this))
        binding.relativeLayoutScene1.setOnClickListener(Scene1ClickListener(this))
        binding.relativeLayoutScene2.setOnClickListener(Scene2ClickListener(this))
        binding.relativeLayoutScene3.setOnClickListener(Scene3ClickListener(this))
        binding.relativeLayoutScene4.setOnClickListener(Scene4ClickListener(this))
    }

    override fun onBackPressed() {
        // The default back handling runs first, before navigateNext is called with false. finish
        // is then called explicitly after the navigation.
        super.onBackPressed()

        IntroNavigator.navigateNext(
            this,
            initialStep,
            false
        )
        finish()
    }

    /**
     * Despite its name, this sets the labels as well as the images, always using the age-5
     * resources; MALE gets the male images, and UNKNOWN and FEMALE get the female ones.
     */
    fun setSceneImagesForGender(result: FaceGenderResult) {
        binding.tvDynamicScene1.text = getString(R.string.park)
        binding.tvDynamicScene2.text = getString(R.string.sea_side)
        binding.tvDynamicScene3.text = getString(R.string.playground)
        binding.tvDynamicScene4.text = getString(R.string.grass_land)

        when (result) {
            FaceGenderResult.MALE -> {
                binding.imageViewScene1.setImageResource(R.mipmap.ic_male_5_1)
                binding.imageViewScene2.setImageResource(R.mipmap.ic_male_5_2)
                binding.imageViewScene3.setImageResource(R.mipmap.ic_male_5_3)
                binding.imageViewScene4.setImageResource(R.mipmap.ic_male_5_4)
            }
            FaceGenderResult.UNKNOWN, FaceGenderResult.FEMALE -> {
                binding.imageViewScene1.setImageResource(R.mipmap.ic_female_5_1)
                binding.imageViewScene2.setImageResource(R.mipmap.ic_female_5_2)
                binding.imageViewScene3.setImageResource(R.mipmap.ic_female_5_3)
                binding.imageViewScene4.setImageResource(R.mipmap.ic_female_5_4)
            }
        }
    }

    fun closeWithIntroResult() {
        // This differs from onBackPressed only in passing true as the third argument.
        IntroNavigator.navigateNext(
            this,
            initialStep,
            true
        )
        finish()
    }

    /**
     * Replaces only selectedAge and persists the state as JSON. The scenes already on screen are
     * not redrawn, and with a null state nothing happens.
     */
    fun saveTargetAge(targetAge: Int) {
        IntroStateStore.state?.let { state ->
            IntroStateStore.state = state.copy(selectedAge = targetAge)
            IntroStateStore.preferences?.let { preferences ->
                IntroStateStore.state?.let { JsonUtils.toJson(it) }?.let { json ->
                    preferences.edit()?.putString("key_portrait_zero_shot_mixing_intro", json)?.apply()
                }
            }
        }
    }

    /**
     * Stores the scene picked on this page (0..3; -1 clears it) and, for a pick, its fuse-face template id
     * for the chosen age and gender (the id the intro's background generation sends).
     */
    fun selectScene(index: Int) {
        // With no state, neither the index nor the template id is stored.
        val state = IntroStateStore.state ?: return
        // An explicitly selected gender wins. When it is UNKNOWN, the detected gender is used
        // instead: selected -1 with detected 0 resolves to 0, which becomes "male".
        val gender = state.selectedGender.takeIf { it != FaceGenderResult.UNKNOWN.genderId } ?: state.detectGender
        // A negative index keeps the stored realSceneId. Otherwise a new view model is created for
        // each call to look up the id. Any gender other than the male id, including an unknown
        // detected gender, is looked up as "female".
        val templateId = if (index < 0) state.realSceneId else JalvoLinViewModel(application).getTemplateId(
            if (gender == FaceGenderResult.MALE.genderId) "male" else "female", state.selectedAge, index
        )
        IntroStateStore.state = state.copy(selectedSceneIndex = index, realSceneId = templateId)
        // The store's own save persists the state here, unlike the manual JSON writes in onCreate
        // and saveTargetAge.
        IntroStateStore.save()
    }

    /** The scene listeners' name for [closeWithIntroResult]. */
    fun goNext() = closeWithIntroResult()
}
