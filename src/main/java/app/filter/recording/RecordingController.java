/*
 * Sets up a recording of a video through a GPU filter and drives it from a timer. create fills a
 * RecordingSession with the source path, frame interval, output file, filter and size. Each tick
 * of frameTask reads the session's recording, frameControlActive and state fields and posts
 * numbered messages to its handler to start the encoder, pass an EGL context, request frames and
 * stop. stop cancels the timer and posts message 4, and the session's finish callback reaches the
 * caller's listener as progress 100.
 */
package app.filter.recording;

import android.content.Context;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.util.Log;

import com.video.editor.magic.camera.effectnew.video_effect.render.FilterSwapTask;
import com.video.editor.magic.camera.effectnew.video_effect.render.MovieRenderer;

import app.filter.encoder.FrameRateControl;
import app.filter.encoder.VideoEncoder;
import app.filter.render.RecordingSession;
import app.image.util.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.nordavia.lib.filter.gpu.father.GPUImageFilter;

public class RecordingController {

    /**
     * Returns a controller whose recorder is already set. The renderer checks below act only if
     * the session already has a renderer; otherwise the path, location type and filter stored here
     * are used when the session's onSurfaceCreated builds one.
     */
    public static RecordingController create(Context context, GPUImageFilter magicFilter, String videoPath, MovieRenderer.VideoLocationType locationType, String outputPath, int width, int height) {
        RecordingController recordingController = new RecordingController();
        RecordingSession recordingSession = new RecordingSession(context);
        recordingSession.path = videoPath;
        recordingSession.locationType = locationType;

        // Stays null for any location type other than SDCard or Asset, and then the frame interval
        // and video source are left untouched.
        MediaFormat format = null;
        if (locationType == MovieRenderer.VideoLocationType.SDCard) {
            format = ImageUtils.getVideoFormatFromPath(videoPath);
        } else if (locationType == MovieRenderer.VideoLocationType.Asset) {
            format = ImageUtils.getVideoFormat(recordingSession.context, videoPath);
        }
        if (format != null) {
            // Falls back to 30 fps when the format carries no frame rate.
            int frameRate = format.containsKey(MediaFormat.KEY_FRAME_RATE) ? format.getInteger(MediaFormat.KEY_FRAME_RATE) : 30;

            // This is the frame interval in whole milliseconds: 30 fps gives 1000 / 30 = 33, and
            // 24 fps gives 41.
            int frameInterval = 1000 / frameRate;
            recordingSession.frameInterval = frameInterval;
            FrameRateControl frameRateControl = recordingSession.frameRateControl;
            if (frameRateControl != null) {
                frameRateControl.frameInterval = frameInterval;
            }
            format.getInteger(MediaFormat.KEY_WIDTH);
            format.getInteger(MediaFormat.KEY_HEIGHT);
            MovieRenderer movieRenderer = recordingSession.renderer;
            if (movieRenderer != null) {
                movieRenderer.setVideoSource(recordingSession.path, recordingSession.locationType);
            }
        }


        // The parent directories and an empty output file are created up front. An IOException is
        // only printed, and the session still receives the file.
        File outFile = new File(outputPath);
        if (!outFile.getParentFile().exists()) {
            outFile.getParentFile().mkdirs();
        }
        if (!outFile.exists()) {
            try {
                outFile.createNewFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }


        recordingSession.outputFile = outFile;

        recordingSession.filter = magicFilter;
        MovieRenderer renderer = recordingSession.renderer;
        if (renderer != null) {
            FilterSwapTask filterSwapTask = new FilterSwapTask(renderer, magicFilter);
            // The task is added while holding the list's own monitor, so any other code touching
            // pendingTasks must lock the same list.
            synchronized (renderer.pendingTasks) {
                renderer.pendingTasks.add(filterSwapTask);
            }
        }


        recordingSession.width = width;
        recordingSession.height = height;
        recordingController.recorder = recordingSession;
        return recordingController;
    }

    /**
     * Cancelling the Timer first stops further ticks, and a cancelled Timer cannot schedule again,
     * so a stopped controller is not reusable. Message 4 is posted only when the session and its
     * handler exist.
     */
    public void stop() {
        this.timer.cancel();
        this.frameTask.cancel();
        VideoEncoder videoEncoder = this.recorder;
        if (!(videoEncoder == null || videoEncoder.handler == null)) {
            videoEncoder.handler.sendMessage(videoEncoder.handler.obtainMessage(4));
        }
    }

    /**
     * The session gets a binding back to this controller, which passes progress and the end of
     * the recording to the caller's listener.
     */
    public void setRecordingProgressListener(RecordingProgressListener recordingProgressListener) {
        // Requires a controller from create, since recorder must be non-null here.
        this.progressListener = recordingProgressListener;
        this.recorder.setRecordingProgressListener(new PlaybackProgressBinding(this));
    }

    /**
     * The session's listener: MovieRenderer reports progress to controller.progressListener, and
     * the finished recording is reported here.
     */
    public static class PlaybackProgressBinding implements RecordingSession.SessionListener {
        public final RecordingController controller;

        public PlaybackProgressBinding(RecordingController controller) {
            this.controller = controller;
        }

        @Override
        public void onFinished() {
            // The listener is optional; when it is set, the end of the recording is reported as
            // flag true and progress 100.
            if (controller.progressListener != null) {
                controller.progressListener.onProgress(controller, true, 100);
            }
        }
    }

    public RecordingSession recorder;
    public final Timer timer = new Timer();
    // Each tick drives the encoder state (start, context update, stop) and posts frame-control messages.
    public final TimerTask frameTask = new TimerTask() {
        @Override
        public void run() {
            // Ticks do nothing while recording is false. The time is read once per tick and sent
            // with both the stop and frame messages.
            RecordingSession recordingSession = RecordingController.this.recorder;
            long currentTime = System.nanoTime();
            if (recordingSession.recording) {
                // Once the renderer reports it has finished, frame control is switched off before
                // the state checks, so this same tick falls into the stop branch. From state 1 it
                // posts message 1 and returns to state 0, and later ticks stay idle.
                if (recordingSession.frameControlActive && recordingSession.renderer != null && recordingSession.renderer.finished) {
                    recordingSession.frameControlActive = false;
                    Log.d(RecordingSession.TAG, "doFrameControl stop:" + recordingSession.frameIndex);
                }
                int i;
                if (recordingSession.frameControlActive) {
                    i = recordingSession.state;
                    if (i == 0) {
                        int mWidth = recordingSession.width;
                        int mHeight = recordingSession.height;
                        // eglGetCurrentContext returns the context current on the thread running
                        // this tick, and the encoder core receives it along with the output file
                        // and size.
                        VideoEncoder.EncoderCore encoderCore = new VideoEncoder.EncoderCore(recordingSession.outputFile, mWidth, mHeight, 4000000, EGL14.eglGetCurrentContext());
                        Log.d(VideoEncoder.TAG, "Encoder: startRecording()");
                        synchronized (recordingSession.lock) {
                            // The encoder thread is started only when running is false. wait
                            // releases the lock so that thread can set ready, and the loop
                            // re-checks ready after each wakeup or swallowed interrupt.
                            if (recordingSession.running) {
                                Log.w(VideoEncoder.TAG, "Encoder thread already running");
                            } else {
                                recordingSession.running = true;
                                Thread encoderThread = new Thread(recordingSession, "TextureMovieEncoder");
                                encoderThread.setPriority(Thread.MAX_PRIORITY);
                                encoderThread.start();
                                while (!recordingSession.ready) {
                                    try {
                                        recordingSession.lock.wait();
                                    } catch (InterruptedException e) {
                                    }
                                }
                            }
                        }
                        // Message 0 carries the encoder core. Moving to state 1 makes later ticks
                        // skip setup until state is set to 2.
                        recordingSession.handler.sendMessage(recordingSession.handler.obtainMessage(0, encoderCore));
                        recordingSession.state = 1;
                    } else if (i == 1) {

                    } else if (i == 2) {
                        // State 2 re-sends the current context as message 3 without creating a new
                        // encoder.
                        EGLContext previewEglContext = EGL14.eglGetCurrentContext();
                        recordingSession.handler.sendMessage(recordingSession.handler.obtainMessage(3, previewEglContext));
                        recordingSession.state = 1;
                    } else {
                        throw new RuntimeException("unknown status " + recordingSession.state);
                    }
                } else {
                    i = recordingSession.state;
                    if (i == 0) {
                    } else if (i == 1 || i == 2) {
                        Log.d(RecordingSession.TAG, "StopRecording");
                        // Queued frame messages (code 2) are dropped before the stop request only
                        // when frameControlled is set.
                        if (recordingSession.frameControlled) {
                            recordingSession.handler.removeMessages(2);
                        }
                        recordingSession.handler.sendMessage(recordingSession.handler.obtainMessage(1, currentTime));
                        recordingSession.state = 0;
                    } else {
                        throw new RuntimeException("unknown status " + recordingSession.state);
                    }
                }
                // While frame control is active and frameControlled is false, every tick posts
                // message 2 with the frame index in arg2 and the tick time as its object, then
                // advances the index. For example, three ticks send indexes 0, 1 and 2.
                if (recordingSession.frameControlActive && !recordingSession.frameControlled) {
                    Log.d(RecordingSession.TAG, "doFrameControl:" + recordingSession.frameIndex);
                    i = recordingSession.frameIndex;
                    if (recordingSession.handler != null) {
                        recordingSession.handler.sendMessage(recordingSession.handler.obtainMessage(2, 0, i, new Long(currentTime)));
                    }
                    recordingSession.frameIndex += 1;
                }
            }
        }
    };
    public RecordingProgressListener progressListener;

    public interface RecordingProgressListener {
        void onProgress(RecordingController recordingController, boolean flag, int progress);
    }
}
