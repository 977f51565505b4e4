/*
 * Draws a circular progress ring: a full background circle and, on top of it, an arc whose length
 * is current percent of 360 degrees, starting at an angle picked by the direction attribute. The
 * constructor reads colors, stroke width and direction from styled attributes and builds both
 * paints once. setCurrent stores the value and invalidates, which leads to onDraw. onMeasure
 * forces a square size so the oval is a circle.
 */
package com.video.editor.magic.camera.weights;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.video.editor.magic.camera.R;

public class VideoSaveProgressView extends View {

    //进度条的颜色
    public int progressColor = 0xFFFF0000;
    //进度条背景色
    public int backgroundColor = 0xFF888888;
    //进度条画笔
    public Paint progressPaint;
    //背景画笔
    public Paint backgroundPaint;
    //进度条当前的比例
    public int current;
    //进度条粗细
    public float strokeWidth;
    //进度条方向
    public int direction;
    /**
     * Direction codes read from the styled attribute; the constructor maps each one to startAngle.
     */
    private static final int CLOCKWISE = 1;
    private static final int ANTI_CLOCKWISE = 2;
    private static final int MIDDLE_DOWN = 3;
    private static final int MIDDLE_UP = 4;
//    开始角度
    public float startAngle;
    public VideoSaveProgressView(Context context) {
        this(context, null);
    }

    public VideoSaveProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSaveProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoSaveProgressView);
        direction = typedArray.getInt(1, CLOCKWISE);
        // The default stroke is 4 dp in pixels, rounded by adding 0.5 before truncation; for
        // example, density 2.75 gives 11.0 + 0.5 = 11.5, so 11 px.
        int defaultSize = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
        strokeWidth = typedArray.getDimension(3, defaultSize);
        progressColor = typedArray.getColor(2, progressColor);
        backgroundColor = typedArray.getColor(0, backgroundColor);
        typedArray.recycle();

//        初始化背景画笔
        backgroundPaint = new Paint();
//        设置抗锯齿
        backgroundPaint.setAntiAlias(true);
//        设置画笔的宽度
        backgroundPaint.setStrokeWidth(strokeWidth);
//        设置画笔的风格
        backgroundPaint.setStyle(Paint.Style.STROKE);
//        设置画笔的颜色
        backgroundPaint.setColor(backgroundColor);
//        设置笔刷的样式
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

//        初始化进度画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // Canvas angles run clockwise from 3 o'clock, so -180 starts at the left, -90 at the top,
        // 0 at the right and 90 at the bottom; any other direction value leaves startAngle at 0.
        if (direction == CLOCKWISE){
            startAngle = -180;
        }else if (direction == ANTI_CLOCKWISE){
            startAngle = -90;
        }else if (direction == MIDDLE_DOWN){
            startAngle = 0;
        }else if (direction == MIDDLE_UP){
            startAngle = 90;
        }
    }

    public int getCurrent() {
        return current;
    }

    /**
     * onDraw treats the value as a percent. It is not clamped, so above 100 the sweep passes 360
     * degrees and the arc covers the whole ring.
     */
    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    public void setOnAnimProgressListener(OnAnimProgressListener onAnimProgressListener) {
    }

    public interface OnAnimProgressListener {
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Insetting by half the stroke width keeps the stroked ring inside the view; for example,
        // a 200 px square with an 11 px stroke gives an oval from 5.5 to 194.5.
        RectF oval = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
//        绘制背景
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);

//      绘制进度
        float sweep = 360 * current / 100;
        // The sweep is computed in int arithmetic before it becomes a float, so current 33 gives
        // 11880 / 100 = 118 rather than 118.8. A positive sweep means the arc always grows
        // clockwise from startAngle.
        canvas.drawArc(oval, startAngle, sweep, false, progressPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Ignores the spec modes and uses the smaller size for both sides; for example, 300 by 200
        // becomes 200 by 200, so the oval in onDraw is a circle.
        int minSize = widthSize < heightSize?widthSize:heightSize;
        setMeasuredDimension(minSize, minSize);
    }
}
