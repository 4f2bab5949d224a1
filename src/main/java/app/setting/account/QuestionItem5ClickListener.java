/*
 * Expands or collapses the fifth question's answer on the question screen. A tap logs a
 * common_page_cli event tagged "5", writes a debug line, and then passes the main container, the
 * fifth answer block and its arrow button to QuestionActivity.toggleAnswer. As with question 4,
 * the answer view is a LinearLayout.
 */
package app.setting.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.cs.bd.jaltanor.databinding.ActivityQuestionBinding;
import com.cs.bd.jaltanor.func.setting.QuestionActivity;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.logging.Logger2;
import app.stats.StatsLogger;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionItem5ClickListener implements View.OnClickListener {
    public final QuestionActivity activity;
    public final ActivityQuestionBinding binding;

    public QuestionItem5ClickListener(QuestionActivity activity, ActivityQuestionBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        final QuestionActivity activity = this.activity;
        final ActivityQuestionBinding binding = this.binding;

        final int defaultValue = QuestionActivity.defaultValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // The question number "5" is sent as a string in the third argument; all other optional
        // slots are null.
        StatsLogger.logOperation(Keys104.Question.common_page_cli.name(),
                null,
                "5",
                null,
                null,
                null,
                null,
                null,
                null,
                null);
        Logger2.Companion.debug("QuestionActivity", null, () -> "question 5 clicked");
        {
            // The same main container is passed for every question; only the answer and arrow
            // views change per item.
            LinearLayout settingQuestionMainView = binding.settingQuestionMainView;
            Intrinsics.checkNotNullExpressionValue(settingQuestionMainView, "settingQuestionMainView");
            // As with question 4, this answer is a LinearLayout, which toggleAnswer accepts as
            // well as a TextView.
            LinearLayout settingQuestionNum5Data = binding.settingQuestionNum5Data;
            Intrinsics.checkNotNullExpressionValue(settingQuestionNum5Data, "settingQuestionNum5Data");
            ImageButton settingQuestionNum5Arrow = binding.settingQuestionNum5Arrow;
            Intrinsics.checkNotNullExpressionValue(settingQuestionNum5Arrow, "settingQuestionNum5Arrow");
            // All three views were null-checked just above before being handed to the activity.
            activity.toggleAnswer(settingQuestionMainView, settingQuestionNum5Data, settingQuestionNum5Arrow);
        }
    }

}
