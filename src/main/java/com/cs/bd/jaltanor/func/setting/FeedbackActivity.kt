/*
 * Collects feedback as checkable problem options plus free text, then hands it to an email app
 * through a chooser. Tapping an option row toggles its checkbox, and the checkbox listener adds or
 * removes that option's label in a map sorted by index. Both that listener and the text watcher
 * recompute whether Send is enabled, which needs at least one option or some text. On send, the
 * labels and text are formatted into the mail subject. The builder, text field and checkboxes are
 * then reset, and unchecking each box also empties the map through the same listener.
 */
package com.cs.bd.jaltanor.func.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.stats.StatsLogger
import com.cs.bd.jaltanor.databinding.ActivityFeedbackBinding
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.jaltanor.editor.R
import java.util.SortedMap

class FeedbackActivity : BaseActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    companion object {
        const val defaultIndex: Int = 0
    }

    /**
     * Inflated on first access; setContentView in onCreate touches it first, so later accessors
     * reach the same views.
     */
    private val bindingLazy: Lazy<ActivityFeedbackBinding> = lazy {
        ActivityFeedbackBinding.inflate(layoutInflater)
    }

    private val binding: ActivityFeedbackBinding
        get() = bindingLazy.value


    /**
     * Options 0 through 4 need layout ids matching findOptionView's naming; a higher count needs
     * more such views.
     */
    private val optionCount = 5

    /**
     * Kept across sends, so whatever appends to it must clear it after use.
     */
    private val feedbackBuilder: StringBuilder = StringBuilder()

    /**
     * Sorted by option index, so the message lists problems in option order whatever order they
     * were ticked in.
     */
    private val problems: SortedMap<Int, String> = sortedMapOf()

    private fun findOptionView(prefix: String, index: Int): View {
        // Ids are looked up by name: prefix "cb_" with index 3 gives "feedback_cb_3", and prefix
        // "" gives the row "feedback_3".
        return findViewById<View>(resources.getIdentifier("feedback_${prefix}$index", "id", packageName))
    }

    // The option index is the last character of the view's resource entry name
    private fun parseOptionIndex(optionViewId: Int): Int {
        // Only single-digit indices parse this way; "feedback_cb_3" and "feedback_3" both give 3.
        return resources.getResourceEntryName(optionViewId).last().toString().toInt()
    }

    private fun isFormFilled(): Boolean {
        // Text made only of spaces counts as filled, because isEmpty checks only length.
        return problems.keys.isNotEmpty() || !TextUtils.isEmpty(binding.feedbackEtOthers.text)
    }

    /**
     * Appends to the shared builder rather than a new one, so each call adds another copy until it
     * is cleared.
     */
    private fun buildFeedbackMessage(): StringBuilder {
        return feedbackBuilder.apply {
            append("Problem\uff1a\r\n")
            // Checked labels "A" and "C" become "A;C" plus CRLF; with none checked, only the line
            // break remains.
            append(problems.values.joinToString(";", prefix = "", postfix = "\r\n"))
            append("Description\uff1a\r\n")
            append(binding.feedbackEtOthers.text)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatsLogger.logOperation(Keys104.Setting.f000_feedback.name)
        for (i in 0 until optionCount) {
            (findOptionView("", i) as LinearLayout).setOnClickListener(this)
            (findOptionView("cb_", i) as CheckBox).setOnCheckedChangeListener(this)
        }

        binding.feedbackSend.apply {
            setOnClickListener(this@FeedbackActivity)
            // Starts disabled because no option is selected and no text is typed yet.
            isEnabled = false
        }

        binding.feedbackBack.setOnClickListener(this)

        binding.feedbackEtOthers.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                binding.feedbackSend.isEnabled = isFormFilled()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.feedbackBack -> {
                finish()
            }
            binding.feedbackSend -> {

                val address = arrayOf(
                    "feedback@mail.example"
                )
                // The whole formatted message goes in the subject, and the text extra is left
                // empty.
                val subject = buildFeedbackMessage().toString()
                val body = ""
                val intent = Intent(Intent.ACTION_SENDTO)
                    .apply {
                        data = Uri.parse("mailto:")
                        putExtra(Intent.EXTRA_EMAIL, address)
                        putExtra(Intent.EXTRA_SUBJECT, subject)
                        putExtra(Intent.EXTRA_TEXT, body)
                    }
                startActivity(
                    Intent.createChooser(
                        intent,
                        getString(R.string.feedback_choose_email_app)
                    )
                )
                StatsLogger.logOperation(Keys104.Setting.c000_feedback_submit.name)
                // This call appends once more before clearing, which leaves the builder empty for
                // the next send.
                buildFeedbackMessage().clear()
                binding.feedbackEtOthers.text.clear()
                // Unchecking fires onCheckedChanged for each box, which removes the entries from
                // problems and disables Send again.
                for (i in 0 until optionCount) {
                    (findOptionView("cb_", i) as CheckBox).isChecked = false
                }
            }
            is LinearLayout -> {
                (findOptionView("cb_", parseOptionIndex(v.id)) as CheckBox).run {
                    // Only the checkbox is toggled here; its listener is what updates problems.
                    isChecked = !isChecked
                }
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        buttonView?.run {
            parseOptionIndex(buttonView.id).also {
                if (isChecked) {
                    // Stores the visible label text, which buildFeedbackMessage later joins,
                    // rather than the index.
                    problems[it] = (findOptionView("tv_", it) as TextView).text.toString()
                } else {
                    problems.remove(it)
                }
            }
        }

        binding.feedbackSend.isEnabled = isFormFilled()
    }
}
