/*
 * Expands or collapses the third question's answer on the question screen. A tap logs a
 * common_page_cli event tagged "3", writes a debug line, and then passes the main container, the
 * third answer text and its arrow button to QuestionActivity.toggleAnswer. Apart from those views
 * and the number, the path is the one used by the other question listeners.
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

public final class QuestionItem3ClickListener implements View.OnClickListener {
    public final QuestionActivity activity;
    public final ActivityQuestionBinding binding;

    public QuestionItem3ClickListener(QuestionActivity activity, ActivityQuestionBinding binding) {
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
        // The item number "3" sits in the third argument of the event; the remaining arguments are
        // null.
        StatsLogger.logOperation(Keys104.Question.common_page_cli.name(),
                null,
                "3",
                null,
                null,
                null,
                null,
                null,
                null,
                null);
        Logger2.Companion.debug("QuestionActivity", null, () -> "question 3 clicked");
        {
            // The main container is shared by all questions; the answer and arrow views fetched
            // next are specific to question 3.
            LinearLayout settingQuestionMainView = binding.settingQuestionMainView;
            Intrinsics.checkNotNullExpressionValue(settingQuestionMainView, "settingQuestionMainView");
            TextView settingQuestionNum3Data = binding.settingQuestionNum3Data;
            Intrinsics.checkNotNullExpressionValue(settingQuestionNum3Data, "settingQuestionNum3Data");
            ImageButton settingQuestionNum3Arrow = binding.settingQuestionNum3Arrow;
            Intrinsics.checkNotNullExpressionValue(settingQuestionNum3Arrow, "settingQuestionNum3Arrow");
            // Each of the three views passed here was checked for null above, and the order must
            // match toggleAnswer's parameters: container, answer, arrow.
            activity.toggleAnswer(settingQuestionMainView, settingQuestionNum3Data, settingQuestionNum3Arrow);
        }
    }

}
