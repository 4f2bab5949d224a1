// Radial blur: averages samples along the line from each point towards blurCenter (texture space).
precision mediump float;
uniform sampler2D uTextureUnit;
uniform vec2 blurCenter;
varying vec2 vTextureCoordinates;

void main() {
    vec2 dir = blurCenter - vTextureCoordinates;
    vec4 sum = vec4(0.0);
    for (int i = 0; i < 10; i++) {
        sum += texture2D(uTextureUnit, vTextureCoordinates + dir * (float(i) * 0.01));
    }
    gl_FragColor = sum / 10.0;
}
