/*
 * A caller gets a builder, fills the config's activity, material and callback, calls configure
 * with the container and look, and then calls build. build replaces the container's children with
 * one centred TextView. A tap on that row opens an AlertDialog showing the material's title and
 * description, and the callback brackets the dialog.
 */
package ad.shake;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alliance.ssp.ad.bean.Material;

/**
 * The info row of an app ad (the app's name and package), built into a container; a tap opens the
 * app's details, and the callback hears when they open and close (the ad's video pauses meanwhile).
 */
public final class VideoPlayerConfig {
    public Activity activity;
    public Material material;
    public Callback callback;

    public interface Callback {
        void onDetailShown();

        void onDetailClosed();
    }

    public static VideoPlayerBuilder builder() {
        return new VideoPlayerBuilder();
    }

    public static final class VideoPlayerBuilder {
        public final VideoPlayerConfig config = new VideoPlayerConfig();
        private FrameLayout container;
        private int style;
        private boolean landscape;
        private int heightDp;

        /** style 1 is light text for a dark ad; landscape keeps the row to one line. */
        public void configure(FrameLayout container, int style, boolean landscape, int heightDp) {
            this.container = container;
            this.style = style;
            this.landscape = landscape;
            this.heightDp = heightDp;
        }

        public void build() {
            final Activity activity = config.activity;
            final Material material = config.material;
            // Without a container, activity or material, build silently does nothing, so configure
            // and the config fields must be set before it.
            if (container == null || activity == null || material == null) {
                return;
            }
            StringBuilder text = new StringBuilder();
            if (!TextUtils.isEmpty(material.getTitle())) {
                text.append(material.getTitle());
            }
            if (!TextUtils.isEmpty(material.getApkname())) {
                // The separator goes in only when the title already wrote text: title "Foo" with
                // package "com.x" gives "Foo | com.x", while the package alone gives "com.x".
                text.append(text.length() > 0 ? " | " : "").append(material.getApkname());
            }
            TextView row = new TextView(activity);
            row.setText(text);
            // Any style other than 1 gets dark grey text.
            row.setTextColor(style == 1 ? Color.WHITE : Color.DKGRAY);
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(landscape);
            // This converts dp to pixels and rounds: 45 dp at density 1.5 gives 67.5, plus 0.5 is
            // 68.0, which truncates to 68.
            int height = (int) (heightDp * activity.getResources().getDisplayMetrics().density + 0.5f);
            // Clearing first means calling build again replaces the row instead of stacking a
            // second one.
            container.removeAllViews();
            container.addView(row, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
            // The callback is captured when build runs, so a callback set on the config afterwards
            // does not reach this row.
            final Callback callback = config.callback;
            row.setOnClickListener(v -> {
                // The dialog's message falls back to the package name when the description is
                // empty.
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setTitle(material.getTitle())
                        .setMessage(TextUtils.isEmpty(material.getDesc()) ? material.getApkname() : material.getDesc())
                        .setPositiveButton(android.R.string.ok, null)
                        .create();
                // onDetailShown fires just before the dialog shows, and onDetailClosed fires on
                // any dismissal; with no callback the dialog still shows.
                if (callback != null) {
                    dialog.setOnDismissListener(d -> callback.onDetailClosed());
                    callback.onDetailShown();
                }
                dialog.show();
            });
        }
    }
}
