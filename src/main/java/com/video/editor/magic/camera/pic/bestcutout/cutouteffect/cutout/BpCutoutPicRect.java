package com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout;

/**
 * Bounds of the cut-out person in the picture, in picture pixels; all 0 until set.
 */
public class BpCutoutPicRect {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }
}
