/*
 * Queued by MaskBlendFilter.onInit to upload the mask bitmap into owner.maskTexture. The -1 check
 * means only the first upload takes effect and later loaders do nothing.
 */
package portrait.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import app.alliance.usage.CommonUtils;

public class MaskTextureLoader implements Runnable {

    public final Bitmap bitmap;
    public final MaskBlendFilter owner;

    public MaskTextureLoader(MaskBlendFilter owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (owner.maskTexture == -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE5);
            owner.maskTexture = CommonUtils.loadBitmapTexture(this.bitmap, owner.maskTexture, false);
        }
    }
}
