/*
 * Rebuilds the editor screen's arguments from the Bundle written by the album screen's navigation
 * action. The constructor is private, so instances come only from fromBundle. fromBundle requires
 * "currentVideo" to be present and non-null and throws IllegalArgumentException otherwise, so
 * getCurrentVideo on its result returns a video. equals, hashCode and toString depend only on that
 * single value.
 */
package com.cs.bd.jaltanor.func.galberio.ui.fragment.editor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.cs.bd.jaltanor.func.galberio.data.model.VideoModel;

import app.common.TextFormatUtils;

import java.io.Serializable;
import java.util.HashMap;

public class VideoEditorFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private VideoEditorFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static VideoEditorFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VideoEditorFragmentArgs __result = new VideoEditorFragmentArgs();
        // The class loader is set before any read so that a parcelled VideoModel can be
        // unmarshalled with a loader that knows the app's classes.
        bundle.setClassLoader(VideoEditorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("currentVideo")) {
            // This type check runs before the value is read, so an unsupported type fails the same
            // way whether or not the stored value is null.
            if (!Parcelable.class.isAssignableFrom(VideoModel.class) &&
                    !Serializable.class.isAssignableFrom(VideoModel.class)) {
                throw new UnsupportedOperationException(VideoModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // bundle.get returns whatever object is stored under the key. A value of another type
            // fails this cast with ClassCastException.
            VideoModel currentVideo = (VideoModel) bundle.get("currentVideo");
            if (currentVideo == null) {
                throw new IllegalArgumentException("Argument \"currentVideo\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("currentVideo", currentVideo);
        } else {
            throw new IllegalArgumentException("Required argument \"currentVideo\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VideoModel getCurrentVideo() {
        return (VideoModel) arguments.get("currentVideo");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        VideoEditorFragmentArgs that = (VideoEditorFragmentArgs) object;
        if (arguments.containsKey("currentVideo") != that.arguments.containsKey("currentVideo")) {
            return false;
        }
        if (getCurrentVideo() != null ? !getCurrentVideo().equals(that.getCurrentVideo()) : that.getCurrentVideo() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a null video the hash is 31 * 1 + 0 = 31. Otherwise it is 31 plus the video's own
        // hash.
        result = 31 * result + (getCurrentVideo() != null ? getCurrentVideo().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return TextFormatUtils.newBuilderString("VideoEditorFragmentArgs{currentVideo=").append(getCurrentVideo()).append("}").toString();
    }
}
