package face.morph.model

import android.opengl.GLES30
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/** Vertex data in native-order direct memory, handed to a shader attribute. */
class VertexBuffer(data: FloatArray) {
    val buffer: FloatBuffer = ByteBuffer.allocateDirect(data.size * 4)
        .order(ByteOrder.nativeOrder()).asFloatBuffer().put(data).also { it.position(0) }

    /** Points attribute [location] at this data from float [offset], [count] floats a vertex, [stride] bytes apart. */
    fun bindAttribute(offset: Int, location: Int, count: Int, stride: Int) {
        buffer.position(offset)
        GLES30.glVertexAttribPointer(location, count, GLES30.GL_FLOAT, false, stride, buffer)
        GLES30.glEnableVertexAttribArray(location)
        buffer.position(0)
    }
}
