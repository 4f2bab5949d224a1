// Moves a quad given in pixels: rotates by aRadian and scales by aScale about aOriginPoint, shifts by
// aOffset, then maps the pixel position inside aSize to clip space.
uniform float aRadian;
uniform float aScale;
uniform vec2 aOriginPoint;
uniform vec2 aSize;
uniform vec2 aOffset;
attribute vec2 aPosition;
attribute vec2 aTextureCoordinates;
varying vec2 vTextureCoordinates;

void main() {
    float c = cos(aRadian);
    float s = sin(aRadian);
    vec2 p = mat2(c, s, -s, c) * (aPosition - aOriginPoint) * aScale + aOriginPoint + aOffset;
    vec2 ndc = p / aSize * 2.0 - 1.0;
    vTextureCoordinates = aTextureCoordinates;
    gl_Position = vec4(ndc.x, -ndc.y, 0.0, 1.0);
}
