/*
 * Replaces the renderer's texture-coordinate buffer with the coordinates computed for its current
 * scale type.
 */
package app.filter.render;

import com.video.editor.magic.camera.effectnew.video_effect.render.MovieRenderer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class FloatBufferLoader implements Runnable {
    public final MovieRenderer renderer;

    public FloatBufferLoader(MovieRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        MovieRenderer movieRenderer = this.renderer;
        float[] textureCoordinate = movieRenderer.computeTextureCoords(movieRenderer.scaleType);
        FloatBuffer floatBuffer = this.renderer.textureBuffer;
        if (floatBuffer != null) {
            ((Buffer) floatBuffer).clear();
        }
        // The new buffer is direct, in native byte order, and sized at twice the coordinate bytes.
        // For example, 8 floats give 8 * 4 * 2 = 64 bytes, room for 16 floats, of which 8 are
        // written; position is reset to 0 so reading starts at the first coordinate.
        this.renderer.textureBuffer = ByteBuffer.allocateDirect((textureCoordinate.length * 4) * 2).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) this.renderer.textureBuffer.put(textureCoordinate)).position(0);
    }
}
