package lib.gpu.image.filter.base.blend;

import android.graphics.Bitmap;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

import org.nordavia.lib.filter.gpu.father.GPUImageFilter;

/**
 * Two-input filter for video frames: the first input is the video's external (OES) texture, the
 * second the bitmap given to setBitmap; the fragment shader blends them.
 */
public class TwoInputFilter extends GPUImageFilter {
    public TwoInputFilter(String fragmentShader) {
        super(new ExternalInput(fragmentShader));
    }

    public void setBitmap(Bitmap bitmap) {
        ((ExternalInput) inner).setBitmap(bitmap);
    }

    /**
     * GPUImage's two-input filter with its first texture bound as an external texture.
     */
    public static class ExternalInput extends GPUImageTwoInputFilter {
        public ExternalInput(String fragmentShader) {
            super(fragmentShader);
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            GLES20.glUseProgram(getProgram());
            runPendingOnDrawTasks();
            cubeBuffer.position(0);
            GLES20.glVertexAttribPointer(getAttribPosition(), 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
            GLES20.glEnableVertexAttribArray(getAttribPosition());
            textureBuffer.position(0);
            GLES20.glVertexAttribPointer(getAttribTextureCoordinate(), 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
            GLES20.glEnableVertexAttribArray(getAttribTextureCoordinate());
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            GLES20.glUniform1i(getUniformTexture(), 0);
            onDrawArraysPre();
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GLES20.glDisableVertexAttribArray(getAttribPosition());
            GLES20.glDisableVertexAttribArray(getAttribTextureCoordinate());
        }
    }
}
