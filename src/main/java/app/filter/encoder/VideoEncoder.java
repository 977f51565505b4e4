/*
 * Runs a looper thread that records GL frames into an mp4. Another thread starts it, waits on lock
 * until ready, then posts messages to handler. Start prepares the EncoderCore, builds an EGL
 * context shared with the given one and binds a window surface on the codec's input surface. Each
 * frame message drains finished output, lets the subclass draw, stamps the frame time and swaps
 * the frame into the codec. Stop drains to end of stream, frees the codec, muxer and EGL, then
 * calls onStopped, so all codec, muxer and EGL calls happen on this one thread.
 */
package app.filter.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGLContext;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import app.filter.render.BaseRenderThread;
import app.filter.render.RenderCallback;

/**
 * Encoder thread ("TextureMovieEncoder"): renders frames through RenderCallback into the input
 * surface of an H.264 MediaCodec and muxes them into an mp4. Its handler takes message 0 (start,
 * obj = EncoderCore), 1 (stop), 2 (frame, arg2 = frame index), 3 (new shared EGL context) and
 * 4 (quit).
 */
public abstract class VideoEncoder implements Runnable, RenderCallback {
    public static final String TAG = "VideoEncoder";
    public final Object lock = new Object();
    public volatile boolean ready;
    public volatile boolean running;
    public volatile boolean stopped;
    public Handler handler;
    public int frameInterval = 33;
    public FrameRateControl frameRateControl = new FrameRateControl();
    public EncoderCore encoderCore;
    public BaseRenderThread.EglCore eglCore;

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // An IOException from prepare is logged and the message dropped; encoderCore then
                // stays null, so later frame messages do nothing.
                try {
                    switch (msg.what) {
                        case 0:
                            startEncoder((EncoderCore) msg.obj);
                            break;
                        case 1:
                            stopEncoder();
                            break;
                        case 2:
                            encodeFrame(msg.arg2);
                            break;
                        case 3:
                            // A new shared context is adopted only while recording. The old EGL is
                            // released and a fresh one is bound to the same codec surface, so
                            // drawing goes on with the objects of the new context visible.
                            if (encoderCore != null) {
                                eglCore.release();
                                eglCore = new BaseRenderThread.EglCore((EGLContext) msg.obj);
                                eglCore.createWindowSurface(encoderCore.inputSurface);
                            }
                            break;
                        case 4:
                            Looper.myLooper().quit();
                            break;
                    }
                } catch (IOException e) {
                    Log.e(TAG, "encoder", e);
                }
            }
        };
        // ready is set under lock, and notifyAll wakes any thread waiting to post, so no waiter
        // sees a null handler.
        synchronized (lock) {
            ready = true;
            lock.notifyAll();
        }
        Looper.loop();
        // Reached only after message 4 has quit the looper.
        synchronized (lock) {
            ready = false;
            running = false;
        }
    }

    public final void startEncoder(EncoderCore core) throws IOException {
        core.prepare();
        encoderCore = core;
        eglCore = new BaseRenderThread.EglCore(core.sharedContext);
        eglCore.createWindowSurface(core.inputSurface);
        // The encoder's window surface is current by now, so the subclass's GL setup runs in the
        // encoder's context.
        onSurfaceCreated();
        onSurfaceChanged(core.width, core.height);
    }

    public final void encodeFrame(int frameIndex) {
        if (encoderCore == null) {
            return;
        }
        // Draining without end of stream first moves the output of earlier frames into the muxer,
        // so the codec's output buffers do not fill up while this frame is drawn.
        encoderCore.drain(false);
        onPause();
        // Example: frame 30 gets 30 × 33 × 1,000,000 = 990,000,000 ns. It is set before the swap,
        // so it becomes that frame's timestamp in the mp4.
        eglCore.setPresentationTime(frameRateControl.presentationTimeNanos(frameIndex));
        eglCore.releaseSurface();
    }

    public final void stopEncoder() {
        if (encoderCore != null) {
            encoderCore.drain(true);
            encoderCore.release();
            encoderCore = null;
        }
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
        stopped = true;
        onStopped();
    }

    /**
     * Called on the encoder thread once the mp4 is complete.
     */
    public void onStopped() {
    }

    /**
     * The H.264 encoder and mp4 muxer for one recording.
     */
    public static class EncoderCore {
        public final File outputFile;
        public final int width;
        public final int height;
        public final int bitRate;
        public final EGLContext sharedContext;
        public MediaCodec codec;
        public MediaMuxer muxer;
        public Surface inputSurface;
        public int track = -1;
        public final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

        public EncoderCore(File outputFile, int width, int height, int bitRate, EGLContext sharedContext) {
            this.outputFile = outputFile;
            this.width = width;
            this.height = height;
            this.bitRate = bitRate;
            this.sharedContext = sharedContext;
        }

        public void prepare() throws IOException {
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            // COLOR_FormatSurface makes the codec take frames from its input surface rather than
            // from byte buffers; an I-frame interval of 1 asks for a key frame every second.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // MediaCodec allows createInputSurface only after configure and before start, which is
            // why the calls come in this order.
            inputSurface = codec.createInputSurface();
            codec.start();
            muxer = new MediaMuxer(outputFile.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        }

        /**
         * Moves the encoded output into the muxer; at the end, until the end of stream.
         */
        public void drain(boolean end) {
            if (end) {
                codec.signalEndOfInputStream();
            }
            while (true) {
                // Waits up to 10,000 µs (10 ms) for an output buffer.
                int index = codec.dequeueOutputBuffer(info, 10000);
                if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // At end of stream the loop keeps waiting until the buffer flagged end of
                    // stream comes out.
                    if (!end) {
                        return;
                    }
                } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The muxer can start only after the codec reports its output format, which it
                    // does once, before the first data buffer.
                    track = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                } else if (index >= 0) {
                    ByteBuffer data = codec.getOutputBuffer(index);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        // H.264 codec config data is already part of the output format given to
                        // addTrack, so it is not written as a sample.
                        info.size = 0;
                    }
                    if (info.size != 0 && track >= 0 && data != null) {
                        data.position(info.offset);
                        data.limit(info.offset + info.size);
                        muxer.writeSampleData(track, data, info);
                    }
                    codec.releaseOutputBuffer(index, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        return;
                    }
                }
            }
        }

        public void release() {
            codec.stop();
            codec.release();
            // A muxer that never started, because no format change was seen, throws on stop, so
            // such a muxer is only released.
            if (track >= 0) {
                muxer.stop();
            }
            muxer.release();
            inputSurface.release();
        }
    }
}
