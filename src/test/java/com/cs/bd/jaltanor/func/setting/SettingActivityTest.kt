/*
 * Builds each settings-related activity under Robolectric from a cleared store and checks one kind
 * of outcome per step: the Intent recorded by the shadow activity, a visibility change, the
 * clipboard's contents or the finishing state. Nothing here talks to a server, and screens reached
 * from settings are built by replaying the captured Intent.
 */
package com.cs.bd.jaltanor.func.setting

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.common.InnerBrowserActivity
import com.cs.bd.jaltanor.func.user.VipActivity
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.jaltanor.editor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The settings rows start the screens they name (feedback, privacy page, back leaves); common problems open
 * their answers on tap; the VIP row shows
 * only for a subscription and opens the VIP screen; contact us copies the contact id; feedback sends only a filled form, as a mail whose
 * subject lists the problems; the tools screen closes at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SettingActivityTest {

    @Before
    fun clearStore() {
        StoreKit.getMmkv().clear()
    }

    @Test
    fun rowsOpenTheirScreens() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.binding.linearLayoutFeedback.performClick()
        // Each started Intent is read right after its click, so launches cannot be mixed up.
        assertEquals(FeedbackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.binding.linearLayoutPrivacyPolicy.performClick()
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(InnerBrowserActivity::class.java.name, browser.component!!.className)
        // The privacy row opens the in-app browser with the page URL passed under http_url.
        assertEquals("http://resource.vendor.example/app/privacy.html", browser.getStringExtra("http_url"))

        activity.binding.imageViewBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun commonProblemsOpenFromSettingsAndShowAnAnswerOnTap() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.binding.linearLayoutCommonProblem.performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(QuestionActivity::class.java.name, intent.component!!.className)
        // Replays the captured Intent so the questions screen gets exactly what settings sent.
        val questions = Robolectric.buildActivity(QuestionActivity::class.java, intent).setup().get()
        val answer = questions.findViewById<View>(R.id.setting_question_num1_data)
        assertEquals(View.GONE, answer.visibility)
        questions.findViewById<View>(R.id.layout_two).performClick()
        assertEquals(View.VISIBLE, answer.visibility)
        // A second tap on the same row hides the answer again, so the row toggles.
        questions.findViewById<View>(R.id.layout_two).performClick()
        assertEquals(View.GONE, answer.visibility)
    }

    @Test
    fun vipRowHiddenForANonSubscriberAndOpensVipForTheAccount() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Draining the looper delivers the observed purchase state before the row's visibility is
        // checked.
        ShadowLooper.idleMainLooper()
        // not subscribed: the observed purchase state hides the row
        assertEquals(View.GONE, activity.binding.linearLayoutVip.visibility)
        // the device account stands for the user, so the row opens the VIP screen
        activity.binding.linearLayoutVip.visibility = View.VISIBLE
        // The row is forced visible above only so that performClick reaches its handler; the
        // launch of VipActivity is then decided by the account, not by visibility.
        activity.binding.linearLayoutVip.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun contactUsCopiesTheContactId() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.binding.linearLayoutContactUs.performClick()
        // Lets the confirmation UI appear before its confirm view is looked up in the decor.
        ShadowLooper.idleMainLooper()
        val confirm = activity.window.decorView.findViewById<View>(R.id.textView_confirm)
        confirm.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Confirming puts the contact id as the first clip item.
        assertEquals("example_contact_id", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun feedbackSendsOnlyAFilledFormAsMail() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val send = activity.findViewById<View>(R.id.feedback_send)
        // With nothing chosen, Send starts out disabled.
        assertFalse(send.isEnabled)

        // The row and checkbox ids are resolved by name through getIdentifier; clicking the row
        // checks its box, which enables Send.
        activity.findViewById<View>(activity.resources.getIdentifier("feedback_1", "id", activity.packageName)).performClick()
        val option = activity.findViewById<CheckBox>(activity.resources.getIdentifier("feedback_cb_1", "id", activity.packageName))
        assertTrue(option.isChecked)
        assertTrue(send.isEnabled)

        send.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // The mail is wrapped in a chooser; the SENDTO Intent inside comes from EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        val label = activity.findViewById<android.widget.TextView>(
            activity.resources.getIdentifier("feedback_tv_1", "id", activity.packageName)).text.toString()
        // The subject starts with "Problem", a full-width colon (U+FF1A) and CRLF, then each
        // chosen label followed by CRLF.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("Problem\uff1a\r\n$label\r\n"))
        // sent: the form is cleared, so Send is off again
        assertFalse(option.isChecked)
        assertFalse(send.isEnabled)
    }

    @Test
    fun toolsScreenClosesAtOnce() {
        // Only create runs, because the screen finishes inside onCreate.
        val activity = Robolectric.buildActivity(ToolsActivity::class.java).create().get()
        assertTrue(activity.isFinishing)
    }
}
