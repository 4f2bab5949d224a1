/*
 * Expands or collapses the second question's answer on the question screen. A tap logs a
 * common_page_cli event carrying "2" as the question number, writes a debug line, and then gives
 * the main container, the second answer text and its arrow button to
 * QuestionActivity.toggleAnswer. The steps match those for the other questions; only the views and
 * the number differ.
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

public final class QuestionItem2ClickListener implements View.OnClickListener {
    public final QuestionActivity activity;
    public final ActivityQuestionBinding binding;

    public QuestionItem2ClickListener(QuestionActivity activity, ActivityQuestionBinding binding) {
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
        // "2" in the third argument marks which question was opened; all other optional arguments
        // stay null.
        StatsLogger.logOperation(Keys104.Question.common_page_cli.name(),
                null,
                "2",
                null,
                null,
                null,
                null,
                null,
                null,
                null);
        Logger2.Companion.debug("QuestionActivity", null, () -> "question 2 clicked");
        // The container is the same for every question, while the answer and arrow views below are
        // the ones for question 2.
        LinearLayout settingQuestionMainView = binding.settingQuestionMainView;
        Intrinsics.checkNotNullExpressionValue(settingQuestionMainView, "settingQuestionMainView");
        TextView settingQuestionNum2Data = binding.settingQuestionNum2Data;
        Intrinsics.checkNotNullExpressionValue(settingQuestionNum2Data, "settingQuestionNum2Data");
        ImageButton settingQuestionNum2Arrow = binding.settingQuestionNum2Arrow;
        Intrinsics.checkNotNullExpressionValue(settingQuestionNum2Arrow, "settingQuestionNum2Arrow");
        // Logging happens before the toggle, so the event is sent even if toggleAnswer throws.
        activity.toggleAnswer(settingQuestionMainView, settingQuestionNum2Data, settingQuestionNum2Arrow);
    }


}
