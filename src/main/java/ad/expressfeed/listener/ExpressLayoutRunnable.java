/*
 * Switches an express feed ad into its finished layout when run as a Runnable. It attaches
 * finishView to rootView once, then, for ads with a video controller, builds a replay button
 * through the controller's decorator and puts it into the template placeholder. Last, it moves the
 * shake view's content into the template spacer and routes clicks on it through UserClickListener.
 * Any exception stops the remaining steps and is reported with code 019.
 */
package ad.expressfeed.listener;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alliance.ssp.ad.R;
import com.alliance.ssp.ad.impl.expressfeed.NMExpressFeedAdImpl;
import com.alliance.ssp.ad.video.VideoController;

import app.report.ErrorReporter;
import app.video.overlay.VideoDecorator;
import app.alliance.usage.AppConfig2;
import app.common.TextFormatUtils;

public final class ExpressLayoutRunnable implements Runnable {
    public final NMExpressFeedAdImpl ad;

    @Override
    public final void run() {
        try {
            // Both checks are needed. Without the parent check, a second run would re-add
            // finishView, and Android's addView throws for a child that already has a parent.
            // rootView must be a ViewGroup for the cast.
            if (this.ad.showingState != NMExpressFeedAdImpl.SHOWING_STATE.FINISH && this.ad.finishView.getParent() == null) {
                ((ViewGroup) this.ad.rootView).addView(this.ad.finishView);
                this.ad.showingState = NMExpressFeedAdImpl.SHOWING_STATE.FINISH;
            }

            // Image-only ads have no controller and go straight to the shake step.
            if (this.ad.videoController != null) {
                VideoController controller = this.ad.videoController;
                VideoEventListener eventListener = new VideoEventListener(this.ad);
                VideoDecorator decorator = controller.decorator;
                // The action binds the controller to a VideoEventListener for this ad. It runs
                // when the replay button is clicked, through ReplayClickListener.
                VideoController.ReplayAction replayAction = new VideoController.ReplayAction(controller, eventListener);
                // build the "replay" button
                FrameLayout replayLayout;
                // Without a decorator context no button is built. The null layout then skips the
                // placeholder swap, so the placeholder keeps its old content.
                if (decorator.context == null) {
                    String tag = AppConfig2.TAG;
                    replayLayout = null;
                } else {
                    replayLayout = new FrameLayout(decorator.context);
                    // The button is 47 by 18 dp, converted with dpToPx. Gravity 17 is
                    // Gravity.CENTER, so it sits centered in its parent.
                    FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(decorator.dpToPx(47.0F), decorator.dpToPx(18.0F));
                    frameParams.gravity = 17;
                    replayLayout.setLayoutParams(frameParams);
                    LinearLayout content = new LinearLayout(decorator.context);
                    // The inner row fills the button, runs horizontally (orientation 0) and
                    // centers its children vertically (gravity 16). It has a semi-transparent
                    // black background with 4-unit corners.
                    LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(-1, -1);
                    contentParams.gravity = 17;
                    content.setGravity(16);
                    content.setOrientation(0);
                    content.setLayoutParams(contentParams);
                    decorator.setRoundedBackground(content, "#80000000", 4.0F, 4.0F, 4.0F, 4.0F);
                    ImageView icon = new ImageView(decorator.context);
                    // The icon and label get zero width with weights 14 and 22. The icon therefore
                    // takes 14/36 of the row and the label 22/36. The icon is 12 dp tall.
                    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(0, decorator.dpToPx(12.0F), 14.0F);
                    iconParams.gravity = 17;
                    icon.setImageBitmap(BitmapFactory.decodeResource(decorator.context.getResources(), R.drawable.nmadssp_icon_replay));
                    TextView label = new TextView(decorator.context);
                    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(0, -2, 22.0F);
                    label.setText("重播");
                    label.setTextSize(10.0F);
                    label.setTextColor(Color.parseColor("#FFFFFFFF"));
                    content.addView(icon, iconParams);
                    content.addView(label, labelParams);
                    replayLayout.addView(content);
                    replayLayout.setOnClickListener(new VideoDecorator.ReplayClickListener(decorator, replayAction));
                }

                // Clearing the placeholder first means a repeated run replaces the button instead
                // of stacking a second one.
                if (this.ad.template.placeholderView != null && replayLayout != null) {
                    ((ViewGroup) this.ad.template.placeholderView).removeAllViews();
                    ((ViewGroup) this.ad.template.placeholderView).addView(replayLayout);
                }
            }

            if (this.ad.shakeView != null) {
                View shakeContent = this.ad.shakeView.view;
                // The shake content is moved into spacerView. A tap on it counts as a plain user
                // click.
                if (this.ad.template.spacerView != null && shakeContent != null) {
                    ((ViewGroup) this.ad.template.spacerView).removeAllViews();
                    ((ViewGroup) this.ad.template.spacerView).addView(shakeContent);
                    shakeContent.setOnClickListener(new UserClickListener(this.ad));
                }
            }
        } catch (Exception e) {
            TextFormatUtils.reportMessage(e, new StringBuilder("NMExpressFeedAdImpl 019: "), new ErrorReporter(), "004", e);
        }

    }

    public ExpressLayoutRunnable(NMExpressFeedAdImpl ad) {
        this.ad = ad;
    }
}
