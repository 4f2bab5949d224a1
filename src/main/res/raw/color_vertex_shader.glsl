// Solid colour: aPosition in pixels, uMatrix projects it, uSize is the drawing size in pixels.
uniform mat4 uMatrix;
uniform vec2 uSize;
attribute vec4 aPosition;
varying vec2 vPosition;

void main() {
    vPosition = aPosition.xy / uSize;
    gl_Position = uMatrix * aPosition;
}
