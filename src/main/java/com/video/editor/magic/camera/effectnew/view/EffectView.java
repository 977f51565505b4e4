/*
 * Holds an effect resource with its source and alpha bitmaps and works out a content rectangle
 * from the alpha bitmap. Most of the view interface's calls go straight to the interface's default
 * methods. setEffect is the one method with its own logic: it stores the three inputs, then either
 * keeps the caller's rect or scans the alpha mask for the box around its visible pixels. That box
 * is padded by five pixels and clamped to the bitmap. getRes returns the resource stored there, so
 * it is null until setEffect has run.
 */
package com.video.editor.magic.camera.effectnew.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.FrameLayout;

import com.video.editor.magic.camera.effectnew.resmanager.EffectRes;

import app.cutout.view.VideoCutPasteView;

/**
 * 特效效果处理view
 */
public class EffectView extends FrameLayout implements VideoCutPasteView {
    public final Context context;
    public final int effectType;
    public final int effectIndex;

    /**
     * Set by setEffect and read back through getRes.
     */
    public EffectRes effectRes;
    public Bitmap sourceBitmap;
    public Bitmap alphaBitmap;
    /**
     * Result of setEffect: the caller's rect, an all-zero rect when there is no usable mask or no
     * sampled pixel with alpha above 30, or the padded box around the visible pixels.
     */
    public Rect contentRect;


    public EffectView(Context context, final int effectType, final int index) {
        super(context);
        this.effectType = effectType;
        this.effectIndex = index;
        this.context = context;

        // A transparent background leaves whatever sits behind this view visible where the view
        // itself draws nothing.
        setBackgroundColor(Color.TRANSPARENT);
    }


    /**
     * Defers to VideoCutPasteView's default implementation, as do the three overrides below.
     */
    @Override
    public void setParam(final String varName, final String varValue) {
        VideoCutPasteView.super.setParam(varName, varValue);
    }


    @Override
    public void updateBitmap(final Bitmap bitmap) {
        VideoCutPasteView.super.updateBitmap(bitmap);
    }


    @Override
    public void updateBitmapInRect(final Bitmap bitmap, final RectF rectF) {
        VideoCutPasteView.super.updateBitmapInRect(bitmap, rectF);
    }


    @Override
    public Bitmap getBitmap(int index) {
        return VideoCutPasteView.super.getBitmap(index);
    }


    @Override
    public void setEffect(EffectRes res, Bitmap sourceBitmap, Bitmap alphaBitmap, Rect outRect) {
        this.effectRes = res;
        this.sourceBitmap = sourceBitmap;
        this.alphaBitmap = alphaBitmap;
        // A non-null rect from the caller is kept as the same object and the mask is not scanned
        // at all.
        if (outRect != null) {
            contentRect = outRect;
        } else {
            Rect emptyRect = new Rect(0, 0, 0, 0);
            // Pixels cannot be read from a recycled bitmap, so a missing or recycled mask gives
            // the empty box.
            if (alphaBitmap == null || alphaBitmap.isRecycled()) {
                contentRect = emptyRect;
            } else {
                // 上下左右四个变量
                final int width = alphaBitmap.getWidth();
                final int height = alphaBitmap.getHeight();
                int startX = 0;
                int startY = 0;
                int endX = width - 1;
                int endY = height - 1;
                // 用来存放最后的像素值
                final int[] pixels = new int[width * height];
                // 获得bitmap中所有像素的值
                alphaBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                // Each scan samples every second row and column, a quarter of the pixels, so a
                // visible area thinner than two pixels can fall between samples and be missed.
                final int offset = 2;
                // 进行扫描：找出 alpha 大于 30 的像素所在的边界，每隔一个像素取样
                {
                    boolean isFind = false;
                    for (int y = 0; y < height; y += offset) {
                        for (int x = 0; x < width; x += offset) {
                            // Pixels are ARGB ints stored row by row, so y * width + x picks the
                            // pixel and the top byte is its alpha, 0 to 255.
                            int alpha = (pixels[y * width + x] >> 24) & 0xFF;
                            if (alpha > 30) {
                                startY = y;
                                isFind = true;
                                break;
                            }
                        }

                        if (isFind) {
                            break;
                        }
                    }

                    // If the top scan found nothing the whole mask counts as empty. Example on a
                    // 100 x 80 mask visible over x 21 to 60 and y 11 to 40: the top scan stops at
                    // row 12, the bottom scan (rows 79, 77, ...) at 39, the left scan at column 22
                    // and the right scan (columns 99, 97, ...) at 59.
                    if (isFind) {
                        // 找不到时底边保持为最后一行
                        isFind = false;
                        for (int y = height - 1; y >= 0; y -= offset) {
                            for (int x = 0; x < width; x += offset) {
                                int alpha = (pixels[y * width + x] >> 24) & 0xFF;
                                if (alpha > 30) {
                                    endY = y;
                                    isFind = true;
                                    break;
                                }
                            }

                            if (isFind) {
                                break;
                            }
                        }

                        isFind = false;
                        for (int x = 0; x < width; x += offset) {
                            for (int y = 0; y < height; y += offset) {
                                int alpha = (pixels[y * width + x] >> 24) & 0xFF;
                                if (alpha > 30) {
                                    startX = x;
                                    isFind = true;
                                    break;
                                }
                            }

                            if (isFind) {
                                break;
                            }
                        }

                        if (isFind) {
                            // 找不到时右边保持为最后一列
                            isFind = false;
                            for (int x = width - 1; x >= 0; x -= offset) {
                                for (int y = 0; y < height; y += offset) {
                                    int alpha = (pixels[y * width + x] >> 24) & 0xFF;
                                    if (alpha > 30) {
                                        endX = x;
                                        isFind = true;
                                        break;
                                    }
                                }
                                if (isFind) {
                                    break;
                                }
                            }

                            // Five pixels of margin on each side, clamped so the edges stay pixel
                            // indices inside 0..width-1 and 0..height-1; the example above becomes
                            // Rect(17, 7, 64, 44).
                            startX -= 5;
                            if (startX < 0) {
                                startX = 0;
                            }
                            endX += 5;
                            if (endX >= width) {
                                endX = width - 1;
                            }
                            startY -= 5;
                            if (startY < 0) {
                                startY = 0;
                            }
                            endY += 5;
                            if (endY >= height) {
                                endY = height - 1;
                            }
                            contentRect = new Rect(startX, startY, endX, endY);
                        } else {
                            contentRect = emptyRect;
                        }
                    } else {
                        contentRect = emptyRect;
                    }
                }
            }
        }
    }


    @Override
    public void onResume() {

    }


    @Override
    public void onPause() {

    }


    @Override
    public void onDestroy() {

    }


    @Override
    public EffectRes getRes() {
        return effectRes;
    }


    @Override
    public String getVideoSavePath() {
        return "";
    }


    @Override
    public void requestResult(final EffectCompleteListener listener) {
    }


    /**
     * Callback type that requestResult accepts.
     */
    public interface EffectCompleteListener {
        void onComplete(boolean isFancy, boolean isHasVideo, Bitmap bitmap, int type);
    }
}
