precision mediump float;
uniform sampler2D uFromTextureUnit;
uniform sampler2D uToTextureUnit;
uniform float uWeight;
varying vec2 vFromTextureCoordinates;
varying vec2 vToTextureCoordinates;

void main() {
    vec4 from = texture2D(uFromTextureUnit, vFromTextureCoordinates);
    vec4 to = texture2D(uToTextureUnit, vToTextureCoordinates);
    gl_FragColor = mix(from, to, uWeight);
}
