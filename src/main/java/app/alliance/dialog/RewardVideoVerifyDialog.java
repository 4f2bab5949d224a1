/*
 * Reward-video verify dialog: shows an optional tip inside BaseDialog's content area and fixes
 * that area's height at 137 dp.
 */
package app.alliance.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alliance.ssp.ad.R;

public final class RewardVideoVerifyDialog extends BaseDialog {
    public TextView tipView = null;
    public String tip = null;

    public RewardVideoVerifyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_nmssp_reward_video_verify_dialog, null, false);

        tipView = mView.findViewById(R.id.tv_nm_reward_video_tip);
        if (tipView != null) {
            if (!TextUtils.isEmpty(tip)) {
                tipView.setText(tip);
            }
        }

        if (contentLayout != null) {
            // The cast requires the content area's parent to be a LinearLayout; any other parent
            // throws ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();

            Resources resources = getContext().getResources();
            float scale = resources.getDisplayMetrics().density; // 设备密度
            // Converts 137 dp to pixels, rounding to nearest: density 2.0 gives 274.5, truncated
            // to 274, and density 2.75 gives 377.25, truncated to 377.
            int pixel = (int) (137 * scale + 0.5f);

            lp.height = pixel;
            contentLayout.setLayoutParams(lp);

            // Replacing the children leaves the inflated tip view as the area's only child.
            contentLayout.removeAllViews();
            contentLayout.addView(mView);
        }
    }
}
