/*
 * Drives the DorbeRen demo screen from generation-state updates. Idle and Processing switch the
 * activity to loading. A failure shows a toast, ends loading and reveals the result and ad areas.
 * A success stores the result path, logs a result-view event tagged with the guide type code and
 * plays the result video. Any other value, including null, leaves the screen unchanged because no
 * instanceof check matches it.
 */
package app.demo.guide.confirm;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.data.bean.CardItemInfo;
import com.cs.bd.jaltanor.databinding.ActivityDemoDorbeRenBinding;
import com.cs.bd.jaltanor.func.demo.ui.DemoDorbeRenActivity;
import com.cs.bd.jaltanor.statistics.Keys104;
import com.cs.bd.jaltanor.widget.VideoContainer;
import com.kk.taurus.playerbase.entity.DataSource;
import com.jaltanor.editor.R;

import app.demo.guide.DemoGuideManager;
import app.editor.listener.VideoPlayer;
import app.galberio.state.GenerateState;
import app.stats.StatsLogger;
import app.log.ToastUtils;

/**
 * 人脸替换生成状态的统一回调
 */
public final class DorbeRenStateObserver implements Observer<GenerateState> {
    public final DemoDorbeRenActivity activity;

    @Override
    public final void onChanged(GenerateState state) {
        String guideTypeCode;
        DemoDorbeRenActivity activity = this.activity;
        DemoDorbeRenActivity.Companion companion = DemoDorbeRenActivity.Companion;
        // Idle and Processing are handled alike, and both only turn loading on, leaving layout
        // visibility to the other branches.
        if ((state instanceof GenerateState.Idle ? true : state instanceof GenerateState.Processing)) {
            activity.setLoading(true);
        } else if (state instanceof GenerateState.GenerateFailed) {
            // Failure passes false with a fixed message to showProgress, while success passes true
            // and null.
            activity.showProgress(false, "照片唱歌效果生成失败");
            activity.setLoading(false);
            ToastUtils.INSTANCE.showResource(R.string.DC_request_fail);
            ActivityDemoDorbeRenBinding binding = activity.getBinding();
            // The loading frame is hidden and the ad container and result area are shown, as in
            // the success branch, so the screen leaves the loading layout on either outcome.
            binding.frameLayoutLoading.setVisibility(View.GONE);
            binding.flAdContainer.setVisibility(View.VISIBLE);
            binding.clResult.setVisibility(View.VISIBLE);
        } else if (state instanceof GenerateState.GenerateSucceed) {
            activity.showProgress(true, null);
            // The path is kept on the activity before the DataSource below is built from it.
            activity.resultPath = ((GenerateState.GenerateSucceed) state).getResultPath();
            activity.setLoading(false);
            String name = Keys104.DemoGuide.jy_result_view.name();
            CardItemInfo cardItemInfo = activity.getCardItemInfo();
            // Without card info the event is still logged, with a null guide type code.
            if (cardItemInfo == null) {
                guideTypeCode = null;
            } else {
                guideTypeCode = DemoGuideManager.INSTANCE.getGuideTypeCode(cardItemInfo.getTopModuleId());
            }
            // Only the event name and guide type code are passed; the other eight arguments are
            // null.
            StatsLogger.logOperation(name, null, null, guideTypeCode, null, null, null, null, null, null);
            ActivityDemoDorbeRenBinding binding2 = activity.getBinding();
            binding2.frameLayoutLoading.setVisibility(View.GONE);
            binding2.flAdContainer.setVisibility(View.VISIBLE);
            binding2.clResult.setVisibility(View.VISIBLE);
            DataSource dataSource = new DataSource(activity.resultPath);
            VideoPlayer videoPlayer = activity.videoPlayer;
            // The source is stored on the player as well as passed to play.
            videoPlayer.dataSource = dataSource;
            VideoContainer videoContainer = activity.getBinding().videoPreviewContainer;
            videoPlayer.play(videoContainer, dataSource);
        }
    }

    public DorbeRenStateObserver(DemoDorbeRenActivity demoDorbeRenActivity) {
        this.activity = demoDorbeRenActivity;
    }
}
