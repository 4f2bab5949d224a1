/*
 * Download confirmation built on BaseDialog: once the base layout exists, it inflates its own
 * view, shows fileName in it when set, and swaps that view into the base content area.
 */
package app.alliance.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alliance.ssp.ad.R;

public final class DownloadDialog extends BaseDialog {
    public TextView fileNameView = null;
    public String fileName = null;

    public DownloadDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_nmssp_download_dialog, null, false);

        fileNameView = mView.findViewById(R.id.tv_download_file_name);
        if (fileNameView != null) {
            if (!TextUtils.isEmpty(fileName)) {
                fileNameView.setText(fileName);
            }
        }

        if (contentLayout != null) {
            // Any existing children of the content area are dropped, so only this view shows.
            contentLayout.removeAllViews();
            contentLayout.addView(mView);
        }
    }
}
