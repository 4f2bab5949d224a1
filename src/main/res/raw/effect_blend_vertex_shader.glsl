// Blend of two textures over a mask mesh: aPosition in mask pixels (uPositionSize), projected by
// uMatrix; the texture coordinates are in pixels of each texture and are normalised by its size.
uniform mat4 uMatrix;
uniform vec2 uPositionSize;
uniform vec2 uFromTextureSize;
uniform vec2 uToTextureSize;
attribute vec2 aPosition;
attribute vec2 aFromTextureCoordinates;
attribute vec2 aToTextureCoordinates;
varying vec2 vFromTextureCoordinates;
varying vec2 vToTextureCoordinates;

void main() {
    vFromTextureCoordinates = aFromTextureCoordinates / uFromTextureSize;
    vToTextureCoordinates = aToTextureCoordinates / uToTextureSize;
    gl_Position = uMatrix * vec4(aPosition, 0.0, 1.0);
}
