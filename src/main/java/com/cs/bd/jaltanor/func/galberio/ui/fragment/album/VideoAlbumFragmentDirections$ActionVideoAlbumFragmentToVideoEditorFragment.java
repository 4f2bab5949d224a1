/*
 * Carries the one required video from the album screen to the editor screen as a navigation
 * action. The constructor rejects a null video and stores it in a map under "currentVideo".
 * getActionId names the navigation action, and getArguments copies the map into a Bundle under
 * that same key, which VideoEditorFragmentArgs later reads back. equals and hashCode depend on the
 * stored video and the action id, so two actions built from equal videos compare equal.
 */
package com.cs.bd.jaltanor.func.galberio.ui.fragment.album;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.cs.bd.jaltanor.func.galberio.data.model.VideoModel;
import com.jaltanor.editor.R;

import app.common.TextFormatUtils;
import app.galberio.listener.album.AlbumPlaceholder;

import java.io.Serializable;
import java.util.HashMap;

public class VideoAlbumFragmentDirections$ActionVideoAlbumFragmentToVideoEditorFragment implements NavDirections {
    /**
     * Keyed by argument name. The only key written here is "currentVideo", which the constructor
     * sets, so it is present for a map left as the constructor filled it.
     */
    public final HashMap arguments;

    public VideoAlbumFragmentDirections$ActionVideoAlbumFragmentToVideoEditorFragment(VideoModel currentVideo, AlbumPlaceholder placeholder) {
        this.arguments = new HashMap();
        // Checking here makes a bad call fail when the action is built, not later when the editor
        // reads its arguments.
        if (currentVideo == null) {
            throw new IllegalArgumentException("Argument \"currentVideo\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("currentVideo", currentVideo);
    }

    @Override
    public int getActionId() {
        return R.id.action_videoAlbumFragment_to_videoEditorFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle _args = new Bundle();
        if (this.arguments.containsKey("currentVideo")) {
            VideoModel currentVideo = (VideoModel) this.arguments.get("currentVideo");
            // The checks test the class, not the instance, so the branch is fixed for the type. A
            // null value also takes the Parcelable branch, because casting null succeeds. If
            // VideoModel were neither Parcelable nor Serializable, navigating would throw here.
            if (Parcelable.class.isAssignableFrom(VideoModel.class) || currentVideo == null) {
                _args.putParcelable("currentVideo", Parcelable.class.cast(currentVideo));
            } else if (Serializable.class.isAssignableFrom(VideoModel.class)) {
                _args.putSerializable("currentVideo", Serializable.class.cast(currentVideo));
            } else {
                throw new UnsupportedOperationException(VideoModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return _args;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        VideoAlbumFragmentDirections$ActionVideoAlbumFragmentToVideoEditorFragment that = (VideoAlbumFragmentDirections$ActionVideoAlbumFragmentToVideoEditorFragment) object;
        if (this.arguments.containsKey("currentVideo") != that.arguments.containsKey("currentVideo")) {
            return false;
        }
        // This compares the videos in a null-safe way: two nulls count as equal, and a null
        // compared with a non-null counts as different.
        if (getCurrentVideo() != null ? !getCurrentVideo().equals(that.getCurrentVideo()) : that.getCurrentVideo() != null) {
            return false;
        }
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // This combines the fields with the usual 31 multiplier. With no video, the result is 31 *
        // (31 * 1 + 0) + actionId = 961 + actionId.
        result = 31 * result + (getCurrentVideo() != null ? getCurrentVideo().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return TextFormatUtils.newBuilderString("ActionVideoAlbumFragmentToVideoEditorFragment(actionId=").append(getActionId()).append("){currentVideo=").append(getCurrentVideo()).append("}").toString();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VideoModel getCurrentVideo() {
        return (VideoModel) this.arguments.get("currentVideo");
    }
}
