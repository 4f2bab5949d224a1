/*
 * Expands or collapses the fourth question's answer on the question screen. A tap logs a
 * common_page_cli event tagged "4", writes a debug line, and then passes the main container, the
 * fourth answer block and its arrow button to QuestionActivity.toggleAnswer. Here the answer is a
 * LinearLayout rather than the TextView used for questions 1 to 3.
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

public final class QuestionItem4ClickListener implements View.OnClickListener {
    public final QuestionActivity activity;
    public final ActivityQuestionBinding binding;

    public QuestionItem4ClickListener(QuestionActivity activity, ActivityQuestionBinding binding) {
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
        // "4" in the third argument identifies this question in the event; the other arguments are
        // null.
        StatsLogger.logOperation(Keys104.Question.common_page_cli.name(),
                null,
                "4",
                null,
                null,
                null,
                null,
                null,
                null,
                null);
        Logger2.Companion.debug("QuestionActivity", null, () -> "question 4 clicked");
        LinearLayout settingQuestionMainView = binding.settingQuestionMainView;
        Intrinsics.checkNotNullExpressionValue(settingQuestionMainView, "settingQuestionMainView");
        // The answer here is a layout rather than a single text view, and toggleAnswer accepts
        // both kinds.
        LinearLayout settingQuestionNum4Data = binding.settingQuestionNum4Data;
        Intrinsics.checkNotNullExpressionValue(settingQuestionNum4Data, "settingQuestionNum4Data");
        ImageButton settingQuestionNum4Arrow = binding.settingQuestionNum4Arrow;
        Intrinsics.checkNotNullExpressionValue(settingQuestionNum4Arrow, "settingQuestionNum4Arrow");
        // The arguments go in the order container, answer, arrow, the same order used by every
        // question listener.
        activity.toggleAnswer(settingQuestionMainView, settingQuestionNum4Data, settingQuestionNum4Arrow);
    }

}
