/*
 * Plays a video with MediaPlayer into an external OES texture and draws each frame through a
 * GPUImageFilter, cropping the texture so the video fills the view. onSurfaceCreated makes the
 * texture and its SurfaceTexture. onSurfaceChanged builds the vertex and texture-coordinate
 * buffers and starts playback. onPause renders one frame: it runs queued tasks, latches the newest
 * video image, draws it and pushes playback progress to a recording listener. Other threads hand
 * work to the GL thread through pendingTasks, such as filter swaps and coordinate reloads after
 * setVideoSource sees a new video size.
 */
package com.video.editor.magic.camera.effectnew.video_effect.render;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import app.image.util.ImageUtils;
import app.filter.recording.RecordingController;
import app.filter.render.FloatBufferLoader;
import app.filter.render.RecordingSession;
import app.filter.render.RenderCallback;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

import org.nordavia.lib.filter.gpu.father.GPUImageFilter;

import static android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
import static android.opengl.GLES20.GL_CLAMP_TO_EDGE;
import static android.opengl.GLES20.GL_COLOR_BUFFER_BIT;
import static android.opengl.GLES20.GL_LINEAR;
import static android.opengl.GLES20.GL_TEXTURE_MAG_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_MIN_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_WRAP_S;
import static android.opengl.GLES20.GL_TEXTURE_WRAP_T;
import static android.opengl.GLES20.glBindTexture;
import static android.opengl.GLES20.glClear;
import static android.opengl.GLES20.glClearColor;
import static android.opengl.GLES20.glDeleteTextures;
import static android.opengl.GLES20.glGenTextures;
import static android.opengl.GLES20.glTexParameterf;
import static android.opengl.GLES20.glTexParameteri;

/**
 * 说明：视频渲染器
 */
public class MovieRenderer implements RenderCallback {
    public final Context context;
    public MediaPlayer mediaPlayer;
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;
    public SurfaceTexture surfaceTexture;
    public GPUImageFilter filter;
    public ProgressListener progressListener;

    /**
     * While true, onSurfaceChanged restarts playback. It starts out true.
     */
    public volatile boolean ready = true;
    /**
     * -1 means no GL texture exists, and releaseResources deletes the texture only when this is
     * not -1.
     */
    public int textureId = -1;
    public int videoWidth, videoHeight, viewWidth, viewHeight;
    public String videoPath;
    public VideoLocationType locationType;
    /**
     * Work for the GL thread, run in FIFO order at the start of each frame while holding the
     * list's own lock.
     */
    public final LinkedList<Runnable> pendingTasks;
    public ScaleType scaleType = ScaleType.CenterCrop;
    /**
     * finished becomes true when the last planned pass completes. muted also turns off MediaPlayer
     * looping, so completions can be counted against loopCount.
     */
    public boolean finished, muted, unusedFlag = false;
    /**
     * loopCount is the number of passes to play, chosen in setVideoSource. playCount is the number
     * of passes completed so far.
     */
    public int loopCount = 1, playCount = 0;
    /**
     * Highest progress reported so far, as a fraction of all passes together.
     */
    public float progress = 0.0f;

    /**
     * Given to each filter as its MVP matrix, so the quad is drawn without any transform.
     */
    public final float[] identityMatrix = new float[]{
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f
    };

    /**
     * A full-screen triangle strip in clip space, ordered bottom-left, bottom-right, top-left,
     * top-right.
     */
    public static final float[] VERTEX_COORDS = new float[]{
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f
    };

    public MovieRenderer(Context context) {
        this.context = context;
        this.pendingTasks = new LinkedList<>();
    }

    @Override
    public void onSurfaceCreated() {
        Log.d("MovieRenderer", "surfaceCreated");
        glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        int[] textures = new int[1];
        glGenTextures(1, textures, 0);
        // A SurfaceTexture fed by a video decoder must sample through the external OES target, not
        // GL_TEXTURE_2D.
        glBindTexture(GL_TEXTURE_EXTERNAL_OES, textures[0]);
        glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        textureId = textures[0];
        // MediaPlayer renders into this SurfaceTexture through the Surface made in preparePlayer,
        // so it must exist before playback is prepared.
        surfaceTexture = new SurfaceTexture(textureId);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        Log.d("MovieRenderer", "surfaceChanged");
        viewWidth = width;
        viewHeight = height;
        if (vertexBuffer != null) vertexBuffer.clear();
        // Direct, native-order buffers are used so GL can read them, and each is rewound to 0
        // after filling.
        vertexBuffer = ByteBuffer.allocateDirect(VERTEX_COORDS.length * 4 * 2)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(VERTEX_COORDS).position(0);
        // The coordinates depend on scaleType and on both the video size and the view size, so
        // they are rebuilt on every view size change.
        float[] textureCoords = computeTextureCoords(scaleType);
        if (textureBuffer != null) textureBuffer.clear();
        textureBuffer = ByteBuffer.allocateDirect(textureCoords.length * 4 * 2)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureBuffer.put(textureCoords).position(0);
        if (filter != null) filter.onOutputSizeChanged(width, height);
        // preparePlayer(true) resets and reloads the player, so each size change restarts the
        // video from its start.
        if (ready) preparePlayer(true);
    }

    @Override
    public void onPause() {
        glClear(GL_COLOR_BUFFER_BIT);
        // Tasks run before drawing, so a filter swap or a coordinate reload takes effect in this
        // same frame.
        synchronized (pendingTasks) {
            while (!pendingTasks.isEmpty()) pendingTasks.removeFirst().run();
        }
        // Latches the newest decoded frame into textureId. This must be called on the thread that
        // owns the GL context.
        if (surfaceTexture != null) surfaceTexture.updateTexImage();
        if (filter != null) filter.onDraw(textureId, vertexBuffer, textureBuffer);
        if (progressListener != null) {
            // Fraction of the current pass, for example 3000 ms of 6000 ms gives 0.5. mediaPlayer
            // must already exist once a listener is set.
            float currProg = (mediaPlayer.getCurrentPosition() * 1.0f) / mediaPlayer.getDuration();
            if (loopCount > 1) {
                // Each pass gets an equal share of the bar. Example: loopCount 3, playCount 1,
                // half-way through gives 0.5/3 + 1/3 = 0.5.
                float loopShare = 1.0f / loopCount;
                currProg = currProg * loopShare + playCount * loopShare;
            }
            // progress only moves forward
            if (progress <= currProg) {
                progress = currProg;
            }
            // The listener must be a RecordingSession.RenderControllerImpl, and the session
            // listener a PlaybackProgressBinding, or these casts throw ClassCastException.
            RecordingSession.RenderControllerImpl controllerImpl =
                    (RecordingSession.RenderControllerImpl) progressListener;
            if (!controllerImpl.session.stopped) {
                RecordingSession.SessionListener sessionListener = controllerImpl.session.listener;
                if (sessionListener != null) {
                    // The percentage is truncated, not rounded, so a progress of 0.995 reports 99.
                    int percent = (int) (progress * 100.0f);
                    RecordingController recordingController =
                            ((RecordingController.PlaybackProgressBinding) sessionListener).controller;
                    RecordingController.RecordingProgressListener recordingListener =
                            recordingController.progressListener;
                    if (recordingListener != null) {
                        recordingListener.onProgress(recordingController, false, percent);
                    }
                }
            }
        }
    }

    /**
     * Returns the full texture rectangle, flipped vertically to match VERTEX_COORDS, unless all
     * four sizes are positive and scaleType is CenterCrop. CenterInside and Full fall to the
     * default. CenterCrop trims the longer side equally at both ends, so the video fills the view
     * without stretching.
     */
    public final float[] computeTextureCoords(ScaleType scaletype) {
        float[] coords = new float[]{
                0.0f, 1.0f,
                1.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 0.0f
        };
        if (videoWidth > 0 && videoHeight > 0 && viewWidth > 0 && viewHeight > 0) {
            switch (scaletype) {
                case CenterCrop:
                    float imgRatio = videoWidth * 1.0f / videoHeight;
                    float vieRatio = viewWidth * 1.0f / viewHeight;
                    // The video is no wider than the view, so height/width ratios are compared and
                    // the top and bottom are cropped. Equal ratios give a crop of 0. Example: a
                    // 1080x1920 video on a 1080x1080 view gives ratios 1.778 and 1.0, and cropV =
                    // 0.778*0.5/1.778 ≈ 0.219, so v runs 0.219..0.781.
                    if (!(imgRatio > vieRatio)) {
                        imgRatio = 1.0f / imgRatio;
                        vieRatio = 1.0f / vieRatio;
                        float cropV = (imgRatio - vieRatio) * 0.5f / imgRatio;
                        return new float[]{
                                0.0f, 1.0f - cropV,
                                1.0f, 1.0f - cropV,
                                0.0f, 0.0f + cropV,
                                1.0f, 0.0f + cropV
                        };
                    }
                    // The video is wider than the view, so the left and right are cropped.
                    // Example: a 1920x1080 video on a 1080x1080 view gives (1.778-1)*0.5/1.778 ≈
                    // 0.219, so u runs 0.219..0.781.
                    float crop = (imgRatio - vieRatio) * 0.5f / imgRatio;
                    return new float[]{
                            0.0f + crop, 1.0f,
                            1.0f - crop, 1.0f,
                            0.0f + crop, 0.0f,
                            1.0f - crop, 0.0f
                    };
                default:
                    break;
            }
        }
        return coords;
    }

    /**
     * Does nothing without a path. With recreate it resets the player, sets the data source by
     * location type, sets up looping and listeners, binds the player to surfaceTexture and
     * prepares it synchronously. In both cases it then starts the player if it is not playing. Any
     * exception is printed and swallowed.
     */
    public final void preparePlayer(boolean recreate) {
        if (TextUtils.isEmpty(videoPath)) return;
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            if (recreate) {
                finished = false;
                mediaPlayer.reset();
                if (locationType == VideoLocationType.SDCard) {
                    // MediaPlayer does not need the descriptor after setDataSource returns, so
                    // try-with-resources closes the stream here.
                    try (FileInputStream fis = new FileInputStream(videoPath)) {
                        mediaPlayer.setDataSource(fis.getFD());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (locationType == VideoLocationType.Asset) {
                    try (AssetFileDescriptor afd = context.getAssets().openFd(videoPath)) {
                        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    }
                }
                if (muted) {
                    // Muted playback plays one pass at a time, so onCompletion can count passes
                    // against loopCount. playCount starts again from 0.
                    mediaPlayer.setLooping(false);
                    mediaPlayer.setVolume(0.0f, 0.0f);
                    playCount = 0;
                } else {
                    mediaPlayer.setLooping(true);
                }
                Surface videoSurface = new Surface(surfaceTexture);
                mediaPlayer.setSurface(videoSurface);
                videoSurface.release();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        MovieRenderer.this.mediaPlayer.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Each finished pass is counted. Playback restarts until loopCount passes
                        // are done, then finished is set. Example: with loopCount 3, the third
                        // completion sets finished.
                        playCount++;
                        if (playCount < loopCount) {
                            mediaPlayer.start();
                        } else {
                            finished = true;
                        }
                    }
                });
                // prepare() blocks until the source is ready to play.
                mediaPlayer.prepare();
            }

            // Without recreate, this only starts the player already set up if it is not playing.
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the source, reads the video's width, height and duration, and chooses loopCount. If
     * the size changed while the view size is known, it queues a FloatBufferLoader for the GL
     * thread.
     */
    public void setVideoSource(String path, VideoLocationType ltype) {
        videoPath = path;
        locationType = ltype;
        MediaFormat mediaFormat = null;
        if (locationType == VideoLocationType.SDCard) {
            mediaFormat = ImageUtils.getVideoFormatFromPath(videoPath);
        } else if (locationType == VideoLocationType.Asset) {
            mediaFormat = ImageUtils.getVideoFormat(context, path);
        }
        if (mediaFormat != null) {
            int width = mediaFormat.getInteger(MediaFormat.KEY_WIDTH);
            int height = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
            try {
                long durationUs = mediaFormat.getLong(MediaFormat.KEY_DURATION);
                // 15 seconds, in microseconds to match KEY_DURATION.
                long maxDuration = 15_000_000L;
                float scaleX = (maxDuration * 1f) / (durationUs * 1f);
                if (scaleX > 1f) {
                    long sub = Long.MAX_VALUE;
                    // Tries pass counts 1, 2 and up until the gap between total length and 15 s
                    // stops shrinking, and keeps the last count that shrank it. Example: a 4 s
                    // clip gives scaleX 3.75 and tries up to 16. The gaps are 11, 7, 3, 1 and 5 s,
                    // so i = 5 stops and loopCount = 4. A clip of 15 s or longer leaves loopCount
                    // as it was.
                    int maxTimes = (int) (scaleX * 4f) + 1;
                    for (int i = 1; i <= maxTimes; i++) {
                        long subNew = Math.abs((durationUs * i) - maxDuration);
                        if (subNew < sub) {
                            sub = subNew;
                        } else {
                            loopCount = i - 1;
                            break;
                        }
                    }
                }
                // Clamps loopCount to the range 1..50.
                if (loopCount > 50) loopCount = 50;
                if (loopCount < 1) loopCount = 1;
            } catch (Exception e) {
                // A format with no duration entry throws from getLong and lands here, leaving
                // loopCount unchanged.
                e.printStackTrace();
            }
            if (width != videoWidth || height != videoHeight) {
                videoWidth = width;
                videoHeight = height;
                // Before the first surface size is known, nothing is queued, because
                // onSurfaceChanged builds the buffers itself.
                if (viewWidth > 0 && viewHeight > 0) {
                    FloatBufferLoader task = new FloatBufferLoader(this);
                    synchronized (pendingTasks) {
                        pendingTasks.add(task);
                    }
                }
            }
        }
    }

    /**
     * The swap happens at the start of the next frame on the GL thread, not during this call.
     */
    public void queueFilterSwap(final GPUImageFilter target) {
        Runnable runOnGLThread = new FilterSwapTask(this, target);
        synchronized (pendingTasks) {
            pendingTasks.add(runOnGLThread);
        }
    }

    /**
     * Frees the player, filter, SurfaceTexture and GL texture, nulling each one so a repeated call
     * does nothing. glDeleteTextures needs the GL context to be current on the calling thread.
     */
    public void releaseResources() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (filter != null) {
            filter.destroy();
            filter = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (textureId != -1) {
            glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = -1;
        }
    }

    public void setOnProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public enum VideoLocationType {
        Asset,
        SDCard,
    }

    public enum ScaleType {
        CenterInside, CenterCrop, Full
    }

    /**
     * Has no methods. onPause casts the listener to a concrete session type to report progress.
     */
    public interface ProgressListener {
    }
}
