/*
 * Shows the common-problems page. onCreate connects each clickable view to a listener object that
 * gets this activity, and the five question listeners also get the binding. toggleAnswer takes the
 * container, the answer and the arrow of one question, so one method opens and closes any of the
 * five.
 */
package com.cs.bd.jaltanor.func.setting

import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import app.setting.account.CancelSubscriptionClickListener
import app.setting.account.QuestionBackClickListener
import app.setting.account.QuestionItem1ClickListener
import app.setting.account.QuestionItem2ClickListener
import app.setting.account.QuestionItem3ClickListener
import app.setting.account.QuestionItem4ClickListener
import app.setting.account.QuestionItem5ClickListener
import app.setting.account.RestoreClickListener
import com.cs.bd.jaltanor.databinding.ActivityQuestionBinding
import com.cs.bd.jaltanor.uiBase.BaseActivity

/**
 * Common problems: five questions whose answers open and close on tap, restore purchases and
 * cancel subscription, and back.
 */
class QuestionActivity : BaseActivity() {

    /**
     * Lazy, so the inflation happens on first use in onCreate, once layoutInflater is available.
     */
    private val binding by lazy { ActivityQuestionBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.apply {
            imageLine.setOnClickListener(QuestionBackClickListener(this@QuestionActivity))
            layoutTwo.setOnClickListener(QuestionItem1ClickListener(this@QuestionActivity, this))
            layoutThree.setOnClickListener(QuestionItem2ClickListener(this@QuestionActivity, this))
            layoutFour.setOnClickListener(QuestionItem3ClickListener(this@QuestionActivity, this))
            layoutFive.setOnClickListener(QuestionItem4ClickListener(this@QuestionActivity, this))
            layoutSix.setOnClickListener(QuestionItem5ClickListener(this@QuestionActivity, this))
            textTwoTit.setOnClickListener(RestoreClickListener(this@QuestionActivity))
            textSix.setOnClickListener(CancelSubscriptionClickListener(this@QuestionActivity))
        }
    }

    /** Opens [answer] under its question, or closes it when open; [arrow] turns with it. */
    fun toggleAnswer(main: LinearLayout, answer: View, arrow: ImageButton) {
        // INVISIBLE counts as closed as well as GONE, and a closed answer always ends up GONE.
        val open = answer.visibility != View.VISIBLE
        // Must come before the visibility change, so the change is animated inside main.
        TransitionManager.beginDelayedTransition(main)
        answer.visibility = if (open) View.VISIBLE else View.GONE
        // The arrow points the other way, turned 180 degrees, while the answer is open.
        arrow.rotation = if (open) 180f else 0f
    }

    companion object {
        const val defaultValue = 0
    }
}
