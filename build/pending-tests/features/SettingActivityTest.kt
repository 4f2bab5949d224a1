package com.cs.bd.jaltanor.func.setting

import android.app.Application
import android.content.Intent
import android.widget.CheckBox
import com.jaltanor.editor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * T1/T2: the settings screen opens and its rows start the screens they name; the feedback screen
 * sends only a filled form, as a mail to the feedback address whose subject lists the problems.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingActivityTest {

    @Test
    fun feedbackRowOpensFeedbackScreen() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.binding.linearLayoutFeedback.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun backRowFinishesSettings() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.binding.imageViewBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun feedbackSendsOnlyAFilledFormAsMail() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val send = activity.findViewById<android.view.View>(R.id.feedback_send)
        assertFalse(send.isEnabled)

        val option = activity.findViewById<CheckBox>(
            activity.resources.getIdentifier("feedback_cb_1", "id", activity.packageName))
        option.isChecked = true
        assertTrue(send.isEnabled)

        send.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("Problem"))
        // sent: the form is cleared, so Send is off again
        assertFalse(option.isChecked)
        assertFalse(send.isEnabled)
    }
}
