/*
 * A Path that also records the endpoints it is given and keeps a running bounding box. moveTo and
 * quadTo each append the endpoint to points and widen minX, minY, maxX and maxY. reset clears both
 * the path and this record. moveTo also sets a static flag on MCFxSquareMainActivity.
 */
package app.cutout.mask;

import android.graphics.Path;
import android.graphics.PointF;
import android.util.Log;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

import java.util.ArrayList;
import java.util.List;

public class MaskPathRecorder extends Path {
    public float brushSize;
    public int strokeMode;
    public int fillMode;

    public List<PointF> points;

    public MaskPathRecorder() {
        this.brushSize = 30.0f;
        this.strokeMode = 1;
        this.fillMode = 1;
        this.points = new ArrayList<>();
        // A min of -1 means unset, so the first point seeds it. A max starts at 0.
        this.minX = -1.0f;
        this.minY = -1.0f;
        this.maxX = 0.0f;
        this.maxY = 0.0f;
    }

    public float minX;
    public float minY;
    public float maxX;
    public float maxY;

    @Override
    public void moveTo(float x, float y) {
        MCFxSquareMainActivity.cutoutDisabled=true;
        super.moveTo(x, y);
        Log.e("moveTo",x + ":" + y);
        this.points.add(new PointF(x,y));
        if(this.minX == -1.0f)this.minX = x;
        if(this.minY == -1.0f)this.minY = y;

        // For a first point at (50, 80), the min check fails against the seeded value and the max
        // check then passes, so min and max both become 50 and 80.
        if(x < this.minX) this.minX = x;
        else if(x > this.maxX) this.maxX = x;

        if(y < this.minY) this.minY = y;
        else if(y > this.maxY) this.maxY = y;
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        super.quadTo(x1, y1, x2, y2);
        // Only the endpoint is recorded, not the control point, so the box can be smaller than the
        // drawn curve.
        this.points.add(new PointF(x2,y2));
        if(this.minX == -1.0f)this.minX = x2;
        if(this.minY == -1.0f)this.minY = y2;

        if(x2 < this.minX) this.minX = x2;
        else if(x2 > this.maxX) this.maxX = x2;

        if(y2 < this.minY) this.minY = y2;
        else if(y2 > this.maxY) this.maxY = y2;
    }

    @Override
    public void reset() {
        super.reset();
        this.points.clear();
        this.minX = -1.0f;
        this.minY = -1.0f;
        this.maxX = 0.0f;
        this.maxY = 0.0f;
    }
}
