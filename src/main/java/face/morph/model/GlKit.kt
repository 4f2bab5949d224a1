/*
 * Provides GL ES 3.0 helpers: read shader text from a raw resource, compile and link it into a
 * program with createProgram, and upload a Bitmap as a texture. The helpers that call GL must run
 * on a thread with a current EGL context. A compile or link failure throws RuntimeException
 * carrying the driver's info log.
 */
package face.morph.model

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES30
import android.opengl.GLUtils
import androidx.annotation.RawRes

/** The text of a raw resource (a shader source). */
fun readRawResource(context: Context, @RawRes rawId: Int): String =
    context.resources.openRawResource(rawId).bufferedReader().use { it.readText() }

/**
 * Returns the shader id; on failure the shader is deleted before the throw.
 */
private fun compileShader(type: Int, source: String): Int {
    val shader = GLES30.glCreateShader(type)
    GLES30.glShaderSource(shader, source)
    GLES30.glCompileShader(shader)
    val status = IntArray(1)
    GLES30.glGetShaderiv(shader, GLES30.GL_COMPILE_STATUS, status, 0)
    if (status[0] == 0) {
        val log = GLES30.glGetShaderInfoLog(shader)
        GLES30.glDeleteShader(shader)
        throw RuntimeException("shader compile failed: $log")
    }
    return shader
}

/** Compiles both shaders and links them into a program; returns the program id. */
fun createProgram(vertexSource: String, fragmentSource: String): Int {
    val vertex = compileShader(GLES30.GL_VERTEX_SHADER, vertexSource)
    val fragment = compileShader(GLES30.GL_FRAGMENT_SHADER, fragmentSource)
    val program = GLES30.glCreateProgram()
    GLES30.glAttachShader(program, vertex)
    GLES30.glAttachShader(program, fragment)
    GLES30.glLinkProgram(program)
    val status = IntArray(1)
    GLES30.glGetProgramiv(program, GLES30.GL_LINK_STATUS, status, 0)
    if (status[0] == 0) {
        val log = GLES30.glGetProgramInfoLog(program)
        GLES30.glDeleteProgram(program)
        throw RuntimeException("program link failed: $log")
    }
    return program
}

/** Uploads the bitmap into a new linear-filtered, edge-clamped 2D texture; returns its id. */
fun createTextureFromBitmap(bitmap: Bitmap): Int {
    val ids = IntArray(1)
    GLES30.glGenTextures(1, ids, 0)
    // Binding is needed because glTexParameteri and texImage2D act on the bound texture; it is
    // unbound at the end so later calls don't change it.
    GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, ids[0])
    // No mipmaps are made, so the min filter must be a non-mipmap mode such as GL_LINEAR, or the
    // texture would be incomplete.
    GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR)
    GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR)
    GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE)
    GLES30.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE)
    // Uploads level 0 with border 0; GLUtils takes the format and type from the bitmap.
    GLUtils.texImage2D(GLES30.GL_TEXTURE_2D, 0, bitmap, 0)
    GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0)
    return ids[0]
}
