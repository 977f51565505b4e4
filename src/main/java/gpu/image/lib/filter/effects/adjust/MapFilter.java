package gpu.image.lib.filter.effects.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

/**
 * Colour map filter: each channel of the picture is looked up in the map image (the second
 * input), whose x axis is the channel value; its red, green and blue rows give the new red,
 * green and blue.
 */
public class MapFilter extends GPUImageTwoInputFilter {
    public static final String MAP_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "varying highp vec2 textureCoordinate2;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D inputImageTexture2;\n"
            + "void main() {\n"
            + "  lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "  lowp float r = texture2D(inputImageTexture2, vec2(c.r, 0.16666)).r;\n"
            + "  lowp float g = texture2D(inputImageTexture2, vec2(c.g, 0.5)).g;\n"
            + "  lowp float b = texture2D(inputImageTexture2, vec2(c.b, 0.83333)).b;\n"
            + "  gl_FragColor = vec4(r, g, b, c.a);\n"
            + "}";

    public MapFilter() {
        super(MAP_FRAGMENT_SHADER);
    }
}
