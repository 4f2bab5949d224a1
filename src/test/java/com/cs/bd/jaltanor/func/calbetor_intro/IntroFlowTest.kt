package com.cs.bd.jaltanor.func.calbetor_intro

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.common.base.util.prefs.PrefsProvider
import app.portrait.state.PortraitZeroShotMixingIntroModel
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.editor.function.EditorFx
import com.cs.bd.jaltanor.func.album.AlbumActivity
import com.cs.bd.jaltanor.func.album.util.AlbumStartType
import com.cs.bd.jaltanor.func.calbetor.JalvoLinResultActivity
import com.cs.bd.jaltanor.func.calbetor_intro.manager.PortraitZeroShotMixingIntroStep
import com.cs.bd.jaltanor.func.calbetor_intro.util.FaceGenderResult
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import d.m.a.h.p.i.intro.IntroNavigator
import d.m.a.h.p.i.intro.IntroStateStore
import localserver.AiResults
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The AI-age intro steps as the navigator opens them: the gender step stores the choice (saved for the next
 * start) and goes on to the age step; a step the config turns off is skipped; the camera step opens the album in
 * the intro process when no pre-subscription is configured; back in the intro after the photo, the first loading
 * step has the AI server age the photo and fuse it into the chosen scene, the result is downloaded and the second
 * loading step shows it on the result page; a failed generation offers to take another photo, whose generation
 * is judged by its own result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class IntroFlowTest {

    private lateinit var host: AppCompatActivity

    @Before
    fun setUp() {
        StoreKit.getMmkv().clear()
        // as the splash does on a first start
        IntroStateStore.prefs = PrefsProvider.getIntroPreferences()!!.also { it.edit().clear().commit() }
        IntroStateStore.state = PortraitZeroShotMixingIntroModel(1, FaceGenderResult.UNKNOWN.genderId, 5, -1, 0,
            FaceGenderResult.UNKNOWN.genderId, null, null, null, false, null)
        IntroNavigator.enabledSteps = LinkedHashMap(IntroNavigator.defaultEnabledSteps.mapValues { true })
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun genderStepStoresTheChoiceAndGoesOnToAge() {
        IntroNavigator.navigateToStep(host, PortraitZeroShotMixingIntroStep.STEP_3_GENDER)
        val open = shadowOf(host).nextStartedActivity
        val gender = Robolectric.buildActivity(PortraitZeroShotMixing3GenderActivity::class.java, open).setup().get()

        gender.findViewById<View>(R.id.imageView_female).performClick()
        assertEquals(FaceGenderResult.FEMALE.genderId, IntroStateStore.state!!.selectedGender)
        val saved = IntroStateStore.prefs!!.getString("key_portrait_zero_shot_mixing_intro", null)!!
        assertTrue(saved, saved.contains("\"selectedGender\":1"))
        assertEquals(PortraitZeroShotMixing4AgeActivity::class.java.name, shadowOf(gender).nextStartedActivity.component!!.className)
        assertTrue(gender.isFinishing)
    }

    @Test
    fun disabledStepIsSkippedAndCameraStepOpensTheIntroAlbum() {
        IntroNavigator.enabledSteps.remove(PortraitZeroShotMixingIntroStep.STEP_4_AGE)
        IntroNavigator.navigateNext(host, PortraitZeroShotMixingIntroStep.STEP_3_GENDER)
        assertEquals(PortraitZeroShotMixing5SceneActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        IntroNavigator.navigateNext(host, PortraitZeroShotMixingIntroStep.STEP_6_RATING)
        val album = shadowOf(host).nextStartedActivity
        assertEquals(AlbumActivity::class.java.name, album.component!!.className)
        assertEquals(AlbumStartType.INTRO_PROCESS.typeId, album.getIntExtra("a_start_type_id", -1))
        assertEquals(PortraitZeroShotMixingIntroStep.STEP_7_CAMERA.stepId, IntroStateStore.state!!.currentStep)
    }

    /**
     * As the intro album goes on after the pick: the first loading step starts the generation. The user then goes
     * on through the steps, so its countdown (which would open the next step) is over.
     */
    private fun startGeneration() {
        IntroNavigator.navigateNext(host, PortraitZeroShotMixingIntroStep.STEP_7_CAMERA)
        val first = shadowOf(host).nextStartedActivity
        assertEquals(PortraitZeroShotMixing8Loading1Activity::class.java.name, first.component!!.className)
        Robolectric.buildActivity(PortraitZeroShotMixing8Loading1Activity::class.java, first).setup().destroy()
    }

    /**
     * With the local server up, the user has chosen a woman of 50 and scene 941 and picked a photo (with a face or
     * without), and the generation has started; then [steps] run.
     */
    private fun generating(face: Boolean, steps: (LocalServer) -> Unit) {
        val server = LocalServer.start()
        EditorFx.phoneStorage()
        try {
            IntroStateStore.state = IntroStateStore.state!!.copy(selectedGender = FaceGenderResult.FEMALE.genderId,
                selectedAge = 50, realSceneId = 941, localImageCachePath = EditorFx.photo(face).absolutePath)
            startGeneration()
            steps(server)
        } finally {
            server.stop()
        }
    }

    /**
     * The user goes on through the steps to the second loading step, which opens the next screen (the result page
     * on the downloaded result) once the generation has answered: that screen's intent.
     */
    private fun nextFromSecondLoadingStep(): Intent {
        IntroNavigator.navigateToStep(host, PortraitZeroShotMixingIntroStep.STEP_12_LOADING2)
        val loading = Robolectric.buildActivity(PortraitZeroShotMixing12Loading2Activity::class.java,
            shadowOf(host).nextStartedActivity).setup().get()
        EditorFx.waitUntil { shadowOf(loading).peekNextStartedActivity() != null }
        return shadowOf(loading).nextStartedActivity
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoIsAgedIntoTheSceneAndTheResultPageShowsIt() = generating(face = true) { server ->
        val open = nextFromSecondLoadingStep()
        assertEquals(JalvoLinResultActivity::class.java.name, open.component!!.className)
        val result = Robolectric.buildActivity(JalvoLinResultActivity::class.java, open).setup().get()
        assertTrue(AiResults.shows(result.findViewById(R.id.iv_result), server, "fuse-2.jpg"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRetryAfterAFailedGenerationIsJudgedByItsOwnResult() = generating(face = false) {
        // a photo without a face: the AI server turns it back and the generation fails
        EditorFx.waitUntil { IntroStateStore.state!!.hasFailed == true }

        // another photo, as the failure dialog offers; the second loading step opens before its result is in
        IntroStateStore.state = IntroStateStore.state!!.copy(localImageCachePath = EditorFx.photo(face = true).absolutePath)
        startGeneration()
        assertEquals(JalvoLinResultActivity::class.java.name, nextFromSecondLoadingStep().component!!.className)
    }

    @Test
    fun aFailedGenerationOffersToTakeAnotherPhoto() {
        IntroStateStore.state = IntroStateStore.state!!.copy(hasFailed = true)
        IntroNavigator.navigateToStep(host, PortraitZeroShotMixingIntroStep.STEP_12_LOADING2)
        val loading = Robolectric.buildActivity(PortraitZeroShotMixing12Loading2Activity::class.java,
            shadowOf(host).nextStartedActivity).setup().get()

        ShadowLooper.idleMainLooper()
        val dialog = loading.window.decorView
        assertEquals(loading.getString(R.string.DC_face_fake_fail), dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(loading.getString(R.string.DC_request_fail), dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        val album = shadowOf(loading).nextStartedActivity
        assertEquals(AlbumActivity::class.java.name, album.component!!.className)
        assertEquals(AlbumStartType.INTRO_PROCESS.typeId, album.getIntExtra("a_start_type_id", -1))
        assertTrue(loading.isFinishing)
    }
}
