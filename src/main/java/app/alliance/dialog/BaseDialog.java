/*
 * Shows a non-cancelable dialog with a content area and two buttons, each of which runs its
 * optional listener and then dismisses. Subclasses call super.onCreate first and then fill
 * contentLayout. Button texts must be set on the public fields before the dialog is first created,
 * while listeners are read at click time.
 */
package app.alliance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alliance.ssp.ad.R;

public class BaseDialog extends Dialog {
    public FrameLayout contentLayout = null;
    public TextView cancelView = null;
    public TextView okView = null;
    public String okText = null;
    public String cancelText = null;
    public View.OnClickListener okListener = null;
    public View.OnClickListener cancelListener = null;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.nm_alliance_base_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_nmssp_base_dialog);

        contentLayout = findViewById(R.id.fl_dialog_content);

        cancelView = findViewById(R.id.tv_dialog_cancel);
        okView = findViewById(R.id.tv_dialog_ok);

        // The back key and outside taps cannot close it, so the two buttons are the only way out.
        setCancelable(false);

        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        if (!TextUtils.isEmpty(okText)) {
            okView.setText(okText);
        }

        // The listener runs before dismiss, so it still sees the dialog showing.
        cancelView.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            this.dismiss();
        });
        okView.setOnClickListener(v -> {
            if (okListener != null) {
                okListener.onClick(v);
            }
            this.dismiss();
        });
    }
}
