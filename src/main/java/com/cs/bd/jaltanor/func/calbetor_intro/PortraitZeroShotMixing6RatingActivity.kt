/*
 * Shows step six of an intro flow: it records the step in the shared intro state and saves that
 * state as JSON, plays an asset video chosen from the stored gender and age, and auto-pages a
 * horizontal rating banner. onCreate does all the wiring: it inflates the layout through the lazy
 * binding, saves the step, starts a timer after a two-second delay, sets up the banner list with
 * snap paging and edge spacing, and starts the player. The pause, resume and destroy callbacks
 * drive the player, and onDestroy also stops the timer. Back presses do nothing.
 */
package com.cs.bd.jaltanor.func.calbetor_intro

import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.editor.listener.VideoPlayer
import talmeren.intro.listener.Rating6ClickListener
import d.m.a.h.p.i.intro.IntroStateStore
import app.stats.StatsLogger
import app.alliance.usage.CommonUtils
import com.cs.bd.jaltanor.databinding.ActivityPortraitZeroShotMixing6RatingBinding
import com.cs.bd.jaltanor.func.calbetor_intro.adapter.PortraitZeroShotMixingRatingRV
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep
import com.cs.bd.jaltanor.func.calbetor_intro.util.FaceGenderResult
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.cs.bd.jaltanor.widget.VideoContainer
import com.kk.taurus.playerbase.entity.DataSource
import com.jaltanor.editor.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PortraitZeroShotMixing6RatingActivity : BaseActivity() {
    companion object{
        val introStep = PortraitZeroShotMixingIntroStep.STEP_6_RATING
    }
    // Inflates the layout and fails on the first required view that is missing
    private val bindingLazy = lazy {
        val rootView = layoutInflater.inflate(R.layout.activity_portrait_zero_shot_mixing_6_rating, null, false)
        // missingId is set to each view's ID before that view is looked up, so the exception below
        // names the first view that came back null.
        var missingId = R.id.ll_next
        val ll_next = rootView.findViewById<LinearLayout>(R.id.ll_next)
        if (ll_next != null) {
            missingId = R.id.rv_rating_banner
            val rv_rating_banner = rootView.findViewById<RecyclerView>(R.id.rv_rating_banner)
            if (rv_rating_banner != null) {
                missingId = R.id.tv_tips
                val tv_tips = rootView.findViewById<TextView>(R.id.tv_tips)
                if (tv_tips != null) {
                    missingId = R.id.videoContainer
                    val videoContainer = rootView.findViewById<VideoContainer>(R.id.videoContainer)
                    if (videoContainer != null) {
                        return@lazy ActivityPortraitZeroShotMixing6RatingBinding(
                            rootView as ConstraintLayout,
                            ll_next,
                            rv_rating_banner,
                            tv_tips,
                            videoContainer
                        )
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private val rvAdapterLazy = lazy {
        PortraitZeroShotMixingRatingRV()
    }

    /**
     * The first read inflates the layout, which happens at setContentView in onCreate.
     */
    private val binding get() = bindingLazy.value

    /**
     * Held so onDestroy can cancel it. It stays null until the delayed coroutine runs.
     */
    private var bannerTimer: CountDownTimer? = null
    private var player: VideoPlayer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatsLogger.logOperation("ai_age_lead_page6_view")

        // Store the current intro step and persist the state as JSON
        val stepId = introStep.stepId
        // If there is no state, nothing is updated or saved. If preferences is null, the step
        // changes in memory only. The JSON is built from the state just replaced, so it includes
        // the new step.
        IntroStateStore.state?.let { state ->
            IntroStateStore.state = state.copy(stepId)
            IntroStateStore.preferences?.let { preferences ->
                IntroStateStore.state?.let { CommonUtils.toJson(it) }?.let { json ->
                    preferences.edit()?.putString("key_portrait_zero_shot_mixing_intro", json)?.apply()
                }
            }
        }
        // lifecycleScope cancels this coroutine if the activity is destroyed within the two
        // seconds, and then no timer is created.
        lifecycleScope.launch {
            delay(2_000)
            // With Long.MAX_VALUE as the duration, onFinish is in practice never reached. The
            // timer ticks every 2000 ms.
            bannerTimer = object : CountDownTimer(Long.MAX_VALUE, 2_000) {
                var index = 0
                override fun onTick(millisUntilFinished: Long) {
                    // Cycles the banner through positions 0 to 3. Index 1, 2 and 3 smooth-scroll
                    // to those positions. Index 4 gives 4 % 4 = 0, which jumps to 0 without
                    // animation, and index 5 starts the cycle again at 1.
                    index++
                    if (index % 4 == 0) {
                        binding.rvRatingBanner.scrollToPosition(0)
                    } else {
                        binding.rvRatingBanner.smoothScrollToPosition(index % 4)
                    }
                }

                override fun onFinish() {

                }
            }.apply {
                start()
            }
        }
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.HORIZONTAL
        setupRV(manager)

        val introState = IntroStateStore.state
        // This value is an integer ID, not a string. Without stored state, the gender defaults to
        // female and the age to 5.
        val genderStr = introState?.selectedGender ?: FaceGenderResult.FEMALE.genderId
        val age = introState?.selectedAge ?: 5
        val gender = when (genderStr) {
            -1 -> FaceGenderResult.UNKNOWN
            0 -> FaceGenderResult.MALE
            1 -> FaceGenderResult.FEMALE
            else -> FaceGenderResult.UNKNOWN
        }

        // UNKNOWN uses the female clips. Any age other than 10 or 18 falls back to the _5 clip, so
        // a male with age 12 gets video_male_5.mp4.
        val source = when (gender) {
            FaceGenderResult.MALE -> {
                DataSource().apply {
                    uri = DataSource.buildAssetsUri(when (age) {
                        10 -> "video/portrait_zero_shot_mixing/video_male_10.mp4"
                        18 -> "video/portrait_zero_shot_mixing/video_male_18.mp4"
                        else -> "video/portrait_zero_shot_mixing/video_male_5.mp4"
                    })
                }
            }
            FaceGenderResult.FEMALE, FaceGenderResult.UNKNOWN -> {
                DataSource().apply {
                    uri = DataSource.buildAssetsUri(when (age) {
                        10 -> "video/portrait_zero_shot_mixing/video_female_10.mp4"
                        18 -> "video/portrait_zero_shot_mixing/video_female_18.mp4"
                        else -> "video/portrait_zero_shot_mixing/video_female_5.mp4"
                    })
                }
            }
        }
        // The player is set up on the video container before play is called.
        player = VideoPlayer(true).apply {
            setup(binding.videoContainer, source)
        }
        player?.play()
        binding.llNext.setOnClickListener(Rating6ClickListener(this))
    }

    private fun setupRV(manager: LinearLayoutManager) = binding.rvRatingBanner.apply {
        adapter = rvAdapterLazy.value
        layoutManager = manager
        (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = true
        // PagerSnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so the
        // listener is cleared first.
        onFlingListener = null
        PagerSnapHelper().attachToRecyclerView(this)
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The first item gets only a left offset and the last only a right one, so the
                // list has a dp16 margin at each end. Middle items get both sides, which makes the
                // gap between two middle items twice dp16. A single item gets only the left
                // offset, because position 0 matches first. A view with no adapter position (-1)
                // takes the else branch.
                val position = parent.getChildAdapterPosition(view)
                val dp16 = CommonUtils.dimensionToPixels(1, 16)
                when (position) {
                    0 -> {
                        outRect.left = dp16
                    }

                    rvAdapterLazy.value.items.size - 1 -> {
                        outRect.right = dp16
                    }

                    else -> {
                        outRect.left = dp16
                        outRect.right = dp16
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player and stops the banner timer so ticks no longer scroll a destroyed
        // view.
        player?.release()
        bannerTimer?.cancel()
        bannerTimer = null
    }

    override fun onPause() {
        super.onPause()
        // Matched by resume in onResume, so the video stops while the activity is not in the
        // foreground.
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.resume()
    }
    /**
     * The empty body without a super call blocks back navigation from this step.
     */
    override fun onBackPressed() {
    }
}
