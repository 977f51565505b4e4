/*
 * Builds a two-input filter whose fragment shader screen-blends each pixel of an external video
 * frame with the matching pixel of a second 2D texture. Each color channel becomes 1 - (1 - a)(1 -
 * b), so the result is never darker than either input, and alpha is forced to 1.0.
 */
package app.filter.blend;

import lib.gpu.image.filter.base.blend.TwoInputFilter;

// Screen blend of the external video frame with the second input texture.
public class ScreenBlendFilter extends TwoInputFilter {

    public ScreenBlendFilter() {
        // The extension line is what allows samplerExternalOES, and high precision is used only
        // where the device defines GL_FRAGMENT_PRECISION_HIGH. For example, a = 0.5 and b = 0.4
        // give 1 - 0.5 * 0.6 = 0.7.
        super("#extension GL_OES_EGL_image_external : require\n" +
                "#ifdef GL_FRAGMENT_PRECISION_HIGH\n" +
                "precision highp float;\n" +
                "#else\n" +
                "precision mediump float;\n" +
                "#endif\n" +
                "\n" +
                "uniform float mixturePercent;\n" +
                "varying vec2 textureCoordinate;\n" +
                "varying vec2 textureCoordinate2;\n" +
                "uniform samplerExternalOES inputImageTexture;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                "\n" +
                "void main() {\n" +
                "    vec4 texture1Color=texture2D(inputImageTexture,textureCoordinate);\n" +
                "    vec4 texture2Color=texture2D(inputImageTexture2,textureCoordinate2);\n" +
                "\n" +
                "    float r=1.0-(1.0-texture1Color.r)*(1.0-texture2Color.r);\n" +
                "    float g=1.0-(1.0-texture1Color.g)*(1.0-texture2Color.g);\n" +
                "    float b=1.0-(1.0-texture1Color.b)*(1.0-texture2Color.b);\n" +
                "\n" +
                "    gl_FragColor=vec4(r,g,b,1.0);\n" +
                "}\n");
    }
}
