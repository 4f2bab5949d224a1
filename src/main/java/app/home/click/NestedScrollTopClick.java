/*
 * Scrolls the binding's videoRecycler back to its first item when clicked. It holds the view
 * binding rather than an activity.
 */
package app.home.click;

import android.view.View;

import com.cs.bd.jaltanor.databinding.ActivityMainNestedScrollBinding;

public final class NestedScrollTopClick implements View.OnClickListener {
    public final ActivityMainNestedScrollBinding binding;

    public NestedScrollTopClick(ActivityMainNestedScrollBinding activityMainNestedScrollBinding) {
        this.binding = activityMainNestedScrollBinding;
    }

    @Override
    public final void onClick(View view) {
        ActivityMainNestedScrollBinding binding = this.binding;
        // smoothScrollToPosition animates the scroll and returns at once.
        binding.videoRecycler.smoothScrollToPosition(0);
    }
}
