/*
 * Shows the age-choice step of an intro flow. onCreate marks this step as current in
 * IntroStateStore, saves the whole state as JSON in prefs, and picks male or female portrait
 * images from the stored gender. The back button and the three age tiles get listener objects
 * built with this activity, which offers saveAge, selectAge and goNext. The back key and goNext
 * both pass this step to IntroNavigator.navigateNext, with false for back and true for forward,
 * and then call finish.
 */
package com.cs.bd.jaltanor.func.calbetor_intro

import android.os.Bundle
import android.view.View

import com.cs.bd.jaltanor.databinding.ActivityPortraitZeroShotMixing4AgeBinding
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep
import com.cs.bd.jaltanor.func.calbetor_intro.util.FaceGenderResult
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.jaltanor.editor.R

import d.m.a.h.p.i.intro.IntroNavigator
import d.m.a.h.p.i.intro.IntroStateStore
import app.stats.StatsLogger
import app.alliance.usage.CommonUtils as JsonUtils
import talmeren.intro.listener.Age10ClickListener
import talmeren.intro.listener.Age5ClickListener
import talmeren.intro.listener.Age18ClickListener
import talmeren.intro.listener.AgeBackClickListener

/** 人像合入Intro_4 年龄 */
class PortraitZeroShotMixing4AgeActivity : BaseActivity(){
    /**
     * Lazy, so the layout is inflated on first access, normally the setContentView call in
     * onCreate.
     */
    val binding: ActivityPortraitZeroShotMixing4AgeBinding by lazy {
        ActivityPortraitZeroShotMixing4AgeBinding.inflate(layoutInflater)
    }

    companion object{
        val step = PortraitZeroShotMixingIntroStep.STEP_4_AGE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Passing false here and true in goNext is the only difference between the back path and
        // the forward path into the navigator.
        IntroNavigator.navigateNext(this, step, false)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatsLogger.logOperation("ai_age_lead_page4_view")

        val stepId = PortraitZeroShotMixingIntroStep.STEP_4_AGE.stepId
        // When state is null, nothing is updated or saved. Otherwise the state is replaced by a
        // copy, read back and serialized. The prefs write happens only if prefs, the JSON and the
        // editor are all non-null, and apply stores it in the background.
        IntroStateStore.state?.let { current ->
            IntroStateStore.state = current.copy(currentStep = stepId)
            IntroStateStore.prefs?.let { prefs ->
                IntroStateStore.state?.let { state ->
                    JsonUtils.toJson(state)?.let { json ->
                        prefs.edit()?.putString("key_portrait_zero_shot_mixing_intro", json)?.apply()
                    }
                }
            }
        }

        // A missing state falls back to the id of UNKNOWN. For example, a selectedGender of 1 maps
        // to FEMALE and gives the female images, while any id other than 0 or 1 maps to UNKNOWN.
        val state2 = IntroStateStore.state?.selectedGender ?: FaceGenderResult.UNKNOWN.genderId
        val gender = when (state2) {
            -1 -> FaceGenderResult.UNKNOWN
            0 -> FaceGenderResult.MALE
            1 -> FaceGenderResult.FEMALE
            else -> FaceGenderResult.UNKNOWN
        }
        when (gender) {
            FaceGenderResult.MALE-> {
                binding.imageViewAge5.setImageResource(R.mipmap.ic_male_5)
                binding.imageViewAge10.setImageResource(R.mipmap.ic_male_10)
                binding.imageViewAge18.setImageResource(R.mipmap.ic_male_18)
            }

            FaceGenderResult.FEMALE-> {
                binding.imageViewAge5.setImageResource(R.mipmap.ic_female_5)
                binding.imageViewAge10.setImageResource(R.mipmap.ic_female_10)
                binding.imageViewAge18.setImageResource(R.mipmap.ic_female_18)
            }

            else -> {
                // UNKNOWN gender uses the same female images as FEMALE.
                binding.imageViewAge5.setImageResource(R.mipmap.ic_female_5)
                binding.imageViewAge10.setImageResource(R.mipmap.ic_female_10)
                binding.imageViewAge18.setImageResource(R.mipmap.ic_female_18)
            }
        }

        binding.run {
            // The back button is hidden when the gender step is disabled, but it still gets its
            // listener.
            if (!IntroNavigator.isGenderStepEnabled()) {
                binding.imageViewBack.visibility = View.GONE
            }
            imageViewBack.setOnClickListener(AgeBackClickListener(this@PortraitZeroShotMixing4AgeActivity))
            relativeLayoutAge5.setOnClickListener(Age5ClickListener(this@PortraitZeroShotMixing4AgeActivity))
            relativeLayoutAge10.setOnClickListener(Age10ClickListener(this@PortraitZeroShotMixing4AgeActivity))

            // The tile named relativeLayoutAge15 gets the 18 listener, which matches
            // imageViewAge18.
            relativeLayoutAge15.setOnClickListener(Age18ClickListener(this@PortraitZeroShotMixing4AgeActivity))
        }
    }

    fun saveAge(age: Int) {
        // Uses the same copy-and-persist steps and the same key as onCreate, so the saved JSON
        // keeps currentStep and adds selectedAge. It does nothing while state is null.
        IntroStateStore.state?.let { current ->
            IntroStateStore.state = current.copy(selectedAge = age)
            IntroStateStore.prefs?.let { prefs ->
                IntroStateStore.state?.let { state ->
                    JsonUtils.toJson(state)?.let { json ->
                        prefs.edit()?.putString("key_portrait_zero_shot_mixing_intro", json)?.apply()
                    }
                }
            }
        }
    }

    fun goNext() {
        // Calling finish after navigating removes this screen from the back stack.
        IntroNavigator.navigateNext(this, step, true)
        finish()
    }

    /** The age listeners' name for [saveAge]. */
    fun selectAge(age: Int) = saveAge(age)
}
