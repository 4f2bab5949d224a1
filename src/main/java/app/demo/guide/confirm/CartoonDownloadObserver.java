/*
 * Reacts to download-task updates for the cartoon demo screen. A stopped or cancelled download is
 * restarted from the same url. A failed one shows a toast and closes the activity, and a completed
 * one makes the activity load its materials.
 */
package app.demo.guide.confirm;

import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.func.demo.ui.DemoCartoonActivity;
import com.cs.bd.jaltanor.networkmonitor.NetworkMonitorManager;
import com.cs.bd.jaltanor.util.download.DownloadCenter;
import com.cs.bd.jaltanor.util.download.DownloadState;
import com.jaltanor.editor.R;

import app.alliance.usage.CommonUtils;
import app.log.ToastUtils;
import app.download.task.TaskData;

/**
 * 卡通素材下载状态回调，需要下载后再执行处理
 */
public final class CartoonDownloadObserver implements Observer<TaskData> {
    /**
     * Activity whose strings, materials and lifecycle the callback acts on; it is set once in the
     * constructor.
     */
    public final DemoCartoonActivity activity;

    @Override
    public final void onChanged(TaskData task) {
        DemoCartoonActivity activity = this.activity;
        int defaultRequest = DemoCartoonActivity.DEFAULT_FLAG;
        DownloadState downloadState = null;
        if (task != null) {
            downloadState = task.state;
        }
        // Maps the state to a small code. A null task or state gives -1 and any other unnamed
        // state gives 0, and both reach no branch below. Example: COMPLETE gives 4, which calls
        // getMaterials.
        int stateIndex = downloadState == null ? -1 : switch (downloadState) { case STOP -> 1; case CANCEL -> 2; case FAILED -> 3; case COMPLETE -> 4; default -> 0; };
        if (stateIndex != 1 && stateIndex != 2) {
            if (stateIndex != 3) {
                if (stateIndex == 4) {
                    activity.getMaterials();
                }
            } else {
                // The message depends on whether the network is reported available, so an offline
                // failure asks the user to check the connection instead of showing the generic
                // failure text.
                String string = NetworkMonitorManager.Companion.getInstance().getNetworkAvailable() ? activity.getString(R.string.DC_DownLoad_Effect_Fail_tips) : activity.getString(R.string.DC_MainEditor_no_network_and_check);
                ToastUtils.INSTANCE.show(string, 1, 17);
                activity.finish();
            }
        } else {
            // task is non-null here because codes 1 and 2 come only from a non-null state.
            DownloadCenter.INSTANCE.startDownload(task.url, null, null);
        }
    }

    public CartoonDownloadObserver(DemoCartoonActivity demoCartoonActivity) {
        this.activity = demoCartoonActivity;
    }
}
