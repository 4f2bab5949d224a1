precision mediump float;
uniform sampler2D uTextureUnit;
uniform float uAlpha;
varying vec2 vTextureCoordinates;
varying vec2 vPosition;

void main() {
    vec4 color = texture2D(uTextureUnit, vTextureCoordinates);
    gl_FragColor = color * uAlpha;
}
