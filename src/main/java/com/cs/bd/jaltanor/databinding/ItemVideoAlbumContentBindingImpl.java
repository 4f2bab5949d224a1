/*
 * Implements the video album item binding. The constructor maps the root's views into an array,
 * casts them into the base fields and requests a first bind; setVideo stores the model, sets a
 * dirty bit and requests a rebind. executeBindings then clears the bits under a lock and, if any
 * relevant bit was set, attaches a click listener holding the current video and loads the video's
 * thumbnail into the image with Glide. mDirtyFlags is the shared state between these steps, and
 * every access to it is guarded by synchronized(this).
 */
package com.cs.bd.jaltanor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;
import com.cs.bd.jaltanor.func.galberio.data.model.VideoModel;
import com.jaltanor.editor.R;
import video.album.click.VideoAlbumItemClickListener;

public class ItemVideoAlbumContentBindingImpl extends ItemVideoAlbumContentBinding  {

    /**
     * Maps the iv_album_video ID to slot 2 of the array mapBindings fills; the constructor casts
     * that slot to the third view argument.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_album_video, 2);
    }

    public ItemVideoAlbumContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array from the root's tree; slot 0 is cast to
        // ConstraintLayout and slots 1 and 2 to ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemVideoAlbumContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        // Clearing the tags used during mapping frees them for other use; setRootTag then links
        // the root back to this binding.
        this.rootLayout.setTag(null);
        this.thumbnailImage.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so a new item gets its listener and image once pending
        // bindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; executeBindings tests mask 0x3, so either this bit
                // or the video bit triggers a rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; mDirtyFlags starts with every bit set and is cleared
            // only in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 1 is the only one accepted; any other ID returns false so callers can tell
        // it was ignored.
        if (1 == variableId) {
            setVideo((VideoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable VideoModel Video) {
        this.video = Video;
        synchronized(this) {
            // After storing the field, bit 0x1 makes the next executeBindings use the new model:
            // 0x1 & 0x3 is 0x1, which is non-zero, so the listener and thumbnail are both
            // refreshed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, the same ID that setVariable routes here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change is reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setVideo arriving during the
            // bind sets a fresh bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoThumbImage = null;
        VideoModel video = this.video;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null video the thumbnail string stays null, and that null is still passed
                // to Glide below.
                if (video != null) {
                    // read video.thumbImage
                    videoThumbImage = video.thumbImage;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ConstraintLayout itemView = this.rootLayout;
            // A new listener holding the current video replaces the previous one on every rebind,
            // so clicks see the model from the latest bind.
            itemView.setOnClickListener(new VideoAlbumItemClickListener(itemView, video));
            ImageView imageView = this.thumbnailImage;
            // load the thumbnail into the item image
            Glide.with(imageView.getContext()).asDrawable().load(videoThumbImage).into(imageView);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
    flag mapping end*/
}
