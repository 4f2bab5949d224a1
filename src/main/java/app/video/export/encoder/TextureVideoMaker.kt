/*
 * Passes every constructor argument through to TextureVideoBaseMaker and adds only a mutable mode
 * integer starting at zero.
 */
package app.video.export.encoder

import com.cs.bd.jaltanor.core.encoder.TextureVideoBaseMaker

class TextureVideoMaker
constructor(eglCore: AnimalListener, dstPath: String, width: Int, height: Int, callBack: TextureVideoBaseMaker.Callback)
    : TextureVideoBaseMaker(eglCore, dstPath, width, height, callBack) {

    var mode: Int = 0

}
