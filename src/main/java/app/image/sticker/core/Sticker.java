package app.image.sticker.core;

import android.graphics.Matrix;

import app.lib.layer.BaseLayer;

/**
 * One sticker on a DMStickerCanvasView: its content is drawn scaled by transform.scaleMatrix,
 * then placed by transform.moveMatrix.
 */
public class Sticker {
    public BaseLayer content;
    public Transform transform = new Transform();

    public Sticker(BaseLayer content) {
        this.content = content;
    }

    public static class Transform {
        public Matrix moveMatrix = new Matrix();
        public Matrix scaleMatrix = new Matrix();
    }

    /** The matrix that maps the content onto the canvas. */
    public Matrix getMatrix() {
        Matrix m = new Matrix(transform.scaleMatrix);
        m.postConcat(transform.moveMatrix);
        return m;
    }
}
