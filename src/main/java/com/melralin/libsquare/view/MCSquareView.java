package com.melralin.libsquare.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ThreadUtils;
import com.photo.editor.magic.pic.effect.R;

import app.collage.BorderRes;
import app.filter.res.FilterRes;
import org.nordavia.lib.sticker.drawonview.DMStickerCanvasView;
import app.image.task.TaskFinishListener;
import app.image.util.ImageUtils;

import touch.android.library.imagezoom.MCImageViewTouch;
import touch.android.library.imagezoom.MCImageViewTouchBase;

/**
 * The square: a background layer (a blurred copy of a picture, a colour, a gradient or an image)
 * under the zoomable picture.
 */
public class MCSquareView extends FrameLayout {

    public interface OnBitmapReadyListener {
        void onBitmapReady(Bitmap bitmap);
    }

    public MCImageViewTouch imageView;
    public ImageView backgroundView;
    /** The stickers and texts over the picture (img_facial). */
    public DMStickerCanvasView stickerView;
    /** True while the background is a blurred picture. */
    public boolean blurBackground = true;
    public boolean useColorBackground = false;
    public int bgColor = -1;
    public Drawable backgroundDrawable;
    /** The picture the blurred background is made from; null uses the square's own picture. */
    public Bitmap blurSource;
    public float blurRatio = 0.5F;
    /** The frame layer, the frame on it, and the picture the border effects start from. */
    public MCBorderView borderView;
    public BorderRes frameRes;
    public Bitmap frameSource;
    public boolean shadow;
    public boolean feather;
    public boolean overlapping;
    /** The filter applied last, and the picture it was applied to. */
    public FilterRes filterRes;
    public Bitmap filterSource;
    public Bitmap filterResult;

    public MCSquareView(Context context) {
        super(context);
        initView();
    }

    public MCSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.libs_view_square, this, true);
        imageView = findViewById(R.id.img_pic);
        imageView.setDisplayType(MCImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        backgroundView = findViewById(R.id.img_bg);
        stickerView = findViewById(R.id.img_facial);
        borderView = findViewById(R.id.img_fg);
    }

    /** The current picture. */
    public Bitmap getGlitchFilter() {
        return imageView.getBitmap();
    }

    /** Replaces the picture. */
    public void setGlitchFilter(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /** Uses the bitmap as the background picture, blurred when blur is true. */
    public void setBackgroundImage(Bitmap bitmap, boolean blur) {
        blurSource = bitmap;
        if (blur) {
            setBlurBackground(0.0F, blurRatio, false);
        } else {
            setBackgroud(new BitmapDrawable(getResources(), bitmap));
        }
    }

    /**
     * Makes the background a blurred copy of blurSource, or of the picture, at ratio 0 (sharp) to
     * 1 (most blurred), darkened by dim (0 to 1).
     */
    public void setBlurBackground(float dim, float ratio, boolean keep) {
        blurRatio = ratio;
        Bitmap source = blurSource != null && !blurSource.isRecycled() ? blurSource : getGlitchFilter();
        if (source == null || source.isRecycled()) {
            return;
        }
        Bitmap blurred = blur(source, ratio);
        if (dim > 0) {
            new Canvas(blurred).drawARGB((int) (dim * 255), 0, 0, 0);
        }
        backgroundDrawable = new BitmapDrawable(getResources(), blurred);
        backgroundView.setBackground(backgroundDrawable);
        blurBackground = true;
        useColorBackground = false;
    }

    public void setBackgroud(Drawable drawable) {
        blurBackground = false;
        backgroundDrawable = drawable;
        backgroundView.setBackground(drawable);
    }

    public boolean getIsBlurBackground() {
        return blurBackground;
    }

    /**
     * Applies the filter (GPUImage) to the picture as it was before any filter, off the main
     * thread, then shows the result and tells the listener.
     */
    public void applyFilter(FilterRes res, TaskFinishListener listener) {
        filterRes = res;
        Bitmap picture = getGlitchFilter();
        if (filterSource == null || picture != filterResult) {
            filterSource = picture;
        }
        final Bitmap source = filterSource;
        ThreadUtils.getCachedPool().execute(() -> {
            Bitmap result = null;
            try {
                result = ImageUtils.applyFilter(getContext(), source, res.getFilterType());
            } catch (Throwable e) {
                e.printStackTrace();
            }
            final Bitmap filtered = result;
            post(() -> {
                if (filtered != null && filterRes == res) {
                    filterResult = filtered;
                    setGlitchFilter(filtered);
                }
                if (listener != null) {
                    listener.onFinished();
                }
            });
        });
    }

    /** Puts the frame over the square; b00 is no frame. */
    public void applyFrame(BorderRes res) {
        frameRes = "b00".equals(res.getName()) ? null : res;
        borderView.setBorderRes(frameRes);
    }

    /** A dark shadow under the picture, which shrinks a little. */
    public void setShadow(boolean on) {
        shadow = on;
        updateBorderEffects();
    }

    /** Edges of the picture that fade out. */
    public void setFeatherBitmap(boolean on) {
        feather = on;
        updateBorderEffects();
    }

    /** The picture over a larger, faded copy of itself. */
    public void setOverlapping(boolean on) {
        overlapping = on;
        updateBorderEffects();
    }

    /** Redraws the picture from frameSource with the border effects that are on. */
    public void updateBorderEffects() {
        if (frameSource == null || frameSource.isRecycled()) {
            return;
        }
        if (!shadow && !feather && !overlapping) {
            setGlitchFilter(frameSource);
            return;
        }
        int w = frameSource.getWidth();
        int h = frameSource.getHeight();
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        RectF inner = new RectF(w * 0.08f, h * 0.08f, w * 0.92f, h * 0.92f);
        if (overlapping) {
            paint.setAlpha(110);
            canvas.drawBitmap(frameSource, null, new RectF(0, 0, w, h), paint);
            paint.setAlpha(255);
            canvas.drawBitmap(frameSource, null, inner, paint);
        } else if (shadow) {
            Paint dark = new Paint();
            dark.setColor(0x88000000);
            RectF shade = new RectF(inner);
            shade.offset(w * 0.04f, h * 0.04f);
            canvas.drawRect(shade, dark);
            canvas.drawBitmap(frameSource, null, inner, paint);
        } else {
            canvas.drawBitmap(frameSource, 0, 0, paint);
            Paint fade = new Paint();
            fade.setShader(new RadialGradient(w / 2f, h / 2f, Math.max(w, h) * 0.72f,
                    new int[]{0xFF000000, 0xFF000000, 0x00000000}, new float[]{0f, 0.6f, 1f}, Shader.TileMode.CLAMP));
            fade.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawRect(0, 0, w, h, fade);
        }
        setGlitchFilter(result);
    }

    /** Draws the whole square into a new bitmap and hands it to the listener. */
    public void getOutputBitmap(OnBitmapReadyListener listener) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        listener.onBitmapReady(bitmap);
    }

    /**
     * Box blur on a copy scaled down to at most 160 px; the radius grows with ratio.
     */
    public static Bitmap blur(Bitmap source, float ratio) {
        float scale = Math.min(1.0F, 160.0F / Math.max(source.getWidth(), source.getHeight()));
        int w = Math.max(1, Math.round(source.getWidth() * scale));
        int h = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int radius = Math.round(ratio * 12);
        if (radius > 0) {
            int[] pixels = new int[w * h];
            small.getPixels(pixels, 0, w, 0, 0, w, h);
            boxBlur(pixels, w, h, radius, true);
            boxBlur(pixels, w, h, radius, false);
            small.setPixels(pixels, 0, w, 0, 0, w, h);
        }
        return small;
    }

    private static void boxBlur(int[] pixels, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * w + i : i * w + l];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = line[k];
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                pixels[horizontal ? l * w + i : i * w + l] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
