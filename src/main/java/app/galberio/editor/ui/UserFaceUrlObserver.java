/*
 * Writes each new face URL into userFaceList at the slot selectedIndex, replacing the face there,
 * then redraws the face list through its adapter. userFaceList and galbeRioRVAdapter must be
 * initialized. selectedIndex must also be a valid position; otherwise set throws
 * IndexOutOfBoundsException.
 */
package app.galberio.editor.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.cs.bd.jaltanor.func.galberio.ui.GalbeRioEditorActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final  class UserFaceUrlObserver implements Observer {
    public final GalbeRioEditorActivity activity;

    @Override
    public final void onChanged(Object value) {
        GalbeRioEditorActivity activity = this.activity;
        String url = (String) value;
        int code = GalbeRioEditorActivity.CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        List<String> userFaceList = activity.userFaceList;
        if (userFaceList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userFaceList");
            throw null;
        }
        int index = activity.selectedIndex;
        Intrinsics.checkNotNullExpressionValue(url, "url");
        userFaceList.set(index, url);
        RecyclerView.Adapter adapter = activity.galbeRioRVAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("galbeRioRVAdapter");
            throw null;
        }
        // notifyDataSetChanged rebinds every row, though only one entry changed.
        adapter.notifyDataSetChanged();
    }

    public UserFaceUrlObserver(GalbeRioEditorActivity activity) {
        this.activity = activity;
    }
}
