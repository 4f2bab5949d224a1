/*
 * Runnable that assigns the mask filter's inputTexture a single time. Once the field holds an id,
 * any later ids are ignored.
 */
package portrait.gl;

public class TextureIdSetter implements Runnable {

    public final int textureId;
    public final MaskBlendFilter owner;

    public TextureIdSetter(MaskBlendFilter owner, int textureId) {
        this.owner = owner;
        this.textureId = textureId;
    }

    @Override
    public void run() {
        if (owner.inputTexture == -1) {
            owner.inputTexture = textureId;
        }
    }
}
