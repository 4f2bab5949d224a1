// Textured quad: aPosition projected by uMatrix, aTextureCoordinates passed on.
uniform mat4 uMatrix;
attribute vec4 aPosition;
attribute vec2 aTextureCoordinates;
varying vec2 vTextureCoordinates;

void main() {
    vTextureCoordinates = aTextureCoordinates;
    gl_Position = uMatrix * aPosition;
}
