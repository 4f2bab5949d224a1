/*
 * Expands or collapses the first question's answer on the question screen. A tap logs a
 * common_page_cli event with the question number "1" in the third argument, writes a debug line,
 * and then passes the screen's main container, this question's answer text and its arrow button to
 * QuestionActivity.toggleAnswer, which does the toggling. The other four question listeners follow
 * the same path with their own views and numbers.
 */
package app.setting.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.bd.jaltanor.databinding.ActivityQuestionBinding;
import com.cs.bd.jaltanor.func.setting.QuestionActivity;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.logging.Logger2;
import app.stats.StatsLogger;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionItem1ClickListener implements View.OnClickListener {
    public final QuestionActivity activity;
    public final ActivityQuestionBinding binding;

    public QuestionItem1ClickListener(QuestionActivity activity, ActivityQuestionBinding binding) {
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
        // The question number travels as a string in the third argument; the other question
        // listeners send "2" to "5" in the same slot, so events can be told apart by item.
        StatsLogger.logOperation(Keys104.Question.common_page_cli.name(),
                null,
                "1",
                null,
                null,
                null,
                null,
                null,
                null,
                null);
        Logger2.Companion.debug("QuestionActivity", null, () -> "question 1 clicked");
        {
            // The shared main container is passed on every toggle, together with the views that
            // belong to question 1 alone.
            LinearLayout settingQuestionMainView = binding.settingQuestionMainView;
            Intrinsics.checkNotNullExpressionValue(settingQuestionMainView, "settingQuestionMainView");
            TextView settingQuestionNum1Data = binding.settingQuestionNum1Data;
            Intrinsics.checkNotNullExpressionValue(settingQuestionNum1Data, "settingQuestionNum1Data");
            ImageButton settingQuestionNum1Arrow = binding.settingQuestionNum1Arrow;
            Intrinsics.checkNotNullExpressionValue(settingQuestionNum1Arrow, "settingQuestionNum1Arrow");
            // Each view was null-checked just above, so toggleAnswer gets three non-null views.
            activity.toggleAnswer(settingQuestionMainView, settingQuestionNum1Data, settingQuestionNum1Arrow);
        }
    }

}
