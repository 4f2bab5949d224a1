/*
 * Keeps the latest uploaded face URLs on the activity: each LiveData value is cast to a list,
 * shown in a toast, checked for null and stored in cloudFaceList.
 */
package app.galberio.editor.ui;

import androidx.lifecycle.Observer;

import app.log.ToastUtils;
import com.cs.bd.jaltanor.func.galberio.ui.GalbeRioEditorActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Receives the uploaded face URLs, which GalbeRioClickListener sends with the swap request.
 */
public final  class CloudFaceListObserver implements Observer {
    public final GalbeRioEditorActivity activity;

    @Override
    public final void onChanged(Object value) {
        GalbeRioEditorActivity activity = this.activity;
        List uploadedUrls = (List) value;
        int code = GalbeRioEditorActivity.CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        ToastUtils.INSTANCE.show(Intrinsics.stringPlus("Upload Success: ", uploadedUrls));
        Intrinsics.checkNotNullExpressionValue(uploadedUrls, "it");
        // Each delivery replaces the earlier list. A null value still reaches the toast but fails
        // the check above, so cloudFaceList is left unchanged.
        activity.cloudFaceList = uploadedUrls;
    }

    public CloudFaceListObserver(GalbeRioEditorActivity activity) {
        this.activity = activity;
    }
}
