/*
 * Draws a crop frame: a rule-of-thirds grid over the crop rectangle, a handle image on each corner
 * and, when showMidHandles is set, a handle on each edge midpoint. setBounds receives the crop
 * rectangle and pads it by half a handle on every side. draw removes that padding again to place
 * the grid, while the corner handles sit flush with the padded bounds and so end up centred on the
 * crop corners.
 */
package app.crop2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.photo.editor.magic.pic.effect.R;

public class CropOverlayDrawable extends Drawable {

    /**
     * Read only inside draw, so changing it shows or hides the edge handles from the next draw on.
     */
    public boolean showMidHandles = false;

    /**
     * The paint used to draw the grid.
     */
    public Paint gridPaint;

    public Context context;

    /**
     * Drawables used to indicate corners that support dragging.
     */
    public Drawable topLeftHandle, topRightHandle, bottomLeftHandle, bottomRightHandle;
    public Drawable horizontalEdgeHandle, verticalEdgeHandle;

    /**
     * Creates a new CropOverlayDrawable.
     *
     * @param context    The Context to use to access the resources.
     */
    public CropOverlayDrawable(Context context) {

        // Initialize the grid paint
        gridPaint = new Paint();
        gridPaint.setARGB(200, 50, 50, 50);
        gridPaint.setStrokeWidth(1.0f);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);
        // setColor replaces the whole ARGB value set above, alpha included, so the grid strokes
        // end up opaque white and one pixel wide.
        gridPaint.setColor(Color.WHITE);

        this.context = context;

        // Initialize the drawables that will be used to draw the corners
        topLeftHandle = this.context.getResources().getDrawable(R.drawable.ui_crop_clip_point);
        topRightHandle = this.context.getResources().getDrawable(R.drawable.ui_crop_clip_point);
        bottomLeftHandle = this.context.getResources().getDrawable(R.drawable.ui_crop_clip_point);
        bottomRightHandle = this.context.getResources().getDrawable(R.drawable.ui_crop_clip_point);

        horizontalEdgeHandle = this.context.getResources().getDrawable(R.drawable.my_copy);
        verticalEdgeHandle = this.context.getResources().getDrawable(R.drawable.my_copy);
    }

    /**
     * Handle size comes from topLeftHandle alone; setBounds pads and draw unpads by half of it,
     * which relies on every corner loading the same resource.
     */
    public int getHandleHeight(){
        return topLeftHandle.getIntrinsicHeight();
    }

    public int getHandleWidth(){
        return topLeftHandle.getIntrinsicWidth();
    }

    @Override
    public void setAlpha(int i) {
        // Do nothing
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Do nothing
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void draw(Canvas canvas) {

        int left = getBounds().left;
        int top = getBounds().top;
        int right = getBounds().right;
        int bottom = getBounds().bottom;

        // Undoes the padding from setBounds. With 40x40 handles and crop rectangle
        // (100,100)-(400,300), the bounds are (80,80)-(420,320), and midLeft, midTop, midRight and
        // midBottom come back to 100, 100, 400 and 300.
        int midLeft = topLeftHandle.getIntrinsicWidth() / 2 + left;
        int midTop = topLeftHandle.getIntrinsicHeight() / 2 + top;
        int midRight = right - topLeftHandle.getIntrinsicWidth() / 2;
        int midBottom = bottom - topLeftHandle.getIntrinsicHeight() / 2;
        int midHorizontal = (midLeft + midRight) / 2;
        int midVertical = (midTop + midBottom) / 2;
        int cropWindowWidth = midRight - midLeft;

        // Draw grid
        Rect rect = new Rect(midLeft, midTop, midRight, midBottom);
        canvas.drawRect(rect, gridPaint);
        // Thirds use integer division. In the example the width 300 puts the vertical lines at 200
        // and 300, while the height 200 gives 66 and 133, so the horizontal lines sit at 166 and
        // 233.
        int avg;

        // line 1 vertical
        avg = cropWindowWidth / 3 + midLeft;
        canvas.drawLine(avg, midTop, avg, midBottom, gridPaint);

        // line 2 vertical
        avg = cropWindowWidth * 2 / 3 + midLeft;
        canvas.drawLine(avg, midTop, avg, midBottom, gridPaint);

        // line 1 horizontal
        avg = (midBottom - midTop) / 3 + midTop;
        canvas.drawLine(midLeft, avg, midRight, avg, gridPaint);

        // line 2 horizontal
        avg = (midBottom - midTop) * 2 / 3 + midTop;
        canvas.drawLine(midLeft, avg, midRight, avg, gridPaint);

        // Draw the drawables used for dragging.
        topLeftHandle.setBounds(left, top, left + topLeftHandle.getIntrinsicWidth(),
                top + topLeftHandle.getIntrinsicHeight());
        // Each corner handle is flush with one corner of the padded bounds, so its centre lands on
        // the crop corner: top-left covers (80,80)-(120,120) around (100,100).
        topLeftHandle.draw(canvas);

        topRightHandle.setBounds(right - topRightHandle.getIntrinsicWidth(), top,
                right, top + topRightHandle.getIntrinsicHeight());
        topRightHandle.draw(canvas);

        bottomLeftHandle.setBounds(left, bottom - bottomLeftHandle.getIntrinsicHeight(),
                left + bottomLeftHandle.getIntrinsicWidth(), bottom);
        bottomLeftHandle.draw(canvas);

        bottomRightHandle.setBounds(right - bottomRightHandle.getIntrinsicWidth(),
                bottom - bottomRightHandle.getIntrinsicHeight(), right, bottom);
        bottomRightHandle.draw(canvas);

        // Edge handles are drawn at two thirds of their intrinsic size, centred on each edge
        // midpoint: a 60x30 image becomes a 40x20 box, and each third rounds down.
        if(showMidHandles) {

            // top horizontal
            horizontalEdgeHandle.setBounds(midHorizontal - (horizontalEdgeHandle.getIntrinsicWidth() / 3), midTop - (horizontalEdgeHandle.getIntrinsicHeight() / 3),
                    midHorizontal + (horizontalEdgeHandle.getIntrinsicWidth() / 3), midTop + (horizontalEdgeHandle.getIntrinsicHeight() / 3));

            // This is drawn straight away because the next setBounds moves this same drawable to
            // the bottom edge.
            horizontalEdgeHandle.draw(canvas);

            // bottom horizontal
            horizontalEdgeHandle.setBounds(midHorizontal - (horizontalEdgeHandle.getIntrinsicWidth() / 3), midBottom - (horizontalEdgeHandle.getIntrinsicHeight() / 3),
                    midHorizontal + (horizontalEdgeHandle.getIntrinsicWidth() / 3), midBottom + (horizontalEdgeHandle.getIntrinsicHeight() / 3));

            horizontalEdgeHandle.draw(canvas);

            // left vertical (sized from the horizontal handle, rotated)
            verticalEdgeHandle.setBounds(midLeft - horizontalEdgeHandle.getIntrinsicHeight() / 3, midVertical - horizontalEdgeHandle.getIntrinsicWidth() / 3,
                    midLeft + horizontalEdgeHandle.getIntrinsicHeight() / 3, midVertical + horizontalEdgeHandle.getIntrinsicWidth() / 3);

            // The box takes the horizontal handle's height as its width and its width as its
            // height, so the 60x30 example gives a 20x40 box; verticalEdgeHandle's own size is not
            // read.
            verticalEdgeHandle.draw(canvas);

            // right vertical
            verticalEdgeHandle.setBounds(midRight - horizontalEdgeHandle.getIntrinsicHeight() / 3, midVertical - horizontalEdgeHandle.getIntrinsicWidth() / 3,
                    midRight + horizontalEdgeHandle.getIntrinsicHeight() / 3, midVertical + horizontalEdgeHandle.getIntrinsicWidth() / 3);

            verticalEdgeHandle.draw(canvas);
        }
    }

    /**
     * Only this Rect overload pads by half a handle. The four-int setBounds is not overridden and
     * stores its values as given, and draw still shrinks those by half a handle.
     */
    @Override
    public void setBounds(Rect r){
        super.setBounds(new Rect(r.left - getHandleWidth()/2, r.top - getHandleHeight()/2, r.right + getHandleWidth()/2,
                r.bottom + getHandleHeight()/2));
    }
}
