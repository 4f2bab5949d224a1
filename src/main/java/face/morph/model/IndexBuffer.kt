package face.morph.model

import android.opengl.GLES30
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ShortBuffer

/** Triangle indices in native-order direct memory; draw() draws them with the bound attributes. */
class IndexBuffer(indices: ShortArray) {
    val count = indices.size
    val buffer: ShortBuffer = ByteBuffer.allocateDirect(indices.size * 2)
        .order(ByteOrder.nativeOrder()).asShortBuffer().put(indices).also { it.position(0) }

    fun draw() {
        GLES30.glDrawElements(GLES30.GL_TRIANGLES, count, GLES30.GL_UNSIGNED_SHORT, buffer)
    }
}
