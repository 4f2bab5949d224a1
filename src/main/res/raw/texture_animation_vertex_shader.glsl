// Animated texture: aPosition projected by uMatrix; uSize (pixels) gives the fragment its place.
uniform mat4 uMatrix;
uniform vec2 uSize;
attribute vec4 aPosition;
attribute vec2 aTextureCoordinates;
varying vec2 vTextureCoordinates;
varying vec2 vPosition;

void main() {
    vTextureCoordinates = aTextureCoordinates;
    vPosition = aPosition.xy / uSize;
    gl_Position = uMatrix * aPosition;
}
