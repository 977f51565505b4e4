/*
 * Shows a video effect over a still composition and records the result to a file. setEffect must
 * run first: it sizes the bitmaps and builds the touch helper and video view. renderBaseFrame then
 * paints the background plus the masked cut-out into frameBitmap, and a copy of that bitmap
 * becomes the second input of the screen-blend filter on the playing video. During a drag, onDraw
 * repaints the same composition into displayBitmap, shown by an overlay image; when the drag ends
 * the frame is rebuilt and a fresh copy is pushed to the filter behind a one-second loading
 * overlay. requestResult reuses the current frame for recording, and the lifecycle methods pause,
 * resume or tear down the render thread and free the bitmaps.
 */
package com.video.editor.magic.camera.effectnew.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.effectnew.resmanager.EffectRes;
import com.video.editor.magic.camera.effectnew.video_effect.render.MovieRenderer;
import com.video.editor.magic.camera.effectnew.video_effect.ui.EffectVideoView;

import app.filter.blend.ScreenBlendFilter;
import app.filter.recording.RecordingController;
import app.filter.render.BaseRenderThread;
import app.filter.render.PreviewRenderThread;
import app.filter.render.RecordingSession;
import app.effect.core.common.body.kit.view.BodyTouchHelper;
import app.image.util.ImageUtils;

import lib.gpu.image.filter.base.blend.TwoInputFilter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoEfView extends EffectView {

    /**
     * Video played under the blend. setEffect sets it from the effect resource, and both the
     * preview and the recorder use it.
     */
    public String fgPath = "";
    /**
     * Preview blend filter. It holds a copy of frameBitmap, so edits reach the video only when a
     * new copy is set.
     */
    public ScreenBlendFilter filter;

    public EffectVideoView videoView;

    public BodyTouchHelper touchView;

    /**
     * Effect background, stretched to the frame size in every composition.
     */
    public Bitmap backgroundBitmap;
    /**
     * Source-sized cut-out, refreshed by composeMask and placed in the frame through
     * touchView.matrix.
     */
    public Bitmap compositeBitmap;
    /**
     * Live preview target, written in onDraw during gestures; it has the same size as frameBitmap.
     */
    public Bitmap displayBitmap;

    /**
     * Composition fed to the filters, sized effectIndex by effectType and redrawn by
     * renderBaseFrame.
     */
    public Bitmap frameBitmap;

    //for save video
    public String savePath;

    //for touch
    public FrameLayout loadingLayer;
    /**
     * Overlay that shows displayBitmap; it is visible only from touch start until shortly after
     * touch end.
     */
    public ImageView previewView;

    public VideoEfView(Context context, int width, int height){
        super(context, width, height);
        // Container views skip onDraw unless this flag is cleared; without it the preview
        // composition would never refresh.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Composes only when all four bitmaps are live, so after onDestroy recycles them only the
        // image reset below runs.
        if (frameBitmap != null && !frameBitmap.isRecycled()
                && displayBitmap != null && !displayBitmap.isRecycled()
                && backgroundBitmap != null && !backgroundBitmap.isRecycled()
                && compositeBitmap != null && !compositeBitmap.isRecycled()) {

            // Pulls the helper's current transform before drawing so the preview follows the
            // finger.
            touchView.updateMatrix();

            Canvas tmpCanvas = new Canvas(displayBitmap);
            // Adds anti-aliasing and bitmap filtering to the draws on this canvas, which pass a
            // null paint.
            tmpCanvas.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            //背景
            Rect rectSrc = null;
            if (backgroundBitmap != null) {
                rectSrc = new Rect(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
                tmpCanvas.drawBitmap(backgroundBitmap, rectSrc, new Rect(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight()), null);
            }


            //画mask
            composeMask();
            // The cut-out is rebuilt, then drawn through the gesture matrix on top of the
            // stretched background.
            tmpCanvas.drawBitmap(compositeBitmap, touchView.matrix, null);
        }

        previewView.setImageBitmap(displayBitmap);
    }

    /**
     * Saves to Pictures/<app name>/<timestamp>.mp4 in public storage, creating the folder if
     * needed. The recorder gets its own copy of frameBitmap, so later preview edits do not change
     * the output. Progress is reported on the UI thread with success set, and the final report
     * also indexes the file and stops the controller. Any exception during setup reports failure
     * with progress 0.
     */
    @Override
    public void requestResult(EffectView.EffectCompleteListener effectViewEffectCompleteListener) {
        String appName = context.getResources().getString(R.string.app_name);
        String savePathPre = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString()+"/" + appName;
        File folder = new File(savePathPre);
        if(!folder.exists()){
            folder.mkdirs();//如果该文件夹不存在，则进行创建
        }
        // savePath is kept so that getVideoSavePath and the finish callback refer to this file.
        savePath = savePathPre + "/"+getCurrentTimeString()+".mp4";
        try {
            TwoInputFilter blendFilter = new ScreenBlendFilter();
            blendFilter.setBitmap(frameBitmap.copy(Bitmap.Config.ARGB_8888, true));
            // Online resources are read from storage and bundled ones from assets, matching
            // setupVideoView.
            MovieRenderer.VideoLocationType locationType = effectRes.isOnlineRes()? MovieRenderer.VideoLocationType.SDCard: MovieRenderer.VideoLocationType.Asset;
            RecordingController recordingController = RecordingController.create(context, blendFilter,fgPath,locationType, savePath, effectIndex, effectType);
            recordingController.setRecordingProgressListener((recorder, finished, progress) -> {
                Log.d("xlbtest","videosave listener:finished + progress "+finished+progress);
                // Progress may arrive off the main thread, so the listener call and the media scan
                // are posted to the UI thread.
                ThreadUtils.runOnUiThread(() -> {
                    effectViewEffectCompleteListener.onComplete(finished,true,null,progress);
                    if(finished) {
                        scanMediaFile(savePath, context);
                        recordingController.stop();
                    }
                });
            });
            // start recording frames at the record thread's frame interval
            recordingController.timer.schedule(recordingController.frameTask, 0L, recordingController.recorder.frameInterval);
            // Each recording restarts frame counting at 0 and switches the session into recording
            // mode.
            RecordingSession renderThread = recordingController.recorder;
            renderThread.frameIndex = 0;
            renderThread.frameControlActive = true;
            renderThread.recording = true;
        } catch (Exception e){
            e.printStackTrace();
            effectViewEffectCompleteListener.onComplete(false, false, null, 0);
        }
    }

    /**
     * The super call runs first, then the bitmaps are created, because setupTouchView takes
     * compositeBitmap and setupVideoView renders and copies frameBitmap.
     */
    @Override
    public void setEffect(EffectRes effectRes, Bitmap sourceBitmap, Bitmap alphaBitmap, Rect resBodyRect) {
        super.setEffect(effectRes, sourceBitmap, alphaBitmap, resBodyRect);
        fgPath = effectRes.getFgPath();

        compositeBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        backgroundBitmap = effectRes.getBgBitmap(context);
        // Frame and preview share one size, effectIndex by effectType, which is also the size
        // given to the video view and the overlays.
        frameBitmap = Bitmap.createBitmap(effectIndex, effectType, Bitmap.Config.ARGB_8888);
        displayBitmap = Bitmap.createBitmap(effectIndex, effectType, Bitmap.Config.ARGB_8888);

        // The touch helper is built from sourceBitmap, and updateMatrix gives renderBaseFrame a
        // matrix before the first frame is drawn.
        setupTouchView(sourceBitmap);
        touchView.updateMatrix();
        //预览layout
        setupVideoView(effectRes);

        // Stretched with FIT_XY over the same area as the video, and hidden until a drag begins.
        previewView = new ImageView(context);
        previewView.setImageBitmap(displayBitmap);
        previewView.setScaleType(ImageView.ScaleType.FIT_XY);
        previewView.setVisibility(INVISIBLE);
        addView(previewView,new FrameLayout.LayoutParams(effectIndex, effectType));

        //loading
        loadingLayer = new FrameLayout(context);
        // Clickable, so taps during the loading pause are consumed here instead of reaching the
        // views beneath.
        loadingLayer.setClickable(true);
        int loadingColor = 0x55000000;
        loadingLayer.setBackgroundColor(loadingColor);
        loadingLayer.setVisibility(View.GONE);
        ImageView loadingView = new ImageView(context);
        // A 100 dp spinner, centred and animated through Glide; the layer starts out GONE.
        int loadingSize = SizeUtils.dp2px(100.0F);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(loadingSize,loadingSize, Gravity.CENTER);
        int loadingRes = R.drawable.gif_loading;
        loadingLayer.addView(loadingView,layoutParams);

        Glide.with(loadingView).load(loadingRes).into(loadingView);

        addView(loadingLayer,new FrameLayout.LayoutParams(effectIndex, effectType));

        invalidate();

    }


    /**
     * Stops the render loop and pauses the player only if the thread is running. The renderer's
     * ready flag is cleared as well, and onResume reverses both.
     */
    @Override
    public void onPause() {
        if (videoView != null) {
            PreviewRenderThread renderThread = videoView.renderThread;
            if (renderThread != null && renderThread.running) {
                renderThread.running = false;
                MovieRenderer renderer = renderThread.renderer;
                renderer.ready = false;
                MediaPlayer mediaPlayer = renderer.mediaPlayer;
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    renderer.mediaPlayer.pause();
                }
            }
        }
    }

    /**
     * Restarts only a stopped thread when neither the thread nor its renderer has finished, so a
     * completed clip is not replayed; preparePlayer(false) sets the player up again.
     */
    @Override
    public void onResume() {
        if (videoView != null) {
            PreviewRenderThread renderThread = videoView.renderThread;
            if (renderThread != null && !renderThread.running && !renderThread.finished && !renderThread.renderer.finished) {
                renderThread.running = true;
                MovieRenderer renderer = renderThread.renderer;
                renderer.ready = true;
                renderer.preparePlayer(false);
            }
        }
    }

    /**
     * Cancels the frame timer and task, posts message 4 to the render thread's handler and drops
     * the references. It then recycles and nulls the four bitmaps, which makes onDraw,
     * renderBaseFrame and onTouchEvent skip their work afterwards.
     */
    @Override
    public void onDestroy() {
        if (videoView != null) {
            videoView.frameTimer.cancel();
            videoView.frameTask.cancel();
            BaseRenderThread baseRenderThread = videoView.renderThread;
            if (baseRenderThread != null) {
                baseRenderThread.handler.sendMessage(baseRenderThread.handler.obtainMessage(4));
                videoView.renderThread = null;
            }
            videoView = null;
        }

        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }

        if (compositeBitmap != null && !compositeBitmap.isRecycled()) {
            compositeBitmap.recycle();
            compositeBitmap = null;
        }

        if (frameBitmap != null && !frameBitmap.isRecycled()) {
            frameBitmap.recycle();
            frameBitmap = null;
        }

        if (displayBitmap != null && !displayBitmap.isRecycled()) {
            displayBitmap.recycle();
            displayBitmap = null;
        }
    }

    /**
     * The parameter receives sourceBitmap from setEffect. minScale fits its shorter side to the
     * shorter view side: 720x1280 in a 1080x1920 view gives 1080 / 720 = 1.5.
     */
    private void setupTouchView(Bitmap alphaBitmap) {
        int minW = Math.min(effectIndex,effectType);
        int sourceW = Math.min(alphaBitmap.getWidth(),alphaBitmap.getHeight());
        float minScale = minW * 1.0f / sourceW;

        // The helper moves compositeBitmap's placement, and its callbacks toggle the preview
        // overlay around each drag.
        touchView = new BodyTouchHelper(this, compositeBitmap, alphaBitmap) {
            @Override
            public void onTouchStart() {
                touching = true;
                // The overlay becomes visible so that onDraw's live composition shows over the
                // video while dragging.
                previewView.setVisibility(VISIBLE);
            }

            @Override
            public void onTouchEnd() {
                touching = false;
                // On release the frame is rebuilt with the final matrix and touches are blocked.
                // The filter then receives a new copy, so the video shows the new placement.
                refreshFrame(VideoEfView.this);
                touchView.touchEnabled = false;

                filter.setBitmap(frameBitmap.copy(Bitmap.Config.ARGB_8888, true));
                //loading
                loadingLayer.setVisibility(VISIBLE);
                // After 1000 ms touches are re-enabled and both overlays are hidden, uncovering
                // the updated video.
                previewView.postDelayed(() -> {
                    touchView.touchEnabled = true;
                    previewView.setVisibility(INVISIBLE);
                    loadingLayer.setVisibility(INVISIBLE);
                },1000);
            }
        };

        // These offsets centre the unscaled bitmap in the view: (1080 - 720) / 2 = 180 and (1920 -
        // 1280) / 2 = 320 in the example.
        int leftOffset = (effectIndex - alphaBitmap.getWidth()) / 2;
        int topOffset = (effectType - alphaBitmap.getHeight()) / 2;

        if (contentRect != null) {
            int bodyW = contentRect.right - contentRect.left;
            int bodyH = contentRect.bottom - contentRect.top;

            float bodyScale = 0.8f * minScale;
            int bodyMaxSize = Math.max(bodyW,bodyH);
            // This reduces to 0.8 x minW / bodyMaxSize, so the body's longer side takes 80% of the
            // shorter view side: a 400x900 body gives 0.8 x 1080 / 900 = 0.96.
            float bodyMaxScale = bodyScale / (bodyMaxSize * minScale * 1f / minW);

            // tx moves the body centre to the bitmap's horizontal centre and ty moves it to 45% of
            // the height, both scaled by bodyMaxScale. For example, left 100 and width 400 in a
            // 720-wide bitmap give (360 - 100 - 200) x 0.96 = 57.6.
            float tx = alphaBitmap.getWidth() * 1f / 2 - contentRect.left - bodyW * 1f / 2;
            tx *= bodyMaxScale;

            float ty = alphaBitmap.getHeight() * 0.45f - contentRect.top - bodyH * 1f / 2;
            ty *= bodyMaxScale;

            touchView.setTransform(tx + leftOffset,ty + topOffset,bodyMaxScale);
        } else {
            touchView.setTransform(leftOffset,topOffset,minScale);
        }

        // Gesture zoom limits, set after the initial transform.
        touchView.minScale = 0.3f;
        touchView.maxScale = 4.0f;
    }

    /**
     * Paints frameBitmap first because its copy becomes the filter input below, then sets the
     * video path, source type and frame interval before adding the view.
     */
    private void setupVideoView(EffectRes res) {
        renderBaseFrame();
        videoView = new EffectVideoView(context);

        String videoPath = fgPath;
        MovieRenderer.VideoLocationType locationType;
        if (res.isOnlineRes()) {
            locationType = MovieRenderer.VideoLocationType.SDCard;
        } else {
            locationType = MovieRenderer.VideoLocationType.Asset;
        }

        videoView.videoPath = videoPath;
        videoView.locationType = locationType;
        MediaFormat format;
        if (locationType == MovieRenderer.VideoLocationType.SDCard) {
            format = ImageUtils.getVideoFormatFromPath(videoPath);
        } else if (locationType == MovieRenderer.VideoLocationType.Asset) {
            format = ImageUtils.getVideoFormat(videoView.context, videoPath);
        } else {
            format = null;
        }
        // When no format can be read, the frame interval and the render thread keep their
        // defaults.
        if (format != null) {
            // frame interval in ms, 30 fps when the format has no frame rate
            videoView.frameInterval = 1000 / (format.containsKey("frame-rate") ? format.getInteger("frame-rate") : 30);
            PreviewRenderThread renderThread = videoView.renderThread;
            if (renderThread != null) {
                renderThread.videoPath = videoPath;
                renderThread.locationType = locationType;
                MovieRenderer renderer = renderThread.renderer;
                if (renderer != null) {
                    renderer.setVideoSource(videoPath, locationType);
                }
            }
        }

        filter = new ScreenBlendFilter();
        filter.setBitmap(frameBitmap.copy(Bitmap.Config.ARGB_8888, true));

        videoView.setFilter(filter);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(effectIndex, effectType);
        addView(videoView, layoutParams);
    }

    /**
     * Same composition as onDraw, but into frameBitmap. touchView must already exist because its
     * matrix places the cut-out, and any missing bitmap leaves the frame unchanged.
     */
    public final void renderBaseFrame() {
        if (frameBitmap == null || frameBitmap.isRecycled()) return;
        if (backgroundBitmap == null || backgroundBitmap.isRecycled()) return;

        if (compositeBitmap == null || compositeBitmap.isRecycled()) return;

        Canvas tmpCanvas = new Canvas(frameBitmap);
        tmpCanvas.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        //背景
        Rect rectSrc = null;
        if (backgroundBitmap != null) {
            rectSrc = new Rect(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
            tmpCanvas.drawBitmap(backgroundBitmap, rectSrc, new Rect(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight()), null);
        }


        //画mask
        composeMask();
        tmpCanvas.drawBitmap(compositeBitmap, touchView.matrix, null);

    }

    /**
     * Static entry used by the touch helper's release callback to rebuild the frame.
     */
    public static void refreshFrame(VideoEfView effectView) {
        effectView.renderBaseFrame();
    }

    /**
     * Fourteen-digit local timestamp at second resolution, used as the recording file name.
     */
    public static String getCurrentTimeString() {
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return dateFormat.format(now);
    }

    /**
     * Asks the media scanner to index the saved file so gallery apps can list it; the completion
     * callback does nothing.
     */
    public static void scanMediaFile(String path,Context context) {
        try {
            MediaScannerConnection.scanFile(context,new String[]{path},null,new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until requestResult has run.
     */
    @Override
    public String getVideoSavePath() {
        return savePath;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are forwarded only after setEffect sets these up. The view always consumes the
        // gesture anyway.
        if (touchView != null && filter != null && frameBitmap != null) {
            touchView.handleTouchEvent(event);
        }
        return true;
    }

    /**
     * Draws source and alpha at the origin with no scaling, so the alpha bitmap is read in the
     * source's pixel coordinates. If either is missing, compositeBitmap keeps its last contents.
     */
    public final void composeMask() {
        if (sourceBitmap == null) return;
        if (alphaBitmap == null) return;
        // keep the source only where the alpha bitmap is opaque
        Canvas canvas = new Canvas(compositeBitmap);
        canvas.drawBitmap(sourceBitmap, new Matrix(), null);
        Paint paint = new Paint();
        canvas.drawBitmap(sourceBitmap, new Matrix(), null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(alphaBitmap, new Matrix(), paint);
    }
}
