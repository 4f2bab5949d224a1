/*
 * Sends a face-swap request when clicked. It pairs the uploaded face URLs in cloudFaceList with
 * numbered face ids and adds the template video and data URLs from videoFaceReport. It posts them
 * as a signed JSON request whose response reaches a SwapFaceCallback. The activity's
 * videoEditorViewModel and cloudFaceList must both be set first; otherwise an
 * uninitialized-property exception is thrown before anything is sent.
 */
package app.galberio.editor.ui;

import android.view.View;

import com.cs.bd.jaltanor.components.retrofit.BaseRequest;
import com.cs.bd.jaltanor.data.bean.videoface.GalbeRioReportDTO;
import com.cs.bd.jaltanor.data.bean.videoface.VideoFaceReportDTO;
import com.cs.bd.jaltanor.func.galberio.ui.GalbeRioEditorActivity;
import com.cs.bd.jaltanor.func.galberio.ui.GalbeRioSwapResult;
import com.cs.bd.jaltanor.func.galberio.viewModel.SwapFaceCallback;
import app.network.request.SignedRequest;
import app.network.request.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final  class GalbeRioClickListener implements View.OnClickListener {
    public final GalbeRioEditorActivity activity;

    @Override
    public final void onClick(View view) {
        GalbeRioEditorActivity activity = this.activity;
        int code = GalbeRioEditorActivity.CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String str = "";
        // The view model must be initialized. If it is unset, control skips to the exception at
        // the end of the method.
        if (activity.videoEditorViewModel != null) {
            List<String> faceUrls = activity.cloudFaceList;
            // cloudFaceList starts empty and is filled when an upload result arrives.
            if (faceUrls == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cloudFaceList");
                throw null;
            }

            String url;
            String dataReportUrl;
            VideoFaceReportDTO videoReport = activity.videoFaceReport;
            // A missing report or a null field yields an empty string, so the request always
            // carries both URL keys.
            String videoUrl = (videoReport == null || (url = videoReport.getVideo_url()) == null) ? str : url;
            VideoFaceReportDTO videoReport1 = activity.videoFaceReport;
            String dataUrl = (videoReport1 == null || (dataReportUrl = videoReport1.getData_url()) == null) ? str : dataReportUrl;

            GalbeRioSwapResult galbeRioFunction = GalbeRioSwapResult.INSTANCE;
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(faceUrls, "imageUrls");
            Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
            Intrinsics.checkNotNullParameter(dataUrl, "pythonSource");
            Intrinsics.checkNotNullParameter(galbeRioFunction, "function");
            SwapFaceCallback swapCallback = new SwapFaceCallback(galbeRioFunction);
            Intrinsics.checkNotNullParameter(faceUrls, "imgUrlList");
            Intrinsics.checkNotNullParameter(videoUrl, "tempVideoUrl");
            Intrinsics.checkNotNullParameter(dataUrl, "tempDataUrl");
            Intrinsics.checkNotNullParameter(swapCallback, "resultNotify");
            // Ids run from 1 upward, one per URL in the same order, so three URLs give [1, 2, 3].
            // An empty list sends two empty arrays.
            int[] idArray = new int[faceUrls.size()];
            int size = faceUrls.size();
            for (int index = 0; index < size; index++) {
                idArray[index] = index + 1;
            }
            Intrinsics.checkNotNullParameter("/api/public/v1/graphics/face_swap_v2", "api");
            // The path already starts with a slash, so it is appended to the base unchanged.
            String requestUrl = Intrinsics.stringPlus("https://api.example", "/api/public/v1/graphics/face_swap_v2".startsWith("/") ? "/api/public/v1/graphics/face_swap_v2" : Intrinsics.stringPlus("/", "/api/public/v1/graphics/face_swap_v2"));
            JSONObject params = new JSONObject();
            try {
                params.put("async", 0);
                // JSONArray copies the list contents at this point, so later changes to
                // cloudFaceList do not alter this request.
                params.put("img_url_list", new JSONArray(faceUrls));
                params.put("face_id_list", new JSONArray(idArray));
                params.put("temp_video_url", videoUrl);
                params.put("temp_data_url", dataUrl);
            } catch (JSONException jsonException) {
                // The checked exception is passed on unchanged through rethrow, so onClick needs
                // no throws clause.
                throw rethrow(jsonException);
            }
            // The response is parsed as GalbeRioReportDTO and handed to swapCallback.
            ResultCallback callback = new ResultCallback<>(GalbeRioReportDTO.class, swapCallback);
            // The same relative path is passed both inside the full URL and on its own, together
            // with the JSON body.
            SignedRequest request = new SignedRequest(requestUrl, BaseRequest.Method.post, "/api/public/v1/graphics/face_swap_v2", params, false, 40L);
            request.callback = callback;
            // enqueue takes the activity as context and returns at once. The result arrives later
            // through the callback, which is assigned before this call.
            request.enqueue(activity);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoEditorViewModel");
        throw null;
    }

    public GalbeRioClickListener(GalbeRioEditorActivity activity) {
        this.activity = activity;
    }

    // Rethrows a checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
