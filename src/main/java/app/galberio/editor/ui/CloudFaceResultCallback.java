/*
 * Handles the result of the face-picking screen. It takes the returned face URL and publishes it
 * through the activity's userFaceUrl LiveData. It then uploads every entry of userFaceList on a
 * background coroutine and reports the outcome through cloudResult. A result without data is
 * ignored, so nothing is published or uploaded.
 */
package app.galberio.editor.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;

import app.logging.Logger2;
import app.oss.UploadExceptionHandler;
import com.cs.bd.jaltanor.func.galberio.ui.GalbeRioEditorActivity;
import com.cs.bd.jaltanor.func.galberio.ui.UserFaceResultMessage;
import com.cs.bd.jaltanor.oss.OssService;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;
import java.util.Objects;

public final  class CloudFaceResultCallback implements ActivityResultCallback<ActivityResult> {
    public final GalbeRioEditorActivity activity;
    public final MutableLiveData cloudResult;

    @Override
    public final void onActivityResult(ActivityResult resultObject) {
        GalbeRioEditorActivity activity = this.activity;
        MutableLiveData cloudResult = this.cloudResult;
        ActivityResult result = (ActivityResult) resultObject;
        int code = GalbeRioEditorActivity.CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(cloudResult, "$cloudResult");
        Intent data = result.getData();
        // A cancelled or empty result carries no Intent, so both the update and the upload are
        // skipped.
        if (data != null) {
            String stringExtra = data.getStringExtra("test_params");
            // A missing extra becomes an empty string, which is still published as the face URL.
            if (stringExtra == null) {
                stringExtra = "";
            }
            Logger2.Companion.debug("GalbeRioEditor", null, new UserFaceResultMessage(stringExtra));
            // setValue notifies active observers before it returns. So an observer that writes
            // this URL into userFaceList has already done so when the list is read below.
            activity.userFaceUrl.setValue(stringExtra);
            OssService.Companion companion = OssService.Companion;
            OssService service = OssService.getInstance();
            List<String> userFaceList = activity.userFaceList;
            if (userFaceList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userFaceList");
                throw null;
            }
            Objects.requireNonNull(service);
            Intrinsics.checkNotNullParameter(userFaceList, "filePathList");
            Intrinsics.checkNotNullParameter(cloudResult, "observer");
            CoroutineExceptionHandler.Key handlerKey = CoroutineExceptionHandler.Key;
            // The handler receives the same list and LiveData as the upload, so a failure inside
            // the launched coroutine goes to it rather than being thrown on this thread.
            UploadExceptionHandler handler = new UploadExceptionHandler(handlerKey, userFaceList, cloudResult);
            // The scope is created per result on the IO dispatcher and is not tied to the
            // activity's lifecycle. The callback returns at once while the upload runs.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), handler, CoroutineStart.DEFAULT, (scope, cont) -> {
                service.uploadFileList(userFaceList, cloudResult);
                return Unit.INSTANCE;
            });
        }
    }

    public CloudFaceResultCallback(GalbeRioEditorActivity activity, MutableLiveData cloudResult) {
        this.activity = activity;
        this.cloudResult = cloudResult;
    }
}
