precision mediump float;
uniform vec4 uColor;
varying vec2 vPosition;

void main() {
    gl_FragColor = uColor;
}
